/*
 * Shows the list returned by getSecondHandMyListApi in pages of ten, with pull-to-refresh and
 * load-more, and lets each row be opened, edited or deleted. initViews wires the adapter and its
 * listeners. layLoadData then creates the SecondHandPresenter and requests page 1, and the
 * presenter replies through secondHandMyList, secondHandDel, showLoading and closeLoading.
 * pageIndex is shared by the refresh listeners, onActivityResult and secondHandMyList, and
 * delPosition carries the row chosen for deletion to secondHandDel. Edits open
 * ReleaseSecondHandActivity, and a successful return reloads the list from page 1.
 */
package com.edu.xfx.member.ui.mine.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MySecondHandAdapter;
import com.edu.xfx.member.api.presenter.SecondHandPresenter;
import com.edu.xfx.member.api.views.SecondHandView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.SecondDetailEntity;
import com.edu.xfx.member.entity.SecondHandEntity;
import com.edu.xfx.member.ui.secondhand.ReleaseSecondHandActivity;
import com.edu.xfx.member.ui.secondhand.SecondHandDetailActivity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MySecondFragment extends BaseFragment implements SecondHandView {
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Placeholder given to the adapter when the first page or the last deletion leaves no rows.
     */
    private View emptyView;
    private MySecondHandAdapter mySecondHandAdapter;
    private SecondHandPresenter secondHandPresenter;
    /**
     * One-based page number; pull-to-refresh and a successful edit reset it to 1, and load-more
     * increments it.
     */
    private int pageIndex = 1;

    public static MySecondFragment getInstance(Bundle bundle) {
        MySecondFragment home = new MySecondFragment();
        home.setArguments(bundle);
        return home;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViews() {
        // Inflated with the list's parent for layout params but left detached until setEmptyView
        // is called.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        mySecondHandAdapter = new MySecondHandAdapter(new ArrayList<SecondHandEntity.DataBean>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mySecondHandAdapter);
        mySecondHandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked position picks the entry from the adapter's data, and its id is
                // passed to the detail screen as "id".
                SecondHandEntity.DataBean dataBean = mySecondHandAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                gotoActivity(SecondHandDetailActivity.class, false, bundle);
            }
        });
        mySecondHandAdapter.setOnBtnOnClickListener(new MySecondHandAdapter.OnBtnOnClickListener() {
            @Override
            public void editListener(int position, SecondHandEntity.DataBean secondHandEntity) {
                Bundle bundle = new Bundle();
                bundle.putString("id", secondHandEntity.getId());
                // Request code 0x100 is matched in onActivityResult, which reloads the list when
                // the edit screen returns RESULT_OK.
                gotoActivityForResult(ReleaseSecondHandActivity.class, bundle, 0x100);
            }

            @Override
            public void delListener(int position, SecondHandEntity.DataBean secondHandEntity) {
                // Saved for secondHandDel; if the dialog is cancelled the value is simply
                // overwritten by the next delete.
                delPosition = position;
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确定删除?");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put("id", secondHandEntity.getId());
                        // The adapter is left unchanged until the presenter reports success
                        // through secondHandDel.
                        secondHandPresenter.getSecondHandDelApi(getActivity(), linkedHashMap);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that secondHandMyList treats the reply as a
                // page to append.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data state that a short page may have set, so load-more works
                // again.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void layLoadData() {
        // The presenter must exist before refresh runs, since every refresh path calls it.
        secondHandPresenter = new SecondHandPresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // Must match the 10 that secondHandMyList compares against to spot the last page.
        linkedHashMap.put("pageSize", 10);
        linkedHashMap.put("pageIndex", pageIndex);
        secondHandPresenter.getSecondHandMyListApi(getActivity(), linkedHashMap);

    }

    /**
     * Only the personal list and delete results are used here; these three callbacks do nothing.
     */
    @Override
    public void secondHandList(SecondHandEntity secondHandEntity) {

    }

    @Override
    public void secondHandDetail(SecondDetailEntity secondHandEntity) {

    }

    @Override
    public void secondHandAddEdit(String result) {

    }

    @Override
    public void secondHandMyList(SecondHandEntity secondHandEntity) {
        // Page 1 replaces the adapter's rows, or installs the empty view and an empty list when
        // none came back; any later page is appended.
        if (pageIndex == 1) {
            if (secondHandEntity.getData() != null && secondHandEntity.getData().size() > 0) {
                mySecondHandAdapter.setList(secondHandEntity.getData());
            } else {
                mySecondHandAdapter.setEmptyView(emptyView);
                mySecondHandAdapter.setList(new ArrayList<SecondHandEntity.DataBean>());
            }

        } else {
            mySecondHandAdapter.addData(secondHandEntity.getData());
        }
        // Fewer than 10 rows means there is no further page: page 3 returning 7 rows is appended
        // and load-more is switched off, while 10 rows leaves it on.
        if (secondHandEntity.getData() == null || secondHandEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }

    }

    /**
     * Position of the row confirmed for deletion, written in delListener and read in
     * secondHandDel.
     */
    private int delPosition;

    @Override
    public void secondHandDel(String result) {
        ToastUtils.show("删除成功");
        // Removing from getData() changes the backing list without notifying the adapter, hence
        // the notifyDataSetChanged call at the end.
        mySecondHandAdapter.getData().remove(delPosition);
        if (mySecondHandAdapter.getData() == null || mySecondHandAdapter.getData().size() == 0) {
            mySecondHandAdapter.setEmptyView(emptyView);
            mySecondHandAdapter.setList(new ArrayList<SecondHandEntity.DataBean>());
        }
        mySecondHandAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Guarded because unbind sets smartRefresh to null; both finish calls run since either
        // gesture may have started the request.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit request started with 0x100 triggers a reload; the list is fetched again
        // from page 1 with load-more re-enabled.
        if (resultCode == getActivity().RESULT_OK && requestCode == 0x100) {
            pageIndex = 1;
            smartRefresh.setNoMoreData(false);
            refresh();
        }
    }
}
