/*
 * Shows a paged, pull-to-refresh list of social posts where signed-in users can like and favorite
 * posts, open a post's detail or open the publish screen. refresh() sends the current pageIndex to
 * FindPresenter, and its findList callback either replaces the list (page 1) or appends to it.
 * Like and favorite taps remember the row position and send an add or delete request based on the
 * row's flag. The matching success callback then flips that flag and moves the count by one at the
 * remembered position. The detail and publish screens report back through onActivityResult, which
 * patches one row or reloads from page 1.
 */
package com.edu.xfx.member.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
 * 校圈
 */
public class FindActivity extends BaseActivity implements FindView, FavoritesView, PraiseView {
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
    /**
     * Holds all loaded rows in page order; every position field below indexes into its data list.
     */
    private FindAdapter findAdapter;
    /**
     * Shown by the adapter when page 1 comes back with no rows.
     */
    private View emptyView;
    private FindPresenter findPresenter;
    private FavoritesPresenter favoritesPresenter; //收藏
    private PraisePresenter praisePresenter; //点赞
    /**
     * 1-based page to request next; the value 1 makes findList replace the list instead of
     * appending.
     */
    private int pageIndex = 1;
    /**
     * Row of the last favorite tap, read back when the favorite request succeeds, since the
     * success callback carries no position.
     */
    private int favoritesPosition;
    /**
     * Row of the last like tap, read back by praiseAdd and praiseDel.
     */
    private int praisePosition;
    /**
     * Row last opened in the detail screen, patched when that screen returns with request code
     * 0x101.
     */
    private int listPosition;

