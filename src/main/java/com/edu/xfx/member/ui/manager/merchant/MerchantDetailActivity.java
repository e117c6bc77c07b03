/*
 * Shows and edits the settings of the shop whose id arrives in the launching intent. Two loads
 * fill the screen. refreshShop asks for the shop detail, which comes back in shopDetailInfo.
 * refreshMoney asks for the shop's fee records, which come back in shopExpressList; that method
 * sorts them by type code into fields the click handlers read later. Edits go out in one of two
 * ways: as a shop update, whose shopUpdate callback reloads the detail, or as an add or update of
 * a fee record, whose callbacks reload the fee list. Sub-screens opened with request codes 256,
 * 257 or 258 bind a school or trigger one of these reloads when they return OK.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BindSchoolAdapter;
import com.edu.xfx.member.api.presenter.ManagerUpdatePresenter;
import com.edu.xfx.member.api.presenter.ShopExpressPresenter;
import com.edu.xfx.member.api.presenter.ShopInfoPresenter2;
import com.edu.xfx.member.api.views.ManagerUpdateView;
import com.edu.xfx.member.api.views.ShopExpressView;
import com.edu.xfx.member.api.views.ShopInfoView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.entity.ExpressJsonEntity;
import com.edu.xfx.member.entity.MerchantJsonEntity;
import com.edu.xfx.member.entity.PackInfoEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ShopCommentEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.entity.ShopExpressEntity;
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.ui.manager.merchant.product.ProductManagerActivity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.XfxPopPackFreeDialog;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 商家基本信息
 */
