/*
 * Centred dialog for adding or editing one delivery-fee tier: a price range (min, max), the
 * delivery fee and the rider subsidy. Passing a ShopExpressEntity.DataBean switches it to edit
 * mode and fills the four fields; null means add mode. The dialog only collects input and hands it
 * to the OnItemClicked listener, which must be set with setOnItemClicked after construction for
 * either button to act.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ShopExpressEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class XfxPopAddDeliveryDialog extends BasePopupWindow {

    private OnItemClicked onItemClicked;
    private com.edu.xfx.member.entity.ShopExpressEntity.DataBean expressEntity;

    /**
     * Button callbacks. onSureClicked receives the four field texts as raw strings, not parsed
     * numbers.
     */
    public interface OnItemClicked {
        void onCancelClicked();

        void onSureClicked(String min, String max, String deliveryPrice, String deliverySub);
    }

    public XfxPopAddDeliveryDialog(Context context, ShopExpressEntity.DataBean expressEntity) {
        super(context);
        setContentView(R.layout.pop_delivery_free_dialog);
        this.expressEntity = expressEntity;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnItemClicked(com.edu.xfx.member.views.XfxPopAddDeliveryDialog.OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }


    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        EditText etMin = findViewById(R.id.et_min);
        EditText etMax = findViewById(R.id.et_max);
        EditText etDelivery = findViewById(R.id.et_delivery);
        EditText etDeliverySub = findViewById(R.id.et_delivery_sub);
        TextView tvNo = findViewById(R.id.tv_no);
        TextView tvYes = findViewById(R.id.tv_yes);

        if (expressEntity != null) {
            tvTitle.setText("修改配送费");
            tvYes.setText("修改");
            etMin.setText(expressEntity.getMin());
            etMax.setText(expressEntity.getMax());
            etDelivery.setText(expressEntity.getExpressFee());
            etDeliverySub.setText(expressEntity.getRiderSubsidy());
        } else {
            tvTitle.setText("添加配送费");
            tvYes.setText("添加");
        }

        // Without a listener, the cancel button does nothing, not even dismiss. With one, the
        // dialog closes before the callback runs.
        tvNo.setOnClickListener(v -> {
            if (onItemClicked != null) {
                dismiss();
                onItemClicked.onCancelClicked();
            }
        });
        tvYes.setOnClickListener(v -> {
            String min = etMin.getText().toString();
            String max = etMax.getText().toString();
            String delivery = etDelivery.getText().toString();
            String deliverySub = etDeliverySub.getText().toString();

            // Fields are checked in screen order with XfxPhoneUtils.checkIsNotNull, and the first
            // empty one stops submission with its own toast.
            if (!XfxPhoneUtils.checkIsNotNull(min)) {
                ToastUtils.show("请输入最小价格");
                return;
            }
            if (!XfxPhoneUtils.checkIsNotNull(max)) {
                ToastUtils.show("请输入最大价格");
                return;
            }

            if (!XfxPhoneUtils.checkIsNotNull(delivery)) {
                ToastUtils.show("请输入配送费");
                return;
            }

            if (!XfxPhoneUtils.checkIsNotNull(deliverySub)) {
                ToastUtils.show("请输入平台补贴");
                return;
            }

            // Confirming also needs a listener: it dismisses first, then passes the four checked
            // strings.
            if (onItemClicked != null) {
                dismiss();
                onItemClicked.onSureClicked(min, max, delivery, deliverySub);
            }
        });
    }
}
