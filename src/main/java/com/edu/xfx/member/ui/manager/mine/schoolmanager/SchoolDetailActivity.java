/*
 * Shows and edits one school's delivery settings, which come from the EduListEntity passed in the
 * intent. The settings are the delivery fee, the rider subsidy, a service phone, up to three
 * delivery time windows, whether those times are enabled, and an optional transfer fee. On open,
 * initViews fills the form from the entity, and initData asks TransferPresenter for the school's
 * transfer record, which arrives in transferInfo. Saving runs in two steps: tv_save validates the
 * form and posts the school fields through ManagerUpdatePresenter, and only its eduUpdate callback
 * then adds or updates the transfer record. The add or update callback shows a toast, returns
 * RESULT_OK and closes the screen.
 */
package com.edu.xfx.member.ui.manager.mine.schoolmanager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ManagerUpdatePresenter;
import com.edu.xfx.member.api.presenter.TransferPresenter;
import com.edu.xfx.member.api.views.ManagerUpdateView;
import com.edu.xfx.member.api.views.TransferView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.SchoolJsonEntity;
import com.edu.xfx.member.entity.TransferEntity;
import com.edu.xfx.member.entity.TransferJsonEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the view for both presenters. riderUpdate and shopUpdate do nothing here; only the
 * school update and the transfer callbacks drive this screen.
 */
