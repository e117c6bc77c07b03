/*
 * Shows a grid or list of menu entries, each with a name and an icon taken from a MineTypeEntity.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.MineTypeEntity;

import java.util.List;

public class MineTypeAdapter extends BaseQuickAdapter<MineTypeEntity, BaseViewHolder> {


    public MineTypeAdapter(List<MineTypeEntity> data) {
        super(R.layout.item_mine_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTypeEntity item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        ImageView img = (ImageView) helper.getView(R.id.img);
        tvName.setText(item.getName());
        // `getIcon` is used as a drawable resource id, so it must hold a valid `R` id and not a
        // URL.
        img.setImageResource(item.getIcon());
    }
}
