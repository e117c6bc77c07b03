/*
 * Runs a product search inside one shop, with an in-page shopping cart and a product-detail bottom
 * sheet. refresh() sends the search text and pageIndex to SearchPresenter, and searchData() turns
 * each result into a GoodsListBean row, then either replaces or extends the list. Cart buttons
 * from XfxHandleGoods send add or edit requests through ShoppingCarPresenter. A successful edit
 * reloads the cart via getCarData(), and shoppingList() rebuilds shoppingCartAdapter, after which
 * handData() recomputes totals and copies cart counts onto the search rows. popShowDetail() fills
 * the detail sheet and builds a flat spec and attribute chip list, and chip selections rewrite the
 * shown bean's spec id and attribute ids. shopDetailEntity, read from the launching intent, feeds
 * every search and cart request, and isRefresh records cart changes so that leaving the screen
 * reports them to the caller.
 */
package com.edu.xfx.member.ui.merchant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AttributeAdapter;
import com.edu.xfx.member.adapter.SearchShopProductPageAdapter;
import com.edu.xfx.member.adapter.ShoppingCartAdapter;
import com.edu.xfx.member.api.presenter.SearchPresenter;
import com.edu.xfx.member.api.presenter.ShoppingCarPresenter;
import com.edu.xfx.member.api.views.SearchView;
import com.edu.xfx.member.api.views.ShoppingCarView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AttrListEntity;
import com.edu.xfx.member.entity.DefaultSpecBean;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.HomeRecommendProductPageEntity;
import com.edu.xfx.member.entity.OrderPreMapEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.entity.ShoppingCarAddEntity;
import com.edu.xfx.member.entity.ShoppingCarEntity;
import com.edu.xfx.member.ui.order.OrderCommitActivity;
import com.edu.xfx.member.utils.XfxBitmapUtils;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxEditText;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.xfxmerchant.XfxHandleGoods;
import com.edu.xfx.member.views.xfxmerchant.XfxJoinGoodsView;
import com.edu.xfx.member.views.xfxmerchant.XfxShoppingCart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.toast.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Serves as the click listener for XfxHandleGoods and as the view for both presenters, so results
 * come back through searchData(), shoppingList(), shoppingCarAddEdit() and shoppingCarDel().
 */
public class SearchGoodsActivity extends BaseActivity implements XfxHandleGoods.OnHandGoodClickListener, SearchView, ShoppingCarView {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page number sent by refresh(). Pull-to-refresh and the keyboard search action
     * reset it to 1, and load-more increments it. searchData() replaces the list when it is 1 and
     * appends otherwise.
     */
    private int pageIndex = 1;
    private SearchShopProductPageAdapter searchShopProductPageAdapter;

    /**
     * Placeholder that the search adapter shows when the result list is empty. It is inflated once
     * in initViews() and set again on every empty first page.
     */
    private View emptyView;

