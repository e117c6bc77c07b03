/*
 * Provides a quantity stepper for one goods item: an add button (XfxJoinGoodsView), a minus view
 * and a count label. The bean's selectCount holds the per-item state. setData shows that count
 * directly. setData2 instead sums matching entries from the static shopping-cart adapter of
 * MerchantActivity, SearchGoodsActivity or SpellRiceShopMoreProductActivity, chosen by cartType.
 * Add and minus taps update the bean and the label, then report to an OnHandGoodClickListener with
 * type and subType. One of setData or setData2 must run before the first tap, since both tap
 * handlers read the bean without a null check.
 */
package com.edu.xfx.member.views.xfxmerchant;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.ui.merchant.SearchGoodsActivity;
import com.edu.xfx.member.ui.spellrice.SpellRiceShopMoreProductActivity;
import com.hjq.toast.ToastUtils;

public class XfxHandleGoods extends FrameLayout {
    /**
     * Item this stepper edits; its selectCount is read and written on every add or minus tap.
     */
    private ProductManageByTypeEntity.GoodsListBean goodsListBean;
    /**
     * Working copy of the item count; each handler reloads it from the bean first, so the bean
     * stays the source of truth.
     */
    private int selectCount;
    private OnHandGoodClickListener onHandGoodClickListener;
    private View viewMinus;
    /**
     * Read from the first HandGoods styleable attribute; when true, the minus view and count hide
     * as the count falls from 1 to 0.
     */
    private boolean isMinus;
    private TextView tvCount;

    /**
     * type 2 sends add taps through the spec branches keyed by subType; cartType picks the cart: 0
     * MerchantActivity, 1 SearchGoodsActivity, any other value SpellRiceShopMoreProductActivity.
     */
    private int type = 1, cartType = 0;

    private int subType;
    /**
     * Inflates nothing and attaches no listeners; only the two-argument constructor builds the
     * child views.
     */
    public XfxHandleGoods(Context context) {
        super(context);
    }

