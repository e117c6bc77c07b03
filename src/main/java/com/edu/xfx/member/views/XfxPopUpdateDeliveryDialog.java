/*
 * Centered dialog with four text fields (minimum price, maximum price, delivery fee, platform
 * subsidy) that passes them as raw strings to an OnItemClicked callback, or reports a cancel. Each
 * button, including its dismiss, acts only after a callback has been set through setOnItemClicked.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class XfxPopUpdateDeliveryDialog extends BasePopupWindow {

    private OnItemClicked onItemClicked;

    public XfxPopUpdateDeliveryDialog(Context context) {
        super(context);
        setContentView(R.layout.pop_delivery_free_dialog);
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        EditText etMin = (EditText) findViewById(R.id.et_min);
        EditText etMax = (EditText) findViewById(R.id.et_max);
        EditText etDelivery = (EditText) findViewById(R.id.et_delivery);
        EditText etDeliverySub = (EditText) findViewById(R.id.et_delivery_sub);
        TextView tvNo = (TextView) findViewById(R.id.tv_no);
        TextView tvYes = (TextView) findViewById(R.id.tv_yes);

        tvNo.setOnClickListener(v3 -> {
            if (onItemClicked != null) {
                dismiss();
                onItemClicked.onCancelClicked();
            }
        });

        // Checks the fields in the order min, max, delivery, subsidy. The first one that
        // checkIsNotNull rejects shows a toast and stops without dismissing. Values are passed on
        // as entered, with no parsing or range checks.
        tvYes.setOnClickListener(v3 -> {
            String min = etMin.getText().toString();
            String max = etMax.getText().toString();
            String delivery = etDelivery.getText().toString();
            String deliverySub = etDeliverySub.getText().toString();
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

            if (onItemClicked != null) {
                // Dismisses before calling back, so the callback runs while the dialog is already
                // closing.
                dismiss();
                onItemClicked.onSureClicked(min, max, delivery, deliverySub);
            }
        });
    }

    /**
     * Callback for the two buttons; onSureClicked receives the four field strings in the order
     * min, max, delivery, subsidy.
     */
    public interface OnItemClicked {
        public void onCancelClicked();

        public void onSureClicked(String min, String max, String delivery, String deliverySub);
    }
}
