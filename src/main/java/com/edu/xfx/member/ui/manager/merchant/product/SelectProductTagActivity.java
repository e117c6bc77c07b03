/*
 * Shows the shop's goods tags in a four-column grid and returns the chosen one to the caller as
 * the "tagEntity" extra. The title bar's right button returns a new, empty TagEntity instead of a
 * tapped one. TagPresenter is created in initData, and every refresh() asks it for tags of type
 * "goods". The result comes back through the TagView callback tagList(). The showLoading and
 * closeLoading callbacks open and close the dialog and end pull-to-refresh.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.TagSelectAdapter;
import com.edu.xfx.member.api.presenter.TagPresenter;
import com.edu.xfx.member.api.views.TagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.TagEntity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @desc :选择商品标签
 */
public class SelectProductTagActivity extends BaseActivity implements TagView {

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
     * Shown by the adapter only after a load returns no tags.
     */
    private View emptyView;
    private TagSelectAdapter tagSelectAdapter;

    private String shopId;
    public TagPresenter tagPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_shop_tag;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("选择商品标签");
        // This right button returns an empty TagEntity rather than one picked from the list.
        titleBar.setRightTitle("删除标签");

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("tagEntity",new TagEntity());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        shopId = getIntent().getStringExtra("shopId");

        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        // Only pull-down refresh is on, because the request carries no paging parameters and
        // returns the whole list in one response.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        tagSelectAdapter = new TagSelectAdapter(new ArrayList<>());
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(tagSelectAdapter);
        tagSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent();
                // The cast selects the Serializable overload of putExtra for the tapped tag.
                intent.putExtra("tagEntity",(Serializable) tagSelectAdapter.getData().get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The activity serves as both the context and the TagView that gets the results. refresh()
        // depends on this field being set.
        tagPresenter=new TagPresenter(this,this);
        refresh();
    }

    private void refresh() {
        // LinkedHashMap keeps the parameters in the order they were inserted.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type","goods");
        tagPresenter.getTagListApi(this, params);
    }

    @Override
    public void tagList(List<TagEntity> tagEntityList) {
        // A null or empty result shows the empty view and clears any tags already shown.
        if (tagEntityList != null && tagEntityList.size() > 0) {
            tagSelectAdapter.setList(tagEntityList);
        } else {
            tagSelectAdapter.setEmptyView(emptyView);
            tagSelectAdapter.setList(new ArrayList<>());
            tagSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void tagRel() {

    }

    @Override
    public void shopDes() {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    /**
     * Ends the pull-to-refresh animation too. The null check covers the case where the bindings
     * have already been cleared.
     */
    @Override
    public void closeLoading() {
        dialogDismiss();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String str) {
        ToastUtils.show(str);
    }

}
