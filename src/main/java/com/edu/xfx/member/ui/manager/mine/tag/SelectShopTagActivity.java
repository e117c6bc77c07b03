/*
 * Lets the user pick one shop tag from a four-column grid, or remove the shop's tag, and reports
 * the outcome to the caller through the activity result. initData builds the presenter and loads
 * tags with type "shop", and tagList fills the grid. Tapping a tag returns it under "tagEntity"
 * with RESULT_OK. The title bar's right action sends a tag relation request for the shop id taken
 * from the launching intent, and tagRel then closes the screen with RESULT_OK and no data.
 */
package com.edu.xfx.member.ui.manager.mine.tag;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ShopTagSelectAdapter;
import com.edu.xfx.member.api.presenter.ShopTagPresenter;
import com.edu.xfx.member.api.views.ShopTagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ShopTagEntityJson;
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

public class SelectShopTagActivity extends BaseActivity implements ShopTagView {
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

    private ShopTagSelectAdapter tagSelectAdapter;
    private View emptyView;
    public ShopTagPresenter tagPresenter;
    /**
     * Read from the "shopId" intent extra; it stays null when the caller did not supply one.
     */
    private String shopId;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_shop_tag;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("选择店铺标签");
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
                // Pairs the shop id with an empty Tag object; this is the request whose success
                // reaches tagRel.
                ShopTagEntityJson shopTagEntityJson=new ShopTagEntityJson();
                shopTagEntityJson.setShopId(shopId);
                ShopTagEntityJson.Tag tag=new ShopTagEntityJson.Tag();;
                shopTagEntityJson.setTag(tag);
                tagPresenter.getTagRelApi(SelectShopTagActivity.this,shopTagEntityJson);
            }
        });

        // Read after the listener is attached but still inside initViews, so it is set before any
        // click can reach onRightClick.
        shopId=getIntent().getStringExtra("shopId");
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

        });
        tagSelectAdapter = new ShopTagSelectAdapter(new ArrayList<>());
        // Four tags per row.
        rv.setLayoutManager(new GridLayoutManager(this,4));
        rv.setAdapter(tagSelectAdapter);
        tagSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent();
                // The tapped TagEntity is returned under "tagEntity"; the cast throws
                // ClassCastException unless TagEntity implements Serializable.
                intent.putExtra("tagEntity",(Serializable)tagSelectAdapter.getData().get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tagPresenter=new ShopTagPresenter(SelectShopTagActivity.this,SelectShopTagActivity.this);
        //商家标签列表
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String ,Object> map=new LinkedHashMap<>();
        map.put("type","shop");
        tagPresenter.getTagListApi(SelectShopTagActivity.this,map);
    }

    @Override
    public void tagList(List<TagEntity> data) {
        // A null or empty answer shows the empty view over an empty grid; otherwise the grid shows
        // the new tags.
        if (data != null && data.size() > 0) {
            tagSelectAdapter.setList(data);
        } else {
            tagSelectAdapter.setEmptyView(emptyView);
            tagSelectAdapter.setList(new ArrayList<>());
            tagSelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * tagAdd and shopDes are left empty because this screen sends only list and relation requests.
     */
    @Override
    public void tagAdd() {
    }

    @Override
    public void tagRel() {
        ToastUtils.show("删除成功");
        setResult(RESULT_OK);
        finish();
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
        // Ends the pull-down animation after each request, including the relation request.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String value) {
        ToastUtils.show(value);
    }
}
