/*
 * Lets the user confirm a cart before paying: choose a delivery address, delivery or pickup mode
 * and time, coupons, a note and a tableware count for each shop, then submit the order. Data
 * arrives through presenter callbacks in a fixed chain. initData loads the address list,
 * addressList picks an address and calls orderPreApi, and orderPre fills the per-shop adapter,
 * prices and delivery mode. Screens opened for a result and picker dialogs change the adapter rows
 * in place. The commit click builds one CommitOrderEntity per row, and orderSubmit opens the
 * payment popup.
 */
package com.edu.xfx.member.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.CommitOrderAdapter;
import com.edu.xfx.member.api.presenter.AddressPresenter;
import com.edu.xfx.member.api.presenter.OrderPresenter;
import com.edu.xfx.member.api.views.AddressView;
import com.edu.xfx.member.api.views.OrderView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddressEntity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.BuildIngEntity;
import com.edu.xfx.member.entity.CommitOrderEntity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.entity.FloorEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderPreMapEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.WxPaidEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.ui.merchant.OrderNoteActivity;
import com.edu.xfx.member.ui.mine.address.AddressListActivity;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxeasypay.XfxOrderPopPay;
import com.edu.xfx.member.views.XfxDeliveryTimeDialog;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the view for both presenters, so every OrderView and AddressView callback must be
 * implemented here, even those this screen never uses; only orderPre, orderPreError, orderSubmit,
 * addressList and the loading and toast hooks do any work.
 */
