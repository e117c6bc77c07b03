/*
 * Connects EvaluateFragment's view fields to the inflated layout and routes clicks on the five
 * comment filter labels to onViewClicked. The constructor looks up each id in source and casts it
 * to the field's type; unbind reverses this by nulling the fragment's fields and removing the
 * click listeners. The five clickable views are also held here, because unbind clears the
 * fragment's fields first and still needs the views to detach their listeners.
 */
package com.edu.xfx.member.ui.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.BaseRatingBar;

public class EvaluateFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which lets a second unbind call be detected.
     */
    private EvaluateFragment target;

    /**
     * Kept only so unbind can remove the listener from each clickable view.
     */
    private View tvAllCommentView;
    private View tvGoodCommentView;
    private View tvImgCommentView;
    private View tvNewCommentView;
    private View tvBadCommentView;

    public EvaluateFragment_ViewBinding(final EvaluateFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent from source or the view has another type.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
        target.tvWeiDao = Utils.findRequiredViewAsType(source, R.id.tv_wei_dao, "field 'tvWeiDao'", TextView.class);
        target.tvBaoZhuang = Utils.findRequiredViewAsType(source, R.id.tv_bao_zhuang, "field 'tvBaoZhuang'", TextView.class);
        // The lookup and cast are split because this view is also stored and given a listener; the
        // description names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
        target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", SuperTextView.class);
        tvAllCommentView = view;
        // DebouncingOnClickListener lets only one of several taps that arrive together reach
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five labels call the same method, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_comment, "field 'tvGoodComment' and method 'onViewClicked'");
        target.tvGoodComment = Utils.castView(view, R.id.tv_good_comment, "field 'tvGoodComment'", SuperTextView.class);
        tvGoodCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_img_comment, "field 'tvImgComment' and method 'onViewClicked'");
        target.tvImgComment = Utils.castView(view, R.id.tv_img_comment, "field 'tvImgComment'", SuperTextView.class);
        tvImgCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_comment, "field 'tvNewComment' and method 'onViewClicked'");
        target.tvNewComment = Utils.castView(view, R.id.tv_new_comment, "field 'tvNewComment'", SuperTextView.class);
        tvNewCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bad_comment, "field 'tvBadComment' and method 'onViewClicked'");
        target.tvBadComment = Utils.castView(view, R.id.tv_bad_comment, "field 'tvBadComment'", SuperTextView.class);
        tvBadCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EvaluateFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released while the fragment object lives on.
        target.smartRefresh = null;
        target.tvRating = null;
        target.ratingBar = null;
        target.tvWeiDao = null;
        target.tvBaoZhuang = null;
        target.tvAllComment = null;
        target.tvGoodComment = null;
        target.tvImgComment = null;
        target.tvNewComment = null;
        target.tvBadComment = null;
        target.rvComment = null;

        // Removing each listener drops the anonymous listener that references the fragment.
        tvAllCommentView.setOnClickListener(null);
        tvAllCommentView = null;
        tvGoodCommentView.setOnClickListener(null);
        tvGoodCommentView = null;
        tvImgCommentView.setOnClickListener(null);
        tvImgCommentView = null;
        tvNewCommentView.setOnClickListener(null);
        tvNewCommentView = null;
        tvBadCommentView.setOnClickListener(null);
        tvBadCommentView = null;
    }
}
