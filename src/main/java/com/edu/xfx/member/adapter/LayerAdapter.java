/*
 * Lists BuildingExpressEntity items in item_layer rows, showing the layer, express and rider
 * subsidy text, with views injected through LayerAdapter_ViewBinding on every bind. The type given
 * at construction decides whether rows can be changed: type 1 hides the delete and edit buttons,
 * and any other value shows them. Delete removes the entry from the adapter's own list, while edit
 * hands the entry to an optional listener.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.BuildingExpressEntity;

import java.util.List;

public class LayerAdapter extends BaseQuickAdapter<BuildingExpressEntity, BaseViewHolder> {

    /**
     * Set once at construction; only the value 1 is checked.
     */
    private int type;

    @BindView(R.id.tv_des)
    public TextView tvDes;

    @BindView(R.id.tv_express)
    TextView tvExpress;

    @BindView(R.id.tv_rider_subsidy)
    TextView tvRiderSubsidy;

    @BindView(R.id.tv_del)
    public TextView tvDel;

    @BindView(R.id.tv_edit)
    public TextView tvEdit;

    public LayerAdapter(List<BuildingExpressEntity> data, int type) {
        super(R.layout.item_layer, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BuildingExpressEntity item) {
        ButterKnife.bind(this, holder.itemView);

        tvDes.setText(item.getLayer());
        tvExpress.setText(item.getExpress());
        tvRiderSubsidy.setText(item.getRiderSubsidy());

        if (type == 1) {
            tvDel.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        } else {
            tvDel.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
        }

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so earlier removals are accounted for.
                // notifyDataSetChanged then rebinds every row, resetting the text and listeners
                // after the shift.
                getData().remove(holder.getLayoutPosition());
                notifyDataSetChanged();
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the edit button does nothing. When one is set, it gets the
                // row position and the entry to change.
                if (editLayerOnListener != null) {
                    editLayerOnListener.editLayer(holder.getLayoutPosition(), item);
                }
            }
        });
    }

    public EditLayerOnListener editLayerOnListener;

    public void setEditLayerOnListener(EditLayerOnListener editLayerOnListener) {
        this.editLayerOnListener = editLayerOnListener;
    }

    public interface EditLayerOnListener {
        void editLayer(int position, BuildingExpressEntity item);
    }
}
