/*
 * Lets a manager pick a shop, then one of that shop's products, choose a list type and a sort
 * number, and submit them as a new recommendation. The shop and product come back from picker
 * screens through onActivityResult and are held in merchantEntity and goodListEntity. onClick will
 * not open the product picker or submit until the needed selections are set. Submission goes
 * through RecommendGoodPresenter, which answers via the RecommendGoodsView callbacks. On success,
 * recommendGoodAdd posts an event, returns RESULT_OK and closes the screen.
 */
package com.edu.xfx.member.ui.manager.mine.recommendproduct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.RecommendGoodPresenter;
import com.edu.xfx.member.api.views.RecommendGoodsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddRecommendEvent;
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

import org.greenrobot.eventbus.EventBus;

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
    @BindView(R.id.rb_tuijian)
    RadioButton rbTuijian;
    @BindView(R.id.rb_tejia)
    RadioButton rbTejia;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;

    /**
     * Created in initData, which runs before any click, so the confirm branch of onClick can call
     * it.
     */
    private RecommendGoodPresenter recommendGoodPresenter;

    /**
     * Null until the shop picker returns with RESULT_OK; both product selection and submission
     * check it first.
     */
    private MerchantListEntity.DataBean merchantEntity = null;
    /**
     * Null until the product picker returns; its id is sent as relId when the form is submitted.
     */
    private ProductManageByTypeEntity.GoodsListBean goodListEntity = null;

    /**
     * Starts as tjGoods, so submitting without touching either radio button sends that type.
     */
    private String relType = "tjGoods";//tjGoods：平台推荐，dcGoods：平台特价


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_recommend_product;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("商品推荐");
    }

    @Override
    protected void initData() {
        // The activity is passed both as the context and as the view that receives the presenter's
        // callbacks.
        recommendGoodPresenter = new RecommendGoodPresenter(this, this);
    }

    /**
     * Listing results are not used on this screen; only the add callback acts.
     */
    @Override
    public void recommendGoodList(RecommendGoodEntity recommendGoodEntity) {

    }

    @Override
    public void recommendGoodAdd() {
        // Any EventBus subscriber to AddRecommendEvent is told about the new entry, and RESULT_OK
        // goes back to the screen that opened this one before it closes.
        EventBus.getDefault().post(new AddRecommendEvent("添加成功"));
        ToastUtils.show("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void recommendGoodUpdate() {

    }

    /**
     * The loading dialog is shown and dismissed by the presenter around its request.
     */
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

    @OnClick({R.id.ll_select_shop, R.id.ll_select_product, R.id.rb_tuijian, R.id.rb_tejia, R.id.tv_sure})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_select_shop://选择商家
                bundle = new Bundle();
                // The current shop (null on the first open) and type "2" go to the shop picker;
                // request code 256 selects the shop branch in onActivityResult.
                bundle.putSerializable("merchantEntity", merchantEntity);
                bundle.putString("type", "2");
                gotoActivityForResult(SelectShopActivity.class, bundle, 256);
                break;
            case R.id.ll_select_product://选择商品
                // Products are picked within a shop, so the product picker stays closed until a
                // shop is chosen.
                if (merchantEntity == null) {
                    ToastUtils.show("请先选择店铺");
                    return;
                }

                bundle = new Bundle();
                bundle.putSerializable("merchantEntity", merchantEntity);
                // Both the shop and the current product go along; request code 257 selects the
                // product branch.
                bundle.putSerializable("goodListEntity", goodListEntity);
                gotoActivityForResult(SelectProductActivity.class, bundle, 257);

                break;
            case R.id.rb_tuijian://平台推荐
                // relType changes only through these two radio clicks; the RadioGroup itself is
                // never read.
                relType = "tjGoods";
                break;
            case R.id.rb_tejia://平台特价
                relType = "dcGoods";
                break;
            case R.id.tv_sure:
                if (merchantEntity == null) {
                    ToastUtils.show("请选择商家");
                    return;
                }

                if (goodListEntity == null) {
                    ToastUtils.show("请选择商品");
                    return;
                }

                String num = etNum.getText().toString();
                // An empty sort number blocks submission; the text is sent as a string and is not
                // parsed as a number here.
                if (!checkIsNotNull(num)) {
                    ToastUtils.show("请输入排序号");
                    return;
                }

                // A LinkedHashMap keeps the request parameters in the order they are put.
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                // The agency id is read from Hawk storage under this key; Hawk returns null if
                // nothing is stored there.
                map.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));

                map.put("relId", goodListEntity.getId());
                map.put("relType", relType);
                map.put("sortNum", num);

                // A successful add comes back through recommendGoodAdd, and messages come back
                // through showToast.
                recommendGoodPresenter.getRecommendGoodAddApi(this, map);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the earlier selection and label
        // as they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 256://店铺
                        merchantEntity = (MerchantListEntity.DataBean) data.getSerializableExtra("merchantEntity");
                        tvSelectShop.setText(merchantEntity.getName());
                        break;
                    case 257://商品
                        goodListEntity = (ProductManageByTypeEntity.GoodsListBean) data.getSerializableExtra("goodListEntity");
                        // Example: a product named Tea whose default spec is Large shows
                        // "Tea(Large)"; if the spec name is empty, it shows just "Tea".
                        if (XfxPhoneUtils.checkIsNotNull(goodListEntity.getDefaultSpec().getName())) {
                            tvSelectProduct.setText(goodListEntity.getName() + "(" + goodListEntity.getDefaultSpec().getName() + ")");
                        } else {
                            tvSelectProduct.setText(goodListEntity.getName());
                        }

                        break;
                }
                break;

        }
    }

}
