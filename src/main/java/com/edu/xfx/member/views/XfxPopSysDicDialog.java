/*
 * Centered popup for adding or editing one keyword of at most 10 characters. Passing null opens
 * add mode with an empty field; passing an entry opens edit mode with its remarks prefilled. Both
 * the keyboard's done action and the confirm button reject empty text with a toast. Otherwise they
 * hide the keyboard, dismiss the popup and hand the text to OnItemClicked. Shortly after
 * construction the field is focused and the keyboard is shown.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SysDicEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * pop 提示框
 */
public class XfxPopSysDicDialog extends BasePopupWindow {

    private Context mContext;
    // 待修改的关键词，为空时为添加
    private SysDicEntity.DataBean sysDicEntity;

    public XfxPopSysDicDialog(Context context, SysDicEntity.DataBean sysDicEntity) {
        super(context);
        setContentView(R.layout.pop_sys_dic_dialog);
        this.mContext = context;
        // Stored before initView, which picks the title and prefill from whether it is null.
        this.sysDicEntity = sysDicEntity;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    private OnItemClicked onItemClicked;

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void onSureClicked(String str);
    }

    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView img_close = (ImageView) findViewById(R.id.img_close);
        final EditText et_des = (EditText) findViewById(R.id.et_des);
        if (sysDicEntity != null){
            tv_title.setText("修改关键词");
            et_des.setText(sysDicEntity.getRemarks());
        }else{
            tv_title.setText("添加关键词");
        }
        et_des.setInputType(InputType.TYPE_CLASS_TEXT);  //设置输入类型
        // Caps input at 10 characters; setFilters replaces any filters the layout declared.
        et_des.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});//设置最大输入字数
        final SuperTextView tv_sure = (SuperTextView) findViewById(R.id.tv_sure);
        // Deferred by 300 ms because the constructor runs before the popup is shown. This Handler
        // uses the looper of the thread that builds the popup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_des.requestFocus();
                XfxPhoneUtils.showSoftKeyBoard(mContext, et_des);
            }
        }, 300);
        et_des.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is handled; any other action returns false and keeps the
                // editor's default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // On empty text it returns false, so the popup stays open and the editor
                    // applies its default done handling.
                    if (!XfxPhoneUtils.checkIsNotNull(et_des.getText().toString())) {
                        ToastUtils.show("请输入关键词");
                        return false;
                    }
                    // Same order as the confirm button: hide the keyboard, dismiss, then call back
                    // with the text.
                    XfxPhoneUtils.hideSoftKeyBoard(mContext, et_des);
                    dismiss();
                    if (onItemClicked != null) {
                        onItemClicked.onSureClicked(et_des.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!XfxPhoneUtils.checkIsNotNull(et_des.getText().toString())) {
                    ToastUtils.show("请输入关键词");
                    return;
                }
                XfxPhoneUtils.hideSoftKeyBoard(mContext, et_des);
                dismiss();
                // The text is read again after dismiss; with no listener registered the input is
                // dropped.
                if (onItemClicked != null) {
                    onItemClicked.onSureClicked(et_des.getText().toString());
                }
            }
        });
    }
}
