/*
 * Shows a pull-to-refresh list of EduListEntity records and opens a detail screen for the tapped
 * one. initData creates the presenter and issues the first request. The presenter answers through
 * the ApplyInfoListView callbacks: eduList replaces the adapter's data, and closeLoading hides the
 * dialog and ends the refresh animation. A pull gesture, or an OK result from the detail screen,
 * reruns the same request, so the list is reloaded in full rather than patched.
 */
package com.edu.xfx.member.ui.manager.mine.schoolmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SchoolManagerAdapter;
import com.edu.xfx.member.api.presenter.ApplyInfoListPresenter;
import com.edu.xfx.member.api.views.ApplyInfoListView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SchoolManagerActivity extends BaseActivity implements ApplyInfoListView {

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
    /**
     * Created empty in initViews and filled only by eduList.
     */
    private SchoolManagerAdapter schoolManagerAdapter;
    /**
     * Created in initData. refresh dereferences it, so it must exist before the first call to
     * refresh.
     */
    private ApplyInfoListPresenter applyInfoListPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("学校管理");
        // Starts with an empty list so the RecyclerView can attach before any data arrives.
        schoolManagerAdapter=new SchoolManagerAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(schoolManagerAdapter);
        schoolManagerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, so it matches the last list passed
                // to setList.
                EduListEntity item = schoolManagerAdapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("eduListEntity",item);
                // Request code 0x100 (256) must match the check in onActivityResult, or returning
                // from the detail screen will not reload the list.
                gotoActivityForResult(SchoolDetailActivity.class,bundle,0x100);
            }
        });
        smartRefresh.setEnableLoadMore( false ); //禁用上拉加载
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        applyInfoListPresenter=new ApplyInfoListPresenter(this,this);
        refresh();

    }

    private void refresh(){
        // LinkedHashMap keeps the two parameters in the order they are put.
        LinkedHashMap<String,Object> params=new LinkedHashMap<>();
        // Sorts by sort_num ascending, then by create_date newest first.
        params.put("orderBy","sort_num asc,create_date desc");
        params.put("isHaveOther","true");
        applyInfoListPresenter.getEduListApi(this,params);
    }



    @Override
    public void merchantList(MerchantListEntity merchantListEntity) {

    }

    @Override
    public void riderList(RiderListEntity riderListEntity) {

    }

    @Override
    public void eduList(List<EduListEntity> eduListEntityList) {
        // setList replaces the whole data set rather than appending, which fits a list that is
        // reloaded in full each time.
        schoolManagerAdapter.setList(eduListEntityList);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // smartRefresh is nulled when bindings are cleared, so without this check a response
        // arriving after teardown would throw here.
        if (smartRefresh!=null){
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a cancelled detail screen, or any other request code, leaves
        // the list unchanged.
        if (resultCode== Activity.RESULT_OK && requestCode==0x100){
            refresh();
        }
    }
}
