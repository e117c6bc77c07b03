/*
 * Edits a merchant's basic information and saves it back through ManagerUpdatePresenter. initViews
 * fills the form from the ShopDetailEntity passed in the intent and copies most values into the
 * string fields. Saving reads every field again, checks them in order, and sends an entity whose E
 * part holds the new values and whose V part holds the shop id. A successful shopUpdate returns
 * RESULT_OK and closes the screen. The category row first fetches categories from the server, and
 * the shopCategoryList callback opens the picker. The arrival-time row opens a picker built from a
 * local list. Both pickers share pvCustomOptions.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.app.Activity;
import android.text.TextUtils;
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
import com.edu.xfx.member.api.presenter.ManagerUpdatePresenter;
import com.edu.xfx.member.api.presenter.ShopCategoryPresenter;
import com.edu.xfx.member.api.views.ManagerUpdateView;
import com.edu.xfx.member.api.views.ShopCategoryView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.entity.MerchantJsonEntity;
import com.edu.xfx.member.entity.ShopCategoryEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * @Description: 商家信息编辑
 */
public class ShopBaseInfoActivity extends BaseActivity implements ManagerUpdateView, ShopCategoryView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_company_money)
    TextView tvCompanyMoney;
    @BindView(R.id.et_city_agent_money)
    EditText etCityAgentMoney;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_address)
    EditText etShopAddress;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.et_shop_phone)
    EditText etShopPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_shop_start_price)
    EditText etShopStartPrice;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.et_pingfen)
    EditText etPingfen;
    @BindView(R.id.et_weidao_pingfen)
    EditText etWeidaoPingfen;
    @BindView(R.id.et_baozhuang_pingfen)
    EditText etBaozhuangPingfen;
    @BindView(R.id.et_sale_num)
    EditText etSaleNum;
    @BindView(R.id.et_mouth_sale_num)
    EditText etMouthSaleNum;
    @BindView(R.id.et_sort_num)
    EditText etSortNum;
    @BindView(R.id.tv_save)
    SuperTextView tvSave;
    /**
     * Source of the id, the score count and the starting values; it must be in the intent under
     * "shopDetailEntity", because initViews reads it straight away.
     */
    private ShopDetailEntity shopDetailEntity;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_base_info;
    }

    @Override
    protected void initViews() {

        titleBar.setTitle("基本信息");
        // The cast assumes the caller put a ShopDetailEntity under this key; every line below
        // reads from it.
        shopDetailEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shopDetailEntity");
        //公司分成比例
        tvCompanyMoney.setText(shopDetailEntity.getIncomeRatio());
        //城市代理抽点
        cityRatio = shopDetailEntity.getCityRatio();
        etCityAgentMoney.setText(cityRatio);
        //商家名称
        name = shopDetailEntity.getName();
        etShopName.setText(name);
        //商家地址
        location = shopDetailEntity.getLocation();
        etShopAddress.setText(location);
        //商家类别
        categoryDesc = shopDetailEntity.getCategory();
        tvShopType.setText(shopDetailEntity.getCategoryDesc());
        //商家电话
        phone = shopDetailEntity.getPhone();
        etShopPhone.setText(phone);
        //联系人
        contractor = shopDetailEntity.getContractor();
        etName.setText(contractor);
        //商家起送价
        startPrice = shopDetailEntity.getStartPrice()+"";
        etShopStartPrice.setText(startPrice);
        //商家送达时间
        arrivedTime = shopDetailEntity.getArrivedTime();
        // The minutes suffix is display-only; saving strips it before parsing.
        tvArriveTime.setText(arrivedTime+"分钟");
        //商家评分
        etPingfen.setText(shopDetailEntity.getAvgTotalStar());
        //味道评分
        etWeidaoPingfen.setText(shopDetailEntity.getAvgTasteStar());
        //包装评分
        etBaozhuangPingfen.setText(shopDetailEntity.getAvgPackStar());
        //商家总销量
        totalSale = shopDetailEntity.getTotalSale();
        etSaleNum.setText(totalSale);
        //商家月销量
        monthSale = shopDetailEntity.getMonthSale();
        etMouthSaleNum.setText(monthSale);
        //商家排序号
        sortNum = shopDetailEntity.getSortNum();
        etSortNum.setText(sortNum);
    }

    @Override
    protected void initData() {

        // Both presenters are created here and used later by onClick; clicks that arrive before
        // initData would find them null.
        managerUpdatePresenter = new ManagerUpdatePresenter(this, this);
        shopCategoryPresenter = new ShopCategoryPresenter(this, this);
    }

    @OnClick({R.id.tv_save, R.id.ll_shop_type, R.id.ll_arrive_time})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_save:
                // Save always re-reads the form, so the values copied in initViews matter only for
                // the category, which has no edit box.
                cityRatio = etCityAgentMoney.getText().toString();
                name = etShopName.getText().toString();
                location = etShopAddress.getText().toString();
                phone = etShopPhone.getText().toString();
                contractor = etName.getText().toString();
                startPrice = etShopStartPrice.getText().toString();
                arrivedTime = tvArriveTime.getText().toString();
                // Removing the suffix leaves only the number, so "30分钟" becomes "30", and either
                // form, with or without the suffix, parses the same way.
                arrivedTime = arrivedTime.replace("分钟", "");
                totalStar = etPingfen.getText().toString().trim();
                tasteStar = etWeidaoPingfen.getText().toString().trim();
                packStar = etBaozhuangPingfen.getText().toString().trim();
                totalSale = etSaleNum.getText().toString().trim();
                monthSale = etMouthSaleNum.getText().toString().trim();
                sortNum = etSortNum.getText().toString().trim();

                // Checks run in form order and stop at the first empty value with a toast. Only
                // the text fields up to the start price also get the keyboard focus.
                if (!checkIsNotNull(cityRatio)) {
                    ToastUtils.show("请输入城市代理抽点");
                    etCityAgentMoney.requestFocus();
                    return;
                }

                if (!checkIsNotNull(name)) {
                    ToastUtils.show("请输入店铺名称");
                    etShopName.requestFocus();
                    return;
                }
                if (!checkIsNotNull(location)) {
                    ToastUtils.show("请输入店铺地址");
                    etShopAddress.requestFocus();
                    return;
                }
                if (!checkIsNotNull(phone)) {
                    ToastUtils.show("请输入店铺电话");
                    etShopPhone.requestFocus();
                    return;
                }
                if (!checkIsNotNull(contractor)) {
                    ToastUtils.show("请联系人");
                    etName.requestFocus();
                    return;
                }
                if (!checkIsNotNull(startPrice)) {
                    ToastUtils.show("请输入起送价");
                    etShopStartPrice.requestFocus();
                    return;
                }
                if (!checkIsNotNull(arrivedTime)) {
                    ToastUtils.show("请选择送达时间");
                    return;
                }
                if (!checkIsNotNull(totalStar)) {
                    ToastUtils.show("请输入评分");
                    return;
                }
                if (!checkIsNotNull(tasteStar)) {
                    ToastUtils.show("请输入味道评分");
                    return;
                }
                if (!checkIsNotNull(packStar)) {
                    ToastUtils.show("请输入包装评分");
                    return;
                }
                if (!checkIsNotNull(totalSale)) {
                    ToastUtils.show("请输入总销量");
                    return;
                }
                if (!checkIsNotNull(monthSale)) {
                    ToastUtils.show("请输入月销量");
                    return;
                }
                if (!checkIsNotNull(sortNum)) {
                    ToastUtils.show("请输入排序号");
                    return;
                }
                // E carries the edited values and V names the shop to update.
                MerchantJsonEntity merchantJsonEntity = new MerchantJsonEntity();
                MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
                MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();
                eBean.setCityRatio(cityRatio);
                eBean.setName(name);
                eBean.setLocation(location);
                // categoryDesc is the value stored in initViews or the name picked in
                // showShopCategory, not the shown description.
                eBean.setCategory(categoryDesc);
                eBean.setPhone(phone);
                eBean.setContractor(contractor);
                eBean.setStartPrice(startPrice);
                // The arrival time, sales and sort number are parsed with Integer.valueOf, so
                // these fields must hold whole numbers.
                eBean.setArrivedTime(Integer.valueOf(arrivedTime));
                // Each entered average is multiplied by the shop's score count and truncated to an
                // int to give a total. An average of 4.5 with 20 scores saves 90, and 4.55 with 3
                // scores gives 13.65, saved as 13.
                eBean.setTotalStar(new Double(Double.parseDouble(totalStar) * shopDetailEntity.getScoreCount()).intValue());
                eBean.setTasteStar(new Double(Double.parseDouble(tasteStar) * shopDetailEntity.getScoreCount()).intValue());
                eBean.setPackStar(new Double(Double.parseDouble(packStar) * shopDetailEntity.getScoreCount()).intValue());
                eBean.setMonthSale(Integer.valueOf(monthSale));
                eBean.setTotalSale(Integer.valueOf(totalSale));
                eBean.setSortNum(Integer.valueOf(sortNum));
                // Only the id goes into V, so the shop being edited is the one that was passed in.
                vBean.setId(shopDetailEntity.getId());
                merchantJsonEntity.setE(eBean);
                merchantJsonEntity.setV(vBean);
                managerUpdatePresenter.getShopUpdateApi(ShopBaseInfoActivity.this, merchantJsonEntity);
                break;
            case R.id.ll_shop_type:
                // Hides the keyboard before the category picker appears; the picker itself opens
                // when shopCategoryList delivers the list.
                XfxPhoneUtils.hideSoftKeyBoard(this, etShopName);
                shopCategoryPresenter.getShopCategoryListApi();
                break;
            case R.id.ll_arrive_time:
                selectArriveTime();
                break;
        }
    }

    @Override
    public void eduUpdate(String data) {

    }

    /**
     * Called after a successful update; RESULT_OK tells the opening screen that the data changed.
     */
    @Override
    public void shopUpdate(String data) {
        ToastUtils.show("保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void riderUpdate(String data) {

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

    /**
     * Shared by the arrival-time and category pickers; each opening builds a new picker and
     * replaces the reference the Finish and Cancel buttons use.
     */
    private OptionsPickerView pvCustomOptions;
    private ManagerUpdatePresenter managerUpdatePresenter;
    private String cityRatio;
    private String name;
    private String location;
    private String categoryDesc;
    private String phone;
    private String contractor;
    private String startPrice;
    private String arrivedTime;
    private String totalStar;
    private String tasteStar;
    private String packStar;
    private String monthSale;
    private String totalSale;
    private String sortNum;
    private ShopCategoryPresenter shopCategoryPresenter;

    /**
     * 选择送达时间
     */
    private void selectArriveTime() {
        // Picking an entry writes the list item into the arrival-time text as it stands, without
        // adding the suffix; save strips the suffix in either case.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                tvArriveTime.setText(DataUtils.openArriveTimeList().get(options1));
            }
        })
                //自定义布局
                .setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvTitle.setText("请选择送达时间");

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current choice to the select
                                // listener above before the dialog closes; Cancel only dismisses,
                                // so the text stays as it was.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setDecorView(((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2f)
                .build();

        pvCustomOptions.setPicker(DataUtils.openArriveTimeList());

        //选中
        if (!TextUtils.isEmpty(tvArriveTime.getText().toString()) && DataUtils.openArriveTimeList() != null && DataUtils.openArriveTimeList().size() > 0) {


            for (int i = 0; i < DataUtils.openArriveTimeList().size(); i++) {

                if (DataUtils.openArriveTimeList().get(i).equals(tvArriveTime.getText().toString().replace("分钟",""))) {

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

    /**
     * Callback for the request started by the category row; it opens the picker with the returned
     * list.
     */
    @Override
    public void shopCategoryList(List<ShopCategoryEntity> shopCategoryEntityList) {

        showShopCategory(shopCategoryEntityList);
    }

    private void showShopCategory(List<ShopCategoryEntity> shopCategoryEntityList) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // The readable description is shown, while the name is kept in categoryDesc and
                // sent as the category on save.
                tvShopType.setText(shopCategoryEntityList.get(options1).getDesc());
                categoryDesc = shopCategoryEntityList.get(options1).getName();
            }
        })
                //自定义布局
                .setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvTitle.setText("请选择经营品类");

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setDecorView(((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2f)
                .build();

        pvCustomOptions.setPicker(shopCategoryEntityList);

        //选中
        if (checkIsNotNull(tvShopType.getText().toString()) && shopCategoryEntityList != null && shopCategoryEntityList.size() > 0) {

            for (int i = 0; i < shopCategoryEntityList.size(); i++) {

                if (shopCategoryEntityList.get(i).getDesc().equals(tvShopType.getText().toString())) {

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
