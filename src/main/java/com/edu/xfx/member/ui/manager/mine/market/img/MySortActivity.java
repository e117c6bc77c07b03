/*
 * Lists the user's uploaded category icons in a five-column grid with pull-to-refresh and paging,
 * and returns the tapped icon to the caller. initData builds the presenter and asks for page 1.
 * The refresh and load-more listeners change pageIndex and request again, and myImgList takes each
 * delivered page, replacing the grid's items on page 1 and appending on later pages. Choosing an
 * item finishes the screen with the icon's id and URL.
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
import com.edu.xfx.member.adapter.SortImgAdapter;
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

/**
 * 我的分类图标
 */
public class MySortActivity extends BaseActivity implements MyImgView {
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
     * Current one-based page: reset to 1 by refresh, raised before each load-more request, and
     * checked in myImgList to pick between replace and append.
     */
    private int pageIndex = 1;
    private MyImgPresenter myImgPresenter;
    private SortImgAdapter sortImgAdapter;
    private View emptyView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_img;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("选择分类图标");
        // The list's parent is passed only to get layout parameters; the view is not attached, so
        // the adapter can show it when the first page is empty.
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
                // Resets the end-of-data flag that a short page may have set earlier; otherwise
                // load-more would stay disabled after refreshing.
                smartRefresh.setNoMoreData(false);
                getMyImgApi();
            }
        });

        sortImgAdapter = new SortImgAdapter(new ArrayList<>());
        rv.setLayoutManager(new GridLayoutManager(this, 5));
        rv.setAdapter(sortImgAdapter);
        sortImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items are the MyImgEntity.Data objects that myImgList loaded, so the cast holds.
                // The caller receives the related file's id and URL as "id" and "imgUrl".
                MyImgEntity.Data data = (MyImgEntity.Data) sortImgAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id",data.getRelFile().getId());
                intent.putExtra("imgUrl",data.getRelFile().getFileUrl());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        myImgPresenter = new MyImgPresenter(this, this);
        getMyImgApi();

    }
    /**
     * Requests the current page: newest first, ten items, limited to the record type and to this
     * screen's subtype string.
     */
    private void getMyImgApi() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("orderBy", "create_date desc");
        map.put("isHaveOther", "true");
        map.put("recordType", "picMag");
        map.put("recordSubtype","分类图标");
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);

        myImgPresenter.getMyImgApi(this, map);
    }

    @Override
    public void myImgList(MyImgEntity entity) {
        if (pageIndex == 1) {
            if (entity.getData() == null || entity.getData().size() <= 0) {
                sortImgAdapter.setEmptyView(emptyView);
                sortImgAdapter.setList(new ArrayList<>());
            } else {
                sortImgAdapter.setList(entity.getData());
            }
        } else if (entity.getData() != null) {
            sortImgAdapter.addData(entity.getData());
        }

        // Fewer than 10 items ends paging. For example, 12 icons arrive as 10 and then 2, and the
        // page of 2 sets the no-more state. Null data ends it as well.
        if (entity.getData() == null || entity.getData().size() < 10) {
            if (smartRefresh != null) {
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
        // Stops both the refresh and the load-more indicator, since either could have triggered
        // the request. The null check covers the field having been cleared by unbind.
        dialogDismiss();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
