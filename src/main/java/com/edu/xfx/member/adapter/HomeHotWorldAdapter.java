/*
 * Shows hot search keywords, one SuperTextView per item_home_hot_world row, filled with each
 * SearchKeyEntity.DataBean's remarks text.
 */
package com.edu.xfx.member.adapter;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SearchKeyEntity;

import java.util.List;

/**
 * 热搜词语
 */
public class HomeHotWorldAdapter extends BaseQuickAdapter<SearchKeyEntity.DataBean, BaseViewHolder> {

    @BindView(R.id.tv_name)
    SuperTextView tvName;

    public HomeHotWorldAdapter(@Nullable List<SearchKeyEntity.DataBean> data) {
        super(R.layout.item_home_hot_world, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchKeyEntity.DataBean item) {
        // This rebinds the shared tvName field to this row before it is written; without it the
        // text would go to the row bound earlier, or to a null field on the first call.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getRemarks());
    }
}
