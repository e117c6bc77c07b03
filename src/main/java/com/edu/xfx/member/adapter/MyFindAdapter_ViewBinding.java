/*
 * Resolves the eight views of an own-post row by id and assigns them to MyFindAdapter's fields.
 * `unbind` clears them, and it throws if it is called again.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class MyFindAdapter_ViewBinding implements Unbinder {
    private MyFindAdapter target;

    /**
     * Typed lookups fail when an id is missing or its widget is not the expected class. For
     * example, `rl_gif` must be a RelativeLayout and `tv_del` must be a SuperTextView.
     */
    public MyFindAdapter_ViewBinding(MyFindAdapter target, View source) {
        this.target = target;

        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.mergeImg = Utils.findRequiredViewAsType(source, R.id.merge_img, "field 'mergeImg'", ImageView.class);
        target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
        target.rlGif = Utils.findRequiredViewAsType(source, R.id.rl_gif, "field 'rlGif'", RelativeLayout.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", SuperTextView.class);
    }

    /**
     * Clears `target` before nulling the fields, so any repeated call fails fast.
     */
    @Override
    public void unbind() {
        MyFindAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDay = null;
        target.tvMonth = null;
        target.mergeImg = null;
        target.imgGif = null;
        target.rlGif = null;
        target.tvDes = null;
        target.tvImgNum = null;
        target.tvDel = null;
    }
}
