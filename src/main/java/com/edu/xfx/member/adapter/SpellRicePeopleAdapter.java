/*
 * Shows one round of spell-rice participants, one avatar per account. The first row also shows a
 * marker label. convert re-targets the two shared view fields to the current row through
 * ButterKnife, then sets the marker visibility and loads the head image or a fallback icon.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class SpellRicePeopleAdapter extends BaseQuickAdapter<SpellRiceGoodsOrderEntity.Data.List.Acount, BaseViewHolder> {
    @BindView(R.id.tv_first_people)
    public SuperTextView tvFirstPeople;
    @BindView(R.id.img_header)
    public ImageView imgHeader;

    public SpellRicePeopleAdapter(List<SpellRiceGoodsOrderEntity.Data.List.Acount> data) {
        super(R.layout.item_spell_rice_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpellRiceGoodsOrderEntity.Data.List.Acount item) {
        ButterKnife.bind(this, helper.itemView);
        // Position 0 gets the marker. The else branch is needed because recycled rows keep
        // whatever visibility their last bind left.
        if (helper.getLayoutPosition() == 0) {
            tvFirstPeople.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows without it stay aligned
            // with the first one.
            tvFirstPeople.setVisibility(View.INVISIBLE);
        }
        // When XfxPhoneUtils.checkIsNotNull rejects the head image URL, a fixed question icon is
        // set instead. Setting it explicitly also replaces a previous row's avatar on a recycled
        // view.
        if (XfxPhoneUtils.checkIsNotNull(item.getHeadImg())){
            XfxImageLoader.getInstance().displayImage(getContext(),item.getHeadImg(),imgHeader);
        } else {
            imgHeader.setImageResource(R.mipmap.icon_header_question);
        }

    }
}
