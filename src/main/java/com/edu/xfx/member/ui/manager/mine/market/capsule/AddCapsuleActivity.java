/*
 * Builds and submits one capsule ad. The user picks an image, chooses whether the ad links to a
 * shop, a product or an H5 page, and fills in the matching target. Picker screens are opened for a
 * result, and onActivityResult stores what comes back in merchantEntity, goodListEntity, imgId and
 * imgUrl. The save branch of onBindClick checks the inputs that subType requires, packs them into
 * a map and hands it to ImgBannerPresenter. The imgBannerAdd callback then finishes with
 * RESULT_OK, so CapsuleActivity, which opened this screen, reloads its list.
 */
package com.edu.xfx.member.ui.manager.mine.market.capsule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ImgBannerPresenter;
import com.edu.xfx.member.api.views.ImgBannerView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ImgBannerAddEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.ui.manager.mine.market.img.MyCapsuleActivity;
import com.edu.xfx.member.ui.manager.select.SelectProductActivity;
import com.edu.xfx.member.ui.manager.select.SelectShopActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AddCapsuleActivity extends BaseActivity implements ImgBannerView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.rb_shop)
    public RadioButton rbShop;
    @BindView(R.id.rb_goods)
    public RadioButton rbGoods;
    @BindView(R.id.rb_h5)
    public RadioButton rbH5;
    @BindView(R.id.radiogroup)
    public RadioGroup radiogroup;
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

    /**
     * The chosen shop and product, filled from picker results and null until a pick returns. A
     * product can only be picked once a shop is set.
     */
    private MerchantListEntity.DataBean merchantEntity = null;
    private ProductManageByTypeEntity.GoodsListBean goodListEntity = null;

    /**
     * The link mode, switched by the radio buttons. It decides which inputs save checks and
     * whether remarks or relId is sent.
     */
    private String subType = "shop"; //shop、goods、h5
    private String relId;
    /**
     * Id of the image returned by the image picker. It stays 0 until a pick returns, and it is
     * sent inside fileEOJson.
     */
    private int imgId;
    private ImgBannerPresenter imgBannerPresenter;

    private String imgUrl;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_capsule;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("添加胶囊广告");
    }

    @Override
    protected void initData() {
        imgBannerPresenter = new ImgBannerPresenter(this, this);
    }

    @OnClick({R.id.img, R.id.rb_shop, R.id.rb_goods, R.id.rb_h5, R.id.ll_select_shop, R.id.ll_select_goods, R.id.tv_save})
    public void onBindClick(View view) {
        switch (view.getId()) {
            //选择图片
            case R.id.img:
                Bundle bundle = new Bundle();
                // Request code 258 sends the returned image id and URL to the first branch of
                // onActivityResult.
                gotoActivityForResult(MyCapsuleActivity.class, bundle, 258);
                break;
            case R.id.rb_shop:
                // Shop mode shows only the shop row and hides the product row, view2 and the H5
                // input.
                subType = "shop";
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                llH5.setVisibility(View.GONE);
                break;
            case R.id.rb_goods:
                // Goods mode keeps the shop row visible too, because the product picker needs a
                // shop first. view2 is shown only in this mode.
                subType = "goods";
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                llH5.setVisibility(View.GONE);
                break;
            case R.id.rb_h5:
                // H5 mode hides both picker rows, so only the link field is used.
                subType = "h5";
                llSelectShop.setVisibility(View.GONE);
                llSelectGoods.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                llH5.setVisibility(View.VISIBLE);
                break;
            //选择店铺
            case R.id.ll_select_shop:
                Bundle bun = new Bundle();
                // Passes the current shop, which may still be null. The pick returns under request
                // code 256.
                bun.putSerializable("merchantEntity", merchantEntity);
                bun.putString("type", "-1");
                gotoActivityForResult(SelectShopActivity.class, bun, 256);
                break;
            //选择产品
            case R.id.ll_select_goods:
                // The product picker receives the chosen shop, so a shop must be set before it can
                // open.
                if (merchantEntity == null) {
                    ToastUtils.show("请先选择店铺");
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("merchantEntity", merchantEntity);
                bundle1.putSerializable("goodListEntity", goodListEntity);
                gotoActivityForResult(SelectProductActivity.class, bundle1, 257);
                break;
            case R.id.tv_save:
                // Checks depend on subType: shop needs a shop, goods needs a shop and a product,
                // and h5 needs non-empty link text. The first missing item shows a toast and stops
                // the save.
                if (subType.equals("shop")) {
                    if (merchantEntity == null) {
                        ToastUtils.show("请选择店铺");
                        return;
                    }
                } else if (subType.equals("goods")) {
                    if (merchantEntity == null) {
                        ToastUtils.show("请选择店铺");
                        return;
                    }
                    if (goodListEntity == null) {
                        ToastUtils.show("请选择商品");
                        return;
                    }
                } else if (subType.equals("h5")) {
                    if (!checkIsNotNull(etH5.getText().toString())) {
                        ToastUtils.show("请选择输入h5链接");
                        return;
                    }
                }
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                List<String> arrList = new ArrayList<>();
                // Reads the selected agency id from Hawk storage and sends it as a one-element
                // array under eduAgencyIdSet.
                String eduId = (String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
                arrList.add(eduId);
                map.put("name", "");
                map.put("subType", subType);
                map.put("eduAgencyIdSet", arrList.toArray());
                // H5 ads send the typed link as remarks. Shop and goods ads send relId instead:
                // the product id in goods mode, the shop id otherwise. relId is recomputed here,
                // so a product id picked earlier is not sent after switching back to shop mode.
                if (subType.equals("h5")) {
                    map.put("remarks", etH5.getText().toString());
                } else {
                    relId = subType.equals("goods") ? goodListEntity.getId() : merchantEntity.getId();
                    map.put("relId", relId);
                }
                // Wraps the image id in a JSON object by hand. For imgId 12, Gson gives 12 and
                // fileEOJson becomes {"id":12}.
                String imgJson = "\"id\":" + new Gson().toJson(imgId);
                imgJson = "{" + imgJson + "}";
                map.put("fileEOJson", imgJson);
                // The type capsule is the same value CapsuleActivity filters its list by.
                map.put("type", "capsule");
                imgBannerPresenter.imgBannerAddApi(this, map);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves all earlier selections unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 258 : //我的胶囊
                    imgId = data.getIntExtra("id", 0);
                    imgUrl = data.getStringExtra("imgUrl");
                    XfxImageLoader.getInstance().displayImage(this, imgUrl, img);
                    break;
                case 256 : //选择店铺
                    // relId follows the latest pick, but save recomputes it from subType.
                    merchantEntity = (MerchantListEntity.DataBean) data.getSerializableExtra("merchantEntity");
                    tvSelectShop.setText(merchantEntity.getName());
                    relId = merchantEntity.getId();
                    break;
                case 257 : //选择商品
                    goodListEntity = (ProductManageByTypeEntity.GoodsListBean) data.getSerializableExtra("goodListEntity");
                    // The label adds the default spec name in brackets when that name is not
                    // empty. For example, a product Tea with spec Large shows as Tea(Large).
                    if (XfxPhoneUtils.checkIsNotNull(goodListEntity.getDefaultSpec().getName())) {
                        tvSelectProduct.setText(goodListEntity.getName() + "(" + goodListEntity.getDefaultSpec().getName() + ")");
                    } else {
                        tvSelectProduct.setText(goodListEntity.getName());
                    }
                    relId = goodListEntity.getId();
                    break;
            }
        }
    }

    /**
     * Unused here. The same view interface also serves CapsuleActivity, which uses this callback.
     */
    @Override
    public void imgBannerList(ImgBannerListEntity data) {

    }

    @Override
    public void imgBannerAdd(ImgBannerAddEntity data) {
        // Returning RESULT_OK is what makes CapsuleActivity reload its list when it gets request
        // code 256.
        ToastUtils.show("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void imgBannerUpdate(String data) {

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
}
