/*
 * Shows a product's attributes, each as a header with its items laid out beneath it in a flow.
 * Each outer row holds a nested RecyclerView, and convert gives it a new flow layout manager and a
 * new AttributeCustomerSubAdapter filled with that attribute's item list. The inner adapter only
 * writes each item's name.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.AttrListBeanEntity;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

//商品属性适配器

public class ProductAttributeAdapter extends BaseQuickAdapter<AttrListBeanEntity, BaseViewHolder> {

    public ProductAttributeAdapter(List<AttrListBeanEntity> data) {
        super(R.layout.item_attribute_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttrListBeanEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_sub_attribute);

        TextView tv_header = helper.getView(R.id.tv_header);
        tv_header.setText(item.getName());

        // A fresh inner adapter is made on every bind, so a recycled row never shows a previous
        // attribute's items. It starts empty and is filled by setList after it is attached.
        AttributeCustomerSubAdapter attributeCustomerSubAdapter = new AttributeCustomerSubAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(attributeCustomerSubAdapter);
        attributeCustomerSubAdapter.setList(item.getAttrItemList());
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing
     * ProductAttributeAdapter.
     */
    public class AttributeCustomerSubAdapter extends BaseQuickAdapter<AttrListBeanEntity.AttrItemListBean, BaseViewHolder> {

        public AttributeCustomerSubAdapter(List<AttrListBeanEntity.AttrItemListBean> data) {
            super(R.layout.item_add_customer_sku2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttrListBeanEntity.AttrItemListBean item) {
            SuperTextView superTextView = helper.getView(R.id.tv_des);
            superTextView.setText(item.getName());

        }
    }
}
