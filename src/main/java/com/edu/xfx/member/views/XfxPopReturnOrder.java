package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ReturnOrderAdapter;
import com.edu.xfx.member.entity.DictEntity;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Bottom sheet for picking one DictEntity. orderStatus chooses the title and the toast text. Rows
 * start empty, so callers fill them through getReturnOrderAdapter.
 */
public class XfxPopReturnOrder extends BasePopupWindow {
    private Context mContext;
    private String orderStatus;


    public XfxPopReturnOrder(Context context, String orderStatus) {
        super(context);
        setContentView(R.layout.pop_report_shop);
        mContext = context;
        this.orderStatus = orderStatus;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    /**
     * Slides in from the bottom and out to it, matching the bottom gravity.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }
    private OnItemClicked onItemClicked;

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private ReturnOrderAdapter returnOrderAdapter;
    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        SuperTextView tvSure = (SuperTextView) findViewById(R.id.tv_sure);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        // orderStatus must be non-null or equals throws. A value outside the five handled ones
        // keeps the layout's title and shows no toast when nothing is picked.
        if (orderStatus.equals("refundReason")) {
            tvTitle.setText("选择退款原因");
        } else if (orderStatus.equals("orderCancel")) {
            tvTitle.setText("选择取消原因");
        }else if(orderStatus.equals("report")){
            tvTitle.setText("选择举报类型");
        }else if (orderStatus.equals("riderCancel")){
            tvTitle.setText("选择取消原因");
        }else if(orderStatus.equals("agentCancel")){
            tvTitle.setText("选择取消原因");
        }

        returnOrderAdapter = new ReturnOrderAdapter(new ArrayList<DictEntity>());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(returnOrderAdapter);


        returnOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The single selection lives in the adapter. notifyDataSetChanged redraws every
                // row against the new selection.
                DictEntity entity =  returnOrderAdapter.getData().get(i);

                returnOrderAdapter.setReturnOrderEntity(entity);
                returnOrderAdapter.notifyDataSetChanged();
            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirm does nothing but toast until a row is picked. The popup is dismissed
                // before the listener receives the entity.
                if (returnOrderAdapter.getReturnOrderEntity() == null) {
                    if (orderStatus.equals("refundReason")) {
                        ToastUtils.show("请选择退款原因");
                    } else if (orderStatus.equals("orderCancel")) {
                        ToastUtils.show("请选择取消原因");
                    }else if(orderStatus.equals("report")){
                        ToastUtils.show("请选择举报类型");
                    }else if (orderStatus.equals("riderCancel")){
                        ToastUtils.show("请选择取消原因");
                    }else if (orderStatus.equals("agentCancel")){
                        ToastUtils.show("请选择取消原因");
                    }
                } else {
                    dismiss();
                    if (onItemClicked != null) {
                        onItemClicked.onSureClicked(returnOrderAdapter.getReturnOrderEntity());
                    }
                }
            }
        });

    }


    public ReturnOrderAdapter getReturnOrderAdapter() {
        return returnOrderAdapter;
    }

    /**
     * This only replaces the field, which the item and confirm handlers read. rv stays bound to
     * the adapter created in initView.
     */
    public void setReturnOrderAdapter(ReturnOrderAdapter returnOrderAdapter) {
        this.returnOrderAdapter = returnOrderAdapter;
    }



    public interface OnItemClicked {
        void onSureClicked(DictEntity returnOrderEntity);
    }

}
