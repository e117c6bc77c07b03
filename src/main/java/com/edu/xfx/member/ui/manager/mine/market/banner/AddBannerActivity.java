/*
 * Collects the inputs for one new banner ad and submits them through ImgBannerPresenter. Clicks in
 * onBindClick choose the link kind (shop, rider or h5), which sets the subType/type pair and shows
 * the matching input row. Picker screens are started for result with request codes 0x100 (shop),
 * 0x101 (product) and 0x102 (image), and onActivityResult stores what they return in
 * merchantEntity, goodListEntity, relId and imgId. Save checks the current subType, builds an
 * ordered parameter map from that state and calls imgBannerAddApi. On success imgBannerAdd closes
 * the screen with RESULT_OK, so initData must have created the presenter before save is pressed.
 */
package com.edu.xfx.member.ui.manager.mine.market.banner;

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
import com.edu.xfx.member.ui.manager.mine.market.img.MyBannerActivity;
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

/**
 * Acts as the presenter's view: the presenter reports results and loading state back through the
 * ImgBannerView callbacks below.
 */
public class AddBannerActivity extends BaseActivity implements ImgBannerView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.rb_shop)
    public RadioButton rbShop;
    @BindView(R.id.rb_rider)
    public RadioButton rbRider;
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
    private ImgBannerPresenter imgBannerPresenter;

    /**
     * Stays null until the shop picker returns; both the product picker and the Shop save path
     * refuse to continue without it.
     */
    private MerchantListEntity.DataBean merchantEntity = null;
    private ProductManageByTypeEntity.GoodsListBean goodListEntity = null;
    /**
     * The defaults match the shop option, so a save without touching the radio buttons is sent as
     * Shop/innerApp.
     */
    private String subType="Shop";
    private String type="innerApp";
    /**
     * Holds the id from whichever of the shop or product picker returned last.
     */
    private String relId;
    private String imgUrl;
    /**
     * Stays 0 until the image picker returns an id.
     */
    private int imgId;
    @Override
    protected void initViews() {
        titleBar.setTitle("添加banner广告");
    }

    @Override
    protected void initData() {
        // The activity is passed as both context and view, so every result of the presenter's
        // calls arrives in this class's callbacks.
        imgBannerPresenter = new ImgBannerPresenter(this, this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_banner;
    }

    @Override
    public void imgBannerList(ImgBannerListEntity entity) {

    }

    @Override
    public void imgBannerAdd(ImgBannerAddEntity entity) {
        ToastUtils.show("添加成功");
        // RESULT_OK is what makes the opening list screen reload after a banner is added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void imgBannerUpdate(String str) {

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
    public void showToast(String str) {
        ToastUtils.show(str);
    }

    /**
     * All seven bound views route here, and the view id decides the action.
     */
    @OnClick({R.id.img, R.id.rb_shop, R.id.rb_rider, R.id.rb_h5, R.id.ll_select_shop, R.id.ll_select_goods, R.id.tv_save})
    public void onBindClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img:
                // Request code 0x102 is matched by the image branch of onActivityResult.
                gotoActivityForResult(MyBannerActivity.class, new Bundle(), 0x102);
                break;
            // Each radio branch sets subType and type together and shows only the input row that
            // this kind of link needs.
            case R.id.rb_shop:
                subType="Shop";
                type="innerApp";
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                llH5.setVisibility(View.GONE);
                break;
            // A rider banner needs no target to be picked, so every input row is hidden.
            case R.id.rb_rider:
                subType="ApplyInfoEO_rider";
                type="innerApp";
                llSelectShop.setVisibility(View.GONE);
                llSelectGoods.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                llH5.setVisibility(View.GONE);
                break;
            // Only h5 uses type "link" and shows the URL field; the other kinds use "innerApp".
            case R.id.rb_h5:
                subType="h5";
                type="link";
                llSelectShop.setVisibility(View.GONE);
                llSelectGoods.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                llH5.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_shop:
                bundle = new Bundle();
                // The current shop is handed to the picker along with a "type" of "-1".
                bundle.putSerializable("merchantEntity", merchantEntity);
                bundle.putString("type", "-1");
                gotoActivityForResult(SelectShopActivity.class, bundle, 0x100);
                break;
            case R.id.ll_select_goods:
                // Product choice depends on a chosen shop, so the picker is blocked until one is
                // set.
                if (merchantEntity == null) {
                    ToastUtils.show("请先选择店铺");
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("merchantEntity", merchantEntity);
                bundle.putSerializable("goodListEntity", goodListEntity);
                gotoActivityForResult(SelectProductActivity.class, bundle, 0x101);
                break;
            case R.id.tv_save:
                // Only Shop and h5 are checked here; a rider save goes straight to building the
                // parameters.
                switch (subType){
                    case "Shop":
                        if (merchantEntity == null) {
                            ToastUtils.show("请选择店铺");
                            return;
                        }
                        break;
                    case "h5":
                        if (!checkIsNotNull(etH5.getText().toString())) {
                            ToastUtils.show("请选择输入h5链接");
                            return;
                        }
                        break;
                }
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                List<String> eduAgencyIdSet = new ArrayList<>();
                // The agency id read from Hawk under this key is wrapped in a one-element list and
                // sent as an Object array.
                eduAgencyIdSet.add((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
                params.put("eduAgencyIdSet", eduAgencyIdSet.toArray());
                params.put("subType", subType);
                params.put("type", type);
                // An h5 banner sends the typed URL as "remarks"; every other kind sends relId,
                // plus the shop name once a shop has been picked.
                if (subType.equals("h5")) {
                    params.put("remarks", etH5.getText().toString());
                } else {
                    params.put("relId", relId);
                    if (merchantEntity != null) {
                        params.put("name", merchantEntity.getName());
                    }
                }
                // fileEOJson is a JSON object string holding only the selected image id
                String zt=new Gson().toJson(imgId);
                // For imgId 15, Gson yields "15", so s is "id":15 and ss is {"id":15}.
                String s = "\"id\":" + zt;
                String ss = "{" + s + "}";
                params.put("fileEOJson", ss);
                // The outcome comes back through imgBannerAdd on success, or through showToast.
                imgBannerPresenter.imgBannerAddApi(this, params);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x100:
                    // The returned shop supplies both the label text and relId.
                    merchantEntity = (MerchantListEntity.DataBean) data.getSerializableExtra("merchantEntity");
                    tvSelectShop.setText(merchantEntity.getName());
                    relId= merchantEntity.getId();
                    break;
                case 0x101:
                    goodListEntity = (ProductManageByTypeEntity.GoodsListBean) data.getSerializableExtra("goodListEntity");
                    // A non-empty default spec name is added in parentheses; for example, product
                    // "Tea" with spec "Large" shows as Tea(Large).
                    if (XfxPhoneUtils.checkIsNotNull(goodListEntity.getDefaultSpec().getName())) {
                        tvSelectProduct.setText(goodListEntity.getName() + "(" + goodListEntity.getDefaultSpec().getName() + ")");
                    } else {
                        tvSelectProduct.setText(goodListEntity.getName());
                    }
                    relId= goodListEntity.getId();
                    break;
                case 0x102:
                    // Falls back to 0 when the extra is absent; the returned URL is only used to
                    // show the preview in img.
                    imgId = data.getIntExtra("id", 0);
                    imgUrl = data.getStringExtra("imgUrl");
                    XfxImageLoader.getInstance().displayImage(this, imgUrl, img);
                    break;
            }
        }
    }
}