public class OrderCommitActivity extends BaseActivity implements OrderView, AddressView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.card_spell_rice_time)
    CardView CardSpellRiceTime;
    @BindView(R.id.ll_spell_rice)
    LinearLayout llSpellRice;
    @BindView(R.id.ll_spell_rice2)
    LinearLayout llSpellRice2;
    @BindView(R.id.tv_songda_time)
    TextView tvSongDaTime;
    @BindView(R.id.tv_ps_date)
    TextView tvPsDate;
    @BindView(R.id.tv_ps_pay_type)
    TextView tvPsPayType;
    @BindView(R.id.ll_show_address)
    LinearLayout llShowAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    @BindView(R.id.tv_sing_delivery)
    SuperTextView tvSingDelivery;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rb_ps)
    RadioButton rbPs;
    @BindView(R.id.rb_zt)
    RadioButton rbZt;
    @BindView(R.id.ll_ps)
    LinearLayout llPs;
    @BindView(R.id.tv_peisong_time)
    TextView tvPeiSongTime;
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    @BindView(R.id.tv_zt_address)
    TextView tvZtAddress;
    @BindView(R.id.tv_zt_date)
    TextView tvZtDate;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_spell_rice_time)
    TextView tvSpellRiceTime;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_table_num)
    EditText etTableNum;
    @BindView(R.id.tv_all_discount_price)
    TextView tvAllDiscountPrice;

    private OrderPresenter orderPresenter;
    private AddressPresenter addressPresenter;

    private CommitOrderAdapter commitOrderAdapter;
    private XfxDeliveryTimeDialog deliveryTimeDialog;
    /**
     * Adapter row indexes recorded when a row's action is tapped, so the matching result or picker
     * callback can write back into the same PreShowOrderEntity.
     */
    private int tabWareNumPosition;
    private int notePosition;
    private int couponsPosition;
    /**
     * Index of the last picked slot in the time dialog; it is shared by both the delivery and
     * pickup dialogs so either dialog reopens on the previous choice.
     */
    private int takeTimePosition = 0;
    /**
     * The cart items passed in by the caller; initViews replaces this list with the intent extra,
     * and it is sent unchanged as itemList in every preview request.
     */
    private List<OrderPreMapEntity> orderPreMapEntityList = new ArrayList<>();
    private List<String> scIdList = new ArrayList<>();
    private String receAddrId;//地址ID
    /**
     * One of "xfxDelivery", "selfTake" or "shopGive". orderPre sets it from the server, the radio
     * buttons switch it, and the commit and coupon code branch on it to choose address or pickup
     * data and the shown total.
     */
    private String deliveryMode = "xfxDelivery";
    /**
     * Time fields copied from the first preview row in orderPre; deliveryTime is parsed with the
     * pattern yyyy-MM-dd HH:mm:ss, and arrivedTime is parsed as a whole number of minutes.
     */
    private String deliveryTime;
    private String arrivedTime;
    private int expressInterval;
    private String deliveryTip;
    /**
     * Sum of getPayment over all preview rows; the coupon total and, for pickup, expressFee are
     * subtracted from it only when the label is redrawn.
     */
    private double mAllPrice = 0;//总价
    private double allDiscountprice = 0.0;
    private double expressFee;//配送费

    private boolean isDefault = false;//是否有默认地址
    /**
     * Gate that lets one submit request through at a time; it is cleared on commit and set again
     * in closeLoading and showToast.
     */
    private boolean isFirstClick = true;  //可避免暴力多次点击

    /**
     * Payment summary built up in stages: college, shop name and item count in orderPre, then the
     * payment amount and order ids in orderSubmit, before it goes to the pay popup.
     */
    private WxPaidEntity wxPaidEntity = new WxPaidEntity();
    private String groupTypeId;
    private String groupNo;
    private String groupTime;
    /**
     * Floor of the chosen address, sent with the preview request when set; both fields are reset
     * to empty when an address lacks either part.
     */
    private String floorName = "";
    private String floorLayer = "";
    /**
     * Group-meal role from the intent: 0 means an ordinary order, 1 starts a group and shows the
     * group-time card, 2 joins an existing group.
     */
    private int spellRiceNum = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_commit_order;
    }

    /**
     * Shared by selectTableware and selectSpellTime; each call builds a new picker here, and the
     * dialog's finish and cancel buttons act on whichever picker was built last.
     */
    private OptionsPickerView pvCustomOptions;

    @Override
    protected void initViews() {
        titleBar.setTitle("提交订单");
        commitOrderAdapter = new CommitOrderAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(commitOrderAdapter);
        // The caller must supply these extras; orderPreMapEntityList is sent straight to the
        // server, and a missing spellRiceNum defaults to 0, which hides the group-time card.
        orderPreMapEntityList = (List<OrderPreMapEntity>) getIntent().getSerializableExtra("orderPreMapEntityList");
        scIdList = getIntent().getStringArrayListExtra("scIdList");
        spellRiceNum = getIntent().getIntExtra("spellRiceNum", 0);
        groupTime = getIntent().getStringExtra("groupTime");
        groupTypeId = getIntent().getStringExtra("groupTypeId");
        groupNo = getIntent().getStringExtra("groupNo");
        //拼饭订单
        if (spellRiceNum != 0) {
            if (spellRiceNum == 1) { //开团
                CardSpellRiceTime.setVisibility(View.VISIBLE);
            } else if (spellRiceNum == 2) {//参团
                CardSpellRiceTime.setVisibility(View.GONE);
            }
        } else {
            CardSpellRiceTime.setVisibility(View.GONE);
        }

        // The group rows are only ever made visible here, so their hidden state otherwise comes
        // from the layout.
        if (checkIsNotNull(groupTypeId)) {
            llSpellRice.setVisibility(View.VISIBLE);
            llSpellRice2.setVisibility(View.VISIBLE);
        }


        commitOrderAdapter.setOnActionOnClickListener(new CommitOrderAdapter.OnActionOnClickListener() {
            @Override
            public void onCoupons(int position, PreShowOrderEntity entity) {
                // Remembers the row so the 0x102 result can write the chosen coupon back into it.
                couponsPosition = position;
                Bundle bundle = new Bundle();
                bundle.putSerializable("couponsList", (Serializable) entity.getCouponList());
                // The currently applied coupon is rebuilt from the row's couponId and couponPrice
                // and passed along, so the selection screen can show it as chosen.
                if (checkIsNotNull(entity.getCouponId())) {
                    PreShowOrderEntity.CouponListBean mCouponListBean = new PreShowOrderEntity.CouponListBean();
                    mCouponListBean.setId(entity.getCouponId());
                    mCouponListBean.setFaceValue(entity.getCouponPrice());
                    bundle.putSerializable("mCouponListBean", mCouponListBean);
                }

                // Request code 0x102 is matched in onActivityResult; 0x101 for the note and 0x100
                // for the address follow the same pattern.
                gotoActivityForResult(SelectCouponsActivity.class, bundle, 0x102);
            }

            @Override
            public void onNote(int position, PreShowOrderEntity entity) {
                // The row's current remarks are passed in so the note screen starts from what the
                // user already typed.
                notePosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("note", entity.getRemarks());
                gotoActivityForResult(OrderNoteActivity.class, bundle, 0x101);
            }

            @Override
            public void onTableWareNum(int position, PreShowOrderEntity entity) {
                tabWareNumPosition = position;
                selectTableware();
            }
        });
    }

    @Override
    protected void initData() {
        orderPresenter = new OrderPresenter(this, this);
        addressPresenter = new AddressPresenter(this, this);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        // First request of the screen; the preview is not fetched here but from addressList, so it
        // can carry the default address's floor.
        addressPresenter.getAddressListApi(this, params);
    }

    /**
     * Asks the server to price the cart for the current floor; it runs after the address list
     * loads and again after each address pick, and both paths end in orderPre.
     */
    private void orderPreApi() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        params.put("itemList", orderPreMapEntityList);
        // The floor keys are left out rather than sent empty when the current address has no
        // floor; addressList and the 0x100 result set both fields together.
        if (checkIsNotNull(floorName)) {
            params.put("floorName", floorName);
        }
        if (checkIsNotNull(floorLayer)) {
            params.put("floorLayer", floorLayer);
        }
        orderPresenter.getOrderPreApi(this, params);
    }

    /**
     * Applies a priced preview with one entry per shop. Header data such as shop name, times and
     * express fee is taken from the first entry only, while the total payment is summed across all
     * entries. An empty or null list leaves the screen unchanged apart from resetting mAllPrice.
     */
    @Override
    public void orderPre(List<PreShowOrderEntity> entity) {
        // Reset because this callback runs again after every address change; without it the totals
        // would add up.
        mAllPrice = 0;
        if (entity != null && entity.size() > 0) {

            wxPaidEntity.setCollegeName(XfxUserHelper.getInstance().getCollegeName());
            wxPaidEntity.setShopName(entity.get(0).getShopName());
            // Counts units only in the first shop's items, e.g. counts 2 and 3 give "5" as the
            // popup's item number.
            int num = 0;
            for (int i = 0; i < entity.get(0).getItemList().size(); i++) {
                num = num + entity.get(0).getItemList().get(i).getCount();
            }
            wxPaidEntity.setNum(num + "");

            // A pre-order shows the yellow "确认预定" button; other orders use the theme colour with
            // "确认下单".
            if (entity.get(0).isPreOrder()) {
                tvCommit.setText("确认预定");
                tvCommit.setSolid(getResources().getColor(R.color.yellow));
            } else {
                tvCommit.setText("确认下单");
                tvCommit.setSolid(getResources().getColor(R.color.appThemeColor));
            }
            deliveryTime = entity.get(0).getDeliveryTime();
            arrivedTime = entity.get(0).getArrivedTime();
            expressInterval = entity.get(0).getExpressInterval();
            deliveryTip = entity.get(0).getDeliveryTip();
            if (checkIsNotNull(deliveryTime)) {
                tvPsDate.setText(deliveryTip);
                // The server time is turned into milliseconds to build both labels, one for when
                // delivery leaves and one for the expected arrival.
                long time = XfxTimeUtils.getTimeStamp(deliveryTime, "yyyy-MM-dd HH:mm:ss");
                String peiSongTime = XfxTimeUtils.formatTimeDifference1(time);
                tvPeiSongTime.setText(peiSongTime + "");
                if (checkIsNotNull(arrivedTime)) {
                    // arrivedTime is read as minutes, e.g. "30" adds 30 × 60 × 1000 = 1,800,000 ms
                    // to the delivery timestamp.
                    tvSongDaTime.setText(XfxTimeUtils.formatTimeDifference(time + Integer.valueOf(arrivedTime) * 60 * 1000));
                } else {
                    //默认45分钟送达
                    tvSongDaTime.setText(XfxTimeUtils.formatTimeDifference(time + 2700000L));
                }
            }
            // Pickup happens at the shop, so the shop name doubles as the pickup location that is
            // later sent in selfTakeInfo.
            tvZtAddress.setText(entity.get(0).getShopName());
            expressFee = entity.get(0).getExpressFee();
            commitOrderAdapter.setList(entity);
            // Example: two shops paying 12.5 and 8 give a total of 20.50 once formatted with %.2f;
            // coupons are not subtracted here.
            for (int i = 0; i < entity.size(); i++) {
                mAllPrice = mAllPrice + entity.get(i).getPayment();
            }
            tvAllPrice.setText(String.format("%.2f", mAllPrice) + "");
            // Only a single-shop order can honour the shop's own delivery mode; several shops are
            // always sent as "xfxDelivery" with the mode switch hidden.
            if (entity.size() == 1) {
                //自提
                if (entity.get(0).getDeliveryMode().equals("selfTake")) {
                    deliveryMode = "selfTake";
                    commitOrderAdapter.setTakeSelf(true);
                    commitOrderAdapter.notifyDataSetChanged();
                    radiogroup.setVisibility(View.GONE);
                    llPs.setVisibility(View.GONE);
                    llZt.setVisibility(View.VISIBLE);
                    tvSingDelivery.setText("到店自提");
                    tvSingDelivery.setVisibility(View.VISIBLE);
                } else if (entity.get(0).getDeliveryMode().equals("xfxDelivery")) {
                    deliveryMode = "xfxDelivery";
                    commitOrderAdapter.setTakeSelf(false);
                    commitOrderAdapter.notifyDataSetChanged();
                    radiogroup.setVisibility(View.GONE);
                    llPs.setVisibility(View.VISIBLE);
                    llZt.setVisibility(View.GONE);
                    tvSingDelivery.setText("校蜂侠专送");
                    tvSingDelivery.setVisibility(View.VISIBLE);
                } else if (entity.get(0).getDeliveryMode().equals("all")) {
                    deliveryMode = "xfxDelivery";
                    commitOrderAdapter.setTakeSelf(false);
                    commitOrderAdapter.notifyDataSetChanged();
                    radiogroup.setVisibility(View.VISIBLE);
                    tvSingDelivery.setVisibility(View.GONE);
                } else if (entity.get(0).getDeliveryMode().equals("shopGive")) {
                    deliveryMode = "shopGive";
                    commitOrderAdapter.setTakeSelf(false);
                    commitOrderAdapter.notifyDataSetChanged();
                    radiogroup.setVisibility(View.GONE);
                    llPs.setVisibility(View.VISIBLE);
                    llZt.setVisibility(View.GONE);
                    tvSingDelivery.setText("商家配送");
                    tvSingDelivery.setVisibility(View.VISIBLE);
                }
            } else {
                // Several shops force xfxDelivery delivery with the mode choice hidden.
                deliveryMode = "xfxDelivery";
                commitOrderAdapter.setTakeSelf(false);
                commitOrderAdapter.notifyDataSetChanged();
                radiogroup.setVisibility(View.GONE);
                llPs.setVisibility(View.VISIBLE);
                llZt.setVisibility(View.GONE);
                tvSingDelivery.setText("校蜂侠专送");
                tvSingDelivery.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Without a valid preview there is nothing to submit, so the screen closes.
     */
    @Override
    public void orderPreError() {
        finish();
    }

    /**
     * The caller learns an order was created through RESULT_OK, even though payment itself happens
     * in the popup that opens afterwards.
     */
    @Override
    public void orderSubmit(OrderSubmitEntity entity) {
        setResult(RESULT_OK);
        wxPaidEntity.setPayment(entity.getPayment() + "");
        wxPaidEntity.setIdList(entity.getIdList());
        new XfxOrderPopPay(OrderCommitActivity.this, true, wxPaidEntity).showPopupWindow();
    }

    /**
     * Chooses the address that the preview and submit will use: the first one flagged as default,
     * otherwise the first in the list. The floor fields are updated the same way as in the 0x100
     * result. An empty list shows the add-address row and leaves receAddrId unset.
     */
    @Override
    public void addressList(List<AddressEntity> entity) {
        if (entity != null && entity.size() > 0) {
            llShowAddress.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
            for (int i = 0; i < entity.size(); i++) {
                // break stops at the first default, so if several addresses are flagged the
                // earliest one wins.
                if (entity.get(i).isDefault()) {
                    receAddrId = entity.get(i).getId();
                    if (checkIsNotNull(entity.get(i).getFloorName()) && checkIsNotNull(entity.get(i).getFloorLayer())) {
                        tvAddressDetail.setText(entity.get(i).getFloorName() + entity.get(i).getFloorLayer() + entity.get(i).getLocation());
                        floorName = entity.get(i).getFloorName();
                        floorLayer = entity.get(i).getFloorLayer();
                    } else {
                        tvAddressDetail.setText(entity.get(i).getLocation());
                        floorName = "";
                        floorLayer = "";
                    }
                    tvNamePhone.setText(entity.get(i).getContractor() + "  " + entity.get(i).getPhone());
                    isDefault = true;
                    break;
                }
            }
            // Falls back to the first address only when no default was found in this or an earlier
            // call, since isDefault keeps its value between calls.
            if (!isDefault && entity.size() > 0) {
                receAddrId = entity.get(0).getId();
                if (checkIsNotNull(entity.get(0).getFloorName()) && checkIsNotNull(entity.get(0).getFloorLayer())) {
                    tvAddressDetail.setText(entity.get(0).getFloorName() + entity.get(0).getFloorLayer() + entity.get(0).getLocation());
                    floorName = entity.get(0).getFloorName();
                    floorLayer = entity.get(0).getFloorLayer();
                } else {
                    tvAddressDetail.setText(entity.get(0).getLocation());
                    floorName = "";
                    floorLayer = "";
                }
                tvNamePhone.setText(entity.get(0).getContractor() + "  " + entity.get(0).getPhone());
            }
        } else {
            llNoAddress.setVisibility(View.VISIBLE);
            llShowAddress.setVisibility(View.GONE);
        }
        // Runs on every outcome, including no address, so the preview loads whether or not an
        // address exists.
        orderPreApi();
    }


    /**
     * Handles every tap on the screen. Each case either opens a picker or another screen, switches
     * the delivery mode, or validates the inputs and submits.
     */
    @OnClick({R.id.ll_no_address, R.id.ll_select_time, R.id.ll_select_address, R.id.ll_yuyue_time, R.id.tv_commit, R.id.rb_ps, R.id.rb_zt, R.id.card_spell_rice_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_spell_rice_time:
                selectSpellTime();
                break;
            case R.id.ll_select_address:
            case R.id.ll_no_address://跳转地址管理
                // Both the address summary and the empty-address row open the list for result
                // 0x100, scoped to the user's college.
                Bundle bundle = new Bundle();
                bundle.putString("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
                gotoActivityForResult(AddressListActivity.class, bundle, 0x100);
                break;
            case R.id.ll_yuyue_time://预约时间
                // Last argument 0 opens the dialog in delivery mode; when deliveryTime is unset
                // the current time in milliseconds is passed in its place, as text.
                deliveryTimeDialog = new XfxDeliveryTimeDialog(OrderCommitActivity.this,
                        checkIsNotNull(deliveryTime) ? deliveryTime : System.currentTimeMillis() + "", expressInterval, deliveryTip, 0);
                // Restores the previously picked slot before showing, so reopening the dialog
                // keeps the last choice highlighted.
                deliveryTimeDialog.getTakeTimeSubAdapter().setPosition(takeTimePosition);
                deliveryTimeDialog.getTakeTimeSubAdapter().notifyDataSetChanged();
                deliveryTimeDialog.setOnItemClickListener(new XfxDeliveryTimeDialog.OnItemClickLister() {
                    @Override
                    public void onItemClickListener(int position, String psTime) {
                        takeTimePosition = position;
                        // The date part of deliveryTime, or of the current time when there is
                        // none, is joined with the picked "HH:mm" and ":00" and parsed with the
                        // same pattern, e.g. the picked "12:30" becomes "<date> 12:30:00" on the
                        // delivery date.
                        long baseTime = checkIsNotNull(deliveryTime) ? XfxTimeUtils.getTimeStamp(deliveryTime, "yyyy-MM-dd HH:mm:ss") : System.currentTimeMillis();
                        String timeNow = XfxTimeUtils.formatTimeDifference2(baseTime);
                        long time = XfxTimeUtils.getTimeStamp(timeNow + " " + psTime + ":00", "yyyy-MM-dd HH:mm:ss");
                        String peiSongTime = XfxTimeUtils.formatTimeDifference1(time);
                        tvPeiSongTime.setText(peiSongTime + "");
                        if (checkIsNotNull(arrivedTime)) {
                            tvSongDaTime.setText(XfxTimeUtils.formatTimeDifference(time + Integer.valueOf(arrivedTime) * 60 * 1000));
                        } else {
                            //默认45分钟送达
                            tvSongDaTime.setText(XfxTimeUtils.formatTimeDifference(time + 2700000L));
                        }
                    }
                });
                deliveryTimeDialog.showPopupWindow();
                break;
            case R.id.ll_select_time://自提时间
                // Same dialog with mode 1 for pickup; the picked time goes to tvSelectTime, which
                // the commit check requires for pickup orders.
                deliveryTimeDialog = new XfxDeliveryTimeDialog(OrderCommitActivity.this,
                        checkIsNotNull(deliveryTime) ? deliveryTime : System.currentTimeMillis() + "", expressInterval, deliveryTip, 1);
                deliveryTimeDialog.getTakeTimeSubAdapter().setPosition(takeTimePosition);
                deliveryTimeDialog.getTakeTimeSubAdapter().notifyDataSetChanged();
                deliveryTimeDialog.setOnItemClickListener(new XfxDeliveryTimeDialog.OnItemClickLister() {
                    @Override
                    public void onItemClickListener(int position, String psTime) {
                        takeTimePosition = position;
                        long baseTime = checkIsNotNull(deliveryTime) ? XfxTimeUtils.getTimeStamp(deliveryTime, "yyyy-MM-dd HH:mm:ss") : System.currentTimeMillis();
                        String timeNow = XfxTimeUtils.formatTimeDifference2(baseTime);
                        long time = XfxTimeUtils.getTimeStamp(timeNow + " " + psTime + ":00", "yyyy-MM-dd HH:mm:ss");
                        String peiSongTime = XfxTimeUtils.formatTimeDifference1(time);
                        tvSelectTime.setText(peiSongTime + "");
                        // The delivery tip is shown next to the pickup time only once a time has
                        // been chosen.
                        tvZtDate.setText(deliveryTip);
                        tvZtDate.setVisibility(View.VISIBLE);
                    }
                });
                deliveryTimeDialog.showPopupWindow();
                break;
            // Switches to delivery and redraws the total with coupons subtracted; the express fee
            // stays in.
            case R.id.rb_ps:
                deliveryMode = "xfxDelivery";
                rbPs.setChecked(true);
                rbZt.setChecked(false);
                llPs.setVisibility(View.VISIBLE);
                llZt.setVisibility(View.GONE);
                commitOrderAdapter.setTakeSelf(false);
                commitOrderAdapter.notifyDataSetChanged();
                tvAllPrice.setText(String.format("%.2f", mAllPrice - allDiscountprice) + "");
                break;
            // Pickup redraws the total without expressFee, e.g. 20.00 total, 3.00 coupons and 2.00
            // fee show 15.00.
            case R.id.rb_zt:
                deliveryMode = "selfTake";
                rbPs.setChecked(false);
                rbZt.setChecked(true);
                llPs.setVisibility(View.GONE);
                llZt.setVisibility(View.VISIBLE);
                commitOrderAdapter.setTakeSelf(true);
                commitOrderAdapter.notifyDataSetChanged();
                tvAllPrice.setText(String.format("%.2f", mAllPrice - allDiscountprice - expressFee) + "");
                break;
            case R.id.tv_commit:
                //提交订单
                CommitOrderEntity.SelfTakeInfoBean selfTakeInfoBean = new CommitOrderEntity.SelfTakeInfoBean();
                // Pickup orders must have a pickup time, a name and a phone number, checked in
                // that order; the first one missing shows a toast, takes focus where it applies,
                // and stops the commit. The table number may be empty.
                if (deliveryMode.equals("selfTake")) {
                    //自提
                    String location = tvZtAddress.getText().toString();
                    String name = etName.getText().toString();
                    String phone = etPhone.getText().toString();
                    String tableNum = etTableNum.getText().toString();
                    String takeTime = tvSelectTime.getText().toString();
                    if (!checkIsNotNull(takeTime)) {
                        ToastUtils.show("请选择自提时间");
                        return;
                    } else if (!checkIsNotNull(name)) {
                        ToastUtils.show("请输入姓名");
                        etName.requestFocus();
                        return;
                    } else if (!checkIsNotNull(phone)) {
                        ToastUtils.show("请输入手机号");
                        etPhone.requestFocus();
                        return;
                    } else {
                        selfTakeInfoBean.setLocation(location);
                        selfTakeInfoBean.setPersonName(name);
                        selfTakeInfoBean.setPhone(phone);
                        selfTakeInfoBean.setTableNum(tableNum);
                        // The label is prefixed with the current year and a dash and followed by
                        // ":00", so it parses as a full date-time only if it holds month, day,
                        // hour and minute.
                        selfTakeInfoBean.setTakeTime(XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy") + "-" + takeTime + ":00");
                    }
                }
                List<CommitOrderEntity> commitOrderEntityList = new ArrayList<>();
                // Builds one CommitOrderEntity per shop row, copying the coupon, tableware and
                // remarks the user set on each row.
                for (int i = 0; i < commitOrderAdapter.getData().size(); i++) {
                    CommitOrderEntity commitOrderEntity = new CommitOrderEntity();
                    commitOrderEntity.setCouponId(commitOrderAdapter.getData().get(i).getCouponId());
                    commitOrderEntity.setCouponPrice(commitOrderAdapter.getData().get(i).getCouponPrice());
                    if (deliveryMode.equals("selfTake")) {
                        commitOrderEntity.setSelfTakeInfo(selfTakeInfoBean);
                    } else {
                        // Checked inside the loop, so a missing address returns before any request
                        // is sent, even if other rows were already built.
                        if (!checkIsNotNull(receAddrId)) {
                            ToastUtils.show("请添加收获地址");
                            return;
                        }
                        commitOrderEntity.setReceAddrId(receAddrId);
                        commitOrderEntity.setRiderSubsidy(commitOrderAdapter.getData().get(i).getRiderSubsidy());
                        commitOrderEntity.setTransferFee(commitOrderAdapter.getData().get(i).getTransferFee());
                        commitOrderEntity.setExpressFee(commitOrderAdapter.getData().get(i).getExpressFee());
                    }
                    // The same scIdList array is attached to every shop's entry.
                    if (scIdList != null && scIdList.size() > 0) {
                        java.lang.String[] list = new java.lang.String[scIdList.size()];
                        String[] s = scIdList.toArray(list);
                        commitOrderEntity.setScIdList(s);
                    }
                    commitOrderEntity.setShopId(commitOrderAdapter.getData().get(i).getShopId());
                    commitOrderEntity.setShopName(commitOrderAdapter.getData().get(i).getShopName());
                    commitOrderEntity.setTableware(commitOrderAdapter.getData().get(i).getTableware());//餐具
                    commitOrderEntity.setRemarks(commitOrderAdapter.getData().get(i).getRemarks());
                    commitOrderEntity.setEduAgencyId(XfxUserHelper.getInstance().getCollegeId());
                    commitOrderEntity.setItemList(commitOrderAdapter.getData().get(i).getItemList());
                    // The delivery time follows the same year-plus-label format as the pickup
                    // time, and is only set when the label has text.
                    if (checkIsNotNull(tvPeiSongTime.getText().toString())) {
                        commitOrderEntity.setDeliveryTime(XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy") + "-" + tvPeiSongTime.getText().toString() + ":00");
                    }
                    // A group order with no chosen duration defaults to "30", matching a picker
                    // entry with its "分钟" suffix removed.
                    if (!checkIsNotNull(groupTime)) {
                        groupTime = "30";
                    }
                    // Both group roles send the duration and group type; only joining (2) also
                    // sends the group number of the group being joined.
                    if (spellRiceNum == 1) {
                        commitOrderEntity.setGroupTime(groupTime);
                        commitOrderEntity.setGroupTypeId(groupTypeId);
                    } else if (spellRiceNum == 2) {
                        commitOrderEntity.setGroupTime(groupTime);
                        commitOrderEntity.setGroupTypeId(groupTypeId);
                        if (checkIsNotNull(groupNo)) {
                            commitOrderEntity.setGroupNo(groupNo);
                        }
                    }

                    commitOrderEntityList.add(commitOrderEntity);
                }
                //参数合体
                if (isFirstClick) {
                    // Closed before the request, so repeated taps send nothing more until
                    // closeLoading or showToast opens it again.
                    isFirstClick = false;
                    orderPresenter.getOrderSubmitApi(OrderCommitActivity.this, commitOrderEntityList);
                }
                break;
        }
    }


    /**
     * Applies results from the address, note and coupon screens; cancelled results are ignored,
     * and every successful one must carry its extra in data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x100://地址管理
                    // The chosen address replaces the current one, then the preview is fetched
                    // again because the price can depend on the floor.
                    AddressEntity addressEntity = (AddressEntity) data.getSerializableExtra("addressEntity");
                    receAddrId = addressEntity.getId();
                    if (checkIsNotNull(addressEntity.getFloorName()) && checkIsNotNull(addressEntity.getFloorLayer())) {
                        tvAddressDetail.setText(addressEntity.getFloorName() + addressEntity.getFloorLayer() + addressEntity.getLocation());
                        floorName = addressEntity.getFloorName();
                        floorLayer = addressEntity.getFloorLayer();
                    } else {
                        tvAddressDetail.setText(addressEntity.getLocation());
                        floorName = "";
                        floorLayer = "";
                    }
                    tvNamePhone.setText(addressEntity.getContractor() + "  " + addressEntity.getPhone());
                    llShowAddress.setVisibility(View.VISIBLE);
                    llNoAddress.setVisibility(View.GONE);
                    orderPreApi();
                    break;
                case 0x101:
                    String note = data.getStringExtra("note");
                    // Writes the note back into the row stored by onNote, then redraws the list.
                    commitOrderAdapter.getData().get(notePosition).setRemarks(note);
                    commitOrderAdapter.notifyDataSetChanged();
                    break;
                case 0x102:
                    PreShowOrderEntity.CouponListBean mCouponListBean = (PreShowOrderEntity.CouponListBean) data.getSerializableExtra("mCouponListBean");
                    // A null coupon means the user chose none, so the row's coupon is cleared to
                    // an empty id and a price of 0.
                    if (mCouponListBean != null) {
                        commitOrderAdapter.getData().get(couponsPosition).setCouponId(mCouponListBean.getId());
                        commitOrderAdapter.getData().get(couponsPosition).setCouponPrice(mCouponListBean.getFaceValue());
                    } else {
                        commitOrderAdapter.getData().get(couponsPosition).setCouponId("");
                        commitOrderAdapter.getData().get(couponsPosition).setCouponPrice(0);
                    }
                    commitOrderAdapter.notifyDataSetChanged();
                    // The discount is recomputed from all rows instead of adjusted, e.g. coupons
                    // of 3 and 2 give 5.00.
                    allDiscountprice = 0.0;
                    for (int i = 0; i < commitOrderAdapter.getData().size(); i++) {
                        allDiscountprice = allDiscountprice + commitOrderAdapter.getData().get(i).getCouponPrice();

                    }
                    // Only xfxDelivery keeps the express fee in the shown total; "selfTake" and
                    // "shopGive" both subtract it.
                    if (deliveryMode.equals("xfxDelivery")) {
                        tvAllPrice.setText(String.format("%.2f", mAllPrice - allDiscountprice) + "");
                    } else {
                        tvAllPrice.setText(String.format("%.2f", mAllPrice - allDiscountprice - expressFee) + "");
                    }
                    tvAllDiscountPrice.setText("已优惠-¥" + String.format("%.2f", allDiscountprice));
                    break;
            }
        }
    }

    /**
     * 选择餐具份数
     */
    private void selectTableware() {
        // Opens a picker over DataUtils.tableWareList() for the row saved in tabWareNumPosition;
        // the choice is stored without its "份" suffix.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Strips the "份" suffix, so an entry "N份" is stored as "N" and sent as the
                // tableware value.
                commitOrderAdapter.getData().get(tabWareNumPosition).setTableware(DataUtils.tableWareList().get(options1).replace("份", ""));
                commitOrderAdapter.notifyDataSetChanged();
            }
        }).setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvTitle.setText("请选择餐具份数");
                // The custom layout replaces the picker's own buttons, so finish must call
                // returnData to fire the select listener before closing.
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();

        pvCustomOptions.setPicker(DataUtils.tableWareList());
        // Preselects the current count by adding "份" back and matching it against the list
        // entries; with no match the picker opens on its default entry.
        if (checkIsNotNull(commitOrderAdapter.getData().get(tabWareNumPosition).getTableware()) && DataUtils.tableWareList() != null && DataUtils.tableWareList().size() > 0) {
            for (int i = 0; i < DataUtils.tableWareList().size(); i++) {
                if (DataUtils.tableWareList().get(i).equals(commitOrderAdapter.getData().get(tabWareNumPosition).getTableware() + "份")) {
                    pvCustomOptions.setSelectOptions(i);
                    break;
                }
            }
        }
        pvCustomOptions.show();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
    }

    /**
     * Same picker pattern as selectTableware, but over the group durations; the chosen text goes
     * to the card label and, without "分钟", into groupTime.
     */
    private void selectSpellTime() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSpellRiceTime.setText(DataUtils.spellTimeList().get(options1));
                // Example: "30分钟" becomes "30", the minutes value sent as groupTime at commit.
                groupTime = DataUtils.spellTimeList().get(options1).replace("分钟", "");
            }
        }).setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvTitle.setText("请选择拼单时间");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();

        pvCustomOptions.setPicker(DataUtils.spellTimeList());
        // The current card text is matched exactly against the entries so the picker reopens on
        // the last choice.
        if (checkIsNotNull(tvSpellRiceTime.getText().toString()) && DataUtils.spellTimeList() != null && DataUtils.spellTimeList().size() > 0) {
            for (int i = 0; i < DataUtils.spellTimeList().size(); i++) {
                if (DataUtils.spellTimeList().get(i).equals(tvSpellRiceTime.getText().toString())) {
                    pvCustomOptions.setSelectOptions(i);
                    break;
                }
            }
        }
        pvCustomOptions.show();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    /**
     * Opens the submit gate again when a request finishes, whether it succeeded or not.
     */
    @Override
    public void closeLoading() {
        isFirstClick = true;
        dialogDismiss();
    }

    /**
     * A server message also opens the submit gate, so the user can retry after an error toast.
     */
    @Override
    public void showToast(String msg) {
        isFirstClick = true;
        ToastUtils.show(msg);
    }


    /**
     * Unused callbacks from the shared OrderView and AddressView interfaces; they stay empty
     * because this screen never makes those requests.
     */
    @Override
    public void wxResult(WxResultEntity entity) {

    }

    @Override
    public void orderPageList(BaseOrderEntity entity) {

    }

    @Override
    public void orderDetail(OrderDetailEntity entity) {

    }

    @Override
    public void orderDel(Object entity) {

    }

    @Override
    public void addressAddEdit(AddressEntity entity) {

    }

    @Override
    public void addressDel() {

    }

    @Override
    public void buildingList(List<BuildIngEntity> entity) {

    }

    @Override
    public void floorList(List<FloorEntity> entity) {

    }

    @Override
    public void orderManager(String entity) {

    }
}
