/*
 * Lists the user's stored images whose recordSubtype is "banner", one page at a time with
 * pull-to-refresh and load-more, and returns the tapped image to the caller. initViews wires the
 * refresh listener and adapter, and initData creates the presenter and asks for the first page.
 * Each response comes back through myImgList. The shared pageIndex decides whether that response
 * replaces the rows or is appended to them.
 */
package com.edu.xfx.member.ui.manager.mine.market.img;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.CapsuleImgAdapter;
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

public class MyBannerActivity  extends BaseActivity implements MyImgView {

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
     * 1-based page number sent with each request; load-more increments it and refresh resets it to
     * 1.
     */
    private int pageIndex = 1;
    private CapsuleImgAdapter managerCapsuleAdapter;
    private MyImgPresenter myImgPresenter;
    private View emptyView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_img;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("选择banner图");
        // Inflated with the list's parent for layout params but not attached; the adapter only
        // receives it when the first page comes back empty.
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
                // Clears an earlier no-more-data flag so load-more works again after a fresh first
                // page.
                smartRefresh.setNoMoreData(false);
                getMyImgApi();
            }
        });
        managerCapsuleAdapter = new CapsuleImgAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(managerCapsuleAdapter);
        managerCapsuleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's data, which holds every page loaded so far, in
                // order.
                MyImgEntity.Data data = managerCapsuleAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.getRelFile().getId());
                intent.putExtra("imgUrl", data.getRelFile().getFileUrl());
                // The caller gets the picked image's related-file id under "id" and its URL under
                // "imgUrl", then this screen closes.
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
        linkedHashMap.put("recordSubtype","banner");
        // Must stay equal to the 10 used in myImgList's end-of-data check.
        linkedHashMap.put("pageSize",10);
        linkedHashMap.put("pageIndex",pageIndex);
        myImgPresenter.getMyImgApi(this,linkedHashMap);
    }

    @Override
    public void myImgList(MyImgEntity myImgEntity) {
        // Page 1 replaces all rows, and a null or empty first page shows the empty view over a
        // cleared list. Later pages append only non-null data.
        if (pageIndex == 1) {
            if (myImgEntity.getData() != null && myImgEntity.getData().size() > 0) {
                managerCapsuleAdapter.setList(myImgEntity.getData());
            } else {
                managerCapsuleAdapter.setEmptyView(emptyView);
                managerCapsuleAdapter.setList(new ArrayList<>());
            }
        } else if (myImgEntity.getData() != null) {
            managerCapsuleAdapter.addData(myImgEntity.getData());
        }
        // A page shorter than pageSize means the end was reached. For example, 10 rows keep
        // load-more enabled, while 7 rows or null disable it until the next refresh.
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
        // unbind sets smartRefresh to null, so the check guards late callbacks. Both finish calls
        // run because one callback may end either a refresh or a load-more.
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
