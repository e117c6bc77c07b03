/*
 * Shows the coupons offered for purchase at the member's stored college and starts payment for one
 * of them. initData creates CouponSellPresenter and loads the list, pull-to-refresh reloads it,
 * and the result arrives in couponUserList; the other presenter callbacks are empty here. Tapping
 * buy fills the shared WxCouponsPaidEntity from the chosen row and opens the XfxCouponsPopPay
 * popup. A PaidSuccessEvent posted over EventBus then moves the user to CouponsActivity. The
 * activity registers for EventBus in initViews and unregisters in onDestroy.
 */
package com.edu.xfx.member.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BuyCouponsAdapter;
import com.edu.xfx.member.api.presenter.CouponSellPresenter;
import com.edu.xfx.member.api.views.CouponSellView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CouponSellEntity;
import com.edu.xfx.member.entity.CouponSellRecordEntity;
import com.edu.xfx.member.entity.WxCouponsPaidEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxeasypay.XfxCouponsPopPay;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买校蜂侠神券
 */
public class UserBuyCouponsActivity extends BaseActivity implements CouponSellView {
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
    @BindView(R.id.tv_school)
    TextView tvSchool;

    private View emptyView;
    private BuyCouponsAdapter buyCouponsAdapter;
    private CouponSellPresenter couponSellPresenter;
    /**
     * One instance is reused for every purchase; each buy tap overwrites all five fields before
     * the popup is shown.
     */
    private WxCouponsPaidEntity wxCouponsPaidEntity = new WxCouponsPaidEntity();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_buy_coupons;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("校蜂侠神券");
        tvSchool.setText(XfxUserHelper.getInstance().getCollegeName());
        // Pairs with unregister in onDestroy; paidSuccessEvent can only fire while the activity is
        // registered.
        EventBus.getDefault().register(this);
        List<CouponSellEntity> couponSellEntityList = new ArrayList<>();
        buyCouponsAdapter = new BuyCouponsAdapter(couponSellEntityList, 0);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(buyCouponsAdapter);
        // Inflated with the list's parent for layout parameters but not attached; the adapter
        // receives it only when a load returns nothing.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view,
                (ViewGroup) rv.getParent(), false);
        // Loading always requests the full list with no paging parameter, so only pull-to-refresh
        // is enabled.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                UserBuyCouponsActivity.this.refresh();
            }
        });
        buyCouponsAdapter.setBtnItemClickListener(new BuyCouponsAdapter.BtnItemClickListener() {
            @Override
            public void bug(int position, CouponSellEntity couponSellEntity) {
                wxCouponsPaidEntity.setCollegeName(couponSellEntity.getEduName());
                wxCouponsPaidEntity.setFaceValue(couponSellEntity.getFaceValue() + "");
                wxCouponsPaidEntity.setNum(couponSellEntity.getLimitCount() + "");
                // Price is face value × count × discount ÷ 10, formatted to two decimals. For
                // example, face value 5, count 2 and discount 8 give 5 × 2 × 8 / 10 = 8, shown as
                // "8.00".
                wxCouponsPaidEntity.setPayment(String.format("%.2f", couponSellEntity.getFaceValue() * couponSellEntity.getLimitCount() * couponSellEntity.getDiscount() / 10D));
                wxCouponsPaidEntity.setId(couponSellEntity.getId() + "");
                new XfxCouponsPopPay(UserBuyCouponsActivity.this, false, wxCouponsPaidEntity).
                        showPopupWindow();
            }

            @Override
            public void del(int position, CouponSellEntity couponSellEntity) {

            }
        });
    }

    @Override
    protected void initData() {
        couponSellPresenter = new CouponSellPresenter(this, this);
        // The presenter must be created before refresh, which calls it directly.
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The college id comes from Hawk with no default and is passed to the request as stored.
        params.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_KEY_COLLEGE_ID"));
        couponSellPresenter.geCouponUserListApi(this, params);
    }

    @Override
    public void couponUserList(List<CouponSellEntity> data) {
        // A null or empty result installs the empty view instead of calling setList.
        if (null != data && data.size() > 0) {
            buyCouponsAdapter.setList(data);
        } else {
            buyCouponsAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void couponSellList(List<CouponSellEntity> data) {

    }

    @Override
    public void couponSellRecord(CouponSellRecordEntity data) {

    }

    @Override
    public void couponSellAdd() {

    }

    @Override
    public void couponSellDel() {

    }

    @Override
    public void couponBuy(String data) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Also ends the pull-to-refresh animation whenever the presenter closes loading. The null
        // check covers a call that arrives after the views were unbound.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the next screen can be started
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paidSuccessEvent(PaidSuccessEvent paidSuccessEvent) {
        gotoActivity(CouponsActivity.class, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so that no further payment events reach the finished
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
