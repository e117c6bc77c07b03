/*
 * Lets a manager pick a shop, then one of that shop's products, and enter a sort number, and
 * submits them as a new recommended-goods entry. The shop and product come from two picker
 * screens, started for result with request codes 256 and 257. onActivityResult stores what they
 * return in merchantEntity and goodListEntity and shows the names. The confirm click checks shop,
 * product and sort number in that order, builds the request map and hands it to the presenter.
 * When the add succeeds, recommendGoodAdd reports RESULT_OK and closes the screen.
 */
package com.edu.xfx.member.ui.manager.mine.market.recommendproduct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.RecommendGoodPresenter;
import com.edu.xfx.member.api.views.RecommendGoodsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.RecommendGoodEntity;
import com.edu.xfx.member.ui.manager.select.SelectProductActivity;
import com.edu.xfx.member.ui.manager.select.SelectShopActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;

/**
 * Description:添加商品
 */
public class AddRecommendProductActivity extends BaseActivity implements RecommendGoodsView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_select_shop)
    TextView tvSelectShop;
    @BindView(R.id.ll_select_shop)
    LinearLayout llSelectShop;
    @BindView(R.id.tv_select_product)
    TextView tvSelectProduct;
    @BindView(R.id.ll_select_product)
    LinearLayout llSelectProduct;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Created in initData with this activity as both context and view, so the presenter's results
     * come back through the RecommendGoodsView callbacks below.
     */
    private RecommendGoodPresenter recommendGoodPresenter;

    /**
     * Stays null until the shop picker returns a result; the product button and the confirm button
     * both refuse to go on while it is null.
     */
    private MerchantListEntity.DataBean merchantEntity = null;
    private ProductManageByTypeEntity.GoodsListBean goodListEntity = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_recommend_product;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("校蜂侠甄选");
    }

    @Override
    protected void initData() {
        recommendGoodPresenter = new RecommendGoodPresenter(this, this);
    }


    /**
     * The add call succeeded; RESULT_OK makes the list screen, which opened this one with request
     * code 256, reload from page 1.
     */
    @Override
    public void recommendGoodAdd() {
        ToastUtils.show("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Left empty because this screen only sends add requests.
     */
    @Override
    public void recommendGoodList(RecommendGoodEntity e) {

    }

    @Override
    public void recommendGoodUpdate() {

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

    /**
     * One handler serves the three clickable views bound in the ViewBinding class, and it branches
     * on the clicked view's id.
     */
    @OnClick({R.id.ll_select_shop, R.id.ll_select_product, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_shop:
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("merchantEntity", merchantEntity);
                bundle3.putString("type","-1");
                // Request code 256 is matched in onActivityResult to read back the chosen shop.
                gotoActivityForResult(SelectShopActivity.class, bundle3, 256);
                break;
            case R.id.ll_select_product:
                // The chosen shop is put into the product picker's bundle, so a product cannot be
                // picked before a shop.
                if (null == merchantEntity) {
                    ToastUtils.show("请先选择店铺");
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("merchantEntity", merchantEntity);
                // goodListEntity is null on the first pick and holds the earlier choice on later
                // picks.
                bundle4.putSerializable("goodListEntity", goodListEntity);
                gotoActivityForResult(SelectProductActivity.class, bundle4, 257);
                break;
            case R.id.tv_sure:
                if (null == merchantEntity) {
                    ToastUtils.show("请选择商家");
                    return;
                }
                if (null == goodListEntity) {
                    ToastUtils.show("请选择商品");
                    return;
                }

                String numStr = etNum.getText().toString();
                // The request is not sent when the entered sort number fails the base class's
                // non-empty check.
                if (!checkIsNotNull(numStr)) {
                    ToastUtils.show("请输入排序号");
                    return;
                }

                LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
                // The education agency id is read from Hawk local storage under this key, the same
                // key the list screen uses when it queries.
                map.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
                map.put("relId", goodListEntity.getId());
                // "dcGoods" matches the relType in the list screen's query, so the new entry shows
                // up in that list.
                map.put("relType", "dcGoods");
                // The sort number is sent as the raw text from the input and is not parsed into a
                // number here.
                map.put("sortNum", numStr);

                recommendGoodPresenter.getRecommendGoodAddApi(this, map);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier selections as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    merchantEntity = (MerchantListEntity.DataBean) data.getSerializableExtra("merchantEntity");
                    tvSelectShop.setText(merchantEntity.getName());
                    break;
                case 257:
                    goodListEntity = (ProductManageByTypeEntity.GoodsListBean) data.getSerializableExtra("goodListEntity");

                    // When the default spec has a name, it goes in parentheses: product "Tea" with
                    // spec "Large" shows "Tea(Large)". Otherwise only "Tea" is shown.
                    if (XfxPhoneUtils.checkIsNotNull(goodListEntity.getDefaultSpec().getName())) {
                        tvSelectProduct.setText(goodListEntity.getName() + "(" + goodListEntity.getDefaultSpec().getName() + ")");
                    } else {
                        tvSelectProduct.setText(goodListEntity.getName());
                    }
                    break;
            }
        }
    }
}
