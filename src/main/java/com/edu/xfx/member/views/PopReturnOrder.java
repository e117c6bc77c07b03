/*
 * Presents a bottom popup where the user picks one reason from a list and confirms it. The
 * orderStatus chosen at construction sets the title and the prompt shown when nothing is picked.
 * The adapter holds the current pick, each row tap replaces it, and the confirm button dismisses
 * and hands the pick to the registered OnItemClicked. The list starts empty, so callers fill it
 * through getReturnOrderAdapter.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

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

public class PopReturnOrder extends BasePopupWindow {

    private Context mContext;
    private ReturnOrderAdapter returnOrderAdapter;
    /**
     * Mode key compared by equals against five literals; it must not be null, since initView calls
     * equals on it directly.
     */
    private String orderStatus;
    private OnItemClicked onItemClicked;

    public PopReturnOrder(Context context, String orderStatus) {
        super(context);
        this.mContext = context;
        this.orderStatus = orderStatus;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_report_shop);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        SuperTextView tvSure = (SuperTextView) findViewById(R.id.tv_sure);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);

        // An unmatched mode leaves the layout's own title; orderCancel, riderCancel and
        // agentCancel all share one title text.
        if (orderStatus.equals("refundReason")) {
            tvTitle.setText("选择退款原因");
        } else if (orderStatus.equals("orderCancel")) {
            tvTitle.setText("选择取消原因");
        } else if (orderStatus.equals("report")) {
            tvTitle.setText("选择举报类型");
        } else if (orderStatus.equals("riderCancel")) {
            tvTitle.setText("选择取消原因");
        }else if(orderStatus.equals("agentCancel")){
            tvTitle.setText("选择取消原因");
        }

        returnOrderAdapter = new ReturnOrderAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(returnOrderAdapter);

        returnOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's entity becomes the single selection held by the adapter, and a
                // full refresh lets every row redraw against the new selection.
                DictEntity returnOrderEntity = returnOrderAdapter.getData().get(position);
                returnOrderAdapter.setReturnOrderEntity(returnOrderEntity);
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
                // With no selection, a mode-specific toast is shown and the popup stays open; an
                // unmatched mode returns with no toast.
                if (returnOrderAdapter.getReturnOrderEntity() == null) {
                    if (orderStatus.equals("refundReason")) {
                        ToastUtils.show("请选择退款原因");
                    } else if (orderStatus.equals("orderCancel")) {
                        ToastUtils.show("请选择取消原因");
                    } else if (orderStatus.equals("report")) {
                        ToastUtils.show("请选择举报类型");
                    } else if (orderStatus.equals("riderCancel")) {
                        ToastUtils.show("请选择取消原因");
                    } else if (orderStatus.equals("agentCancel")) {
                        ToastUtils.show("请选择取消原因");
                    }
                    return;
                }
                // Dismiss happens before the callback, and the entity is read from the adapter
                // afterwards; with no listener the pick is dropped.
                dismiss();
                if (onItemClicked != null) {
                    onItemClicked.onSureClicked(returnOrderAdapter.getReturnOrderEntity());
                }
            }
        });

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void onSureClicked(DictEntity dictEntity);
    }

    public ReturnOrderAdapter getReturnOrderAdapter() {
        return returnOrderAdapter;
    }

    /**
     * Swapping the adapter changes only this field: the RecyclerView keeps the one attached in
     * initView, while both click handlers read this field.
     */
    public void setReturnOrderAdapter(ReturnOrderAdapter returnOrderAdapter) {
        this.returnOrderAdapter = returnOrderAdapter;
    }
}
