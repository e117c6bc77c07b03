/*
 * Shows a centered form for adding or editing a floor, with a floor field, an express field and a
 * rider subsidy field. Passing a BuildingExpressEntity switches to edit mode and prefills the
 * fields; passing null starts with an empty form. Confirming checks the floor field, hides the
 * keyboard, dismisses the popup and hands the three values to OnItemClicked.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.BuildingExpressEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 添加楼层
 */
public class XfxPopLayerDialog extends BasePopupWindow {
    private Context mContext;
    private OnItemClicked onItemClicked;

    private BuildingExpressEntity buildingExpressEntity;

    public interface OnItemClicked {
        //点击确定回调
        void onSureClicked(String message, String express, String delivery);
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public XfxPopLayerDialog(Context context, BuildingExpressEntity buildingExpressEntity) {
        super(context);
        setContentView(R.layout.pop_layer_dialog);
        mContext = context;
        this.buildingExpressEntity = buildingExpressEntity;
        setPopupGravity(Gravity.CENTER);
        initView();

    }

    private void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView img_close = findViewById(R.id.img_close);
        final EditText et_des = findViewById(R.id.et_des);
        final EditText et_delivery = findViewById(R.id.et_delivery);
        final EditText et_delivery_sub = findViewById(R.id.et_delivery_sub);
        if (buildingExpressEntity != null) {
            tv_title.setText("修改楼层");
            // Edit mode titles the popup "修改楼层" (edit floor) and strips every "层" from the stored
            // layer, so "5层" is shown as "5".
            et_des.setText(buildingExpressEntity.getLayer().replace("层", ""));
            et_delivery.setText(buildingExpressEntity.getExpress());
            et_delivery_sub.setText(buildingExpressEntity.getRiderSubsidy());
        } else {
            tv_title.setText("添加楼层");
        }

        SuperTextView tv_sure = findViewById(R.id.tv_sure);

        // The focus and keyboard request is posted 300 ms later on a Handler tied to the
        // constructing thread's looper, so it runs after the constructor has returned.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_des.requestFocus();
                XfxPhoneUtils.showSoftKeyBoard(mContext, et_des);
            }
        }, 300);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the floor is required; the other two fields may stay empty.
                if (!XfxPhoneUtils.checkIsNotNull(et_des.getText().toString())) {
                    ToastUtils.show("请输入楼层");
                    return;
                }

                XfxPhoneUtils.hideSoftKeyBoard(mContext, et_des);
                // The popup is dismissed even when no listener is set, unlike the two-button
                // dialogs that skip dismiss without one.
                dismiss();
                if (onItemClicked != null) {
                    String delivery = et_delivery.getText().toString();
                    String delivery_sub = et_delivery_sub.getText().toString();
                    // Empty values are replaced before the callback: an empty express becomes "0"
                    // and an empty subsidy "", so floor "5" with both left blank yields
                    // onSureClicked("5", "0", "").
                    onItemClicked.onSureClicked(et_des.getText().toString(), !XfxPhoneUtils.checkIsNotNull(delivery) ? "0" : delivery, !XfxPhoneUtils.checkIsNotNull(delivery_sub) ? "" : delivery_sub);
                }
            }
        });
    }
}
