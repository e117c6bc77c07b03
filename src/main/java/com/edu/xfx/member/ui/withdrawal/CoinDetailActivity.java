/*
 * Shows a paged list of coin records, filtered by trade types passed in the Intent and by an
 * optional single-day date range. When isShowTime is set, it also shows a date filter and the
 * total income. refresh reads the shared state pageIndex, tradeTypeList, mStartDate and mEndDate
 * to build its requests, and results return through coinDetailList and selfInCome. Picking a date
 * in the picker sets both bounds to that day and restarts paging at page 1.
 */
package com.edu.xfx.member.ui.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BalanceRecordAdapter;
import com.edu.xfx.member.api.presenter.CoinPresenter;
import com.edu.xfx.member.api.views.CoinView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CoinInfoDetailEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.ui.rider.food.TaskFoodDetailActivity;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class CoinDetailActivity extends BaseActivity implements CoinView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private CoinPresenter coinPresenter;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * 1-based page sent with each request. It is reset to 1 by pull-to-refresh and by picking a
     * date, and raised by load-more, and coinDetailList reads it to decide between replacing and
     * appending.
     */
    private int pageIndex = 1;
    private BalanceRecordAdapter balanceRecordAdapter;
    private View emptyView;
    private String title;
    /**
     * Replaced in initViews by the Intent extra, which may be null; refresh omits the trade-type
     * parameter when the list is null or empty.
     */
    private List<String> tradeTypeList = new ArrayList<>();
    private boolean isShowTime = false;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.tv_sx)
    SuperTextView tvSx;
    /**
     * Plain yyyy-MM-dd strings. refresh appends 00:00:00 to the start and 23:59:59 to the end, and
     * sends the range only when both are present.
     */
    private String mStartDate,mEndDate;
    private TimePickerView pvCustomTime;
    @BindView(R.id.tv_all_income)
    TextView tvAllIncome;

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        // BalanceActivity supplies an ArrayList of trade types through putSerializable under this
        // key.
        tradeTypeList = (List<String>) getIntent().getSerializableExtra("tradeTypeList");
        isShowTime = getIntent().getBooleanExtra("isShowTime", false);
        mStartDate = getIntent().getStringExtra("startDate");
        mEndDate = getIntent().getStringExtra("endDate");
        titleBar.setTitle(title);
        // The top bar is visible only with isShowTime, and the same flag gates the total-income
        // request in refresh.
        if(isShowTime){
            relTop.setVisibility(View.VISIBLE);
        }else {
            relTop.setVisibility(View.GONE);
        }
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        balanceRecordAdapter = new BalanceRecordAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(balanceRecordAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 and clears any no-more-data flag left by an earlier short
                // page.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the next page is fetched with the
                // current filters.
                pageIndex++;
                refresh();
            }
        });
        balanceRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A record opens TaskFoodDetailActivity only when its orderId passes
                // checkIsNotNull and is not "0".
                CoinInfoDetailEntity.DataBean dataBean = balanceRecordAdapter.getData().get(position);
                if (checkIsNotNull(dataBean.getOrderId()) && !dataBean.getOrderId().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", dataBean.getOrderId());
                    bundle.putInt("type", 2);
                    gotoActivity(TaskFoodDetailActivity.class, false, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // refresh uses coinPresenter, so it must be created before the first load.
        coinPresenter = new CoinPresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("pageIndex", pageIndex);
        linkedHashMap.put("pageSize", 10);
        // With no trade types, no trade-type parameter is sent at all.
        if (tradeTypeList != null && tradeTypeList.size() > 0) {
            linkedHashMap.put("tradeTypeList", tradeTypeList.toArray());
        }
        // Both dates must pass checkIsNotNull. After a day D is picked, the request covers "D
        // 00:00:00" to "D 23:59:59", that one day.
        if (checkIsNotNull(mStartDate) && checkIsNotNull(mEndDate)) {
            linkedHashMap.put("startDate", mStartDate + " " + "00:00:00");
            linkedHashMap.put("endDate", mEndDate + " " + "23:59:59");
        }
        coinPresenter.getCoinDetailListApi(this, linkedHashMap);
        // 总收入
        if(isShowTime){
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            if (checkIsNotNull(mStartDate) && checkIsNotNull(mEndDate)) {
                linkedHashMap2.put("startDate", mStartDate + " " + "00:00:00");
                linkedHashMap2.put("endDate", mEndDate + " " + "23:59:59");
            }

            coinPresenter.getSelfInComeApi(this, linkedHashMap2);
        }

    }

    @Override
    public void coinInvestAli(String orderId) {

    }

    @Override

    public void coinInvestWx(WxResultEntity weChatPayEntity) {

    }

    @Override
    public void coinInfoCash(Object o) {

    }

    @Override
    public void selfCoin(String selfCoin) {

    }

    @Override
    public void selfInCome(String selfInCome) {
        // The value is shown as returned, after the total-income label and currency sign.
        tvAllIncome.setText("总收入:¥"  + selfInCome);
    }

    @Override
    public void coinDetailList(CoinInfoDetailEntity coinInfoDetailEntity) {
        // The first page replaces the list, and null or empty data shows emptyView over an empty
        // list. Later pages are appended only when their data is non-null.
        if (pageIndex == 1) {
            if (coinInfoDetailEntity.getData() != null && coinInfoDetailEntity.getData().size() > 0) {
                balanceRecordAdapter.setList(coinInfoDetailEntity.getData());
            } else {
                balanceRecordAdapter.setEmptyView(emptyView);
                balanceRecordAdapter.setList(new ArrayList<>());
            }
        } else if (coinInfoDetailEntity.getData() != null) {
            balanceRecordAdapter.addData(coinInfoDetailEntity.getData());
        }
        // 10 matches pageSize in refresh. A page shorter than 10, or null data, disables further
        // load-more until the next refresh or date pick.
        if (coinInfoDetailEntity.getData() == null || coinInfoDetailEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Stops whichever of the refresh and load-more animations is running. The null check
        // covers views already cleared by unbind.
        dialogDismiss();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected int attachLayoutRes() {
        // The layout must provide rel_top, tv_sx and tv_all_income along with the list views.
        return R.layout.coin_detail_rv_activity;
    }

    @OnClick({R.id.tv_sx})
    public void onClick() {
        // Each tap builds and shows a new picker, which replaces pvCustomTime.
        initTimePicker();
    }
    private void initTimePicker() {
        // The selectable range starts at the fixed startDate and ends today. The value passed to
        // Calendar as its 0-based month is one less than formatTimeDifference3's result, so a
        // result of 3 becomes index 2.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2021, 8, 1);
        Calendar endDate = Calendar.getInstance();
        int nowYear = Integer.valueOf(XfxTimeUtils.formatTimeDifference6(System.currentTimeMillis()));
        int nowMonth = Integer.valueOf(XfxTimeUtils.formatTimeDifference3(System.currentTimeMillis())) - 1;
        int nowDay = Integer.valueOf(XfxTimeUtils.formatTimeDifference4(System.currentTimeMillis()));
        endDate.set(nowYear, nowMonth, nowDay);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Confirming shows the picked day on tvSx, sets both bounds to it, resets paging
                // to page 1 with load-more re-enabled, and reloads both the list and the total
                // income.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String time = sf.format(date);
                tvSx.setText(time);
                pvCustomTime.dismiss();
                mStartDate = time;
                mEndDate = time;
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.select_custom_common_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom buttons drive the picker: finish calls returnData, which
                        // delivers the current wheel selection to onTimeSelect, and cancel
                        // dismisses without changing any filter.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择筛选日期");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();
        // The picker is attached to the activity's content view through setDecorView.
        pvCustomTime.show();
    }
}
