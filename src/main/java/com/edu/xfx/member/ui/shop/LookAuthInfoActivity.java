/*
 * Shows a static list of images received in the "fileListEntityList" intent extra and opens a
 * full-screen preview when one is tapped. Refresh and load-more are switched off because nothing
 * is fetched. A tap sends the whole list, the tapped position and isSave false to
 * PreviewPicActivity.
 */
package com.edu.xfx.member.ui.shop;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MyImageLineAdapter;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LookAuthInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MyImageLineAdapter myImageLineAdapter;
    private List<FileListEntity> fileListEntityList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("营业信息");
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);

        // Unchecked cast of the serialized extra; when the extra is missing this is null and the
        // adapter keeps its empty list.
        fileListEntityList = (List<FileListEntity>) getIntent().getSerializableExtra("fileListEntityList");
        myImageLineAdapter = new MyImageLineAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(myImageLineAdapter);
        if (fileListEntityList != null && fileListEntityList.size() > 0) {
            myImageLineAdapter.setList(fileListEntityList);
        }
        // 点击事件
        myImageLineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(LookAuthInfoActivity.this, PreviewPicActivity.class);
                // The whole list goes along with the tapped index so the preview knows which image
                // to open first.
                intent.putExtra("fileListEntityList", (Serializable) fileListEntityList);
                intent.putExtra("currentPosition", position);// 查看第几个
                intent.putExtra("isSave", false);
                startActivity(intent);
            }
        });
    }

    /**
     * Nothing to load, since all data comes from the intent in initViews.
     */
    @Override
    protected void initData() {

    }

}
