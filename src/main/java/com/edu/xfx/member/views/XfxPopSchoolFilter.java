package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SchoolFilterAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom-anchored school list. Its adapter starts empty and is filled through
 * getSchoolFilterAdapter.
 */
public class XfxPopSchoolFilter extends BasePopupWindow {
    private SchoolFilterAdapter schoolFilterAdapter;
    private Context mContext;

    public XfxPopSchoolFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_school_filter);
        mContext = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }


    private void initView() {
        LinearLayout llContainer = (LinearLayout) findViewById(R.id.ll);
        RecyclerView rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        schoolFilterAdapter = new SchoolFilterAdapter(new ArrayList<>());
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(schoolFilterAdapter);

        // Tapping the ll container closes the popup.
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public SchoolFilterAdapter getSchoolFilterAdapter() {
        return schoolFilterAdapter;
    }

    /**
     * This only swaps the field. rvFilter stays bound to the adapter from initView.
     */
    public void setSchoolFilterAdapter(SchoolFilterAdapter schoolFilterAdapter) {
        this.schoolFilterAdapter = schoolFilterAdapter;
    }

}
