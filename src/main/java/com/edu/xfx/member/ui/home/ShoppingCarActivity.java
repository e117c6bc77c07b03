/*
 * Shows the signed-in user's shopping cart as a list of per-shop entries, lets the user clear it,
 * delete one shop entry, select items and go to checkout. A pull-to-refresh or the first load asks
 * ShoppingCarPresenter for the list, and the presenter answers through the ShoppingCarView
 * callbacks shoppingList and shoppingCarDel. ShoppingCarAdapter owns the selection state: a price
 * map summed for the total, a nested map of chosen items, and a canBuy flag on each shop entry.
 * delPosition must be set before each delete request, because shoppingCarDel reads it to decide
 * what to remove locally. Checkout opens OrderCommitActivity for a result, and a successful return
 * closes this screen.
 */
package com.edu.xfx.member.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ShoppingCarAdapter;
import com.edu.xfx.member.api.presenter.ShoppingCarPresenter;
import com.edu.xfx.member.api.views.ShoppingCarView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.OrderPreMapEntity;
import com.edu.xfx.member.entity.ShoppingCarEntity;
import com.edu.xfx.member.ui.order.OrderCommitActivity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxLinearLayoutManager;
import com.edu.xfx.member.views.XfxPopCommonDialog;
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
import java.util.Map;

