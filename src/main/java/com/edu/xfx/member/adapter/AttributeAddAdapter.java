/*
 * Edits a list of custom attributes. Each row holds an editable attribute name and a flow-laid-out
 * list of that attribute's options. Edits go straight back into the AttrListBeanEntity items:
 * typing updates the name, the add button appends an option entered in a pop-up, tapping an option
 * removes it, and the delete button removes the whole attribute. When a removed attribute or
 * option has an id that passes checkIsNotNull, that id is queued in delAttrIdList or
 * delAttrItemIdList. The caller reads both lists through the getters.
 */
package com.edu.xfx.member.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.AttrListBeanEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxPopAddCustomerAttribute;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AttributeAddAdapter extends BaseQuickAdapter<AttrListBeanEntity, BaseViewHolder> {
    //删除属性ID
    private List<String> delAttrIdList = new ArrayList<>();
    //删除属性项ID
    private List<String> delAttrItemIdList = new ArrayList<>();

    public AttributeAddAdapter( List<AttrListBeanEntity> data ) {
        super( R.layout.item_attribute_spec, data );
    }

    @Override
    protected void convert( BaseViewHolder helper, AttrListBeanEntity item ) {
        EditText etAttributeName = helper.getView( R.id.et_attribute_name );
        TextView tvAdd = helper.getView( R.id.tv_add );
        TextView tvSelect = helper.getView( R.id.tv_select );
        TextView tvDel = helper.getView( R.id.tv_del );
        // The text is set before this bind's watcher is attached, so filling the field does not
        // write back into item. The watcher of an earlier bind of this row is removed first.
        Object oldWatcher = etAttributeName.getTag( R.id.et_attribute_name );
        if (oldWatcher instanceof TextWatcher) {
            etAttributeName.removeTextChangedListener( (TextWatcher) oldWatcher );
        }
        etAttributeName.setText( item.getName() );
        RecyclerView rvSub = helper.getView( R.id.rv_sub );
        // Each bind builds a new FlowLayoutManager and a new inner adapter, so the option chips
        // and their click handler always belong to the current item.
        rvSub.setLayoutManager( new FlowLayoutManager() );
        AddCustomerAttributeAdapter addCustomerAttributeAdapter = new AddCustomerAttributeAdapter( new ArrayList<>() );
        rvSub.setAdapter( addCustomerAttributeAdapter );
        // The inner adapter starts empty and is then filled from the item's options.
        addCustomerAttributeAdapter.setList( item.getAttrItemList() );

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {

            }

            @Override
            public void afterTextChanged( Editable s ) {
                // Text that fails checkIsNotNull is stored as the empty string; otherwise the
                // typed text is stored as the item's name.
                if (XfxPhoneUtils.checkIsNotNull( s.toString() )) {
                    item.setName( s.toString() );
                } else {
                    item.setName( "" );
                }
            }
        };
        etAttributeName.addTextChangedListener( nameWatcher );
        // The watcher is stored in the tag under the field's own id, so the next bind of this view
        // can find it and remove it.
        etAttributeName.setTag( R.id.et_attribute_name, nameWatcher );

        // list is the item's option list as it was when the row was bound. The add and remove
        // handlers change it directly.
        List<AttrListBeanEntity.AttrItemListBean> list = item.getAttrItemList();
        tvAdd.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // The prompt, the example hint and 0 are passed to the pop-up as they are.
                // setOutSideDismiss(false) stops a tap outside the pop-up from closing it.
                XfxPopAddCustomerAttribute mXfxPopAddCustomerAttribute = new XfxPopAddCustomerAttribute( getContext(), "请输入属性选项", "(比如:微辣)", 0 );
                mXfxPopAddCustomerAttribute.showPopupWindow();
                mXfxPopAddCustomerAttribute.setOutSideDismiss( false );
                mXfxPopAddCustomerAttribute.setOnItemClicked( new XfxPopAddCustomerAttribute.OnItemClicked() {
                    @Override
                    public void onSureClicked( String currentFirstTag ) {
                        //当前操作选项
                        list.add( new AttrListBeanEntity.AttrItemListBean( "", currentFirstTag ) );
                        // The new option is created with an empty id, unlike options loaded with
                        // an id. After the append, both the inner adapter and the item are set to
                        // list.
                        addCustomerAttributeAdapter.setList( list );
                        item.setAttrItemList( list );
                    }
                } );
            }
        } );

        tvSelect.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
            }
        } );

        addCustomerAttributeAdapter.setOnItemClickListener( new OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
                // The option's id is queued before the option is removed, because it is read from
                // the item's list at this position. Ids that fail checkIsNotNull are not queued.
                if (XfxPhoneUtils.checkIsNotNull( item.getAttrItemList().get( position ).getId() )) {
                    delAttrItemIdList.add( item.getAttrItemList().get( position ).getId() );
                }
                addCustomerAttributeAdapter.getData().remove( position );
                list.remove( position );
                item.setAttrItemList( addCustomerAttributeAdapter.getData() );
                addCustomerAttributeAdapter.notifyDataSetChanged();
            }
        } );

        tvDel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Only an attribute whose id passes checkIsNotNull is queued for deletion. The row
                // is then removed at its current adapter position, and the whole list is redrawn.
                if (XfxPhoneUtils.checkIsNotNull( item.getId() )) {
                    delAttrIdList.add( item.getId() );
                }
                remove( helper.getAdapterPosition() );
                notifyDataSetChanged();
            }
        } );

    }

    /**
     * Callers read the queued ids through these getters. A setter swaps in a list owned by the
     * caller, and later deletions append to that list.
     */
    public List<String> getDelAttrIdList() {
        return delAttrIdList;
    }

    public void setDelAttrIdList( List<String> delAttrIdList ) {
        this.delAttrIdList = delAttrIdList;
    }

    public List<String> getDelAttrItemIdList() {
        return delAttrItemIdList;
    }

    public void setDelAttrItemIdList( List<String> delAttrItemIdList ) {
        this.delAttrItemIdList = delAttrItemIdList;
    }


    /**
     * 属性内容选项库
     */
    class AddCustomerAttributeAdapter extends BaseQuickAdapter<AttrListBeanEntity.AttrItemListBean, BaseViewHolder> {

        /**
         * Shows one option name per chip and keeps no state of its own. Removal is handled by the
         * outer adapter's click handler.
         */
        public AddCustomerAttributeAdapter( List<AttrListBeanEntity.AttrItemListBean> data ) {
            super( R.layout.item_add_customer_sku, data );
        }

        @Override
        protected void convert( BaseViewHolder helper, AttrListBeanEntity.AttrItemListBean item ) {
            SuperTextView mstv_des = helper.getView( R.id.tv_des );
            mstv_des.setText( item.getName() );
        }
    }
}
