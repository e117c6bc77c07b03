/*
 * Shows the rider's own page: the stored nickname, order counts and income figures, and rows that
 * open ArriveFoodActivity, ArriveRunBuyActivity, CoinDetailActivity, MallBookBackBindActivity and
 * BalanceActivity. Income comes from InComePresenter. It is first requested in layLoadData and
 * again from the title bar's refresh icon, and inCome writes the answer into the four labels.
 */
package com.edu.xfx.member.ui.rider;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.InComePresenter;
import com.edu.xfx.member.api.views.InComeView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.InComeEntity;
import com.edu.xfx.member.entity.UserInfoEntity;
import com.edu.xfx.member.ui.rider.food.ArriveFoodActivity;
import com.edu.xfx.member.ui.rider.runbuy.ArriveRunBuyActivity;
import com.edu.xfx.member.ui.withdrawal.BalanceActivity;
import com.edu.xfx.member.ui.withdrawal.CoinDetailActivity;
import com.edu.xfx.member.ui.withdrawal.MallBookBackBindActivity;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RiderMineFragment extends BaseFragment implements InComeView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_today_order_num)
    TextView tvTodayOrderNum;
    @BindView(R.id.tv_today_amount)
    TextView tvTodayAmount;
    @BindView(R.id.tv_all_order_num)
    TextView tvAllOrderNum;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    private InComePresenter inComePresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_rider_mine;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("我的");
        // The cached user_info entry may be absent; in that case the name label keeps its layout
        // text.
        UserInfoEntity userInfoEntity = (UserInfoEntity) Hawk.get("user_info");
        if (userInfoEntity != null) {
            tvName.setText(userInfoEntity.getNickname());
        }
        titleBar.setRightIcon(R.mipmap.icon_refresh);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow closes the host activity, not just this page.
                getActivity().finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Refresh reuses the presenter created in layLoadData, so it relies on that call
                // having run first.
                inComePresenter.getInComeApi(getActivity(), new LinkedHashMap<>());
            }
        });
    }

    @Override
    protected void layLoadData() {
        // This fragment is the view for the presenter, so the results come back through inCome,
        // showLoading and showToast.
        inComePresenter = new InComePresenter(this, this);
        inComePresenter.getInComeApi(getActivity(), new LinkedHashMap<>());
    }

    @Override
    protected boolean isLazyLoad() {
        // Reports lazy loading to BaseFragment, which decides when layLoadData runs.
        return true;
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
    public void showToast(String s) {
        ToastUtils.show(s);
    }

    @OnClick({R.id.ll_order, R.id.ll_run_buy, R.id.ll_today_amount,
            R.id.ll_all_amount, R.id.ll_jiesuan, R.id.ll_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order:
                gotoActivity(ArriveFoodActivity.class);
                break;
            case R.id.ll_run_buy:
                gotoActivity(ArriveRunBuyActivity.class);
                break;
            case R.id.ll_today_amount:
                // Today's income uses only "income" trades and no time picker. The start and end
                // dates are both formatted from the current time as yyyy-MM-dd.
                Bundle bundle = new Bundle();
                bundle.putString("title", "今日收入");
                List<String> traderTypes = new ArrayList<>();
                traderTypes.add("income");
                // ArrayList implements Serializable, so the cast holds.
                bundle.putSerializable("tradeTypeList", (Serializable) traderTypes);
                bundle.putSerializable("isShowTime", false);
                bundle.putString("startDate", XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd"));
                bundle.putString("endDate", XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd"));
                gotoActivity(CoinDetailActivity.class, false, bundle);
                break;
            case R.id.ll_all_amount:
                // Total income uses the same trade filter, but the time picker is on and no start
                // or end date is passed.
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "总收入");
                bundle2.putSerializable("isShowTime", true);
                List<String> traderTypes2 = new ArrayList<>();
                traderTypes2.add("income");
                bundle2.putSerializable("tradeTypeList", (Serializable) traderTypes2);
                gotoActivity(CoinDetailActivity.class, false, bundle2);
                break;
            case R.id.ll_jiesuan:
                gotoActivity(MallBookBackBindActivity.class, false);
                break;
            case R.id.ll_balance:
                Bundle bundle1 = new Bundle();
                // This is the same "type" value "2" that RiderActivity passes to ScanActivity.
                bundle1.putString("type", "2");
                gotoActivity(BalanceActivity.class, false, bundle1);
                break;
        }
    }

    @Override
    public void inCome(InComeEntity inComeEntity) {
        // Each value is joined to a unit suffix by string concatenation; for example, if
        // getDayOrder returns 3, the label shows "3单".
        tvTodayOrderNum.setText(inComeEntity.getDayOrder() + "单");
        tvTodayAmount.setText(inComeEntity.getDayIncome() + "元");
        tvAllOrderNum.setText(inComeEntity.getTotalOrder() + "单");
        tvAllAmount.setText(inComeEntity.getTotalIncome() + "元");
    }
}
