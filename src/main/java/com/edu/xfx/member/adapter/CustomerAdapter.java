/*
 * Binds a question-and-answer row. Only the row whose layout position equals selectId shows its
 * answer and an enabled arrow; every other row is collapsed. Changing selectId redraws nothing by
 * itself, so rows change only when they are bound again.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.DictEntity;

import java.util.List;

/**
 * 常见问题列表
 */

public class CustomerAdapter extends BaseQuickAdapter<DictEntity, BaseViewHolder> {


    @BindView(R.id.tv_question) TextView tvQuestion;
    @BindView(R.id.img_jt) ImageView imgJt;
    @BindView(R.id.tv_answer) TextView tvAnswer;
    /**
     * The default -1 never equals a layout position, so every row starts collapsed.
     */
    private int selectId=-1;

    public CustomerAdapter(List<DictEntity> data) {
        super(R.layout.item_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictEntity item) {
        ButterKnife.bind(this ,helper.itemView);
        tvQuestion.setText(item.getName());
        tvAnswer.setText(item.getRemarks());
        // Example: with selectId 2, only the row at position 2 shows its answer.
        if(helper.getLayoutPosition()==getSelectId()){
            imgJt.setEnabled(true);
            tvAnswer.setVisibility(View.VISIBLE);
        }else{
            imgJt.setEnabled(false);
            tvAnswer.setVisibility(View.GONE);
        }
    }

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }
}
