/*
 * Shows a paged list of posts in a pull-to-refresh layout, loading ten items per request through
 * FindPresenter and feeding the results into a FindAdapter. The like and collect buttons on a row
 * send add or remove requests through PraisePresenter and FavoritesPresenter. The row's index is
 * stored in a field first, so the matching callback (praiseAdd, praiseDel, favoritesAdd,
 * favoritesDel) can flip that row's flag and change its count by one. Tapping a row opens a detail
 * screen, and when it returns OK its extras overwrite that row's like and collect state. All three
 * presenters are created in layLoadData, and every refresh() call goes through findPresenter.
 */
package com.edu.xfx.member.ui.bottom;

import android.app.Activity;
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
import com.edu.xfx.member.adapter.FindAdapter;
import com.edu.xfx.member.api.presenter.FavoritesPresenter;
import com.edu.xfx.member.api.presenter.FindPresenter;
import com.edu.xfx.member.api.presenter.PraisePresenter;
import com.edu.xfx.member.api.views.FavoritesView;
import com.edu.xfx.member.api.views.FindView;
import com.edu.xfx.member.api.views.PraiseView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.FavoritesEntity;
import com.edu.xfx.member.entity.FindDetailEntity;
import com.edu.xfx.member.entity.FindEntity;
import com.edu.xfx.member.ui.find.FindDetailActivity;
import com.edu.xfx.member.ui.find.ReleaseFindActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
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

/**
 * des   发现
 */
public class FindFragment extends BaseFragment implements FindView, FavoritesView, PraiseView {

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

    private FindPresenter findPresenter;
    private FavoritesPresenter favoritesPresenter;
    private PraisePresenter praisePresenter;
    private FindAdapter findAdapter;
    /**
     * Adapter indexes of the last row whose like button, collect button or body was tapped. The
     * asynchronous callbacks read them to find the row to update, and each new tap replaces the
     * stored value.
     */
    private int praisePosition, favoritesPosition, listPosition;
    private View emptyView;

