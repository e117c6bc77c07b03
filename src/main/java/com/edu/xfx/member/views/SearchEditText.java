/*
 * Search box that centers its left icon with the hint while empty and unfocused, and moves the
 * icon to the left once it has focus. A clear icon shows on the right while the box has text. The
 * view registers itself as its own focus, key and text listener; these callbacks set isIconLeft,
 * pressSearch and drawableDel, and onDraw reads them to place the drawables on each draw. Enter
 * and a tap on the clear icon reach callers through the two listener interfaces, and clearing also
 * posts a SearchEvent on EventBus.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.edu.xfx.member.R;
import com.edu.xfx.member.eventbus.SearchEvent;

import org.greenrobot.eventbus.EventBus;

public class SearchEditText extends AppCompatEditText implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

    private boolean isIconLeft = false;
    /**
     * Set by every key event and true only for Enter, so after a search, clearing focus leaves the
     * icon on the left.
     */
    private boolean pressSearch = false;
    private Drawable[] drawables;
    private Drawable drawableLeft;
    /**
     * Clear icon on the right; it is null while the text is empty, which also turns off the
     * clear-tap handling in onTouchEvent.
     */
    private Drawable drawableDel;
    private static final String TAG = "SearchEditText";
    private int eventX;
    private int eventY;
    private Rect rect;
    private OnClearClickListener clearListener;
    private OnSearchClickListener searchListener;

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchEditText(Context context) {
        this(context, null);
        init();
    }

    public void setOnSearchClickListener(OnSearchClickListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setOnClearClickListener(OnClearClickListener clearListener) {
        this.clearListener = clearListener;
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    private void init() {
        //设置焦点变化时间监听
        this.setOnFocusChangeListener(this);
        //设置按键的监听
        this.setOnKeyListener(this);
        //设置文字变化监听
        addTextChangedListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Left mode reapplies the compound drawables on every draw and drops the clear icon when
        // there is no text.
        if (isIconLeft) {
            if (length() < 1) {
                drawableDel = null;
            }
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableDel,
                    null);
            super.onDraw(canvas);
        } else {
            if (drawables == null) {
                drawables = this.getCompoundDrawables();
            }
            if (drawableLeft == null) {
                drawableLeft = drawables[0];
            }
            float hintWidth = getPaint().measureText(getHint().toString());
            int padding = getCompoundDrawablePadding();
            float drawableWidth = drawableLeft.getIntrinsicWidth();
            // Width of the icon, the gap and the hint together; the canvas is shifted by half the
            // remaining space. Example: width 600, paddings 20 and 20, hint 200, icon 40 and gap
            // 10 give a bodyWidth of 250 and a shift of (600 - 250 - 40) / 2 = 155.
            float bodyWidth = hintWidth + drawableWidth + padding;
            //平移画布，使图标和提示文字居中
            canvas.translate((getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2f,
                    0);
            super.onDraw(canvas);
        }

    }

    /**
     * 焦点变化监听
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // isIconLeft therefore follows focus only for an empty box that was not just searched.
        if (pressSearch || !TextUtils.isEmpty(this.getText().toString())) {
            //当保持按下搜索或者有内容时则不执行
        } else {
            isIconLeft = hasFocus;
        }
    }

    /**
     * 按键监听
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        pressSearch = keyCode == KeyEvent.KEYCODE_ENTER;
        // The search fires on the down event only, and only when a listener is set. The method
        // returns false in every case, so the key still reaches default handling.
        if (pressSearch && event.getAction() == KeyEvent.ACTION_DOWN) {
            //如果按下回车键
            if (searchListener != null) {

                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                // The listener runs before focus is cleared. The resulting onFocusChange sees
                // pressSearch still true, so it leaves the icon on the left.
                searchListener.onSearchClick(v);
                //取消焦点，隐藏键盘
                this.clearFocus();
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
            }
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On release, the hit area is the right strip of the view's visible rectangle, as wide as
        // the clear icon plus the drawable padding and the right padding. A release inside that
        // strip empties the text.
        if (drawableDel != null && event.getAction() == MotionEvent.ACTION_UP) {
            eventX = (int) event.getRawX();
            eventY = (int) event.getRawY();
            Log.i(TAG, "eventX = " + eventX + "; eventY = " + eventY);

            if (rect == null) {
                rect = new Rect();
            }
            getGlobalVisibleRect(rect);
            rect.left = rect.right - drawableDel.getIntrinsicWidth()
                    - getCompoundDrawablePadding() - this.getPaddingRight();
            if (rect.contains(eventX, eventY)) {
                //这里清除文本，然后抛出去给外面处理
                this.setText("");
                // The event is posted whether or not a clear listener is set; the keyboard is
                // hidden and the listener called only when a listener exists.
                EventBus.getDefault().post(new SearchEvent("搜索"));

                if (clearListener != null) {

                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                this.getApplicationWindowToken(), 0);
                    }
                    clearListener.onClearClick(this);
                }
            }
        }
        // On press the strip is only the icon's width. The else branch restores the clear icon on
        // any event not handled here, as long as text is present.
        if (drawableDel != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            eventX = (int) event.getRawX();
            eventY = (int) event.getRawY();
            Log.i(TAG, "eventX = " + eventX + "; eventY = " + eventY);
            if (rect == null) {
                rect = new Rect();
            }
            getGlobalVisibleRect(rect);
            rect.left = rect.right - drawableDel.getIntrinsicWidth();
            if (rect.contains(eventX, eventY)) {
                drawableDel = getResources().getDrawable(R.mipmap.icon_et_clean);
            }
        } else if (length() > 0) {
            drawableDel = getResources().getDrawable(R.mipmap.icon_et_clean);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 文字监听
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Keeps drawableDel in step with the text, so the next draw shows or hides the clear icon.
        if (length() < 1) {
            drawableDel = null;
        } else {
            drawableDel = getResources().getDrawable(R.mipmap.icon_et_clean);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public interface OnClearClickListener {

        /**
         * 点击清除按钮
         */
        void onClearClick(View view);
    }


    public interface OnSearchClickListener {

        /**
         * 点击搜索
         */
        void onSearchClick(View view);
    }
}
