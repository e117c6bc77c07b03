/*
 * Shows the school circle feed as a paged list with pull-to-refresh and load-more, and lets the
 * user like or collect a post. refresh() sends pageIndex and a page size of 10 to the find
 * presenter, and its findList callback replaces the list on page 1 or appends otherwise. Like and
 * collect clicks save the row position before calling the praise or favorites presenter, whose
 * success callbacks flip that row's flag and move its count by one. Results from the release page
 * or a post's detail page arrive in onActivityResult, which reloads from page 1 or copies the
 * returned flags and counts into the saved row.
 */
package com.edu.xfx.member.ui.schoolcircle;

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
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.FavoritesEntity;
import com.edu.xfx.member.entity.FindDetailEntity;
import com.edu.xfx.member.entity.FindEntity;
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

public class SchoolCircleActivity extends BaseActivity implements FindView, FavoritesView, PraiseView {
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
    private FindAdapter findAdapter;
    private FavoritesPresenter favoritesPresenter;
    private PraisePresenter praisePresenter;
    /**
     * One-based page number sent with each request; findList also reads it to decide between
     * replacing the list (1) and appending (above 1).
     */
    private int pageIndex = 1;
    /**
     * Inflated once and handed to the adapter only when the first page comes back empty.
     */
    private View emptyView;
    /**
     * Row index saved when a collect button is pressed and read by favoritesAdd and favoritesDel
     * to find the row to update.
     */
    private int favoritesPosition;
    /**
     * Row index saved when a like button is pressed and read by praiseAdd and praiseDel.
     */
    private int praisePosition;
    /**
     * Row index of the last opened post, used when the detail page returns its flags and counts
     * under request code 256's sibling 257.
     */
    private int listPosition;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_find;
    }

    @Override
    protected void initViews() {
        // The parent is passed only so the layout params resolve; false keeps the view detached
        // until the adapter shows it.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        titleBar.setTitle("校圈");
        titleBar.setRightTitle("发布");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The release page opens only when the login check passes; request code 256 makes
                // its OK result reload the feed.
                if (XfxUserHelper.getInstance().checkLogin(SchoolCircleActivity.this)) {
                    gotoActivityForResult(ReleaseSchoolCircleActivity.class, new Bundle(), 256);
                }

            }
        });
        findAdapter = new FindAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(findAdapter);
        findAdapter.setOnButtonClickListener(new FindAdapter.ButtonOnClickListener() {
            @Override
            public void onLikeButtonClickListener(int position, FindEntity.DataBean dataBean) {
                // The position is stored before the login check, so it is set even when no request
                // is sent.
                praisePosition = position;
                if (XfxUserHelper.getInstance().checkLogin(SchoolCircleActivity.this)) {
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("praiseId", dataBean.getId());
                    params.put("type", "socialInfo");
                    // isCanPraise true means the post is not yet liked, so the click adds a like;
                    // otherwise it removes it.
                    if (dataBean.isCanPraise()) {
                        praisePresenter.getPraisesAddApi(SchoolCircleActivity.this, params);
                    } else {
                        praisePresenter.getPraiseDelApi(SchoolCircleActivity.this, params);
                    }

                }

            }

            @Override
            public void onCollectionButtonClickListener(int position, FindEntity.DataBean dataBean) {
                favoritesPosition = position;
                if (XfxUserHelper.getInstance().checkLogin(SchoolCircleActivity.this)) {
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("favoriteId", dataBean.getId());
                    params.put("type", "socialInfo");
                    // Same rule as likes: isCanCollect true adds a favorite, false removes it.
                    if (dataBean.isCanCollect()) {
                        favoritesPresenter.getFavoritesAddApi(SchoolCircleActivity.this, params);
                    } else {
                        favoritesPresenter.getFavoritesDelApi(SchoolCircleActivity.this, params);
                    }

                }
            }

            @Override
            public void onVideoButtonClickListener(int position, FindEntity.DataBean dataBean) {
                ToastUtils.show("播放视频");
            }
        });
        findAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listPosition = position;
                // The adapter's data comes back untyped here, hence the cast to the row type.
                FindEntity.DataBean dataBean = (FindEntity.DataBean) findAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                // Request code 257 routes the detail page's result to the branch that patches this
                // row.
                gotoActivityForResult(SchoolCircleDetailActivity.class, bundle, 257);
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page after the rows shown (10 a page), set before the request, because
                // findList appends whenever pageIndex is above 1; after a failed load-more the
                // same page is asked again.
                pageIndex = findAdapter.getData().size() / 10 + 1;
                // Example: with 23 rows shown, 23 / 10 + 1 gives page 3; with exactly 20 rows it
                // gives page 3 as well.
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Load-more is re-enabled because findList only ever switches it off.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        // Presenters are created here; the click listeners set in initViews read them only when a
        // button is pressed.
        findPresenter = new FindPresenter(this, this);
        favoritesPresenter = new FavoritesPresenter(this, this);
        praisePresenter = new PraisePresenter(this, this);
        refresh();
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The size of 10 must match the 10 used in onLoadMore and in findList's end-of-data check.
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        findPresenter.getFindListApi(this, params);
    }


    @Override
    public void findList(FindEntity findDetailEntity) {
        // Page 1 replaces the whole list, so a refresh drops rows from earlier pages.
        if (pageIndex == 1) {
            if (findDetailEntity.getData() != null && findDetailEntity.getData().size() > 0) {
                findAdapter.setList(findDetailEntity.getData());
            } else {
                // An empty first page shows the empty view by setting an empty list rather than
                // leaving old rows.
                findAdapter.setEmptyView(emptyView);
                findAdapter.setList(new ArrayList<FindEntity.DataBean>());
            }

        } else {
            if (findDetailEntity.getData() != null) {
                findAdapter.addData(findDetailEntity.getData());
            }
        }

        // A short page marks the end: for example 7 rows (or no data at all) disables further
        // load-more until a refresh resets it.
        if (findDetailEntity.getData() == null || findDetailEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void findMyList(FindEntity findEntity) {

    }

    @Override
    public void findDetail(FindDetailEntity findDetailEntity) {

    }

    @Override
    public void findAdd(String id) {

    }

    @Override
    public void findDel(String id) {

    }

    @Override
    public void favoritesAdd(Object s) {
        // Marks the row as already collected and adds one to its count, e.g. 4 becomes 5, then
        // redraws only that row.
        findAdapter.getData().get(favoritesPosition).setCanCollect(false);
        findAdapter.getData().get(favoritesPosition).setCollectCount(findAdapter.getData().get(favoritesPosition).getCollectCount() + 1);
        findAdapter.notifyItemChanged(favoritesPosition);

    }

    @Override
    public void favoritesDel(Object s) {
        // Reverses favoritesAdd: the row can be collected again and its count drops by one.
        findAdapter.getData().get(favoritesPosition).setCanCollect(true);
        findAdapter.getData().get(favoritesPosition).setCollectCount(findAdapter.getData().get(favoritesPosition).getCollectCount() - 1);
        findAdapter.notifyItemChanged(favoritesPosition);

    }

    @Override
    public void favoritesList(FavoritesEntity favoritesEntity) {

    }


    @Override
    public void praiseAdd(Object s) {
        // Marks the row as liked and adds one to its like count before redrawing it.
        findAdapter.getData().get(praisePosition).setCanPraise(false);
        findAdapter.getData().get(praisePosition).setPraiseCount(findAdapter.getData().get(praisePosition).getPraiseCount() + 1);
        findAdapter.notifyItemChanged(praisePosition);
    }

    @Override
    public void praiseDel(Object s) {
        // Reverses praiseAdd: the row can be liked again and its count drops by one.
        findAdapter.getData().get(praisePosition).setCanPraise(true);
        findAdapter.getData().get(praisePosition).setPraiseCount(findAdapter.getData().get(praisePosition).getPraiseCount() - 1);
        findAdapter.notifyItemChanged(praisePosition);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The null check covers the case where the bound views have already been cleared; both
        // finish calls run because either refresh or load-more may be active.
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
        // Cancelled or failed results leave the list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 256) {
                //重新初始化
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            } else if (requestCode == 257) {
                // Missing extras fall back to false and 0, which would overwrite the row's flags
                // and counts with those defaults.
                boolean canCollect = data.getBooleanExtra("canCollect", false);
                int collectCount = data.getIntExtra("collectCount", 0);
                boolean canPraise = data.getBooleanExtra("canPraise", false);
                int praiseCount = data.getIntExtra("praiseCount", 0);
                findAdapter.getData().get(listPosition).setCanCollect(canCollect);
                findAdapter.getData().get(listPosition).setCollectCount(collectCount);
                findAdapter.getData().get(listPosition).setCanPraise(canPraise);
                findAdapter.getData().get(listPosition).setPraiseCount(praiseCount);
                findAdapter.notifyItemChanged(listPosition);
            }
        }
    }

}
