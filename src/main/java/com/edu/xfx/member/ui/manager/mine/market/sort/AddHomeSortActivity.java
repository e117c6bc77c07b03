/*
 * Creates one home-page category. The user picks an image, enters a name and a sort number, and
 * chooses one of four link kinds held in type; each kind shows its own input rows and needs its
 * own selection. Picker screens are opened for a result, and onActivityResult copies their answers
 * into the id and text fields. Saving checks the inputs in a fixed order, getJson turns them into
 * a parameter map for the presenter, and a successful add ends in categoryAdd, which closes the
 * screen with RESULT_OK.
 */
package com.edu.xfx.member.ui.manager.mine.market.sort;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.CategoryPresenter;
import com.edu.xfx.member.api.views.CategoryView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.ui.manager.mine.market.img.MySortActivity;
import com.edu.xfx.member.ui.manager.select.SelectMultipleShopActivity;
import com.edu.xfx.member.ui.manager.select.SelectProductActivity;
import com.edu.xfx.member.ui.manager.select.SelectShopActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AddHomeSortActivity extends BaseActivity implements CategoryView {


    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_select_shop)
    public TextView tvSelectShop;
    @BindView(R.id.ll_select_shop)
    public LinearLayout llSelectShop;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.tv_select_product)
    public TextView tvSelectProduct;
    @BindView(R.id.ll_select_goods)
    public LinearLayout llSelectGoods;
    @BindView(R.id.et_h5)
    public EditText etH5;
    @BindView(R.id.ll_h5)
    public LinearLayout llH5;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_save)
    public SuperTextView tvSave;
    /**
     * Created in initData. getJson sends the add request through it, and its results come back
     * through this activity's CategoryView methods.
     */
    private CategoryPresenter categoryPresenter;

    @Override
    protected void initViews() {
        titleBar.setTitle("添加首页分类");

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_home_sort;
    }

    @Override
    protected void initData() {
        categoryPresenter = new CategoryPresenter(this, this);
    }


    /**
     * type	String	活动商品 goodsDetail
     * type	String	活动店铺 shopDetail
     * type	String	多店铺 outShop
     * type	String	h5 outLink
     */
    private int imgId;
    /**
     * Filled from picker results: shopId from the single-shop picker, goodsId from the product
     * picker, remarks as the comma-joined ids from the multi-shop picker, and imgUrl (with imgId)
     * from the image picker.
     */
    private String goodsId, shopId, remarks, imgUrl;
    /**
     * Kept after a single-shop pick so the product picker can receive the shop; null until a shop
     * is chosen.
     */
    private MerchantListEntity.DataBean merchantEntity = null;
    private ProductManageByTypeEntity.GoodsListBean goodListEntity = null;
    /**
     * Holds one of the four kinds listed above. The radio buttons set it, and both the save checks
     * and getJson read it.
     */
    private String type = "outShop";

    @OnClick({R.id.img, R.id.ll_select_shop, R.id.ll_select_goods, R.id.tv_save, R.id.rb_shop_more, R.id.rb_shop_single, R.id.rb_goods, R.id.rb_h5})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                // Request codes used on this screen: 256 single shop, 257 product, 258 image, 259
                // multiple shops. onActivityResult switches on the same numbers.
                gotoActivityForResult(MySortActivity.class, new Bundle(), 258);
                break;
            // Each radio button sets type and shows only the rows that kind needs. Earlier
            // selections are kept, but getJson reads only the fields of the current kind.
            case R.id.rb_shop_more:
                type = "outShop";
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.GONE);
                llH5.setVisibility(View.GONE);
                break;
            case R.id.rb_shop_single:
                type = "shopDetail";
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.GONE);
                llH5.setVisibility(View.GONE);
                break;
            case R.id.rb_goods:
                // The product kind keeps the shop row visible because a shop must be chosen before
                // the product picker will open.
                type = "goodsDetail";
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.VISIBLE);
                llH5.setVisibility(View.GONE);
                break;
            case R.id.rb_h5:
                type = "outLink";
                llSelectShop.setVisibility(View.GONE);
                llSelectGoods.setVisibility(View.GONE);
                llH5.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_shop:
                // The multi-shop kind opens the multiple picker with the current list. The other
                // kinds open the single-shop picker with the current merchant.
                if (type.equals("outShop")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putBoolean("isAll", false);
                    bundle.putSerializable("selectShopList", (Serializable) selectShopList);
                    gotoActivityForResult(SelectMultipleShopActivity.class, bundle, 259);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("merchantEntity", merchantEntity);
                    bundle.putString("type", "-1");
                    gotoActivityForResult(SelectShopActivity.class, bundle, 256);
                }
                break;
            case R.id.ll_select_goods://选择商品
                // Without a chosen shop, the product picker is not opened and a toast asks for a
                // shop first.
                if (merchantEntity == null) {
                    ToastUtils.show("请先选择店铺");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("merchantEntity", merchantEntity);
                    bundle.putSerializable("goodListEntity", goodListEntity);
                    gotoActivityForResult(SelectProductActivity.class, bundle, 257);
                }
                break;
            case R.id.tv_save:
                String name = etName.getText().toString();
                String sort = etNum.getText().toString();
                // Checks run in a fixed order: image, name, kind-specific selections, then sort
                // number. The first failure shows a toast and returns without sending anything.
                if (!checkIsNotNull(imgUrl)) {
                    ToastUtils.show("请输入上传图片");
                    return;
                }
                if (!checkIsNotNull(name)) {
                    ToastUtils.show("请输入分类名称");
                    return;
                }
                switch (type) {
                    case "shopDetail":
                        if (!checkIsNotNull(shopId)) {
                            ToastUtils.show("请选择店铺");
                            return;
                        }
                        break;
                    case "outShop":
                        // The multi-shop kind is checked through remarks, the joined id string,
                        // not through selectShopList.
                        if (!checkIsNotNull(remarks)) {
                            ToastUtils.show("请选择店铺");
                            return;
                        }
                        break;
                    case "goodsDetail":
                        if (!checkIsNotNull(shopId)) {
                            ToastUtils.show("请选择店铺");
                            return;
                        }
                        if (!checkIsNotNull(goodsId)) {
                            ToastUtils.show("请选择商品");
                            return;
                        }
                        break;
                    case "outLink":
                        if (!checkIsNotNull(etH5.getText().toString())) {
                            ToastUtils.show("请输入h5链接");
                            return;
                        }
                        break;
                    default:
                        break;
                }
                if (!checkIsNotNull(sort)) {
                    ToastUtils.show("请输入序号");
                    return;
                }
                getJson(name, sort);
                break;
        }
    }

    // builds the request parameters for the selected category type and submits them
    private void getJson(String name, String sort) {
        // LinkedHashMap keeps insertion order: name, eduId, sortNum, the kind's own fields, type,
        // then fileEOJson.
        LinkedHashMap map = new LinkedHashMap();
        map.put("name", name);
        // eduId comes from the value stored in Hawk under this key, not from any input on this
        // screen.
        map.put("eduId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        map.put("sortNum", sort);
        switch (type) {
            case "shopDetail":
                map.put("relId", shopId);
                break;
            case "outShop":
                map.put("remarks", remarks);
                break;
            case "goodsDetail":
                // For the product kind the shop id travels in remarks and the product id in relId.
                // The single-shop kind sends its shop id as relId.
                map.put("remarks", shopId);
                map.put("relId", goodsId);
                break;
            case "outLink":
                map.put("remarks", etH5.getText().toString());
                break;
            default:
                break;
        }
        map.put("type", this.type);
        // Builds a one-key JSON object by hand. For imgId 42, Gson renders 42 and the result is
        // {"id":42}.
        String objectStr = "\"id\":" + new Gson().toJson(imgId);
        objectStr = "{" + objectStr + "}";
        map.put("fileEOJson", objectStr);

        categoryPresenter.getCategoryAddApi(this, map);
    }


    /**
     * The last list returned by the multi-shop picker; it is passed back into that picker the next
     * time it opens.
     */
    private List<MerchantListEntity.DataBean> selectShopList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves every field
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 256://选择店铺
                    merchantEntity = (MerchantListEntity.DataBean) data.getSerializableExtra("merchantEntity");
                    tvSelectShop.setText(merchantEntity.getName());
                    shopId = merchantEntity.getId();
                    break;
                case 257://选择商品
                    goodListEntity = (ProductManageByTypeEntity.GoodsListBean) data.getSerializableExtra("goodListEntity");
                    // The product label adds the default spec's name in parentheses when there is
                    // one. For example, name Tea with spec Large shows Tea(Large).
                    if (XfxPhoneUtils.checkIsNotNull(goodListEntity.getDefaultSpec().getName()))
                        tvSelectProduct.setText(goodListEntity.getName() + "(" + goodListEntity.getDefaultSpec().getName() + ")");
                    else
                        tvSelectProduct.setText(goodListEntity.getName());
                    //添加商品id | 活动商品的id
                    goodsId = goodListEntity.getId();
                    break;
                case 258:
                    // imgId falls back to 0 when the result has no id extra.
                    imgId = data.getIntExtra("id", 0);
                    imgUrl = data.getStringExtra("imgUrl");
                    XfxImageLoader.getInstance().displayImage(this, imgUrl, img);
                    break;
                case 259://多店铺
                    // remarks is reset first, so each multi-shop result replaces the previous id
                    // list instead of adding to it. An empty list leaves remarks empty and the
                    // shop label unchanged.
                    remarks = "";
                    selectShopList = (List<MerchantListEntity.DataBean>) data.getSerializableExtra("selectShopList");
                    if (selectShopList != null && selectShopList.size() > 0) {
                        tvSelectShop.setText("已选" + selectShopList.size() + "个商家");
                        for (int i = 0; i < selectShopList.size(); i++) {
                            // Each id is appended, preceded by a comma whenever checkIsNotNull
                            // accepts the text built so far, which yields a comma-separated id
                            // list.
                            remarks += (XfxPhoneUtils.checkIsNotNull(remarks) ? "," : "") + selectShopList.get(i).getId();
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void categoryAdd(Object item) {
        // Called after the presenter reports a successful add; the launching screen receives
        // RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void categoryDel(String item) {

    }

    @Override
    public void showLoading() {
        // The presenter's loading callbacks map onto the base activity's dialog helpers.
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(text);
    }
}
