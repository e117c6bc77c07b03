/*
 * Watches several EditTexts and recolors a SuperTextView's fill: the theme color when every field
 * holds non-blank text, grey otherwise. SetMonitorEditText must run first, because it stores the
 * fields and attaches this one watcher to each of them. Every change rechecks all fields.
 */
package com.edu.xfx.member.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

/**
 * 监听多个输入框：全部有内容时按钮显示主题色，否则显示灰色
 */
public class XfxSomeEditText implements TextWatcher {
    private Context context;
    private SuperTextView button;
    private EditText[] editTexts;

    /**
     * One watcher instance serves all fields, so afterTextChanged cannot tell which field changed
     * and checks them all. Calling again attaches the watcher to the new fields without detaching
     * it from the old ones.
     */
    public void SetMonitorEditText(Context context, SuperTextView button, EditText... editTexts) {
        this.context = context;
        this.button = button;
        this.editTexts = editTexts;
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean allFilled = true;
        for (EditText editText : editTexts) {
            // Uses checkIsNotNull, so spaces alone or the text "null" count as empty. The first
            // empty field ends the scan.
            if (!XfxPhoneUtils.checkIsNotNull(editText.getText().toString())) {
                allFilled = false;
                break;
            }
        }
        // The color is set only after an edit, so before the first keystroke the button keeps
        // whatever the layout gave it.
        button.setSolid(context.getResources().getColor(allFilled ? R.color.appThemeColor : R.color.colorD5D5D5));
    }
}
