/*
 * Runs a product search inside one shop and lets the user add results to that shop's cart, open a
 * product's detail sheet, share it as a WeChat mini-program card and go on to order submission.
 * Typed keywords go through refresh to SearchPresenter, whose searchData callback fills the result
 * list page by page. Cart edits from XfxAddWidget callbacks go through ShoppingCarPresenter, and
 * every successful edit re-reads the cart so shoppingList can rebuild carAdapter. handData then
 * derives the badge, totals, packaging fee, delivery tier and per-result counts from the cart
 * rows, so result counts follow the cart. The shop handed in through the intent supplies the shop
 * id and fees, and the isRefresh flag records whether the cart changed so the result returned on
 * exit can say so.
 */
package com.edu.xfx.member.ui.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import androidx.annotation.Nullable;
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
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AttributeAdapter;
import com.edu.xfx.member.adapter.CarAdapter;
import com.edu.xfx.member.adapter.SearchShopProductPageAdapter;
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
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxMyEditText;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.xfxshop.XfxAddWidget;
import com.edu.xfx.member.views.xfxshop.XfxShopCarView;
import com.edu.xfx.member.views.xfxshop.XfxViewUtils;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Serves as the search view and the cart view for the two presenters, and as the add and subtract
 * callback target for XfxAddWidget; the widget receives this activity in setData, so its clicks
 * arrive in onAddClick and onSubClick.
 */
public class SearchGoodsActivity extends BaseActivity implements XfxAddWidget.OnAddClick, SearchView, ShoppingCarView {

    @BindView(R.id.car_view)
    XfxShopCarView shopCarView;

    /**
     * Both behaviours are taken from carContainer in initShopCar, and BottomSheetBehavior.from
     * returns the behaviour attached to that view, so they drive one shared sheet; which content
     * it shows is decided by toggling llShopCar and llGoodDetail.
     */
    public BottomSheetBehavior shopCarBehavior;
    public BottomSheetBehavior goodDetailBehavior;

    @BindView(R.id.et_search)
    XfxMyEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;

