/*
 * Shows the list returned by getFindMyListApi in pages of ten, with pull-to-refresh and load-more,
 * and lets each row be opened or deleted. initViews wires the adapter and the click, delete and
 * refresh listeners. layLoadData then creates the FindPresenter and requests page 1, and the
 * presenter replies through findMyList, findDel, showLoading and closeLoading. pageIndex is shared
 * by the refresh listeners and findMyList, so each reply is read against the page last requested,
 * and delPosition carries the row chosen in the delete dialog over to findDel.
 */
package com.edu.xfx.member.ui.mine.release;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MyFindAdapter;
import com.edu.xfx.member.api.presenter.FindPresenter;
import com.edu.xfx.member.api.views.FindView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.FindDetailEntity;
import com.edu.xfx.member.entity.FindEntity;
import com.edu.xfx.member.ui.schoolcircle.SchoolCircleDetailActivity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MySchoolCircleFragment extends BaseFragment implements FindView {
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Shown by the adapter when the first page or a deletion leaves the list with no rows.
     */
    private View emptyView;
    private MyFindAdapter myFindAdapter;
    private FindPresenter findPresenter;
    /**
     * One-based page number sent with each list request; reset to 1 on pull-to-refresh and
     * advanced by one on load-more.
     */
    private int pageIndex = 1;

    /**
     * Builds the fragment with the given bundle as its arguments; nothing in this class reads
     * them.
     */
    public static MySchoolCircleFragment getInstance(Bundle bundle) {
        MySchoolCircleFragment home = new MySchoolCircleFragment();
        home.setArguments(bundle);
        return home;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initViews() {
        // Inflated against the list's parent so it gets matching layout params, but not attached;
        // the adapter only places it once setEmptyView is called.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        myFindAdapter = new MyFindAdapter(new ArrayList<FindEntity.DataBean>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(myFindAdapter);
        myFindAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, and that entry's id is
                // handed to the detail screen under the key "id".
                FindEntity.DataBean dataBean = myFindAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                gotoActivity(SchoolCircleDetailActivity.class, false, bundle);
            }
        });
        myFindAdapter.setOnDelListener(new MyFindAdapter.OnDelListener() {
            @Override
            public void delListener(int position, FindEntity.DataBean dataBean) {
                // Remembered so findDel can remove the same row once the server confirms; nothing
                // is removed if the user cancels.
                delPosition = position;
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确定删除？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put("id", dataBean.getId());
                        // The row stays in the list until the presenter reports success through
                        // findDel.
                        findPresenter.getFindDelApi(getActivity(), linkedHashMap);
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
                // The page number is advanced before the request, so findMyList sees a pageIndex
                // above 1 and appends.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Re-enables load-more, which findMyList may have switched off after a short page.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void layLoadData() {
        // refresh and every refresh listener dereference findPresenter, so it must be set here
        // before the first request.
        findPresenter = new FindPresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // Ten rows per page; findMyList compares against the same 10 to detect the last page.
        linkedHashMap.put("pageSize", 10);
        linkedHashMap.put("pageIndex", pageIndex);
        findPresenter.getFindMyListApi(getActivity(), linkedHashMap);
    }

    @Override
    public void findMyList(FindEntity findEntity) {
        // Page 1 replaces the whole list, or installs the empty view when no rows came back; later
        // pages append and skip a null result.
        if (pageIndex == 1) {
            if (findEntity.getData() != null && findEntity.getData().size() > 0) {
                myFindAdapter.setList(findEntity.getData());
            } else {
                myFindAdapter.setEmptyView(emptyView);
                myFindAdapter.setList(new ArrayList<FindEntity.DataBean>());
            }
        } else if (findEntity.getData() != null) {
            myFindAdapter.addData(findEntity.getData());
        }
        // A page shorter than pageSize ends paging: page 2 with 4 rows is appended and load-more
        // is then disabled, while a full page of 10 leaves it enabled.
        if (findEntity.getData() == null || findEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }

    }

    /**
     * Index of the row picked in the delete dialog, written in delListener and read in findDel.
     */
    private int delPosition;

    @Override
    public void findDel(String result) {
        ToastUtils.show("删除成功");
        // The row is removed from the adapter's backing list directly, which the adapter is not
        // told about, so notifyDataSetChanged below redraws the list.
        myFindAdapter.getData().remove(delPosition);
        // Deleting the last row installs the empty view, the same as an empty first page.
        if (myFindAdapter.getData() == null || myFindAdapter.getData().size() == 0) {
            myFindAdapter.setEmptyView(emptyView);
            myFindAdapter.setList(new ArrayList<FindEntity.DataBean>());
        }
        myFindAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // smartRefresh is null once the view bindings are cleared by unbind, so a late callback
        // skips it; both finish calls run because the request may have come from either gesture.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * This screen uses only the list and delete results; the other FindView callbacks do nothing.
     */
    @Override
    public void findList(FindEntity findEntity) {

    }

    @Override
    public void findDetail(FindDetailEntity findDetailEntity) {

    }

    @Override
    public void findAdd(String result) {

    }
}
