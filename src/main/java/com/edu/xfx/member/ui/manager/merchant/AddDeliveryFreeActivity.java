/*
 * Screen for adding a delivery-fee bracket to a shop, or for editing an existing one when a
 * serialized ShopExpressEntity.DataBean arrives in the intent. initViews fills the fields when
 * editing and shows the transfer-fee section only for a nonzero transfer fee. A text watcher keeps
 * the derived dormitory fee in step with the transfer field. The save click validates the inputs,
 * then sends either an update object or a flat add map through ShopExpressPresenter, which calls
 * back shopExpressAdd or shopExpressUpdate to close the screen with RESULT_OK.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ShopExpressPresenter;
import com.edu.xfx.member.api.views.ShopExpressView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ExpressJsonEntity;
import com.edu.xfx.member.entity.ShopExpressEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;

public class AddDeliveryFreeActivity extends BaseActivity implements ShopExpressView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.switch_zhongzhuan)
    public SwitchView switchZhongzhuan;
    @BindView(R.id.et_min)
    public EditText etMin;
    @BindView(R.id.et_max)
    public EditText etMax;
    @BindView(R.id.et_delivery)
    public EditText etDelivery;
    @BindView(R.id.et_delivery_sub)
    public EditText etDeliverySub;
    @BindView(R.id.et_zhongzhuan)
    public EditText etZhongZhuan;
    @BindView(R.id.ll_zhongzhuan)
    public LinearLayout llZhongzhuan;
    @BindView(R.id.tv_sushe)
    public TextView tvSuShe;
    @BindView(R.id.ll_sushe)
    public LinearLayout llSushe;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.tv_save)
    public SuperTextView tvSave;
    /**
     * Created in initData; the save click uses it, so it must exist before a save can be handled.
     */
    private ShopExpressPresenter shopExpressPresenter;
    /**
     * Shop that the new bracket belongs to; it is sent only on the add path.
     */
    private String shopId;
    /**
     * When this is non-null the screen is in edit mode, and its id identifies the record to
     * update.
     */
    private ShopExpressEntity.DataBean shopExpress;
    private String eduAgencyId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_delivery_free;
    }

    @Override
    protected void initViews() {
        // Read from Hawk storage and sent unchanged with both add and update requests; it can be
        // null if nothing was stored under that key.
        eduAgencyId = (String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");

        //店铺id
        shopId = getIntent().getStringExtra("shopId");
        shopExpress = (ShopExpressEntity.DataBean) getIntent().getSerializableExtra("shopExpress");

        if (shopExpress != null) {//修改店铺配送费
            titleBar.setTitle("修改配送费");
            etMin.setText(shopExpress.getMin());
            etMax.setText(shopExpress.getMax());
            etDelivery.setText(shopExpress.getExpressFee());
            etDeliverySub.setText(shopExpress.getRiderSubsidy());
            String transferFee = shopExpress.getTransferFee();
            // The transfer fee counts as absent when it is empty or written as "0", "0.0" or
            // "0.00". Any other text, including another way of writing zero, opens the section.
            if (XfxPhoneUtils.checkIsNotNull(transferFee) && !transferFee.equals("0") && !transferFee.equals("0.0")
                    && !transferFee.equals("0.00")) {//存在中转费
                switchZhongzhuan.setOpened(true);
                llZhongzhuan.setVisibility(View.VISIBLE);
                llSushe.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.VISIBLE);
                etZhongZhuan.setText(transferFee);
                // Dormitory fee = delivery fee + rider subsidy - transfer fee. For example, 3 + 1
                // - 1.5 shows "2.50". These parses have no catch, so the stored values must be
                // numeric.
                double zhongzhuan = Double.parseDouble(transferFee);
                double peisongfei = Double.parseDouble(shopExpress.getExpressFee());
                double buTieErr = Double.parseDouble(shopExpress.getRiderSubsidy());
                double sushe = peisongfei + buTieErr - zhongzhuan;
                tvSuShe.setText("" + String.format("%.2f", sushe));
            } else {//不存在中转费
                llZhongzhuan.setVisibility(View.GONE);
                llSushe.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
            }
        } else {//新增店铺配送费
            titleBar.setTitle("添加配送费");
        }

        // The result is recomputed only when the transfer field changes. Editing the delivery fee
        // or the subsidy leaves the shown dormitory fee unchanged until the transfer text changes
        // again.
        etZhongZhuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String peisong = etDelivery.getText().toString();
                String butie = etDeliverySub.getText().toString();
                // A blank delivery fee or subsidy counts as 0. For example, delivery blank,
                // subsidy 2 and transfer 0.5 shows "1.50".
                if (!checkIsNotNull(peisong)) {
                    peisong = "0";
                }
                if (!checkIsNotNull(butie)) {
                    butie = "0";
                }
                try {
                    double peisongD = Double.parseDouble(peisong);
                    double butieD = Double.parseDouble(butie);
                    double xiaoji = peisongD + butieD;
                    String zhongzhuan = s.toString();
                    // An empty transfer field clears the result and shows the hint instead.
                    // Unparsable text in any of the three fields also clears it.
                    if (checkIsNotNull(zhongzhuan)) {
                        double zhongzhuanD = Double.parseDouble(zhongzhuan);
                        tvSuShe.setText("" + String.format("%.2f", xiaoji - zhongzhuanD));
                    } else {
                        tvSuShe.setText("");
                        tvSuShe.setHint("送到宿舍配送费");
                    }
                } catch (NumberFormatException e) {
                    tvSuShe.setText("");
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The presenter takes this activity both as its context and as the ShopExpressView that
        // receives results.
        shopExpressPresenter = new ShopExpressPresenter(this, this);
    }

    @OnClick({R.id.switch_zhongzhuan, R.id.tv_save})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.switch_zhongzhuan:
                // Shows or hides the transfer, dormitory and tip rows together, according to the
                // switch's state when it is clicked.
                if (switchZhongzhuan.isOpened()) {
                    llZhongzhuan.setVisibility(View.VISIBLE);
                    llSushe.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    llZhongzhuan.setVisibility(View.GONE);
                    llSushe.setVisibility(View.GONE);
                    tvTip.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_save:

                // Only emptiness is checked, in the order min, max, delivery fee, subsidy. The
                // first empty field stops the save with a toast, and the text is otherwise sent as
                // typed.
                String min = etMin.getText().toString();//最小价格
                String max = etMax.getText().toString();//最大价格
                String peisongfei = etDelivery.getText().toString();//配送费
                String buTieErr = etDeliverySub.getText().toString();//骑手补贴

                if (!XfxPhoneUtils.checkIsNotNull(min)) {
                    ToastUtils.show("请输入最小价格");
                    return;
                } else if (!XfxPhoneUtils.checkIsNotNull(max)) {
                    ToastUtils.show("请输入最大价格");
                    return;
                } else if (!XfxPhoneUtils.checkIsNotNull(peisongfei)) {
                    ToastUtils.show("请输入配送费");
                    return;
                } else if (!XfxPhoneUtils.checkIsNotNull(buTieErr)) {
                    ToastUtils.show("请输入骑手补贴");
                    return;
                } else if (switchZhongzhuan.isOpened()) {
                    String zhongzhuanfei = etZhongZhuan.getText().toString();
                    if (!checkIsNotNull(zhongzhuanfei)) {
                        ToastUtils.show("请输入中转配送费");
                        return;
                    }
                }

                // The update path puts the values in EBean and the existing record id in VBean;
                // shopId is not part of this request.
                if (shopExpress != null) {//修改店铺配送费
                    ExpressJsonEntity expressJsonEntity = new ExpressJsonEntity();
                    ExpressJsonEntity.EBean eBean = new ExpressJsonEntity.EBean();
                    ExpressJsonEntity.VBean vBean = new ExpressJsonEntity.VBean();
                    eBean.setMin(min);
                    eBean.setMax(max);
                    eBean.setExpressFee(peisongfei);
                    eBean.setRiderSubsidy(buTieErr);
                    // The type code "expressFee" is sent on both the update and the add paths.
                    eBean.setTypeCode("expressFee");
                    eBean.setEduAgencyId(eduAgencyId);
                    if (switchZhongzhuan.isOpened()) {
                        String zhongzhuanfei = etZhongZhuan.getText().toString();
                        eBean.setTransferFee(zhongzhuanfei);
                    } else {
                        eBean.setTransferFee("0");
                    }
                    vBean.setId(shopExpress.getId());
                    expressJsonEntity.setE(eBean);
                    expressJsonEntity.setV(vBean);
                    shopExpressPresenter.getShopExpressUpdateApi(this, expressJsonEntity);

                } else {//新增店铺配送费
                    // The add path sends a flat map that includes the shop id. The later put
                    // replaces the "0" default for transferFee, and the key keeps its first
                    // position in the map's insertion order.
                    LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
                    params.put("min", min);
                    params.put("max", max);
                    params.put("expressFee", peisongfei);
                    params.put("riderSubsidy", buTieErr);
                    params.put("transferFee", "0");
                    if (switchZhongzhuan.isOpened()) {
                        String zhongzhuanfei = etZhongZhuan.getText().toString();

                        params.put("transferFee", zhongzhuanfei);
                    } else {
                        params.put("transferFee", "0");
                    }
                    params.put("shopId", shopId);
                    params.put("typeCode", "expressFee");
                    params.put("eduAgencyId", eduAgencyId);
                    shopExpressPresenter.getShopExpressAddApi(this, params);
                }

                break;
        }
    }

    @Override
    public void shopExpressList(ShopExpressEntity entity) {

    }

    @Override
    public void shopExpressAdd() {
        // The presenter calls this after a successful add; RESULT_OK is returned to the launching
        // screen before it finishes.
        ToastUtils.show("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void shopExpressUpdate() {
        // Same ending as the add path, reached after a successful update.
        ToastUtils.show("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Loading and toast callbacks from the presenter map onto BaseActivity's dialog helpers and
     * ToastUtils.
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
    public void showToast(String s) {
        ToastUtils.show(s);
    }
}