    @BindView(R.id.img_good_detail)
    ImageView imgGoodDetail;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_mouth_sales)
    TextView tvGoodMouthSales;
    @BindView(R.id.tv_good_old_price)
    TextView tvGoodOldPrice;
    @BindView(R.id.tv_select_spec)
    TextView tvSelectSpec;
    @BindView(R.id.tv_good_remark)
    TextView tvGoodRemark;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.addwidget_good)
    XfxAddWidget addwidgetGood;
    @BindView(R.id.car_container)
    LinearLayout carContainer;

    @BindView(R.id.shop_bottom)
    CoordinatorLayout shopBottom;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    /**
     * 商品
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private SearchShopProductPageAdapter searchShopProductPageAdapter;

    /**
     * One-based page number sent as pageIndex; onLoadMore increments it, while pull-to-refresh and
     * the keyboard search key reset it to 1, which also tells searchData to replace the list
     * rather than append to it.
     */
    private int pageIndex = 1;

    /**
     * Last text read from etSearch by refresh; each search request sends it as the name filter.
     */
    private String keyWords;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;

    private IWXAPI api;
    /**
     * Product last opened in the detail sheet; the spec click handler writes the chosen attribute
     * ids into it and the share button reads its image, name and id, so both rely on a result
     * having been tapped first.
     */
    private ProductManageByTypeEntity.GoodsListBean mGoodsListBean;

    /**
     * 购物车
     */
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    @BindView(R.id.tv_ship_free)
    TextView tvShipFree;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.blackview)
    View blackView;

    /**
     * Static, so it is shared by every instance of this activity and replaced whenever initShopCar
     * runs; its rows are cart entries rebuilt in shoppingList, and each row's id is the cart row
     * id rather than the product id.
     */
    public static CarAdapter carAdapter;

    /**
     * Shop passed in the intent under shopDetailEntity; supplies the shop id for every request,
     * the fee, start price and open flags shown in the cart bar, and the delivery tiers checked in
     * handData.
     */
    private ShopDetailEntity shopDetailEntity;

    private ShoppingCarPresenter shoppingCarPresenter;

    private SearchPresenter searchPresenter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initViews() {
        // Registers the share API first, so api is set before the share button can be pressed.
        regToWx();
        setStatusBar(getResources().getColor(R.color.white));
        // Read before initShopCar, which dereferences it for the delivery fee and the shop flags.
        shopDetailEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shopDetailEntity");
        //列表商品无数据显示
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        initShopCar();
        // Starts with an empty list; searchData fills or extends it.
        searchShopProductPageAdapter = new SearchShopProductPageAdapter(new ArrayList<>(), this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(searchShopProductPageAdapter);


        searchShopProductPageAdapter.setEmptyView(emptyView);
        //上拉加载
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page before refresh builds the request, so searchData sees
                // pageIndex above 1 and appends.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page, and load-more is enabled again in case searchData turned
                // it off after a short page.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action acts as a fresh search: first page, load-more
                // re-enabled; returning true consumes the action, while other actions fall through
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    smartRefresh.setNoMoreData(false);
                    refresh();
                    return true;
                }
                return false;
            }
        });


        attributeAdapter = new AttributeAdapter(new ArrayList<>());
        rvGoodSpec.setLayoutManager(new FlowLayoutManager());
        // FlowLayoutManager wraps the attribute chips across rows; the decoration adds a 10 dp gap
        // converted to pixels for this screen.
        rvGoodSpec.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(SearchGoodsActivity.this, 10)));
        rvGoodSpec.setAdapter(attributeAdapter);
        attributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked entry's id identifies the option and its objectId the attribute
                // group it belongs to.
                AttrListEntity.AttrItemListBean attrItemListBean = attributeAdapter.getData().get(position);
                String goodsAttrId = attrItemListBean.getId();
                String goodsAttrName = attrItemListBean.getObjectId();
                // Makes options single-choice within a group: every entry whose objectId equals
                // the clicked one is deselected except the clicked option itself, and entries of
                // other groups keep their state. When the clicked entry's objectId is empty
                // nothing is changed.
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (XfxPhoneUtils.checkIsNotNull(goodsAttrName) && goodsAttrName.equals(attributeAdapter.getData().get(i).getObjectId())) {
                        if (goodsAttrId.equals(attributeAdapter.getData().get(i).getId())) {
                            attributeAdapter.getData().get(i).setSelect(true);
                        } else {
                            attributeAdapter.getData().get(i).setSelect(false);
                        }
                    }
                }


                // Rebuilds the comma-joined names of all selected options in list order, e.g.
                // option A selected in one group and X in another gives A,X; the comma is added
                // only once the string is non-empty.
                String goodsAttrItemNames = "";
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (attributeAdapter.getData().get(i).isSelect()) {
                        goodsAttrItemNames = goodsAttrItemNames + (XfxPhoneUtils.checkIsNotNull(goodsAttrItemNames) ? "," : "") + attributeAdapter.getData().get(i).getName();
                    }
                }
                tvSelectSpec.setText("已选: " + goodsAttrItemNames);


                // Same walk for option ids; the joined string is stored on the opened product so a
                // later add from the detail widget can match cart rows carrying the same attribute
                // ids.
                String goodsAttrItemIds = "";
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (attributeAdapter.getData().get(i).isSelect()) {
                        goodsAttrItemIds = goodsAttrItemIds + (XfxPhoneUtils.checkIsNotNull(goodsAttrItemIds) ? "," : "") + attributeAdapter.getData().get(i).getId();
                    }
                }

                mGoodsListBean.setGoodsAttrItemIds(goodsAttrItemIds);
                attributeAdapter.notifyDataSetChanged();
            }
        });


        searchShopProductPageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped result becomes mGoodsListBean and the shared sheet switches to detail
                // mode: detail content shown, cart list hidden, sheet expanded.
                ProductManageByTypeEntity.GoodsListBean goodsListBean = searchShopProductPageAdapter.getData().get(position);
                mGoodsListBean = goodsListBean;
                llGoodDetail.setVisibility(View.VISIBLE);
                llShopCar.setVisibility(View.GONE);
                goodDetailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                XfxImageLoader.getInstance().displayRoundImage(SearchGoodsActivity.this, mGoodsListBean.getImg().getFileUrl(), imgGoodDetail, R.mipmap.default_img_plachode, 20);
                // The title gets the default spec name in brackets only when that name is
                // non-empty.
                if (XfxPhoneUtils.checkIsNotNull(mGoodsListBean.getDefaultSpec().getName())) {
                    tvGoodTitle.setText(mGoodsListBean.getName() + "(" + mGoodsListBean.getDefaultSpec().getName() + ")");
                } else {
                    tvGoodTitle.setText(mGoodsListBean.getName());
                }


                tvGoodMouthSales.setText("总销: " + goodsListBean.getMonthSale());
                if (XfxPhoneUtils.checkIsNotNull(mGoodsListBean.getRemarks())) {
                    tvGoodRemark.setText(goodsListBean.getRemarks());
                    tvGoodRemark.setVisibility(View.VISIBLE);
                } else {
                    tvGoodRemark.setVisibility(View.GONE);
                }
                // A non-zero discount is a factor in tenths: price 20 with discount 8 shows ¥16.00
                // as 20×8/10, and the original 20 appears struck through; zero means no discount
                // and only the plain price shows.
                if (mGoodsListBean.getDiscount() != 0) {
                    tvGoodPrice.setText("¥" + String.format("%.2f", mGoodsListBean.getDefaultSpec().getGoodsPrice() * mGoodsListBean.getDiscount() / 10));
                    tvGoodOldPrice.setText("¥" + goodsListBean.getDefaultSpec().getGoodsPrice());
                    tvGoodOldPrice.setVisibility(View.VISIBLE);

                    tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tvGoodOldPrice.setVisibility(View.GONE);
                    tvGoodPrice.setText("¥" + goodsListBean.getDefaultSpec().getGoodsPrice());
                }

                // Clears the previous product's options first, so a product without attributes
                // shows no stale chips.
                attributeAdapter.getData().clear();
                attributeAdapter.notifyDataSetChanged();
                if (goodsListBean.getAttrList() != null && goodsListBean.getAttrList().size() > 0) {
                    List<AttrListEntity> list = goodsListBean.getAttrList();
                    List<AttrListEntity.AttrItemListBean> attrItemListBeanList = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        String goodsAttrItemNames = "";
                        // Flattens attribute groups into one list: a header entry built from the
                        // group name, then one entry per option carrying the group id, option id
                        // and name. The first option of each group starts selected, so groups size
                        // [S, M] and spice [mild, hot] give header, S*, M, header, mild*, hot and
                        // the label S,mild.
                        for (int i = 0; i < list.size(); i++) {
                            attrItemListBeanList.add(new AttrListEntity.AttrItemListBean(true, list.get(i).getName()));
                            for (int j = 0; j < list.get(i).getAttrItemList().size(); j++) {
                                String name = list.get(i).getAttrItemList().get(j).getName();
                                String id = list.get(i).getAttrItemList().get(j).getId();
                                AttrListEntity.AttrItemListBean attrItemListBean = new AttrListEntity.AttrItemListBean(list.get(i).getId(), id, name);
                                if (j == 0) {
                                    attrItemListBean.setSelect(true);
                                    goodsAttrItemNames = goodsAttrItemNames + (XfxPhoneUtils.checkIsNotNull(goodsAttrItemNames) ? "," : "") + name;
                                }
                                attrItemListBeanList.add(attrItemListBean);
                            }
                        }
                        tvSelectSpec.setText("已选: " + goodsAttrItemNames);
                        tvSelectSpec.setVisibility(View.VISIBLE);
                        attributeAdapter.setNewData(attrItemListBeanList);

                        // Stores the ids of the preselected options on the product, matching the
                        // label, so adding without touching any chip uses the defaults.
                        String goodsAttrItemIds = "";
                        for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                            if (attributeAdapter.getData().get(i).isSelect()) {
                                goodsAttrItemIds = goodsAttrItemIds + (XfxPhoneUtils.checkIsNotNull(goodsAttrItemIds) ? "," : "") + attributeAdapter.getData().get(i).getId();
                            }
                        }

                        mGoodsListBean.setGoodsAttrItemIds(goodsAttrItemIds);


                    }
                } else {
                    tvSelectSpec.setVisibility(View.GONE);
                }

                // Binds the detail sheet's add widget to this product; its add and subtract clicks
                // come back to onAddClick and onSubClick.
                addwidgetGood.setData(SearchGoodsActivity.this, goodsListBean, 2);

            }
        });

    }

    @Override
    protected void initData() {
        // The cart presenter must exist before getCarData, which calls it; loading the cart here
        // lets handData mark result counts once searches come back.
        searchPresenter = new SearchPresenter(this, this);
        shoppingCarPresenter = new ShoppingCarPresenter(this, this);
        getCarData();
    }

    private void initShopCar() {
        shopCarView.setType(1);
        shopCarBehavior = BottomSheetBehavior.from(carContainer);
        goodDetailBehavior = BottomSheetBehavior.from(carContainer);

        // Passes the cart bar view both behaviours, the blackview overlay and the two content
        // panels it works with.
        shopCarView.setBehavior(shopCarBehavior, goodDetailBehavior, blackView, llShopCar, llGoodDetail);

        rvCar.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) rvCar.getItemAnimator()).setSupportsChangeAnimations(false);
        carAdapter = new CarAdapter(new ArrayList<>(), this);
        rvCar.setAdapter(carAdapter);

        // Base delivery fee text; handData overwrites it when the cart amount falls inside one of
        // the shop's fee tiers.
        tvShipFree.setText("另需配送费" + shopDetailEntity.getExpressFee() + "元");
        shopCarView.setStartPrice(shopDetailEntity.getStartPrice());
        shopCarView.setOpen(shopDetailEntity.isOpen());
        shopCarView.setWorking(shopDetailEntity.isWorking());
    }


    @Override
    public void onAddClick(View view, ProductManageByTypeEntity.GoodsListBean goodsListBean, int addClickType, String goodsItemIds) {
        // Starts the fly-to-cart animation from the tapped view toward the cart icon 150 ms later,
        // while the cart request below is sent at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                XfxViewUtils.addTvAnim(view, shopCarView.carLoc, SearchGoodsActivity.this, rootView);

            }
        }, 150);
        List<ShoppingCarAddEntity> shoppingCarAddEntityList = new ArrayList<>();
        ShoppingCarAddEntity shoppingCarAddEntity = new ShoppingCarAddEntity();


        // Looks for an existing cart row for the same item: rows with attribute ids must match
        // both those ids and the default spec id, rows without them match on spec id alone. The
        // first match wins.
        ProductManageByTypeEntity.GoodsListBean goodsBean = null;
        if (carAdapter != null && carAdapter.getData() != null && carAdapter.getData().size() > 0) {
            for (int i = 0; i < carAdapter.getData().size(); i++) {
                if (checkIsNotNull(carAdapter.getData().get(i).getGoodsAttrItemIds())) {
                    if (carAdapter.getData().get(i).getGoodsAttrItemIds().equals(goodsItemIds) && carAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId())) {
                        goodsBean = carAdapter.getData().get(i);
                        break;
                    }
                } else {
                    if (carAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId())) {
                        goodsBean = carAdapter.getData().get(i);
                        break;
                    }
                }

            }
        }

        // Existing row: edits it by cart row id, raising its count by one unless addClickType is
        // -1, in which case the stored count is sent unchanged; e.g. a row holding 2 is sent as 3.
        if (goodsBean != null) {
            shoppingCarAddEntity.setShopId(shopDetailEntity.getId());
            shoppingCarAddEntity.setId(goodsBean.getId());
            if (addClickType != -1) {
                shoppingCarAddEntity.setCount(goodsBean.getSelectCount() + 1);
            } else {
                shoppingCarAddEntity.setCount(goodsBean.getSelectCount());
            }

            shoppingCarAddEntity.setGoodsAttrItemIds(goodsItemIds);
            shoppingCarAddEntity.setGoodsSpecId(goodsBean.getDefaultSpec().getId());
        } else {
            // No row yet: the entry has no id. With attribute ids from the widget the count is 1;
            // otherwise the attribute ids and count come from the list item itself.
            shoppingCarAddEntity.setShopId(shopDetailEntity.getId());
            if (checkIsNotNull(goodsItemIds)) {
                shoppingCarAddEntity.setGoodsAttrItemIds(goodsItemIds);
                shoppingCarAddEntity.setCount(1);
            } else {
                shoppingCarAddEntity.setGoodsAttrItemIds(goodsListBean.getGoodsAttrItemIds());
                shoppingCarAddEntity.setCount(goodsListBean.getSelectCount());
            }

            shoppingCarAddEntity.setGoodsSpecId(goodsListBean.getDefaultSpec().getId());
        }

        shoppingCarAddEntityList.add(shoppingCarAddEntity);
        // Sends the one-element list; on success shoppingCarAddEdit reloads the cart, and that
        // reload, not this method, updates badge and counts.
        shoppingCarPresenter.getShoppingCarAddEditApi(SearchGoodsActivity.this, shoppingCarAddEntityList);
    }

    @Override
    public void onSubClick(ProductManageByTypeEntity.GoodsListBean goodsListBean, int subClickType, String goodsItemIds) {
        List<ShoppingCarAddEntity> shoppingCarAddEntityList = new ArrayList<>();
        ShoppingCarAddEntity shoppingCarAddEntity = new ShoppingCarAddEntity();

        // Same row lookup as in onAddClick.
        ProductManageByTypeEntity.GoodsListBean goodsBean = null;
        if (carAdapter != null && carAdapter.getData() != null && carAdapter.getData().size() > 0) {
            for (int i = 0; i < carAdapter.getData().size(); i++) {
                if (checkIsNotNull(carAdapter.getData().get(i).getGoodsAttrItemIds())) {
                    if (carAdapter.getData().get(i).getGoodsAttrItemIds().equals(goodsItemIds) && carAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId())) {
                        goodsBean = carAdapter.getData().get(i);
                        break;
                    }
                } else {
                    if (carAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId())) {
                        goodsBean = carAdapter.getData().get(i);
                        break;
                    }
                }

            }
        }


        // Only a matched row is edited; the count sent is the row's new total, and a total of zero
        // also clears the product's count in the result list through subCountItemNotify.
        if (goodsBean != null) {
            shoppingCarAddEntity.setShopId(shopDetailEntity.getId());
            shoppingCarAddEntity.setId(goodsBean.getId());
            if (checkIsNotNull(goodsItemIds)) {
                // With attribute ids, a row holding 1 takes the count from the list item passed
                // in, otherwise it keeps the row's own count; e.g. row count 1 and item count 0
                // sends 0 and resets the result row.
                int count = goodsBean.getSelectCount() == 1 ? goodsListBean.getSelectCount() : goodsBean.getSelectCount();
                shoppingCarAddEntity.setCount(count);
                shoppingCarAddEntity.setGoodsAttrItemIds(goodsItemIds);
                if (count == 0) {
                    subCountItemNotify(goodsListBean);
                }
            } else {
                // Without attribute ids the list item's count is sent as it is.
                shoppingCarAddEntity.setCount(goodsListBean.getSelectCount());
                if (goodsListBean.getSelectCount() == 0) {
                    subCountItemNotify(goodsListBean);
                }
            }
            shoppingCarAddEntity.setGoodsSpecId(goodsBean.getDefaultSpec().getId());


        }

        shoppingCarAddEntityList.add(shoppingCarAddEntity);
        shoppingCarPresenter.getShoppingCarAddEditApi(SearchGoodsActivity.this, shoppingCarAddEntityList);
    }

    @Override
    public void subByCar() {
        // Only expands the shared sheet; it does not toggle llShopCar or llGoodDetail.
        shopCarBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * 查询购物车
     */
    private void getCarData() {
        // Skipped entirely without a login token, so the cart stays empty for a guest.
        if (XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
            LinkedHashMap<String, Object> shoppingCarListParams = new LinkedHashMap<>();
            shoppingCarListParams.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
            shoppingCarListParams.put("shopId", shopDetailEntity.getId());
            shoppingCarPresenter.getShoppingCarListApi(SearchGoodsActivity.this, shoppingCarListParams);
        }


    }

    /**
     * Set after any successful cart edit or delete; leaving by back key or back button then
     * returns type 1 so the caller learns the cart changed.
     */
    private boolean isRefresh = false;

    @Override
    public void shoppingCarAddEdit() {
        // Marks the cart as changed and re-reads it, so badge, totals and result counts are
        // rebuilt from the stored cart.
        isRefresh = true;
        getCarData();
    }

    @Override
    public void shoppingList(List<ShoppingCarEntity> shoppingCarEntityList) {

        // Flattens each group's cart rows into product beans that CarAdapter and handData read;
        // rows whose goods object is null are skipped.
        if (shoppingCarEntityList != null && shoppingCarEntityList.size() > 0) {
            List<ProductManageByTypeEntity.GoodsListBean> list = new ArrayList<>();
            for (int i = 0; i < shoppingCarEntityList.size(); i++) {
                for (int j = 0; j < shoppingCarEntityList.get(i).getShoppingCartList().size(); j++) {
                    ProductManageByTypeEntity.GoodsListBean goodsListBean = new ProductManageByTypeEntity.GoodsListBean();
                    FileListEntity fileListEntity = new FileListEntity();
                    DefaultSpecBean defaultSpecBean = new DefaultSpecBean();
                    if (shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods() != null) {
                        fileListEntity.setFileUrl(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getImg().getFileUrl());
                        goodsListBean.setName(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getName());
                        goodsListBean.setSelectCount(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getCount());
                        defaultSpecBean.setName(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getName());
                        defaultSpecBean.setGoodsPrice(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getGoodsPrice());
                        defaultSpecBean.setBoxPrice(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getBoxPrice());
                        defaultSpecBean.setId(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getId());
                        goodsListBean.setImg(fileListEntity);
                        goodsListBean.setDefaultSpec(defaultSpecBean);
                        goodsListBean.setDiscount(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoods().getDiscount());
                        // The bean's id is the cart row id, which onAddClick sends back to edit
                        // that same row.
                        goodsListBean.setId(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getId());
                        goodsListBean.setGoodsAttrItemIds(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoodsAttrItemIds());
                        goodsListBean.setGoodsAttrItemNames(shoppingCarEntityList.get(i).getShoppingCartList().get(j).getGoodsAttrItemNames());

                        list.add(goodsListBean);
                    }
                }
            }


            // Guards against a null static adapter by building and attaching a fresh one before
            // filling it.
            if (carAdapter == null) {
                carAdapter = new CarAdapter(new ArrayList<>(), this);
                rvCar.setAdapter(carAdapter);
            }

            // Replaces all rows, then handData recomputes totals and the result list's counts from
            // them.
            carAdapter.setList(list);
            handData();
        } else {
            // A null or empty cart resets every count and total through clearCar.
            clearCar();
        }
    }

    @Override
    public void shoppingCarDel() {
        // Only marks the cart as changed; the local cart was already emptied by clearCar before
        // the delete request was sent.
        isRefresh = true;
    }

    @Override
    public void searchData(HomeRecommendProductPageEntity data) {
        // Copies the fields the result list and detail sheet read into GoodsListBean, leaving
        // counts at their default; handData then fills counts from the cart.
        List<ProductManageByTypeEntity.GoodsListBean> list = new ArrayList<>();
        if (data.getData() != null && data.getData().size() > 0) {
            for (int i = 0; i < data.getData().size(); i++) {
                ProductManageByTypeEntity.GoodsListBean goodsListBean = new ProductManageByTypeEntity.GoodsListBean();
                goodsListBean.setId(data.getData().get(i).getId());
                goodsListBean.setName(data.getData().get(i).getName());
                goodsListBean.setDefaultSpec(data.getData().get(i).getDefaultSpec());
                goodsListBean.setDiscount(data.getData().get(i).getDiscount());
                goodsListBean.setImg(data.getData().get(i).getImg());
                goodsListBean.setMonthSale(data.getData().get(i).getMonthSale());
                goodsListBean.setRemarks(data.getData().get(i).getRemarks());
                goodsListBean.setAttrList(data.getData().get(i).getAttrList());


                list.add(goodsListBean);

            }
        }


        // The first page replaces the list, or shows the empty view when nothing matched; later
        // pages append. handData runs after non-empty loads so items already in the cart show
        // their counts.
        if (pageIndex == 1) {
            if (list.size() > 0) {
                searchShopProductPageAdapter.setList(list);
                handData();
            } else {
                searchShopProductPageAdapter.setEmptyView(emptyView);
                searchShopProductPageAdapter.setList(new ArrayList<>());
            }
        } else {
            searchShopProductPageAdapter.addData(list);
            handData();
        }

        // A page under 10 items ends paging, e.g. 7 results turn load-more off until a refresh or
        // new search re-enables it.
        if (list.size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }


    public void refresh() {
        // Reads the box on every call, so loading more after editing the text searches the new
        // keyword at the current page index.
        keyWords = etSearch.getText().toString();
        // Empty input shows a prompt and stops any running refresh or load-more spinner, since no
        // request will reach closeLoading.
        if (!checkIsNotNull(keyWords)) {
            ToastUtils.show("请输入搜索内容");
            dialogDismiss();
            if (smartRefresh != null) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
            return;
        }
        XfxPhoneUtils.hideSoftKeyBoard(this, etSearch);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        // Asks for 30 items per page at the current index, filtered by name and limited to this
        // shop; results arrive in searchData.
        params.put("pageSize", 30);
        params.put("pageIndex", pageIndex);
        params.put("name", keyWords);
        params.put("shopId", shopDetailEntity.getId());
        searchPresenter.getSearchGoodsApi(SearchGoodsActivity.this, params);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Called when a request ends; also finishes the pull-to-refresh and load-more states so
        // the list can be pulled again.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回时告知上一页购物车是否有变动
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns type 1 only when the cart changed here; otherwise no result is set before
            // finishing.
            if (isRefresh) {
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                setResult(RESULT_OK, intent);
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.img_back, R.id.tv_clean_car, R.id.tv_search, R.id.tv_good_share, R.id.img_good_close, R.id.tv_commit, R.id.blackview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Same result handling as the hardware back key.
                if (isRefresh) {
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.tv_clean_car:
                XfxPopCommonDialog popCommonDialog = new XfxPopCommonDialog(this, "确定清空购物车吗?", "取消", "确定");
                popCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        popCommonDialog.dismiss();
                        // Empties the local cart and all counts before the delete request, so the
                        // screen does not wait for the response.
                        clearCar();

                        LinkedHashMap<String, Object> shoppingCarDleParams = new LinkedHashMap<>();
                        shoppingCarDleParams.put("shopId", shopDetailEntity.getId());
                        shoppingCarPresenter.getShoppingCarDelApi(SearchGoodsActivity.this, shoppingCarDleParams);
                    }

                    @Override
                    public void onCancelClicked() {
                        popCommonDialog.dismiss();
                    }
                });

                popCommonDialog.showPopupWindow();
                break;
            case R.id.tv_commit:
                // Submits only a non-empty cart: each row becomes an order line with its count,
                // spec id and attribute names, sent to OrderCommitActivity under request code 256.
                if (carAdapter != null && carAdapter.getData() != null && carAdapter.getData().size() > 0) {
                    List<OrderPreMapEntity> list = new ArrayList<>();
                    for (int i = 0; i < carAdapter.getData().size(); i++) {
                        OrderPreMapEntity orderPreMapEntity = new OrderPreMapEntity();
                        orderPreMapEntity.setCount(carAdapter.getData().get(i).getSelectCount());
                        orderPreMapEntity.setGoodsSpecId(carAdapter.getData().get(i).getDefaultSpec().getId());
                        String goodsAttrItemName = "";
                        // The accumulator starts empty, so this takes the row's own attribute
                        // names, which are attached only when the text is non-empty.
                        goodsAttrItemName = goodsAttrItemName + (XfxPhoneUtils.checkIsNotNull(goodsAttrItemName) ? "," : "") + carAdapter.getData().get(i).getGoodsAttrItemNames();
                        if (checkIsNotNull(goodsAttrItemName)) {
                            orderPreMapEntity.setGoodsAttrItemName(goodsAttrItemName);
                        }
                        XfxLog.d("debug", "goodsAttrItemName==" + goodsAttrItemName);
                        list.add(orderPreMapEntity);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderPreMapEntityList", (Serializable) list);
                    bundle.putString("shopAddress", shopDetailEntity.getLocation());
                    gotoActivityForResult(OrderCommitActivity.class, bundle, 256);
                }
                break;
            case R.id.tv_good_share:
                // Loads the opened product's image as a bitmap, then builds the mini-program share
                // card around it; a failed load shows a toast and sends nothing.
                Glide.with(this)
                        .asBitmap()
                        .load(mGoodsListBean.getImg().getFileUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                miniProgramObj.webpageUrl = "https://www.shop.example/";
                                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                                // The page path carries the shop id and the product id as query
                                // parameters.
                                miniProgramObj.path = "/pages/store/info/main?shopId=" + shopDetailEntity.getId() + "&goodsId=" + mGoodsListBean.getId();            //小程序页面路径
                                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                msg.title = mGoodsListBean.getName();                    // 小程序消息title
                                msg.description = "[示例外卖,送餐到寝]";               // 小程序消息desc
                                // The loaded image is scaled through XfxBitmapUtils for the
                                // thumbnail; the launcher icon is used when no bitmap is given.
                                Bitmap bmp = resource == null
                                        ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)
                                        : XfxBitmapUtils.imageZoom(resource);
                                msg.thumbData = XfxPhoneUtils.bmpToByteArray(bmp);  // 小程序消息封面图片

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // Transaction tag built from the miniProgram label to identify
                                // this request.
                                req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                                req.message = msg;
                                req.scene = 0;
                                api.sendReq(req);

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ToastUtils.show("保存失败");
                            }
                        });
                break;
            // Hides the detail content and collapses the shared sheet.
            case R.id.img_good_close:
                llGoodDetail.setVisibility(View.GONE);
                goodDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_search:
                refresh();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 256 is order submission; a successful order returns type 2 to the caller and
            // closes this screen as well.
            if (requestCode == 256) {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Resets the first result row with the same default spec id to zero and redraws only that row;
     * any later row with that spec keeps its count.
     */
    private void subCountItemNotify(ProductManageByTypeEntity.GoodsListBean goodsListBean) {
        for (int i = 0; i < searchShopProductPageAdapter.getData().size(); i++) {
            if (goodsListBean.getDefaultSpec().getId().equals(searchShopProductPageAdapter.getData().get(i).getDefaultSpec().getId())) {
                searchShopProductPageAdapter.getData().get(i).setSelectCount(0);
                searchShopProductPageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Recomputes cart figures from carAdapter: badge is the sum of counts, packaging fee sums box
     * price times count, and amount sums price times count, using price×discount/10 when discount
     * is non-zero. E.g. rows (price 10, discount 0, count 2) and (price 20, discount 8, count 1)
     * give badge 3 and amount 20+16=36. Does nothing on an empty cart, which is why clearCar
     * resets these views itself.
     */
    private void handData() {
        if (carAdapter != null && carAdapter.getData() != null && carAdapter.getData().size() > 0) {
            Double amount = 0.0;
            Double boxAmount = 0.0;
            int badge = 0;
            if (carAdapter.getData() != null && carAdapter.getData().size() > 0) {
                for (int i = 0; i < carAdapter.getData().size(); i++) {
                    badge = badge + carAdapter.getData().get(i).getSelectCount();
                    boxAmount = boxAmount + carAdapter.getData().get(i).getDefaultSpec().getBoxPrice() * carAdapter.getData().get(i).getSelectCount();
                    if (carAdapter.getData().get(i).getDiscount() != 0) {
                        amount = amount + (carAdapter.getData().get(i).getDefaultSpec().getGoodsPrice() * carAdapter.getData().get(i).getDiscount() / 10 * carAdapter.getData().get(i).getSelectCount());
                    } else {
                        amount = amount + carAdapter.getData().get(i).getDefaultSpec().getGoodsPrice() * carAdapter.getData().get(i).getSelectCount();
                    }
                }
            }

            shopCarView.showBadge(badge);
            shopCarView.updateAmount(amount);
            // The packaging fee is printed straight from a Double, so it is not forced to two
            // decimals.
            tvPackagePrice.setText("¥" + boxAmount);

            if (shopDetailEntity != null && shopDetailEntity.getShopRelList() != null && shopDetailEntity.getShopRelList().size() > 0) {
                for (int i = 0; i < shopDetailEntity.getShopRelList().size(); i++) {
                    // Picks the first tier with min ≤ amount < max; e.g. tiers [0,20) fee 3 and
                    // [20,50) fee 1 with amount 36 show fee 1. With no matching tier the earlier
                    // text stays.
                    if (shopDetailEntity.getShopRelList().get(i).getMin() <= amount && shopDetailEntity.getShopRelList().get(i).getMax() > amount) {
                        tvShipFree.setText("另需配送费" + shopDetailEntity.getShopRelList().get(i).getExpressFee() + "元");
                        break;
                    }
                }
            }
            // Syncs result rows with the cart: each result's count becomes the sum over cart rows
            // with its spec id, and its attribute ids become those of the last matching row. Rows
            // with no match are left alone, so their count stays until clearCar or
            // subCountItemNotify resets it.
            if (searchShopProductPageAdapter.getData() != null && searchShopProductPageAdapter.getData().size() > 0) {
                for (int i = 0; i < searchShopProductPageAdapter.getData().size(); i++) {
                    if (carAdapter.getData() != null && carAdapter.getData().size() > 0) {
                        int count = 0;
                        for (int j = 0; j < carAdapter.getData().size(); j++) {
                            if (carAdapter.getData().get(j).getDefaultSpec().getId().equals(searchShopProductPageAdapter.getData().get(i).getDefaultSpec().getId())) {
                                count = count + carAdapter.getData().get(j).getSelectCount();
                                searchShopProductPageAdapter.getData().get(i).setSelectCount(count);
                                searchShopProductPageAdapter.getData().get(i).setGoodsAttrItemIds(carAdapter.getData().get(j).getGoodsAttrItemIds());
                                searchShopProductPageAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Zeroes counts on the old cart beans before dropping them, empties the cart list, zeroes
     * every result row and resets badge, amount and packaging fee. Does nothing when carAdapter is
     * null.
     */
    private void clearCar() {
        if (carAdapter != null) {
            List<ProductManageByTypeEntity.GoodsListBean> list = carAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelectCount(0);
            }
            carAdapter.setList(new ArrayList<>());

            for (int i = 0; i < searchShopProductPageAdapter.getData().size(); i++) {
                searchShopProductPageAdapter.getData().get(i).setSelectCount(0);
            }
            searchShopProductPageAdapter.notifyDataSetChanged();
            shopCarView.showBadge(0);
            shopCarView.updateAmount(0.0);
            tvPackagePrice.setText("¥0.00");
        }

    }


    /**
     * 商品
     */
    @BindView(R.id.rv_good_spec)
    RecyclerView rvGoodSpec;
    private AttributeAdapter attributeAdapter;
    private View emptyView;

    /**
     * Creates the share API instance with signature checking on and registers the app id; the
     * share button relies on api being set here.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(SearchGoodsActivity.this, "YOUR_WX_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }
}