    @Override
    protected void initViews() {
        // Inflated against the list's parent so it gets matching layout params, but not attached;
        // the adapter attaches it through setEmptyView.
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
                if (XfxUserHelper.getInstance().checkLogin(FindActivity.this)) {
                    // 0x100 is 256, the value matched in onActivityResult to reload after a post
                    // is published; nothing opens unless checkLogin returns true.
                    gotoActivityForResult(ReleaseFindActivity.class, new Bundle(), 0x100);
                }
            }
        });

        findAdapter = new FindAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(findAdapter);
        findAdapter.setOnButtonClickListener(new FindAdapter.ButtonOnClickListener() {
            @Override
            public void onLikeButtonClickListener(int position, FindEntity.DataBean dataBean) {
                //点赞
                praisePosition = position;
                if (XfxUserHelper.getInstance().checkLogin(FindActivity.this)) {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("praiseId", dataBean.getId());
                    map.put("type", "socialInfo");

                    // canPraise true means the user has not liked this post yet, so the tap adds a
                    // like; false removes it, with the same praiseId and type map either way.
                    if (dataBean.isCanPraise()) {
                        praisePresenter.getPraisesAddApi(FindActivity.this, map);
                    } else {
                        praisePresenter.getPraiseDelApi(FindActivity.this, map);
                    }
                }
            }

            @Override
            public void onCollectionButtonClickListener(int position, FindEntity.DataBean dataBean) {
                //收藏
                favoritesPosition = position;
                if (XfxUserHelper.getInstance().checkLogin(FindActivity.this)) {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("favoriteId", dataBean.getId());
                    map.put("type", "socialInfo");

                    // Same rule as likes: canCollect true means not yet favorited, so the tap
                    // adds; false removes.
                    if (dataBean.isCanCollect()) {
                        favoritesPresenter.getFavoritesAddApi(FindActivity.this, map);
                    } else {
                        favoritesPresenter.getFavoritesDelApi(FindActivity.this, map);
                    }
                }
            }

            @Override
            public void onVideoButtonClickListener(int position, FindEntity.DataBean dataBean) {
                //视频
                ToastUtils.show("播放视频");
            }
        });
        findAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so the result from the detail screen can be written back to this row.
                listPosition = position;
                FindEntity.DataBean dataBean = findAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                // 0x101 is 257, the code onActivityResult uses to copy the detail screen's like
                // and favorite state into this row.
                gotoActivityForResult(FindDetailActivity.class, bundle, 0x101);
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page index is taken from the rows already loaded, so a page that failed
                // is requested again; findList appends it because pageIndex is no longer 1.
                pageIndex = findAdapter.getData().size() / 10 + 1;
                // With 20 rows loaded, pageIndex becomes 20 / 10 + 1 = 3 before this request.
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // A short page may have switched load-more off in findList; a pull-down reload
                // turns it back on.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        // Each presenter gets this activity as both context and the view that receives its
        // callbacks; they must exist before the first refresh() and before any like or favorite
        // tap reaches them.
        findPresenter = new FindPresenter(FindActivity.this, this);
        favoritesPresenter = new FavoritesPresenter(FindActivity.this, this);
        praisePresenter = new PraisePresenter(FindActivity.this, this);

        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Page size 10 matches the 10 used in onLoadMore's page math and in findList's end-of-data
        // check.
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);
        findPresenter.getFindListApi(FindActivity.this, map);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_find;
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // smartRefresh is null once the binding is cleared, so a late callback leaves the layout
        // alone; finishing both refresh and load-more ends whichever spinner started the request.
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
    public void findList(FindEntity result) {
        // Page 1 replaces the rows, showing the empty view when nothing came back; later pages
        // append whatever rows arrived.
        if (pageIndex == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                findAdapter.setList(result.getData());
            } else {
                findAdapter.setEmptyView(emptyView);
                findAdapter.setList(new ArrayList<>());
            }
        } else if (result.getData() != null) {
            findAdapter.addData(result.getData());
        }
        // Fewer than 10 rows, or none, means this was the last page, so load-more stays off until
        // the next pull-down refresh.
        if (result.getData() == null || result.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void findDetail(FindDetailEntity result) {

    }

    @Override
    public void findMyList(FindEntity result) {

    }

    @Override
    public void findAdd(String result) {

    }

    @Override
    public void findDel(String result) {

    }

    @Override
    public void favoritesList(FavoritesEntity result) {

    }

    /**
     * Runs when the add request succeeds: marks the remembered row as favorited, raises its count
     * by one and redraws only that row.
     */
    @Override
    public void favoritesAdd(Object result) {
        //收藏成功
        findAdapter.getData().get(favoritesPosition).setCanCollect(false);
        findAdapter.getData().get(favoritesPosition).setCollectCount(findAdapter.getData().get(favoritesPosition).getCollectCount() + 1);
        findAdapter.notifyItemChanged(favoritesPosition);
    }

    /**
     * Inverse of favoritesAdd: the row can be favorited again and its count drops by one.
     */
    @Override
    public void favoritesDel(Object result) {
        //取消收藏成功
        findAdapter.getData().get(favoritesPosition).setCanCollect(true);
        findAdapter.getData().get(favoritesPosition).setCollectCount(findAdapter.getData().get(favoritesPosition).getCollectCount() - 1);
        findAdapter.notifyItemChanged(favoritesPosition);
    }

    /**
     * Runs when the like request succeeds: marks the remembered row as liked and raises its like
     * count by one.
     */
    @Override
    public void praiseAdd(Object result) {
        //点赞成功
        findAdapter.getData().get(praisePosition).setCanPraise(false);
        findAdapter.getData().get(praisePosition).setPraiseCount(findAdapter.getData().get(praisePosition).getPraiseCount() + 1);
        findAdapter.notifyItemChanged(praisePosition);
    }

    /**
     * Inverse of praiseAdd: the row can be liked again and its like count drops by one.
     */
    @Override
    public void praiseDel(Object result) {
        findAdapter.getData().get(praisePosition).setCanPraise(true);
        findAdapter.getData().get(praisePosition).setPraiseCount(findAdapter.getData().get(praisePosition).getPraiseCount() - 1);
        findAdapter.notifyItemChanged(praisePosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 256 equals 0x100, the publish request; reloading from page 1 brings the new post
                // into the list.
                case 256:
                    //发布成功，刷新
                    pageIndex = 1;
                    refresh();
                    break;
                // 257 equals 0x101, the detail request; its extras overwrite the row at
                // listPosition, and a missing extra falls back to false or 0.
                case 257:
                    //收藏、点赞状态修改（详情页）
                    boolean canCollect = data.getBooleanExtra("canCollect", false);
                    int collectCount = data.getIntExtra("collectCount", 0);
                    boolean canPraise = data.getBooleanExtra("canPraise", false);
                    int praiseCount = data.getIntExtra("praiseCount", 0);
                    findAdapter.getData().get(listPosition).setCanCollect(canCollect);
                    findAdapter.getData().get(listPosition).setCollectCount(collectCount);
                    findAdapter.getData().get(listPosition).setCanPraise(canPraise);
                    findAdapter.getData().get(listPosition).setPraiseCount(praiseCount);
                    findAdapter.notifyItemChanged(listPosition);
                    break;
            }
        }
    }

}
