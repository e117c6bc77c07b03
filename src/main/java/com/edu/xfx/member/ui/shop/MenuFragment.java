/*
 * Shows a shop's menu as three linked lists: a horizontal strip of recommended goods, a left list
 * of goods types, and a right list of every good with a sticky type header above it. Loading asks
 * ShopInfoPresenter for goods grouped by type. The productManagerByTypeList callback flattens
 * every group into the right list, picks out the recommended goods, fills the left list and then
 * notifies the registered OnLoadDataSuccess. Tapping a type scrolls the right list to that type's
 * first good, and scrolling the right list updates the header text and the left list's selected
 * type. A tap sets the title adapter's fromClick flag, any touch on the right list clears it, and
 * move and index carry a pending scroll from moveToPosition into the scroll listener.
 */
package com.edu.xfx.member.ui.shop;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.FoodAdapter;
import com.edu.xfx.member.adapter.ProductTitleAdapter;
import com.edu.xfx.member.adapter.ShopRecommendProductAdapter;
import com.edu.xfx.member.api.presenter.ShopInfoPresenter;
import com.edu.xfx.member.api.views.ShopInfoView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ShopCommentEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MenuFragment extends BaseFragment implements ShopInfoView {


    @BindView(R.id.ll_recommend_product)
    LinearLayout llRecommendProduct;
    @BindView(R.id.rv_recommend_product)
    RecyclerView rvRecommendProduct;
    @BindView(R.id.rv_left)
    RecyclerView rvLeftList;
    @BindView(R.id.rv_right)
    RecyclerView rvGoodsList;
    @BindView(R.id.tv_header)
    TextView tvStickyHeaderView;
    @BindView(R.id.stick_header)
    FrameLayout stickView;

    /**
     * Optional visit id read from the arguments, sent as visitId only when checkIsNotNull accepts
     * it.
     */
    private String specId;
    /**
     * Shop id read from the arguments, sent as shopId and handed to FoodAdapter.
     */
    private String id;

    /**
     * Layout manager of the right goods list, kept so moveToPosition and the scroll listener can
     * read the first and last visible positions.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by moveToPosition when its target lies below the visible rows; the next onScrolled call
     * clears it and finishes the scroll.
     */
    private boolean move;
    /**
     * Position in the right list of the first good of the tapped type, read again by the scroll
     * listener while move is set.
     */
    private int index;

    private ShopInfoPresenter shopInfoPresenter;
    private ProductTitleAdapter productTitleAdapter;
    private FoodAdapter foodAdapter;//商品列表
    private ShopRecommendProductAdapter shopRecommendProductAdapter;


    /**
     * The arguments may hold the keys id and specId, which initViews reads; either may be absent.
     */
    public static MenuFragment getInstance(Bundle bundle) {
        MenuFragment detailFragment = new MenuFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    /**
     * The adapters are created in initViews, so these getters return null before it has run.
     */
    public ShopRecommendProductAdapter getShopRecommendProductAdapter() {
        return shopRecommendProductAdapter;
    }

    public ProductTitleAdapter getProductTitleAdapter() {
        return productTitleAdapter;
    }

    public FoodAdapter getFoodAdapter() {
        return foodAdapter;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_menu;
    }

    @Override
    protected void initViews() {
        // Without arguments both ids stay null, and layLoadData then sends a null shopId.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            specId = getArguments().getString("specId");
        }
        // Order matters: initRight sets a click listener on the recommend adapter and uses the
        // title adapter and the right list's layout manager, and those are created by
        // initMerchantRecommend and initLeft.
        initMerchantRecommend();
        initLeft();
        initRight();
    }

    @Override
    protected void layLoadData() {
        // Results come back through the ShopInfoView callbacks below, which fill the adapters, so
        // initViews must already have run.
        shopInfoPresenter = new ShopInfoPresenter(this, this);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("shopId", id);
        // visitId is added only when checkIsNotNull accepts specId, so the request carries one or
        // two parameters.
        if (checkIsNotNull(specId)) {
            params.put("visitId", specId);
        }
        shopInfoPresenter.getProductManagerListApi(getActivity(), params);
    }

    /**
     * 加载数据完成监听
     */
    public void setOnLoadDataSuccess(OnLoadDataSuccess onLoadDataSuccess) {
        this.onLoadDataSuccess = onLoadDataSuccess;
    }

    /**
     * Called at the end of productManagerByTypeList with the raw type list; it is assigned only
     * through setOnLoadDataSuccess.
     */
    private OnLoadDataSuccess onLoadDataSuccess;

    public interface OnLoadDataSuccess {
        void LoadDataSuccess(List<ProductManageByTypeEntity> productManageByTypeEntities);
    }

    /**
     * Left empty: this fragment only requests the goods-by-type list.
     */
    @Override
    public void shopDetailInfo(ShopDetailEntity shopDetailEntity) {

    }

    @Override
    public void productManagerByTypeList(List<ProductManageByTypeEntity> productManageByTypeEntities) {
        // A null or empty result changes nothing: the lists keep their contents and the load
        // listener is not called.
        if (productManageByTypeEntities != null && productManageByTypeEntities.size() > 0) {
            // The right list is every good across all types in type order, and recommended goods
            // are also copied to recomDataEntities. Example: type A with 2 goods, one recommended,
            // and type B with 1 give a right list of 3 and a recommend list of 1.
            List<ProductManageByTypeEntity.GoodsListBean> rightDataEntities = new ArrayList<>();
            List<ProductManageByTypeEntity.GoodsListBean> recomDataEntities = new ArrayList<>();
            for (int i = 0; i < productManageByTypeEntities.size(); i++) {
                if (productManageByTypeEntities.get(i).getGoodsList() != null && productManageByTypeEntities.get(i).getGoodsList().size() > 0) {
                    for (int j = 0; j < productManageByTypeEntities.get(i).getGoodsList().size(); j++) {
                        rightDataEntities.add(productManageByTypeEntities.get(i).getGoodsList().get(j));
                        if (productManageByTypeEntities.get(i).getGoodsList().get(j).isIsRecommend()) {
                            recomDataEntities.add(productManageByTypeEntities.get(i).getGoodsList().get(j));
                        }
                    }
                }
            }
            // With no recommended good the strip is hidden, but its adapter keeps any earlier
            // list.
            if (recomDataEntities.size() > 0) {
                shopRecommendProductAdapter.setList(recomDataEntities);
                llRecommendProduct.setVisibility(View.VISIBLE);
            } else {
                llRecommendProduct.setVisibility(View.GONE);
            }
            productTitleAdapter.setList(productManageByTypeEntities);
            // When every type has no goods, the right list is not replaced.
            if (rightDataEntities.size() > 0) {
                foodAdapter.setList(rightDataEntities);
            }
            // The host is told only after the recommend, title and goods adapters hold the new
            // data.
            onLoadDataSuccess.LoadDataSuccess(productManageByTypeEntities);
        }
    }

    @Override
    public void shopCommentList(ShopCommentEntity shopCommentEntity) {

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

    private void initMerchantRecommend() {
        // The host activity is cast to ShopActivity, so any other host throws ClassCastException;
        // the horizontal linear layout makes a single scrolling row.
        shopRecommendProductAdapter = new ShopRecommendProductAdapter(new ArrayList<>(), (ShopActivity) getActivity());
        rvRecommendProduct.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvRecommendProduct.setAdapter(shopRecommendProductAdapter);
        ((SimpleItemAnimator) rvRecommendProduct.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    private void initLeft() {
        rvLeftList.setLayoutManager(new LinearLayoutManager(getActivity()));
        productTitleAdapter = new ProductTitleAdapter(new ArrayList<>());
        // A blank 50 dp footer pads the end of the type list.
        View footer = new View(getActivity());
        footer.setMinimumHeight(XfxPhoneUtils.dip2px(getActivity(), 50));
        productTitleAdapter.addFooterView(footer);
        rvLeftList.setAdapter(productTitleAdapter);
        ((DefaultItemAnimator) rvLeftList.getItemAnimator()).setSupportsChangeAnimations(false);

        productTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while the left list is still scrolling. Otherwise the tapped
                // type is highlighted and the right list is searched from the top for the first
                // good whose type name equals the tapped view's tag. If no good has that type,
                // nothing scrolls.
                if (rvLeftList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    productTitleAdapter.fromClick = true;
                    //选中的高亮显示
                    productTitleAdapter.setChecked(position);
                    switch (view.getId()) {
                        case R.id.item_main:
                            // The item view's tag must carry the type name compared with
                            // getTypeName.
                            String type = view.getTag().toString();
                            for (int i = 0; i < foodAdapter.getData().size(); i++) {
                                if (((ProductManageByTypeEntity.GoodsListBean) foodAdapter.getData().get(i)).getTypeName().equals(type)) {
                                    index = i;
                                    moveToPosition(index);
                                    break;
                                }
                            }
                            break;
                    }
                }
            }
        });
        // The right list's layout manager is created here, not in initRight, so initLeft must run
        // before moveToPosition or the scroll listener use it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvGoodsList.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rvGoodsList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initRight() {
        // FoodAdapter receives the shop id, so initViews must read the arguments before this call.
        foodAdapter = new FoodAdapter(new ArrayList<>(), (ShopActivity) getActivity(), id);
        // A blank 50 dp footer pads the end of the goods list.
        View footer = new View(getActivity());
        footer.setMinimumHeight(XfxPhoneUtils.dip2px(getActivity(), 50));
        foodAdapter.addFooterView(footer);
        rvGoodsList.setAdapter(foodAdapter);
        // The header starts empty and is filled by the scroll listener.
        tvStickyHeaderView.setText("");
        // Any touch clears the fromClick flag set by a type tap, and returning false leaves the
        // event to the list's own scrolling.
        rvGoodsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                productTitleAdapter.fromClick = false;
                return false;
            }
        });
        rvGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After a jump to a target below the screen, scrollToPosition only brings the
                // target into view. This first callback finds its child by the offset from the
                // first visible position and smooth-scrolls by that child's top. Example: index 12
                // with first visible 9 gives n = 3, and the list scrolls by child 3's top. move is
                // cleared first, so this runs once.
                if (move) {
                    move = false;
                    int n = index - linearLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        recyclerView.smoothScrollBy(0, recyclerView.getChildAt(n).getTop());
                    }
                } else {
                    // The row under the header's horizontal middle, 5 px from the top, supplies
                    // the type name through its content description, which sets both the header
                    // text and the left list's selected type.
                    View topView = recyclerView.findChildViewUnder(stickView.getMeasuredWidth() / 2, 5);
                    if (topView != null && topView.getContentDescription() != null) {
                        tvStickyHeaderView.setText(String.valueOf(topView.getContentDescription()));
                        productTitleAdapter.setType(String.valueOf(topView.getContentDescription()));
                    }
                    // The row just below the header's bottom edge sets the header offset, and its
                    // tag must be an Integer for the cast. With tag 2 and a positive top, the
                    // header shifts by top minus header height: a row at top 30 under a 40 px
                    // header moves it up 10 px. Otherwise, and with tag 3, the header goes back to
                    // 0.
                    View view = recyclerView.findChildViewUnder(stickView.getMeasuredWidth() / 2, stickView.getMeasuredHeight() + 1);
                    if (view != null && view.getTag() != null) {
                        int tag = (int) view.getTag();
                        int dealtY = view.getTop() - stickView.getMeasuredHeight();
                        if (tag == 2) {
                            if (view.getTop() > 0) {
                                stickView.setTranslationY(dealtY);
                            } else {
                                stickView.setTranslationY(0);
                            }
                        } else if (tag == 3) {

                            stickView.setTranslationY(0);
                        }
                    }
                }
            }
        });
        // A tapped good is passed on only when a GoodItemDetailListener is set, with its position
        // in foodAdapter's data.
        foodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductManageByTypeEntity.GoodsListBean goodsListBean = (ProductManageByTypeEntity.GoodsListBean) foodAdapter.getData().get(position);
                if (goodItemDetailListener != null) {
                    goodItemDetailListener.goodItemDetail(position, goodsListBean);
                }
            }
        });
        // The recommend strip reports through the same listener, but its position counts within
        // the recommend list, not the right list.
        shopRecommendProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductManageByTypeEntity.GoodsListBean goodsListBean = (ProductManageByTypeEntity.GoodsListBean) shopRecommendProductAdapter.getData().get(position);
                if (goodItemDetailListener != null) {
                    goodItemDetailListener.goodItemDetail(position, goodsListBean);
                }
            }
        });
    }

    public interface GoodItemDetailListener {
        void goodItemDetail(int position, ProductManageByTypeEntity.GoodsListBean goodsListBean);
    }

    /**
     * Package-visible and null until setOnGoodItemDetailListener is called; taps on goods are
     * dropped while it is null.
     */
    GoodItemDetailListener goodItemDetailListener;

    public void setOnGoodItemDetailListener(GoodItemDetailListener goodItemDetailListener) {
        this.goodItemDetailListener = goodItemDetailListener;
    }


    /**
     * Chooses by where n lies against the visible rows. At or above the first visible row,
     * scrollToPosition is enough. Within the visible range the row is laid out, so the list
     * scrolls by that child's top to bring it to the top: n 7 with first 5 uses child 2.
     */
    private void moveToPosition(int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        XfxLog.d("MenuFragment", "firstItem==" + firstItem);
        XfxLog.d("MenuFragment", "lastItem==" + lastItem);
        if (n <= firstItem) {
            rvGoodsList.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = rvGoodsList.getChildAt(Math.abs(n - firstItem)).getTop();
            rvGoodsList.scrollBy(0, top);
            XfxLog.d("MenuFragment", "top==" + top);
        } else {
            // Beyond the last visible row, scrollToPosition stops with the row at the bottom edge,
            // so move is set for the scroll listener to pull it up.
            rvGoodsList.scrollToPosition(n);
            move = true;
            XfxLog.d("MenuFragment", "2n==" + n);
        }
    }
}
