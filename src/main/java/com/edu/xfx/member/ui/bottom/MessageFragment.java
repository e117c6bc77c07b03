/*
 * Shows the paged message list and handles marking messages read. initViews sets up the title bar,
 * whose right action marks every row read, and the adapter, whose item taps open a screen chosen
 * by message type and mark that row read. It also sets up a pull-to-refresh layout whose callbacks
 * change pageIndex and call refresh. layLoadData creates messagePresenter and asks for the first
 * page; results come back through the MessageView callbacks. messagePresenter exists only after
 * layLoadData, so each listener set in initViews relies on that having run before it fires.
 */
package com.edu.xfx.member.ui.bottom;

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
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.MessageEntity;
import com.edu.xfx.member.eventbus.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * describe:消息
 */
public class MessageFragment extends BaseFragment implements MessageView {
    @BindView(R.id.title_bar)                           TitleBar titleBar;
    @BindView(R.id.header)                              ClassicsHeader  header;
    @BindView(R.id.footer)                              ClassicsFooter  footer;
    @BindView(R.id.smart_refresh)                       SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)                                  RecyclerView rv;
    private View emptyView;
    private MessageAdapter messageAdapter;
    private MessagePresenter messagePresenter;
    /**
     * The page the next refresh requests, counted from 1. onRefresh resets it, and onLoadMore
     * derives it from the rows already shown.
     */
    private int pageIndex = 1;

    @Override
    protected boolean isLazyLoad() {
        // Marks this fragment as lazy-loading for BaseFragment. The first request is made in
        // layLoadData, not in initViews.
        return true;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("消息");
        // Hides the title bar's left view; its click callback below is left empty.
        titleBar.getLeftView().setVisibility(View.GONE);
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
               // With nothing loaded there is nothing to mark, so a toast is shown and no dialog
               // opens.
               if(messageAdapter.getData()==null||messageAdapter.getData().size()==0){
                   ToastUtils.show("暂无可读消息");
                   return;
               }
                XfxPopCommonDialog dialog = new XfxPopCommonDialog(getActivity(), "确定全部已读？");
                dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {

                    @Override
                    public void onSureClicked() {
                        // On confirm, every loaded row is marked read locally first, so the list
                        // redraws at once without waiting for the request. Rows on pages not yet
                        // loaded are not touched here.
                        for (int i = 0; i <messageAdapter.getData().size(); i++) {
                            messageAdapter.getData().get(i).setIsRead(true);
                        }
                        messageAdapter.notifyDataSetChanged();
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        // This read request carries an empty map, unlike a single-item read, which
                        // sends the message id.
                        messagePresenter.getMessageReadApi(getActivity(), map);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                dialog.showPopupWindow();
            }
        });
        // Inflated with the list's parent for layout params but not attached. messageList hands it
        // to the adapter only when the first page comes back empty.
        emptyView=getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        messageAdapter = new MessageAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's data list directly, so it picks the row that was
                // tapped.
                MessageEntity.DataBean dataBean= messageAdapter.getData().get(position);
                // The message type string picks the destination. Only OrderEO passes data on, the
                // order id from getRelId. Any other type opens nothing but is still marked read
                // below.
                switch (dataBean.getType()){
                case "OrderEO":
                    Bundle bundle1=new Bundle();
                    bundle1.putString("orderId",dataBean.getRelId());
                    gotoActivity(OrderDetailActivity.class,false,bundle1);
                    break;
                case "OrderEO_rider":
                    gotoActivity(RiderActivity.class);
                    break;
                case "AgentTaskEO":
                    gotoActivity(MyReleaseActivity.class);
                    break;

                case "ApplyInfoEO_cityPartner":
                    gotoActivity(CityPartnerApplyActivity.class);
                    break;
                case  "ApplyInfoEO_eduMag":
                    gotoActivity(EduManagerApplyActivity.class);
                    break;
                case "ApplyInfoEO_rider":
                    gotoActivity(RiderApplyActivity.class);
                    break;
                 default:
                     break;
                }
                // Only unread rows cause work: the read event is posted, the row is flagged and
                // redrawn, and its id is sent. Tapping a row that is already read just navigates.
                if (!dataBean.isIsRead()) {
                    EventBus.getDefault().post(new MessageEvent("已读"));
                    messageAdapter.getData().get(position).setIsRead(true);
                    messageAdapter.notifyItemChanged(position);
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("id", dataBean.getId());
                    messagePresenter.getMessageReadApi(getActivity(), map);
                }
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page after the rows shown (10 a page), set before the request, so its results
                // are appended; after a failed load-more the same page is asked again.
                pageIndex = messageAdapter.getData().size() / 10 + 1;
                // Example: with 20 rows shown, pageIndex becomes 20/10 + 1 = 3 before this request
                // is built.
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page. setNoMoreData(false) lifts the end-of-list state that a
                // short page set; without it, load-more would stay disabled after a refresh.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void layLoadData() {
        messagePresenter = new MessagePresenter(this, this);
        // First page load. pageIndex is still 1 here, so messageList will replace the list.
        refresh();
    }
   /**
    * Builds the request from the current pageIndex. The page size of 10 here must match the 10
    * used in onLoadMore and messageList.
    */
   private void  refresh(){
       LinkedHashMap<String, Object> map = new LinkedHashMap<>();
       map.put("pageSize", 10);
       map.put("pageIndex", pageIndex);
       messagePresenter.getMessageListApi(getActivity(), map);
    }

    @Override
    public void messageList(MessageEntity messageEntity) {
        // pageIndex is read when the reply arrives. It tells a first-page reply, which replaces
        // the list, from a later page, which is appended.
        if(pageIndex==1){
            if(messageEntity.getData()!= null&& messageEntity.getData().size()>0) {
            messageAdapter.setList(messageEntity.getData());
            }else {
                // On an empty first page the empty view is set and the list is cleared, so rows
                // from before a refresh disappear.
                messageAdapter.setEmptyView(emptyView);
                messageAdapter.setList(new ArrayList<>());
            }
        }else if (messageEntity.getData() != null) {
            messageAdapter.addData(messageEntity.getData());
        }
        // A missing or short page ends paging. For example, 7 rows means no page 2 is requested,
        // and load-more stays off until onRefresh clears the flag. A page of exactly 10 leaves it
        // on, so one more request may return nothing.
        if(messageEntity.getData()==null||messageEntity.getData().size()<10){
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void messageRead(String message) {
        // Posts a MessageEvent with the all-read text, whatever message the callback receives.
        EventBus.getDefault().post(new MessageEvent("全部已读"));

    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Guards against the bound view field being null. Both finishes are called because the
        // fragment does not track whether a refresh or a load-more was running.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String error) {
        ToastUtils.show(error);
    }
}
