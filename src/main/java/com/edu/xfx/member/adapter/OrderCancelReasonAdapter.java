/*
 * Shows the order cancel reasons as a checkable list and keeps the chosen ones in a LinkedHashMap
 * keyed by reason id. A tap on a row or its checkbox toggles that reason's map entry and then
 * notifies SelectListener. Each bind sets the checkbox from the map. getSelectedList copies the
 * map's values in the order they were chosen.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.OrderCancelReasonEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderCancelReasonAdapter extends BaseQuickAdapter<OrderCancelReasonEntity, BaseViewHolder> {

    /**
     * Keying by id means a reason is stored at most once. A reason that is unselected and then
     * selected again moves to the end of the order.
     */
    private LinkedHashMap<String, OrderCancelReasonEntity> map = new LinkedHashMap<>();

    /**
     * A buffer that getSelectedList rebuilds, so every caller receives this same list object.
     */
    private List<OrderCancelReasonEntity> selectedList = new ArrayList<>();

    private SelectListener selectListener;

    public OrderCancelReasonAdapter(List<OrderCancelReasonEntity> list) {
        super(R.layout.item_order_cancel_reason, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderCancelReasonEntity orderCancelReasonEntity) {
        TextView tvName = holder.getView(R.id.tv_name);
        final CheckBox cb = holder.getView(R.id.cb);
        LinearLayout llItem = holder.getView(R.id.ll_item);

        tvName.setText(orderCancelReasonEntity.getName());
        // The box follows the map, so a recycled row shows no stale state.
        cb.setChecked(map.containsKey(orderCancelReasonEntity.getId()));
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap is forwarded to the checkbox so both paths use one toggle handler.
                // performClick flips the box's checked state before that handler runs.
                cb.performClick();
            }
        });

        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map, not the box's state, decides whether this tap adds or removes the
                // reason. The listener is notified after either change.
                if (map.containsKey(orderCancelReasonEntity.getId())) {
                    map.remove(orderCancelReasonEntity.getId());
                    if (selectListener != null) {
                        selectListener.onSelectChange();
                    }
                } else {
                    map.put(orderCancelReasonEntity.getId(), orderCancelReasonEntity);
                    if (selectListener != null) {
                        selectListener.onSelectChange();
                    }
                }
            }
        });
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }


    /**
     * 用有序MAP保证选择的顺序正确
     */
    public List<OrderCancelReasonEntity> getSelectedList() {
        // The list is rebuilt from the map on each call. For example, choosing B and then A gives
        // [B, A].
        selectedList.clear();
        for (Map.Entry<String, OrderCancelReasonEntity> entry : map.entrySet()) {
            selectedList.add(entry.getValue());
        }
        return selectedList;
    }

    public LinkedHashMap<String, OrderCancelReasonEntity> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, OrderCancelReasonEntity> map) {
        // This replaces the map object itself. Rows already on screen update their checkboxes only
        // when they are bound again.
        this.map = map;
    }

    public void delMap() {
        // This clears the selection without redrawing, so rows already shown keep their checked
        // boxes until they are bound again.
        selectedList.clear();
        map.clear();
    }

    public interface SelectListener {
        void onSelectChange();
    }
}
