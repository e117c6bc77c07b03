/*
 * Lists schools by name and shows a check mark on the row whose id equals the id set on the
 * adapter.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SchoolCityEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

public class SelectSchoolAdapter extends BaseQuickAdapter<SchoolCityEntity.EduAgencyAppEOListBean, BaseViewHolder> {

    /**
     * The id of the school to mark. It is set from outside with setId, and rows pick it up on
     * their next bind.
     */
    private String id;

    public SelectSchoolAdapter(List<SchoolCityEntity.EduAgencyAppEOListBean> data) {
        super(R.layout.item_school_list, data);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCityEntity.EduAgencyAppEOListBean item) {
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        TextView tvSchoolName = helper.getView(R.id.tv_school_name);
        ImageView imgGou = helper.getView(R.id.img_gou);

        tvSchoolName.setText(item.getName());

        // Visibility is changed only when XfxPhoneUtils.checkIsNotNull accepts the id. With id
        // "A", the row for A shows the mark and all other rows hide it.
        if (XfxPhoneUtils.checkIsNotNull(getId())) {
            if (getId().equals(item.getId())) {
                imgGou.setVisibility(View.VISIBLE);
            } else {
                imgGou.setVisibility(View.GONE);
            }
        }
    }
}
