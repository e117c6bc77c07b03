/*
 * Lists the user's favourited socialInfo posts page by page and lets each row be liked or
 * collected, or have either undone, in place. A row button records the tapped index in
 * praisePosition or favoritesPosition and calls a presenter. The matching callback (praiseAdd,
 * praiseDel, favoritesAdd, favoritesDel) then patches that row's SocialInfo flag and count and
 * redraws only that row. pageIndex is shared by the refresh and load-more handlers and read again
 * in favoritesList to choose between replacing and appending rows. Tapping a row opens the detail
 * screen with request code 257, and onActivityResult copies the returned state back into the row
 * saved in listPosition.
 */
package com.edu.xfx.member.ui.mine.collection;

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
import com.edu.xfx.member.adapter.MyCollectionFindAdapter;
import com.edu.xfx.member.api.presenter.FavoritesPresenter;
import com.edu.xfx.member.api.presenter.PraisePresenter;
import com.edu.xfx.member.api.views.FavoritesView;
import com.edu.xfx.member.api.views.PraiseView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.FavoritesEntity;
import com.edu.xfx.member.ui.schoolcircle.SchoolCircleDetailActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CollectionFindFragment extends BaseFragment implements FavoritesView, PraiseView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    //页码
    private int pageIndex = 1;
    /**
     * Both presenters are created in layLoadData, so it must run before any button tap or refresh
     * uses them.
     */
    private FavoritesPresenter favoritesPresenter;
    private PraisePresenter praisePresenter;
    private MyCollectionFindAdapter myCollectionFindAdapter;
    private View emptyView;

    /**
     * Row index of the latest like tap; praiseAdd and praiseDel read it when the reply arrives,
     * and only the most recent tap is remembered.
     */
    private int praisePosition;
    private int favoritesPosition;

    //校园动态页面返回
    private int listPosition;

    public static CollectionFindFragment getInstance(Bundle bundle) {
        CollectionFindFragment collectionFindFragment = new CollectionFindFragment();
        collectionFindFragment.setArguments(bundle);
        return collectionFindFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    /**
     * Returns false here, while CollectionSecondHandFragment returns true.
     */
    @Override
    protected boolean isLazyLoad() {
        //加载时，提供给子类去判断
        return false;
    }


    @Override
    protected void initViews() {
        // Inflated against rv's parent for its layout params but not attached. favoritesList
        // installs it only when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        myCollectionFindAdapter = new MyCollectionFindAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(myCollectionFindAdapter);

        myCollectionFindAdapter.setOnButtonClickListener(new MyCollectionFindAdapter.ButtonOnClickListener() {
            @Override
            public void onLikeButtonClickListener(int position, FavoritesEntity.DataBean.SocialInfoBean item) {
                praisePosition = position;
                //点赞
                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("praiseId", item.getId());
                    hashMap.put("type", "socialInfo");
                    // isCanPraise true means the post is not yet liked, so the tap adds a like;
                    // false removes it. Either request sends the post id with type socialInfo.
                    if (item.isCanPraise()) {
                        praisePresenter.getPraisesAddApi(getActivity(), hashMap);
                    } else {
                        praisePresenter.getPraiseDelApi(getActivity(), hashMap);
                    }
                }
            }

            @Override
            public void onCollectionButtonClickListener(int position, FavoritesEntity.DataBean.SocialInfoBean item) {
                favoritesPosition = position;
                // Same add-or-remove choice as the like button, keyed on isCanCollect, with the
                // post id sent under favoriteId.
                LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                hashMap.put("favoriteId", item.getId());
                hashMap.put("type", "socialInfo");
                //收藏
                if (item.isCanCollect()) {
                    favoritesPresenter.getFavoritesAddApi(getActivity(), hashMap);
                } else {
                    favoritesPresenter.getFavoritesDelApi(getActivity(), hashMap);
                }
            }

            @Override
            public void onVideoButtonClickListener(int position, FavoritesEntity.DataBean.SocialInfoBean item) {
                ToastUtils.show("播放视频");
            }
        });

        myCollectionFindAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listPosition = position;
                // Rows hold FavoritesEntity.DataBean, and the detail screen gets the id of the
                // inner SocialInfo, not the favourite record itself.
                FavoritesEntity.DataBean item = (FavoritesEntity.DataBean) myCollectionFindAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // listPosition, saved just above, tells onActivityResult which row to patch when
                // the detail screen returns.
                bundle.putString("id", item.getSocialInfo().getId());
                //有回调的跳转
                gotoActivityForResult(SchoolCircleDetailActivity.class, bundle, 257);
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before the request, so favoritesList sees a page above 1 and
                // appends. For example, after page 1 a load-more asks for page 2.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clearing the end flag lets load-more fire again after an earlier short page had
                // switched it off.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void layLoadData() {
        favoritesPresenter = new FavoritesPresenter(this, this);
        praisePresenter = new PraisePresenter(this, this);
        refresh();
    }

    /**
     * Asks for 10 items of page pageIndex. The 10 must match the size check in favoritesList, or
     * paging stops early or never ends.
     */
    private void refresh() {
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("pageSize", 10);
        hashMap.put("pageIndex", pageIndex);
        hashMap.put("type", "socialInfo");
        favoritesPresenter.getFavoritesListApi(getActivity(), hashMap);
    }

    @Override
    public void favoritesAdd(Object object) {
        // After a successful add, marks the row as collected (canCollect false) and raises its
        // count by one, for example 4 to 5. favoritesDel does the reverse.
        myCollectionFindAdapter.getData().get(favoritesPosition).getSocialInfo().setCanCollect(false);
        myCollectionFindAdapter.getData().get(favoritesPosition).getSocialInfo().setCollectCount(myCollectionFindAdapter.getData().get(favoritesPosition).getSocialInfo().getCollectCount() + 1);
        myCollectionFindAdapter.notifyItemChanged(favoritesPosition);
    }

    @Override
    public void favoritesDel(Object object) {
        myCollectionFindAdapter.getData().get(favoritesPosition).getSocialInfo().setCanCollect(true);
        myCollectionFindAdapter.getData().get(favoritesPosition).getSocialInfo().setCollectCount(myCollectionFindAdapter.getData().get(favoritesPosition).getSocialInfo().getCollectCount() - 1);
        myCollectionFindAdapter.notifyItemChanged(favoritesPosition);
    }

    @Override
    public void favoritesList(FavoritesEntity favoritesEntity) {
        if (pageIndex == 1) {
            // On page 1 the rows are replaced. An empty or missing page shows emptyView and clears
            // any old rows.
            if (favoritesEntity.getData() != null && favoritesEntity.getData().size() > 0) {
                myCollectionFindAdapter.setList(favoritesEntity.getData());
            } else {
                myCollectionFindAdapter.setEmptyView(emptyView);
                myCollectionFindAdapter.setList(new ArrayList<>());
            }
        } else if (favoritesEntity.getData() != null) {
            // Later pages are appended, and a null page adds nothing.
            myCollectionFindAdapter.addData(favoritesEntity.getData());
        }
        // A page shorter than 10, for example 7 items, means no further page exists, so load-more
        // stays off until the next pull-to-refresh resets the flag.
        if (favoritesEntity.getData() == null || favoritesEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void praiseAdd(Object object) {
        // Mirrors favoritesAdd for likes: canPraise goes false and the like count goes up by one
        // for the row in praisePosition.
        myCollectionFindAdapter.getData().get(praisePosition).getSocialInfo().setCanPraise(false);
        myCollectionFindAdapter.getData().get(praisePosition).getSocialInfo().setPraiseCount(myCollectionFindAdapter.getData().get(praisePosition).getSocialInfo().getPraiseCount() + 1);
        myCollectionFindAdapter.notifyItemChanged(praisePosition);
    }

    @Override
    public void praiseDel(Object object) {
        // Undoes a like on the row in praisePosition: canPraise goes true and the count goes down
        // by one, for example 5 to 4.
        myCollectionFindAdapter.getData().get(praisePosition).getSocialInfo().setCanPraise(true);
        myCollectionFindAdapter.getData().get(praisePosition).getSocialInfo().setPraiseCount(myCollectionFindAdapter.getData().get(praisePosition).getSocialInfo().getPraiseCount() - 1);
        myCollectionFindAdapter.notifyItemChanged(praisePosition);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Ends both the refresh and the load-more animation, whichever is running. The null check
        // covers calls after the view fields have been cleared.
        if (null != smartRefresh) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful return from the screen started with code 257. The extras
        // overwrite the row's flags and counts, with false or 0 used for any missing extra.
        if (getActivity().RESULT_OK == resultCode && requestCode == 257) {
            boolean canCollection = data.getBooleanExtra("canCollect", false);
            int collectCount = data.getIntExtra("collectCount", 0);
            boolean canPraise = data.getBooleanExtra("canPraise", false);
            int praiseCount = data.getIntExtra("praiseCount", 0);
            myCollectionFindAdapter.getData().get(listPosition).getSocialInfo().setCanCollect(canCollection);
            myCollectionFindAdapter.getData().get(listPosition).getSocialInfo().setCollectCount(collectCount);
            myCollectionFindAdapter.getData().get(listPosition).getSocialInfo().setCanPraise(canPraise);
            myCollectionFindAdapter.getData().get(listPosition).getSocialInfo().setPraiseCount(praiseCount);

            myCollectionFindAdapter.notifyItemChanged(listPosition);
        }
    }
}
