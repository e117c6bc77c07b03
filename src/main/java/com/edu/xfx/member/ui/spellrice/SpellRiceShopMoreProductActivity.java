/*
 * Shows one shop's group-order ("spell rice") products as a paged list and keeps a server-side
 * cart for them, with a bottom sheet that switches between a product-detail panel and the cart
 * panel. Opening the screen loads page 1 of products and deletes the shop's group cart on the
 * server. Adding or removing goods sends a cart add/edit request; its callback reloads the cart,
 * and shoppingList rebuilds the cart rows and calls handData to recompute totals and per-product
 * counts. mGoodsListBean is the shared "current product": every entry point sets it before
 * popShowDetail or a cart request reads it. Committing passes the cart rows to the order screen
 * and closes this screen when that order succeeds.
 */
package com.edu.xfx.member.ui.spellrice;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AttributeAdapter;
import com.edu.xfx.member.adapter.ShoppingCartAdapter;
import com.edu.xfx.member.adapter.SpellRiceShopMoreProductAdapter;
import com.edu.xfx.member.api.presenter.ShoppingCarPresenter;
import com.edu.xfx.member.api.presenter.SpellRiceGoodsPresenter;
import com.edu.xfx.member.api.views.ShoppingCarView;
import com.edu.xfx.member.api.views.SpellRiceGoodsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AttrListEntity;
import com.edu.xfx.member.entity.DefaultSpecBean;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.OrderPreMapEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ShoppingCarAddEntity;
import com.edu.xfx.member.entity.ShoppingCarEntity;
import com.edu.xfx.member.entity.SpecListEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;
import com.edu.xfx.member.ui.order.OrderCommitActivity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the view for both presenters: product pages arrive in spellRiceGoodsList, and cart
 * changes arrive in shoppingCarAddEdit and shoppingList. It also takes plus, minus and spec clicks
 * from the handleGoods control.
 */
