/*
 * Shows buildings as rows with a '#'-prefixed name, edit and delete buttons, and a nested list of
 * layers that appears only on the row whose layout position equals selectId. For that row, convert
 * reads the name, layer and express values out of the item's remarks and builds one
 * BuildingExpressEntity per layer. It fills in express values from a JSON map keyed by layer name
 * and hands the list to a fresh LayerAdapter. Edit and delete clicks go to the registered
 * OnActionClickListener.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.BuildingEntity2;
import com.edu.xfx.member.entity.BuildingExpressEntity;
import com.edu.xfx.member.utils.XfxGsonUtils;
import com.edu.xfx.member.utils.XfxJsonUtil;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BuildingAdapter extends BaseQuickAdapter<BuildingEntity2.DataBean, BaseViewHolder> {
    public BuildingAdapter(List<BuildingEntity2.DataBean> data) {
        super(R.layout.item_building, data);
    }

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.img_jt)
    ImageView imgJt;
    @BindView(R.id.rv_layer)
    public RecyclerView rvLayer;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * -1 matches no layout position, so no row starts expanded. setSelectId only stores the value,
     * and rows change only when they are bound again.
     */
    private int selectId = -1;


    private Gson gson = new Gson();
    /**
     * Target type for parsing the express JSON as a map from string keys to string values.
     */
    private Type mapType = new TypeToken<Map<String, String>>() {
    }.getType();

    @Override
    protected void convert(BaseViewHolder helper, BuildingEntity2.DataBean item) {
        // Points the shared view fields at this row's root before they are used.
        ButterKnife.bind(this, helper.itemView);

        String remarks = item.getRemarks();
        String name = XfxJsonUtil.getJsonValuesString(remarks, "name");
        // For example, a name of 3 is shown as #3.
        tvName.setText("#" + name);
        if (helper.getLayoutPosition() == getSelectId()) {
            rvLayer.setVisibility(View.VISIBLE);
            imgJt.setEnabled(true);
            String layer = XfxJsonUtil.getJsonValuesString(remarks, "layer");
            String express = XfxJsonUtil.getJsonValuesString(remarks, "express");
            List<String> strings = XfxGsonUtils.getList(layer);
            rvLayer.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new LayerAdapter is created each time the selected row is bound, so its contents
            // come only from this item's remarks.
            LayerAdapter layerAdapter = new LayerAdapter(new ArrayList<>(), 1);
            rvLayer.setAdapter(layerAdapter);
            List<BuildingExpressEntity> list = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                // Each layer name becomes one entry, and entries with no matching express keep the
                // values given here.
                list.add(new BuildingExpressEntity(strings.get(i), "0", ""));
            }
            // Give each layer the first non-empty express value mapped to its name
            for (int i = 0; i < list.size(); i++) {
                // With no express value in remarks, every layer keeps its default and the loop
                // ends at once.
                if (express == null) {
                    break;
                }
                Iterator<Map.Entry<String, String>> iterator = ((Map<String, String>) gson.fromJson(express, mapType)).entrySet().iterator();
                loop:
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (list.get(i).getLayer().equals(key) && XfxPhoneUtils.checkIsNotNull(value)) {
                        list.get(i).setExpress(value);
                        break loop;
                    }
                }
            }

            layerAdapter.setList(list);
        } else {
            rvLayer.setVisibility(View.GONE);
            imgJt.setEnabled(false);
        }
        // getLayoutPosition is read when the click happens, so the position passed is the row's
        // place at that moment, not at bind time.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.delListener(helper.getLayoutPosition(), item);
                }
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.editListener(helper.getLayoutPosition(), item);
                }
            }
        });

    }

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    public OnActionClickListener onActionClickListener;

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public interface OnActionClickListener {
        void editListener(int selectId, BuildingEntity2.DataBean item);

        void delListener(int selectId, BuildingEntity2.DataBean item);
    }


}
