/*
 * Bottom-anchored filter popup that lists transfer options in a RecyclerView over the
 * pop_school_filter layout. initView binds an adapter with an empty list, so the caller fills it
 * and adds any item handling through getTransferFilterAdapter. A tap on the root container
 * dismisses the popup.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.TransferFilterAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class XfxPopTransferFilter extends BasePopupWindow {

    private Context mContext;

    private TransferFilterAdapter transferFilterAdapter;

    public XfxPopTransferFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_school_filter);
        mContext = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }

    private void initView() {
        LinearLayout ll = findViewById(R.id.ll);
        RecyclerView rv_filter = findViewById(R.id.rv_filter);
        // Starts empty, so nothing is listed until the caller supplies data.
        transferFilterAdapter = new TransferFilterAdapter(new ArrayList<>());
        rv_filter.setLayoutManager(new LinearLayoutManager(mContext));
        rv_filter.setAdapter(transferFilterAdapter);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public TransferFilterAdapter getTransferFilterAdapter() {
        return transferFilterAdapter;
    }

    /**
     * Replaces only the stored reference; the list stays bound to the adapter created in initView.
     */
    public void setTransferFilterAdapter(TransferFilterAdapter transferFilterAdapter) {
        this.transferFilterAdapter = transferFilterAdapter;
    }
}
