/*
 * Shows the selected agency's full-screen ads as four image slots and a list, and lets a manager
 * add or delete them. refresh requests the list, and imgBannerList repaints the slots and rows
 * from the response. Tapping a free slot opens AddScreenActivity for that slot number and
 * refreshes when it returns RESULT_OK. Deleting a row asks for confirmation, sends an update that
 * sets its record status to false, and refreshes once imgBannerUpdate reports success.
 */
package com.edu.xfx.member.ui.manager.mine.market.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ManagerScreenAdapter;
import com.edu.xfx.member.api.presenter.ImgBannerPresenter;
import com.edu.xfx.member.api.views.ImgBannerView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ImgBannerAddEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.ImgBannerUpdateJson;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ScreenActivity extends BaseActivity implements ImgBannerView {


    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    /**
     * Together with the three fields below, these are the slots for sortNum 1 to 4, in that order.
     */
    @BindView(R.id.img_ad_active_top)
    public ImageView imgAdActiveTop;
    @BindView(R.id.home_screen_img1)
    public ImageView homeScreenImg1;
    @BindView(R.id.home_screen_img2)
    public ImageView homeScreenImg2;
    @BindView(R.id.home_screen_img3)
    public ImageView homeScreenImg3;

    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Starts empty and is refilled on each list response.
     */
    private ManagerScreenAdapter managerScreenAdapter;

    private ImgBannerPresenter imgBannerPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_screen;
    }

    /**
     * Slot number of the last tapped image, 1 to 4, handed to AddScreenActivity.
     */
    private int sortNum = 1;

    @Override
    protected void initViews() {
        titleBar.setTitle("霸屏广告");

        managerScreenAdapter = new ManagerScreenAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(managerScreenAdapter);

        // Each delete is confirmed in a popup; only the sure button sends the request, using that
        // row's id.
        managerScreenAdapter.setOnTvClickListener(new ManagerScreenAdapter.OnTvClickListener() {
            @Override
            public void del(int position, ImgBannerListEntity.Data item) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(ScreenActivity.this, "确定删除？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        delScreenApi(item.getId());
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        imgBannerPresenter = new ImgBannerPresenter(this, this);
        // Relies on the presenter created on the line above.
        refresh();
    }

    /**
     * Builds the list query. The agency id comes from the same Hawk key that AddScreenActivity
     * sends when adding.
     */
    private void refresh() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        List<String> edus = new ArrayList<>();
        edus.add((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        linkedHashMap.put("eduAgencyIdSet", edus.toArray());
        linkedHashMap.put("type", "screen");
        // Ordered by sort_num and then newest first, the order of the list below; each image
        // lands in the slot its sortNum names.
        linkedHashMap.put("orderBy", "sort_num asc,create_date desc");
        linkedHashMap.put("isHaveOther", "true");

        imgBannerPresenter.imgBannerListApi(this, linkedHashMap);
    }


    private void delScreenApi(String id) {
        // Deletion is sent as an update: the bean passed to setE carries recordStatus false and
        // the one passed to setV carries the record id.
        ImgBannerUpdateJson imgBannerUpdateJson = new ImgBannerUpdateJson();
        ImgBannerUpdateJson.EBean eBean = new ImgBannerUpdateJson.EBean();
        eBean.setRecordStatus(false);

        ImgBannerUpdateJson.VBean vBean = new ImgBannerUpdateJson.VBean();
        vBean.setId(id);

        imgBannerUpdateJson.setE(eBean);
        imgBannerUpdateJson.setV(vBean);

        imgBannerPresenter.imgBannerUpdateApi(this, imgBannerUpdateJson);
    }

    @Override
    public void imgBannerAdd(ImgBannerAddEntity entity) {

    }

    @Override
    public void imgBannerList(ImgBannerListEntity entity) {
        // Every slot is first reset to enabled with its placeholder, so a slot freed by a delete
        // becomes tappable again instead of keeping the state from the previous response.
        imgAdActiveTop.setEnabled(true);
        homeScreenImg1.setEnabled(true);
        homeScreenImg2.setEnabled(true);
        homeScreenImg3.setEnabled(true);

        imgAdActiveTop.setImageResource(R.mipmap.screen1);
        homeScreenImg1.setImageResource(R.mipmap.screen2);
        homeScreenImg2.setImageResource(R.mipmap.screen3);
        homeScreenImg3.setImageResource(R.mipmap.screen4);

        // Each image goes to the slot of its sortNum (1 top image to 4 img3), which is then
        // disabled, so tapping it no longer opens the add screen. A slot freed by a delete keeps
        // its placeholder, whatever the slots after it hold.
        ImageView[] slots = {imgAdActiveTop, homeScreenImg1, homeScreenImg2, homeScreenImg3};
        for (ImgBannerListEntity.Data data : entity.getData()) {
            // Items whose sortNum is outside 1 to 4 get no slot but still appear in the list.
            if (data.getSortNum() >= 1 && data.getSortNum() <= slots.length) {
                XfxImageLoader.getInstance().displayImage(this, data.getImg().getFileUrl(), slots[data.getSortNum() - 1]);
                slots[data.getSortNum() - 1].setEnabled(false);
            }
        }

        // An empty response still replaces the list, so the last deleted row disappears.
        if (entity.getData().size() > 0) {
            managerScreenAdapter.setList(entity.getData());
        } else {
            managerScreenAdapter.setList(new ArrayList<>());
        }

        managerScreenAdapter.notifyDataSetChanged();
    }

    @Override
    public void imgBannerUpdate(String message) {
        ToastUtils.show("删除成功");
        refresh();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }


    @OnClick({R.id.img_ad_active_top, R.id.home_screen_img1, R.id.home_screen_img2, R.id.home_screen_img3})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.img_ad_active_top:
                sortNum = 1;
                break;
            case R.id.home_screen_img1:
                sortNum = 2;
                break;
            case R.id.home_screen_img2:
                sortNum = 3;
                break;
            case R.id.home_screen_img3:
                sortNum = 4;
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("sortNum", sortNum);
        // Request code 256 pairs with onActivityResult below.
        gotoActivityForResult(AddScreenActivity.class, bundle, 256);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return triggers a reload; AddScreenActivity sends one after a successful add.
        // Backing out leaves the slots as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    refresh();
                    break;
            }
        }
    }
}
