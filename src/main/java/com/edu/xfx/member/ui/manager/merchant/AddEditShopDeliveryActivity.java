/*
 * Lets a merchant add a delivery fee for one campus of a shop, or change the amount of an existing
 * fee record. initViews reads the shop and an optional existing record from the intent extras, and
 * whether that record is present decides edit or add mode. The campus picker fills eduAgencyId
 * from the shop's agency set, and the confirm button checks both inputs before calling the
 * presenter's update or add API. The presenter then calls addShopDelivery or updateShopDelivery,
 * which return RESULT_OK to the caller and close the screen.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ShopDeliveryPresenter;
import com.edu.xfx.member.api.views.ShopDeliveryView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ShopDeliveryEntity;
import com.edu.xfx.member.entity.ShopDeliveryJsonEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.LinkedHashMap;

public class AddEditShopDeliveryActivity extends BaseActivity implements ShopDeliveryView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_select_school)
    public TextView tvSelectSchool;
    @BindView(R.id.ll_select_school)
    public LinearLayout llSelectSchool;
    @BindView(R.id.et_money)
    public EditText etMoney;
    @BindView(R.id.tv_sure)
    public SuperTextView tvSure;
    /**
     * Shop passed in by the caller; it supplies the picker's campus list and, in add mode, the
     * relId of the new record.
     */
    private ShopDetailEntity shopDetailEntity;
    private OptionsPickerView pvCustomOptions;
    /**
     * Id of the chosen campus; it stays null until the picker sets it or the edited record presets
     * it, and confirm refuses to send while it is empty.
     */
    private String eduAgencyId;
    /**
     * Existing record being edited; null means add mode, and it decides both the title and which
     * API confirm calls.
     */
    private ShopDeliveryEntity.DataBean shopDeliveryEntity;
    private ShopDeliveryPresenter shopDeliveryPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_edit_shop_delivery;
    }

    @Override
    protected void initViews() {
        shopDetailEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shopDetailEntity");
        shopDeliveryEntity = (ShopDeliveryEntity.DataBean) getIntent().getSerializableExtra("shopDeliveryEntity");
        if (shopDeliveryEntity != null) {
            titleBar.setTitle("编辑商家配送费");
            tvSelectSchool.setText(shopDeliveryEntity.getEduAgencyName());
            eduAgencyId = shopDeliveryEntity.getEduAgencyId();
            // The fee amount is kept in the record's remarks field; concatenating with an empty
            // string turns it into text for the input.
            etMoney.setText(""+shopDeliveryEntity.getRemarks());
        } else {
            titleBar.setTitle("添加商家配送费");
        }
    }

    @Override
    protected void initData() {
        shopDeliveryPresenter = new ShopDeliveryPresenter(this, this);
    }

    @Override
    public void addShopDelivery() {
        ToastUtils.show("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateShopDelivery() {
        ToastUtils.show("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Left empty because this screen only calls the add and update APIs.
     */
    @Override
    public void shopDeliveryGet(ShopDeliveryEntity shopDeliveryEntity) {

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

    @OnClick({R.id.ll_select_school, R.id.tv_sure})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_school:
                showSelectSchool();
                break;
            case R.id.tv_sure:
                if (!checkIsNotNull(eduAgencyId)) {
                    ToastUtils.show("请选择校区");
                    return;
                }
                // The fee is sent as the raw typed text; only emptiness is checked here, so it is
                // never parsed as a number.
                String allmoney = etMoney.getText().toString();
                if (!checkIsNotNull(allmoney)) {
                    ToastUtils.show("请输入商家要出的配送费");
                    return;
                }
                // Edit mode sends only the new remarks, keyed by the record id in the v part; the
                // campus is not part of the update, so picking another campus while editing does
                // not change the record.
                if (shopDeliveryEntity != null) {
                    ShopDeliveryJsonEntity shopDeliveryJsonEntity = new ShopDeliveryJsonEntity();
                    ShopDeliveryJsonEntity.EBean eBean = new ShopDeliveryJsonEntity.EBean();
                    ShopDeliveryJsonEntity.VBean vBean = new ShopDeliveryJsonEntity.VBean();
                    eBean.setRemarks(allmoney);
                    vBean.setId(shopDeliveryEntity.getId());
                    shopDeliveryJsonEntity.setE(eBean);
                    shopDeliveryJsonEntity.setV(vBean);
                    shopDeliveryPresenter.updateShopDeliveryApi(this,shopDeliveryJsonEntity);
                } else {
                    // Add mode ties the fee to the campus and to the shop through relId, with
                    // relType "shopExpress"; the LinkedHashMap keeps the keys in insertion order.
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("eduAgencyId", eduAgencyId);
                    map.put("remarks", allmoney);
                    map.put("relId", shopDetailEntity.getId());
                    map.put("relType", "shopExpress");
                    shopDeliveryPresenter.addShopDeliveryApi(this, map);
                }


                break;


        }
    }

    /**
     * Builds a new picker on each tap from the shop's agency set and shows it inside the
     * activity's content view, starting the wheel at the campus already shown.
     */
    private void showSelectSchool() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list given to setPicker below, so the name and id
                // always come from one entry.
                tvSelectSchool.setText(shopDetailEntity.getEduAgencyEOSet().get(options1).getName());
                eduAgencyId = shopDetailEntity.getEduAgencyEOSet().get(options1).getId();
            }
        })
                .setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        final TextView tv_finish = v.findViewById(R.id.tv_finish);
                        TextView iv_cancel = v.findViewById(R.id.tv_cancel);
                        tvTitle.setText("请选择校区");
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the wheel's current
                                // position, so it must run before dismiss or the choice is lost;
                                // cancel only dismisses, which keeps the earlier choice.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setDecorView((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2f)

                .build();
        pvCustomOptions.setPicker(shopDetailEntity.getEduAgencyEOSet());
        // Preselects the first agency whose name equals the displayed text; for example, if that
        // text matches the entry at index 2, the wheel opens on index 2, and with duplicate names
        // the earliest one wins.
        if (checkIsNotNull(tvSelectSchool.getText().toString())) {
            if (shopDetailEntity.getEduAgencyEOSet() != null && shopDetailEntity.getEduAgencyEOSet().size() > 0) {
                for (int i = 0; i < shopDetailEntity.getEduAgencyEOSet().size(); i++) {
                    if (shopDetailEntity.getEduAgencyEOSet().get(i).getName().equals(tvSelectSchool.getText().toString())) {
                        pvCustomOptions.setSelectOptions(i);
                        break;
                    }
                }
            }
        }

        pvCustomOptions.show();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
    }
}
