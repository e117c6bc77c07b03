/*
 * Shows one group-buy meal item of a shop with its discounted price, a horizontal strip of the
 * shop's other group-buy items, and the open group orders the user can join. initData creates the
 * presenter and sends three requests, whose results come back through the SpellRiceGoodsView
 * callbacks. spellRiceGoodsList2 fills the header and stores goodsListBean, which the buy buttons,
 * the join list and the share action all need; each of them does nothing until it arrives. shopId
 * and relId come from the launching intent, and tapping another item replaces relId and reloads
 * only the current-item data. A PaidSuccessEvent received over EventBus reloads the open orders;
 * the activity registers in initViews and unregisters in onDestroy.
 */
package com.edu.xfx.member.ui.spellrice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.edu.xfx.member.adapter.SendSpellRiceDetailSuccessAdapter;
import com.edu.xfx.member.adapter.SpellRiceProductAdapter;
import com.edu.xfx.member.api.presenter.SpellRiceGoodsPresenter;
import com.edu.xfx.member.api.views.SpellRiceGoodsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.XfxBitmapUtils;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxPopSpellRice;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendSpellRiceDetailActivity extends BaseActivity implements SpellRiceGoodsView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.img_share)
    public ImageView imgShare;
    @BindView(R.id.img_collection)
    public ImageView imgCollection;
    @BindView(R.id.img_product_top)
    public ImageView imgProductTop;
    @BindView(R.id.img_shop_header)
    public ImageView imgShopHeader;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    @BindView(R.id.tv_product_des)
    public TextView tvProductDes;
    @BindView(R.id.tv_time_arrive)
    public TextView tvTimeArrive;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_rating)
    public TextView tvRating;
    @BindView(R.id.tv_delivery)
    public TextView tvDelivery;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_arrive_time2)
    public TextView tvArriveTime2;
    @BindView(R.id.tv_num2)
    public TextView tvNum2;
    @BindView(R.id.tv_single_price)
    public TextView tvSinglePrice;
    @BindView(R.id.tv_spell_rice_price)
    public TextView tvSpellRicePrice;
    @BindView(R.id.ll_more_spell_rice)
    public LinearLayout llMoreSpellRice;
    @BindView(R.id.rv_more_product)
    public RecyclerView rvMoreProduct;
    @BindView(R.id.rv_now_spell_rice)
    public RecyclerView rvNowSpellRice;
    @BindView(R.id.coordinator)
    public CoordinatorLayout coordinator;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appbarLayout;
    /**
     * Both buy rows open an XfxPopSpellRice built from goodsListBean: this one with mode 1,
     * ll_spell_rice_bug with mode 2, while joining an open order from the list uses mode 3.
     */
    @BindView(R.id.ll_single_bug)
    public LinearLayout llSingleBug;
    @BindView(R.id.ll_spell_rice_bug)
    public LinearLayout llSpellRiceBug;
    //商家跳转
    @BindView(R.id.ll_shop)
    public LinearLayout llShop;

    /**
     * Feeds the horizontal strip of the shop's items and is given the current relId so it can mark
     * which item is selected.
     */
    private SpellRiceProductAdapter spellRiceProductAdapter;
    /**
     * Holds the open group orders returned by spellRiceGoodsOrderList; each row's first list entry
     * supplies the group number and time used when joining.
     */
    private SendSpellRiceDetailSuccessAdapter sendSpellRiceDetailSuccessAdapter;

    /**
     * Both are read from the intent extras "shopId" and "relId" and are sent as they are by the
     * request builders and the share path; relId is replaced when another item in the strip is
     * tapped.
     */
    private String shopId, relId;
    /**
     * Stays null until spellRiceGoodsList2 delivers data; the discount, parent id and, after a
     * join tap, the group number and time are written into this same object, so later popups carry
     * those values too.
     */
    private ProductManageByTypeEntity.GoodsListBean goodsListBean;
    /**
     * Created in regToWx, which runs first in initViews so the handle exists before any share
     * click can use it.
     */
    private IWXAPI api;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_spell_rice_detail;
    }

    @Override
    protected void initViews() {
        regToWx();
        setTranslucentImage();
        EventBus.getDefault().register(this);
        shopId = getIntent().getStringExtra("shopId");
        relId = getIntent().getStringExtra("relId");

        //获取商家更多商品
        spellRiceProductAdapter = new SpellRiceProductAdapter(new ArrayList<>());
        rvMoreProduct.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvMoreProduct.setAdapter(spellRiceProductAdapter);
        // relId must be assigned before refreshShopSingleGoods runs, because that method reads the
        // field to build its request; the strip is then told the new relId and redrawn so the
        // selection mark moves.
        spellRiceProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                SpellRiceGoodsEntity.DataBean item = spellRiceProductAdapter.getData().get(position);
                relId = item.getRelId();
                //刷新底部购买按钮
                refreshShopSingleGoods();
                spellRiceProductAdapter.setRelId(relId);
                spellRiceProductAdapter.notifyDataSetChanged();
            }
        });


        //正在拼单
        sendSpellRiceDetailSuccessAdapter = new SendSpellRiceDetailSuccessAdapter(new ArrayList<>());
        rvNowSpellRice.setLayoutManager(new LinearLayoutManager(this));
        rvNowSpellRice.setAdapter(sendSpellRiceDetailSuccessAdapter);
        // Joining copies the group number and time from the first member of the tapped order group
        // into goodsListBean before opening the popup in mode 3.
        sendSpellRiceDetailSuccessAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                //拼单
                if (goodsListBean == null) return;
                goodsListBean.setGroupNo(sendSpellRiceDetailSuccessAdapter.getData().get(position).getList().get(0).getGroupNo());
                goodsListBean.setGroupTime(sendSpellRiceDetailSuccessAdapter.getData().get(position).getList().get(0).getGroupTime());
                new XfxPopSpellRice(SendSpellRiceDetailActivity.this, goodsListBean, 3).showPopupWindow();

            }
        });

    }

    @Override
    protected void initData() {
        // The presenter is created here, and all three request methods below dereference it, so
        // none of them may run before this line.
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);
        refreshShopAllGoods();
        refreshShopSingleGoods();
        spellRiceOrder();
    }


    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;

    /**
     * Requests page 1 with up to 50 of the shop's group-buy items, scoped to the college id held
     * by XfxUserHelper; the result arrives in spellRiceGoodsList.
     */
    private void refreshShopAllGoods() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("pageSize", 50);
        map.put("pageIndex", 1);
        map.put("shopId", shopId);
        spellRiceGoodsPresenter.spellRiceGoodsListApi(this, map);
    }

    /**
     * Requests the details of the single item identified by relId; the result arrives in
     * spellRiceGoodsList2 and replaces goodsListBean.
     */
    private void refreshShopSingleGoods() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("shopId", shopId);
        map.put("relId", relId);
        spellRiceGoodsPresenter.spellRiceGoodsListApi2(this, map);
    }

    /**
     * Requests page 1 with pageSize 1 of the shop's open group orders; the result arrives in
     * spellRiceGoodsOrderList, and a paid-success event repeats this call.
     */
    private void spellRiceOrder() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("shopId", shopId);
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("pageSize", 1);
        map.put("pageIndex", 1);
        spellRiceGoodsPresenter.spellRiceGoodsOrderListApi(this, map);
    }

    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity entity) {
        //更多拼饭
        if (entity == null || entity.getData().size() <= 0) return;
        spellRiceProductAdapter.setList(entity.getData());
        spellRiceProductAdapter.setRelId(relId);
        spellRiceProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity entity) {
        //当前商品信息
        if (entity == null || entity.getData() == null || entity.getData().size() <= 0) return;
        SpellRiceGoodsEntity.DataBean dataBean = entity.getData().get(0);
        goodsListBean = dataBean.getGoods();

        XfxImageLoader.getInstance().displayImage(this, goodsListBean.getImg().getFileUrl(), imgProductTop, R.mipmap.default_img_banner);
        // val is the discount on a ten-point scale: a default price of 20.00 with val 8 gives 20 *
        // 8 / 10 = 16.00 in tvPrice and tvSpellRicePrice, while 20.00 is shown struck through and
        // as the single-buy price.
        double val = dataBean.getVal();//折扣
        // The discount and parent id are copied onto goodsListBean so the purchase popup, which
        // receives only that object, has them.
        goodsListBean.setDiscount(val);
        goodsListBean.setParentId(dataBean.getParentId());
        tvPrice.setText(String.format("%.2f", (goodsListBean.getDefaultSpec().getGoodsPrice() * val / 10)));
        tvDiscount.setText(val + "折 减后价");
        tvOldPrice.setText(String.format("%.2f", goodsListBean.getDefaultSpec().getGoodsPrice()));
        // setPaintFlags replaces every existing flag, so anti-aliasing is set again together with
        // strike-through.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvNum.setText("已拼" + dataBean.getCount() + "份");
        XfxImageLoader.getInstance().displayImage(this, goodsListBean.getShopImg(), imgShopHeader, R.mipmap.default_img_plachode);
        tvProductName.setText(goodsListBean.getName());
        if (checkIsNotNull(goodsListBean.getRemarks())) {
            tvProductDes.setText(goodsListBean.getRemarks());
            tvProductDes.setVisibility(View.VISIBLE);
        } else {
            tvProductDes.setVisibility(View.GONE);
        }

        tvTimeArrive.setText("约" + goodsListBean.getArrivedTime() + "分钟送达");
        tvShopName.setText(goodsListBean.getShopName());
        tvRating.setText(goodsListBean.getAvgTotalStar() + "分  ");
        tvArriveTime2.setText(goodsListBean.getArrivedTime() + "分钟");
        // tvNum2 is also written by spellRiceGoodsOrderList from the first order's shop group
        // count, so whichever of the two responses arrives last decides the text shown.
        tvNum2.setText(dataBean.getCount() + "人已拼成");
        tvSinglePrice.setText(String.format("%.2f", goodsListBean.getDefaultSpec().getGoodsPrice()));
        tvSpellRicePrice.setText(String.format("%.2f", (goodsListBean.getDefaultSpec().getGoodsPrice() * val / 10)));


    }

    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity entity) {
        // With no open orders the whole section is hidden; otherwise the count comes from the
        // first entry of the first order group and the adapter gets the full list.
        if (entity.getData() == null || entity.getData().size() <= 0) {
            llMoreSpellRice.setVisibility(View.GONE);
        } else {
            llMoreSpellRice.setVisibility(View.VISIBLE);
            tvNum2.setText(entity.getData().get(0).getList().get(0).getShop().getGroupCount() + "人已拼成");
            sendSpellRiceDetailSuccessAdapter.setList(entity.getData());
        }
    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> entities) {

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
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * One handler for all bound clicks, dispatched on the view id; every branch except back and
     * shop returns early while goodsListBean is still null.
     */
    @OnClick({R.id.img_back, R.id.img_collection, R.id.img_share, R.id.ll_shop,
            R.id.ll_single_bug, R.id.ll_spell_rice_bug})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                if (goodsListBean == null) break;
                // The product image is first loaded as a bitmap through Glide, and the message is
                // built and sent inside the callback, so sharing waits for the image to load.
                Glide.with(this).asBitmap().load(goodsListBean.getImg().getFileUrl()).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "https://www.share-host.example/";
                        miniProgramObj.miniprogramType = 0;
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
                        // The mini-program path carries the college id and name, relId and shopId
                        // as query values so the receiving page can open the same item of the same
                        // shop.
                        miniProgramObj.path = "/pages/subPackage/share/goods_detail/goods_detail?shareCollegeId=" + XfxUserHelper.getInstance().getCollegeId() +
                                "&shareCollegeName=" + XfxUserHelper.getInstance().getCollegeName() + "&id=" + relId + "&shopId=" + shopId;
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        // The title joins the name and the discounted price exactly as the header
                        // currently shows them.
                        msg.title = "[示例拼好饭]" + tvProductName.getText().toString() + tvPrice.getText().toString();
                        msg.description = "[示例拼好饭]";
                        Bitmap bmp = resource;
                        // With no bitmap the launcher icon is used; otherwise the image is shrunk
                        // by imageZoom before being turned into the thumbnail bytes.
                        if (bmp == null)
                            bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        else
                            bmp = XfxBitmapUtils.imageZoom(bmp);
                        msg.thumbData = XfxPhoneUtils.bmpToByteArray(bmp);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                        req.message = msg;
                        // WXSceneSession sends the message to a chat conversation chosen in the
                        // WeChat app.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        dialogDismiss();
                        ToastUtils.show("保存失败");
                    }


                });
                break;
            case R.id.ll_single_bug:
                if (goodsListBean == null) break;
                new XfxPopSpellRice(this, goodsListBean, 1).showPopupWindow();
                break;
            case R.id.ll_spell_rice_bug:
                if (goodsListBean == null) break;
                new XfxPopSpellRice(this, goodsListBean, 2).showPopupWindow();
                break;
            // Opens MerchantActivity with the shop id under the key "id"; unlike the buy and share
            // actions, this does not wait for goodsListBean.
            case R.id.ll_shop:
                Bundle bundle = new Bundle();
                bundle.putString("id", shopId);
                gotoActivity(MerchantActivity.class, false, bundle);
                break;
        }
    }


    /**
     * Delivered on the main thread, so the reload and the view updates that follow run where the
     * UI can be touched; only the open orders are refreshed, not the item header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paidSuccessEvent(PaidSuccessEvent event) {
        spellRiceOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews so the bus no longer delivers events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // 将应用的appId注册到微信
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }


}
