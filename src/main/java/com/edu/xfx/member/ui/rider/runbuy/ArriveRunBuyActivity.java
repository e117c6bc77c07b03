/*
 * Lists run-buy orders whose task status is "arrived" for the signed-in user's college, ten per
 * page, in a pull-to-refresh list. initData creates the RunBuyPresenter and requests page 1. The
 * refresh and load-more gestures adjust pageIndex and call refresh again, and the presenter
 * answers through the RunBuyView callbacks. runBuyPageList replaces or appends adapter rows
 * depending on pageIndex, and closeLoading ends the loading dialog and both refresh animations.
 */
package com.edu.xfx.member.ui.rider.runbuy;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ArriveRunBuyAdapter;
import com.edu.xfx.member.api.presenter.RunBuyPresenter;
import com.edu.xfx.member.api.views.RunBuyView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.RunBuyEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ArriveRunBuyActivity extends BaseActivity implements RunBuyView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Page number starting at 1 and sent with each request. runBuyPageList reads it to choose
     * between replacing and appending, so it must still hold the page that the reply answers.
     */
    private int pageIndex = 1;//分页加载
    private ArriveRunBuyAdapter arriveRunBuyAdapter;
    private View emptyView;
    private RunBuyPresenter runBuyPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initData() {
        // The presenter has to exist before refresh runs, so it is created first.
        runBuyPresenter = new RunBuyPresenter(this, this);
        refresh();
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("跑腿代购订单");
        // Inflated against the list's parent without attaching it, so it can later be handed to
        // the adapter as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        arriveRunBuyAdapter = new ArriveRunBuyAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(arriveRunBuyAdapter);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request, so after pages 1 and 2 the next
                // pull asks for page 3, and its rows are appended.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and clears the no-more-data flag that an earlier
                // short page may have set, so load-more works again.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

    }

    private void refresh() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("pageIndex", pageIndex);
        param.put("pageSize", 10);
        // Limits the list to the college id held by XfxUserHelper for the current user.
        param.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        param.put("taskStatus", "arrived");
        runBuyPresenter.getRunBuyPageApi(this, param);
    }


    @Override
    public void runBuyPageList(RunBuyEntity object) {
        // Page 1 replaces the whole list, and a null or empty first page shows the empty view
        // instead.
        if (pageIndex == 1) {
            if (object.getData() != null && object.getData().size() > 0) {
                arriveRunBuyAdapter.setList(object.getData());
            } else {
                arriveRunBuyAdapter.setEmptyView(emptyView);
                arriveRunBuyAdapter.setList(new ArrayList<>());
            }
        } else if (object.getData() != null) {
            arriveRunBuyAdapter.addData(object.getData());
        }
        // A page shorter than the page size of 10 counts as the last one. A reply of 7 rows stops
        // load-more until the next refresh.
        if (smartRefresh != null && (object.getData() == null || object.getData().size() < 10)) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Both animations are ended because either gesture may have started the request. The null
        // check covers a call after the views were unbound.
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
    public void runBuyWxResult(WxResultEntity object) {

    }

    @Override
    public void runBuySelfList(RunBuyEntity object) {

    }

    @Override
    public void runBuyAdd(String msg) {

    }

    @Override
    public void runBuyDel(String msg) {

    }

    @Override
    public void runBuyManager(String msg) {

    }
}
