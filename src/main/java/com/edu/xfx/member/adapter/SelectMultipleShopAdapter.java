/*
 * A multi-select list of merchants in which each row shows the merchant's name, a picture and a
 * checkbox, and tapping the row or the checkbox toggles that merchant in a map keyed by merchant
 * id. That map is the only selection state. Each bind reads it to set the checkbox, each click
 * writes it and then calls the optional SelectListener. Callers read the picks with
 * getSelectedList or getMap, replace the map with setMap, or empty it with delMap.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are bound by BaseQuickAdapter's convert. The checkbox state of a row is derived from the
 * map on every bind, so a recycled row never keeps a stale tick.
 */
public class SelectMultipleShopAdapter extends BaseQuickAdapter<MerchantListEntity.DataBean, BaseViewHolder> {
    private SelectListener selectListener;
    /**
     * Holds the selected merchants keyed by getId(). Insertion order is kept, so merchants come
     * out in the order they were ticked. Two items with the same id share one entry and one
     * checked state.
     */
    private LinkedHashMap<String, MerchantListEntity.DataBean> map = new LinkedHashMap<>();
    /**
     * A single list instance that getSelectedList refills and returns. Callers holding it see it
     * change on later calls and on delMap.
     */
    private List<MerchantListEntity.DataBean> selectedList = new ArrayList<>();

    public SelectMultipleShopAdapter(List<MerchantListEntity.DataBean> data) {
        super(R.layout.item_select_shop_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MerchantListEntity.DataBean item) {
        // Views are fetched from the holder on each bind rather than cached in fields, so the
        // click listeners below capture this row's own CheckBox.
        LinearLayout llItem = helper.getView(R.id.ll_item);
        ImageView img = helper.getView(R.id.img);
        TextView tvName = helper.getView(R.id.tv_name);
        final CheckBox cb = helper.getView(R.id.cb);
        tvName.setText(item.getName());
        // The default logo is set first so that a recycled row does not show the previous
        // merchant's picture. Only the first file whose subtype equals "faceImg" is then loaded,
        // rounded, with the logo as placeholder. A null or empty file list leaves the logo in
        // place.
        if (item.getFileList() != null) {
            if (item.getFileList().size() > 0) {
                img.setImageResource(R.mipmap.app_logo);
                for (int i = 0; i < item.getFileList().size(); i++) {
                    if (item.getFileList().get(i).getRecordSubtype().equals("faceImg")) {
                        XfxImageLoader.getInstance().displayRoundImage(getContext(),
                                item.getFileList().get(i).getFileUrl(),
                                img, R.mipmap.app_logo, 20);
                        break;
                    }
                }
            } else {
                img.setImageResource(R.mipmap.app_logo);
            }
        } else {
            img.setImageResource(R.mipmap.app_logo);
        }

        // The checkbox is set from the map, not from the item, so selection survives scrolling and
        // data refreshes as long as ids stay the same.
        if (map.containsKey(item.getId())) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }

        // performClick on the CheckBox toggles its checked state and then runs the CheckBox
        // listener below, so tapping the row and tapping the box behave the same.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb.performClick();
            }
        });


        // The CheckBox has already flipped itself by the time this runs, so only the map needs
        // updating. No notifyDataSetChanged is needed because other rows are unaffected. The
        // listener fires on both add and remove.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.containsKey(item.getId())) {
                    map.remove(item.getId());
                    if (selectListener != null) {
                        selectListener.onSelectChange();
                    }
                } else {
                    map.put(item.getId(), item);
                    if (selectListener != null) {
                        selectListener.onSelectChange();
                    }
                }
            }
        });
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Copies the map's values into the shared list in insertion order. For example, ticking ids A,
     * then B, then C and unticking B yields [A, C].
     */
    public List<MerchantListEntity.DataBean> getSelectedList() {
        selectedList.clear();
        Iterator<Map.Entry<String, MerchantListEntity.DataBean>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            selectedList.add(iterator.next().getValue());
        }
        return selectedList;
    }

    /**
     * Returns the live map, so changes a caller makes show up on the next bind.
     */
    public LinkedHashMap<String, MerchantListEntity.DataBean> getMap() {
        return map;
    }

    /**
     * Swaps in another map. The rows reflect it only after they are rebound.
     */
    public void setMap(LinkedHashMap<String, MerchantListEntity.DataBean> map) {
        this.map = map;
    }

    public interface SelectListener {
        void onSelectChange();
    }

    /**
     * Empties both the returned list and the map. The rows show unticked after their next bind.
     */
    public void delMap() {
        selectedList.clear();
        map.clear();
    }
}
