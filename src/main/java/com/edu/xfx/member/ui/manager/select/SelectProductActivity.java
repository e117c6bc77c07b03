/*
 * Lets the user pick one product from a shop's catalogue and returns it to the caller. initViews
 * reads the shop and any preselected product from the intent, marks that product as selected in
 * the adapter, and wires item taps, the confirm button, search and pull-to-refresh; initData
 * creates the presenter and requests the catalogue. The presenter answers in
 * productManagerByTypeList, which flattens the goods of every category into one list. Search never
 * goes to the server: it filters the rows the adapter currently holds, and a pull-to-refresh
 * reloads the full catalogue. The adapter's selected product is the one piece of state the confirm
 * button returns.
 */
package com.edu.xfx.member.ui.manager.select;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SelectProductAdapter;
import com.edu.xfx.member.api.presenter.ShopInfoPresenter2;
import com.edu.xfx.member.api.views.ShopInfoView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ShopCommentEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.hjq.bar.OnTitleBarListener;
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

/**
 * des: 选择商品
 */
public class SelectProductActivity extends BaseActivity implements ShopInfoView {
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


    private SelectProductAdapter selectProductAdapter;
    private ShopInfoPresenter2 shopInfoPresenter;
    private View emptyView;//空布局
    /**
     * Shop whose products are listed; the caller must pass it as "merchantEntity", since refresh
     * reads its id without a null check.
     */
    private MerchantListEntity.DataBean merchantEntity = null;
    /**
     * Product the caller had already chosen, or null; it becomes the adapter's initial selection.
     */
    private ProductManageByTypeEntity.GoodsListBean goodListEntity = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_shop_rider_product;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("选择商品");
        titleBar.setRightTitle("确定");
        etContent.setHint("请输入商品名字");
        merchantEntity = (MerchantListEntity.DataBean) getIntent().getSerializableExtra("merchantEntity");
        goodListEntity = (ProductManageByTypeEntity.GoodsListBean) getIntent().getSerializableExtra("goodListEntity");
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        selectProductAdapter = new SelectProductAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(selectProductAdapter);
        // Because the selection is seeded here, confirming without any tap returns this same
        // product.
        selectProductAdapter.setGoodsListBean(goodListEntity);
        selectProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row replaces the previous selection, so one product is held at a
                // time; the full redraw updates every row, including the one selected before.
                ProductManageByTypeEntity.GoodsListBean goodsBean = selectProductAdapter.getData().get(position);
                selectProductAdapter.setGoodsListBean(goodsBean);
                selectProductAdapter.notifyDataSetChanged();
            }
        });


        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                selectBack();
            }
        });

        //输入框监听
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = etContent.getText().toString();
                    if (!checkIsNotNull(name)) {
                        ToastUtils.show("请输入商品名字");
                        return true;
                    }
                    // Keeps rows whose name contains the text, matched case-sensitively by
                    // String.contains. It filters the current adapter data, so a second search
                    // narrows the first result: with 苹果, 苹果汁 and 橙子 loaded, searching 苹果 leaves
                    // two rows, and then searching 橙 leaves none.
                    List<ProductManageByTypeEntity.GoodsListBean> mList = new ArrayList<>();
                    for (int i = 0; i < selectProductAdapter.getData().size(); i++) {
                        if (selectProductAdapter.getData().get(i).getName().contains(name)) {
                            mList.add(selectProductAdapter.getData().get(i));
                        }
                    }
                    if (mList.size() > 0) {
                        selectProductAdapter.setList(mList);
                    } else {
                        // No match shows the empty view; a pull-to-refresh brings the full
                        // catalogue back.
                        selectProductAdapter.setEmptyView(emptyView);
                        selectProductAdapter.setList(new ArrayList<>());
                        selectProductAdapter.notifyDataSetChanged();
                    }
                    return true;
                }
                return false;
            }
        });
        // One request returns the whole catalogue, so load-more is turned off and only
        // pull-to-refresh is wired.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
           @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });


    }

    @Override
    protected void initData() {
        shopInfoPresenter = new ShopInfoPresenter2(this, this);
        refresh();
    }

    /**
     * Asks for every product of the shop by its id; the answer arrives in
     * productManagerByTypeList.
     */
    private void refresh() {
        LinkedHashMap<String, Object> parmater = new LinkedHashMap<>();
        parmater.put("shopId", merchantEntity.getId());
        shopInfoPresenter.getProductManagerListApi(this, parmater);
    }

    @Override
    public void shopCommentList(ShopCommentEntity shopCommentEntity) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // smartRefresh may already be null after unbind has cleared the bound fields.
        dialogDismiss();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void shopDetailInfo(ShopDetailEntity shopDetailEntity) {

    }

    @Override
    public void productManagerByTypeList(List<ProductManageByTypeEntity> managByTypeEntityList) {
        // Goods are concatenated category by category in server order, skipping categories whose
        // list is null or empty; for example, categories holding 2, 0 and 3 goods give 5 rows.
        if (managByTypeEntityList != null && managByTypeEntityList.size() > 0) {
            List<ProductManageByTypeEntity.GoodsListBean> goodsList = new ArrayList<>();
            for (int i = 0; i < managByTypeEntityList.size(); i++) {
                if (managByTypeEntityList.get(i).getGoodsList() != null && managByTypeEntityList.get(i).getGoodsList().size() > 0) {
                    for (int j = 0; j < managByTypeEntityList.get(i).getGoodsList().size(); j++) {
                        goodsList.add(managByTypeEntityList.get(i).getGoodsList().get(j));
                    }
                }
            }
            selectProductAdapter.setList(goodsList);
        } else {
            // A null or empty category list clears the rows and shows the empty view.
            selectProductAdapter.setEmptyView(emptyView);
            selectProductAdapter.setList(new ArrayList<>());
            selectProductAdapter.notifyDataSetChanged();
        }
    }

    private void selectBack() {
        // Confirm returns the adapter's current selection under "goodListEntity" with RESULT_OK;
        // with no selection it only shows a toast and the screen stays open.
        if (selectProductAdapter != null && selectProductAdapter.getGoodsListBean() != null) {
            Intent intent = new Intent();
            intent.putExtra("goodListEntity", selectProductAdapter.getGoodsListBean());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.show("请选择商品");
        }

    }

    /**
     * Same name check and in-memory filtering as the keyboard search action, triggered by the
     * search button.
     */
    @OnClick({R.id.tv_search})
    public void onClick() {
        String name = etContent.getText().toString();
        if (!checkIsNotNull(name)) {
            ToastUtils.show("请输入商品名字");
            return;
        }
        List<ProductManageByTypeEntity.GoodsListBean> mList = new ArrayList<>();
        for (int i = 0; i < selectProductAdapter.getData().size(); i++) {
            if (selectProductAdapter.getData().get(i).getName().contains(name)) {
                mList.add(selectProductAdapter.getData().get(i));
            }
        }
        if (mList.size() > 0) {
            selectProductAdapter.setList(mList);
        } else {
            selectProductAdapter.setEmptyView(emptyView);
            selectProductAdapter.setList(new ArrayList<>());
            selectProductAdapter.notifyDataSetChanged();
        }
    }


}
