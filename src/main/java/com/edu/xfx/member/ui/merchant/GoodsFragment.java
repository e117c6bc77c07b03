/*
 * Shows a shop's menu as two linked lists: categories on the left (rvGoodsTitle) and the goods of
 * every category flattened into one list on the right (rvGoods). layLoadData asks the presenter
 * for the shop's products; productManagerByTypeList fills both adapters and reports through
 * OnLoadDataSuccess. Tapping a category finds the first goods row with that type name and scrolls
 * to it through changeIndex, with isMove and titlePosition carrying an unfinished alignment into
 * the next onScrolled. When the user scrolls, the row under the top of the goods list sets the
 * sticky header and the highlighted category, and taps on goods or their spec buttons go to
 * GoodItemDetailListener.
 */
package com.edu.xfx.member.ui.merchant;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.GoodsAdapter;
import com.edu.xfx.member.adapter.GoodsTitleAdapter;
import com.edu.xfx.member.api.presenter.ShopInfoPresenter2;
import com.edu.xfx.member.api.views.ShopInfoView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ShopCommentEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GoodsFragment extends BaseFragment implements ShopInfoView {

    @BindView(R.id.rv_goods_title)
    RecyclerView rvGoodsTitle;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_header)
    TextView tvStickyHeaderView;
    @BindView(R.id.fragment_stick_header)
    FrameLayout fragmentStickHeader;

    private GoodsTitleAdapter goodsTitleAdapter;
    private GoodsAdapter goodsAdapter;

    /**
     * True only after changeIndex jumped to a row below the visible range; the next onScrolled
     * clears it and aligns that row to the top.
     */
    private boolean isMove;
    /**
     * Index in the flattened goods data of the first row of the last tapped category.
     */
    private int titlePosition;
    private LinearLayoutManager linearLayoutManager;
    private ShopInfoPresenter2 shopInfoPresenter;
    private OnLoadDataSuccess onLoadDataSuccess;
    /**
     * Set through setOnGoodItemDetailListener; while null, goods taps do nothing.
     */
    GoodItemDetailListener goodItemDetailListener;

    private String id;
    /**
     * Optional; sent as visitId only when it passes checkIsNotNull.
     */
    private String specId;

    public static GoodsFragment getInstance(Bundle bundle) {
        GoodsFragment goodsFragment = new GoodsFragment();
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    public GoodsTitleAdapter getGoodsTitleAdapter() {
        return goodsTitleAdapter;
    }

    /**
     * Only replaces the field; the RecyclerView keeps the adapter attached in initGoodsTitle.
     */
    public void setGoodsTitleAdapter(GoodsTitleAdapter goodsTitleAdapter) {
        this.goodsTitleAdapter = goodsTitleAdapter;
    }

    public GoodsAdapter getGoodsAdapter() {
        return goodsAdapter;
    }

    public void setGoodsAdapter(GoodsAdapter goodsAdapter) {
        this.goodsAdapter = goodsAdapter;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_menu;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            specId = getArguments().getString("specId");
        }

        // Order matters: initGoodsTitle gives rvGoods its layout manager, and initGoods then
        // attaches the goods adapter and listeners that use goodsTitleAdapter.
        initGoodsTitle();
        initGoods();
    }

    @Override
    protected void layLoadData() {
        shopInfoPresenter = new ShopInfoPresenter2(this, this);
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("shopId", id);
        if (checkIsNotNull(specId)){
            hashMap.put("visitId", specId);
        }
        shopInfoPresenter.getProductManagerListApi(getActivity(), hashMap);
    }

    public void setOnLoadDataSuccess(OnLoadDataSuccess onLoadDataSuccess) {
        this.onLoadDataSuccess = onLoadDataSuccess;
    }

    @Override
    public void shopDetailInfo(ShopDetailEntity shopDetailEntity) {

    }

    @Override
    public void shopCommentList(ShopCommentEntity shopCommentEntity) {

    }

    @Override
    public void productManagerByTypeList(List<ProductManageByTypeEntity> productManageByTypeEntities) {
        // A null or empty result leaves both lists as they are and does not call
        // onLoadDataSuccess.
        if (productManageByTypeEntities != null && productManageByTypeEntities.size() > 0) {
            // Goods are flattened category by category: A with 2 goods and B with 3 give A1, A2,
            // B1, B2, B3, so the first row with a type name is the start of that category, which
            // the category tap search relies on.
            List<ProductManageByTypeEntity.GoodsListBean> goodsAll = new ArrayList<>();

            for (int i = 0; i < productManageByTypeEntities.size(); i++) {
                if (productManageByTypeEntities.get(i).getGoodsList() != null && productManageByTypeEntities.get(i).getGoodsList().size() > 0) {
                    for (int j = 0; j < productManageByTypeEntities.get(i).getGoodsList().size(); j++) {
                        goodsAll.add((ProductManageByTypeEntity.GoodsListBean) productManageByTypeEntities.get(i).getGoodsList().get(j));
                    }
                }
            }

            goodsTitleAdapter.setList(productManageByTypeEntities);
            // The goods list is replaced only when at least one good exists; otherwise the
            // previous goods stay.
            if (goodsAll.size() > 0) {
                goodsAdapter.setList(goodsAll);
            }

            // setOnLoadDataSuccess must have been called before a non-empty response arrives.
            onLoadDataSuccess.LoadDataSuccess(productManageByTypeEntities);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * 左边标题
     */
    private void initGoodsTitle() {
        rvGoodsTitle.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsTitleAdapter = new GoodsTitleAdapter(new ArrayList<>());
        View view = new View(getActivity());
        // A 50 dp blank footer is added after the last category row.
        view.setMinimumHeight(XfxPhoneUtils.dip2px(getActivity(), 50));
        goodsTitleAdapter.addFooterView(view);
        rvGoodsTitle.setAdapter(goodsTitleAdapter);
        DefaultItemAnimator animator = (DefaultItemAnimator) rvGoodsTitle.getItemAnimator();
        // Change animations are off so setChecked redraws the highlight without the change
        // cross-fade.
        animator.setSupportsChangeAnimations(false);

        goodsTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while the category list is still scrolling.
                if (rvGoodsTitle.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    // Marks the highlight as coming from a tap; touching the goods list sets it
                    // back to false.
                    goodsTitleAdapter.fromClick = true;
                    goodsTitleAdapter.setChecked(position);
                    if (view.getId() == R.id.frame_goods_title_root) {
                        // The category's type name is read from the tapped view's tag and matched
                        // against each good's getTypeName; in the A/B example above, tapping B
                        // gives titlePosition 2.
                        String type = view.getTag().toString();
                        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                            String result = ((ProductManageByTypeEntity.GoodsListBean) goodsAdapter.getData().get(i)).getTypeName();
                            if (result.equals(type)) {
                                titlePosition = i;
                                changeIndex(titlePosition);
                                break;
                            }
                        }
                    }
                }
            }
        });

        // Kept in a field because changeIndex and onScrolled query the visible positions from it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvGoods.setLayoutManager(linearLayoutManager);
        SimpleItemAnimator sml = (SimpleItemAnimator) rvGoods.getItemAnimator();
        sml.setSupportsChangeAnimations(false);
    }

    private void initGoods() {
        goodsAdapter = new GoodsAdapter(new ArrayList<>(), (MerchantActivity) getActivity());
        View view = new View(getActivity());
        view.setMinimumHeight(XfxPhoneUtils.dip2px(getActivity(), 50));
        goodsAdapter.addFooterView(view);
        rvGoods.setAdapter(goodsAdapter);

        tvStickyHeaderView.setText("");

        rvGoods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the RecyclerView's own scrolling.
                goodsTitleAdapter.fromClick = false;
                return false;
            }
        });

        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isMove) {
                    isMove = false;
                    // n is the target row's index among the attached children: e.g. titlePosition
                    // 12 with first visible 9 gives child 3, whose top offset is scrolled away so
                    // it reaches the top edge. Nothing happens if that row is not attached.
                    int n = titlePosition - linearLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.smoothScrollBy(0, top);
                    }
                } else {
                    // Probes the point at half the header's width and 5 px down; the row there
                    // supplies its content description as the sticky header text and as the
                    // highlighted category.
                    View stickyInfoView = recyclerView.findChildViewUnder(fragmentStickHeader.getMeasuredWidth() / 2, 5);
                    if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                        tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                        goodsTitleAdapter.setType(String.valueOf(stickyInfoView.getContentDescription()));
                    }
                }
            }
        });


        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes adapter data directly, as the goods adapter has a footer
                // but no header.
                ProductManageByTypeEntity.GoodsListBean goodsListBean = (ProductManageByTypeEntity.GoodsListBean) goodsAdapter.getData().get(position);
                if (goodItemDetailListener != null) {
                    goodItemDetailListener.goodItemDetail(position, goodsListBean);
                }
            }
        });

        // 选择规格
        goodsAdapter.setSpecOnClickListener(new GoodsAdapter.SpecOnClickListener() {
            @Override
            public void specItemClick(int position, ProductManageByTypeEntity.GoodsListBean item) {
                if (goodItemDetailListener != null) {
                    goodItemDetailListener.goodItemDetail(position, item);
                }
            }
        });
    }

    /**
     * Serves both row taps and spec button taps.
     */
    public void setOnGoodItemDetailListener(GoodItemDetailListener goodItemDetailListener) {
        this.goodItemDetailListener = goodItemDetailListener;
    }

    /**
     * With rows 4 to 9 visible: n = 2 is brought on screen by scrollToPosition; n = 6 is child 2,
     * scrolled up by its top offset to reach the top edge; n = 15 is brought only to the bottom
     * edge, so isMove asks onScrolled to finish aligning it.
     */
    private void changeIndex(int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            rvGoods.scrollToPosition(n);
        } else if (n <= lastItem) {
            // n is greater than firstItem here, so n - firstItem is its child index.
            int top = rvGoods.getChildAt(Math.abs(n - firstItem)).getTop();
            rvGoods.scrollBy(0, top);
        } else {
            rvGoods.scrollToPosition(n);
            isMove = true;
        }
    }

    /**
     * 数据加载完成回调
     */
    public interface OnLoadDataSuccess {
        /**
         * Receives the same non-empty category list that was given to the title adapter.
         */
        void LoadDataSuccess(List<ProductManageByTypeEntity> productManageByTypeEntities);
    }

    public interface GoodItemDetailListener {
        /**
         * position is the row's index in the flattened goods list.
         */
        void goodItemDetail(int position, ProductManageByTypeEntity.GoodsListBean goodsBean);
    }
}