public class MerchantDetailActivity extends BaseActivity implements ShopInfoView, ManagerUpdateView, ShopExpressView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rv_school)
    RecyclerView rvSchool;
    @BindView(R.id.tv_peisong_type)
    TextView tvPeisongType;
    @BindView(R.id.ll_peisong_type)
    LinearLayout llPeisongType;
    @BindView(R.id.tv_default_peisong_money)
    TextView tvDefaultPeisongMoney;

    /**
     * Shop id from the intent extra. Every shop update uses it as the record id, and every fee
     * query and add uses it as shopId.
     */
    private String id;
    /**
     * Agency id read from Hawk once at start. refreshMoney and the fee add and update calls send
     * this cached value, while refreshShop reads the Hawk key again on each call.
     */
    private String eduAgencyId;
    private BindSchoolAdapter bindSchoolAdapter;
    private ShopInfoPresenter2 shopInfoPresenter;
    private ManagerUpdatePresenter managerUpdatePresenter;
    private ShopExpressPresenter shopExpressPresenter;
    /**
     * Holds the latest detail from shopDetailInfo and is passed as the shopDetailEntity extra to
     * sub-screens. It is null until the first detail arrives.
     */
    private ShopDetailEntity mShopDetailEntity;
    @BindView(R.id.tv_peisong_money)
    TextView tvPeiSongMoney;
    @BindView(R.id.tv_pack_free)
    TextView tvPackFree;
    /**
     * Fee records found by type code in the last fee list. Each is reset to null before a new list
     * is scanned. Where one is null, the click handlers add a record instead of updating one.
     */
    private ShopExpressEntity.DataBean packFeeEntity = null;
    private ShopExpressEntity.DataBean ratioEntity = null;
    private ShopExpressEntity.DataBean boxEntity = null;
    private ShopExpressEntity.DataBean fastRunEntity = null;
    /**
     * Ids of the bound schools. It is rebuilt from each shop detail and from the adapter after a
     * removal, and a newly picked school is appended to it before the update is sent.
     */
    private List<String> eduAgencyIdList = new ArrayList<>();
    @BindView(R.id.rb_packFee_open)
    RadioButton rbPackFeeOpen;
    @BindView(R.id.rb_packFee_close)
    RadioButton rbPackFeeClose;
    @BindView(R.id.rb_box_open)
    RadioButton rbBoxOpen;
    @BindView(R.id.rb_box_close)
    RadioButton rbBoxClose;
    @BindView(R.id.rb_fastRun_open)
    RadioButton rbFastRunOpen;
    @BindView(R.id.rb_fastRun_close)
    RadioButton rbFastRunClose;
    @BindView(R.id.tv_printer)
    TextView tvPrinter;
    @BindView(R.id.rb_goods_box_open)
    RadioButton rbGoodsBoxOpen;
    @BindView(R.id.rb_goods_box_close)
    RadioButton rbGoodsBoxClose;
    @BindView(R.id.switch_auto_order)
    SwitchView switchAutoOrder;


    @Override
    protected void initViews() {
        id = getIntent().getStringExtra("id");
        eduAgencyId = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
        //存本地当前管理商家ID
        Hawk.put("SHARED_PREFERENCES_MANAGER_SELECT_SHOP", id);
        // Each presenter takes this activity as its view, so its results come back through the
        // callbacks implemented below.
        shopInfoPresenter = new ShopInfoPresenter2(this, this);
        managerUpdatePresenter = new ManagerUpdatePresenter(this, this);
        shopExpressPresenter = new ShopExpressPresenter(this, this);
        // The adapter starts empty; shopDetailInfo fills it with the shop's bound schools.
        bindSchoolAdapter = new BindSchoolAdapter(new ArrayList<>());
        rvSchool.setLayoutManager(new LinearLayoutManager(this));
        rvSchool.setAdapter(bindSchoolAdapter);
        bindSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Removal is refused when only one row is left, so this path never sends an empty
                // school list.
                if (bindSchoolAdapter.getData().size() == 1) {
                    ToastUtils.show("最少绑定一个学校");
                } else {
                    XfxPopCommonDialog dialog = new XfxPopCommonDialog(MerchantDetailActivity.this, "确定删除关联学校?");
                    dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                        @Override
                        public void onSureClicked() {
                            // The id list is rebuilt from the adapter after the row is removed, so
                            // the update carries every remaining school. For example, with three
                            // rows and the second removed, the first and third ids are sent.
                            eduAgencyIdList.clear();
                            // The row leaves the list before the server answers. When shopUpdate
                            // is called, it reloads the detail and resets the rows from it.
                            bindSchoolAdapter.getData().remove(position);
                            bindSchoolAdapter.notifyDataSetChanged();

                            MerchantJsonEntity merchantJsonEntity = new MerchantJsonEntity();
                            MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
                            MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();
                            for (int i = 0; i < bindSchoolAdapter.getData().size(); i++) {
                                eduAgencyIdList.add((bindSchoolAdapter.getData().get(i)).getId());
                            }
                            eBean.setEduAgencyIdList(eduAgencyIdList);
                            vBean.setId(id);
                            merchantJsonEntity.setE(eBean);
                            merchantJsonEntity.setV(vBean);
                            managerUpdatePresenter.getShopUpdateApi(MerchantDetailActivity.this, merchantJsonEntity);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                    dialog.showPopupWindow();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Each answer fills its own views, so neither callback needs the other to have run first.
        refreshShop();
        refreshMoney();
    }

    private void refreshShop() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The agency id is read from Hawk again here, not taken from the eduAgencyId field.
        params.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        params.put("id", id);
        shopInfoPresenter.getShopDetailApi(this, params);
    }

    /**
     * 刷新配送费设置
     */
    private void refreshMoney() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("shopId", id);
        params.put("eduAgencyId", eduAgencyId);
        // Asks for the first page of at most ten fee records, newest first. A type code that
        // appears only beyond that page is not seen by shopExpressList.
        params.put("isHaveOther", true);
        params.put("orderBy", "create_date desc");
        params.put("pageIndex", 1);
        params.put("pageSize", 10);
        shopExpressPresenter.getShopExpressListApi(this, params);
    }

    /**
     * 配送费设置列表
     *
     * @param shopExpressListEntity
     */
    @Override
    public void shopExpressList(ShopExpressEntity shopExpressListEntity) {
        // Clearing the four fields first means a type missing from the new list is treated as
        // unset, even if an earlier list had it.
        packFeeEntity = null;
        ratioEntity = null;
        boxEntity = null;
        fastRunEntity = null;
        boolean isFixFree = false;
        // Type codes are matched by exact string. If a code appears more than once, the last
        // matching record in list order is kept. An expressFee record only sets the flag; the
        // record itself is not stored.
        if (shopExpressListEntity != null && shopExpressListEntity.getData() != null && shopExpressListEntity.getData().size() > 0) {
            for (int i = 0; i < shopExpressListEntity.getData().size(); i++) {
                //查看是否设置过配送费用
                if (shopExpressListEntity.getData().get(i).getTypeCode().equals("expressFee")) {
                    isFixFree = true;
                }
                //打包费用
                if (shopExpressListEntity.getData().get(i).getTypeCode().equals("packFee")) {
                    packFeeEntity = shopExpressListEntity.getData().get(i);
                }
                //分账比例
                if (shopExpressListEntity.getData().get(i).getTypeCode().equals("ratio")) {
                    ratioEntity = shopExpressListEntity.getData().get(i);
                }
                //是否开启餐盒费
                if (shopExpressListEntity.getData().get(i).getTypeCode().equals("boxFee")) {
                    boxEntity = shopExpressListEntity.getData().get(i);
                }
                //是否开启飞快
                if (shopExpressListEntity.getData().get(i).getTypeCode().equals("thirdPlatform")) {
                    fastRunEntity = shopExpressListEntity.getData().get(i);
                }
            }
        }
        //配送费设置
        if (isFixFree) {
            tvPeiSongMoney.setText("去查看");
        } else {
            tvPeiSongMoney.setText("暂未设置");
        }

        // A packFee record without packInfo is shown the same as no record: closed, with 0.00. The
        // fee label always ends in the yuan sign, and the open/close handlers strip that sign to
        // reuse the number, so this text format feeds the update path.
        if (packFeeEntity != null && packFeeEntity.getPackInfo() != null) {
            //是否打包费
            if (packFeeEntity.getPackInfo().isPack()) {
                rbPackFeeOpen.setChecked(true);
                rbPackFeeClose.setChecked(false);
            }else {
                rbPackFeeOpen.setChecked(false);
                rbPackFeeClose.setChecked(true);
            }
            //打包费
            tvPackFree.setText(packFeeEntity.getPackInfo().getPackFee()+"元");
        } else {
            //未设置过打包费
            rbPackFeeOpen.setChecked(false);
            rbPackFeeClose.setChecked(true);
            tvPackFree.setText("0.00元");
        }

        //餐盒费
        if (boxEntity != null) {
            if (boxEntity.isBox()) {
                rbBoxOpen.setChecked(true);
                rbBoxClose.setChecked(false);
            } else {
                rbBoxOpen.setChecked(false);
                rbBoxClose.setChecked(true);
            }
        } else {
            //默认关闭餐盒费
            rbBoxOpen.setChecked(false);
            rbBoxClose.setChecked(true);
        }
        //飞快接口
        if (fastRunEntity != null) {
            rbFastRunOpen.setChecked(true);
            rbFastRunClose.setChecked(false);
        } else {
            rbFastRunOpen.setChecked(false);
            rbFastRunClose.setChecked(true);
        }
    }

    /**
     * 添加配送费设置
     */
    @Override
    public void shopExpressAdd() {
        // Each successful add, whether pack, box or fast-run, reloads the fee list. This gives the
        // cached record fields the new record's id for later updates.
        ToastUtils.show("设置成功");
        refreshMoney();
    }

    /**
     * 修改配送费设置
     */
    @Override
    public void shopExpressUpdate() {
        // Reloading after an update keeps the cached records and the radio buttons in step with
        // the server.
        ToastUtils.show("修改成功");
        refreshMoney();
    }

    @Override
    public void shopUpdate(String text) {
        // Every shop update reaches this reload: school binding, delivery mode, auto-accept and
        // the product box switch. The detail then redraws the title, schools, mode label and
        // switches; the text argument is not used.
        refreshShop();
    }

    /**
     * 获取店铺详情
     *
     * @param shopDetailEntity
     */
    @Override
    public void shopDetailInfo(ShopDetailEntity shopDetailEntity) {
        mShopDetailEntity = shopDetailEntity;
        titleBar.setTitle(mShopDetailEntity.getName());
        List<String> idList = new ArrayList<>();
        // School ids are copied out so that eduAgencyIdList matches the adapter rows one for one.
        // Later removals and additions build on this list.
        for (int i = 0; i < shopDetailEntity.getEduAgencyEOSet().size(); i++) {
            idList.add((shopDetailEntity.getEduAgencyEOSet().get(i)).getId());
        }
        eduAgencyIdList.clear();
        eduAgencyIdList.addAll(idList);
        bindSchoolAdapter.setList(shopDetailEntity.getEduAgencyEOSet());

        //配送方式
        if (checkIsNotNull(mShopDetailEntity.getDeliveryMode())) {
            switch (mShopDetailEntity.getDeliveryMode()) {
                case "all":
                    tvPeisongType.setText("校蜂侠专送和自提");
                    break;
                case "xfxDelivery":
                    tvPeisongType.setText("校蜂侠专送");
                    break;
                case "shopGive":
                    tvPeisongType.setText("商家配送");
                    break;
                case "selfTake":
                    tvPeisongType.setText("自提");
                    break;
            }
        }
        //自动接单
        switchAutoOrder.setOpened(mShopDetailEntity.isAutoRece());
        //默认配送费
        double expressFee = mShopDetailEntity.getExpressFee();
        // With a subsidy, the label shows the sum to two decimals plus the subsidy part. For
        // example, a fee of 3.0 and a subsidy of 1.5 show 4.50, with 1.5 named as the subsidy.
        // With zero subsidy, a fee of 3.0 shows as the raw double 3.0, with no rounding.
        double riderSubsidy = mShopDetailEntity.getRiderSubsidy();
        if (riderSubsidy != 0) {
            tvDefaultPeisongMoney.setText(String.format("%.2f",expressFee + riderSubsidy) + "元(包含平台补贴" + riderSubsidy + "元)");
        } else {
            tvDefaultPeisongMoney.setText(expressFee + "元");
        }
        //是否开启餐盒费
        if (mShopDetailEntity.isEnableBox()){
            rbGoodsBoxOpen.setChecked(true);
            rbGoodsBoxClose.setChecked(false);
        }else {
            rbGoodsBoxOpen.setChecked(false);
            rbGoodsBoxClose.setChecked(true);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_merchant_detail;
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
     * These view callbacks come with the implemented interfaces; this screen leaves them empty.
     */
    @Override
    public void eduUpdate(String msg) {

    }

    @Override
    public void productManagerByTypeList(List<ProductManageByTypeEntity> list) {

    }

    @Override
    public void riderUpdate(String msg) {

    }

    @Override
    public void shopCommentList(ShopCommentEntity shopCommentEntity) {

    }

    @OnClick({R.id.ll_info, R.id.ll_auth, R.id.ll_time, R.id.tv_add_school, R.id.tv_add_delivery, R.id.ll_peisong_type,
            R.id.ll_pack_free, R.id.ll_peisong_money, R.id.ll_goods, R.id.ll_fenzhang_money, R.id.rb_packFee_open,
            R.id.rb_packFee_close, R.id.ll_printer, R.id.rb_box_open, R.id.rb_box_close, R.id.rb_fastRun_open,
            R.id.rb_fastRun_close,R.id.rb_goods_box_open,R.id.rb_goods_box_close, R.id.switch_auto_order})
    public void onClick(View view) {
        // Radio buttons and the auto-accept switch send their change as soon as they are clicked.
        // Row clicks open sub-screens that carry the current detail.
        switch (view.getId()) {
            //自动接单
            case R.id.switch_auto_order:
                MerchantJsonEntity merchantJsonEntity = new MerchantJsonEntity();
                MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
                MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();
                // The switch state read at click time is sent. The reload from shopUpdate then
                // sets the switch from the detail's isAutoRece.
                eBean.setAutoRece(switchAutoOrder.isOpened());
                vBean.setId(id);
                merchantJsonEntity.setE(eBean);
                merchantJsonEntity.setV(vBean);
                managerUpdatePresenter.getShopUpdateApi(this, merchantJsonEntity);
                break;
            case R.id.ll_printer:
                Bundle data5 = new Bundle();
                data5.putSerializable("shopDetailEntity", mShopDetailEntity);
                gotoActivity(WiFiPrinterActivity.class, false, data5);
                break;
            case R.id.rb_packFee_open:
                //修改打包费
                if (packFeeEntity != null) {
                    // The current fee is recovered by stripping the yuan sign from the label; for
                    // example, 2.50元 sends 2.50 with isPack 1. Without a loaded record nothing is
                    // sent, and only the radio button changes.
                    updatePackFeeApi(tvPackFree.getText().toString().replace("元", ""), 1);
                }
                break;
            case R.id.rb_packFee_close:
                //修改打包费
                if (packFeeEntity != null) {
                    updatePackFeeApi(tvPackFree.getText().toString().replace("元", ""), 0);
                }
                break;
            case R.id.ll_goods:
                gotoActivity(ProductManagerActivity.class);
                break;
            case R.id.ll_fenzhang_money:
                Bundle data4 = new Bundle();
                data4.putSerializable("shopDetailEntity", mShopDetailEntity);
                data4.putSerializable("ratioEntity", ratioEntity);
                // Request code 257 marks the fee sub-screens; an OK result reloads the fee list.
                // ratioEntity is null when no ratio record was found.
                gotoActivityForResult(MerchantSamplingActivity.class, data4, 257);
                break;
            case R.id.ll_peisong_money:
                Bundle data3 = new Bundle();
                data3.putSerializable("shopDetailEntity", mShopDetailEntity);
                gotoActivityForResult(DeliveryFreeActivity.class, data3, 257);
                break;
            case R.id.ll_info:
                Bundle data = new Bundle();
                data.putSerializable("shopDetailEntity", mShopDetailEntity);
                // Request code 258 marks the info, auth and hours sub-screens; an OK result
                // reloads the shop detail.
                gotoActivityForResult(MerchantBaseInfoActivity.class, data, 258);
                break;
            case R.id.ll_auth:
                Bundle data2 = new Bundle();
                data2.putSerializable("shopDetailEntity", mShopDetailEntity);
                gotoActivityForResult(MerchantAuthInfoActivity.class, data2, 258);
                break;
            case R.id.ll_time:
                Bundle data1 = new Bundle();
                data1.putSerializable("shopDetailEntity", mShopDetailEntity);
                gotoActivityForResult(MerchantBusinessInfoActivity.class, data1, 258);
                break;
            case R.id.tv_add_school:
                Bundle data6 = new Bundle();
                // Request code 256 returns a picked school, which onActivityResult appends to the
                // bound list.
                data6.putInt("selectedType", 3);
                gotoActivityForResult(SelectSchoolActivity.class, data6, 256);
                break;
            case R.id.tv_add_delivery:
                Bundle data7 = new Bundle();
                data7.putSerializable("shopDetailEntity", mShopDetailEntity);
                gotoActivity(MerchantDeliveryListActivity.class, false, data7);
                break;
            case R.id.ll_pack_free:
                XfxPopPackFreeDialog popPackFreeDialog = new XfxPopPackFreeDialog(MerchantDetailActivity.this);
                popPackFreeDialog.setOnItemClicked(new XfxPopPackFreeDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked(String payMoney) {
                        // The label changes before any request is sent. Whether the fee is updated
                        // or added depends on whether a packFee record was loaded; the update
                        // keeps the current open or closed choice.
                        tvPackFree.setText(payMoney + "元");
                        if (packFeeEntity != null) {
                            //修改打包费
                            updatePackFeeApi(payMoney, rbPackFeeOpen.isChecked()?1:0);
                        } else {
                            //添加打包费
                            addPackFeeApi(payMoney);
                        }
                    }
                });
                popPackFreeDialog.showPopupWindow();
                break;
            case R.id.ll_peisong_type:
                selectPeiSongType();
                break;
            case R.id.rb_box_open://开启餐盒费
                // When a boxFee record exists, the chosen flag is sent as an update; otherwise a
                // new record is added with that flag. Either success reloads the list.
                if(boxEntity != null) {
                    updateBoxFeeApi(1);
                }else {
                    addBoxFeeApi(1);
                }
                break;
            case R.id.rb_box_close://关闭餐盒费
                if(boxEntity != null) {
                    updateBoxFeeApi(0);
                }else {
                    addBoxFeeApi(0);
                }
                break;
            case R.id.rb_fastRun_open://开启飞快
                // Opening adds a thirdPlatform record only if none exists, and closing updates the
                // existing one. A tap that matches the current state sends nothing.
                if(fastRunEntity == null) {
                    addFastRunApi();
                }
                break;
            case R.id.rb_fastRun_close://关闭飞快
                if(fastRunEntity != null) {
                    closeFastRunApi();
                }
                break;
            case R.id.rb_goods_box_open://开启商品餐盒费
                // The product box switch is a field of the shop, so it goes through the shop
                // update rather than a fee record.
                enableBoxApi(1);
                break;
            case R.id.rb_goods_box_close://关闭商品餐盒费
                enableBoxApi(0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored and the screen is left as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 256:
                    data.getStringExtra("collegeName");
                    String collegeId = data.getStringExtra("collegeId");

                    MerchantJsonEntity merchantJsonEntity = new MerchantJsonEntity();
                    MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
                    MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();
                    // The new id is appended to the list built from the last detail, and the whole
                    // list is sent, not just the new id.
                    eduAgencyIdList.add(collegeId);
                    eBean.setEduAgencyIdList(eduAgencyIdList);
                    vBean.setId(id);
                    merchantJsonEntity.setE(eBean);
                    merchantJsonEntity.setV(vBean);
                    managerUpdatePresenter.getShopUpdateApi(this, merchantJsonEntity);
                    break;
                case 257://配送费配置变更
                    refreshMoney();
                    break;
                case 258://商家基本信息变更
                    refreshShop();
                    break;
            }
        }
    }

    /**
     * Kept as a field so the custom layout's finish and cancel handlers can reach the picker built
     * around them.
     */
    private OptionsPickerView pvCustomOptions;

    //类型选择器
    private void selectPeiSongType() {
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes DataUtils.peiSongTypeList(), and the switch below maps indices
                // 0 to 3 to mode codes: 0 all, 1 xfxDelivery, 2 selfTake, 3 shopGive. That list's
                // order must match. The label is set before the server answers.
                tvPeisongType.setText(DataUtils.peiSongTypeList().get(options1));

                MerchantJsonEntity merchantJsonEntity = new MerchantJsonEntity();
                MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
                MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();

                switch (options1) {
                    case 0:
                        eBean.setDeliveryMode("all");
                        break;
                    case 1:
                        eBean.setDeliveryMode("xfxDelivery");
                        break;
                    case 2:
                        eBean.setDeliveryMode("selfTake");
                        break;
                    case 3:
                        eBean.setDeliveryMode("shopGive");
                        break;
                }
                vBean.setId(id);
                merchantJsonEntity.setE(eBean);
                merchantJsonEntity.setV(vBean);
                managerUpdatePresenter.getShopUpdateApi(MerchantDetailActivity.this,merchantJsonEntity);
            }
        })
                .setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvTitle.setText("请选择配送方式");

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onOptionsSelect with the
                                // current index, and that sends the update. Cancel only dismisses
                                // the picker.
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
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();


        pvCustomOptions.setPicker(DataUtils.peiSongTypeList());
        //设置默认选中的分类
        if (!TextUtils.isEmpty(tvPeisongType.getText().toString()) && DataUtils.peiSongTypeList() != null && DataUtils.peiSongTypeList().size() > 0) {
            for (int i = 0; i < DataUtils.peiSongTypeList().size(); i++) {
                if (DataUtils.peiSongTypeList().get(i).equals(tvPeisongType.getText().toString())) {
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
     * 添加打包费
     */
    private void addPackFeeApi(String packFeeString) {
        // A new pack fee record is added as open, with isPack 1, and the open button is checked
        // before the request goes out.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("shopId", id);
        params.put("typeCode", "packFee");
        params.put("eduAgencyId", eduAgencyId);
        PackInfoEntity packInfoEntity = new PackInfoEntity();
        packInfoEntity.setIsPack(1);
        packInfoEntity.setPackFee(packFeeString);
        params.put("packInfo", packInfoEntity);
        //默认成功
        rbPackFeeOpen.setChecked(true);
        shopExpressPresenter.getShopExpressAddApi(this, params);
    }

    /**
     * 修改打包费
     */
    private void updatePackFeeApi(String packFeeString, int isPack) {
        // The update addresses the cached packFee record by its id. Every caller checks that
        // packFeeEntity is not null first.
        ExpressJsonEntity expressJsonEntity = new ExpressJsonEntity();
        ExpressJsonEntity.EBean eBean = new ExpressJsonEntity.EBean();
        ExpressJsonEntity.VBean vBean = new ExpressJsonEntity.VBean();
        eBean.setTypeCode("packFee");
        eBean.setEduAgencyId(eduAgencyId);
        //打包费
        ExpressJsonEntity.EBean.PackInfoEntity packInfoEntity = new ExpressJsonEntity.EBean.PackInfoEntity();
        packInfoEntity.setIsPack(isPack);
        packInfoEntity.setPackFee(packFeeString);
        eBean.setPackInfo(packInfoEntity);
        vBean.setId(packFeeEntity.getId());
        expressJsonEntity.setE(eBean);
        expressJsonEntity.setV(vBean);
        shopExpressPresenter.getShopExpressUpdateApi(this, expressJsonEntity);
    }

    /**
     * 添加餐盒费
     * @param isBox
     */
    private void addBoxFeeApi(int isBox){
        // The box flag is sent as 1 for open and 0 for closed.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("shopId", id);
        params.put("typeCode", "boxFee");
        params.put("eduAgencyId", eduAgencyId);
        params.put("isBox", isBox);
        shopExpressPresenter.getShopExpressAddApi(this, params);
    }

    /**
     * 修改餐盒费
     * @param isBox
     */
    private void updateBoxFeeApi(int isBox){
        ExpressJsonEntity expressJsonEntity = new ExpressJsonEntity();
        ExpressJsonEntity.EBean eBean = new ExpressJsonEntity.EBean();
        ExpressJsonEntity.VBean vBean = new ExpressJsonEntity.VBean();
        eBean.setTypeCode("boxFee");
        eBean.setEduAgencyId(eduAgencyId);
        eBean.setIsBox(isBox);
        // Reached only when boxEntity is not null, because onClick checks it first.
        vBean.setId(boxEntity.getId());
        expressJsonEntity.setE(eBean);
        expressJsonEntity.setV(vBean);
        shopExpressPresenter.getShopExpressUpdateApi(this, expressJsonEntity);
    }

    /**
     * 关闭飞快
     */
    private void closeFastRunApi() {
        // Closing sends only recordStatus 0 with the record id, without a type code or agency id.
        ExpressJsonEntity expressJsonEntity = new ExpressJsonEntity();
        ExpressJsonEntity.EBean eBean = new ExpressJsonEntity.EBean();
        ExpressJsonEntity.VBean vBean = new ExpressJsonEntity.VBean();
        eBean.setRecordStatus(0);
        vBean.setId(fastRunEntity.getId());
        expressJsonEntity.setE(eBean);
        expressJsonEntity.setV(vBean);
        shopExpressPresenter.getShopExpressUpdateApi(this, expressJsonEntity);
    }

    /**
     * 开启飞快
     */
    private void addFastRunApi(){
        // The record is marked by type code thirdPlatform with remarks fastRun. shopExpressList
        // treats any thirdPlatform record as open.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("shopId", id);
        params.put("eduAgencyId", eduAgencyId);
        params.put("typeCode", "thirdPlatform");
        params.put("remarks", "fastRun");
        shopExpressPresenter.getShopExpressAddApi(this, params);
    }

    /**
     * 商品餐盒费开关接口
     * @param isBox
     */
    private void enableBoxApi(Integer isBox){
        // 1 opens and 0 closes. The reload from shopUpdate then redraws the product box buttons
        // from isEnableBox.
        MerchantJsonEntity merchantJsonEntity = new MerchantJsonEntity();
        MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
        MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();
        eBean.setEnableBox(isBox);
        vBean.setId(id);
        merchantJsonEntity.setE(eBean);
        merchantJsonEntity.setV(vBean);
        managerUpdatePresenter.getShopUpdateApi(this,merchantJsonEntity);
    }
}
