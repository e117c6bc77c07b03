/*
 * Address list adapter that fills each row from an AddressEntity and forwards the default, edit
 * and delete taps to one OnActionClickListener. Each callback gets the item and its index in the
 * data list, which is the layout position minus header rows. With no listener set, taps do nothing
 * beyond resetting the checkbox.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.AddressEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

/**
 * 收货地址列表：学校、楼栋+楼层+详细地址、联系人和电话；设为默认、编辑、删除交给OnActionClickListener
 */
public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    private OnActionClickListener onActionClickListener;

    public AddressAdapter(List<AddressEntity> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.tv_school_name, item.getEduAgencyName());
        // Building and floor are prefixed only when both are present, e.g. 5号楼, 3层 and 302 read as
        // 5号楼3层302; otherwise only the location shows.
        if (XfxPhoneUtils.checkIsNotNull(item.getFloorName()) && XfxPhoneUtils.checkIsNotNull(item.getFloorLayer())) {
            helper.setText(R.id.tv_address, item.getFloorName() + item.getFloorLayer() + item.getLocation());
        } else {
            helper.setText(R.id.tv_address, item.getLocation());
        }
        helper.setText(R.id.tv_name_phone, item.getContractor() + "  " + item.getPhone());
        CheckBox cbDefault = helper.getView(R.id.cb_default);
        // Reflects the item's stored state each time the row is bound.
        cbDefault.setChecked(item.isDefault());
        cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //勾选状态以接口返回为准
                cbDefault.setChecked(item.isDefault());
                if (onActionClickListener != null) {
                    onActionClickListener.defaultListener(helper.getLayoutPosition() - getHeaderLayoutCount(), item);
                }
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.editListener(helper.getLayoutPosition() - getHeaderLayoutCount(), item);
                }
            }
        });
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.delListener(helper.getLayoutPosition() - getHeaderLayoutCount(), item);
                }
            }
        });
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Callbacks receive the data index and the tapped item; the adapter itself never changes the
     * list.
     */
    public interface OnActionClickListener {
        //编辑
        void editListener(int position, AddressEntity addressEntity);

        //删除
        void delListener(int position, AddressEntity addressEntity);

        //设为默认
        void defaultListener(int position, AddressEntity addressEntity);
    }
}
