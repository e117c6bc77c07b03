package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MerchantFilterAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom-anchored filter list. The adapter starts empty, so callers fill its rows through
 * getMerchantFilterAdapter.
 */
public class XfxPopMerchantFilter extends BasePopupWindow {
    private MerchantFilterAdapter merchantFilterAdapter;
    private Context mContext;

    public XfxPopMerchantFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_search_filter);
        mContext = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }


    private void initView() {
        RecyclerView rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        merchantFilterAdapter = new MerchantFilterAdapter(new ArrayList<>());
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(merchantFilterAdapter);
    }

    public MerchantFilterAdapter getMerchantFilterAdapter() {
        return merchantFilterAdapter;
    }

    /**
     * This only swaps the field. The RecyclerView stays bound to the adapter set in initView.
     */
    public void setMerchantFilterAdapter(MerchantFilterAdapter merchantFilterAdapter) {
        this.merchantFilterAdapter = merchantFilterAdapter;
    }

}
