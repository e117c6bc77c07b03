/*
 * Screen that creates one pop-up image ad of type dialog. The user picks an image (request 258),
 * then chooses a target kind with the radio buttons, which sets subType and shows the matching
 * input rows. The user then picks a shop (256) or a product (257), or types an H5 link.
 * onActivityResult stores each returned entity and updates its label. The save click checks the
 * selection for the current subType, builds the request map and hands it to ImgBannerPresenter,
 * whose imgBannerAdd callback confirms success and finishes with RESULT_OK.
 */
package com.edu.xfx.member.ui.manager.mine.market.dialogimg;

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
import com.edu.xfx.member.ui.manager.mine.market.img.MyOtherActivity;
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

public class AddDialogActivity extends BaseActivity implements ImgBannerView {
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
     * Shop returned by SelectShopActivity; null until a RESULT_OK arrives for request 256, and
     * required by both the shop and goods kinds.
     */
    private MerchantListEntity.DataBean merchantEntity = null;
    /**
     * Product returned by SelectProductActivity; null until request 257 returns, and only checked
     * on save when subType is goods.
     */
    private ProductManageByTypeEntity.GoodsListBean goodListEntity = null;
    /**
     * Id of the image picked in MyOtherActivity; 0 until request 258 returns, and serialized into
     * fileEOJson on save.
     */
    private int imgId;
    private String imgUrl;
    /**
     * Current target kind, one of shop, goods or h5; it starts as shop and only the three radio
     * buttons change it.
     */
    private String subType ="shop";
    /**
     * Created in initData with this activity as its view, so add results come back through the
     * ImgBannerView callbacks below.
     */
    private ImgBannerPresenter imgBannerPresenter;
    private String relId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_dialog;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("添加图片弹框广告");

    }

    @Override
    protected void initData() {
        imgBannerPresenter = new ImgBannerPresenter(this, this);
    }


    /**
     * One handler for every bound click, dispatched on view id; the picker rows use request codes
     * 256, 257 and 258, which onActivityResult matches.
     */
    @OnClick({ R.id.img, R.id.rb_shop, R.id.rb_goods, R.id.rb_h5, R.id.ll_select_shop, R.id.ll_select_goods,R.id.tv_save})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Checks depend on subType: shop needs a shop, goods needs both a shop and a
                // product, and h5 needs link text that checkIsNotNull accepts; any failure shows a
                // toast and returns before the request is built.
                if (subType.equals("shop")) {//选择店铺
                    if (merchantEntity==null){
                        ToastUtils.show("请选择店铺");
                        return;
                    }
                }else if(subType.equals("goods")){//选择商品
                    if (merchantEntity==null){
                        ToastUtils.show("请选择店铺");
                        return;
                    }
                    if (goodListEntity==null){
                        ToastUtils.show("请选择商品");
                        return;
                    }
                }else if(subType.equals("h5")){
                    if (!checkIsNotNull(etH5.getText().toString())) {
                        ToastUtils.show("请选择输入h5链接");
                        return;
                    }
                }
                // LinkedHashMap keeps the keys in the order they are put.
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                List<String> eParams= new ArrayList();
                // Agency id read from Hawk under this key and sent as a one-element array, the
                // same filter DialogActivity uses when it lists ads.
                String edu = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
                eParams.add(edu);

                params.put("name","");
                params.put("subType",subType);
                params.put("eduAgencyIdSet",  eParams.toArray());
                // h5 sends the typed link as remarks; otherwise relId is the shop id for shop and
                // the product id for goods, and the checks above ensure the chosen entity is not
                // null.
                if (subType.equals("h5")) {
                    params.put("remarks", etH5.getText().toString());
                }else {
                    params.put("relId", subType.equals("shop") ? merchantEntity.getId() : goodListEntity.getId());
                }
                    // The image reference is built by hand: with imgId 42 the value becomes
                    // {"id":42}.
                    String jsonStr = "\"id\":" + new Gson().toJson(imgId);
                params.put("fileEOJson", "{" + jsonStr + "}");
                params.put("type","dialog");
                // Success comes back through imgBannerAdd.
                imgBannerPresenter.imgBannerAddApi(this, params);
                break;
            case R.id.img:
                // The picker's result carries the image id and URL, which onActivityResult stores
                // for request 258.
                gotoActivityForResult(MyOtherActivity.class, new Bundle(),258);
                break;
            // Each radio case sets subType and shows only the rows that kind needs. Shop shows the
            // shop row, goods shows the shop and product rows plus view2, and h5 shows only the
            // link row.
            case R.id.rb_shop: //店铺
                subType = "shop";
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                llH5.setVisibility(View.GONE);
                break;
            case R.id.rb_goods: //商品
                subType = "goods";
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                llH5.setVisibility(View.GONE);
                break;
            case R.id.rb_h5: //h5链接
                subType = "h5";
                llSelectShop.setVisibility(View.GONE);
                llSelectGoods.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                llH5.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_shop:
                Bundle bundle = new Bundle();
                bundle.putSerializable("merchantEntity", merchantEntity);
                bundle.putString("type","-1");
                gotoActivityForResult(SelectShopActivity.class, bundle,256);
                break;
            case R.id.ll_select_goods:
                // Products are picked within a shop, so a shop must be chosen first; both current
                // selections go to the picker.
                if (merchantEntity==null){
                    ToastUtils.show("请先选择店铺");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("merchantEntity",merchantEntity);
                bundle2.putSerializable("goodListEntity",goodListEntity);
                gotoActivityForResult(SelectProductActivity.class, bundle2,257);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so earlier selections and labels stay as they were.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 256://店铺
                    merchantEntity = (MerchantListEntity.DataBean)data.getSerializableExtra("merchantEntity");
                    tvSelectShop.setText(merchantEntity.getName());
                    relId = merchantEntity.getId();
                    break;
                case 257://商品
                    goodListEntity = (ProductManageByTypeEntity.GoodsListBean)data.getSerializableExtra("goodListEntity");
                    // The label adds the default spec name in brackets when present: product Tea
                    // with spec Large shows Tea(Large); otherwise it shows only the product name.
                    if(XfxPhoneUtils.checkIsNotNull(goodListEntity.getDefaultSpec().getName())) {
                        tvSelectProduct.setText(goodListEntity.getName() + "(" + goodListEntity.getDefaultSpec().getName() + ")");
                    }else {
                        tvSelectProduct.setText(goodListEntity.getName());
                    }
                    relId = goodListEntity.getId();
                    break;
                case 258://图片获取
                    // A missing id falls back to 0; the URL is only used for the preview shown in
                    // img.
                    imgId = data.getIntExtra("id",0);
                    imgUrl = data.getStringExtra("imgUrl");
                    XfxImageLoader.getInstance().displayImage(this, imgUrl, img);
                    break;
            }

        }
    }

    @Override
    public void imgBannerAdd(ImgBannerAddEntity entity) {
        ToastUtils.show("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only add requests are sent from this screen, so the update and list callbacks do nothing.
     */
    @Override
    public void imgBannerUpdate(String entity) {
    }

    @Override
    public void imgBannerList(ImgBannerListEntity entity) {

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
    public void showToast(String message) {
        ToastUtils.show(message);
    }

}
