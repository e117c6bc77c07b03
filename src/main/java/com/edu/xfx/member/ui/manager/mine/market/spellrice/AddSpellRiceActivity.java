/*
 * Form for adding one goods entry with a discount, a category and a sort number. The user picks a
 * shop, then a product from that shop; both come back through onActivityResult with codes 256 and
 * 257. The category list is fetched on the first tap of the sort row and then cached for the
 * picker. Submit sends the fields through SpellRiceAddDelPresenter; on success spellRiceAdd
 * returns RESULT_OK and finishes. The price preview is the default spec price times the counter
 * value divided by ten.
 */
package com.edu.xfx.member.ui.manager.mine.market.spellrice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.edu.xfx.member.api.presenter.SpellRiceAddDelPresenter;
import com.edu.xfx.member.api.presenter.SpellRiceGoodsPresenter;
import com.edu.xfx.member.api.views.SpellRiceAddDelView;
import com.edu.xfx.member.api.views.SpellRiceGoodsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;
import com.edu.xfx.member.ui.manager.select.SelectProductActivity;
import com.edu.xfx.member.ui.manager.select.SelectShopActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxDiscountNumCounterView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;
import java.util.List;

public class AddSpellRiceActivity extends BaseActivity implements SpellRiceGoodsView, SpellRiceAddDelView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_select_shop)
    public TextView tvSelectShop;
    @BindView(R.id.tv_select_product)
    public TextView tvSelectProduct;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_discount)
    public XfxDiscountNumCounterView tvDiscount;
    @BindView(R.id.et_num)
    public EditText etNum;
    @BindView(R.id.tv_sure)
    public SuperTextView tvSure;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    /**
     * Each selection stays null until the user picks it. The sure button refuses to submit while
     * any of the three is null.
     */
    private MerchantListEntity.DataBean merchantEntity = null;
    private ProductManageByTypeEntity.GoodsListBean goodListEntity = null;
    private SpellRiceGoodsSortEntity spellRiceGoodsSortEntity = null;
    /**
     * Holds the last category reply. An empty or missing list makes the next tap of the sort row
     * fetch again.
     */
    private List<SpellRiceGoodsSortEntity> mSpellRiceGoodsSortList;

    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;
    private SpellRiceAddDelPresenter spellRiceAddDelPresenter;


    /**
     * Rebuilt on every showShopCategory call. The finish and cancel handlers read this field, so
     * they always act on the newest picker.
     */
    private OptionsPickerView pvCustomOptions;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_spell_rice;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("添加商品");

        // The counter starts at 8. A product priced 25.0 therefore previews as 25.0 × 8 / 10 =
        // "20.00".
        tvDiscount.setGoodsNumber(8);

        // initData is empty, so nothing is fetched when the screen opens; the category list is
        // requested on demand.
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this,this);
        spellRiceAddDelPresenter = new SpellRiceAddDelPresenter(this,this);

        tvDiscount.setUpdateGoodsNumberListener(new XfxDiscountNumCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(float goodsNumber) {
                // Before a product with a default spec is chosen, counter changes only update the
                // counter itself.
                if (goodListEntity != null && goodListEntity.getDefaultSpec() != null){
                    // Reads the counter again rather than using the callback argument. For
                    // example, price 30.0 with counter 7 gives 30.0 × 7 / 10 = 21.0, shown as
                    // "21.00".
                    tvPrice.setText("现价" + String.format("%.2f", (goodListEntity.getDefaultSpec().getGoodsPrice() * tvDiscount.getGoodsNumber() / 10.0)));
                    tvOldPrice.setText("原价" + goodListEntity.getDefaultSpec().getGoodsPrice());
                    // setPaintFlags replaces every flag, so anti-aliasing is set again together
                    // with the strike-through.
                    tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> data) {
        // Caches the reply and opens the picker right away, so the first tap on the sort row shows
        // the picker once the data arrives.
        this.mSpellRiceGoodsSortList = data;
        showShopCategory(data);
    }

    @Override
    public void spellRiceAdd() {
        ToastUtils.show("添加成功");
        // Lets the calling screen know an entry was added before this one closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void spellRiceDel() {

    }

    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity data) {

    }

    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity data) {

    }

    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity data) {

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

    @OnClick({R.id.ll_select_shop, R.id.ll_select_product, R.id.tv_sure,R.id.ll_select_sort})
    public void onBindClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_select_shop:
                bundle = new Bundle();
                // The current shop is passed along so the selection screen gets the existing
                // choice.
                bundle.putSerializable("merchantEntity", merchantEntity);
                bundle.putString("type", "-1");
                gotoActivityForResult(SelectShopActivity.class, bundle, 256);
                break;
            case R.id.ll_select_product:
                // Products are listed per shop, so a shop must be chosen before a product can be.
                if (merchantEntity == null) {
                    ToastUtils.show("请先选择店铺");
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("merchantEntity", merchantEntity);
                bundle.putSerializable("goodListEntity", goodListEntity);
                gotoActivityForResult(SelectProductActivity.class, bundle, 257);
                break;
            case R.id.ll_select_sort:
                // Reuses the cached list when it has items. Otherwise it fetches, and the reply
                // opens the picker through spellRiceGoodsSortList.
                if(mSpellRiceGoodsSortList != null && mSpellRiceGoodsSortList.size() > 0)
                {
                    showShopCategory(mSpellRiceGoodsSortList);
                }
                else {
                    LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
                    paramMap.put("relType", "groupType");
                    // Sorted by sort_num ascending, then newest create_date first.
                    paramMap.put("orderBy", "sort_num asc,create_date desc");
                    spellRiceGoodsPresenter.spellRiceGoodsSortListApi(this,paramMap);
                }
                break;
            case R.id.tv_sure:
                // Checks run in a fixed order: shop, product, category, sort number. The first one
                // missing shows its message and stops the submit.
                if (merchantEntity == null) {
                    ToastUtils.show("请选择商家");
                    return;
                }
                if (goodListEntity == null) {
                    ToastUtils.show("请选择商品");
                    return;
                }
                if (spellRiceGoodsSortEntity == null)
                {
                    ToastUtils.show("请选择品类");
                    return;
                }

                // The sort number is sent as the raw text from the field, without being parsed.
                String sortNum = etNum.getText().toString();
                if (!checkIsNotNull(sortNum)) {
                    ToastUtils.show("请输入排序号");
                    return;
                }

                LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
                // parentId is the chosen category, relId the chosen product, and val the current
                // discount counter value.
                paramMap.put("parentId", spellRiceGoodsSortEntity.getId());
                paramMap.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
                paramMap.put("relId", goodListEntity.getId());
                paramMap.put("val", tvDiscount.getGoodsNumber());
                paramMap.put("relType", "groupGoods");
                paramMap.put("sortNum", sortNum);
                spellRiceAddDelPresenter.spellRiceAddApi(this, paramMap);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 256) {
                merchantEntity = (MerchantListEntity.DataBean) data.getSerializableExtra("merchantEntity");
                tvSelectShop.setText(merchantEntity.getName());
            } else if (requestCode == 257) {
                goodListEntity = (ProductManageByTypeEntity.GoodsListBean) data.getSerializableExtra("goodListEntity");
                // With a spec name the label reads "name(spec)", for example "Rice(Large)".
                // Otherwise it shows the product name alone.
                if (goodListEntity.getDefaultSpec() != null && XfxPhoneUtils.checkIsNotNull(goodListEntity.getDefaultSpec().getName())) {
                    tvSelectProduct.setText(goodListEntity.getName() + "(" + goodListEntity.getDefaultSpec().getName() + ")");
                } else {
                    tvSelectProduct.setText(goodListEntity.getName());
                }
                // Uses the same formula as the counter listener, so the preview stays current
                // whether the product or the discount changes.
                if (goodListEntity.getDefaultSpec() != null) {
                    tvPrice.setText("现价" + String.format("%.2f", (goodListEntity.getDefaultSpec().getGoodsPrice() * tvDiscount.getGoodsNumber() / 10.0)));
                    tvOldPrice.setText("原价" + goodListEntity.getDefaultSpec().getGoodsPrice());
                    tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
        }
    }

    private void showShopCategory(List<SpellRiceGoodsSortEntity> spellRiceGoodsSortList) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Skips the selection if the returned index is past the end of the list.
                if (options1 >= spellRiceGoodsSortList.size()) {
                    return;
                }
                spellRiceGoodsSortEntity = spellRiceGoodsSortList.get(options1);
                //返回的分别是三个级别的选中位置
                tvSort.setText(spellRiceGoodsSortList.get(options1).getRemarks());
            }
        })
                .setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own title and buttons in place of the
                        // picker's built-in bar.
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvTitle.setText("请选择拼饭品类");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the current wheel position to
                                // onOptionsSelect, which stores the entity and updates tvSort. The
                                // picker is then dismissed.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();
        pvCustomOptions.setPicker(spellRiceGoodsSortList);//添加数据
        // Preselects the first row whose remarks matches the label text, so reopening the picker
        // shows the earlier choice.
        if (checkIsNotNull(tvSort.getText().toString()) && spellRiceGoodsSortList != null && spellRiceGoodsSortList.size() > 0) {
            for (int i = 0; i < spellRiceGoodsSortList.size(); i++) {
                if (spellRiceGoodsSortList.get(i).getRemarks().equals(tvSort.getText().toString())) {
                    pvCustomOptions.setSelectOptions(i);
                    break;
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
