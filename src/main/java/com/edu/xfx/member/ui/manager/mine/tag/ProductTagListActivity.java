/*
 * Shows the product tag list fetched with type "goods". The user can pull to refresh, add tags in
 * AddProductTagActivity, and delete one by tapping it. initData creates the presenter and issues
 * the first list request; the presenter answers through tagList, tagAdd and the loading callbacks.
 * Deletion reuses the add path: the activity rebuilds the tag list without the tapped item,
 * submits it through the add call, and tagAdd then reloads the list. A return from the add screen
 * with RESULT_OK under request code 256 also reloads.
 */
package com.edu.xfx.member.ui.manager.mine.tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.TagListAdapter;
import com.edu.xfx.member.api.presenter.ProductTagPresenter;
import com.edu.xfx.member.api.views.ProductTagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddProductTagJsonEntity;
import com.edu.xfx.member.entity.TagEntity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductTagListActivity extends BaseActivity implements ProductTagView {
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
     * Holds the tags currently shown; its data list is the source for both the add screen's bundle
     * and the delete payload.
     */
    private TagListAdapter tagListAdapter;
    /**
     * Inflated once against rv's parent without attaching it, then handed to the adapter whenever
     * a load comes back empty.
     */
    private View emptyView;
    /**
     * Assigned only in initData, so refresh and the delete callback both depend on that having run
     * first.
     */
    public ProductTagPresenter tagPresenter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity2;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("商品标签列表");
        titleBar.setRightTitle("添加商品标签");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Bundle bundle = new Bundle();
                // The adapter's current list goes to the add screen under "tagList"; the cast
                // throws ClassCastException unless the list object implements Serializable.
                bundle.putSerializable("tagList", (Serializable) tagListAdapter.getData());
                // Request code 256 is the one onActivityResult checks before reloading.
                ProductTagListActivity.this.gotoActivityForResult(AddProductTagActivity.class,bundle,256);
            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        // Only pull-down refresh is used; onLoadMore stays empty because load-more is switched off
        // here.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        tagListAdapter = new TagListAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(ProductTagListActivity.this));
        rv.setAdapter(tagListAdapter);
        tagListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                XfxPopCommonDialog xfxPopCommonDialog=new XfxPopCommonDialog(ProductTagListActivity.this,"确认删除标签吗？");
               xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                   @Override
                   public void onSureClicked() {
                       // Rebuilds every tag except the tapped one, keeping color and content; for
                       // tags A, B, C and position 1 the payload holds A and C in that order.
                       AddProductTagJsonEntity addProductTagJsonEntity=new AddProductTagJsonEntity();
                       List<AddProductTagJsonEntity.Goods> shops=new ArrayList<>();
                       for(int x=0;x<tagListAdapter.getData().size();x++){
                           if(position!=x){
                               AddProductTagJsonEntity.Goods shop=new AddProductTagJsonEntity.Goods();
                               shop.setColor(tagListAdapter.getData().get(x).getColor());
                               shop.setContent(tagListAdapter.getData().get(x).getContent());
                               shops.add(shop);
                               // The same list is set on each pass, so after the loop it holds all
                               // kept tags; with a single tag nothing is kept, setGoods is never
                               // called and goods stays at the entity's default.
                               addProductTagJsonEntity.setGoods(shops);
                           }
                       }
                       // Sent through the add call; its success reaches tagAdd, which reloads the
                       // list.
                       tagPresenter.getProductTagAddApi(ProductTagListActivity.this,addProductTagJsonEntity);
                   }

                   @Override
                   public void onCancelClicked() {

                   }

               });
               xfxPopCommonDialog.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        tagPresenter=new ProductTagPresenter(ProductTagListActivity.this,ProductTagListActivity.this);
        refresh();
    }

    /**
     * Builds the list query with type "goods" in a LinkedHashMap so parameters keep insertion
     * order; results arrive in tagList.
     */
    private void refresh() {
        LinkedHashMap<String ,Object> map=new LinkedHashMap<>();
        map.put("type","goods");
        tagPresenter.getTagListApi(ProductTagListActivity.this,map);
    }

    @Override
    public void tagList(List<TagEntity> data) {
        // A null or empty result swaps in the empty view and clears the rows; notifyDataSetChanged
        // then redraws so stale rows vanish.
        if (data != null && data.size() > 0) {
            tagListAdapter.setList(data);
        } else {
            tagListAdapter.setEmptyView(emptyView);
            tagListAdapter.setList(new ArrayList<>());
            tagListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void tagAdd() {
        refresh();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // finishRefresh stops the pull-down header once a request ends; the null check covers
        // calls made after the bound views are cleared.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String value) {
        ToastUtils.show(value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen under 256 reloads; a cancelled return
        // leaves the list as it is.
        if(resultCode==RESULT_OK&&requestCode==256){
            refresh();
        }

    }
}
