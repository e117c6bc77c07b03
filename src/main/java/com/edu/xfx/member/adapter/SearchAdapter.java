/*
 * Lists search keywords, showing each entry's remarks text in the row's SuperTextView.
 */
package com.edu.xfx.member.adapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SearchKeyEntity;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchKeyEntity.DataBean, BaseViewHolder> {
    @BindView(R.id.tv)
    SuperTextView tv;

    public SearchAdapter(List<SearchKeyEntity.DataBean> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchKeyEntity.DataBean item) {
        // Re-binding on every call moves the single shared tv field to the current row before
        // setText writes to it.
        ButterKnife.bind(this, helper.itemView);

        tv.setText(item.getRemarks());
    }
}