public class ShoppingCarActivity extends BaseActivity implements ShoppingCarView {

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
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_paid_all)
    SuperTextView tvPaidAll;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;

    private ShoppingCarAdapter shoppingCarAdapter;
    private ShoppingCarPresenter shoppingCarPresenter;
    // -1 means the whole cart is cleared, otherwise the index of the shop entry being deleted
    private int delPosition = -1;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void initViews() {
//      初始化titleBar

        titleBar.setTitle("购物车");
        titleBar.setRightTitle("清空");

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Only a non-empty list opens the confirm dialog; otherwise a toast is shown and
                // no request is sent.
                if (shoppingCarAdapter.getData() != null && shoppingCarAdapter.getData().size() > 0) {
                    XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(ShoppingCarActivity.this, "确定清空购物车？");
                    xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                        @Override
                        public void onSureClicked() {


                            // Tells shoppingCarDel to empty the whole list. The request is sent
                            // with an empty parameter map.
                            delPosition = -1;
                            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                            shoppingCarPresenter.getShoppingCarDelApi(ShoppingCarActivity.this, params);


                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                    xfxPopCommonDialog.showPopupWindow();
                } else {

                    ToastUtils.show("暂无数据");
                }


            }
        });
        // Only pull-down refresh is used; the cart is loaded in one request.
        smartRefresh.setEnableLoadMore(false);  //是否启用上拉加载功能
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        shoppingCarAdapter = new ShoppingCarAdapter(new ArrayList<>());

        rv.setLayoutManager(new XfxLinearLayoutManager(this));
        rv.setAdapter(shoppingCarAdapter);
        shoppingCarAdapter.setOnCheckChangeListener(new ShoppingCarAdapter.OnCheckChangeListener() {


            @Override
            public void onItemDel(int position, ShoppingCarEntity shoppingCarEntity) {
                // Stored now, before the user confirms, because shoppingCarDel removes this index
                // from the adapter data once the server answers.
                delPosition = position;

                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(ShoppingCarActivity.this, "确定删除购物车？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {


                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        // shopId is sent only when this shop has cart items. With no items the map
                        // stays empty, so the call is the same as the clear-all request.
                        if (shoppingCarEntity.getShoppingCartList() != null && shoppingCarEntity.getShoppingCartList().size() > 0) {
                            params.put("shopId", shoppingCarEntity.getShop().getId());
                        }
                        shoppingCarPresenter.getShoppingCarDelApi(ShoppingCarActivity.this, params);


                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();


            }

            @Override
            public void onItemCheckChange(boolean isChecked, ShoppingCarEntity.ShoppingCartListBean shoppingCartListBean) {


                // The loading dialog shown here is dismissed inside setAllPrice. That method runs
                // 500 ms later and reads the adapter's price map and canBuy flags.
                dialogLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAllPrice();
                    }
                }, 500);


            }

            @Override
            public void onItemPaid(List<ShoppingCarEntity.ShoppingCartListBean> mAllPriceMap) {
                toOrderCommitActivity(mAllPriceMap);

            }

            @Override
            public void onItemChangeNum(int position, ShoppingCarEntity.ShoppingCartListBean shoppingCartListBean) {

            }

            @Override
            public void onCheckChange(boolean check) {

                // Keeps the "select all" box in step with the adapter's overall check state.
                cbAll.setChecked(check);
                dialogLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAllPrice();
                    }
                }, 500);
            }
        });


    }

    @Override
    protected void initData() {
        shoppingCarPresenter = new ShoppingCarPresenter(this, this);
        // The presenter must exist before refresh(), which uses it right away.
        refresh();


    }


    private void refresh() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The list is filtered by the user's college id, sent as eduAgencyId.
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());

        shoppingCarPresenter.getShoppingCarListApi(this, params);

    }


    @Override
    public void shoppingList(List<ShoppingCarEntity> body) {

        // The refresh spinner is stopped first, so it also stops when the list comes back empty.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
        // A null or empty body shows the empty layout and resets the adapter to a new empty list,
        // so stale rows are not kept.
        if (body != null && body.size() > 0) {
            shoppingCarAdapter.setList(body);
            relEmpty.setVisibility(View.GONE);

        } else {
            relEmpty.setVisibility(View.VISIBLE);
            shoppingCarAdapter.setList(new ArrayList<>());
        }
    }


    @Override
    public void shoppingCarAddEdit() {

    }

    @Override
    public void shoppingCarDel() {
        // -1 is set by the title-bar clear action. Any other value is the row index saved by
        // onItemDel.
        if (delPosition == -1) {
            shoppingCarAdapter.setList(new ArrayList<>());
            relEmpty.setVisibility(View.VISIBLE);
        } else {
            shoppingCarAdapter.getData().remove(delPosition);
            // When the last shop entry was removed, the list is reset and the empty layout is
            // shown, as for clear-all.
            if (shoppingCarAdapter.getData() != null && shoppingCarAdapter.getData().size() != 0) {
                shoppingCarAdapter.notifyDataSetChanged();
            } else {
                shoppingCarAdapter.setList(new ArrayList<>());
                relEmpty.setVisibility(View.VISIBLE);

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

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);

    }

    @OnClick({R.id.cb_all, R.id.tv_paid_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                // Pushes the box's new state to every row. Unchecking also clears the price map,
                // resets the total to ¥0.00, disables the pay button and marks each shop entry as
                // not buyable. No price is recalculated here when the box is checked.
                shoppingCarAdapter.setCheck(cbAll.isChecked());
                shoppingCarAdapter.notifyDataSetChanged();
                if (!cbAll.isChecked()) {
                    shoppingCarAdapter.getAllPriceMap().clear();
                    tvTotalPrice.setText("¥0.00");

                    tvPaidAll.setEnabled(false);
                    tvPaidAll.setSolid(getResources().getColor(R.color.colorB8B8B8));
                    tvPaidAll.setText("一键结算");

                    for (int i = 0; i < shoppingCarAdapter.getData().size(); i++) {
                        shoppingCarAdapter.getData().get(i).setCanBuy(false);
                    }

                }
                break;
            case R.id.tv_paid_all:
                List<ShoppingCarEntity.ShoppingCartListBean> beanList = new ArrayList<>();
                // Flattens the adapter's nested map of selected items (outer entry, then inner
                // entry) into one list, in the maps' iteration order.
                for (Map.Entry<String, LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean>> entry : shoppingCarAdapter.getMapIndex().entrySet()) {
                    for (Map.Entry<String, ShoppingCarEntity.ShoppingCartListBean> entry1 : entry.getValue().entrySet()) {
                        beanList.add(entry1.getValue());
                    }
                }
                // Drops beans whose canBuy is false. After a removal, i-- keeps the index on the
                // element that moved down. For example, with [A true, B false, C true], B is
                // removed at i=1, i goes back to 0, then to 1, and C is checked.
                for (int i = 0; i < beanList.size(); i++) {
                    if (!beanList.get(i).isCanBuy()) {
                        beanList.remove(i);
                        i--;
                    }
                }


                // An empty result is handled inside toOrderCommitActivity with a toast.
                toOrderCommitActivity(beanList);


                break;
        }
    }

    private void toOrderCommitActivity(List<ShoppingCarEntity.ShoppingCartListBean> beanList) {
        // Null or empty input shows "请选择商品" and does not navigate.
        if (beanList == null || beanList.size() == 0) {
            ToastUtils.show("请选择商品");
            return;
        }
        List<OrderPreMapEntity> orderPreMapEntityList = new ArrayList<>();
        List<Object> scIdList = new ArrayList<>();
        // Each bean becomes one OrderPreMapEntity (count, spec id, attribute names). Its cart id
        // goes into scIdList at the same position, so both lists line up by index.
        for (int i = 0; i < beanList.size(); i++) {

            OrderPreMapEntity orderPreMapEntity = new OrderPreMapEntity();
            orderPreMapEntity.setCount(beanList.get(i).getCount());
            orderPreMapEntity.setGoodsSpecId(beanList.get(i).getGoodsSpecId());
            String goodsAttrItemName = "";
            goodsAttrItemName += goodsAttrItemName + (XfxPhoneUtils.checkIsNotNull(goodsAttrItemName) ? "," : "") + beanList.get(i).getGoodsAttrItemNames();
            if (checkIsNotNull(goodsAttrItemName)) {
                orderPreMapEntity.setGoodsAttrItemName(goodsAttrItemName);
            }
            XfxLog.d("debug", "goodsAttrItemName==" + goodsAttrItemName);
            orderPreMapEntityList.add(orderPreMapEntity);
            scIdList.add(beanList.get(i).getId());

        }

        Bundle bundle = new Bundle();
        // Both lists are ArrayLists, so the cast to Serializable succeeds.
        bundle.putSerializable("orderPreMapEntityList", (Serializable) orderPreMapEntityList);
        bundle.putSerializable("scIdList", (Serializable) scIdList);
        // Request code 256 is matched in onActivityResult.
        gotoActivityForResult(OrderCommitActivity.class, bundle, 256);
    }

    /**
     * The pay button starts disabled and grey. It is enabled only if at least one shop entry is
     * buyable.
     */
    private void setAllPrice() {
        tvPaidAll.setEnabled(false);
        tvPaidAll.setSolid(getResources().getColor(R.color.colorB8B8B8));
        double price = 0.00;
        // Sums every value in the adapter's price map. For example, 12.5 and 3.0 give 15.5, shown
        // as "¥15.50" by the %.2f format. An empty map shows "¥0.00".
        for (Map.Entry<String, Double> entry : shoppingCarAdapter.getAllPriceMap().entrySet()) {
            price += entry.getValue();
        }
        tvTotalPrice.setText("¥" + String.format("%.2f", price));
        dialogDismiss();
        int count = 0;
        // Counts shop entries whose canBuy flag is set. It does not count items. Two such shops
        // give the label "一键结算\n2个商家".
        for (int j = 0; j < shoppingCarAdapter.getData().size(); j++) {
            if (shoppingCarAdapter.getData().get(j).isCanBuy()) {
                count = count + 1;

            }
        }

        if (count > 0) {
            tvPaidAll.setEnabled(true);
            tvPaidAll.setSolid(getResources().getColor(R.color.appThemeColor));
            tvPaidAll.setText("一键结算" + "\n" + count + "个商家");

        } else {
            tvPaidAll.setText("一键结算");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the order screen (code 256) closes the cart; a cancelled
        // order leaves it open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 256) {
                finish();

            }
        }

    }
}