public class SpellRiceShopMoreProductActivity extends BaseActivity implements XfxHandleGoods.OnHandGoodClickListener, SpellRiceGoodsView, ShoppingCarView {
    @BindView(R.id.tv_express_free)
    TextView tvExpressFree;
    @BindView(R.id.tv_fee_des)
    TextView tvFeeDes;
    @BindView(R.id.img_good_detail)
    ImageView imgGoodDetail;
    @BindView(R.id.tv_product_tag)
    SuperTextView tvProductTag;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_mouth_sales)
    TextView tvGoodMouthSales;
    @BindView(R.id.tv_good_total_sales)
    TextView tvGoodTotalSales;
    @BindView(R.id.tv_discount)
    SuperTextView tvDiscount;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_old_price)
    TextView tvGoodOldPrice;
    @BindView(R.id.handle_goods)
    XfxHandleGoods handleGoods;
    @BindView(R.id.tv_good_share)
    TextView tvGoodShare;
    @BindView(R.id.tv_good_remark)
    TextView tvGoodRemark;
    @BindView(R.id.tv_select_spec)
    TextView tvSelectSpec;
    @BindView(R.id.rel_good_top)
    RelativeLayout relGoodTop;
    @BindView(R.id.rv_good_spec)
    RecyclerView rvGoodSpec;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.merchant_goods_bottom)
    CoordinatorLayout merchantGoodsBottom;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.ll_shopping_cart_root)
    LinearLayout llShoppingCartRoot;
    @BindView(R.id.rv_shopping_cart)
    RecyclerView rvShoppingCart;
    @BindView(R.id.shopping_cart_view)
    XfxShoppingCart shoppingCartView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.tv_single)
    SuperTextView tvSingle;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    @BindView(R.id.view_shop_cart_bg)
    View viewShopCartBg;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Both behaviour fields are obtained from llShoppingCartRoot, so they refer to the same sheet.
     * Which panel it shows depends only on whether llShopCar or llGoodDetail is visible when it is
     * expanded.
     */
    public BottomSheetBehavior shopCarBehavior;
    public BottomSheetBehavior goodDetailBehavior;

    private View emptyView;
    private SpellRiceShopMoreProductAdapter spellRiceMoreGoodsAdapter;
    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;
    private ShoppingCarPresenter shoppingCarPresenter;
    /**
     * The product being viewed or changed. popShowDetail reads it instead of its argument, and the
     * spec click handler writes the chosen spec id and attribute ids into it, so callers must
     * assign it before those paths run.
     */
    private ProductManageByTypeEntity.GoodsListBean mGoodsListBean;
    /**
     * Static, so it outlives this activity instance; initShoppingCart creates a new adapter (type
     * 2) each time the screen is created.
     */
    public static ShoppingCartAdapter shoppingCartAdapter;
    private AttributeAdapter attributeAdapter;
    private String shopId;
    /**
     * 1-based page number sent to the product API. Load-more increments it before the request, and
     * refresh resets it to 1; spellRiceGoodsList uses 1 to decide between replacing the list and
     * appending to it.
     */
    private int pageIndex = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_spellrice_shop_more;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.red));
        // Every request made by this screen carries this shop id, so the caller must put it in the
        // intent extras.
        shopId = getIntent().getStringExtra("shopId");
        tvGoodShare.setVisibility(View.GONE);
        tvFeeDes.setVisibility(View.VISIBLE);

        // Inflated against rv's parent without being attached, so the adapter can show it when the
        // product list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) (rv.getParent()), false);

        // Must run before the product adapter is set up because handData, reached from later
        // callbacks, reads the cart adapter this creates.
        initShoppingCart();

        spellRiceMoreGoodsAdapter = new SpellRiceShopMoreProductAdapter(new ArrayList<>(), this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(spellRiceMoreGoodsAdapter);
        spellRiceMoreGoodsAdapter.setEmptyView(emptyView);
        spellRiceMoreGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row object is also made the current product, so popShowDetail and the later
                // spec and attribute clicks all edit the same instance that the list shows.
                ProductManageByTypeEntity.GoodsListBean bean = (ProductManageByTypeEntity.GoodsListBean) spellRiceMoreGoodsAdapter.getData().get(position);
                mGoodsListBean = bean;
                popShowDetail(bean);
            }
        });
        spellRiceMoreGoodsAdapter.setSpecOnClickListener(new SpellRiceShopMoreProductAdapter.SpecOnClickListener() {
            @Override
            public void specItemClick(int parentPos, ProductManageByTypeEntity.GoodsListBean goodsListBean) {
                mGoodsListBean = goodsListBean;
                popShowDetail(goodsListBean);
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; spellRiceGoodsList sees a value above 1 and appends
                // the returned rows.
                pageIndex++;
                refreshShopAllGoods();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Re-enables load-more, which an earlier short page may have switched off.
                smartRefresh.setNoMoreData(false);
                refreshShopAllGoods();
            }
        });



        attributeAdapter = new AttributeAdapter(new ArrayList<>());
        rvGoodSpec.setLayoutManager(new FlowLayoutManager());
        rvGoodSpec.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(this, 10)));
        rvGoodSpec.setAdapter(attributeAdapter);
        // Single choice within each attribute group: items share a group through objectId, spec
        // items use "-1", and header rows are skipped by the objectId null check. After the
        // selection changes, the handler rebuilds the price, the selected-names label and the ids
        // on the current product.
        attributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttrListEntity.AttrItemListBean entity = (AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(position);
                String id = entity.getId();
                String objectId = entity.getObjectId();
                // Selects the tapped item and clears every other item in the same group. For
                // example, tapping "medium" in a size group holding small/medium/large leaves only
                // medium selected.
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (XfxPhoneUtils.checkIsNotNull(objectId) && objectId.equals(((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).getObjectId())) {
                        if (id.equals(((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).getId())) {
                            ((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).setSelect(true);
                        } else {
                            ((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).setSelect(false);
                        }
                    }
                }
                //刷新价格
                String name = "";
                // Joins the names of selected items in list order, e.g. "large,spicy". Only a
                // selected spec item (objectId "-1") changes the price, because only spec items
                // carry a goods price.
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).isSelect()) {
                        name += (XfxPhoneUtils.checkIsNotNull(name) ? "," : "") + ((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).getName();
                        if (((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).getObjectId().equals("-1")) {
                            //如果打折
                            if (mGoodsListBean.getDiscount() != 0) {
                                // The discount is in tenths, so the price is multiplied by
                                // discount/10. A price of 20.00 with discount 8 shows ¥16.00, with
                                // ¥20.00 struck through as the old price.
                                tvGoodPrice.setText("¥" + String.format("%.2f", ((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).getGoodPrice() * mGoodsListBean.getDiscount() / 10));
                                tvGoodOldPrice.setText("¥" + String.format("%.2f", ((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).getGoodPrice()));
                                tvGoodOldPrice.setVisibility(View.VISIBLE);
                                tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            } else {
                                tvGoodPrice.setText("¥" + String.format("%.2f", ((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).getGoodPrice()));
                            }
                        }
                    }
                }
                tvSelectSpec.setText("已选: " + name);
                String ids = "";
                // The selected spec id replaces the product's default spec id, and the ids of the
                // other selected attribute items become a comma list, e.g. "a1,b3". These two
                // values are what onJoinGoodsClick and onMinusGoodsClick send to the cart API.
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).isSelect()) {
                        if (((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).getObjectId().equals("-1")) {
                            mGoodsListBean.getDefaultSpec().setId(((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).getId());
                        } else {
                            ids += (XfxPhoneUtils.checkIsNotNull(ids) ? "," : "") + ((AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(i)).getId();
                        }
                    }
                }
                mGoodsListBean.setGoodsAttrItemIds(ids);
                // Passes the updated product back to the quantity control so its next plus or
                // minus click uses the new spec and attribute ids.
                handleGoods.setGoodsListBean(mGoodsListBean);
                attributeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initShoppingCart() {
        // Configures the cart bar and list. The setters' numeric arguments are passed through
        // unchanged to the cart widget and adapter.
        shoppingCartView.setType(2);
        shopCarBehavior = BottomSheetBehavior.from(llShoppingCartRoot);
        // Because llShoppingCartRoot is used again here, goodDetailBehavior is the same behaviour
        // object as shopCarBehavior; turning off dragging on either affects both.
        goodDetailBehavior = BottomSheetBehavior.from(llShoppingCartRoot);
        goodDetailBehavior.setDraggable(false);
        shoppingCartView.setBehavior(shopCarBehavior, goodDetailBehavior, viewShopCartBg, llShopCar, llGoodDetail);
        shopCarBehavior.setDraggable(false);
        rvShoppingCart.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) rvShoppingCart.getItemAnimator()).setSupportsChangeAnimations(false);
        // Adapter type 2 here; the fallback in shoppingList creates one with type 1.
        shoppingCartAdapter = new ShoppingCartAdapter(new ArrayList<>(), this, 2);
        rvShoppingCart.setAdapter(shoppingCartAdapter);
        // A start price of 0.0 sets no minimum order amount in the cart widget.
        shoppingCartView.setStartPrice(0.0);
        shoppingCartView.setOpen(true);
        shoppingCartView.setWorking(true);
        tvCommit.setText("2件免拼单");
    }

    @Override
    protected void initData() {
        // Each presenter is created before its first request: the product request runs first, then
        // the shop's group cart is deleted.
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);
        refreshShopAllGoods();
        shoppingCarPresenter = new ShoppingCarPresenter(this, this);
        // Opening the screen always starts from an empty group cart on the server. Its reply goes
        // to shoppingCarDel, which does nothing, so the local cart stays empty until the first
        // add.
        clearCartApi();
    }

    private void getCarData() {
        // isGroup 1 limits the query to this shop's group cart, matching the flag sent with every
        // add, edit and delete on this screen.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("shopId", shopId);
        map.put("isGroup", 1);
        shoppingCarPresenter.getShoppingCarListApi(this, map);
    }

    private void refreshShopAllGoods() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        // pageSize 10 must match the threshold in spellRiceGoodsList that marks the last page.
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);
        map.put("shopId", shopId);
        spellRiceGoodsPresenter.spellRiceGoodsListApi(this, map);
    }

    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity spellRiceGoodsEntity) {
        List<ProductManageByTypeEntity.GoodsListBean> dataList = new ArrayList<>();
        if (spellRiceGoodsEntity.getData() != null && spellRiceGoodsEntity.getData().size() > 0) {
            for (int i = 0; i < spellRiceGoodsEntity.getData().size(); i++) {
                ProductManageByTypeEntity.GoodsListBean entity = new ProductManageByTypeEntity.GoodsListBean();
                entity.setParentId(spellRiceGoodsEntity.getData().get(i).getParentId());
                entity.setId(spellRiceGoodsEntity.getData().get(i).getGoods().getId());
                entity.setName(spellRiceGoodsEntity.getData().get(i).getGoods().getName());
                entity.setCount(spellRiceGoodsEntity.getData().get(i).getGoods().getCount());
                entity.setDefaultSpec(spellRiceGoodsEntity.getData().get(i).getGoods().getDefaultSpec());
                entity.setDiscount(spellRiceGoodsEntity.getData().get(i).getVal());
                entity.setSingle(spellRiceGoodsEntity.getData().get(i).getGoods().isSingle());

                entity.setImg(spellRiceGoodsEntity.getData().get(i).getGoods().getImg());
                entity.setTag(spellRiceGoodsEntity.getData().get(i).getGoods().getTag());
                entity.setMonthSale(spellRiceGoodsEntity.getData().get(i).getGoods().getMonthSale());
                entity.setTotalSale(spellRiceGoodsEntity.getData().get(i).getGoods().getTotalSale());
                entity.setRemarks(spellRiceGoodsEntity.getData().get(i).getGoods().getRemarks());
                entity.setAttrList(spellRiceGoodsEntity.getData().get(i).getGoods().getAttrList());
                entity.setSpecList(spellRiceGoodsEntity.getData().get(i).getGoods().getSpecList());
                dataList.add(entity);
            }
        }
        // Page 1 replaces the list and then calls handData so quantities already in the cart show
        // on the new rows. Later pages are only appended, so their rows show no cart counts until
        // the next handData call.
        if (pageIndex == 1) {
            if (dataList.size() > 0) {
                spellRiceMoreGoodsAdapter.setList(dataList);
                handData();
            } else {
                spellRiceMoreGoodsAdapter.setEmptyView(emptyView);
                spellRiceMoreGoodsAdapter.setList(new ArrayList<>());
            }
        } else {
            spellRiceMoreGoodsAdapter.addData(dataList);
        }
        // Fewer than 10 rows means the end of the data. For example, a page returning 4 rows turns
        // off further load-more, and an empty page does the same.
        if (dataList.size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity spellRiceGoodsOrderEntity) {

    }

    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity spellRiceGoodsEntity) {

    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> spellRiceGoodsSortEntityList) {

    }

    /**
     * After any add or edit, the cart is fetched again from the server; nothing is changed locally
     * first.
     */
    @Override
    public void shoppingCarAddEdit() {
        getCarData();
    }

    @Override
    public void shoppingList(List<ShoppingCarEntity> shoppingCarEntityList) {
        if (shoppingCarEntityList != null && shoppingCarEntityList.size() > 0) {
            List<ProductManageByTypeEntity.GoodsListBean> list = new ArrayList<>();
            for (int i = 0; i < shoppingCarEntityList.size(); i++) {
                for (int j = 0; j < shoppingCarEntityList.get(i).getShoppingCartList().size(); j++) {
                    ProductManageByTypeEntity.GoodsListBean goodsListBean = new ProductManageByTypeEntity.GoodsListBean();
                    FileListEntity fileListEntity = new FileListEntity();
                    DefaultSpecBean defaultSpecBean = new DefaultSpecBean();
                    // Entries whose goods object is missing are dropped from the local cart.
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
                        list.add(goodsListBean);
                    }
                }
            }
            if (shoppingCartAdapter == null) {
                shoppingCartAdapter = new ShoppingCartAdapter(new ArrayList<>(), this, 1);
                rvShoppingCart.setAdapter(shoppingCartAdapter);
            }
            // Where a cart row's product is in the loaded list, the row's discount is taken from
            // that list row. Rows for products not loaded keep the discount reported by the cart
            // API.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < spellRiceMoreGoodsAdapter.getData().size(); j++) {
                    if (list.get(i).getGoodId().equals(((ProductManageByTypeEntity.GoodsListBean) spellRiceMoreGoodsAdapter.getData().get(j)).getId())) {
                        list.get(i).setDiscount(((ProductManageByTypeEntity.GoodsListBean) spellRiceMoreGoodsAdapter.getData().get(j)).getDiscount());
                    }
                }
            }
            shoppingCartAdapter.setList(list);
            handData();
        } else {
            // A null or empty cart response resets the local cart, the list counts and the totals.
            clearShoppingCart();
        }
    }

    @Override
    public void shoppingCarDel() {
    }

    @Override
    public void onJoinGoodsClick(View view, ProductManageByTypeEntity.GoodsListBean goodsListBean, int position, int type) {
        mGoodsListBean = goodsListBean;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                XfxJoinGoodsView.joinShoppingAnimal(view, shoppingCartView.shopCartLocation, SpellRiceShopMoreProductActivity.this, rootView);
            }
        }, 150);
        List<ShoppingCarAddEntity> list = new ArrayList<>();
        ShoppingCarAddEntity spellRiceCarAddEntity = new ShoppingCarAddEntity();
        spellRiceCarAddEntity.setShopId(shopId);
        spellRiceCarAddEntity.setGoodsSpecId(goodsListBean.getDefaultSpec().getId());
        spellRiceCarAddEntity.setGoodsAttrItemIds(goodsListBean.getGoodsAttrItemIds());
        spellRiceCarAddEntity.setCount(goodsListBean.getSelectCount());
        spellRiceCarAddEntity.setIsGroup(1);
        spellRiceCarAddEntity.setRemarks(mGoodsListBean.getDiscount() + "");
        list.add(spellRiceCarAddEntity);
        shoppingCarPresenter.getShoppingCarAddEditApi(this, list);
    }

    @Override
    public void onMinusGoodsClick(ProductManageByTypeEntity.GoodsListBean goodsListBean, int position, int type) {
        mGoodsListBean = goodsListBean;
        List<ShoppingCarAddEntity> list = new ArrayList<>();
        ShoppingCarAddEntity spellRiceCarAddEntity = new ShoppingCarAddEntity();
        ProductManageByTypeEntity.GoodsListBean shoppingCar = null;
        if (shoppingCartAdapter != null && shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
            for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                if (checkIsNotNull(shoppingCartAdapter.getData().get(i).getGoodsAttrItemIds())) {
                    if (shoppingCartAdapter.getData().get(i).getGoodsAttrItemIds().equals(goodsListBean.getGoodsAttrItemIds()) && shoppingCartAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId())) {
                        shoppingCar = shoppingCartAdapter.getData().get(i);
                        break;
                    }
                } else {
                    if (shoppingCartAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId())) {
                        shoppingCar = shoppingCartAdapter.getData().get(i);
                        break;
                    }
                }
            }
        }
        if (shoppingCar != null) {
            spellRiceCarAddEntity.setShopId(shopId);
            spellRiceCarAddEntity.setId(shoppingCar.getId());
            if (checkIsNotNull(goodsListBean.getGoodsAttrItemIds())) {
                // For goods with attributes, the count sent is the control's count only when the
                // cart row holds 1; otherwise the row's own count is sent. For example, row count
                // 1 and control count 0 sends 0 and resets the list row.
                int num = shoppingCar.getSelectCount() == 1 ? goodsListBean.getSelectCount() : shoppingCar.getSelectCount();
                spellRiceCarAddEntity.setCount(num);
                spellRiceCarAddEntity.setGoodsAttrItemIds(goodsListBean.getGoodsAttrItemIds());
                if (num == 0) {
                    subCountItemNotify(goodsListBean);
                }
            } else {
                // For goods without attributes, the control's count is sent as is, so 0 removes
                // the item and resets its list row.
                spellRiceCarAddEntity.setCount(goodsListBean.getSelectCount());
                if (goodsListBean.getSelectCount() == 0) {
                    subCountItemNotify(goodsListBean);
                }
            }
            spellRiceCarAddEntity.setIsGroup(1);
            spellRiceCarAddEntity.setRemarks(mGoodsListBean.getDiscount() + "");
            spellRiceCarAddEntity.setGoodsSpecId(shoppingCar.getDefaultSpec().getId());
        }
        list.add(spellRiceCarAddEntity);
        shoppingCarPresenter.getShoppingCarAddEditApi(this, list);
    }

    @Override
    public void onMinusByCar() {
        llGoodDetail.setVisibility(View.GONE);
        llShopCar.setVisibility(View.VISIBLE);
        shopCarBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onSpecClick(ProductManageByTypeEntity.GoodsListBean goodsListBean, int position, int type) {
        mGoodsListBean = goodsListBean;
        popShowDetail(goodsListBean);
    }

    /**
     * Reads mGoodsListBean for most fields and bean for some, so callers must set mGoodsListBean
     * to bean before calling. It shows the detail panel, fills in the product data, and rebuilds
     * the attribute list with the first option in each group preselected.
     */
    private void popShowDetail(ProductManageByTypeEntity.GoodsListBean bean) {
        llGoodDetail.setVisibility(View.VISIBLE);
        llShopCar.setVisibility(View.GONE);
        goodDetailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        XfxImageLoader.getInstance().displayRoundImage(this, mGoodsListBean.getImg().getFileUrl(), imgGoodDetail, R.mipmap.default_img_plachode, 20);
        tvGoodTitle.setText(mGoodsListBean.getName());
        tvGoodMouthSales.setText("月销: " + mGoodsListBean.getMonthSale());
        tvGoodTotalSales.setText("总销: " + mGoodsListBean.getTotalSale());
        // The discount badge and the struck-through old price are shown only when the discount is
        // non-zero. The price uses the same tenths rule as the spec click handler.
        if (mGoodsListBean.getDiscount() != 0) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("打" + mGoodsListBean.getDiscount() + "折");
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
        if (XfxPhoneUtils.checkIsNotNull(mGoodsListBean.getRemarks())) {
            tvGoodRemark.setText(bean.getRemarks());
            tvGoodRemark.setVisibility(View.VISIBLE);
        } else {
            tvGoodRemark.setVisibility(View.GONE);
        }
        if (mGoodsListBean.getDiscount() != 0) {
            tvGoodPrice.setText("¥" + String.format("%.2f", mGoodsListBean.getDefaultSpec().getGoodsPrice() * mGoodsListBean.getDiscount() / 10));
            tvGoodOldPrice.setText("¥" + String.format("%.2f", bean.getDefaultSpec().getGoodsPrice()));
            tvGoodOldPrice.setVisibility(View.VISIBLE);
            tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvGoodOldPrice.setVisibility(View.GONE);
            tvGoodPrice.setText("¥" + String.format("%.2f", bean.getDefaultSpec().getGoodsPrice()));
        }
        // Clears the previous product's options before new ones are built, so nothing from the
        // last product stays on screen.
        attributeAdapter.getData().clear();
        attributeAdapter.notifyDataSetChanged();
        List<AttrListEntity.AttrItemListBean> data = new ArrayList<>();
        String name = "";
        //一开始就把默认第一个选中
        if (bean.getSpecList() != null && bean.getSpecList().size() > 0) {
            // Spec options come first under a header row. They use objectId "-1" and carry their
            // goods and box prices, which lets the click handler tell them apart and reprice.
            data.add(new AttrListEntity.AttrItemListBean(true, "规格"));
            for (int j = 0; j < bean.getSpecList().size(); j++) {
                String itemName = bean.getSpecList().get(j).getName();
                String itemId = bean.getSpecList().get(j).getId();
                double price = bean.getSpecList().get(j).getGoodsPrice();
                double boxPrice = bean.getSpecList().get(j).getBoxPrice();
                AttrListEntity.AttrItemListBean attrItemListBean = new AttrListEntity.AttrItemListBean("-1", itemId, itemName, price, boxPrice);
                if (j == 0) {
                    attrItemListBean.setSelect(true);
                    name += (XfxPhoneUtils.checkIsNotNull(name) ? "," : "") + itemName;
                }
                data.add(attrItemListBean);
            }
        }
        if (bean.getAttrList() != null && bean.getAttrList().size() > 0) {
            List<AttrListEntity> list = bean.getAttrList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    data.add(new AttrListEntity.AttrItemListBean(true, list.get(i).getName()));
                    for (int j = 0; j < list.get(i).getAttrItemList().size(); j++) {
                        String itemName = list.get(i).getAttrItemList().get(j).getName();
                        String itemId = list.get(i).getAttrItemList().get(j).getId();
                        // Attribute options use their group id as objectId and zero prices, so
                        // choosing one never changes the displayed price.
                        AttrListEntity.AttrItemListBean attrItemListBean = new AttrListEntity.AttrItemListBean(list.get(i).getId(), itemId, itemName, 0, 0);
                        if (j == 0) {
                            attrItemListBean.setSelect(true);
                            name += (XfxPhoneUtils.checkIsNotNull(name) ? "," : "") + itemName;
                        }
                        data.add(attrItemListBean);
                    }
                }
            }
        }
        if (data.size() > 0) {
            tvSelectSpec.setText("已选: " + name);
            tvSelectSpec.setVisibility(View.VISIBLE);
            attributeAdapter.setList(data);
            String ids = "";
            // Applies the preselected options in the same way the click handler applies a
            // selection: the first spec's id replaces the default spec id, and the first item of
            // each attribute group goes into goodsAttrItemIds. The product therefore has valid ids
            // before the user touches any option.
            for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                if (attributeAdapter.getData().get(i).isSelect()) {
                    if (attributeAdapter.getData().get(i).getObjectId().equals("-1")) {
                        mGoodsListBean.getDefaultSpec().setId(attributeAdapter.getData().get(i).getId());
                    } else {
                        ids += (XfxPhoneUtils.checkIsNotNull(ids) ? "," : "") + attributeAdapter.getData().get(i).getId();
                    }
                }
            }
            mGoodsListBean.setGoodsAttrItemIds(ids);
            // Products with options and products without them configure the quantity control with
            // different numeric modes. The numbers are passed through unchanged.
            handleGoods.setData2(this, mGoodsListBean, 2, 4, 2);
        } else {
            tvSelectSpec.setVisibility(View.GONE);
            handleGoods.setData(this, mGoodsListBean, 1, 1, 2);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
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

    @OnClick({R.id.img_back, R.id.img_good_close, R.id.tv_clean_car, R.id.tv_commit, R.id.tv_single})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_good_close:
                // Hides only the detail panel and collapses the shared sheet; the cart panel is
                // left as it was.
                llGoodDetail.setVisibility(View.GONE);
                goodDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_clean_car:
                XfxPopCommonDialog popCommonDialog = new XfxPopCommonDialog(this, "确定清空购物车吗?", "取消", "确定");
                popCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        popCommonDialog.dismiss();
                        // Clears the screen at once and then deletes the cart on the server. The
                        // delete reply does not trigger a reload.
                        clearShoppingCart();
                        clearCartApi();
                    }

                    @Override
                    public void onCancelClicked() {
                        popCommonDialog.dismiss();
                    }
                });
                popCommonDialog.showPopupWindow();
                break;
            case R.id.tv_commit:
                // Nothing happens when the cart is empty. Otherwise each cart row becomes one
                // order line with count, discount, spec id and, when present, the attribute names.
                if (shoppingCartAdapter != null && shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
                    List<OrderPreMapEntity> preMapEntities = new ArrayList<>();
                    for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                        OrderPreMapEntity orderPreMapEntity = new OrderPreMapEntity();
                        orderPreMapEntity.setCount(shoppingCartAdapter.getData().get(i).getSelectCount());
                        orderPreMapEntity.setDiscount(shoppingCartAdapter.getData().get(i).getDiscount());
                        orderPreMapEntity.setGoodsSpecId(shoppingCartAdapter.getData().get(i).getDefaultSpec().getId());
                        String name = "";
                        // name starts empty, so no comma is ever added and name is just the row's
                        // attribute names.
                        name += (XfxPhoneUtils.checkIsNotNull(name) ? "," : "") + shoppingCartAdapter.getData().get(i).getGoodsAttrItemNames();
                        if (checkIsNotNull(name)) {
                            orderPreMapEntity.setGoodsAttrItemName(name);
                        }
                        preMapEntities.add(orderPreMapEntity);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderPreMapEntityList", (Serializable) preMapEntities);
                    bundle.putInt("spellRiceNum", 2);
                    bundle.putString("groupTime", "30");
                    boolean isResultValue = true;
                    // groupTypeId is the parentId of the first cart row whose product appears in
                    // the loaded list. If no row matches, the key is not added.
                    for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                        if (isResultValue) {
                            for (int j = 0; j < spellRiceMoreGoodsAdapter.getData().size(); j++) {
                                if (shoppingCartAdapter.getData().get(i).getGoodId().equals(spellRiceMoreGoodsAdapter.getData().get(j).getId())) {
                                    bundle.putString("groupTypeId", spellRiceMoreGoodsAdapter.getData().get(j).getParentId());
                                    XfxLog.d("devuser", "groupTypeId==" + spellRiceMoreGoodsAdapter.getData().get(j).getParentId());
                                    isResultValue = false;
                                    break;
                                }
                            }
                        }
                    }
                    // Request code 256 is matched in onActivityResult, which closes this screen
                    // with RESULT_OK once the order screen reports success.
                    gotoActivityForResult(OrderCommitActivity.class, bundle, 256);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 256) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void subCountItemNotify(ProductManageByTypeEntity.GoodsListBean goodsListBean) {
        // Resets only the first list row whose default spec id matches. handData does not lower
        // counts to 0, so this is how a removed item's list count is cleared.
        for (int i = 0; i < spellRiceMoreGoodsAdapter.getData().size(); i++) {
            if (goodsListBean.getDefaultSpec().getId().equals(spellRiceMoreGoodsAdapter.getData().get(i).getDefaultSpec().getId())) {
                spellRiceMoreGoodsAdapter.getData().get(i).setSelectCount(0);
                spellRiceMoreGoodsAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Recomputes the cart count, goods total and box total, then writes into each product row the
     * sum of its cart quantities. It does nothing when the cart is empty.
     */
    private void handData() {
        if (shoppingCartAdapter != null && shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
            int shoppingCartCount = 0;
            Double goodsPrice = 0.0;
            Double boxPrice = 0.0;
            if (shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
                for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                    shoppingCartCount += shoppingCartAdapter.getData().get(i).getSelectCount();
                    // Box price is charged per unit at full price, while goods prices use the
                    // discount. For example, a row priced 20.00 with discount 8, box price 1.0 and
                    // count 2 adds 32.0 to goods and 2.0 to box.
                    boxPrice += shoppingCartAdapter.getData().get(i).getDefaultSpec().getBoxPrice() * shoppingCartAdapter.getData().get(i).getSelectCount();
                    if (shoppingCartAdapter.getData().get(i).getDiscount() != 0) {
                        goodsPrice += shoppingCartAdapter.getData().get(i).getDefaultSpec().getGoodsPrice() * shoppingCartAdapter.getData().get(i).getDiscount() / 10 * shoppingCartAdapter.getData().get(i).getSelectCount();
                    } else {
                        goodsPrice += shoppingCartAdapter.getData().get(i).getDefaultSpec().getGoodsPrice() * shoppingCartAdapter.getData().get(i).getSelectCount();
                    }
                }
            }
            shoppingCartView.showNumber(shoppingCartCount);
            shoppingCartView.updatePrice(goodsPrice);
            // The box total is shown as the raw double, e.g. "¥2.0", not formatted to two
            // decimals.
            tvPackagePrice.setText("¥" + boxPrice);
            //显示每个商品加入了多少件
            if (spellRiceMoreGoodsAdapter.getData() != null && spellRiceMoreGoodsAdapter.getData().size() > 0) {
                for (int i = 0; i < spellRiceMoreGoodsAdapter.getData().size(); i++) {
                    if (shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
                        int subCount = 0;
                        // A product can have several cart rows with different attributes, and
                        // their counts are added up. For example, rows with counts 1 and 2 give
                        // the list row 3. List rows with no matching cart row keep their previous
                        // count.
                        for (int j = 0; j < shoppingCartAdapter.getData().size(); j++) {
                            if (shoppingCartAdapter.getData().get(j).getGoodId().equals(spellRiceMoreGoodsAdapter.getData().get(i).getId())) {
                                subCount += shoppingCartAdapter.getData().get(j).getSelectCount();
                                spellRiceMoreGoodsAdapter.getData().get(i).setSelectCount(subCount);
                                spellRiceMoreGoodsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Works only on the screen and sends nothing to the server. It is used after the cart comes
     * back empty and before the explicit clear request.
     */
    private void clearShoppingCart() {
        if (shoppingCartAdapter != null) {
            List<ProductManageByTypeEntity.GoodsListBean> list = shoppingCartAdapter.getData();
            // Counts are set to 0 on the old row objects before the adapter's list is replaced, in
            // case other code still holds them.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelectCount(0);
            }
            shoppingCartAdapter.setList(new ArrayList<>());
            for (int i = 0; i < spellRiceMoreGoodsAdapter.getData().size(); i++) {
                spellRiceMoreGoodsAdapter.getData().get(i).setSelectCount(0);
            }
            spellRiceMoreGoodsAdapter.notifyDataSetChanged();
            shoppingCartView.showNumber(0);
            shoppingCartView.updatePrice(0.0);
            tvPackagePrice.setText("¥0.00");
            // Collapses the shared sheet only when it is expanded, so an emptied cart panel does
            // not stay open.
            if (shopCarBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                shopCarBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    /**
     * Deletes the whole group cart for this shop on the server. Its reply goes to shoppingCarDel,
     * which does nothing.
     */
    private void clearCartApi() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("shopId", shopId);
        map.put("isGroup", 1);
        shoppingCarPresenter.getShoppingCarDelApi(this, map);
    }
}
