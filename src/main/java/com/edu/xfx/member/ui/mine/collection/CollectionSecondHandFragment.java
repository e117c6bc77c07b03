/*
 * Lists the user's favourited second-hand items in pages of 10 and opens the detail screen for a
 * tapped row. Pull-to-refresh and load-more both set pageIndex and call refresh, which asks
 * FavoritesPresenter for the list with type secondHand. favoritesList then replaces the rows on
 * page 1 or appends on later pages, and turns load-more off when a page comes back short. Rows
 * here have no buttons, so favoritesAdd and favoritesDel are empty. The presenter is created in
 * layLoadData, which must run before any refresh.
 */
package com.edu.xfx.member.ui.mine.collection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MyCollectionSecondHandAdapter;
import com.edu.xfx.member.api.presenter.FavoritesPresenter;
import com.edu.xfx.member.api.views.FavoritesView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.FavoritesEntity;
import com.edu.xfx.member.ui.secondhand.SecondHandDetailActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 收藏的二手市场
 */
public class CollectionSecondHandFragment extends BaseFragment implements FavoritesView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private View emptyView;
    private int pageIndex = 1;
    private FavoritesPresenter favoritesPresenter;
    private MyCollectionSecondHandAdapter myCollectionSecondHandAdapter;

    public static CollectionSecondHandFragment getInstance(Bundle bundle) {
        CollectionSecondHandFragment collectionSecondHandFragment = new CollectionSecondHandFragment();
        collectionSecondHandFragment.setArguments(bundle);
        return collectionSecondHandFragment;
    }

    @Override
    protected void initViews() {
        // Inflated with rv's parent for layout params but left unattached; favoritesList sets it
        // only when page 1 is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        myCollectionSecondHandAdapter = new MyCollectionSecondHandAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(myCollectionSecondHandAdapter);

        myCollectionSecondHandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FavoritesEntity.DataBean item = (FavoritesEntity.DataBean) myCollectionSecondHandAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Sends the second-hand item's id. Unlike the posts tab, this screen is started
                // without a result, so rows are not updated on return.
                bundle.putString("id", item.getSecondHand().getId());
                gotoActivity(SecondHandDetailActivity.class, false, bundle);
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before the request so favoritesList treats the reply as a
                // page to append.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 and clearing the end flag re-enables load-more after a
                // short page had stopped it.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void layLoadData() {
        favoritesPresenter = new FavoritesPresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        // The page size of 10 must match the size check in favoritesList that ends paging.
        hashMap.put("pageSize", 10);
        hashMap.put("pageIndex", pageIndex);
        hashMap.put("type", "secondHand");
        favoritesPresenter.getFavoritesListApi(getActivity(), hashMap);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        // Returns true, where CollectionFindFragment returns false.
        return true;
    }

    /**
     * Required by FavoritesView; this screen only calls the list API, so nothing reaches here.
     */
    @Override
    public void favoritesAdd(Object object) {

    }

    @Override
    public void favoritesDel(Object object) {

    }

    @Override
    public void favoritesList(FavoritesEntity favoritesEntity) {
        if (pageIndex == 1) {
            if (favoritesEntity.getData() != null && favoritesEntity.getData().size() > 0) {
                myCollectionSecondHandAdapter.setList(favoritesEntity.getData());
            } else {
                myCollectionSecondHandAdapter.setEmptyView(emptyView);
                myCollectionSecondHandAdapter.setList(new ArrayList<>());
            }
        } else {
            // Pages after the first append their rows to the end of the list.
            myCollectionSecondHandAdapter.addData(favoritesEntity.getData());
        }
        // This checks the size of the page just returned; a short or empty page sets the end flag.
        if (favoritesEntity.getData() == null || favoritesEntity.getData().size() < 10) {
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
        // Stops both the refresh and the load-more animation; the null check covers calls after
        // the fields have been cleared.
        if (null != smartRefresh) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
