/*
 * Looks up each view ManualSelectionActivity needs from a root view, stores it in the activity's
 * fields, and clears those fields again on unbind. Every lookup is required: a missing id or a
 * view of the wrong class makes Utils throw, naming the field from the quoted text. unbind must
 * run once and only after binding. It drops the target reference first, so a repeat call fails.
 */
package com.edu.xfx.member.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.SearchEditText;
import com.edu.xfx.member.views.xfxindex.IndexBar;
import com.hjq.bar.TitleBar;

public class ManualSelectionActivity_ViewBinding implements Unbinder {
    private ManualSelectionActivity target;

    public ManualSelectionActivity_ViewBinding(ManualSelectionActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ManualSelectionActivity_ViewBinding(ManualSelectionActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
        // Field names need not match ids: rvSchoolCity comes from rv_category_list and
        // llNearSchool from ll_manual_school.
        target.rvSchoolCity = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvSchoolCity'", RecyclerView.class);
        target.rvSchoolNameSub = Utils.findRequiredViewAsType(source, R.id.rv_school_list, "field 'rvSchoolNameSub'", RecyclerView.class);
        target.llNearSchool = Utils.findRequiredViewAsType(source, R.id.ll_manual_school, "field 'llNearSchool'", LinearLayout.class);
        target.rvSearchSchoolList = Utils.findRequiredViewAsType(source, R.id.rv_search_school_list, "field 'rvSearchSchoolList'", RecyclerView.class);
        target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
        target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", SuperTextView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tv_side_bar_hint, "field 'tvSideBarHint'", TextView.class);
    }

    @Override
    public void unbind() {
        ManualSelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object itself lives on.
        target.titleBar = null;
        target.etSearch = null;
        target.rvSchoolCity = null;
        target.rvSchoolNameSub = null;
        target.llNearSchool = null;
        target.rvSearchSchoolList = null;
        target.relEmpty = null;
        target.tvGo = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
    }
}
