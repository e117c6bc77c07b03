/*
 * Shows the banner ads of the stored agency in a list with pull-to-refresh, add and delete
 * actions. refresh builds the query and calls imgBannerListApi, and imgBannerList then fills the
 * adapter or shows an empty view. The title bar's right action opens AddBannerActivity with
 * request 0x100, and a RESULT_OK reply triggers refresh. Delete asks for confirmation, then sends
 * an update that marks the record as inactive, and imgBannerUpdate reloads the list.
 */
package com.edu.xfx.member.ui.manager.mine.market.banner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BannerAdapter;
import com.edu.xfx.member.api.presenter.ImgBannerPresenter;
import com.edu.xfx.member.api.views.ImgBannerView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ImgBannerAddEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.ImgBannerUpdateJson;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BannerActivity extends BaseActivity implements ImgBannerView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.header)
    public ClassicsHeader header;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.footer)
    public ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    private View emptyView;
    private ImgBannerPresenter imgBannerPresenter;
    private BannerAdapter bannerAdapter;

    @Override
    protected void initViews() {
        titleBar.setTitle("首页Banner广告");
        titleBar.setRightTitle("添加");
        // Inflated against the list's parent for layout parameters but left unattached; the
        // adapter shows it only when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Request code 0x100 is matched in onActivityResult, which reloads the list after
                // a successful add.
                gotoActivityForResult(AddBannerActivity.class, new Bundle(), 0x100);
            }
        });
        // Each request returns the whole list, so only pull-to-refresh is enabled.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        bannerAdapter = new BannerAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(bannerAdapter);
        bannerAdapter.setOnTvClickListener(new BannerAdapter.OnTvClickListener() {
            @Override
            public void del(int position, ImgBannerListEntity.Data item) {
                // Nothing is sent until the user confirms; cancel just closes the dialog.
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(BannerActivity.this,"确定删除胶囊广告?");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onCancelClicked() {

                    }

                    @Override
                    public void onSureClicked() {
                        // deleting marks the record as inactive
                        ImgBannerUpdateJson imgBannerUpdateJson = new ImgBannerUpdateJson();
                        // e carries the field values to change and v picks the record by its id.
                        ImgBannerUpdateJson.EBean e = new ImgBannerUpdateJson.EBean();
                        e.setRecordStatus(false);
                        ImgBannerUpdateJson.VBean v = new ImgBannerUpdateJson.VBean();
                        v.setId(item.getId());
                        imgBannerUpdateJson.setE(e);
                        imgBannerUpdateJson.setV(v);
                        // A successful update arrives in imgBannerUpdate, which reloads the list.
                        imgBannerPresenter.imgBannerUpdateApi(BannerActivity.this, imgBannerUpdateJson);
                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        imgBannerPresenter = new ImgBannerPresenter(this, this);
        // The presenter has to exist before the first load, since refresh calls it.
        refresh();
    }

    private void refresh(){
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        List<String> eduAgencyIdSet2 = new ArrayList<>();
        // This reads the same Hawk key that AddBannerActivity uses when saving, so the list covers
        // the same agency.
        eduAgencyIdSet2.add((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        params.put("eduAgencyIdSet", eduAgencyIdSet2.toArray());
        List<String> typeSet= new ArrayList<>();
        // Both type values that AddBannerActivity can save are requested.
        typeSet.add("innerApp");
        typeSet.add("link");
        params.put("typeSet", typeSet.toArray());
        // Passed as-is: lowest sort_num first, with newer records first within the same sort_num.
        params.put("orderBy", "sort_num asc,create_date desc");
        params.put("isHaveOther", "true");
        imgBannerPresenter.imgBannerListApi(this, params);
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    public void imgBannerList(ImgBannerListEntity entity) {
        // Null or empty data clears the list and shows the empty view.
        if (entity.getData() != null && entity.getData().size() > 0) {
            bannerAdapter.setList(entity.getData());
        } else {
            bannerAdapter.setEmptyView(emptyView);
            bannerAdapter.setList(new ArrayList<>());
            bannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void imgBannerAdd(ImgBannerAddEntity entity) {
    }

    @Override
    public void imgBannerUpdate(String str) {
        refresh();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Also ends the pull-to-refresh animation when the request was started by a pull.
        if (smartRefresh != null) smartRefresh.finishRefresh();
    }

    @Override
    public void showToast(String str) {
        ToastUtils.show(str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add reloads the list; a cancelled add screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x100:
                    refresh();
                    break;
            }
        }
    }
}
