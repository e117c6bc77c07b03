/*
 * Shows a shop's rating summary and a paged list of its comments. initViews builds the list
 * adapter, reads the shop id from the arguments and wires pull-to-refresh and load-more.
 * layLoadData creates the presenter, copies the average star values from the host ShopActivity's
 * mShopDetailEntity, then requests page 1. The presenter answers through the ShopInfoView
 * callbacks: shopCommentList replaces or appends rows depending on pageIndex, and closeLoading
 * stops the dialog and both pull animations. The fragment must be hosted by a ShopActivity,
 * because initViews casts getActivity() to it.
 */
package com.edu.xfx.member.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ShopCommentAdapter;
import com.edu.xfx.member.api.presenter.ShopInfoPresenter;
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

/**
 * 门店评价
 */
public class CommentFragment extends BaseFragment implements ShopInfoView {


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
     * Shop id taken from the "id" argument and sent as shopId; stays null when no arguments were
     * set.
     */
    private String id;
    private ShopInfoPresenter shopInfoPresenter;
    /**
     * One-based page number shared by the pull listener and shopCommentList, which reads it to
     * choose between replacing and appending, so it must be updated before refresh() is called.
     */
    private int pageIndex = 1;//页码
    private View emptyView;
    private ShopActivity shopActivity;
    private ShopCommentAdapter shopCommentAdapter;

    public static CommentFragment getInstance(Bundle arguments) {
        CommentFragment commentFragment = new CommentFragment();
        commentFragment.setArguments(arguments);
        return commentFragment;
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
        // Inflated with the RecyclerView's parent only to get layout params, not attached; the
        // adapter shows it when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rvComment.getParent(), false);
        // Throws ClassCastException if the host is any other activity; layLoadData later reads
        // mShopDetailEntity from this reference.
        shopActivity = ((ShopActivity) getActivity());
        shopCommentAdapter = new ShopCommentAdapter(new ArrayList<>());
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComment.setAdapter(shopCommentAdapter);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        // Load-more advances the page before requesting it; refresh goes back to page 1 and clears
        // the no-more-data flag that shopCommentList sets after a short page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });


    }

    @Override
    protected void layLoadData() {
        // refresh() dereferences shopInfoPresenter, which is assigned only here.
        shopInfoPresenter = new ShopInfoPresenter(this, this);
        if (shopActivity.mShopDetailEntity != null) {
            // Each text is set only when checkIsNotNull passes. The total star value is also
            // parsed with Float.valueOf, so "4.5" fills four and a half stars, and a non-numeric
            // string would throw NumberFormatException.
            if (checkIsNotNull(shopActivity.mShopDetailEntity.getAvgTotalStar())) {
                tvRating.setText(shopActivity.mShopDetailEntity.getAvgTotalStar());
            }
            if (checkIsNotNull(shopActivity.mShopDetailEntity.getAvgTotalStar())) {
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

    private void refresh() {
        // LinkedHashMap keeps the insertion order pageIndex, pageSize, shopId; pageSize 10 must
        // stay equal to the threshold of 10 in shopCommentList.
        LinkedHashMap<String, Object> stringObjectHashMap = new LinkedHashMap<>();
        stringObjectHashMap.put("pageIndex", pageIndex);
        stringObjectHashMap.put("pageSize", 10);
        stringObjectHashMap.put("shopId", id);
        shopInfoPresenter.getShopCommentListApi(getActivity(), stringObjectHashMap);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {


        // One callback serves both refresh and load-more, so both are finished; the null check
        // covers callbacks arriving after the views were unbound.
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
    public void shopDetailInfo(ShopDetailEntity shopDetailEntity) {

    }

    @Override
    public void productManagerByTypeList(List<ProductManageByTypeEntity> productManageByTypeList) {

    }

    @Override
    public void shopCommentList(ShopCommentEntity shopCommentEntity) {

        // Page 1 replaces the whole list, or shows the empty view with an empty list; later pages
        // append. Any page with null data or fewer than 10 rows ends load-more until the next
        // refresh, e.g. 23 comments arrive as 10, 10 and 3, and the third sets no-more-data.
        if (pageIndex == 1) {
            if (shopCommentEntity.getData() != null && shopCommentEntity.getData().size() > 0) {
                shopCommentAdapter.setNewData(shopCommentEntity.getData());
            } else {
                shopCommentAdapter.setEmptyView(emptyView);
                shopCommentAdapter.setNewData(new ArrayList<>());
            }
        } else {
            shopCommentAdapter.addData(shopCommentEntity.getData());
        }
        if (shopCommentEntity.getData() == null || shopCommentEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }


    /**
     * The binding class routes clicks on the five filter tabs to this method.
     */
    @OnClick({R.id.tv_all_comment, R.id.tv_good_comment, R.id.tv_img_comment, R.id.tv_new_comment, R.id.tv_bad_comment})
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


}
