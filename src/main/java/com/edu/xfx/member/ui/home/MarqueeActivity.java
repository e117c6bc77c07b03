/*
 * Lists every notice passed in by the caller. initViews sets up the title bar, the MarqueeAdapter
 * and the click handler. initData fills the adapter from the "marqueeList" Serializable extra. No
 * request is made, so the list is exactly what the caller sent, and if the extra is missing the
 * list stays empty.
 */
package com.edu.xfx.member.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MarqueeAdapter;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.HomeNoticePageEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部公告
 * 列表来自首页传来的 marqueeList；与首页跑马灯一样，relId 非空且不为 "0" 的公告点开对应商家。
 */
public class MarqueeActivity extends BaseActivity {
    TitleBar titleBar;
    RecyclerView rv;

    private MarqueeAdapter marqueeAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_marquee;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.title_bar);
        rv = findViewById(R.id.rv);
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("公告");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        marqueeAdapter = new MarqueeAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(marqueeAdapter);
        marqueeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The relId of the tapped notice is used as the merchant id. For example, relId
                // "25" opens MerchantActivity with id "25", while "0" or a value that fails
                // checkIsNotNull leaves the tap without effect.
                String shopId = marqueeAdapter.getData().get(position).getRelId();
                if (checkIsNotNull(shopId) && !shopId.equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", shopId);
                    gotoActivity(MerchantActivity.class, false, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The cast is unchecked, so the caller must have put this extra as a Serializable list of
        // HomeNoticePageEntity.DataBean, such as an ArrayList. A missing extra yields null, and
        // the adapter then keeps its initial empty list.
        List<HomeNoticePageEntity.DataBean> marqueeList = (List<HomeNoticePageEntity.DataBean>) getIntent().getSerializableExtra("marqueeList");
        if (marqueeList != null) {
            marqueeAdapter.setList(marqueeList);
        }
    }
}