public class SchoolDetailActivity extends BaseActivity implements ManagerUpdateView, TransferView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_delivery)
    EditText etDelivery;
    @BindView(R.id.et_delivery_sub)
    EditText etDeliverySub;
    @BindView(R.id.tv_morning_start)
    public SuperTextView tvMorningStart;
    @BindView(R.id.tv_morning_end)
    public SuperTextView tvMorningEnd;
    @BindView(R.id.tv_afternoon_start)
    public SuperTextView tvAfternoonStart;
    @BindView(R.id.tv_afternoon_end)
    public SuperTextView tvAfternoonEnd;
    @BindView(R.id.tv_evening_start)
    public SuperTextView tvEveningStart;
    @BindView(R.id.tv_evening_end)
    public SuperTextView tvEveningEnd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rb_jinyong)
    RadioButton rbJinyong;
    @BindView(R.id.rb_qiyong)
    RadioButton rbQiyong;
    @BindView(R.id.tv_save)
    SuperTextView tvSave;
    /**
     * Transfer-fee section, visible only while the transfer switch is open, both after a tap and
     * after the record loads.
     */
    @BindView(R.id.ll_zhongzhuan)
    LinearLayout llZhongZhuan;
    @BindView(R.id.switch_zhongzhuan)
    SwitchView switchZhongZhuan;
    @BindView(R.id.et_zhongzhuan)
    EditText etZhongZhuan;
    /**
     * Shows the derived dorm delivery fee: delivery fee plus rider subsidy minus transfer fee, to
     * two decimals.
     */
    @BindView(R.id.tv_sushe)
    TextView tvSuShe;

    //传递的数据
    private EduListEntity eduListEntity;
    /**
     * Rebuilt on every addTime call. The picker's own button listeners read this field, so it must
     * point at the picker currently shown.
     */
    private OptionsPickerView    pvCustomOptions;

    // 开启营业时间
    private Integer shopTimeOpen = 1;
    //修改数据
    private String expressFee;
    /**
     * These hold the entity's values at load and are overwritten with the form text when saving.
     */
    private String riderSubsidy;
    private String kfPhone;
    private String shopTimes;
    private ManagerUpdatePresenter managerUpdatePresenter;
    private String                 longitude;
    private String                 latitude;
    private String                 location;
    private String                 name;
    private TransferPresenter      transferPresenter;
    /**
     * Null until transferInfo runs. eduUpdate treats null or empty as no record and adds a new one
     * instead of updating.
     */
    private List<TransferEntity>   mTransferEntityList = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_school_detail;
    }


    @Override
    protected void initViews() {

        // The caller must pass a non-null EduListEntity under "eduListEntity"; it is dereferenced
        // right away and reused for the ids sent later. Numeric fees become text by string
        // concatenation.
        eduListEntity = (EduListEntity) getIntent().getSerializableExtra("eduListEntity");
        name = eduListEntity.getName();
        titleBar.setTitle(name);
        expressFee = eduListEntity.getExpressFee() + "";
        etDelivery.setText(expressFee);
        riderSubsidy = eduListEntity.getRiderSubsidy() + "";
        etDeliverySub.setText(riderSubsidy);
        kfPhone = eduListEntity.getKfPhone();
        etPhone.setText(kfPhone);
        //营业时间
        shopTimes = eduListEntity.getShopTimes();
        // shopTimes holds windows separated by ";", each written as "start,end". For example
        // "a,b;c,d" fills morning a to b and afternoon c to d. Four or more segments match no
        // branch and leave every row empty.
        if (checkIsNotNull(shopTimes)) {
            List<String> listData = new ArrayList<>();
            String[] split = shopTimes.split(";");
            for (int i = 0; i < split.length; i++) {

                listData.add(split[i]);
            }
            if (listData.size() > 0) {
                if (listData.size() == 1) {
                    String[] split1 = listData.get(0).split(",");
                    for (int i = 0; i < split1.length; i++) {
                        tvMorningStart.setText(split1[0]);
                        tvMorningEnd.setText(split1[1]);
                    }
                }
                if (listData.size() == 2) {
                    String[] split1 = listData.get(0).split(",");
                    for (int i = 0; i < split1.length; i++) {
                        tvMorningStart.setText(split1[0]);
                        tvMorningEnd.setText(split1[1]);
                    }
                    String[] split2 = listData.get(1).split(",");
                    for (int i = 0; i < split2.length; i++) {
                        tvAfternoonStart.setText(split2[0]);
                        tvAfternoonEnd.setText(split2[1]);
                    }
                }
                if (listData.size() == 3) {
                    String[] split1 = listData.get(0).split(",");
                    for (int i = 0; i < split1.length; i++) {
                        tvMorningStart.setText(split1[0]);
                        tvMorningEnd.setText(split1[1]);
                    }
                    String[] split2 = listData.get(1).split(",");
                    for (int i = 0; i < split2.length; i++) {
                        tvAfternoonStart.setText(split2[0]);
                        tvAfternoonEnd.setText(split2[1]);
                    }
                    String[] split3 = listData.get(2).split(",");
                    for (int i = 0; i < split3.length; i++) {
                        tvEveningStart.setText(split3[0]);
                        tvEveningEnd.setText(split3[1]);
                    }
                }

            }
        }

        //营业时间开启
        if (eduListEntity.getShopTimeOpen()) {
            // A true flag checks the enabled button and sets shopTimeOpen to 1, the value sent on
            // save; false checks the disabled button and sets 0.
            rbQiyong.setChecked(true);
            shopTimeOpen = 1;
        } else {
            rbJinyong.setChecked(true);
            shopTimeOpen = 0;
        }
        //中转金额
        etZhongZhuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                // Recomputed only when the transfer field changes, using the current fee and
                // subsidy text. For example, fee 5, subsidy 1 and transfer 2 give "4.00". An empty
                // transfer field clears the result and shows the hint.
                String expressFeeTemp = etDelivery.getText().toString();
                String riderSubsidyTemp = etDeliverySub.getText().toString();
                // Empty fee fields count as 0. Any other text that does not parse as a double
                // clears the result.
                if (!checkIsNotNull(expressFeeTemp)) {
                    expressFeeTemp = "0";

                }
                if (!checkIsNotNull(riderSubsidyTemp)) {
                    riderSubsidyTemp = "0";
                }
                try {
                    double money = Double.parseDouble(expressFeeTemp) + Double.parseDouble(riderSubsidyTemp);
                    if (checkIsNotNull(s.toString())) {
                        tvSuShe.setText(""+String.format("%.2f",money - Double.parseDouble(s.toString())));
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
        managerUpdatePresenter = new ManagerUpdatePresenter(this, this);
        //查询中转信息
        transferPresenter = new TransferPresenter(this, this);
        // Asks for this school's records with relType "transfer". The result arrives in
        // transferInfo, which sets the switch and the fee fields.
        LinkedHashMap<String, Object> infoMap = new LinkedHashMap<>();
        infoMap.put("eduAgencyId", eduListEntity.getId());
        infoMap.put("relType", "transfer");//中转
        transferPresenter.getTransferListApi(this, infoMap);
    }




    /**
     * 修改配送信息
     *
     * @param msg
     */
    @Override
    public void eduUpdate(String msg) {
        // Runs after the school fields were saved; msg is not used. With a loaded transfer record,
        // the first entry's id is updated in place; otherwise a new record is posted for this
        // school. The update branch sends the field text even when the switch is off, while the
        // add branch sends 0 in that case.
        if (mTransferEntityList != null && mTransferEntityList.size() > 0) {
            //更新
            TransferJsonEntity transferJsonEntity = new TransferJsonEntity();
            TransferJsonEntity.EBean eBean = new TransferJsonEntity.EBean();
            eBean.setIsEnable(switchZhongZhuan.isOpened() ?1:0);
            eBean.setRelType("transfer");
            eBean.setTransferFee(etZhongZhuan.getText().toString());
            TransferJsonEntity.VBean vBean = new TransferJsonEntity.VBean();
            vBean.setId(mTransferEntityList.get(0).getId());
            transferJsonEntity.setE(eBean);
            transferJsonEntity.setV(vBean);
            transferPresenter.updateTransferApi(this, transferJsonEntity);
        } else {
            //新增
            LinkedHashMap<String, Object> stringTransferEntityHashMap = new LinkedHashMap<>();
            stringTransferEntityHashMap.put("eduAgencyId", eduListEntity.getId());
            stringTransferEntityHashMap.put("relType", "transfer");
            stringTransferEntityHashMap.put("isEnable", switchZhongZhuan.isOpened() ? 1 : 0);//是否启用中转
            stringTransferEntityHashMap.put("transferFee", switchZhongZhuan.isOpened() ? etZhongZhuan.getText().toString() : 0);//中转金额
            transferPresenter.addTransferApi(this, stringTransferEntityHashMap);
        }
    }


    //新增中转接口回调
    @Override
    public void addTransfer() {
        // Both transfer callbacks end the screen with RESULT_OK, so the caller hears of success
        // only after the school and the transfer were both saved.
        ToastUtils.show("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    //修改中转接口回调
    @Override
    public void updateTransfer() {
        ToastUtils.show("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    //中转信息回调
    @Override
    public void transferInfo(List<TransferEntity> transferEntityList) {
        // Only the first record is used. Its remarks field carries the transfer fee, and empty
        // remarks, fee or subsidy count as 0.
        mTransferEntityList = transferEntityList;
        if (mTransferEntityList != null && mTransferEntityList.size() > 0) {
            TransferEntity transferEntity = mTransferEntityList.get(0);
            boolean enable = transferEntity.isIsEnable();
            switchZhongZhuan.setOpened(enable);
            if (enable) {
                llZhongZhuan.setVisibility(View.VISIBLE);
                String remarks = transferEntity.getRemarks();
                //送到宿舍配送费
                String expressFeeTemp = etDelivery.getText().toString();
                String riderSubsidyTemp = etDeliverySub.getText().toString();
                if (!checkIsNotNull(remarks)) {
                    remarks = "0";

                }

                if (!checkIsNotNull(expressFeeTemp)) {
                    expressFeeTemp = "0";

                }
                if (!checkIsNotNull(riderSubsidyTemp)) {
                    riderSubsidyTemp = "0";

                }
                double money =Double.parseDouble(expressFeeTemp) + Double.parseDouble(riderSubsidyTemp);
                double r =Double.parseDouble(remarks);
                // Setting the transfer text fires the watcher, which already fills tvSuShe; the
                // next line then sets the same figure. Because r is a double, a fee of 2 shows as
                // "2.0".
                etZhongZhuan.setText(""+r);
                tvSuShe.setText(""+String.format("%.2f",money -r ));
            } else {
                // A disabled record keeps the section hidden. With no record at all, nothing here
                // changes.
                llZhongZhuan.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void riderUpdate(String msg) {
    }

    @Override
    public void shopUpdate(String msg) {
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
     * Binds every tappable view on the form to this one handler by id.
     */
    @OnClick({R.id.tv_des, R.id.tv_morning_start, R.id.tv_morning_end, R.id.tv_afternoon_start, R.id.tv_afternoon_end, R.id.tv_evening_start, R.id.tv_evening_end, R.id.restart1, R.id.restart2, R.id.restart3, R.id.rb_qiyong, R.id.rb_jinyong, R.id.tv_save, R.id.switch_zhongzhuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_des://配送定义  规费等信息
                gotoActivity(SchoolDesActivity.class);
                break;
            case R.id.switch_zhongzhuan://中转
                // The switch is read after the tap, so the section follows its new state.
                if (switchZhongZhuan.isOpened()) {
                    llZhongZhuan.setVisibility(View.VISIBLE);
                } else {
                    llZhongZhuan.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_morning_start://早上开始时间

                // The start and end of a window open the same picker, which sets both ends
                // together.
                addTime(1);


                break;
            case R.id.tv_morning_end://早上结束时间

                addTime(1);



                break;
            case R.id.tv_afternoon_start://中午开始时间

                addTime(2);

                break;
            case R.id.tv_afternoon_end://中午结束时间

                addTime(2);

                break;
            case R.id.tv_evening_start://晚上开始时间

                addTime(3);

                break;
            case R.id.tv_evening_end://晚上结束时间

                addTime(3);

                break;
            case R.id.restart1://重置早上时间

                // Clearing the start drops this window from the saved schedule, because save skips
                // any window whose start is empty.
                tvMorningStart.setText("");
                tvMorningEnd.setText("");

                break;
            case R.id.restart2://重置中午时间

                tvAfternoonStart.setText("");
                tvAfternoonEnd.setText("");

                break;
            case R.id.restart3://重置晚上时间

                tvEveningStart.setText("");
                tvEveningEnd.setText("");

                break;
            case R.id.rb_jinyong:
                // shopTimeOpen is 0 for disabled and 1 for enabled, and is sent unchanged on save.
                shopTimeOpen = 0;
                break;
            case R.id.rb_qiyong:
                shopTimeOpen = 1;
                break;
            case R.id.tv_save://保存修改的资料

                // Copies the current form text into the fields, then builds shopTimes from the
                // windows whose start is set. For example, morning and evening set with afternoon
                // cleared give "ms,me;es,ee".
                expressFee = etDelivery.getText().toString();
                riderSubsidy = etDeliverySub.getText().toString();
                kfPhone = etPhone.getText().toString();

                String morning_start = tvMorningStart.getText().toString();
                String morning_end = tvMorningEnd.getText().toString();
                String afternoon_start = tvAfternoonStart.getText().toString();
                String afternoon_end = tvAfternoonEnd.getText().toString();
                String evening_start = tvEveningStart.getText().toString();
                String evening_end = tvEveningEnd.getText().toString();
                List<String> listStrings = new ArrayList<>();

                if (checkIsNotNull(morning_start)) {
                    String morningTime = morning_start + "," + morning_end;
                    listStrings.add(morningTime);
                }
                if (checkIsNotNull(afternoon_start)) {
                    String afternoonTime = afternoon_start + "," + afternoon_end;
                    listStrings.add(afternoonTime);
                }
                if (checkIsNotNull(evening_start)) {
                    String eveningTime = evening_start + "," + evening_end;
                    listStrings.add(eveningTime);
                }
                if (listStrings.size() == 0) {
                    ToastUtils.show("请至少选择一个营业时间");
                    return;
                }
                // Shadows the field of the same name. The separator is added only once the string
                // is non-empty, so the result never starts with ";".
                String shopTimes = "";
                for (int i = 0; i < listStrings.size(); i++) {
                    shopTimes = shopTimes + (XfxPhoneUtils.checkIsNotNull(shopTimes) ? ";" : "") + listStrings.get(i);
                }

                SchoolJsonEntity jsonEntity = new SchoolJsonEntity();
                SchoolJsonEntity.EBean eBean = new SchoolJsonEntity.EBean();
                SchoolJsonEntity.VBean vBean = new SchoolJsonEntity.VBean();

                // These checks run in order, and the first failure shows its toast and stops.
                // Nothing is sent until all of them pass.
                if (!checkIsNotNull(expressFee)) {
                    ToastUtils.show("请输入配送费");
                    return;
                }
                if (switchZhongZhuan.isOpened()) {
                    if (!checkIsNotNull(etZhongZhuan.getText().toString())) {
                        ToastUtils.show("请输入中转配送费");
                        return;
                    }
                }

                if (!checkIsNotNull(kfPhone)) {
                    ToastUtils.show("请输入客服电话");
                    return;
                }
                if (!checkIsNotNull(shopTimes)) {
                    ToastUtils.show("请设置配送时间");
                    return;
                }

                eBean.setExpressFee(expressFee);
                // An empty subsidy is left unset instead of being sent as empty text.
                if (checkIsNotNull(riderSubsidy)) {
                    eBean.setRiderSubsidy(riderSubsidy);
                }
                eBean.setShopTimes(shopTimes);
                eBean.setKfPhone(kfPhone);
                eBean.setShopTimeOpen(shopTimeOpen);
                vBean.setId(eduListEntity.getId());
                jsonEntity.setE(eBean);
                jsonEntity.setV(vBean);
                // Only the school fields go out here; the transfer record is saved afterwards from
                // eduUpdate.
                managerUpdatePresenter.getEduUpdateApi(SchoolDetailActivity.this, jsonEntity);
                break;
        }

    }

    /**
     * type picks the window to fill: 1 morning, 2 afternoon, 3 evening. Any other value closes the
     * picker without filling a row.
     */
    private void addTime(int type) {

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String start = DataUtils.openShopTime().get(options1);
                String end = DataUtils.openShopTime().get(options2);
                // Both wheels use the same list, so index order stands for time order. An end at
                // or before the start shows a warning and returns before dismiss, so the picker
                // stays open.
                if (options1 >= options2) {
                    ToastUtils.show("结束配送时间要大于开始配送时间");
                    return;
                }
                pvCustomOptions.dismiss();

                switch (type) {
                    case 1:
                        tvMorningStart.setText(start);
                        tvMorningEnd.setText(end);
                        break;
                    case 2:
                        tvAfternoonStart.setText(start);
                        tvAfternoonEnd.setText(end);
                        break;
                    case 3:
                        tvEveningStart.setText(start);
                        tvEveningEnd.setText(end);
                        break;
                }
            }
        }).setLayoutRes(R.layout.select_custom_time_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // returnData hands the current wheel positions to onOptionsSelect above,
                        // which validates them and dismisses the picker.
                        pvCustomOptions.returnData();
                    }
                });

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).setDecorView((ViewGroup) getWindow()
                .getDecorView()
                .findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();

        // The first two wheels share the time list; the third gets an empty list.
        pvCustomOptions.setNPicker(DataUtils.openShopTime(), DataUtils.openShopTime(), new ArrayList<>());
        // Both wheels start on index 34, so confirming without moving either one fails the
        // end-after-start check.
        pvCustomOptions.setSelectOptions(34, 34);
        pvCustomOptions.show();


    }


}
