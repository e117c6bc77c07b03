/*
 * Paged, searchable shop picker with multiple selection, returned to the caller as the
 * "selectShopList" result extra. Shops passed in under the same key are keyed by id into a map
 * handed to the adapter, which later reports the selection through getSelectedList. pageIndex and
 * name are shared by pull-to-refresh, load-more, both search triggers and getShopList. refresh
 * builds the request from them, and getShopList uses pageIndex to choose between replacing and
 * appending. Both search triggers reset to page 1 and clear the no-more-data flag before
 * requesting.
 */
package com.edu.xfx.member.ui.rider.food;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.RiderSelectShopAdapter;
import com.edu.xfx.member.api.presenter.ShopPresenter;
import com.edu.xfx.member.api.views.ShopListView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ShopListEntity;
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

/**
 * 骑手端选择店铺
 */
public class RiderSelectShopActivity extends BaseActivity implements ShopListView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_search)
    SuperTextView tvSearch;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Shown by the adapter when the first page comes back empty.
     */
    private View emptyView;
    private RiderSelectShopAdapter riderSelectShopAdapter;

    private ShopPresenter shopPresenter;
    /**
     * One-based page number: reset to 1 on refresh and search, incremented before each load-more
     * request.
     */
    private int pageIndex = 1;
    /**
     * Search keyword; once set it stays in every later refresh and page request.
     */
    private String name;
    private List<ShopListEntity.DataBean> selectShopList = new ArrayList<>();
    /**
     * First page plus a leading 全部商家 entry; reused across first-page loads.
     */
    private List<ShopListEntity.DataBean> firstShopList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_shop_rider_product;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("选择店铺");

        etContent.setHint("请输入店铺名字");

        // Replaces the initial empty list; null when the extra is absent, which the check below
        // handles.
        selectShopList = (List<ShopListEntity.DataBean>) getIntent().getSerializableExtra("selectShopList");

        titleBar.setRightTitle("确定");
        // Inflated against the list's parent for layout parameters but not attached to it.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        riderSelectShopAdapter = new RiderSelectShopAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(riderSelectShopAdapter);
        // Keyed by shop id, so a shop passed twice appears once: ids A, B, A give a map of A then
        // B, with the later A object kept at the first position.
        LinkedHashMap<String, ShopListEntity.DataBean> map = new LinkedHashMap<>();
        if (selectShopList != null && selectShopList.size() > 0) {
            for (int i = 0; i < selectShopList.size(); i++) {
                map.put(selectShopList.get(i).getId(), selectShopList.get(i));
            }
            riderSelectShopAdapter.setMap(map);
            riderSelectShopAdapter.notifyDataSetChanged();
        }

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                List<ShopListEntity.DataBean> selectedList = riderSelectShopAdapter.getSelectedList();
                if (selectedList == null || selectedList.size() == 0) {
                    ToastUtils.show("请选择商家");
                    return;
                }
                Intent intent = new Intent();
                // Sent under the same key it was received with, so the caller can reopen this
                // screen with the result.
                intent.putExtra("selectShopList", (Serializable) selectedList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears a previous end-of-data state so load-more works again from page 1.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        //   监听栏的搜索点击事件
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // name is assigned before the check, so rejected input still replaces the
                    // previous keyword for later refreshes.
                    name = etContent.getText().toString();

                    if (!checkIsNotNull(name)) {
                        ToastUtils.show("请输入店铺名字");
                        // Returning true consumes the search action either way; other actions
                        // return false and pass on.
                        return true;
                    }

                    pageIndex = 1;
                    smartRefresh.setNoMoreData(false);
                    refresh();
                    return true;
                }
                return false;
            }
        });

    }


    @Override
    protected void initData() {
        shopPresenter = new ShopPresenter(this, this);
        refresh();
    }

    public void refresh() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        // The page size of 10 is also the threshold getShopList uses to detect the last page.
        param.put("pageSize", 10);
        param.put("pageIndex", pageIndex);
        if (checkIsNotNull(name)) {
            param.put("name", name);
        }
        shopPresenter.getShopListApi(this, param);
    }

    /**
     * 获取店铺列表
     */
    @Override
    public void getShopList(ShopListEntity shopListEntity) {
        // Page 1 replaces the list; later pages only append.
        if (pageIndex == 1) {
            if (shopListEntity == null || shopListEntity.getData() == null || shopListEntity.getData().size() == 0) {
                // An empty first page shows the empty view with no 全部商家 entry.
                riderSelectShopAdapter.setEmptyView(emptyView);
                riderSelectShopAdapter.setList(new ArrayList<>());
                riderSelectShopAdapter.notifyDataSetChanged();
            } else {
                firstShopList.clear();
                // The 全部商家 entry has an empty id and leads the list, so 10 shops show as 11 rows.
                firstShopList.add(new ShopListEntity.DataBean("全部商家", ""));
                firstShopList.addAll(shopListEntity.getData());
                riderSelectShopAdapter.setList(firstShopList);
            }
        } else if (shopListEntity != null && shopListEntity.getData() != null) {
            riderSelectShopAdapter.addData(shopListEntity.getData());
        }

        // Fewer than 10 items marks the end: a page of 7 stops load-more, while a full page of 10
        // leaves it on until a following request returns fewer.
        if (shopListEntity == null || shopListEntity.getData() == null || shopListEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        if (smartRefresh != null) {
            // Both are finished because either gesture may have started the request.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // Same steps as the keyboard search action.
        name = etContent.getText().toString();

        if (!checkIsNotNull(name)) {
            ToastUtils.show("请输入店铺名字");
            return;
        }

        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

}
