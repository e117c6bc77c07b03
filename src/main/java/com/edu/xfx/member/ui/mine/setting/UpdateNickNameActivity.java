/*
 * Lets the user edit a nickname received in the intent extra "nickName" and returns the trimmed
 * text to the caller with RESULT_OK. initViews fills the field, puts the cursor at the end and
 * attaches a TextWatcher whose onTextChanged runs check() on every edit, cutting the text once its
 * weighted length passes 20. The right title-bar action returns the text only when checkIsNotNull
 * accepts it. Otherwise it shows a toast. The left action finishes without setting a result.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

public class UpdateNickNameActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_nick_name)
    XfxEditText etNickName;
    /**
     * Starting value read from the intent in initViews; getStringExtra yields null if the caller
     * did not supply the extra.
     */
    private String nickName;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_update_nick_name;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("修改昵称");
        titleBar.setRightTitle("保存");
        nickName = getIntent().getStringExtra("nickName");
        etNickName.setText(nickName);
        // Puts the cursor after the last character, so typing appends to the prefilled name.
        etNickName.setSelection(etNickName.getText().toString().length());
        // The watcher is added after setText, so the prefilled value is not truncated by check().
        etNickName.addTextChangedListener(new EditChangedListener());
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
                // The same trimmed text is tested and returned, so surrounding spaces never reach
                // the caller.
                boolean isNotNull = checkIsNotNull(etNickName.getText().toString().trim());
                if (isNotNull) {
                    Intent intent = new Intent();
                    intent.putExtra("nickName", etNickName.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show("昵称不能为空");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 限制EditText字符数量
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            check();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Weighs the trimmed text one character at a time and, at the first character that pushes the
     * total over rest, replaces the field with everything before it. Example: 10 Chinese
     * characters weigh 20 and pass; an 11th brings 22, so i is 10 and the text is cut to the first
     * 10. The setText call fires onTextChanged again, but the shortened text is within the limit,
     * so the second pass changes nothing.
     */
    private void check() {
        Editable editable = etNickName.getText();
        String str = editable.toString().trim();
        // The cursor position is saved before setText resets it, so it can be restored afterwards.
        int selEndIndex = Selection.getSelectionEnd(editable);

        int rest = 20;//大小
        int mCount = 0;

        // 字符 ' '..'z' 计 1，其余（如汉字）计 2
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= ' ' && c <= 'z') {
                mCount = mCount + 1;
            } else {
                mCount = mCount + 2;
            }
            if (mCount > rest) {
                etNickName.setText(str.substring(0, i));
                editable = etNickName.getText();
                int newLen = editable.length();
                // Clamps the saved cursor to the new length, because Selection.setSelection needs
                // an index inside the text.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
                ToastUtils.show("昵称不能超过10个汉字或20个字符");
                break;
            }
        }
    }

}