    /**
     * Page number sent with each list request, starting at 1. It is reset to 1 on pull-to-refresh
     * and after a new post, and increased on load-more.
     */
    private int pageIndex = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_find;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViews() {

        // Inflated with the RecyclerView's parent only for layout parameters and not attached;
        // findList hands it to the adapter when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        titleBar.getLeftView().setVisibility(View.GONE);
        titleBar.setTitle("\u6821\u5708");
        titleBar.setRightTitle("\u53d1\u5e03");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Posting needs a logged-in user; request code 0x100 is matched in
                // onActivityResult to reload the list from page 1.
                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                    gotoActivityForResult(ReleaseFindActivity.class, new Bundle(), 0x100);
                }
            }
        });

        findAdapter = new FindAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(findAdapter);

        findAdapter.setOnButtonClickListener(new FindAdapter.ButtonOnClickListener() {
            @Override
            public void onLikeButtonClickListener(int position, FindEntity.DataBean dataBean) {
                // The index is stored before the login check, so it changes even when checkLogin
                // fails and no request is sent.
                praisePosition = position;
                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("praiseId", dataBean.getId());
                    map.put("type", "socialInfo");
                    // canPraise true leads to an add request and false to a remove request; the
                    // reply arrives in praiseAdd or praiseDel, which use praisePosition.
                    if (dataBean.isCanPraise()) {
                        praisePresenter.getPraisesAddApi(getActivity(), map);
                    } else {
                        praisePresenter.getPraiseDelApi(getActivity(), map);
                    }
                }

            }

            @Override
            public void onCollectionButtonClickListener(int position, FindEntity.DataBean dataBean) {
                favoritesPosition = position;
                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("favoriteId", dataBean.getId());
                    map.put("type", "socialInfo");
                    // Same pattern as likes: canCollect chooses add or remove, and favoritesAdd or
                    // favoritesDel apply the reply to the row at favoritesPosition.
                    if (dataBean.isCanCollect()) {
                        favoritesPresenter.getFavoritesAddApi(getActivity(), map);
                    } else {
                        favoritesPresenter.getFavoritesDelApi(getActivity(), map);
                    }
                }
            }

            @Override
            public void onVideoButtonClickListener(int position, FindEntity.DataBean dataBean) {
                ToastUtils.show("\u64ad\u653e\u89c6\u9891");
            }
        });
        findAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that the result for request 0x101 can write the detail screen's
                // like and collect state back into this row.
                listPosition = position;
                FindEntity.DataBean dataBean = (FindEntity.DataBean) findAdapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());

                gotoActivityForResult(FindDetailActivity.class, bundle, 0x101);
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested, and findList appends it because pageIndex is now
                // above 1.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data state that findList sets after a short page, so
                // load-more works again after a reload.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

    }

    @Override
    protected void layLoadData() {
        // The presenters are created here rather than in initViews, and refresh() is the first
        // list request.
        findPresenter = new FindPresenter(this, this);
        favoritesPresenter = new FavoritesPresenter(this, this);
        praisePresenter = new PraisePresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // A page size of 10 matches the check in findList, which treats fewer than 10 items as the
        // last page.
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);
        findPresenter.getFindListApi(getActivity(), map);
    }

    @Override
    public void findList(FindEntity data) {
        // Page 1 replaces the whole list; later pages are appended; a null page is ignored when
        // appending.
        if (pageIndex == 1) {
            if (data.getData() != null && data.getData().size() > 0) {
                findAdapter.setList(data.getData());
            } else {

                // An empty or null first page shows the empty view and clears any rows left from
                // an earlier load.
                findAdapter.setEmptyView(emptyView);

                findAdapter.setList(new ArrayList<>());
            }
        } else if (data.getData() != null) {
            findAdapter.addData(data.getData());
        }

        // For example, if page 3 returns 7 items, 7 < 10 turns off load-more, and a null list does
        // the same. A full page of 10 leaves load-more on, so paging stops only when a later page
        // comes back short or empty.
        if (data.getData() == null || data.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }

    }

    @Override
    public void findAdd(String data) {

    }

    @Override
    public void findDel(String data) {

    }

    @Override
    public void findDetail(FindDetailEntity data) {

    }

    @Override
    public void findMyList(FindEntity data) {

    }

    @Override
    public void favoritesList(FavoritesEntity data) {

    }

    @Override
    public void favoritesAdd(Object data) {

        ((FindEntity.DataBean) findAdapter.getData().get(favoritesPosition)).setCanCollect(false);
        ((FindEntity.DataBean) findAdapter.getData().get(favoritesPosition)).setCollectCount(((FindEntity.DataBean) findAdapter.getData().get(favoritesPosition)).getCollectCount() + 1);
        // Marks the row as collected and adds one to its count without reading the reply data;
        // only favoritesPosition selects the row.
        findAdapter.notifyItemChanged(favoritesPosition);
    }

    @Override
    public void favoritesDel(Object data) {

        ((FindEntity.DataBean) findAdapter.getData().get(favoritesPosition)).setCanCollect(true);
        ((FindEntity.DataBean) findAdapter.getData().get(favoritesPosition)).setCollectCount(((FindEntity.DataBean) findAdapter.getData().get(favoritesPosition)).getCollectCount() - 1);
        // Reverses favoritesAdd: the row can be collected again and its count drops by one.
        findAdapter.notifyItemChanged(favoritesPosition);
    }

    @Override
    public void praiseAdd(Object data) {

        ((FindEntity.DataBean) findAdapter.getData().get(praisePosition)).setCanPraise(false);
        ((FindEntity.DataBean) findAdapter.getData().get(praisePosition)).setPraiseCount(((FindEntity.DataBean) findAdapter.getData().get(praisePosition)).getPraiseCount() + 1);
        // Marks the row as liked and adds one to its like count, then redraws only that row.
        findAdapter.notifyItemChanged(praisePosition);
    }

    @Override
    public void praiseDel(Object data) {
        ((FindEntity.DataBean) findAdapter.getData().get(praisePosition)).setCanPraise(true);
        ((FindEntity.DataBean) findAdapter.getData().get(praisePosition)).setPraiseCount(((FindEntity.DataBean) findAdapter.getData().get(praisePosition)).getPraiseCount() - 1);

        // Reverses praiseAdd: the like button is enabled again and the count drops by one.
        findAdapter.notifyItemChanged(praisePosition);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {

        dialogDismiss();
        // Ends both the refresh and the load-more animations, whichever request just finished. The
        // null check covers a call that arrives after unbind has cleared the bound views.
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
        // Only RESULT_OK acts; a cancelled return leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x100:
                    pageIndex = 1;
                    smartRefresh.setNoMoreData(false);
                    refresh();
                    break;
                case 0x101:
                    // Missing extras default to false and 0, and these defaults are still written
                    // into the row.
                    boolean canCollect = data.getBooleanExtra("canCollect", false);
                    int collectCount = data.getIntExtra("collectCount", 0);

                    boolean canPraise = data.getBooleanExtra("canPraise", false);
                    int praiseCount = data.getIntExtra("praiseCount", 0);

                    ((FindEntity.DataBean) findAdapter.getData().get(listPosition)).setCanCollect(canCollect);
                    ((FindEntity.DataBean) findAdapter.getData().get(listPosition)).setCollectCount(collectCount);

                    ((FindEntity.DataBean) findAdapter.getData().get(listPosition)).setCanPraise(canPraise);
                    ((FindEntity.DataBean) findAdapter.getData().get(listPosition)).setPraiseCount(praiseCount);

                    // Redraws only the tapped row, at listPosition, with the values returned by
                    // the detail screen.
                    findAdapter.notifyItemChanged(listPosition);
                    break;
                default:
                    break;
            }
        }
    }
}
