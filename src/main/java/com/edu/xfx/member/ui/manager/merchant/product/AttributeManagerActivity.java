/*
 * Lets a merchant edit a product's attribute list in a RecyclerView, then returns the whole list
 * and any deleted attribute and option ids to the caller. The incoming list arrives as the
 * "attributeEntityList" serializable extra and is loaded into AttributeAddAdapter, which holds the
 * working data and records deletions. Saving checks every row first, and only a fully valid list
 * is returned with RESULT_OK. Backing out just finishes, so the caller gets no result.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AttributeAddAdapter;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AttrListBeanEntity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc :属性管理
 * 编辑商品的属性（属性名和选项），保存时把属性列表和删除的属性、属性项 id 返回给 AddEditProductActivity（请求码 258）。
 */
public class AttributeManagerActivity extends BaseActivity {
    TitleBar titleBar;
    RecyclerView rv;
    LinearLayout llAddAttribute;
    /**
     * Holds the list being edited and the deleted-id lists. It is created in initViews, before any
     * click can read it.
     */
    private AttributeAddAdapter attributeAddAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_attribute_manager;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.title_bar);
        rv = findViewById(R.id.rv);
        llAddAttribute = findViewById(R.id.ll_add_attribute);
        titleBar.setTitle("属性管理");
        titleBar.setRightTitle("保存");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                //每项属性都要有属性名和至少一个选项
                for (int i = 0; i < attributeAddAdapter.getData().size(); i++) {
                    AttrListBeanEntity entity = attributeAddAdapter.getData().get(i);
                    if (!checkIsNotNull(entity.getName())) {
                        ToastUtils.show("请输入第" + (i + 1) + "项属性名");
                        return;
                    }
                    if (entity.getAttrItemList() == null || entity.getAttrItemList().size() == 0) {
                        ToastUtils.show("请添加第" + (i + 1) + "项属性选项");
                        return;
                    }
                }
                Intent intent = new Intent();
                // The edited list goes back under the same key it arrived under, so the caller
                // reads it the same way it sent it.
                intent.putExtra("attributeEntityList", (Serializable) attributeAddAdapter.getData());
                // The deleted-id extras are added only when non-empty, so the caller must treat a
                // missing key as nothing deleted.
                if (attributeAddAdapter.getDelAttrIdList() != null && attributeAddAdapter.getDelAttrIdList().size() > 0) {
                    intent.putExtra("delAttrIdList", (Serializable) attributeAddAdapter.getDelAttrIdList());
                }
                if (attributeAddAdapter.getDelAttrItemIdList() != null && attributeAddAdapter.getDelAttrItemIdList().size() > 0) {
                    intent.putExtra("delAttrItemIdList", (Serializable) attributeAddAdapter.getDelAttrItemIdList());
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The extra may be absent, for example for a product with no attributes yet. In that case
        // the adapter stays empty.
        List<AttrListBeanEntity> attributeEntityList = (List<AttrListBeanEntity>) getIntent().getSerializableExtra("attributeEntityList");
        attributeAddAdapter = new AttributeAddAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(attributeAddAdapter);
        if (attributeEntityList != null) {
            //复制一份，未保存返回时不改动商品页的列表
            attributeAddAdapter.setList(new ArrayList<>(attributeEntityList));
        }
        llAddAttribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新增一项空属性，属性名在列表中填写，选项通过"添加"弹窗输入
                AttrListBeanEntity entity = new AttrListBeanEntity();
                entity.setName("");
                entity.setAttrItemList(new ArrayList<>());
                attributeAddAdapter.addData(entity);
                // Scrolls toward the end so the new blank row is on screen for its name to be
                // typed.
                rv.smoothScrollToPosition(attributeAddAdapter.getData().size());
            }
        });
    }

    @Override
    protected void initData() {

    }
}
