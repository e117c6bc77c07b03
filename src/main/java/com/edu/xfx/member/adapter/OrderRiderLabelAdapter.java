/*
 * Shows selectable rider labels as checkboxes and keeps the selection in a map from label id to
 * entry. A click adds or removes that id and notifies the listener, and convert reads the map to
 * draw each tick. Callers read the selection through getSelectedList or getMap, can swap in their
 * own map with setMap, and can empty it with delMap.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.DictEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：骑手标签
 */
public class OrderRiderLabelAdapter extends BaseQuickAdapter<DictEntity, BaseViewHolder> {
    /**
     * Read in convert, so a change affects rows only as they are next bound; when false, the boxes
     * are disabled and take no clicks.
     */
    private boolean isEnable = true;//是否可点

    private SelectListener selectListener;

    public OrderRiderLabelAdapter(List<DictEntity> data) {
        super(R.layout.item_order_rider_label, data);
    }

    /**
     * Keyed by label id, so a duplicate id holds one entry. Insertion order is kept, so the
     * selection comes back in click order.
     */
    private LinkedHashMap<String, DictEntity> map = new LinkedHashMap<>();
    private List<DictEntity> selectedList = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, DictEntity item) {
        CheckBox cbItem = helper.getView(R.id.cb_item);
        cbItem.setText(item.getName());
        // A box shows whether its id is in map, so a recycled row or a new tier shows no stale
        // tick; when enabled, a click then toggles box and map together.
        cbItem.setChecked(map.containsKey(item.getId()));
        cbItem.setEnabled(isEnable());

        cbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already flipped its own tick when this runs; the map is flipped
                // to match, and the listener fires on both paths.
                if (map.containsKey(item.getId())) {
                    map.remove(item.getId());
                    if (selectListener != null)
                        selectListener.onSelectChange();
                } else {
                    map.put(item.getId(), item);
                    if (selectListener != null)
                        selectListener.onSelectChange();
                }
            }
        });
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Refills and returns the same list instance on every call, so a list kept from an earlier
     * call changes with the next one. The result is empty when nothing is selected.
     */
    public List<DictEntity> getSelectedList() {
        selectedList.clear();
        for (Map.Entry<String, DictEntity> entry : map.entrySet()) {
            selectedList.add(entry.getValue());
        }
        return selectedList;
    }

    public LinkedHashMap<String, DictEntity> getMap() {
        return map;
    }

    /**
     * Keeps the caller's map itself, so later clicks write into it; rows show its contents only
     * once they are rebound.
     */
    public void setMap(LinkedHashMap<String, DictEntity> map) {
        this.map = map;
    }

    public void delMap(){
        selectedList.clear();
        this.map.clear();
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public interface SelectListener {
        void onSelectChange();
    }
}
