/*
 * Resolves the ten views of a second-hand favourite row by id and assigns them to
 * MyCollectionSecondHandAdapter's fields. `unbind` clears them and may be called only once per
 * binding.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class MyCollectionSecondHandAdapter_ViewBinding implements Unbinder {
    private MyCollectionSecondHandAdapter target;

    /**
     * Each lookup checks the view's class, so a layout change to an id's widget type, such as
     * making `rl_gif` something other than a CardView, fails here. A missing id also throws.
     */
    public MyCollectionSecondHandAdapter_ViewBinding(MyCollectionSecondHandAdapter target, View source) {
        this.target = target;

        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
        target.rlGif = Utils.findRequiredViewAsType(source, R.id.rl_gif, "field 'rlGif'", CardView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    }

    /**
     * The target is detached first, so a second call throws `IllegalStateException`. Then every
     * field is nulled, which releases the adapter's references to this row's views.
     */
    @Override
    public void unbind() {
        MyCollectionSecondHandAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHeader = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.tvTitle = null;
        target.tvSchool = null;
        target.imgGif = null;
        target.rlGif = null;
        target.rvImg = null;
    }
}
