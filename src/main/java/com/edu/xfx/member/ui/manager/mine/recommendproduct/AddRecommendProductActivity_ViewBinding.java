/*
 * Connects AddRecommendProductActivity's annotated fields to the views found in a source view.
 * Clicks on the shop row, the product row, both radio buttons and the confirm button are routed
 * into the activity's single onClick. Each clickable view is also kept in a field of its own, so
 * that unbind can detach its listener. Every lookup is required: a missing id or a wrong view type
 * fails at bind time, with a message that names the field. unbind clears everything and may run
 * only once.
 */
package com.edu.xfx.member.ui.manager.mine.recommendproduct;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddRecommendProductActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here means the bindings are
     * already gone.
     */
    private AddRecommendProductActivity target;

    /**
     * Each of these five fields holds one clickable view, only so that unbind can remove its
     * listener.
     */
    private View view7f090227;
    private View view7f090225;
    private View view7f090302;
    private View view7f090301;
    private View view7f09051e;

    public AddRecommendProductActivity_ViewBinding(AddRecommendProductActivity target) {
        // Looks views up from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public AddRecommendProductActivity_ViewBinding(final AddRecommendProductActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
        // findRequiredView followed by castView, because this view backs both a field and the
        // click method; the message names both.
        view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'llSelectShop' and method 'onClick'");
        target.llSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'llSelectShop'", LinearLayout.class);
        view7f090227 = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the
        // previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view along, so onClick tells the five views
                // apart by id.
                target.onClick(p0);
            }
        });
        target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_select_product, "field 'tvSelectProduct'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_product, "field 'llSelectProduct' and method 'onClick'");
        target.llSelectProduct = Utils.castView(view, R.id.ll_select_product, "field 'llSelectProduct'", LinearLayout.class);
        view7f090225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rb_tuijian, "field 'rbTuijian' and method 'onClick'");
        target.rbTuijian = Utils.castView(view, R.id.rb_tuijian, "field 'rbTuijian'", RadioButton.class);
        view7f090302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_tejia, "field 'rbTejia' and method 'onClick'");
        target.rbTejia = Utils.castView(view, R.id.rb_tejia, "field 'rbTejia'", RadioButton.class);
        view7f090301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RadioGroup gets no listener; the radio choice reaches the activity only through
        // clicks on the two buttons.
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
        view7f09051e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then nulled, so a second call finds null and throws.
        AddRecommendProductActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the activity no longer holds its views after
        // unbinding.
        target.titleBar = null;
        target.tvSelectShop = null;
        target.llSelectShop = null;
        target.tvSelectProduct = null;
        target.llSelectProduct = null;
        target.etNum = null;
        target.rbTuijian = null;
        target.rbTejia = null;
        target.radiogroup = null;
        target.tvSure = null;

        // The listeners are removed so these views stop calling back into the activity.
        view7f090227.setOnClickListener(null);
        view7f090227 = null;
        view7f090225.setOnClickListener(null);
        view7f090225 = null;
        view7f090302.setOnClickListener(null);
        view7f090302 = null;
        view7f090301.setOnClickListener(null);
        view7f090301 = null;
        view7f09051e.setOnClickListener(null);
        view7f09051e = null;
    }
}