    public XfxHandleGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_join_goods, this);
        xfxJoinGoods = (XfxJoinGoodsView) findViewById(R.id.view_join_goods);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HandGoods);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            // Index 0 is the first attribute declared in R.styleable.HandGoods; every other
            // attribute is ignored.
            if (attr == 0) {
                isMinus = typedArray.getBoolean(attr, false);
            }
        }
        typedArray.recycle();
        viewMinus = findViewById(R.id.img_view_minus);
        tvCount = findViewById(R.id.tv_count);
        // Runs after a tap on the add button, and when that button is in its label state, only
        // after its widening animation has ended.
        xfxJoinGoods.setAnimalListener(new XfxJoinGoodsView.OnJoinGoodsListener() {
            public void onEndJoinGoods() {
                if(type != 2){
                    selectCount = goodsListBean.getSelectCount();
                    // Going from 0 to 1 makes the hidden minus view and count visible before the
                    // label is updated.
                    if (selectCount == 0) {
                        viewMinus.setAlpha(1f);
                        tvCount.setAlpha(1f);
                    }
                    selectCount++;
                    tvCount.setText("" + selectCount);
                    goodsListBean.setSelectCount(selectCount);
                    if (onHandGoodClickListener != null) {
                        onHandGoodClickListener.onJoinGoodsClick(xfxJoinGoods, goodsListBean, type, subType);
                    }
                }else {
                    // subType 2 leaves all counts alone and hands the item to the listener to
                    // choose a spec; with type 2, subType values other than 2 and 4 do nothing.
                    if(subType == 2){
                        if(onHandGoodClickListener != null){
                            onHandGoodClickListener.onSpecClick(goodsListBean,type, subType);
                        }
                    }else if(subType == 4){
                        ProductManageByTypeEntity.GoodsListBean gbean= null;
                        // count totals every cart entry of this good across all specs. gbean ends
                        // as the last entry whose default spec id and attribute item ids both
                        // match the bean, that is, the exact variant being added.
                        int count = 0;
                        if(cartType==0){
                            if (MerchantActivity.shoppingCartAdapter != null
                                    && MerchantActivity.shoppingCartAdapter.getData() != null
                                    && MerchantActivity.shoppingCartAdapter.getData().size() > 0) {
                                for (int  i = 0;i < MerchantActivity.shoppingCartAdapter.getData().size(); i++){
                                    if(MerchantActivity.shoppingCartAdapter.getData().get(i).getGoodId().equals(goodsListBean.getId())){
                                        count+= MerchantActivity.shoppingCartAdapter.getData().get(i).getSelectCount();
                                    }
                                    if(MerchantActivity.shoppingCartAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId())
                                            &&
                                            MerchantActivity.shoppingCartAdapter.getData().get(i).getGoodsAttrItemIds().equals(goodsListBean.getGoodsAttrItemIds())
                                    ){
                                        gbean = MerchantActivity.shoppingCartAdapter.getData().get(i);
                                    }
                                }
                            }
                        }else if(cartType==1){
                            if (SearchGoodsActivity.shoppingCartAdapter != null
                                    && SearchGoodsActivity.shoppingCartAdapter.getData() != null
                                    && SearchGoodsActivity.shoppingCartAdapter.getData().size() > 0) {
                                for (int i = 0;i < SearchGoodsActivity.shoppingCartAdapter.getData().size(); i++){
                                    if(SearchGoodsActivity.shoppingCartAdapter.getData().get(i).getGoodId().equals(goodsListBean.getId())){
                                        count+= SearchGoodsActivity.shoppingCartAdapter.getData().get(i).getSelectCount();
                                    }
                                    if(SearchGoodsActivity.shoppingCartAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId()) &&
                                            SearchGoodsActivity.shoppingCartAdapter.getData().get(i).getGoodsAttrItemIds().equals(goodsListBean.getGoodsAttrItemIds())){
                                        gbean = SearchGoodsActivity.shoppingCartAdapter.getData().get(i);
                                    }
                                }
                            }
                        } else {
                            if (SpellRiceShopMoreProductActivity.shoppingCartAdapter != null
                                    && SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData() != null
                                    && SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().size() > 0) {
                                for (int i = 0; i < SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().size(); i++) {
                                    if (SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().get(i).getGoodId().equals(goodsListBean.getId())) {
                                        count += SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().get(i).getSelectCount();
                                    }
                                    if (SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().get(i).getDefaultSpec().getId().equals(goodsListBean.getDefaultSpec().getId()) &&
                                            SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().get(i).getGoodsAttrItemIds().equals(goodsListBean.getGoodsAttrItemIds())) {
                                        gbean = SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().get(i);
                                    }
                                }
                            }
                        }
                        // Example: the cart holds this good twice, 2 of spec A and 3 of spec B,
                        // and the bean's default spec is B. Then count is 5, gbean is the B entry,
                        // the bean's selectCount becomes 4 and the label shows 6. With no matching
                        // entry the bean gets 1 and the label still shows count + 1.
                        if(gbean!=null){
                            int sc = gbean.getSelectCount()+1;
                            goodsListBean.setSelectCount(sc);
                            tvCount.setText("" + (count + 1));
                        }else{
                            viewMinus.setAlpha(1f);
                            tvCount.setAlpha(1f);
                            goodsListBean.setSelectCount(1);
                            tvCount.setText("" + (count + 1));
                        }
                        // Reported in both branches, after the bean's selectCount has been set.
                        if (onHandGoodClickListener != null) {
                            onHandGoodClickListener.onJoinGoodsClick(xfxJoinGoods, goodsListBean, type, subType);
                        }
                    }
                }
            }
        });
        viewMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                //如果列表商品有规格属性 需在购物车减购
                if ((goodsListBean.getAttrList() != null && goodsListBean.getAttrList().size() > 0) || (goodsListBean.getSpecList() != null && goodsListBean.getSpecList().size() > 0)) {
                    // The bean's count is left unchanged; only the toast and onMinusByCar run.
                    ToastUtils.show("不同规格的商品需在购物车减购");
                    if (onHandGoodClickListener != null) {
                        onHandGoodClickListener.onMinusByCar();
                    }
                    return;
                } else {
                    selectCount = goodsListBean.getSelectCount();
                    // A count of 0 or less ignores the tap, so this view never drives the count
                    // negative.
                    if (selectCount <= 0) {
                        return;
                    }
                    if (selectCount == 1 && isMinus) {
                        viewMinus.setAlpha(0f);
                        tvCount.setAlpha(0f);
                    }
                    selectCount--;
                    // At 0 the label reads 1 rather than 0. With isMinus set it is already hidden,
                    // so that text shows only when isMinus is false.
                    tvCount.setText(selectCount == 0 ? "1" : "" + selectCount);
                    goodsListBean.setSelectCount(selectCount);

                    if (onHandGoodClickListener != null) {
                        onHandGoodClickListener.onMinusGoodsClick(goodsListBean, type, subType);
                    }
                }
            }


        });
    }

    /**
     * Reads counts from the cart rather than the bean. It sums selectCount over every entry in the
     * chosen cart whose goodId equals the bean id, so all specs of one good add up. Example:
     * entries of 2 and 3 for this good show 5 with the controls visible. No match hides the
     * controls, and so does a missing adapter or an empty cart. Unlike setGoodsListBean, it does
     * not pass the bean to xfxJoinGoods.
     */
    public void setData2(OnHandGoodClickListener onHandGoodClickListener, ProductManageByTypeEntity.GoodsListBean goodsListBean, int type,int subType,int cartType) {
        this.goodsListBean = goodsListBean;
        this.onHandGoodClickListener = onHandGoodClickListener;
        this.type = type;
        this.subType = subType;
        this.cartType = cartType;

        if(cartType == 0){
            if (MerchantActivity.shoppingCartAdapter != null
                    && MerchantActivity.shoppingCartAdapter.getData() != null
                    && MerchantActivity.shoppingCartAdapter.getData().size() > 0) {
                int count = 0;
                for (int i = 0; i < MerchantActivity.shoppingCartAdapter.getData().size(); i++) {
                    if(MerchantActivity.shoppingCartAdapter.getData().get(i) .getGoodId().equals(this.goodsListBean.getId())){
                        count += MerchantActivity.shoppingCartAdapter.getData().get(i).getSelectCount();
                    }

                }
                if (count == 0) {
                    viewMinus.setAlpha(0f);
                    tvCount.setAlpha(0f);
                } else {
                    viewMinus.setAlpha(1f);
                    tvCount.setAlpha(1f);
                }
                tvCount.setText("" + (count));
            } else {
                // With no adapter or an empty cart only the alpha changes; the label keeps its
                // previous text.
                viewMinus.setAlpha(0f);
                tvCount.setAlpha(0f);
            }
        }else if(cartType==1){
            if (SearchGoodsActivity.shoppingCartAdapter != null
                    && SearchGoodsActivity.shoppingCartAdapter.getData() != null
                    && SearchGoodsActivity.shoppingCartAdapter.getData().size() > 0) {
                int count = 0;
                for (int i = 0; i < SearchGoodsActivity.shoppingCartAdapter.getData().size(); i++) {
                    if(SearchGoodsActivity.shoppingCartAdapter.getData().get(i) .getGoodId().equals(this.goodsListBean.getId())){
                        count += SearchGoodsActivity.shoppingCartAdapter.getData().get(i).getSelectCount();
                    }
                }
                if (count == 0) {
                    viewMinus.setAlpha(0f);
                    tvCount.setAlpha(0f);
                } else {
                    viewMinus.setAlpha(1f);
                    tvCount.setAlpha(1f);
                }
                tvCount.setText("" + (count));
            } else {
                viewMinus.setAlpha(0f);
                tvCount.setAlpha(0f);
            }
        }else{
            if (SpellRiceShopMoreProductActivity.shoppingCartAdapter != null
                    && SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData() != null
                    && SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().size() > 0) {
                int count = 0;
                for (int i = 0; i < SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().size(); i++) {
                    if(SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().get(i) .getGoodId().equals(this.goodsListBean.getId())){
                        count += SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().get(i).getSelectCount();
                    }
                }
                if (count == 0) {
                    viewMinus.setAlpha(0f);
                    tvCount.setAlpha(0f);
                } else {
                    viewMinus.setAlpha(1f);
                    tvCount.setAlpha(1f);
                }
                tvCount.setText("" + (count));
            } else {
                viewMinus.setAlpha(0f);
                tvCount.setAlpha(0f);
            }
        }
    }
    /**
     * Shows the bean's own selectCount instead of cart totals. At 0 the controls hide and the
     * label text is not touched.
     */
    public void setData(OnHandGoodClickListener onHandGoodClickListener, ProductManageByTypeEntity.GoodsListBean goodsListBean, int type,int subType,int cartType) {
        this.goodsListBean = goodsListBean;
        this.onHandGoodClickListener = onHandGoodClickListener;
        this.type = type;
        this.subType = subType;
        this.cartType = cartType;
        selectCount = goodsListBean.getSelectCount();
        if (selectCount == 0) {
            viewMinus.setAlpha(0f);
            tvCount.setAlpha(0f);
        } else {
            viewMinus.setAlpha(1f);
            tvCount.setAlpha(1f);
            tvCount.setText("" + selectCount);
        }
    }

    /**
     * Callbacks raised by this view; the type and subType passed are the values stored by the last
     * setData or setData2.
     */
    public interface OnHandGoodClickListener {

        /**
         * onMinusByCar fires when minus is tapped on an item with attributes or specs. onSpecClick
         * fires for type 2 with subType 2. onJoinGoodsClick follows an add, and onMinusGoodsClick
         * follows a decrement.
         */
        void onMinusByCar();


        void onSpecClick(ProductManageByTypeEntity.GoodsListBean goodsListBean, int type,int subType);

        void onJoinGoodsClick(View view, ProductManageByTypeEntity.GoodsListBean goodsListBean, int type,int subType);

        void onMinusGoodsClick(ProductManageByTypeEntity.GoodsListBean goodsListBean, int type,int subType);
    }

    /**
     * Assigned in the two-argument constructor from the inflated layout; public so callers can
     * reach the add button.
     */
    public XfxJoinGoodsView xfxJoinGoods;

    /**
     * Unlike setData and setData2, this also hands the bean to the add button.
     */
    public void setGoodsListBean(ProductManageByTypeEntity.GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
        xfxJoinGoods.setGoodsListBean(goodsListBean);
    }

    /**
     * A positive sellNum puts the add button in its square plus state; zero or less switches it to
     * the state that can draw the spec label.
     */
    public void setState(long sellNum) {
        xfxJoinGoods.setState(sellNum > 0);
    }
}
