/*
 * Binds each order to an order card by reading the shop, the item list, delivery or self-pickup
 * details and the status from the DataBean and writing them into the card's views. The items are
 * shown in a nested horizontal list driven by OrderSubAdapter. The status string picks the status
 * label, whether the rider row is shown, and the text of two action buttons. The buttons send
 * their current text to TvOnClickListener, so the host screen chooses the action by label. Taps on
 * the item strip go to ProductOnClickListener, and a tap on the shop name opens MerchantActivity.
 */
package com.edu.xfx.member.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

/**
 * Each row uses the item_order layout. The two listener fields are read only when a click happens,
 * so a listener set after rows are already bound still receives their clicks.
 */
public class OrderAdapter extends BaseQuickAdapter<BaseOrderEntity.DataBean, BaseViewHolder> {

    private ProductOnClickListener productOnClickListener;

    private TvOnClickListener tvOnClickListener;

    /**
     * The list is passed to BaseQuickAdapter as the adapter's data, and convert is called for each
     * row that gets bound.
     */
    public OrderAdapter(List<BaseOrderEntity.DataBean> list) {
        super(R.layout.item_order, list);
    }

    /**
     * Runs on every bind, including when a recycled holder is reused for a different order.
     * setOnClickListener replaces any earlier handler, so each view gets exactly one handler tied
     * to the current order. The payment is formatted with "%.2f", so a payment of 12.5 shows as
     * ¥12.50.
     */
    @Override
    protected void convert(BaseViewHolder holder, BaseOrderEntity.DataBean orderEntity) {
        // 店铺部分
        ImageView imgMerchant = (ImageView) holder.getView(R.id.img_merchant);
        TextView tvMerchantName = (TextView) holder.getView(R.id.tv_merchant_name);
        TextView tvRating = (TextView) holder.getView(R.id.tv_rating);
        TextView tvMouthSales = (TextView) holder.getView(R.id.tv_mouth_sales);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        TextView tvSpellRiceTips = (TextView) holder.getView(R.id.tv_spell_rice);
        // 商品部分
        RecyclerView rvSub = (RecyclerView) holder.getView(R.id.rv_sub);
        // 应付款
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        // 商品数量
        TextView tvCount = (TextView) holder.getView(R.id.tv_count);
        // 骑手信息部分
        TextView tvRiderStatus = (TextView) holder.getView(R.id.tv_rider_status);
        TextView tvRiderReceiverPhone = (TextView) holder.getView(R.id.tv_rider_receiver_status);
        TextView tvRiderPhone = (TextView) holder.getView(R.id.tv_rider_phone);
        LinearLayout llRider = (LinearLayout) holder.getView(R.id.ll_rider);
        // 预约单部分
        TextView tvPreOrder = (TextView) holder.getView(R.id.tv_pre_order);
        // 订单信息部分
        // 取餐号
        TextView tvOrderNumber = (TextView) holder.getView(R.id.tv_order_no);
        // 配送时间
        TextView tvTimedelivery = (TextView) holder.getView(R.id.tv_peisong_time);
        //送达时间
        TextView tvDeliveryTime = (TextView) holder.getView(R.id.tv_songda_time);
        // 订单部分
        SuperTextView btnFirst = (SuperTextView) holder.getView(R.id.tv_1);
        SuperTextView btnSecond = (SuperTextView) holder.getView(R.id.tv_2);
        // 取餐号
        String orderNumber = orderEntity.getOrderNo();
        // When XfxPhoneUtils.checkIsNotNull accepts the pickup number, the label reads, for
        // example, "取餐号:12号单". Otherwise the label is hidden.
        if (XfxPhoneUtils.checkIsNotNull(orderNumber)) {
            tvOrderNumber.setVisibility(View.VISIBLE);
            tvOrderNumber.setText("取餐号:" + orderNumber + "号单");
        } else {
            tvOrderNumber.setVisibility(View.GONE);
        }
        // 是否是拼单
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getGroupNo())) {
            tvSpellRiceTips.setVisibility(View.VISIBLE);
            // 判断是否已拼成
            if (XfxPhoneUtils.checkIsNotNull(orderNumber) && !orderNumber.equals("0")) {
                tvSpellRiceTips.setText("已拼成");
            } else {
                tvSpellRiceTips.setText("拼单中");
            }
        } else {
            tvSpellRiceTips.setVisibility(View.GONE);
        }
        // 设置时间
        String deliveryMode = orderEntity.getDeliveryMode();
        // The modes xfxDelivery and shopGive are treated as delivered orders and show the delivery
        // time and estimated arrival time. Any other accepted mode is treated as self-pickup. If
        // the mode is not accepted, this bind changes none of the pre-order or time views.
        if (XfxPhoneUtils.checkIsNotNull(deliveryMode)) {
            if (deliveryMode.equals("xfxDelivery") || deliveryMode.equals("shopGive")) {
                if (orderEntity.isPreOrder()) {
                    tvPreOrder.setVisibility(View.VISIBLE);
                } else {
                    tvPreOrder.setVisibility(View.GONE);
                }
                tvTimedelivery.setText("配送时间:" + orderEntity.getDeliveryTime());
                tvDeliveryTime.setText("送达时间:约" + orderEntity.getRiderArrivedDate());
            } else {// 自提
                if (orderEntity.isPreOrder()) {
                    tvPreOrder.setVisibility(View.VISIBLE);
                } else {
                    tvPreOrder.setVisibility(View.GONE);
                }
                // The self-pickup text is written only when SelfTakeInfo is present. If a table
                // number exists, it goes before the person's name and phone.
                if (orderEntity.getSelfTakeInfo() != null) {
                    tvTimedelivery.setText("自提时间:" + orderEntity.getSelfTakeInfo().getTakeTime());
                    if (XfxPhoneUtils.checkIsNotNull(orderEntity.getSelfTakeInfo().getTableNum())) {
                        tvDeliveryTime.setText("餐桌号:" + orderEntity.getSelfTakeInfo().getTableNum() + "  " + orderEntity.getSelfTakeInfo().getPersonName() + " " + orderEntity.getSelfTakeInfo().getPhone());
                    } else {
                        tvDeliveryTime.setText(orderEntity.getSelfTakeInfo().getPersonName() + " " + orderEntity.getSelfTakeInfo().getPhone());
                    }
                }
            }
        }
        // 初始化商户部分
        BaseOrderEntity.DataBean.ShopBean shop = orderEntity.getShop();
        if (shop != null) {
            if (shop.getFileList() != null && shop.getFileList().size() > 0) {
                // Checks the shop's files in list order and loads the first one whose subtype is
                // "faceImg" as the avatar, using a default placeholder. The break stops the loop
                // at that first match.
                for (int i = 0; i < shop.getFileList().size(); i++) {
                    if (shop.getFileList().get(i).getRecordSubtype().equals("faceImg")) {
                        // 头像
                        XfxImageLoader.getInstance().displayImage(getContext(), shop.getFileList().get(i).getFileUrl(), imgMerchant,R.mipmap.default_img_plachode);
                        break;
                    }

                }
            }
            // 名称
            tvMerchantName.setText(shop.getName());
            // 评分
            tvRating.setText(shop.getAvgTotalStar() + "分");
            // 总销
            tvMouthSales.setText("总销" + shop.getMonthSale());

            // 商户点击
            tvMerchantName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop id is read from orderEntity at tap time and passed to
                    // MerchantActivity under the key "id". The cast requires the adapter's context
                    // to be a BaseActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderEntity.getShop().getId());
                    ((BaseActivity) getContext()).gotoActivity(MerchantActivity.class, false, bundle);
                }
            });
        }
        // 应付款
        tvPrice.setText("¥" + String.format("%.2f", (orderEntity.getPayment())));
        // 商品数量
        tvCount.setText("共" + "" + orderEntity.getItemList().size() + "件");
        // 商品列表
        int type = orderEntity.getItemList().size() == 1 ? 1 : 2;

        // type is 1 when there is exactly one item and 2 otherwise, and OrderSubAdapter receives
        // it with the items. A new sub adapter and a new horizontal layout manager are created on
        // every bind, so a reused card never keeps the previous order's items.
        final OrderSubAdapter adapter = new OrderSubAdapter(orderEntity.getItemList(), type);
        rvSub.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSub.setAdapter(adapter);
        // A tap anywhere in the item strip reports the whole order and the card's position, not
        // which item was tapped. The position comes from holder.getLayoutPosition() at tap time,
        // so it matches the card's current place in the list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (productOnClickListener != null) {
                    productOnClickListener.setProductOnClickListener(holder.getLayoutPosition(), orderEntity);
                }
            }
        });

        // 订单的按钮显示
        String status = orderEntity.getOrderStatus();
        // The status chooses the status label, the rider row and both button texts. A status with
        // no case here leaves those views as they were set by an earlier bind of this holder.
        switch (status) {
            case "init":
                tvStatus.setText("待付款");
                llRider.setVisibility(View.GONE);
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("取消订单");
                btnSecond.setVisibility(View.VISIBLE);
                btnSecond.setText("立即支付");
                break;
            case "paid":
                tvStatus.setText("商家待接单");
                llRider.setVisibility(View.GONE);
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("联系商家");
                btnSecond.setVisibility(View.VISIBLE);
                btnSecond.setText("申请退款");
                break;
            case "rejected":
                tvStatus.setText("商家拒绝接单");
                llRider.setVisibility(View.GONE);
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("联系商家");
                btnSecond.setVisibility(View.GONE);
                break;
            case "grabbed":
            case "transferGrab":
            case "transferred":
                // These three rider statuses share the same rider-row logic and buttons. Only the
                // label chosen here differs between them.
                if (status.equals("grabbed")) {
                    tvStatus.setText("骑手已抢单");
                } else if (status.equals("transferred")) {
                    tvStatus.setText("骑手已送到中转站");
                } else if (status.equals("transferGrab")) {
                    tvStatus.setText("骑手中转站已抢单");
                }
                // The rider row is shown only for xfxDelivery orders whose rider info has a name.
                // If the delivery mode is not accepted, the row keeps its previous visibility.
                if (XfxPhoneUtils.checkIsNotNull(orderEntity.getDeliveryMode())) {
                    if (orderEntity.getDeliveryMode().equals("xfxDelivery")) {
                        if (orderEntity.getRiderInfo() != null && XfxPhoneUtils.checkIsNotNull(orderEntity.getRiderInfo().getName())) {
                            llRider.setVisibility(View.VISIBLE);
                            tvRiderStatus.setText("蜂侠已接单");
                            tvRiderReceiverPhone.setText("正在为您配送,蜂侠:" + orderEntity.getRiderInfo().getName());
                        } else {
                            llRider.setVisibility(View.GONE);
                        }
                    } else {
                        llRider.setVisibility(View.GONE);
                    }
                }
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("联系商家");
                btnSecond.setVisibility(View.VISIBLE);
                btnSecond.setText("联系客服");
                break;
            case "taken":
                // For taken, the rider row is shown with the rider's name whatever the delivery
                // mode is.
                tvStatus.setText("蜂侠待送达");
                llRider.setVisibility(View.VISIBLE);
                tvRiderStatus.setText("蜂侠已取货");
                tvRiderReceiverPhone.setText("正在为您配送,蜂侠:" + orderEntity.getRiderInfo().getName());
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("联系商家");
                btnSecond.setVisibility(View.GONE);
                break;
            case "arrived":
                // For both arrived and reviewed, the completed-delivery rider row appears only for
                // xfxDelivery. The two statuses differ in their label and buttons.
                tvStatus.setText("待评价");
                if (XfxPhoneUtils.checkIsNotNull(orderEntity.getDeliveryMode())) {
                    if (orderEntity.getDeliveryMode().equals("xfxDelivery")) {
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已送达");
                        tvRiderReceiverPhone.setText("已完成送达,蜂侠:" + orderEntity.getRiderInfo().getName());
                    } else {
                        llRider.setVisibility(View.GONE);
                    }
                }
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("联系客服");
                btnSecond.setVisibility(View.VISIBLE);
                btnSecond.setText("去评价");
                break;
            case "reviewed":
                tvStatus.setText("已评价");
                if (XfxPhoneUtils.checkIsNotNull(orderEntity.getDeliveryMode())) {
                    if (orderEntity.getDeliveryMode().equals("xfxDelivery")) {
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已送达");
                        tvRiderReceiverPhone.setText("已完成送达,蜂侠:" + orderEntity.getRiderInfo().getName());
                    } else {
                        llRider.setVisibility(View.GONE);
                    }
                }
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("删除订单");
                btnSecond.setVisibility(View.VISIBLE);
                btnSecond.setText("查看评价");
                break;
            case "cancel":
                tvStatus.setText("已取消");
                llRider.setVisibility(View.GONE);
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("删除订单");
                btnSecond.setVisibility(View.GONE);
                break;
            case "noRefunded":
                tvStatus.setText("商家拒绝退款");
                llRider.setVisibility(View.GONE);
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("联系客服");
                btnSecond.setVisibility(View.VISIBLE);
                btnSecond.setText("联系商家");
                break;
            case "refunding":
                tvStatus.setText("退款申请中");
                llRider.setVisibility(View.GONE);
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("联系客服");
                btnSecond.setVisibility(View.VISIBLE);
                btnSecond.setText("联系商家");
                break;
            case "refunded":
                tvStatus.setText("退款成功");
                llRider.setVisibility(View.GONE);
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("删除订单");
                btnSecond.setVisibility(View.GONE);
                break;
            case "mertRefunded":
                tvStatus.setText("商家同意退款");
                llRider.setVisibility(View.GONE);
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("联系客服");
                btnSecond.setVisibility(View.VISIBLE);
                btnSecond.setText("联系商家");
                break;
            case "received":
            case "riderCancel":
                // received and riderCancel show the same merchant-accepted label, and they get the
                // same contact and refund buttons as paid.
                tvStatus.setText("商家已接单");
                llRider.setVisibility(View.GONE);
                btnFirst.setVisibility(View.VISIBLE);
                btnFirst.setText("联系商家");
                btnSecond.setVisibility(View.VISIBLE);
                btnSecond.setText("申请退款");
                break;
        }

        tvRiderPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rider's phone number is read at tap time and passed to
                // XfxPhoneUtils.callPhone along with a confirmation prompt.
                XfxPhoneUtils.callPhone(getContext(), orderEntity.getRiderInfo().getPhone(), "确定致电蜂侠骑士?");
            }
        });
        btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvOnClickListener != null) {
                    // The button's displayed text is sent as the tip, so the host tells actions
                    // such as 取消订单 and 联系商家 apart by text. Any change to a label string set above
                    // must also be made in the listener.
                    tvOnClickListener.setTv1OnClickListener(holder.getLayoutPosition(), orderEntity, btnFirst.getText().toString());
                }
            }
        });
        btnSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvOnClickListener != null) {
                    tvOnClickListener.setTv2OnClickListener(holder.getLayoutPosition(), orderEntity, btnSecond.getText().toString());
                }
            }
        });
    }

    /**
     * Only one product listener is kept, and each call replaces the one set before it.
     */
    public void setOnProductListener(ProductOnClickListener productOnClickListener) {
        this.productOnClickListener = productOnClickListener;
    }

    public interface ProductOnClickListener {
        void setProductOnClickListener(int position, BaseOrderEntity.DataBean dataBean);
    }


    /**
     * Only one button listener is kept. setTv1OnClickListener receives the first button's taps and
     * setTv2OnClickListener the second's.
     */
    public void setTvClickListener(TvOnClickListener tvOnClickListener) {
        this.tvOnClickListener = tvOnClickListener;
    }

    public interface TvOnClickListener {
        void setTv1OnClickListener(int position, BaseOrderEntity.DataBean dataBean, String tip);

        void setTv2OnClickListener(int position, BaseOrderEntity.DataBean dataBean, String tip);
    }
}
