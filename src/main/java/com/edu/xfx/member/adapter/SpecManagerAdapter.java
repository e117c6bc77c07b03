/*
 * Each row's three text fields are tied to their SpecListEntity through watchers kept in the
 * field's tag. Typing updates the entity directly, and a recycled row never writes into the entity
 * it showed before. Deletions are tracked by id only for specs that already have one.
 */
package com.edu.xfx.member.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SpecListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 多规格管理：每行可编辑规格名、价格、餐盒费，输入直接写回对应的SpecListEntity；
 * 删除已保存过的规格（有id）时记下id，保存时交给商品编辑页
 */
public class SpecManagerAdapter extends BaseQuickAdapter<SpecListEntity, BaseViewHolder> {

    /**
     * Grows with each delete and is never cleared here; getDelSpecIdList hands out this list
     * itself, not a copy.
     */
    private List<String> delSpecIdList = new ArrayList<>();

    public SpecManagerAdapter(List<SpecListEntity> data) {
        super(R.layout.item_spec_manager, data);
    }

    public List<String> getDelSpecIdList() {
        return delSpecIdList;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecListEntity item) {
        EditText etSpecName = helper.getView(R.id.et_spec_name);
        EditText etSpecPrice = helper.getView(R.id.et_spec_price);
        EditText etBoxPrice = helper.getView(R.id.et_box_price);
        //复用的行先去掉上一条数据的监听，再填当前数据
        setWatcher(etSpecName, item.getName() == null ? "" : item.getName(), new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                item.setName(s.toString());
            }
        });
        // A price of zero is shown as an empty field, so an entered 0 looks blank after the row is
        // rebound.
        setWatcher(etSpecPrice, item.getGoodsPrice() == 0 ? "" : String.valueOf(item.getGoodsPrice()), new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse, such as an empty field or ".", is stored as 0; "12."
                // parses as 12.0.
                item.setGoodsPrice(parseDouble(s.toString()));
            }
        });
        setWatcher(etBoxPrice, item.getBoxPrice() == 0 ? "" : String.valueOf(item.getBoxPrice()), new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                item.setBoxPrice(parseDouble(s.toString()));
            }
        });
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up by item at click time because earlier deletes shift
                // rows. A negative result, e.g. from a repeated tap after removal, is ignored.
                int position = getItemPosition(item);
                if (position < 0) {
                    return;
                }
                if (item.getId() != null && item.getId().length() > 0) {
                    delSpecIdList.add(item.getId());
                }
                removeAt(position);
            }
        });
    }

    /**
     * The old watcher is removed before setText so filling the field cannot write into the
     * previous item. The new one is added afterwards so the fill does not echo into the current
     * item. The tag is reserved for this; any other setTag on these fields would hide the old
     * watcher.
     */
    private void setWatcher(EditText editText, String text, TextWatcher watcher) {
        Object oldWatcher = editText.getTag();
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setText(text);
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    private double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
