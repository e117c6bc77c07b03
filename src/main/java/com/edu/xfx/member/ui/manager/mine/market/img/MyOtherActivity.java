/*
 * Shows the user's stored images with recordSubtype "其他" in a two-column grid, paged with
 * pull-to-refresh and load-more, and returns the tapped one's id and URL to the caller. initViews
 * sets up listeners and the adapter, and initData creates the presenter and loads page 1.
 * myImgList handles each response. pageIndex, shared by the listeners and myImgList, selects
 * between replacing and appending rows.
 */
package com.edu.xfx.member.ui.manager.mine.market.img;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.OtherImgAdapter;
import com.edu.xfx.member.api.presenter.MyImgPresenter;
import com.edu.xfx.member.api.views.MyImgView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.MyImgEntity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MyOtherActivity  extends BaseActivity implements MyImgView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.header)
    public ClassicsHeader header;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.footer)
    public ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;

    /**
     * 1-based page counter: load-more increments it and refresh sets it back to 1.
     */
    private int pageIndex = 1;
    private OtherImgAdapter otherImgAdapter;
    private MyImgPresenter myImgPresenter;
    private View emptyView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_img_other;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("选择相关图片");
        // Not attached on inflate; the adapter shows it only when the first page is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getMyImgApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Resets the no-more-data flag so paging can continue after the new first page.
                smartRefresh.setNoMoreData(false);
                getMyImgApi();
            }
        });
        otherImgAdapter = new OtherImgAdapter(new ArrayList<>());
        // Two columns per row.
        rv.setLayoutManager(new GridLayoutManager(this,2));
        rv.setAdapter(otherImgAdapter);
        otherImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's accumulated data across all loaded pages.
                MyImgEntity.Data data = otherImgAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.getRelFile().getId());
                intent.putExtra("imgUrl", data.getRelFile().getFileUrl());
                // Returns "id" and "imgUrl" from the image's related file with RESULT_OK, then
                // closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        myImgPresenter = new MyImgPresenter(this, this);
        getMyImgApi();
    }

    private void getMyImgApi(){
        LinkedHashMap<String,Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("orderBy","create_date desc");
        linkedHashMap.put("isHaveOther","true");
        linkedHashMap.put("recordType","picMag");
        linkedHashMap.put("recordSubtype","其他");
        // Keep in step with the 10 in myImgList's last-page check.
        linkedHashMap.put("pageSize",10);
        linkedHashMap.put("pageIndex",pageIndex);
        myImgPresenter.getMyImgApi(this,linkedHashMap);
    }

    @Override
    public void myImgList(MyImgEntity myImgEntity) {
        // First page: set the rows, or clear them and show the empty view when null or empty.
        // Later pages: append non-null data.
        if (pageIndex == 1) {
            if (myImgEntity.getData() != null && myImgEntity.getData().size() > 0) {
                otherImgAdapter.setList(myImgEntity.getData());
            } else {
                otherImgAdapter.setEmptyView(emptyView);
                otherImgAdapter.setList(new ArrayList<>());
            }
        } else if (myImgEntity.getData() != null) {
            otherImgAdapter.addData(myImgEntity.getData());
        }
        // A page under 10 rows ends paging. For example, 4 rows on page 2 sets no-more-data, and
        // only a refresh clears it.
        if (myImgEntity.getData() == null || myImgEntity.getData().size() < 10){
            if (smartRefresh != null){
                smartRefresh.setNoMoreData(true);
            }
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Guarded because unbind nulls smartRefresh. Both finish calls run since the request may
        // come from refresh or load-more.
        if (smartRefresh != null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }
}
