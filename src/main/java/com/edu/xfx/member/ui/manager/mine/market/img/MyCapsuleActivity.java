/*
 * Lists the user's stored images whose recordSubtype is "胶囊广告", one page of 10 at a time, and
 * returns the tapped image's id and URL to the caller. Control runs from initViews (listeners,
 * adapter) and initData (presenter, first request) to myImgList, which handles each response. The
 * mutable pageIndex tells myImgList whether to replace the list or append to it.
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

public class MyCapsuleActivity  extends BaseActivity implements MyImgView {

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
     * Current page, starting at 1; onLoadMore raises it before requesting and onRefresh resets it.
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
        titleBar.setTitle("选择胶囊图");
        // Kept detached and only given to the adapter when the first page is empty; inflating
        // against the parent gives it suitable layout params.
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
                // Re-enables load-more, which an earlier short page may have turned off.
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
                // The adapter's data spans all loaded pages, so position maps straight to the
                // tapped item.
                MyImgEntity.Data data = managerCapsuleAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.getRelFile().getId());
                intent.putExtra("imgUrl", data.getRelFile().getFileUrl());
                // RESULT_OK plus the "id" and "imgUrl" extras are what the calling screen reads
                // back.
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
        linkedHashMap.put("recordSubtype","胶囊广告");
        // The end-of-data test in myImgList assumes this page size of 10.
        linkedHashMap.put("pageSize",10);
        linkedHashMap.put("pageIndex",pageIndex);
        myImgPresenter.getMyImgApi(this,linkedHashMap);
    }

    @Override
    public void myImgList(MyImgEntity myImgEntity) {
        // A first page either replaces all rows or, if null or empty, clears them and shows the
        // empty view. Later non-null pages are appended.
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
        // Fewer rows than pageSize marks the last page. For example, with 25 images the pages
        // return 10, 10 and 5, and the third sets no-more-data.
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
        // Null-checked because unbind clears smartRefresh. Finishing both states covers whichever
        // gesture started the request.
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
