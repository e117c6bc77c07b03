/*
 * Binds one cart row per shop, each with a nested item list run by ShoppingCarSubAdapter, and
 * keeps the selection and price state for the whole cart. The shop box, the item boxes and the
 * global setCheck flag all lead to setSelect. It files chosen items in mapIndex by shop id and
 * then item id, recomputes that shop's goods, packaging and delivery totals, and allows paying
 * only at or above the shop's start price. The index counter tracks shops whose box is checked, so
 * the outer listener hears onCheckChange(true) when it reaches the shop count and false when it
 * drops from it. Per-shop totals go into allPriceMap, and pay, delete, item and quantity events go
 * out through OnCheckChangeListener.
 */
package com.edu.xfx.member.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ShoppingCarEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarEntity, BaseViewHolder> {
    /**
     * Select-all flag; every bind copies it into the shop box, so a redrawn row shows the global
     * choice rather than a per-shop one.
     */
    private boolean isCheck = false;
    /**
     * Number of shops counted as fully selected; it only has meaning next to getData().size(),
     * which the click handlers compare it with.
     */
    private int index = 0;
    private OnCheckChangeListener onCheckChangeListener;
    /**
     * Maps shop id to (item id to item) for the selected items. Keying by item id turns re-adding
     * the same item into a plain replace, and insertion order sets the order of the pay list.
     */
    private LinkedHashMap<String, LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean>> mapIndex = new LinkedHashMap<>();
    /**
     * Maps shop id to the last computed row total (goods plus packaging plus delivery fee).
     * setSelect overwrites the shop's entry on each recompute, and this class never removes
     * entries.
     */
    private LinkedHashMap<String, Double> allPriceMap = new LinkedHashMap<>();

    /**
     * Returns the live map, so the caller sees later updates.
     */
    public LinkedHashMap<String, Double> getAllPriceMap() {
        return allPriceMap;
    }

    /**
     * Replaces the map that setSelect writes totals into.
     */
    public void setAllPriceMap(LinkedHashMap<String, Double> allPriceMap) {
        this.allPriceMap = allPriceMap;
    }

    /**
     * Set this before rows bind with select-all on or a shop box is clicked, because those paths
     * call the listener without a null check.
     */
    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public LinkedHashMap<String, LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean>> getMapIndex() {
        return mapIndex;
    }

    /**
     * Replaces the selection store; later binds and clicks read and write the new map.
     */
    public void setMapIndex(LinkedHashMap<String, LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean>> mapIndex) {
        this.mapIndex = mapIndex;
    }

    /**
     * Each row inflates item_shopping_car, and the list becomes the base adapter's data.
     */
    public ShoppingCarAdapter(List<ShoppingCarEntity> data) {
        super(R.layout.item_shopping_car, data);
    }

    /**
     * Resets the counter to "all" or "none" to match the new flag ("none" also drops the
     * selections). It does not redraw rows, so callers must notify the adapter afterwards.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        if (check) {
            index = getData().size();
        } else {
            index = 0;
            mapIndex.clear();
        }
    }

    /**
     * Runs on every bind and rebuilds the row's wiring, so each listener captures this row's
     * entity and views.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ShoppingCarEntity shoppingCarEntity) {
        final CheckBox cbMain = helper.getView(R.id.cb_main);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        ImageView imgDel = helper.getView(R.id.img_del);
        RecyclerView rvProduct = helper.getView(R.id.rv_product);
        final TextView tvPackagePrice = helper.getView(R.id.tv_package_price);
        TextView tvDistributionPrice = helper.getView(R.id.tv_distribution_price);
        TextView tvCha = helper.getView(R.id.tv_cha);
        final TextView tvTotalPrice = helper.getView(R.id.tv_total_price);
        SuperTextView tvPaid = helper.getView(R.id.tv_paid);
        LinearLayout llPackage = helper.getView(R.id.ll_package);
        LinearLayout llDistribution = helper.getView(R.id.ll_distribution);
        LinearLayout llTotal = helper.getView(R.id.ll_total);

        // The box follows the global flag, not mapIndex, so rebinding discards a partial per-shop
        // choice on screen.
        cbMain.setChecked(isCheck);
        tvShopName.setText(shoppingCarEntity.getShop().getName());
        // The delivery fee is shown as the raw number, unlike the totals, which are formatted to
        // two decimals.
        tvDistributionPrice.setText("\u00A5" + shoppingCarEntity.getExpressFee());

        tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the merchant page with the shop id under the key "id".
                bundle.putString("id", shoppingCarEntity.getShop().getId());
                ((BaseActivity) getContext()).gotoActivity(MerchantActivity.class, false, bundle);
            }
        });

        // A new item adapter is built on each bind, so item-level checks start from the shop box
        // state set below rather than from earlier clicks.
        final ShoppingCarSubAdapter shoppingCarSubAdapter = new ShoppingCarSubAdapter(shoppingCarEntity.getShoppingCartList());
        shoppingCarSubAdapter.setCheck(cbMain.isChecked());

        // With select-all on, every item goes through the listener and setSelect, so mapIndex and
        // the totals match the checked boxes. Repeating this on rebinds only replaces the same
        // item ids.
        if (isCheck) {
            llPackage.setVisibility(View.VISIBLE);
            llDistribution.setVisibility(View.VISIBLE);
            llTotal.setVisibility(View.VISIBLE);
            // A null or empty item list skips the recompute and leaves the totals text as it was
            // bound.
            if (shoppingCarEntity.getShoppingCartList() != null && shoppingCarEntity.getShoppingCartList().size() > 0) {
                for (ShoppingCarEntity.ShoppingCartListBean productsBean : shoppingCarEntity.getShoppingCartList()) {
                    onCheckChangeListener.onItemCheckChange(cbMain.isChecked(), productsBean);
                    setSelect(cbMain.isChecked(), shoppingCarEntity, productsBean, tvTotalPrice, tvPackagePrice, tvCha, tvPaid);
                }
            }

        } else {
            llPackage.setVisibility(View.GONE);
            llDistribution.setVisibility(View.GONE);
            llTotal.setVisibility(View.GONE);
            // This clears the selections of this row's shop only. A shop with all its items
            // selected was counted in index, and its box is now unchecked.
            LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean> removed = mapIndex.remove(shoppingCarEntity.getShop().getId());
            // Example: a shop with 3 items and 3 stored selections lowers index by one; with 2 of
            // 3 stored, or nothing stored, index is unchanged.
            if (removed != null && !removed.isEmpty() && removed.size() == shoppingCarEntity.getShoppingCartList().size()) {
                index--;
            }
        }
        rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProduct.setAdapter(shoppingCarSubAdapter);
        shoppingCarSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // An item tap opens the merchant page for the item's own shop id.
                ShoppingCarEntity.ShoppingCartListBean shoppingCartListBean = shoppingCarSubAdapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("id", shoppingCartListBean.getShopId());
                ((BaseActivity) getContext()).gotoActivity(MerchantActivity.class, false, bundle);

            }
        });
        // On a shop box click, the handler updates the summary, the counter and the item boxes,
        // then recomputes the totals through setSelect.
        cbMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cbMain.isChecked()) {
                    llPackage.setVisibility(View.VISIBLE);
                    llDistribution.setVisibility(View.VISIBLE);
                    llTotal.setVisibility(View.VISIBLE);

                    // Example with 3 shops: index goes from 2 to 3, which equals the shop count,
                    // so the outer listener hears that every shop is selected.
                    index++;
                    if (index == getData().size()) {
                        if (onCheckChangeListener != null) {
                            onCheckChangeListener.onCheckChange(true);
                        }
                    }
                } else {
                    llPackage.setVisibility(View.GONE);
                    llDistribution.setVisibility(View.GONE);
                    llTotal.setVisibility(View.GONE);
                    // This runs before the decrement, so the outer listener hears false only when
                    // the cart was fully selected, e.g. index 3 of 3.
                    if (index == getData().size()) {
                        if (onCheckChangeListener != null) {
                            onCheckChangeListener.onCheckChange(false);
                        }
                    }
                    index--;

                    // Empties, but keeps, each selection map whose key contains this shop's id;
                    // the setSelect calls below then start from nothing and the recompute yields
                    // zero totals.
                    for (Map.Entry<String, LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean>> stringLinkedHashMapEntry : mapIndex.entrySet()) {
                        if (stringLinkedHashMapEntry.getKey().contains(shoppingCarEntity.getShop().getId())) {
                            mapIndex.get(stringLinkedHashMapEntry.getKey()).clear();
                        }
                    }
                }
                // setCheck alone does not redraw, so the notify call is what updates the item
                // boxes.
                shoppingCarSubAdapter.setCheck(cbMain.isChecked());
                shoppingCarSubAdapter.notifyDataSetChanged();

                if (shoppingCarEntity.getShoppingCartList() != null && shoppingCarEntity.getShoppingCartList().size() > 0) {
                    // Each item is reported and passed through setSelect. Checking adds every
                    // item, unchecking removes it, and the last pass leaves the final totals on
                    // screen.
                    for (ShoppingCarEntity.ShoppingCartListBean productsBean : shoppingCarEntity.getShoppingCartList()) {
                        onCheckChangeListener.onItemCheckChange(cbMain.isChecked(), productsBean);
                        setSelect(cbMain.isChecked(), shoppingCarEntity, productsBean, tvTotalPrice, tvPackagePrice, tvCha, tvPaid);
                    }
                }
            }
        });

        // Feeds item-level events into this row's views and into the cart counters.
        shoppingCarSubAdapter.setOnItemCheckChangeListener(new ShoppingCarSubAdapter.OnItemCheckChangeListener() {
            @Override
            public void onCheckChange(boolean isCheck) {
                // True means every item of the shop is now checked, false that this is no longer
                // so. The shop box and index follow the same rules as a shop box click.
                cbMain.setChecked(isCheck);
                if (isCheck) {
                    index++;
                    if (index == getData().size()) {
                        if (onCheckChangeListener != null) {
                            onCheckChangeListener.onCheckChange(true);
                        }
                    }
                } else {

                    if (index == getData().size()) {
                        if (onCheckChangeListener != null) {
                            onCheckChangeListener.onCheckChange(false);
                        }
                    }
                    index--;
                }
            }

            @Override
            public void onItemCheckChange(boolean isCheck, ShoppingCarEntity.ShoppingCartListBean shoppingCartListBean, int position) {
                // position is the item adapter's checked count after the click, so 0 means nothing
                // in this shop is selected and the summary is hidden. For example, unchecking the
                // only checked item gives 0.
                if (position == 0) {
                    llPackage.setVisibility(View.GONE);
                    llDistribution.setVisibility(View.GONE);
                    llTotal.setVisibility(View.GONE);
                } else {
                    llPackage.setVisibility(View.VISIBLE);
                    llDistribution.setVisibility(View.VISIBLE);
                    llTotal.setVisibility(View.VISIBLE);
                }


                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onItemCheckChange(isCheck, shoppingCartListBean);
                }
                // Adds or removes the item in mapIndex and recomputes this shop's totals.
                setSelect(isCheck, shoppingCarEntity, shoppingCartListBean, tvTotalPrice, tvPackagePrice, tvCha, tvPaid);

            }

            @Override
            public void onItemChangeNum(int position, ShoppingCarEntity.ShoppingCartListBean shoppingCartListBean) {
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onItemChangeNum(position, shoppingCartListBean);
                }
            }
        });


        tvPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //合并
                List<ShoppingCarEntity.ShoppingCartListBean> mList = new ArrayList<>();
                // Collects this shop's selected items in selection order; the list is empty when
                // none are stored.
                for (Map.Entry<String, LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean>> stringLinkedHashMapEntry : mapIndex.entrySet()) {
                    if (stringLinkedHashMapEntry.getKey().equals(shoppingCarEntity.getShop().getId())) {
                        for (Map.Entry<String, ShoppingCarEntity.ShoppingCartListBean> stringShoppingCartListBeanEntry : stringLinkedHashMapEntry.getValue().entrySet()) {
                            mList.add(stringShoppingCartListBeanEntry.getValue());
                        }
                    }
                }
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onItemPaid(mList);
                }
            }
        });


        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckChangeListener != null) {
                    // getLayoutPosition is read at click time, so the position passed reflects the
                    // current layout rather than the one at bind time.
                    onCheckChangeListener.onItemDel(helper.getLayoutPosition(), shoppingCarEntity);
                }
            }
        });

    }


    /***
     * 重新计算
     * @param isCheck
     * @param shoppingCarEntity
     * @param shoppingCartListBean
     * @param tvTotalPrice
     * @param tvPackagePrice
     * @param tvCha
     * @param tvPaid
     */
    private void setSelect(boolean isCheck, ShoppingCarEntity shoppingCarEntity, ShoppingCarEntity.ShoppingCartListBean shoppingCartListBean, TextView tvTotalPrice, TextView tvPackagePrice, TextView tvCha, SuperTextView tvPaid) {

        // The shop's selection map is updated first, then the totals are rebuilt from the whole
        // map, so they cover every selected item of the shop, not just this one.
        if (isCheck) {
            //子选项选中的时候
            //判断集合当中是否存在店铺数据   1不存在 直接添加商品数据
            // 2存在 直接添加商品
            if (mapIndex.get(shoppingCarEntity.getShop().getId()) == null) {
                // The first selected item of a shop creates its inner map.
                LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean> mMap = new LinkedHashMap<>();
                mMap.put(shoppingCartListBean.getId(), shoppingCartListBean);
                mapIndex.put(shoppingCarEntity.getShop().getId(), mMap);
            } else {
                for (Map.Entry<String, LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean>> stringLinkedHashMapEntry : mapIndex.entrySet()) {
                    if (stringLinkedHashMapEntry.getKey().equals(shoppingCarEntity.getShop().getId())) {
                        mapIndex.get(stringLinkedHashMapEntry.getKey()).put(shoppingCartListBean.getId(), shoppingCartListBean);
                    }
                }
            }
        } else {
            // Unselecting removes the item id; a shop with no entry is left alone.
            for (Map.Entry<String, LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean>> stringLinkedHashMapEntry : mapIndex.entrySet()) {
                if (stringLinkedHashMapEntry.getKey().equals(shoppingCarEntity.getShop().getId())) {
                    mapIndex.get(stringLinkedHashMapEntry.getKey()).remove(shoppingCartListBean.getId());
                }
            }
        }

        List<ShoppingCarEntity.ShoppingCartListBean> mList = new ArrayList<>();
        for (Map.Entry<String, LinkedHashMap<String, ShoppingCarEntity.ShoppingCartListBean>> stringLinkedHashMapEntry : mapIndex.entrySet()) {
            if (stringLinkedHashMapEntry.getKey().equals(shoppingCarEntity.getShop().getId())) {
                for (Map.Entry<String, ShoppingCarEntity.ShoppingCartListBean> stringShoppingCartListBeanEntry : stringLinkedHashMapEntry.getValue().entrySet()) {
                    mList.add(stringShoppingCartListBeanEntry.getValue());
                }
            }
        }

        // Goods and packaging totals over the selected items; both stay 0 when nothing is
        // selected.
        double PackageMoney = 0;
        double TotalMoney = 0;
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                //计算价格
                if (mList.get(i).getGoods().getDefaultSpec() != null) {
                    PackageMoney = PackageMoney + mList.get(i).getGoods().getDefaultSpec().getBoxPrice() * mList.get(i).getCount();
                    // The discount is in tenths: price 20, discount 8 and count 2 add 20 * 8 / 10
                    // * 2 = 32. A discount of 0 means full price.
                    if (mList.get(i).getGoods().getDiscount() != 0) {
                        TotalMoney = TotalMoney + mList.get(i).getGoods().getDefaultSpec().getGoodsPrice() * mList.get(i).getGoods().getDiscount() / 10.0 * mList.get(i).getCount();
                    } else {
                        TotalMoney = TotalMoney + mList.get(i).getGoods().getDefaultSpec().getGoodsPrice() * mList.get(i).getCount();
                    }
                }
            }
        }
        // Only the goods total, without packaging or delivery fee, is compared with the shop's
        // start price.
        if ((TotalMoney - shoppingCarEntity.getShop().getStartPrice()) >= 0) {
            shoppingCarEntity.setCanBuy(true);
            tvCha.setVisibility(View.GONE);
            tvPaid.setEnabled(true);
            tvPaid.setSolid(getContext().getResources().getColor(R.color.appThemeColor));
        } else {
            shoppingCarEntity.setCanBuy(false);
            tvCha.setVisibility(View.VISIBLE);
            tvPaid.setEnabled(false);
            tvPaid.setSolid(getContext().getResources().getColor(R.color.colorB8B8B8));
            // Example: a start price of 40 and a goods total of 32 show a shortfall of 8.00.
            tvCha.setText("还差" + String.format("%.2f", shoppingCarEntity.getShop().getStartPrice() - TotalMoney) + "元起送");
        }
        // The buy flag is copied to every item of the shop, selected or not.
        for (int i = 0; i < shoppingCarEntity.getShoppingCartList().size(); i++) {
            shoppingCarEntity.getShoppingCartList().get(i).setCanBuy(shoppingCarEntity.isCanBuy());
        }

        // Example: goods 32, packaging 1 * 2 = 2 and a delivery fee of 3 give a total of 37.00.
        tvTotalPrice.setText("\u00A5" + String.format("%.2f", TotalMoney + PackageMoney+shoppingCarEntity.getExpressFee()));
        tvPackagePrice.setText("\u00A5" + String.format("%.2f", PackageMoney));
        // The same total is stored unformatted for the shop.
        allPriceMap.put(shoppingCarEntity.getShop().getId(),TotalMoney + PackageMoney+shoppingCarEntity.getExpressFee());

    }

    /**
     * onCheckChange reports the cart becoming, or ceasing to be, fully selected; onItemCheckChange
     * reports each item selection; onItemPaid receives the shop's selected items; onItemDel
     * receives the row position and its shop.
     */
    public interface OnCheckChangeListener {
        void onCheckChange(boolean isCheck);

        void onItemCheckChange(boolean isCheck, ShoppingCarEntity.ShoppingCartListBean shoppingCartListBean);

        void onItemChangeNum(int position, ShoppingCarEntity.ShoppingCartListBean shoppingCartListBean);

        void onItemDel(int parentPosition,ShoppingCarEntity shoppingCarEntity);

        void onItemPaid(List<ShoppingCarEntity.ShoppingCartListBean> shoppingCartList);
    }
}
