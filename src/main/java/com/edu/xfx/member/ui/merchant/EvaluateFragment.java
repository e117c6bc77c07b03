/*
 * Shows a shop's review page: the average star scores held by the hosting MerchantActivity, plus a
 * paged list of comments fetched through ShopInfoPresenter2. initViews builds the list, its empty
 * view and the pull-to-refresh listener. layLoadData creates the presenter, fills the score views
 * and asks for page 1; refresh relies on that presenter, so layLoadData must run before any
 * refresh. Results come back through the ShopInfoView callbacks: shopCommentList replaces or
 * appends rows depending on pageIndex, and closeLoading ends whichever refresh or load-more
 * animation is running.
 */
package com.edu.xfx.member.ui.merchant;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ShopCommentAdapter;
import com.edu.xfx.member.api.presenter.ShopInfoPresenter2;
import com.edu.xfx.member.api.views.ShopInfoView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ShopCommentEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class EvaluateFragment extends BaseFragment implements ShopInfoView {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.rating_bar)
    BaseRatingBar ratingBar;
    @BindView(R.id.tv_wei_dao)
    TextView tvWeiDao;
    @BindView(R.id.tv_bao_zhuang)
    TextView tvBaoZhuang;
    @BindView(R.id.tv_all_comment)
    SuperTextView tvAllComment;
    @BindView(R.id.tv_good_comment)
    SuperTextView tvGoodComment;
    @BindView(R.id.tv_img_comment)
    SuperTextView tvImgComment;
    @BindView(R.id.tv_new_comment)
    SuperTextView tvNewComment;
    @BindView(R.id.tv_bad_comment)
    SuperTextView tvBadComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    /**
     * Inflated once with attachToRoot false, so it is not added to the layout until the adapter is
     * given it for an empty first page.
     */
    private View emptyView;
    /**
     * One-based page number shared by the refresh listener, refresh and shopCommentList: load-more
     * increments it, pull-to-refresh resets it to 1, and shopCommentList reads it to choose
     * between replacing and appending.
     */
    private int pageIndex = 1;
    private ShopCommentAdapter shopCommentAdapter;

    /**
     * Host activity, cast in initViews; the fragment must be hosted by MerchantActivity or that
     * cast throws ClassCastException. layLoadData reads its mShopDetailEntity for the scores.
     */
    private MerchantActivity shopActivity;
    private ShopInfoPresenter2 shopInfoPresenter;
    /**
     * Shop id from the "id" argument; it stays null without arguments and is then sent as a null
     * shopId.
     */
    private String id;

    /**
     * The bundle is expected to carry the shop id under "id".
     */
    public static EvaluateFragment getInstance(Bundle bundle) {
        EvaluateFragment evaluateFragment = new EvaluateFragment();
        evaluateFragment.setArguments(bundle);
        return evaluateFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_comment;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViews() {
        // 空布局
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rvComment.getParent(), false);
        // Taken here because layLoadData needs the activity's shop detail later.
        shopActivity = (MerchantActivity) getActivity();
        shopCommentAdapter = new ShopCommentAdapter(new ArrayList<>());
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComment.setAdapter(shopCommentAdapter);

        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

        // 下拉刷新、上拉加载更多
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 1 has loaded this becomes 2, so the request asks for comments 11 to
                // 20.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Re-enables load-more, which shopCommentList switches off after a short page.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @OnClick({R.id.tv_bad_comment, R.id.tv_new_comment, R.id.tv_img_comment, R.id.tv_good_comment, R.id.tv_all_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_comment:
                break;
            case R.id.tv_good_comment:
                break;
            case R.id.tv_img_comment:
                break;
            case R.id.tv_new_comment:
                break;
            case R.id.tv_bad_comment:
                break;
        }
    }

    @Override
    protected void layLoadData() {
        shopInfoPresenter = new ShopInfoPresenter2(this, this);
        // Scores appear only if the activity already holds shop detail; each value is checked
        // separately, so missing values leave their view as laid out.
        if (shopActivity.mShopDetailEntity != null) {

            if (checkIsNotNull(shopActivity.mShopDetailEntity.getAvgTotalStar())) {
                tvRating.setText(shopActivity.mShopDetailEntity.getAvgTotalStar());
            }

            if (checkIsNotNull(shopActivity.mShopDetailEntity.getAvgTotalStar())) {
                // Parses the same string shown in tvRating, e.g. "4.5" gives a rating of 4.5f.
                ratingBar.setRating(Float.valueOf(shopActivity.mShopDetailEntity.getAvgTotalStar()));
            }

            if (checkIsNotNull(shopActivity.mShopDetailEntity.getAvgTasteStar())) {
                tvWeiDao.setText(shopActivity.mShopDetailEntity.getAvgTasteStar());
            }

            if (checkIsNotNull(shopActivity.mShopDetailEntity.getAvgPackStar())) {
                tvBaoZhuang.setText(shopActivity.mShopDetailEntity.getAvgPackStar());
            }
        }

        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Page size 10 must match the 10 that shopCommentList uses to detect the last page.
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("pageIndex", pageIndex);
        hashMap.put("pageSize", 10);
        hashMap.put("shopId", id);
        shopInfoPresenter.getShopCommentListApi(getActivity(), hashMap);
    }

    @Override
    public void shopCommentList(ShopCommentEntity shopCommentEntity) {
        // A first page replaces the whole list; null or empty data shows emptyView over an empty
        // list.
        if (pageIndex == 1) {
            if (shopCommentEntity.getData() != null && shopCommentEntity.getData().size() > 0) {
                shopCommentAdapter.setList(shopCommentEntity.getData());
            } else {
                shopCommentAdapter.setEmptyView(emptyView);
                shopCommentAdapter.setList(new ArrayList<>());
            }
        } else if (shopCommentEntity.getData() != null) {
            shopCommentAdapter.addData(shopCommentEntity.getData());
        }

        // A page shorter than 10 ends paging: e.g. page 3 returning 4 comments turns off load-more
        // until the next pull-to-refresh. The null check covers a response arriving after the
        // views were unbound.
        if (smartRefresh != null && (shopCommentEntity.getData() == null || shopCommentEntity.getData().size() < 10)) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // One callback ends both refresh and load-more, because either gesture leads to the same
        // refresh call.
        dialogDismiss();

        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void shopDetailInfo(ShopDetailEntity shopDetailEntity) {

    }

    @Override
    public void productManagerByTypeList(List<ProductManageByTypeEntity> productManageByTypeEntities) {
    }
}
