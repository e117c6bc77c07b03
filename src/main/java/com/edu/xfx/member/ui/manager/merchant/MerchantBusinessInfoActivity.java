/*
 * Edits a shop's notice and remarks and shows its business hours, saving changes through
 * ManagerUpdatePresenter. The shop arrives as a serialized ShopDetailEntity extra, and initViews
 * fills the two text boxes from it. initData creates both presenters and calls refresh, which asks
 * ShopTimePresenter2 for the time list; the list comes back through shopTimeList2. Tapping the
 * time row opens TimeListActivity2 with request code 256, and an OK result triggers another
 * refresh. Tapping save sends the edited texts and closes the screen once shopUpdate is called
 * back.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ManagerUpdatePresenter;
import com.edu.xfx.member.api.presenter.ShopTimePresenter2;
import com.edu.xfx.member.api.views.ManagerUpdateView;
import com.edu.xfx.member.api.views.ShopTimeView2;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.MerchantJsonEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.entity.ShopTimeEntity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;
import java.util.List;

public class MerchantBusinessInfoActivity extends BaseActivity implements ManagerUpdateView, ShopTimeView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_shop_notice)
    EditText etShopNotice;
    @BindView(R.id.et_shop_des)
    EditText etShopDes;
    @BindView(R.id.tv_save)
    SuperTextView tvSave;

    /**
     * Read from the launch intent in initViews; refresh and both click branches use it for the
     * shop id.
     */
    private ShopDetailEntity shopDetailEntity;

    private ManagerUpdatePresenter managerUpdatePresenter;
    private ShopTimePresenter2 shopTimePresenter;

    /**
     * Hold the texts loaded from the shop, replaced by the text-box contents at save time.
     */
    private String notice;
    private String remarks;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_business_info;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("营业信息");
        shopDetailEntity = (ShopDetailEntity)getIntent().getSerializableExtra("shopDetailEntity");
        // Without the extra, the text boxes are left as the layout defines them.
        if(null==shopDetailEntity)
            return;
        notice = shopDetailEntity.getNotice();
        remarks = shopDetailEntity.getRemarks();
        if(checkIsNotNull(notice))
            etShopNotice.setText(notice);
        if(checkIsNotNull(remarks))
            etShopDes.setText(remarks);
    }

    @Override
    protected void initData() {
        managerUpdatePresenter = new ManagerUpdatePresenter(this,this);
        shopTimePresenter = new ShopTimePresenter2(this,this);
        refresh();
    }

    /**
     * Builds the query from the value stored under the given Hawk key and the shop id; the
     * LinkedHashMap keeps the parameters in insertion order.
     */
    private void refresh() {
        LinkedHashMap map = new LinkedHashMap<>();
        Object eduAgencyId = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
        map.put("eduAgencyId",eduAgencyId);
        map.put("shopId",shopDetailEntity.getId());
        shopTimePresenter.getShopTimeList2Api(this,map);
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
    public void showToast(String text) {
        ToastUtils.show(text);
    }

    @Override
    public void eduUpdate(String msg) {

    }

    @Override
    public void riderUpdate(String msg) {

    }

    /**
     * Only the shop update callback reacts here; the edu and rider callbacks belong to the shared
     * view interface and do nothing on this screen.
     */
    @Override
    public void shopUpdate(String msg) {
        ToastUtils.show("保存成功");
        finish();
    }

    @Override
    public void shopTimeAdd2() {

    }

    @Override
    public void shopTimeUpdate2() {

    }

    @Override
    public void shopTimeList2(List<ShopTimeEntity> list) {
        // A null or empty list shows the "not set" placeholder text instead of times.
        if(null==list || list.size()<=0){
            tvTime.setText("未设置");
        }
        else{
            String startEndStr = "";
            // Each entry contributes its start and end joined by a hyphen, so start 08:00 and end
            // 11:00 give "08:00-11:00". checkIsNotNull on the text built so far decides whether a
            // comma goes before the next pair.
            for(int i=0;i<list.size();i++){
                startEndStr += (checkIsNotNull(startEndStr)?",":"")+list.get(i).getStart()+"-"+list.get(i).getEnd();
            }
            tvTime.setText(startEndStr);
        }
    }

    @OnClick({R.id.ll_time,R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                Bundle bundle = new Bundle();
                bundle.putString("shopId",shopDetailEntity.getId());
                // Request code 256 is matched in onActivityResult so the hours are reloaded after
                // the list screen returns.
                gotoActivityForResult(TimeListActivity2.class,bundle,256);
                break;
            case R.id.tv_save:
                notice = etShopNotice.getText().toString();
                remarks = etShopDes.getText().toString();

                MerchantJsonEntity merchantJsonEntity = new MerchantJsonEntity();
                MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
                MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();
                // Texts that fail checkIsNotNull are left unset on the E part, so only those that
                // pass go into the update; the V part carries the shop id that names the record.
                if(checkIsNotNull(notice))
                    eBean.setNotice(notice);
                if(checkIsNotNull(remarks))
                    eBean.setRemarks(remarks);
                vBean.setId(shopDetailEntity.getId());

                merchantJsonEntity.setE(eBean);
                merchantJsonEntity.setV(vBean);

                managerUpdatePresenter.getShopUpdateApi(this,merchantJsonEntity);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result or request code leaves the displayed hours
        // unchanged.
        if(resultCode==-1 && requestCode==256){
            refresh();
        }
    }
}
