/*
 * Message centre screen that lists the user's messages ten per page and marks them read. initData
 * creates the MessagePresenter and loads page 1; messageList replaces or appends rows depending on
 * pageIndex. Pull-to-refresh resets to page 1 and load-more moves to the next page. Tapping a row
 * opens the screen matching its type and, if it was unread, marks it read locally and through the
 * presenter. The title bar's right button marks everything read after confirmation.
 */
package com.edu.xfx.member.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MessageAdapter;
import com.edu.xfx.member.api.presenter.MessagePresenter;
import com.edu.xfx.member.api.views.MessageView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.MessageEntity;
import com.edu.xfx.member.ui.mine.apply.CityPartnerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.EduManagerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.RiderApplyActivity;
import com.edu.xfx.member.ui.mine.release.MyReleaseActivity;
import com.edu.xfx.member.ui.order.OrderDetailActivity;
import com.edu.xfx.member.ui.rider.RiderActivity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MessageActivity extends BaseActivity implements MessageView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MessageAdapter messageAdapter;
    private MessagePresenter messagePresenter;
    /**
     * Page counter sent with each list request; 1 means the response replaces the list, higher
     * values append.
     */
    private int pageIndex = 1;
    private View emptyView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("消息中心");
        titleBar.setRightTitle("全部已读");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The confirmation dialog appears only when rows are loaded; with an empty list a
                // toast is shown instead.
                if (messageAdapter.getData() != null && messageAdapter.getData().size() != 0) {
                    XfxPopCommonDialog xfxCommonDialog = new XfxPopCommonDialog(MessageActivity.this, "确定全部已读？");
                    xfxCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                        @Override
                        public void onSureClicked() {
                            // Only the rows already loaded are flagged locally; rows on pages not
                            // yet fetched keep whatever state the server returns.
                            for (int i = 0; i < messageAdapter.getData().size(); i ++) {
                                messageAdapter.getData().get(i).setIsRead(true);
                            }
                            messageAdapter.notifyDataSetChanged();
                            // Unlike the single-message call, this read request is sent with an
                            // empty parameter map and no id.
                            LinkedHashMap<String, Object> messageMaps = new LinkedHashMap<>();
                            messagePresenter.getMessageReadApi(MessageActivity.this, messageMaps);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                    xfxCommonDialog.showPopupWindow();
                } else {
                    ToastUtils.show("暂无可读消息");
                }
            }
        });

        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        messageAdapter = new MessageAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MessageEntity.DataBean dataBean = messageAdapter.getData().get(position);
                String type = dataBean.getType();
                // A type matching none of the cases opens no screen, but the message below is
                // still marked read.
                switch (type) {
                    case "OrderEO":
                        // 订单
                        Bundle bundle = new Bundle();
                        // Order messages carry the order id in relId, passed to
                        // OrderDetailActivity as "orderId".
                        bundle.putString("orderId", dataBean.getRelId());
                        gotoActivity(OrderDetailActivity.class, false, bundle);
                        break;
                    case "AgentTaskEO":
                        // 代理任务
                        gotoActivity(MyReleaseActivity.class);
                        break;
                    case "ApplyInfoEO_rider":
                        // 骑手申请
                        gotoActivity(RiderApplyActivity.class);
                        break;
                    case "ApplyInfoEO_cityPartner":
                        // 城市合伙人申请
                        gotoActivity(CityPartnerApplyActivity.class);
                        break;
                    case "ApplyInfoEO_eduMag":
                        // 学管申请
                        gotoActivity(EduManagerApplyActivity.class);
                        break;
                    case "OrderEO_rider":
                        // 骑手端订单
                        gotoActivity(RiderActivity.class);
                        break;
                }

                // 点击消息后消息为已读状态
                if (!dataBean.isIsRead()) {
                    messageAdapter.getData().get(position).setIsRead(true);
                    messageAdapter.notifyItemChanged(position);
                    LinkedHashMap<String, Object> messageMaps = new LinkedHashMap<>();
                    messageMaps.put("id", dataBean.getId());

                    messagePresenter.getMessageReadApi(MessageActivity.this, messageMaps);
                }
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so messageList appends the response
                // instead of replacing the list.
                pageIndex ++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page to 1 makes the response replace the list, and clearing the
                // no-more-data flag re-enables load-more.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        // refresh uses the presenter without a null check, so it must be created here before the
        // first request.
        messagePresenter = new MessagePresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> messageMaps = new LinkedHashMap<>();
        // The size of 10 is the same threshold messageList uses to detect the last page.
        messageMaps.put("pageSize", 10);
        messageMaps.put("pageIndex", pageIndex);

        messagePresenter.getMessageListApi(this, messageMaps);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Both the refresh header and load-more footer are finished, since either gesture may have
        // started the request.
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
    public void messageList(MessageEntity messageEntity) {
        if (pageIndex == 1) {
            if (messageEntity.getData() != null && messageEntity.getData().size() > 0) {
                messageAdapter.setList(messageEntity.getData());
            } else {
                messageAdapter.setEmptyView(emptyView);
                messageAdapter.setList(new ArrayList<>());
            }
        } else if (messageEntity.getData() != null) {
            messageAdapter.addData(messageEntity.getData());
        }

        // For example, a page of 4 messages marks the end of the list, while a full page of 10
        // leaves load-more enabled.
        if (messageEntity.getData() == null || messageEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void messageRead(String data) {

    }
}
