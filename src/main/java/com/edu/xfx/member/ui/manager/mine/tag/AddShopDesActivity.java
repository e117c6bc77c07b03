/*
 * Screen for editing up to three shop description lines. It prefills the three inputs from the
 * "shopDescTagsList" extra and lets each reset button clear its own input. On save it returns the
 * non-blank lines to the caller as Tags entries that all carry the color "#FF7F24". No request is
 * made here; the list goes back in the "tagsList" extra together with RESULT_OK.
 */
package com.edu.xfx.member.ui.manager.mine.tag;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddShopDesJsonEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.hjq.bar.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加店铺描述
 */
public class AddShopDesActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et1)
    public EditText et1;
    @BindView(R.id.et2)
    public EditText et2;
    @BindView(R.id.et3)
    public EditText et3;

    @BindView(R.id.restart1)
    public SuperTextView restart1;
    @BindView(R.id.restart2)
    public SuperTextView restart2;
    @BindView(R.id.restart3)
    public SuperTextView restart3;
    @BindView(R.id.tv_save)
    public SuperTextView tvSave;

    //默认店铺描述
    private List<ShopDetailEntity.ShopDescTags> shopDescTagsList = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_shop_des;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("添加店铺描述");

        Intent intent = getIntent();
        // Null when the extra is missing, and the prefill below is then skipped.
        shopDescTagsList = (List<ShopDetailEntity.ShopDescTags>) intent.getSerializableExtra("shopDescTagsList");
        //默认数据
        if (null != shopDescTagsList && shopDescTagsList.size() > 0) {
            // Prefill covers only lists of size 1, 2 or 3, filling the inputs in order. A list
            // longer than three matches no branch and leaves all inputs empty.
            if (shopDescTagsList.size() == 1) {
                et1.setText(shopDescTagsList.get(0).getContent());
            } else if (shopDescTagsList.size() == 2) {
                et1.setText(shopDescTagsList.get(0).getContent());
                et2.setText(shopDescTagsList.get(1).getContent());
            } else if (shopDescTagsList.size() == 3) {
                et1.setText(shopDescTagsList.get(0).getContent());
                et2.setText(shopDescTagsList.get(1).getContent());
                et3.setText(shopDescTagsList.get(2).getContent());
            }
        }
    }

    /**
     * No presenter is created, because this screen only hands its result back to the caller.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.restart1, R.id.restart2, R.id.restart3, R.id.tv_save})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.restart1:
                // Clears the first input and restores its hint. The change is local until save is
                // pressed.
                et1.setText("");
                et1.setHint("请输入店铺描述");
                break;
            case R.id.restart2:
                et2.setText("");
                et2.setHint("请输入店铺描述");
                break;
            case R.id.restart3:
                et3.setText("");
                et3.setHint("请输入店铺描述");
                break;

            case R.id.tv_save:
                String one = et1.getText().toString();
                String two = et2.getText().toString();
                String three = et3.getText().toString();

                // Example: with one = "A", two blank and three = "C", the list holds two Tags, A
                // then C. Blank rows are skipped rather than kept as gaps, so a position in the
                // list does not map back to an input row.
                List<AddShopDesJsonEntity.Tags> shopDesList = new ArrayList<>();
                if (checkIsNotNull(one)) {
                    AddShopDesJsonEntity.Tags tags = new AddShopDesJsonEntity.Tags();
                    tags.setColor("#FF7F24");
                    tags.setContent(one);
                    shopDesList.add(tags);
                }
                if (checkIsNotNull(two)) {
                    AddShopDesJsonEntity.Tags tags = new AddShopDesJsonEntity.Tags();
                    tags.setColor("#FF7F24");
                    tags.setContent(two);
                    shopDesList.add(tags);
                }
                if (checkIsNotNull(three)) {
                    AddShopDesJsonEntity.Tags tags = new AddShopDesJsonEntity.Tags();
                    tags.setColor("#FF7F24");
                    tags.setContent(three);
                    shopDesList.add(tags);
                }

                Intent intent = new Intent();
                // The cast relies on ArrayList being Serializable. The caller reads the list under
                // the "tagsList" key.
                intent.putExtra("tagsList", (Serializable) shopDesList);
                // Even when all three inputs are blank, an empty list is still returned with
                // RESULT_OK.
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

}
