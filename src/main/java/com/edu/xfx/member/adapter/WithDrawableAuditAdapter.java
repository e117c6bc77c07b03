/*
 * Renders withdrawal requests (CoinTradeEntity.DataBean) for an audit list in which every row
 * shares one audit state, fixed by the type passed to the constructor. convert first binds the
 * adapter-level view fields to the current row's views. It then fills in the related shop or
 * rider, account, payout channel, time, amount and subsidy, and uses type to show either the
 * pass/refuse bar, nothing, or the rejection reason. Clicks on the subsidy, refuse and pass
 * buttons go to an optional BtnOnClickListener along with the row's layout position and item.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.CoinTradeEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

/**
 * 提现审核列表适配器
 */
public class WithDrawableAuditAdapter extends BaseQuickAdapter<CoinTradeEntity.DataBean, BaseViewHolder>{

    /**
     * Per the switch in convert, 0 is pending, 1 is approved and 2 is rejected. Any other value
     * leaves the visibility of llBottom and tvRefuseReason unchanged.
     */
    private int type;
    @BindView(R.id.tv_shop_rider)
    public TextView tvShopRider;
    @BindView(R.id.tv_real_name)
    public TextView tvRealName;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_refuse)
    public SuperTextView tvRefuse;
    @BindView(R.id.tv_pass)
    public SuperTextView tvPass;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_refuse_reason)
    public TextView tvRefuseReason;
    @BindView(R.id.tv_subsidy_action)
    SuperTextView tvSubsidyAction;
    @BindView(R.id.tv_subsidy_money)
    TextView tvSubsidyMoney;

    public WithDrawableAuditAdapter(List<CoinTradeEntity.DataBean> data,int type) {
        super(R.layout.item_withdrawal_audiit, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinTradeEntity.DataBean item) {
        ButterKnife.bind(this,helper.itemView);

        // A shop takes precedence, so an item with both a shop and a rider is labelled as a
        // merchant. If it has neither, the text is not set here at all.
        if (item.getShop() != null) {
            tvShopRider.setText("关联对象: " + "(商家)" + item.getShop().getName());
        } else if (item.getRider() != null) {
            tvShopRider.setText("关联对象: " + "(骑手)" + item.getRider().getName());
        }

        tvRealName.setText("真实姓名: "+item.getBindName());
        tvAccount.setText("提现账号: "+item.getBindNo());
        // bindType : offline 银行卡，ali 支付宝，其他 微信
        String bindType = item.getBindType();
        if (XfxPhoneUtils.checkIsNotNull(bindType)) {
            switch (bindType) {
                case "ali":
                    tvType.setText("提现类型: "+"支付宝");
                    break;
                case "offline":
                    tvType.setText("提现类型: "+"银行卡");
                    break;
                // Every non-empty value other than "ali" or "offline" is displayed as WeChat.
                default:
                    tvType.setText("提现类型: "+"微信");
                    break;
            }
        } else {
            tvType.setText("提现类型: "+"无");
        }

        tvTime.setText("提现时间: "+item.getCreateDate());
        // The amount is shown followed by the yuan unit, so an amount of 100 appears as "提现金额:
        // 100元".
        tvAmount.setText("提现金额: "+item.getAmount() + "元");

        // A subsidy of exactly 0 hides both subsidy views. Any other value shows the amount and
        // the action button. Both branches set visibility explicitly, so each row gets the state
        // its own item calls for.
        if (item.getSubsidy() == 0) {
            tvSubsidyMoney.setVisibility(View.GONE);
            tvSubsidyAction.setVisibility(View.GONE);
        } else {
            tvSubsidyMoney.setText(item.getSubsidy() + "元");
            tvSubsidyMoney.setVisibility(View.VISIBLE);
            tvSubsidyAction.setVisibility(View.VISIBLE);
        }

        switch (type) {
            case 0: // 未审核
                llBottom.setVisibility(View.VISIBLE);
                tvRefuseReason.setVisibility(View.GONE);
                break;
            case 1: // 通过审核
                llBottom.setVisibility(View.GONE);
                tvRefuseReason.setVisibility(View.GONE);
                break;
            case 2: // 拒绝审核
                llBottom.setVisibility(View.GONE);
                tvRefuseReason.setVisibility(View.VISIBLE);
                // The remark is concatenated as is, so a null remark would display as "null".
                tvRefuseReason.setText("驳回原因: "+item.getRemarks());
                break;
        }

        // New listeners are made on each bind, capturing this row's helper and item. The position
        // is read only at click time through getLayoutPosition.
        tvSubsidyAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked when the click happens, so it can be set after rows are
                // bound. Without one, clicks do nothing.
                if (btnOnClickListener !=  null) {
                    btnOnClickListener.subsidyClick(helper.getLayoutPosition(),item);
                }
            }
        });

        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnOnClickListener !=  null) {
                    btnOnClickListener.refuserClick(helper.getLayoutPosition(),item);
                }
            }
        });

        tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnOnClickListener !=  null) {
                    btnOnClickListener.passClick(helper.getLayoutPosition(),item);
                }
            }
        });

    }

    /**
     * A single listener is shared by every row of this adapter.
     */
    public BtnOnClickListener btnOnClickListener;
    public void setBtnOnClickListener(BtnOnClickListener onClickListener) {
        btnOnClickListener = onClickListener;
    }
    /**
     * The callback receives the row's layout position at click time together with the item that
     * was bound to that row.
     */
    public interface BtnOnClickListener{
        void subsidyClick(int position, CoinTradeEntity.DataBean item);
        void refuserClick(int position, CoinTradeEntity.DataBean item);
        void passClick(int position, CoinTradeEntity.DataBean item);
    }
}
