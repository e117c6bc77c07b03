/*
 * Shows one group-buy order that the user is joining. It reads a shop id and group number from the
 * launching intent, then asks SpellRiceGoodsPresenter for the shop's group-buy goods and for the
 * group's order. The SpellRiceGoodsView callbacks fill a product list, a member row, a shop card
 * and a countdown. Tapping a product opens an XfxPopSpellRice popup that carries the group number
 * and the group time from the order response, so that time is 0 until the order has loaded. A
 * PaidSuccessEvent reloads the order, and the share button sends the group to a WeChat
 * mini-program page.
 */
package com.edu.xfx.member.ui.spellrice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.edu.xfx.member.adapter.SpellRiceMoreProductAdapter;
import com.edu.xfx.member.adapter.SpellRicePeopleAdapter;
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
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxCountDownView3;
import com.edu.xfx.member.views.XfxPopSpellRice;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpellRiceJoinInDetailActivity extends BaseActivity implements SpellRiceGoodsView {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.img_share)
    public ImageView imgShare;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.tv_can_people)
    TextView tvCanPeople;
    @BindView(R.id.tv_time_down)
    public XfxCountDownView3 tvTimeDown;
    @BindView(R.id.rv_people)
    public RecyclerView rvPeople;
    @BindView(R.id.img_shop_header)
    public ImageView imgShopHeader;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_rating)
    public TextView tvRating;
    @BindView(R.id.tv_arrive_time2)
    public TextView tvArriveTime2;
    @BindView(R.id.ll_shop)
    public LinearLayout llShop;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Both adapters start with empty lists and are filled by setList in the presenter callbacks.
     * The product adapter's data is also read by position in the item click listener.
     */
    private SpellRiceMoreProductAdapter spellRiceMoreProductAdapter;
    private SpellRicePeopleAdapter spellRicePeopleAdapter;
    private String shopId;


    /**
     * Group duration taken from the first member of the order response. It stays 0 until
     * spellRiceGoodsOrderList has run and is copied onto the tapped product before the popup
     * opens.
     */
    private int groupTime;
    /**
     * Group number from the intent extra "groupNo". It is used to query the order, to tag the
     * chosen product and to build the shared mini-program path.
     */
    private String groupNo;

    /**
     * Goods of the last tapped product, updated with the discount, parent id, group number and
     * group time before being handed to the popup.
     */
    private ProductManageByTypeEntity.GoodsListBean goodsListBean;

    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;

    /**
     * Created and registered by regToWx at the start of initViews; the share callback sends its
     * request through it.
     */
    private IWXAPI api;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_spell_rice_join_in_detail;
    }

    @Override
    protected void initViews() {
        // Registration runs first so the share handler always has an api instance to send with.
        regToWx();
        // Subscribes to PaidSuccessEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setStatusBar(getResources().getColor(R.color.red));
        shopId = getIntent().getStringExtra("shopId");
        groupNo = getIntent().getStringExtra("groupNo");

        spellRiceMoreProductAdapter = new SpellRiceMoreProductAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(spellRiceMoreProductAdapter);

        spellRicePeopleAdapter = new SpellRicePeopleAdapter(new ArrayList<>());
        // Horizontal layout so the member avatars sit in one row.
        rvPeople.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPeople.setAdapter(spellRicePeopleAdapter);

        spellRiceMoreProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Takes the goods of the tapped row and adds the row's discount value and parent
                // id plus this screen's group number and group time.
                SpellRiceGoodsEntity.DataBean dataBean = spellRiceMoreProductAdapter.getData().get(position);
                goodsListBean = dataBean.getGoods();
                goodsListBean.setDiscount(dataBean.getVal());
                goodsListBean.setParentId(dataBean.getParentId());
                goodsListBean.setGroupNo(groupNo);
                goodsListBean.setGroupTime(groupTime);
                XfxPopSpellRice xfxPopSpellRice = new XfxPopSpellRice(SpellRiceJoinInDetailActivity.this, goodsListBean, 3);
                xfxPopSpellRice.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before the two requests below; both requests answer through the
        // SpellRiceGoodsView methods of this activity.
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);
        refreshShopAllGoods();
        spellRiceOrder();
    }

    private void refreshShopAllGoods() {
        // Requests page 1 with a page size of 50 for this shop in the user's college; this screen
        // asks for no further pages.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        params.put("pageSize", 50);
        params.put("pageIndex", 1);
        params.put("shopId", shopId);
        spellRiceGoodsPresenter.spellRiceGoodsListApi(this, params);
    }

    private void spellRiceOrder() {
        // The order query needs only the college id and the group number; it is run again after a
        // payment event.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        params.put("groupNo", groupNo);
        spellRiceGoodsPresenter.spellRiceGoodsOrderListApi(this, params);
    }

    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity spellRiceGoodsEntity) {
        // A null or empty result leaves the current product list unchanged instead of clearing it.
        if (spellRiceGoodsEntity != null && spellRiceGoodsEntity.getData().size() > 0) {
            spellRiceMoreProductAdapter.setList(spellRiceGoodsEntity.getData());
        }
    }


    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity spellRiceGoodsEntity) {

    }

    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity spellRiceGoodsOrderEntity) {
        // Each guard returns early when the order has no data, a null first entry or no members,
        // and leaves the member row, shop card and countdown as they were.
        if (spellRiceGoodsOrderEntity.getData() == null || spellRiceGoodsOrderEntity.getData().size() == 0) {
            return;
        }
        if (spellRiceGoodsOrderEntity.getData().get(0) == null) {
            return;
        }
        if (spellRiceGoodsOrderEntity.getData().get(0).getList() == null || spellRiceGoodsOrderEntity.getData().get(0).getList().size() == 0) {
            return;
        }
        // Only the first group entry is used; its first member supplies the group time, shop and
        // start time, while every member in its list adds one account to the row.
        groupTime = spellRiceGoodsOrderEntity.getData().get(0).getList().get(0).getGroupTime();

        List<SpellRiceGoodsOrderEntity.Data.List.Acount> acounts = new ArrayList<>();
        for (int i = 0; i < spellRiceGoodsOrderEntity.getData().get(0).getList().size(); i++) {
            acounts.add(spellRiceGoodsOrderEntity.getData().get(0).getList().get(i).getAcount());
        }
        // Pad the member list with empty slots up to four people
        if (acounts.size() == 1) {
            // With a single member, llPeople is shown only when that member's order has fewer than
            // two item lines and its first line's count is below 2. Otherwise the text saying
            // three more can join is shown.
            if (spellRiceGoodsOrderEntity.getData().get(0).getList().get(0).getItemList().size() < 2 && spellRiceGoodsOrderEntity.getData().get(0).getList().get(0).getItemList().get(0).getCount() < 2) {
                llPeople.setVisibility(View.VISIBLE);
                tvCanPeople.setVisibility(View.GONE);
            } else {
                llPeople.setVisibility(View.GONE);
                tvCanPeople.setVisibility(View.VISIBLE);
                tvCanPeople.setText("还可拼3人");
            }
            // Three empty accounts bring the row to four slots, for example 1 real member plus 3
            // blanks.
            acounts.add(new SpellRiceGoodsOrderEntity.Data.List.Acount());
            acounts.add(new SpellRiceGoodsOrderEntity.Data.List.Acount());
            acounts.add(new SpellRiceGoodsOrderEntity.Data.List.Acount());
            spellRicePeopleAdapter.setList(acounts);
        } else if (acounts.size() == 2) {
            llPeople.setVisibility(View.GONE);
            tvCanPeople.setVisibility(View.VISIBLE);
            tvCanPeople.setText("还可拼2人");
            acounts.add(new SpellRiceGoodsOrderEntity.Data.List.Acount());
            acounts.add(new SpellRiceGoodsOrderEntity.Data.List.Acount());
            spellRicePeopleAdapter.setList(acounts);
        } else if (acounts.size() == 3) {
            llPeople.setVisibility(View.GONE);
            tvCanPeople.setVisibility(View.VISIBLE);
            tvCanPeople.setText("还可拼1人");
            acounts.add(new SpellRiceGoodsOrderEntity.Data.List.Acount());
            spellRicePeopleAdapter.setList(acounts);
        } else {
            llPeople.setVisibility(View.GONE);
            tvCanPeople.setVisibility(View.GONE);
            spellRicePeopleAdapter.setList(acounts);
        }

        SpellRiceGoodsOrderEntity.Data.List.Shop shop = spellRiceGoodsOrderEntity.getData().get(0).getList().get(0).getShop();
        // Uses the first file whose subtype is "faceImg" as the shop header. If no file matches,
        // the image view is left untouched.
        for (int i = 0; i < shop.getFileList().size(); i++) {
            if (shop.getFileList().get(i).getRecordSubtype().equals("faceImg")) {
                XfxImageLoader.getInstance().displayImage(this, shop.getFileList().get(i).getFileUrl(), imgShopHeader, R.mipmap.default_img_plachode);
                break;
            }
        }
        tvShopName.setText(shop.getName());
        tvRating.setText(shop.getAvgTotalStar() + "分  ");
        tvArriveTime2.setText(shop.getArrivedTime() + "分钟");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Remaining time in milliseconds: the group start parsed as yyyy-MM-dd HH:mm:ss, plus
        // groupTime via XfxTimeUtils.addTime, minus the current time. If parsing throws, the value
        // stays 0.
        long timeDown = 0;
        try {
            timeDown = XfxTimeUtils.addTime(formatter.parse(spellRiceGoodsOrderEntity.getData().get(0).getList().get(0).getGroupStart()), spellRiceGoodsOrderEntity.getData().get(0).getList().get(0).getGroupTime()).getTime() - System.currentTimeMillis();
        } catch (Exception e) {

        }

        // Integer division turns milliseconds into whole seconds, for example 90500 ms left gives
        // 90. A deadline already passed gives a negative count. The minute and second boxes are
        // styled before counting starts.
        tvTimeDown.setCountTime(timeDown / 1000)
                .setMinuteTvBackgroundRes(R.drawable.shape_countdow_bg)
                .setMinuteTvPadding(10, 4, 10, 4)
                .setMinuteTvTextColorHex("#ffffff")
                .setMinuteTvTextSize(12)
                .setMinuteColonTvSize(12, 0)
                .setMinuteColonTvTextColorHex("#FF4040")
                .setMinuteColonTvTextSize(12)

                .setSecondTvBackgroundRes(R.drawable.shape_countdow_bg)
                .setSecondTvPadding(10, 4, 10, 4)
                .setSecondTvTextColorHex("#ffffff")
                .setSecondTvTextSize(12)
                .startCountDown()
                .setCountDownEndListener(new XfxCountDownView3.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {

                    }
                });
    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> spellRiceGoodsSortEntities) {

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
    public void showToast(String text) {
        ToastUtils.show(text);
    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.ll_shop})
    public void onBindClick(View view) {
        // Dispatches the three bound clicks by view id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // Loads the share background as a bitmap first. The message is built and sent only
                // when the image arrives, and a load failure shows a toast instead.
                Glide.with(this).asBitmap().load(com.edu.xfx.member.api.XfxServer.rewrite("https://assets.example/spell_rice_bg.png")).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                        miniProgram.webpageUrl = "https://www.company.example/";
                        miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                        // The mini-program path carries the college id, the college name and the
                        // group number as query parameters.
                        miniProgram.path = "/pages/subPackage/share/sharing_detail/sharing_detail?shareCollegeId=" + XfxUserHelper.getInstance().getCollegeId() + "&shareCollegeName=" + XfxUserHelper.getInstance().getCollegeName() + "&id=" + groupNo;            //小程序页面路径；
                        WXMediaMessage msg = new WXMediaMessage(miniProgram);
                        msg.title = "[示例拼好饭]我正在" + tvShopName.getText().toString() + "拼单点外卖，便宜又省心";                    // 小程序消息title
                        msg.description = "[示例拼好饭]";               // 小程序消息desc
                        // Falls back to the launcher icon when no bitmap is delivered. A delivered
                        // bitmap is scaled by XfxBitmapUtils.imageZoom before it becomes the
                        // thumbnail bytes.
                        if (null == bitmap) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        } else {
                            bitmap = XfxBitmapUtils.imageZoom(bitmap);
                        }
                        msg.thumbData = XfxPhoneUtils.bmpToByteArray(bitmap); // 小程序消息封面图片
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Transaction id built by XfxPhoneUtils.buildTransaction from the type
                        // string "miniProgram".
                        req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                        req.message = msg;
                        // Scene 0 is the SDK's chat-session scene.
                        req.scene = 0;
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
            case R.id.ll_shop:
                // Opens MerchantActivity with this screen's shop id under the key "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", shopId);
                gotoActivity(MerchantActivity.class, false, bundle);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paidSuccessEvent(PaidSuccessEvent paidSuccessEvent) {
        spellRiceOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The same app id is used both to create the API object and to register the app.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
