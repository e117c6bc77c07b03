/*
 * Lists shops with a picture, a name and a check box, so the user can pick several. Picks are kept
 * in a map keyed by shop id, and each row's check box is set from that map when the row is bound.
 * Tapping a row or its box adds or removes the shop and tells the SelectListener. Callers read the
 * picks with getSelectedList, or clear them with delMap.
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
import com.edu.xfx.member.entity.ShopListEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择店铺的adapter
 */
public class RiderSelectShopAdapter extends BaseQuickAdapter<ShopListEntity.DataBean, BaseViewHolder> {
    /**
     * Insertion order is kept, so getSelectedList returns shops in the order they were picked, and
     * each id appears at most once.
     */
    private LinkedHashMap<String, ShopListEntity.DataBean> map = new LinkedHashMap<>();
    private SelectListener selectListener;
    private List<ShopListEntity.DataBean> selectedList = new ArrayList<>();

    public RiderSelectShopAdapter(List<ShopListEntity.DataBean> data) {
        super(R.layout.item_select_shop_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListEntity.DataBean item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        CheckBox cb = (CheckBox) helper.getView(R.id.cb);
        LinearLayout ll_item = (LinearLayout) helper.getView(R.id.ll_item);
        tvName.setText(item.getName());
        // Uses the first file whose subtype is faceImg. With no such file the app logo is shown.
        if (item.getFileList() != null && item.getFileList().size() > 0) {
            // The logo goes in first, so a reused row view never keeps an earlier shop's picture
            // when no faceImg file is found.
            img.setImageResource(R.mipmap.app_logo);
            for (int i = 0; i < item.getFileList().size(); i++) {
                // equals is called on the subtype, so a file with a null subtype throws here.
                if(item.getFileList().get(i).getRecordSubtype().equals("faceImg")){
                    XfxImageLoader.getInstance().displayRoundImage(getContext(), item.getFileList().get(i).getFileUrl(), img, R.mipmap.app_logo, 20);
                    break;
                }
            }

        } else {
            img.setImageResource(R.mipmap.app_logo);
        }
        // Check state comes from the map on every bind, because rows are reused and would
        // otherwise keep another shop's check mark.
        cb.setChecked(map.containsKey(item.getId()));
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the box and runs its click listener, so a tap on the row
                // and a tap on the box take the same path.
                cb.performClick();
            }
        });
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the same shop removes it, so the map works as a toggle; the
                // listener is told in both cases.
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

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * selectedList is rebuilt from the map on each call and the same list object is returned every
     * time, so a list taken earlier changes too.
     */
    public List<ShopListEntity.DataBean> getSelectedList() {
        selectedList.clear();
        for (Map.Entry<String, ShopListEntity.DataBean> itemValue : map.entrySet()) {
            selectedList.add(itemValue.getValue());
        }
        return selectedList;
    }

    public LinkedHashMap<String, ShopListEntity.DataBean> getMap() {
        return map;
    }

    /**
     * After this call the adapter reads and writes the given map itself; rows already on screen
     * change only when they are bound again.
     */
    public void setMap(LinkedHashMap<String, ShopListEntity.DataBean> map) {
        this.map = map;
    }

    /**
     * Both collections are emptied, but rows on screen keep their check marks until they are bound
     * again.
     */
    public void delMap() {
        selectedList.clear();
        map.clear();
    }

    public interface SelectListener {
        void onSelectChange();
    }
}
