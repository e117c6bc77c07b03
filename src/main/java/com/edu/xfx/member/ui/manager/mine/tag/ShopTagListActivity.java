/*
 * Shows the shop tag list fetched with type "shop", with pull-to-refresh, adding in
 * AddShopTagActivity and deleting a tag by tapping it. initData creates a ShopTagPresenter and
 * loads the list, and tagList fills the adapter. A delete resubmits every remaining tag through
 * getTagAddApi, after which tagAdd reloads. A RESULT_OK return from the add screen under request
 * code 256 reloads as well.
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

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.TagListAdapter;
import com.edu.xfx.member.api.presenter.ShopTagPresenter;
import com.edu.xfx.member.api.views.ShopTagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddShopTagJsonEntity;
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

public class ShopTagListActivity extends BaseActivity implements ShopTagView {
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
     * Its data list feeds both the bundle passed to the add screen and the payload rebuilt on
     * delete.
     */
    private TagListAdapter tagListAdapter;
    private View emptyView;
    /**
     * Created in initData; refresh and the delete callback both depend on it being set.
     */
    public ShopTagPresenter tagPresenter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity2;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("商家标签列表");
        titleBar.setRightTitle("添加商家标签");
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
                // Passes the current tags under "tagList"; the cast throws ClassCastException
                // unless the adapter's list object implements Serializable.
                bundle.putSerializable("tagList", (Serializable) tagListAdapter.getData());
                ShopTagListActivity.this.gotoActivityForResult(AddShopTagActivity.class,bundle,256);
            }
        });
        // Inflated once without attaching it, then reused each time a load comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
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
        rv.setLayoutManager(new LinearLayoutManager(ShopTagListActivity.this));
        rv.setAdapter(tagListAdapter);
        // Tapping any row asks for confirmation first; cancelling changes nothing.
        tagListAdapter.setOnItemClickListener((adapter, view, position) -> {
            XfxPopCommonDialog xfxPopCommonDialog=new XfxPopCommonDialog(ShopTagListActivity.this,"确认删除标签吗？");
            xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                @Override
                public void onSureClicked() {
                    // Copies color and content of every tag except the tapped one; for A, B, C and
                    // position 0 the payload holds B and C.
                    AddShopTagJsonEntity addShopTagJsonEntity=new AddShopTagJsonEntity();
                    List<AddShopTagJsonEntity.Shop> shops=new ArrayList<>();
                    for(int x=0;x<tagListAdapter.getData().size();x++){
                        if(position!=x){
                            AddShopTagJsonEntity.Shop shop=new AddShopTagJsonEntity.Shop();
                            shop.setColor(tagListAdapter.getData().get(x).getColor());
                            shop.setContent(tagListAdapter.getData().get(x).getContent());
                            shops.add(shop);
                            // The same list is set again on each pass; with only one tag the loop
                            // keeps none, setShop is never called and shop stays at the entity's
                            // default.
                            addShopTagJsonEntity.setShop(shops);
                        }
                    }
                    // Success arrives in tagAdd, which reloads the list.
                    tagPresenter.getTagAddApi(ShopTagListActivity.this,addShopTagJsonEntity);
                }

                @Override
                public void onCancelClicked() {

                }

            });
            xfxPopCommonDialog.showPopupWindow();
        });
    }

    @Override
    protected void initData() {
        tagPresenter=new ShopTagPresenter(ShopTagListActivity.this,ShopTagListActivity.this);
        //商家标签列表
        refresh();
    }

    /**
     * Queries with type "shop", the same query SelectShopTagActivity uses to fill its grid.
     */
    private void refresh() {
        LinkedHashMap<String ,Object> map=new LinkedHashMap<>();
        map.put("type","shop");
        tagPresenter.getTagListApi(ShopTagListActivity.this,map);
    }

    @Override
    public void tagList(List<TagEntity> data) {
        // Null or empty results show the empty view and clear the rows; notifyDataSetChanged
        // forces the redraw.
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

    /**
     * tagRel and shopDes stay empty because this screen sends no relation or description requests.
     */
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

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Ends the pull-down header; the null check covers calls made after the views are unbound.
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
        // Reloads only when the add screen returns RESULT_OK for request 256.
        if(resultCode==RESULT_OK&&requestCode==256){
            refresh();
        }

    }
}
