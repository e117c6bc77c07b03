/*
 * Edits a shop's ratio values (income, city agent, canteen and special rider) and sends them
 * through ShopExpressPresenter, either as a new record or as an update. initViews fills the form
 * from a ratioEntity intent extra when one is present, and otherwise from the shopDetailEntity
 * extra. That same choice decides whether saving later calls the update API or the add API.
 * Canteen and special-rider accounts are picked in SelectApplyInfoRelMoneyActivity, and
 * onActivityResult stores their ids. On success the presenter calls shopExpressAdd or
 * shopExpressUpdate, which set RESULT_OK and close the screen.
 */
package com.edu.xfx.member.ui.manager.merchant;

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
import com.edu.xfx.member.api.presenter.ShopExpressPresenter;
import com.edu.xfx.member.api.views.ShopExpressView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ApplyInfoRelMoneyEntity;
import com.edu.xfx.member.entity.ExpressJsonEntity;
import com.edu.xfx.member.entity.RatioEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.entity.ShopExpressEntity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;

public class MerchantSamplingActivity extends BaseActivity implements ShopExpressView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_company_money)
    TextView tvCompanyMoney;
    @BindView(R.id.et_city_agent_money)
    EditText etCityAgentMoney;
    @BindView(R.id.tv_canteen_people)
    TextView tvCanteenPeople;
    @BindView(R.id.et_canteenRatio)
    EditText etCanteenRatio;
    @BindView(R.id.tv_specRider_people)
    TextView tvSpecRiderPeople;
    @BindView(R.id.et_specRiderRatio)
    EditText etSpecRiderRatio;
    @BindView(R.id.ll_canteen)
    LinearLayout llCanteen;
    @BindView(R.id.tv_save)
    public SuperTextView tvSave;
    /**
     * Created in initData and used only by the save click.
     */
    private ShopExpressPresenter shopExpressPresenter;
    /**
     * Agency id read from Hawk storage at start and sent with both add and update requests. It is
     * null if nothing was stored under that key.
     */
    private String eduAgencyId;
    private ShopDetailEntity shopDetailEntity;
    /**
     * Account ids of the chosen canteen and special rider. They are null until loaded from an
     * existing record or picked, and become an empty string when a pick returns no entity. A ratio
     * is sent only when checkIsNotNull accepts its id.
     */
    private String canteenId;
    private String specRiderId;
    /**
     * Non-null means an existing record is being edited, and its getId() becomes the update key.
     */
    private ShopExpressEntity.DataBean ratioEntity = null;

    /**
     * Holds the loaded city ratio. The save path reads the edit text instead.
     */
    private String cityRatio;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_merchant_sampling;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("商家抽点比例");
        eduAgencyId = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
        shopDetailEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shopDetailEntity");
        ratioEntity = (ShopExpressEntity.DataBean) getIntent().getSerializableExtra("ratioEntity");

        // With no ratio extra, shopDetailEntity must be present. Canteen and rider ids stay unset
        // here, so a save sends those ratios only if accounts are picked first.
        if (ratioEntity == null) {
            tvCompanyMoney.setText(shopDetailEntity.getIncomeRatio());
            etCanteenRatio.setText(shopDetailEntity.getCanteenRatio());
            etSpecRiderRatio.setText(shopDetailEntity.getSpecRiderRatio());
            cityRatio = shopDetailEntity.getCityRatio();
            etCityAgentMoney.setText(cityRatio);
        } else {
            // Ids from the existing record are kept, so a save without picking again still sends
            // the canteen and rider ratios.
            canteenId = ratioEntity.getRatio().getCanteenId();
            specRiderId = ratioEntity.getRatio().getSpecRiderId();
            tvCompanyMoney.setText(ratioEntity.getRatio().getIncomeRatio());
            // Names are written only when present; otherwise the layout's default text stays.
            if (checkIsNotNull(ratioEntity.getRatio().getCanteenName())) {
                tvCanteenPeople.setText(ratioEntity.getRatio().getCanteenName());
            }
            etCanteenRatio.setText(ratioEntity.getRatio().getCanteenRatio());
            if (checkIsNotNull(ratioEntity.getRatio().getSpecRiderName())) {
                tvSpecRiderPeople.setText(ratioEntity.getRatio().getSpecRiderName());
            }
            etSpecRiderRatio.setText(ratioEntity.getRatio().getSpecRiderRatio());
            cityRatio = ratioEntity.getRatio().getCityRatio();
            etCityAgentMoney.setText(cityRatio);
        }
        // Only one specific account may edit the canteen ratio
        String phone = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "");
        // When no phone is stored, enabled state stays as the layout defines it.
        if (checkIsNotNull(phone)) {
            if (phone.equals("13900000000")) {
                etCanteenRatio.setEnabled(true);
                llCanteen.setEnabled(true);
            } else {
                etCanteenRatio.setEnabled(false);
                llCanteen.setEnabled(false);
            }
        }

    }

    @Override
    protected void initData() {
        // This activity is passed for both arguments. It implements ShopExpressView, whose
        // callbacks below handle the results.
        shopExpressPresenter = new ShopExpressPresenter(this, this);

    }

    @Override
    public void shopExpressList(ShopExpressEntity shopExpressEntity) {

    }


    @Override
    public void shopExpressAdd() {
        ToastUtils.show("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void shopExpressUpdate() {
        ToastUtils.show("修改成功");
        setResult(RESULT_OK);
        finish();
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
    public void showToast(String s) {
        ToastUtils.show(s);
    }

    /**
     * ll_specRider is handled here even though no field is bound for it. Request codes 256 and 257
     * must match the cases in onActivityResult.
     */
    @OnClick({R.id.tv_save, R.id.ll_canteen, R.id.ll_specRider})
    public void onBindClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_canteen:
                bundle.putString("applyType", "canteen");
                gotoActivityForResult(SelectApplyInfoRelMoneyActivity.class, bundle, 256);
                break;
            case R.id.ll_specRider:
                bundle.putString("applyType", "specRider");
                gotoActivityForResult(SelectApplyInfoRelMoneyActivity.class, bundle, 257);
                break;
            case R.id.tv_save:
                // Values are read as raw text. Only the city agent ratio is required, and the
                // other two may be empty.
                String cityAgentMoney = etCityAgentMoney.getText().toString();
                String canteenRatio = etCanteenRatio.getText().toString();
                String specRiderRatio = etSpecRiderRatio.getText().toString();
                if (ratioEntity != null) {
                    // An empty city ratio stops the save with a toast, and no request is sent.
                    if (!checkIsNotNull(cityAgentMoney)) {
                        ToastUtils.show("请输入城市代理抽点");
                        return;
                    }
                    // Update payload: e carries typeCode, the agency id and the ratio object; v
                    // carries the id of the record being updated.
                    ExpressJsonEntity expressJsonEntity = new ExpressJsonEntity();
                    ExpressJsonEntity.EBean jsonEntity = new ExpressJsonEntity.EBean();
                    ExpressJsonEntity.VBean vBean = new ExpressJsonEntity.VBean();
                    ExpressJsonEntity.EBean.RatioEntity ratioEntity = new ExpressJsonEntity.EBean.RatioEntity();
                    jsonEntity.setTypeCode("ratio");
                    jsonEntity.setEduAgencyId(eduAgencyId);
                    String phone = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "");
                    // The income ratio is set to "2" for the fixed number and taken from the
                    // displayed company value for any other phone. It is left unset when no phone
                    // is stored.
                    if (checkIsNotNull(phone)) {
                        if (phone.equals("13900000000")) {
                            ratioEntity.setIncomeRatio("2");
                        } else {
                            ratioEntity.setIncomeRatio(tvCompanyMoney.getText().toString());
                        }
                    }

                    ratioEntity.setCityRatio(cityAgentMoney);

                    // Canteen and rider ratios go out only together with their account id, so with
                    // no picked account the typed ratio is dropped.
                    if (checkIsNotNull(canteenId)) {
                        ratioEntity.setCanteenRatio(canteenRatio);
                        ratioEntity.setCanteenId(canteenId);
                    }

                    if (checkIsNotNull(specRiderId)) {
                        ratioEntity.setSpecRiderRatio(specRiderRatio);
                        ratioEntity.setSpecRiderId(specRiderId);
                    }

                    jsonEntity.setRatio(ratioEntity);

                    // this. is needed because the local ratioEntity declared above hides the
                    // field.
                    vBean.setId(this.ratioEntity.getId());
                    expressJsonEntity.setE(jsonEntity);
                    expressJsonEntity.setV(vBean);
                    shopExpressPresenter.getShopExpressUpdateApi(this, expressJsonEntity);


                } else {
                    if (!checkIsNotNull(cityAgentMoney)) {
                        ToastUtils.show("请输入城市代理抽点");
                        return;
                    }


                    // The add payload is a flat map, and LinkedHashMap keeps the keys in insertion
                    // order.
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("eduAgencyId", eduAgencyId);
                    // shopId comes from shopDetailEntity, which this branch needs because
                    // ratioEntity is null.
                    params.put("shopId", shopDetailEntity.getId());
                    params.put("typeCode", "ratio");

                    RatioEntity ratioEntity = new RatioEntity();
                    String phone = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "");
                    if (checkIsNotNull(phone)) {
                        if (phone.equals("13900000000")) {
                            ratioEntity.setIncomeRatio("2");
                        } else {
                            ratioEntity.setIncomeRatio(tvCompanyMoney.getText().toString());
                        }
                    }

                    ratioEntity.setCityRatio(cityAgentMoney);

                    if (checkIsNotNull(canteenId)) {
                        ratioEntity.setCanteenRatio(canteenRatio);
                        ratioEntity.setCanteenId(canteenId);
                    }

                    if (checkIsNotNull(specRiderId)) {
                        ratioEntity.setSpecRiderRatio(specRiderRatio);
                        ratioEntity.setSpecRiderId(specRiderId);
                    }

                    params.put("ratio", ratioEntity);

                    shopExpressPresenter.getShopExpressAddApi(this, params);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing; only RESULT_OK updates the selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:

                    ApplyInfoRelMoneyEntity infoRelMoneyEntity = (ApplyInfoRelMoneyEntity) data.getSerializableExtra("applyInfoRelMoneyEntity");
                    // A null entity in an OK result clears the name and the id to empty strings,
                    // so the next save leaves out the canteen ratio.
                    if (infoRelMoneyEntity != null) {
                        tvCanteenPeople.setText(infoRelMoneyEntity.getName());
                        canteenId = infoRelMoneyEntity.getAccountId();
                    } else {
                        tvCanteenPeople.setText("");
                        canteenId = "";
                    }

                    break;
                case 257:

                    // Same handling as the canteen case, applied to the special rider name and id.
                    ApplyInfoRelMoneyEntity specRider = (ApplyInfoRelMoneyEntity) data.getSerializableExtra("applyInfoRelMoneyEntity");
                    if (specRider != null) {
                        tvSpecRiderPeople.setText(specRider.getName());
                        specRiderId = specRider.getAccountId();
                    } else {
                        tvSpecRiderPeople.setText("");
                        specRiderId = "";
                    }


                    break;
            }

        }
    }

}
