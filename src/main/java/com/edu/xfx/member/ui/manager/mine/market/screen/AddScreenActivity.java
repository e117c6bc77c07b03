/*
 * Lets a manager create one full-screen ad for the slot number passed in the "sortNum" extra. The
 * user picks an image, chooses whether the ad points to a shop, a goods item of that shop or an h5
 * link, and saves. Each choice is made in a child screen started for a result, and
 * onActivityResult stores what comes back in fields. The save branch of onBindClick checks those
 * fields and turns them into a request map for ImgBannerPresenter. When the presenter reports
 * success through imgBannerAdd, the screen returns RESULT_OK to its caller and closes.
 */
package com.edu.xfx.member.ui.manager.mine.market.screen;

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
import com.edu.xfx.member.ui.manager.mine.market.img.MyScreenActivity;
import com.edu.xfx.member.ui.manager.select.SelectProductActivity;
import com.edu.xfx.member.ui.manager.select.SelectShopActivity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AddScreenActivity extends BaseActivity implements ImgBannerView {


    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.img)
    public ImageView img;

    @BindView(R.id.radiogroup)
    public RadioGroup radiogroup;

    @BindView(R.id.ll_select_shop)
    public LinearLayout llSelectShop;
    @BindView(R.id.tv_select_shop)
    public TextView tvSelectShop;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.ll_select_goods)
    public LinearLayout llSelectGoods;
    @BindView(R.id.rb_shop)
    public RadioButton rbShop;
    @BindView(R.id.rb_goods)
    public RadioButton rbGoods;
    @BindView(R.id.tv_select_product)
    public TextView tvSelectProduct;
    @BindView(R.id.rb_h5)
    public RadioButton rbH5;
    @BindView(R.id.et_h5)
    public EditText etH5;
    @BindView(R.id.ll_h5)
    public LinearLayout llH5;

    /**
     * Server id of the chosen image, read from the image picker's result. It stays 0 until that
     * result arrives and is what the save sends inside fileEOJson.
     */
    private int imgId;
    private String relId;
    /**
     * Url of the chosen image, used here only to display it in img.
     */
    private String imgUrl;

    /**
     * Created in initData; its results come back through the ImgBannerView callbacks below.
     */
    private ImgBannerPresenter imgBannerPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_screen;
    }

    /**
     * Shop picked in SelectShopActivity, null until one is picked. Both the shop and goods targets
     * require it, and it must be set before goods can be picked.
     */
    private MerchantListEntity.DataBean merchantEntity = null;
    /**
     * Goods item picked in SelectProductActivity, null until one is picked; only the goods target
     * requires it.
     */
    private ProductManageByTypeEntity.GoodsListBean goodListEntity = null;


    /**
     * Current target type, one of "shop", "goods" or "h5", switched by the radio buttons. It
     * starts as "shop" and is sent as subType.
     */
    private String subType = "shop";
    /**
     * Slot number given by the caller, default 1. It picks the placeholder image and the image
     * picker, and it is sent as sortNum.
     */
    private int sortNum = 1;

    @Override
    protected void initViews() {
        titleBar.setTitle("添加霸屏广告");
        sortNum = getIntent().getIntExtra("sortNum", 1);
        // Values 1 to 4 show that slot's placeholder; any other value leaves the image the layout
        // declares.
        switch (sortNum) {
            case 1:
                img.setImageResource(R.mipmap.screen1);
                break;
            case 2:
                img.setImageResource(R.mipmap.screen2);
                break;
            case 3:
                img.setImageResource(R.mipmap.screen3);
                break;
            case 4:
                img.setImageResource(R.mipmap.screen4);
                break;
        }
    }

    @Override
    protected void initData() {
        // This activity serves as both the context and the view callback.
        imgBannerPresenter = new ImgBannerPresenter(this, this);
    }


    @Override
    public void imgBannerAdd(ImgBannerAddEntity entity) {
        ToastUtils.show("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void imgBannerList(ImgBannerListEntity entity) {

    }

    @Override
    public void imgBannerUpdate(String message) {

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

    @OnClick({R.id.ll_select_shop, R.id.tv_save, R.id.rb_shop, R.id.rb_goods, R.id.rb_h5, R.id.ll_select_goods, R.id.img})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                // Slot 1 has its own image picker and slots 2 to 4 share another; both report back
                // under request code 258.
                if (sortNum == 1) {
                    gotoActivityForResult(MyScreenActivity.class, new Bundle(), 258);
                } else {
                    gotoActivityForResult(MyOtherActivity.class, new Bundle(), 258);
                }
                break;
            case R.id.rb_shop:
                subType = "shop";
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                llH5.setVisibility(View.GONE);
                break;
            case R.id.rb_goods:
                // The goods target still needs a shop, so the shop row stays visible together with
                // the goods row and its divider view2.
                subType = "goods";
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                llH5.setVisibility(View.GONE);
                break;
            case R.id.rb_h5:
                subType = "h5";
                llSelectShop.setVisibility(View.GONE);
                llSelectGoods.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                llH5.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_shop:
                Bundle bundle = new Bundle();
                bundle.putSerializable("merchantEntity", merchantEntity);
                bundle.putString("type", "-1");
                // Request code 256 pairs with the shop branch of onActivityResult; the current
                // shop is passed along with a "-1" type as given.
                gotoActivityForResult(SelectShopActivity.class, bundle, 256);

                break;
            case R.id.ll_select_goods:
                // The product picker is handed the chosen shop, so a shop must be picked first.
                if (merchantEntity == null) {
                    ToastUtils.show("请先选择店铺");
                    return;
                }

                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("merchantEntity", merchantEntity);
                bundle2.putSerializable("goodListEntity", goodListEntity);
                gotoActivityForResult(SelectProductActivity.class, bundle2, 257);

                break;

            case R.id.tv_save:
                // Each branch returns early with a toast when a value its target needs is missing.
                // An h5 target needs only link text that passes checkIsNotNull.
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

                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                List<String> edus = new ArrayList<>();
                // The selected agency id is read from Hawk storage under this key and sent as a
                // one-element array; ScreenActivity lists with the same key.
                edus.add((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
                linkedHashMap.put("name", "");
                linkedHashMap.put("eduAgencyIdSet", edus.toArray());
                linkedHashMap.put("type", "screen");
                linkedHashMap.put("subType", subType);
                linkedHashMap.put("sortNum", sortNum);

                // An h5 ad carries its link in remarks and has no relId. The other two carry the
                // id of the shop or goods item, which the checks above ensure is not null.
                if (subType.equals("h5")) {
                    linkedHashMap.put("remarks", etH5.getText().toString());
                } else {
                    linkedHashMap.put("relId", subType.equals("shop") ? merchantEntity.getId() : goodListEntity.getId());
                }

                // Builds a one-field JSON object by hand: for example, imgId 42 gives {"id":42}.
                String imgStr = "\"id\":" + new Gson().toJson(imgId);
                String fileEo = "{" + imgStr + "}";

                linkedHashMap.put("fileEOJson", fileEo);
                XfxLog.d("devtag", "linkedHashMap==" + linkedHashMap.toString());
                imgBannerPresenter.imgBannerAddApi(this, linkedHashMap);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves every field as it was; each OK case reads the extras its picker
        // returned.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    merchantEntity = (MerchantListEntity.DataBean) data.getSerializableExtra("merchantEntity");
                    tvSelectShop.setText(merchantEntity.getName());
                    relId = merchantEntity.getId();

                    break;
                case 257:
                    goodListEntity = (ProductManageByTypeEntity.GoodsListBean) data.getSerializableExtra("goodListEntity");
                    // The label becomes "name(spec name)" when the default spec has a name, for
                    // example "Tea(Large)", and just the name otherwise.
                    if (XfxPhoneUtils.checkIsNotNull(goodListEntity.getDefaultSpec().getName())) {
                        tvSelectProduct.setText(goodListEntity.getName() + "(" + goodListEntity.getDefaultSpec().getName() + ")");
                    } else {
                        tvSelectProduct.setText(goodListEntity.getName());
                    }

                    relId = goodListEntity.getId();

                    break;
                case 258:
                    //图片上传
                    imgId = data.getIntExtra("id", 0);
                    // The image picker returns its id, defaulting to 0, and its url; the url
                    // replaces the placeholder shown in img.
                    imgUrl = data.getStringExtra("imgUrl");
                    XfxImageLoader.getInstance().displayImage(this, imgUrl, img);
                    break;
            }
        }
    }
}