    @BindView(R.id.et_search)
    XfxEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    private SearchPresenter searchPresenter;
    /**
     * Last text read from etSearch by refresh(), sent as the "name" request parameter.
     */
    private String keyWords;
    private ShoppingCarPresenter shoppingCarPresenter;
    /**
     * Static, so one adapter reference is shared by every instance of this activity.
     * initShoppingCart() replaces it whenever the screen is built, and shoppingList() recreates it
     * if it is null.
     */
    public static ShoppingCartAdapter shoppingCartAdapter;
    @BindView(R.id.rv_shopping_cart)
    RecyclerView rvShoppingCart;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.shopping_cart_view)
    XfxShoppingCart shoppingCartView;
    /**
     * Both behaviors are taken from the same llShoppingCartRoot sheet, so a state change through
     * either one moves that single sheet. The visibility of llShopCar and llGoodDetail decides
     * whether the sheet shows the cart or the product detail.
     */
    public BottomSheetBehavior shopCarBehavior;
    public BottomSheetBehavior goodDetailBehavior;
    @BindView(R.id.tv_express_free)
    TextView tvExpressFree;
    @BindView(R.id.merchant_goods_bottom)
    CoordinatorLayout merchantGoodsBottom;
    @BindView(R.id.view_shop_cart_bg)
    View viewShopCartBg;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.img_good_detail)
    ImageView imgGoodDetail;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_old_price)
    TextView tvGoodOldPrice;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_total_sales)
    TextView tvGoodTotalSales;
    @BindView(R.id.tv_good_remark)
    TextView tvGoodRemark;
    @BindView(R.id.tv_select_spec)
    TextView tvSelectSpec;
    @BindView(R.id.rv_good_spec)
    RecyclerView rvGoodSpec;
    private AttributeAdapter attributeAdapter;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.ll_shopping_cart_root)
    LinearLayout llShoppingCartRoot;
    @BindView(R.id.handle_goods)
    XfxHandleGoods handleGoods;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_good_mouth_sales)
    TextView tvGoodMouthSales;
    /**
     * Product currently shown in the detail sheet, set by popShowDetail(). The chip click handler
     * and the share button read and modify it, so both depend on popShowDetail() having run first.
     */
    private ProductManageByTypeEntity.GoodsListBean mGoodsListBean;
    /**
     * WeChat API handle created by regToWx(). Only the share button uses it.
     */
    private IWXAPI api;
    @BindView(R.id.tv_product_tag)
    SuperTextView tvProductTag;
    @BindView(R.id.tv_discount)
    SuperTextView tvDiscount;
    @BindView(R.id.tv_single)
    SuperTextView tvSingle;
    /**
     * Set to true after a cart add, edit or delete succeeds, and never reset. When it is true,
     * leaving the screen returns RESULT_OK with type 1 so the caller can reload its own cart view.
     */
    private boolean isRefresh = false;

    /**
     * Shop passed in by the caller. Search, cart and fee code dereference it without a null check,
     * except handData().
     */
    private ShopDetailEntity shopDetailEntity;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initViews() {
        // Registers with WeChat first so the api field exists before any share tap.
        regToWx();
        setStatusBar(getResources().getColor(R.color.white));
        // The "shopDetailEntity" extra must be present. initShoppingCart() two lines below, and
        // every later request, read from it.
        shopDetailEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shopDetailEntity");
        // Inflated against rv's parent so it gets layout params, but not attached, because the
        // adapter adds the view itself when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        // Must follow the intent read above, because it writes the shop's express fee, start price
        // and open state into the cart views.
        initShoppingCart();

        searchShopProductPageAdapter = new SearchShopProductPageAdapter(new ArrayList<>(), this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(searchShopProductPageAdapter);
        searchShopProductPageAdapter.setEmptyView(emptyView);
        searchShopProductPageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Opens the detail sheet for the tapped row's bean. Because popShowDetail() keeps
                // that same instance, later chip selections change the row's own object.
                ProductManageByTypeEntity.GoodsListBean goodsListBean = (ProductManageByTypeEntity.GoodsListBean) searchShopProductPageAdapter.getData().get(position);
                popShowDetail(goodsListBean);
            }
        });

        searchShopProductPageAdapter.setSpecOnClickListener(new SearchShopProductPageAdapter.SpecOnClickListener() {
            @Override
            public void specItemClick(int position, ProductManageByTypeEntity.GoodsListBean goodsListBean) {
                popShowDetail(goodsListBean);
            }
        });
        // Load-more fetches the next page using whatever text is in the search box. Refresh
        // returns to page 1 and clears the no-more-data flag that searchData() sets when a page
        // comes back short.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        // Only the IME search action is handled, and it is consumed by returning true. Other
        // actions return false so the editor's default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId){
                case EditorInfo.IME_ACTION_SEARCH:
                    pageIndex = 1;
                    refresh();
                    return true;
                default:
                    break;
            }
            return false;
        });
        // Chips wrap across lines through FlowLayoutManager, with a 10 dp gap converted to pixels
        // for the current screen density.
        attributeAdapter = new AttributeAdapter(new ArrayList<>());
        rvGoodSpec.setLayoutManager(new FlowLayoutManager());
        rvGoodSpec.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils. dip2px(this, 10)));
        rvGoodSpec.setAdapter(attributeAdapter);
        attributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The list mixes group headers with spec items and attribute items, and each group
                // is identified by objectId, with "-1" marking the spec group.
                AttrListEntity.AttrItemListBean attrItemListBean = (AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(position);
                String id = attrItemListBean.getId();
                String objectId = attrItemListBean.getObjectId();

                // Makes the choice single-select within the tapped item's group: every item with
                // the same objectId is deselected except the one whose id matches. If the tapped
                // item's objectId is empty, this pass changes nothing.
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if(XfxPhoneUtils.checkIsNotNull(objectId) && objectId.equals(attributeAdapter.getData().get(i).getObjectId())){
                        if(id.equals(attributeAdapter.getData().get(i).getId())){
                            attributeAdapter.getData().get(i).setSelect(true);
                        }else {
                            attributeAdapter.getData().get(i).setSelect(false);
                        }
                    }
                }
                // Rebuilds the summary from every selected item in list order, joined by commas.
                // For example, a selected spec "Large" plus an attribute "Hot" gives "Large,Hot".
                String selectStr = "";
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if(attributeAdapter.getData().get(i).isSelect()){
                        selectStr = selectStr + ((XfxPhoneUtils.checkIsNotNull(selectStr)) ? "," : "") + attributeAdapter.getData().get(i).getName();
                        // A selected spec sets the shown price. A nonzero discount counts in
                        // tenths, so a goodPrice of 25.0 with discount 8 shows 25.0 * 8 / 10 =
                        // 20.00, and 25.00 is struck through as the old price.
                        if(attributeAdapter.getData().get(i).getObjectId().equals("-1")){
                            double price = 0, priceOld = 0;
                                if (mGoodsListBean.getDiscount() != 0) {
                                    price = attributeAdapter.getData().get(i).getGoodPrice() * mGoodsListBean.getDiscount() / 10;
                                    priceOld = attributeAdapter.getData().get(i).getGoodPrice();
                                } else {
                                    price = attributeAdapter.getData().get(i).getGoodPrice();
                                    priceOld = attributeAdapter.getData().get(i).getGoodPrice();
                                }
                                tvGoodPrice.setText("¥" + String.format("%.2f", price));
                                // The old price is only rewritten when there is a discount.
                                // Without one it keeps the hidden state popShowDetail() gave it.
                                if (mGoodsListBean.getDiscount() != 0) {
                                    tvGoodOldPrice.setText("¥" + String.format("%.2f", priceOld));
                                    //设置中划线并加清晰
                                    tvGoodOldPrice.setVisibility(View.VISIBLE);
                                    tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                }
                        }
                    }
                }
                tvSelectSpec.setText("已选: " + selectStr);
                // Writes the current choice back into the bean. The selected spec's id replaces
                // the default spec id, and the selected attribute ids are joined with commas, for
                // example "a1,b3", or left empty when the product has no attribute groups.
                String itemIds = "";
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if(attributeAdapter.getData().get(i).isSelect()){
                        if(attributeAdapter.getData().get(i).getObjectId().equals("-1")){
                            mGoodsListBean.getDefaultSpec().setId(attributeAdapter.getData().get(i).getId());
                        }else {
                            itemIds = itemIds + ((XfxPhoneUtils.checkIsNotNull(itemIds)) ? "," : "") + attributeAdapter.getData().get(i).getId();
                        }
                    }
                }
                // onJoinGoodsClick() and the cart matching in onMinusGoodsClick() both read these
                // attribute ids, so they identify which cart line the buttons act on.
                mGoodsListBean.setGoodsAttrItemIds(itemIds);

                // Passes the updated bean back so that XfxHandleGoods' add and minus callbacks
                // carry the chosen spec and attributes.
                handleGoods.setGoodsListBean(mGoodsListBean);

                // A full redraw is needed because one tap can change the selected state of several
                // chips in a group.
                attributeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // refresh() and getCarData() use these presenters, so they must exist before any search or
        // cart request.
        searchPresenter = new SearchPresenter(this, this);
        shoppingCarPresenter = new ShoppingCarPresenter(this, this);
        // Loads the server-side cart at start so that the totals and the per-row counts match it.
        getCarData();
    }

    private void getCarData() {
        // Fetches the cart only when a login token exists. Otherwise no request is made and the
        // cart views stay as they are. The result arrives in shoppingList().
        if (XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
            map.put("shopId", shopDetailEntity.getId());
            shoppingCarPresenter.getShoppingCarListApi(this, map);
        }
    }

    private void initShoppingCart() {
        shoppingCartView.setType(1);
        // Both fields get the same behavior object. See the field comment.
        shopCarBehavior = BottomSheetBehavior.from(llShoppingCartRoot);
        goodDetailBehavior = BottomSheetBehavior.from(llShoppingCartRoot);
        //初始化购物车头部视图
        shoppingCartView.setBehavior(shopCarBehavior, goodDetailBehavior, viewShopCartBg, llShopCar, llGoodDetail);
        rvShoppingCart.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) rvShoppingCart.getItemAnimator()).setSupportsChangeAnimations(false);
        // Replaces the static adapter with a fresh empty one for this screen.
        shoppingCartAdapter = new ShoppingCartAdapter(new ArrayList<>(), this, 1);

        rvShoppingCart.setAdapter(shoppingCartAdapter);

        // Starts with the shop's base express fee. handData() may replace it with the fee of a
        // price tier once the cart has items.
        tvExpressFree.setText("另需配送费" + shopDetailEntity.getExpressFee() + "元");
        shoppingCartView.setStartPrice(shopDetailEntity.getStartPrice());
        shoppingCartView.setOpen(shopDetailEntity.isOpen());
        shoppingCartView.setWorking(shopDetailEntity.isWorking());

    }

    @Override
    public void onJoinGoodsClick(View view, ProductManageByTypeEntity.GoodsListBean goodsListBean, int position, int parentPos) {
        // Runs the fly-to-cart animation 150 ms later on a Handler bound to the current thread's
        // looper. The add request below is sent immediately, without waiting for it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                XfxJoinGoodsView.joinShoppingAnimal(view, shoppingCartView.shopCartLocation, SearchGoodsActivity.this, rootView);

            }
        }, 150);

        // Sends one entry with the shop id, the chosen spec id, the attribute ids and the bean's
        // current selectCount. Success triggers shoppingCarAddEdit(), which reloads the cart.
        List<ShoppingCarAddEntity> listAdd = new ArrayList<>();
        ShoppingCarAddEntity shoppingCarAddEntity = new ShoppingCarAddEntity();
        shoppingCarAddEntity.setShopId(shopDetailEntity.getId());
        shoppingCarAddEntity.setGoodsSpecId(goodsListBean.getDefaultSpec().getId());
        shoppingCarAddEntity.setGoodsAttrItemIds(goodsListBean.getGoodsAttrItemIds());
        shoppingCarAddEntity.setCount(goodsListBean.getSelectCount());
        listAdd.add(shoppingCarAddEntity);
        shoppingCarPresenter.getShoppingCarAddEditApi(this, listAdd);
    }

    @Override
    public void onMinusGoodsClick(ProductManageByTypeEntity.GoodsListBean goodsListBean, int position, int parentPos) {
        List<ShoppingCarAddEntity> listAdd = new ArrayList<>();
        ShoppingCarAddEntity shoppingCarAddEntity = new ShoppingCarAddEntity();

        ProductManageByTypeEntity.GoodsListBean goodsListBean1 = null;
        // Finds the cart line for this product. Lines that have attribute ids must match both the
        // attribute-id string and the spec id, while lines without them match on spec id alone.
        // The first match is used.
        if (shoppingCartAdapter != null && shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
            for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                if (checkIsNotNull(shoppingCartAdapter.getData().get(i).getGoodsAttrItemIds())) {
                    if (shoppingCartAdapter.getData().get(i).getGoodsAttrItemIds().equals(goodsListBean.getGoodsAttrItemIds()) && shoppingCartAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId())) {
                        goodsListBean1 = shoppingCartAdapter.getData().get(i);
                        break;
                    }
                } else {
                    if (shoppingCartAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId())) {
                        goodsListBean1 = shoppingCartAdapter.getData().get(i);
                        break;
                    }
                }
            }
        }
        if (goodsListBean1 != null) {
            shoppingCarAddEntity.setShopId(shopDetailEntity.getId());
            shoppingCarAddEntity.setId(goodsListBean1.getId());

            // For an attribute line, if the cart line holds 1 the bean's count is sent, otherwise
            // the cart line's count is sent. For example, with the cart line at 1 and the bean now
            // at 0, 0 is sent and the row is cleared.
            if (checkIsNotNull(goodsListBean.getGoodsAttrItemIds())) {
                int i;
                if (goodsListBean1.getSelectCount() == 1) {
                    i = goodsListBean.getSelectCount();
                } else {
                    i = goodsListBean1.getSelectCount();
                }
                shoppingCarAddEntity.setCount(i);
                shoppingCarAddEntity.setGoodsAttrItemIds(goodsListBean.getGoodsAttrItemIds());
                // A zero count has to reset the search row here, because handData() only copies
                // counts for goods that are still in the cart, so a removed line would leave a
                // stale count on the row.
                if (i == 0) {
                    subCountItemNotify(goodsListBean);
                }
            } else {
                // A line without attributes always sends the bean's count, and clears the row when
                // that count is 0.
                shoppingCarAddEntity.setCount(goodsListBean.getSelectCount());
                if (goodsListBean.getSelectCount() == 0) {
                    subCountItemNotify(goodsListBean);
                }
            }
            shoppingCarAddEntity.setGoodsSpecId(goodsListBean1.getDefaultSpec().getId());
        }

        listAdd.add(shoppingCarAddEntity);
        shoppingCarPresenter.getShoppingCarAddEditApi(this, listAdd);
    }

    @Override
    public void onMinusByCar() {
        // Switches the shared sheet to its cart content and expands it, so the user can pick which
        // line to decrease.
        llGoodDetail.setVisibility(View.GONE);
        llShopCar.setVisibility(View.VISIBLE);
        shopCarBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onSpecClick(ProductManageByTypeEntity.GoodsListBean goodsListBean, int position, int parentPos) {
        popShowDetail(goodsListBean);
    }

    private void popShowDetail(ProductManageByTypeEntity.GoodsListBean goodsListBean) {
        // Keeps this bean as the one that chip taps and the share button act on, then switches the
        // sheet to its detail content and expands it.
        mGoodsListBean = goodsListBean;
        llGoodDetail.setVisibility(View.VISIBLE);
        llShopCar.setVisibility(View.GONE);
        goodDetailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        XfxImageLoader.getInstance().displayRoundImage(this, mGoodsListBean.getImg().getFileUrl(), imgGoodDetail, R.mipmap.default_img_plachode, 20);
        // The tag is shown only when both its text and its color are non-empty. The color string
        // must be one that Color.parseColor accepts.
        if (goodsListBean.getTag() != null && XfxPhoneUtils.checkIsNotNull(goodsListBean.getTag().getContent()) && XfxPhoneUtils.checkIsNotNull(goodsListBean.getTag().getColor())) {
            tvProductTag.setVisibility(View.VISIBLE);
            tvProductTag.setText(goodsListBean.getTag().getContent());
            tvProductTag.setSolid(Color.parseColor(goodsListBean.getTag().getColor()));
        } else {
            tvProductTag.setVisibility(View.GONE);
        }

        tvGoodTitle.setText(mGoodsListBean.getName());
        tvGoodMouthSales.setText("月销: " + mGoodsListBean.getMonthSale());
        tvGoodTotalSales.setText("总销: " + mGoodsListBean.getTotalSale());
        if (mGoodsListBean.getDiscount() != 0) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("打" + mGoodsListBean.getDiscount() + "折");
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
        if (mGoodsListBean.isSingle()) {
            tvSingle.setVisibility(View.VISIBLE);
        } else {
            tvSingle.setVisibility(View.GONE);
        }

        if (XfxPhoneUtils.checkIsNotNull(mGoodsListBean.getRemarks())) {
            tvGoodRemark.setText(goodsListBean.getRemarks());
            tvGoodRemark.setVisibility(View.VISIBLE);
        } else {
            tvGoodRemark.setVisibility(View.GONE);
        }
        // Applies the same tenths discount to the default spec price. For example, 30.0 with
        // discount 9 shows 27.00, with 30.00 struck through.
        if (mGoodsListBean.getDiscount() != 0) {
            tvGoodPrice.setText("¥" + String.format("%.2f", mGoodsListBean.getDefaultSpec().getGoodsPrice() * mGoodsListBean.getDiscount() / 10));
            tvGoodOldPrice.setText("¥" + String.format("%.2f", goodsListBean.getDefaultSpec().getGoodsPrice()));
            //设置中划线并加清晰
            tvGoodOldPrice.setVisibility(View.VISIBLE);
            tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvGoodOldPrice.setVisibility(View.GONE);
            tvGoodPrice.setText("¥" + String.format("%.2f", goodsListBean.getDefaultSpec().getGoodsPrice()));
        }

        // Empties the chips and redraws right away, so old chips disappear even when the product
        // has no specs or attributes and setList() below is skipped.
        attributeAdapter.getData().clear();
        attributeAdapter.notifyDataSetChanged();

        List<AttrListEntity.AttrItemListBean> goodAttrList = new ArrayList<>();
        String itemsNames = "";
        //规格
        if (goodsListBean.getSpecList() != null && goodsListBean.getSpecList().size() > 0) {
            // Adds a header for the spec group, then one item per spec with objectId "-1",
            // carrying its goodsPrice and boxPrice. The first spec starts out selected.
            goodAttrList.add(new AttrListEntity.AttrItemListBean(true, "规格"));
            for (int i = 0; i < goodsListBean.getSpecList().size(); i++) {
                String name = goodsListBean.getSpecList().get(i).getName();
                String id = goodsListBean.getSpecList().get(i).getId();
                double goodsPrice = goodsListBean.getSpecList().get(i).getGoodsPrice();
                double boxPrice = goodsListBean.getSpecList().get(i).getBoxPrice();

                AttrListEntity.AttrItemListBean attrItemListBean = new AttrListEntity.AttrItemListBean("-1", id, name, goodsPrice, boxPrice);
                if (i == 0) {
                    attrItemListBean.setSelect(true);
                    itemsNames = itemsNames + (XfxPhoneUtils.checkIsNotNull(itemsNames) ? "," : "") + name;
                }
                goodAttrList.add(attrItemListBean);
            }
        }
        //属性
        if (goodsListBean.getAttrList() != null && goodsListBean.getAttrList().size() > 0) {
            // Adds one header per attribute group, followed by its items, which carry the group id
            // as objectId and zero prices. The first item of each group starts out selected, so
            // the summary might read "Large,Hot,Less sugar".
            List<AttrListEntity> attrList = goodsListBean.getAttrList();
            if (attrList != null && attrList.size() > 0) {
                for (int i = 0; i < attrList.size(); i++) {
                    goodAttrList.add(new AttrListEntity.AttrItemListBean(true, attrList.get(i).getName()));
                    for (int j = 0; j < attrList.get(i).getAttrItemList().size(); j++) {
                        String name = attrList.get(i).getAttrItemList().get(j).getName();
                        String id = attrList.get(i).getAttrItemList().get(j).getId();
                        AttrListEntity.AttrItemListBean attrItemListBean = new AttrListEntity.AttrItemListBean(attrList.get(i).getId(), id, name, 0, 0);
                        if (j == 0) {
                            attrItemListBean.setSelect(true);
                            itemsNames = itemsNames + (XfxPhoneUtils.checkIsNotNull(itemsNames) ? "," : "") + name;
                        }
                        goodAttrList.add(attrItemListBean);
                    }
                }
            }
        }

        // When there are chips, the default selection is written into the bean the same way the
        // chip click handler does, before XfxHandleGoods is set up with setData2. Products without
        // chips use setData instead.
        if (goodAttrList.size() > 0) {
            tvSelectSpec.setText("已选: " + itemsNames);
            tvSelectSpec.setVisibility(View.VISIBLE);
            attributeAdapter.setList(goodAttrList);
            String itemIds = "";
            for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                if (attributeAdapter.getData().get(i).isSelect()) {
                    if (attributeAdapter.getData().get(i).getObjectId().equals("-1")) {
                        mGoodsListBean.getDefaultSpec().setId(attributeAdapter.getData().get(i).getId());
                    } else {
                        itemIds = itemIds + ((XfxPhoneUtils.checkIsNotNull(itemIds)) ? "," : "") + attributeAdapter.getData().get(i).getId();
                    }
                }
            }

            mGoodsListBean.setGoodsAttrItemIds(itemIds);
            handleGoods.setData2(this, mGoodsListBean, 2, 4, 1);


        } else {
            tvSelectSpec.setVisibility(View.GONE);
            handleGoods.setData(this, mGoodsListBean, 1, 1, 1);
        }

    }

    @Override
    public void shoppingCarAddEdit() {
        // A cart add or edit succeeded. The flag is set for the caller, and the cart is reloaded
        // so that counts and totals come from the server.
        isRefresh = true;
        getCarData();

    }

    @Override
    public void shoppingList(List<ShoppingCarEntity> shoppingCarEntityList) {
        // Flattens every cart group's lines into GoodsListBeans. The bean id is the cart line id,
        // goodId is the product id, selectCount is the line count, and the spec is copied into a
        // new DefaultSpecBean. Lines without goods are skipped. A null or empty result clears the
        // cart views instead.
        if (shoppingCarEntityList != null && shoppingCarEntityList.size() > 0) {
            List<ProductManageByTypeEntity.GoodsListBean> dataBeanList = new ArrayList<>();
            for (int i = 0; i < shoppingCarEntityList.size(); i++) {
                for (int j = 0; j < shoppingCarEntityList.get(i).getShoppingCartList().size(); j++) {
                    ProductManageByTypeEntity.GoodsListBean goodsListBean = new ProductManageByTypeEntity.GoodsListBean();
                    FileListEntity fileListEntity = new FileListEntity();
                    DefaultSpecBean defaultSpecBean = new DefaultSpecBean();
                    if (shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods() != null) {
                        defaultSpecBean.setName(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getName());
                        defaultSpecBean.setGoodsPrice(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getGoodsPrice());
                        defaultSpecBean.setBoxPrice(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getBoxPrice());
                        defaultSpecBean.setId(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getId());

                        goodsListBean.setDefaultSpec(defaultSpecBean);
                        goodsListBean.setSelectCount(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getCount());
                        goodsListBean.setGoodId(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getId());
                        goodsListBean.setName(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getName());
                        fileListEntity.setFileUrl(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getImg().getFileUrl());
                        goodsListBean.setImg(fileListEntity);
                        goodsListBean.setDiscount(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getDiscount());
                        goodsListBean.setId(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getId());
                        goodsListBean.setGoodsAttrItemIds(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoodsAttrItemIds());
                        goodsListBean.setGoodsAttrItemNames(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoodsAttrItemNames());
                        dataBeanList.add(goodsListBean);
                    }


                }
            }

            // Recreates the adapter if the static reference has been cleared.
            if (shoppingCartAdapter == null) {
                shoppingCartAdapter = new ShoppingCartAdapter(new ArrayList<>(), this, 1);
                rvShoppingCart.setAdapter(shoppingCartAdapter);
            }
            shoppingCartAdapter.setList(dataBeanList);

            // Must come after setList(), because handData() reads the adapter's new lines.
            handData();

        } else {
            clearShoppingCart();
        }
    }

    @Override
    public void shoppingCarDel() {
        // Only records the change. The cart views were already cleared in the confirm handler
        // before the delete request was sent.
        isRefresh = true;

    }

    @Override
    public void searchData(HomeRecommendProductPageEntity homeRecommendProductPageEntity) {
        // Maps each result to a GoodsListBean whose id is the product id. handData() matches this
        // id against the cart lines' goodId.
        List<ProductManageByTypeEntity.GoodsListBean> dataBeanList = new ArrayList<>();
        ProductManageByTypeEntity.GoodsListBean item;
        if (homeRecommendProductPageEntity.getData() != null && homeRecommendProductPageEntity.getData().size() > 0) {
            for (int i = 0; i < homeRecommendProductPageEntity.getData().size(); i++) {
                item = new ProductManageByTypeEntity.GoodsListBean();
                item.setId(homeRecommendProductPageEntity.getData().get(i).getId());
                item.setName(homeRecommendProductPageEntity.getData().get(i).getName());
                item.setDefaultSpec(homeRecommendProductPageEntity.getData().get(i).getDefaultSpec());
                item.setDiscount(homeRecommendProductPageEntity.getData().get(i).getDiscount());
                item.setSingle(homeRecommendProductPageEntity.getData().get(i).isSingle());
                item.setImg(homeRecommendProductPageEntity.getData().get(i).getImg());
                item.setTag(homeRecommendProductPageEntity.getData().get(i).getTag());
                item.setMonthSale(homeRecommendProductPageEntity.getData().get(i).getMonthSale());
                item.setTotalSale(homeRecommendProductPageEntity.getData().get(i).getTotalSale());
                item.setRemarks(homeRecommendProductPageEntity.getData().get(i).getRemarks());
                item.setAttrList(homeRecommendProductPageEntity.getData().get(i).getAttrList());
                item.setSpecList(homeRecommendProductPageEntity.getData().get(i).getSpecList());
                dataBeanList.add(item);
            }
        }
        // Page 1 replaces the list. An empty page 1 shows the empty view with an empty list, and
        // later pages are appended. Cart counts are applied through handData() only after a
        // non-empty first page.
        if (pageIndex == 1) {
            if (dataBeanList.size() > 0) {
                searchShopProductPageAdapter.setList(dataBeanList);
                handData();
            } else {
                searchShopProductPageAdapter.setEmptyView(emptyView);
                searchShopProductPageAdapter.setList(new ArrayList<>());
            }
        } else {
            searchShopProductPageAdapter.addData(dataBeanList);
        }
        // Any page with fewer than 10 items disables load-more. Pull-to-refresh clears the flag
        // again.
        if (dataBeanList.size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_commit, R.id.img_good_close, R.id.tv_good_share, R.id.tv_clean_car, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean_car:
                //弹窗清空
                XfxPopCommonDialog popCommonDialog = new XfxPopCommonDialog(this, "确定清空购物车吗?", "取消", "确定");
                // On confirm, the local cart and row counts are cleared first, then the delete
                // request for this shop is sent. Its success callback shoppingCarDel() sets
                // isRefresh.
                popCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        popCommonDialog.dismiss();
                        clearShoppingCart();
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("shopId", shopDetailEntity.getId());
                        shoppingCarPresenter.getShoppingCarDelApi(SearchGoodsActivity.this, map);
                    }

                    @Override
                    public void onCancelClicked() {
                        popCommonDialog.dismiss();
                    }
                });
                popCommonDialog.showPopupWindow();
                break;
            case R.id.tv_search:
                // Refetches with the current pageIndex, which this tap does not reset.
                refresh();
                break;
            case R.id.img_back:
                // Returns type 1 only if the cart changed while this screen was open.
                if(isRefresh){
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;

            case R.id.tv_commit:
                // An empty cart does nothing. Otherwise one order entry is built per cart line,
                // with its count and spec id.
                if (shoppingCartAdapter == null || shoppingCartAdapter.getData() == null || shoppingCartAdapter.getData().size() <= 0) {
                    return;
                }

                List<OrderPreMapEntity> orderPreMapEntityList = new ArrayList<>();
                for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                    OrderPreMapEntity orderPreMapEntity = new OrderPreMapEntity();
                    orderPreMapEntity.setCount(shoppingCartAdapter.getData().get(i).getSelectCount());
                    orderPreMapEntity.setGoodsSpecId(shoppingCartAdapter.getData().get(i).getDefaultSpec().getId());
                    String goodsAttrItemNames = "";
                    // The accumulator starts out empty, so no separator is ever added and the
                    // value is just this line's attribute names.
                    goodsAttrItemNames = goodsAttrItemNames + (XfxPhoneUtils.checkIsNotNull(goodsAttrItemNames) ? "," : "") + shoppingCartAdapter.getData().get(i).getGoodsAttrItemNames();
                    if (checkIsNotNull(goodsAttrItemNames)) {
                        orderPreMapEntity.setGoodsAttrItemName(goodsAttrItemNames);
                    }

                    orderPreMapEntityList.add(orderPreMapEntity);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderPreMapEntityList", (Serializable) orderPreMapEntityList);

                // Request code 256 is the one onActivityResult() checks to learn that the order
                // finished.
                gotoActivityForResult(OrderCommitActivity.class, bundle, 256);
                break;
            case R.id.img_good_close:
                // Hides the detail content and collapses the shared sheet.
                llGoodDetail.setVisibility(View.GONE);
                goodDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_good_share:
                // Loads the shown product's image as a bitmap, then shares a mini-program card.
                // Nothing is sent until the image loads, and a failed load only shows a toast. It
                // needs mGoodsListBean from popShowDetail().
                Glide.with(this)
                        .asBitmap()
                        .load(mGoodsListBean.getImg().getFileUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull  Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // The card carries a fallback web page, the release program type,
                                // the program id, and a page path whose query carries the shop id,
                                // the college id and the product id.
                                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                //适配不支持小程序的微信版本通过链接打开内容
                                miniProgramObj.webpageUrl = "https://www.shop.example/";
                                miniProgramObj.miniprogramType= WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;;
                                //大家公司的原始id
                                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                                //跳转的路径
                                miniProgramObj.path="/pages/subPackage/store/index/index?id="+shopDetailEntity.getId() +
                                        "&shareCollegeId=" + XfxUserHelper.getInstance().getCollegeId() +
                                        "&shareGoodsId=" + mGoodsListBean.getId();
                                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                //大家的标题
                                msg.title = mGoodsListBean.getName();
                                //大家的描述
                                msg.description = "[校蜂侠,送餐到寝]";
                                // The loaded image is resized through imageZoom, with the launcher
                                // icon used if no bitmap is given, then converted to bytes for the
                                // thumbnail.
                                Bitmap shareThumb = bitmap != null ? XfxBitmapUtils.imageZoom(bitmap) : BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                msg.thumbData = XfxPhoneUtils.bmpToByteArray(shareThumb);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                                req.message = msg;
                                // WXSceneSession sends the card to a chat conversation rather than
                                // to the timeline.
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                api.sendReq(req);
                            }
                            @Override
                            public  void  onLoadFailed(Drawable errorDrawable) {
                                super .onLoadFailed(errorDrawable);
                                ToastUtils.show("保存失败");
                            }
                        });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the order screen started with code 256 returns OK, this screen reports type 2 to
        // its own caller and closes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 256) {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    public void refresh() {
        // With empty text, a toast is shown and the loading dialog and both refresh spinners are
        // stopped here, because no request will reach closeLoading() to stop them.
        keyWords = etSearch.getText().toString();
        if (!checkIsNotNull(keyWords)) {
            ToastUtils.show("请输入搜索内容");
            dialogDismiss();
            if(smartRefresh != null){
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
            return;
        }
        // Hides the keyboard, then requests pageSize 30 of the current page, filtered by college,
        // search text and shop.
        XfxPhoneUtils.hideSoftKeyBoard(this, etSearch);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("pageSize", 30);
        map.put("pageIndex", pageIndex);
        map.put("name", keyWords);
        map.put("shopId", shopDetailEntity.getId());
        searchPresenter.getSearchGoodsApi(this, map);
    }

    @Override
    public void showLoading() {
        dialogLoading();

    }

    @Override
    public void closeLoading() {
        // Stops both spinners because the request might have come from either a pull-to-refresh or
        // a load-more.
        dialogDismiss();
        if(smartRefresh != null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gives the same result as img_back, then finishes and returns false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //监控/拦截回退键
            //执行回退方法
            if(isRefresh){
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                setResult(RESULT_OK, intent);
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void subCountItemNotify(ProductManageByTypeEntity.GoodsListBean goodsListBean) {
        // Resets the first search row whose default spec id matches and redraws only that row.
        // Matching is by spec id, not by product id.
        for (int i = 0; i < searchShopProductPageAdapter.getData().size(); i++) {
            if (goodsListBean.getDefaultSpec().getId().equals(searchShopProductPageAdapter.getData().get(i).getDefaultSpec().getId())) {
                searchShopProductPageAdapter.getData().get(i).setSelectCount(0);
                searchShopProductPageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void handData() {
        // Does nothing when the cart is empty. clearShoppingCart() resets the totals in that case.
        if (shoppingCartAdapter != null && shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
            int selectCount = 0;
            Double selectPrice = 0d;
            Double boxPrice = 0d;
            if (shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
                for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                    // For each line, adds its count, boxPrice times count, and goods price times
                    // count, with a nonzero discount taken in tenths. For example, 2 × 25.00 at
                    // discount 8 gives 40.00 in goods and, at a boxPrice of 1.0, 2.0 in packaging.
                    selectCount = selectCount + shoppingCartAdapter.getData().get(i).getSelectCount();
                    boxPrice = boxPrice + shoppingCartAdapter.getData().get(i).getDefaultSpec().getBoxPrice() * shoppingCartAdapter.getData().get(i).getSelectCount();
                    if (shoppingCartAdapter.getData().get(i).getDiscount() != 0) {
                        selectPrice = selectPrice + shoppingCartAdapter.getData().get(i).getDefaultSpec().getGoodsPrice() * shoppingCartAdapter.getData().get(i).getDiscount() / 10 * shoppingCartAdapter.getData().get(i).getSelectCount();
                    } else {
                        selectPrice = selectPrice + shoppingCartAdapter.getData().get(i).getDefaultSpec().getGoodsPrice() * shoppingCartAdapter.getData().get(i).getSelectCount();
                    }
                }
            }
            shoppingCartView.showNumber(selectCount);
            shoppingCartView.updatePrice(selectPrice);
            // Shows the raw Double, so a packaging total of 2.0 appears as "¥2.0" rather than
            // "¥2.00".
            tvPackagePrice.setText("¥" + boxPrice);

            if (shopDetailEntity != null && shopDetailEntity.getShopRelList() != null && shopDetailEntity.getShopRelList().size() > 0) {
                for (int i = 0; i < shopDetailEntity.getShopRelList().size(); i++) {
                    // Uses the fee of the first tier where min <= goods total < max. If no tier
                    // matches, the text set earlier is kept.
                    if (shopDetailEntity.getShopRelList().get(i).getMin() <= selectPrice && shopDetailEntity.getShopRelList().get(i).getMax() > selectPrice) {
                        tvExpressFree.setText("另需配送费" + shopDetailEntity.getShopRelList().get(i).getExpressFee() + "元");
                        break;
                    }
                }
            }

            if (searchShopProductPageAdapter.getData() != null && searchShopProductPageAdapter.getData().size() > 0) {
                for (int i = 0; i < searchShopProductPageAdapter.getData().size(); i++) {
                    if (shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
                        int itemCount = 0;
                        for (int j = 0; j < shoppingCartAdapter.getData().size(); j++) {
                            // Sums the counts of every cart line with the same product id, so two
                            // spec lines of 2 and 1 give the row a count of 3. Rows with no cart
                            // line keep whatever count they had.
                            if (shoppingCartAdapter.getData().get(j).getGoodId().equals(searchShopProductPageAdapter.getData().get(i).getId())) {
                                itemCount = itemCount + shoppingCartAdapter.getData().get(j).getSelectCount();
                                searchShopProductPageAdapter.getData().get(i).setSelectCount(itemCount);
                                searchShopProductPageAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    private void clearShoppingCart() {
        // Works only if the adapter exists. It zeroes the counts on the old cart beans, empties
        // the cart, zeroes every search row, resets the totals, and collapses the sheet if it is
        // expanded. The fee text is left as it is.
        if (shoppingCartAdapter != null) {
            List<ProductManageByTypeEntity.GoodsListBean> dataBeanList = shoppingCartAdapter.getData();
            for (int i = 0; i < dataBeanList.size(); i++) {
                dataBeanList.get(i).setSelectCount(0);
            }
            shoppingCartAdapter.setList(new ArrayList<>());
            for (int i = 0; i < searchShopProductPageAdapter.getData().size(); i++) {
                searchShopProductPageAdapter.getData().get(i).setSelectCount(0);
            }
            searchShopProductPageAdapter.notifyDataSetChanged();
            shoppingCartView.showNumber(0);
            shoppingCartView.updatePrice(0.00);
            tvPackagePrice.setText("¥" + "0.00");
            //隐藏购物车
            if (shopCarBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                shopCarBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    private void regToWx() {
        // Creates the API with signature checking on and registers the same app id. share calls
        // sendReq on this instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

}
