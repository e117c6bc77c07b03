/*
 * Looks up the account and coupons tied to a phone number and lets the user start gifting a coupon
 * to that account. Each trigger sets type and then calls doSearch: the search view, the keyboard
 * search action, pull-to-refresh and a successful return from gifting all set "1", while the title
 * bar's right button sets "2". doSearch checks the number and asks PhoneCouponsPresenter for data.
 * The presenter answers through phoneCoupons, which reads type to decide between filling the info
 * card and coupon list or opening AddSingleCouponsActivity with the fetched entity.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SendCouponsAdapter;
import com.edu.xfx.member.api.presenter.PhoneCouponsPresenter;
import com.edu.xfx.member.api.views.PhoneCouponsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.PhoneCouponsEntity;
import com.edu.xfx.member.entity.PlateFormCouponsEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * describe: 手机用户优惠券详情
 */
public class UserCouponsInfoActivity extends BaseActivity implements PhoneCouponsView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.card_info)
    CardView cardInfo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private PhoneCouponsPresenter phoneCouponsPresenter;
    private View emptyView;
    /**
     * Holds the latest response; doSearch clears it before each request and phoneCoupons
     * overwrites it with the result.
     */
    private PhoneCouponsEntity mPhoneCouponsEntity = null;
    /**
     * Only phoneCoupons reads this, so it must be set before doSearch; a later trigger overwrites
     * it even while an earlier request is pending.
     */
    private String type = "1"; //1-搜索  2-赠送
    private SendCouponsAdapter sendCouponsAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_coupons;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("查找用户");
        titleBar.setRightTitle("赠送");
        // The parent is passed only for layout parameters and the view is not attached here,
        // because the adapter attaches it through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rvCoupons.getParent(), false);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Gifting reuses the search request; "2" makes phoneCoupons open the gifting
                // screen instead of showing the result.
                type = "2";
                doSearch();
            }
        });
        sendCouponsAdapter = new SendCouponsAdapter(new ArrayList<>());
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        rvCoupons.setAdapter(sendCouponsAdapter);

        etPhone.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH; returning true consumes it, other actions fall
            // back to default handling.
            if (actionId == 3) { //点击搜索
                type = "1";
                doSearch();
                return true;
            }
            return false;
        });
        // Only pull-to-refresh is used; setList replaces the whole list from a single response, so
        // there is no paging.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                type = "1";
                doSearch();
            }
        });
    }

    @Override
    protected void initData() {
        phoneCouponsPresenter = new PhoneCouponsPresenter(this, this);
    }

    @Override
    public void plateFormCoupons(List<PlateFormCouponsEntity> plateFormCouponsEntities) {

    }

    @Override
    public void plateFormCouponsGive(String msg) {

    }


    @Override
    public void phoneCoupons(PhoneCouponsEntity phoneCouponsEntity) {
        mPhoneCouponsEntity = phoneCouponsEntity;
        if (type.equals("1")) {
            if (mPhoneCouponsEntity != null && mPhoneCouponsEntity.getAccountEO() != null) {
                cardInfo.setVisibility(View.VISIBLE);
                tvPhone.setText("手机号码: " + mPhoneCouponsEntity.getAccountEO().getName());
                tvTime.setText("注册时间: " + mPhoneCouponsEntity.getAccountEO().getCreateDate());
                tvOrder.setText("下单量: " + mPhoneCouponsEntity.getOrderCount());
                // The four known device values map to labels; any other value, such as "windows",
                // shows the fallback label.
                switch (mPhoneCouponsEntity.getAccountEO().getDeviceType()) {
                    case "iOS":
                        tvType.setText("注册类型: " + "苹果");
                        break;
                    case "h5":
                        tvType.setText("注册类型: " + "网页");
                        break;
                    case "Android":
                        tvType.setText("注册类型: " + "安卓");
                        break;
                    case "other":
                        tvType.setText("注册类型: " + "小程序");
                        break;
                    default:
                        tvType.setText("注册类型: " + "其他");
                        break;
                }
            } else {
                cardInfo.setVisibility(View.GONE);
            }
            // A non-empty list replaces the adapter data; a null or empty one clears it and shows
            // emptyView, so coupons of a previous number never remain.
            if (mPhoneCouponsEntity != null && mPhoneCouponsEntity.getCouponUseBOList() != null && mPhoneCouponsEntity.getCouponUseBOList().size() > 0) {
                sendCouponsAdapter.setList(mPhoneCouponsEntity.getCouponUseBOList());
            } else {
                sendCouponsAdapter.getData().clear();
                sendCouponsAdapter.setEmptyView(emptyView);
                sendCouponsAdapter.notifyDataSetChanged();
            }
        } else {
            // Gifting needs an account whose name passes checkIsNotNull; the entity travels
            // serialized under "phoneCouponsEntity", and request code 256 is matched again in
            // onActivityResult.
            if (mPhoneCouponsEntity != null && mPhoneCouponsEntity.getAccountEO() != null && checkIsNotNull(mPhoneCouponsEntity.getAccountEO().getName())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("phoneCouponsEntity", mPhoneCouponsEntity);
                gotoActivityForResult(AddSingleCouponsActivity.class, bundle, 256);
            } else {
                ToastUtils.show("请先搜索已注册过示例平台的手机号再赠送");
            }
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The search request ends here, so this also stops the pull-to-refresh animation; the null
        // check covers fields cleared by unbind.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    /**
     * Any message from the presenter also hides the card and empties the list, so no earlier
     * result stays on screen beside it.
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
        cardInfo.setVisibility(View.GONE);
        sendCouponsAdapter.getData().clear();
        sendCouponsAdapter.setEmptyView(emptyView);
        sendCouponsAdapter.notifyDataSetChanged();
    }

    private void doSearch() {
        mPhoneCouponsEntity = null;
        String phone = etPhone.getText().toString();
        // On invalid input no request is made and closeLoading will not run, so each early return
        // stops the refresh animation itself.
        if (!checkIsNotNull(phone)) {
            ToastUtils.show("请输入手机号码");
            if (smartRefresh != null) {
                smartRefresh.finishRefresh();
            }
            return;
        }
        if (!XfxPhoneUtils.isMobileNO(phone)) {
            ToastUtils.show("请输入正确的手机号码");
            if (smartRefresh != null) {
                smartRefresh.finishRefresh();
            }
            return;
        }
        XfxPhoneUtils.hideSoftKeyBoard(this, etPhone);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The phone number is sent under the key "name", the same field shown as the phone number
        // in the info card.
        params.put("name", phone);
        phoneCouponsPresenter.getPhoneCouponsApi(this, params);
    }


    @OnClick(R.id.tv_search)
    public void onClick() {
        type = "1";
        doSearch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // After gifting returns RESULT_OK, a normal search runs again so the displayed coupons
            // for the number are reloaded.
            if (requestCode == 256) {
                type = "1";
                doSearch();
            }
        }
    }
}
