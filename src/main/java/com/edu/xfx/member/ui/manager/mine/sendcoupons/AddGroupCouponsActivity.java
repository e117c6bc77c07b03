/*
 * Lets the user build a platform coupon with a title, date range, face value, total, per-user
 * limit, optional minimum spend and optional shop, then submits it through
 * CityAgentCouponsPresenter. onClick handles every bound view. The two date rows open a date
 * picker whose callback checks the pick against the other date. The shop row opens
 * SelectShopActivity, whose answer returns in onActivityResult. Release checks all fields before
 * sending. selectTimeType is shared state: onClick sets it before the picker is built, and both
 * the picker title and the selection callback read it. A successful add closes the screen with
 * RESULT_OK.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.CityAgentCouponsPresenter;
import com.edu.xfx.member.api.views.CityAgentCouponsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CityAgentCouponsEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.ui.manager.select.SelectShopActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * 市代创建新券
 */

public class AddGroupCouponsActivity extends BaseActivity implements CityAgentCouponsView {

    //标题
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    //开始时间
    @BindView(R.id.tv_select_start_time)
    TextView tvSelectStartTime;
    //结束时间
    @BindView(R.id.tv_select_end_time)
    TextView tvSelectEndTime;
    //面值
    @BindView(R.id.et_face_value)
    EditText etFaceValue;
    //发布数量
    @BindView(R.id.et_total_num)
    EditText etTotalNum;
    //优惠卷标题
    @BindView(R.id.et_coupons_title)
    EditText etCouponsTitle;
    //限领数量
    @BindView(R.id.et_limit_num)
    EditText etLimitNum;
    //是否有使用门槛
    @BindView(R.id.rb_need_money)
    RadioButton rbNeedMoney;
    @BindView(R.id.rb_no_money)
    RadioButton rbNoMoney;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    //最小使用门槛
    @BindView(R.id.et_min_face_value)
    EditText etMinFaceValue;
    //最小使用门槛ll
    @BindView(R.id.ll_min_user_money)
    LinearLayout llMinUserMoney;
    //选择校区
    @BindView(R.id.tv_select_school)
    TextView tvSelectSchool;
    @BindView(R.id.ll_select_start_time)
    LinearLayout llSelectStartTime;
    @BindView(R.id.ll_select_end_time)
    LinearLayout llSelectEndTime;
    //展示门店
    @BindView(R.id.tv_select_shop)
    TextView tvSelectShop;

    /**
     * Values read from the views on each release attempt; they are refilled every time, so stale
     * values never carry over.
     */
    private String name, startTime, endTime, limitCount, minCost, faceValue, total;
    private CityAgentCouponsPresenter cityAgentCouponsPresenter;
    private String eduAgencyId;
    /**
     * Set only from a shop result in onActivityResult, and sent only when it is non-empty.
     */
    private String shopId;
    private String schoolName;
    /**
     * Set only when a start date is accepted. The end row will not open the picker until this has
     * a value.
     */
    private String validateStartDate;
    /**
     * Set on each end-date pick before the pick is compared with the start.
     */
    private String validateEndDate;
    /**
     * 1 means the picker is choosing the start date; 2 means it is choosing the end date.
     */
    private int selectTimeType = 1;
    /**
     * The last shop returned by SelectShopActivity, null until one is chosen. It is passed back
     * when the shop list is opened again.
     */
    private MerchantListEntity.DataBean merchantEntity = null;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_city_agent_add_coupons;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("创建优惠券");
        // Restricts face value input with XfxPhoneUtils.getNumberRangeFilter, using the bounds 1
        // and 10.
        etFaceValue.setFilters(new InputFilter[]{XfxPhoneUtils.getNumberRangeFilter(1, 10)});
        eduAgencyId = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
        schoolName = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU_NAME");
        tvSelectSchool.setText(schoolName);
    }

    @Override
    protected void initData() {
        cityAgentCouponsPresenter = new CityAgentCouponsPresenter(this, this);
    }

    @OnClick({R.id.ll_select_start_time, R.id.ll_select_end_time, R.id.rb_no_money, R.id.rb_need_money, R.id.tv_release, R.id.ll_select_shop})
    public void onClick(View view) {
        // Hides the keyboard on every click, before the branch, so pickers and toasts open with
        // the keyboard closed.
        XfxPhoneUtils.hideSoftKeyBoard(this, etCouponsTitle);
        switch (view.getId()) {
            case R.id.ll_select_start_time:
                selectTimeType = 1;
                selectTimePicker();
                break;
            case R.id.ll_select_end_time:
                // The end date can be picked only after a start is accepted, so the end callback
                // always has a start to compare with.
                if (checkIsNotNull(validateStartDate)) {
                    selectTimeType = 2;
                    selectTimePicker();
                } else {
                    ToastUtils.show("请先选择开始时间");
                }
                break;
            case R.id.rb_no_money:
                llMinUserMoney.setVisibility(View.GONE);
                break;
            case R.id.rb_need_money:
                llMinUserMoney.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_shop:
                Bundle bundle = new Bundle();
                // Sends the current selection (null at first) and type "-1". The result comes back
                // under request code 256 in onActivityResult.
                bundle.putSerializable("merchantEntity", merchantEntity);
                bundle.putString("type", "-1");
                gotoActivityForResult(SelectShopActivity.class, bundle, 256);
                break;
            case R.id.tv_release:
                // The map is created before the checks because minCost is added while the
                // threshold is checked; the other fields are added only after every check passes.
                LinkedHashMap<String, Object> sendMap = new LinkedHashMap<>();
                name = this.etCouponsTitle.getText().toString();
                // The dates are read from the text views, which hold only picks the picker
                // accepted, in yyyy-MM-dd form.
                startTime = tvSelectStartTime.getText().toString();
                endTime = tvSelectEndTime.getText().toString();
                faceValue = this.etFaceValue.getText().toString();
                total = this.etTotalNum.getText().toString();
                limitCount = etLimitNum.getText().toString();
                if (!checkIsNotNull(name)) {
                    ToastUtils.show("请输入优惠券标题(如满20减1)");
                    etCouponsTitle.requestFocus();
                    return;
                }
                if (!checkIsNotNull(startTime)) {
                    ToastUtils.show("请选择开始时间");
                    return;
                }
                if (!checkIsNotNull(endTime)) {
                    ToastUtils.show("请选择结束时间");
                    return;
                }
                if (!checkIsNotNull(faceValue)) {
                    ToastUtils.show("请输入面值");
                    etFaceValue.requestFocus();
                    return;
                }
                if (!checkIsNotNull(total)) {
                    ToastUtils.show("请输入优惠券总数量");
                    etTotalNum.requestFocus();
                    return;
                }
                if (!checkIsNotNull(limitCount)) {
                    ToastUtils.show("请输入限领数量");
                    etLimitNum.requestFocus();
                    return;
                }
                // With a threshold, minCost is required and sent as typed; without one, the string
                // "0" is sent.
                if (rbNeedMoney.isChecked()) {
                    minCost = etMinFaceValue.getText().toString();
                    if (!checkIsNotNull(minCost)) {
                        ToastUtils.show("请输入最小使用金额");
                        etMinFaceValue.requestFocus();
                        return;
                    }
                    sendMap.put("minCost", minCost);
                } else {
                    sendMap.put("minCost", "0");
                }
                // The shop is optional; shopId is left out of the request when none was chosen.
                if (checkIsNotNull(shopId)) {
                    sendMap.put("shopId", shopId);
                }
                sendMap.put("name", name);
                sendMap.put("eduAgencyId", eduAgencyId);
                // Coupons from this screen are always sent with type "platform".
                sendMap.put("type", "platform");
                sendMap.put("limitCount", limitCount);
                sendMap.put("startTime", startTime);
                sendMap.put("endTime", endTime);
                sendMap.put("faceValue", faceValue);
                sendMap.put("total", total);
                this.cityAgentCouponsPresenter.getCouponsAddApi(this, sendMap);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 256 is used. The returned entity replaces the earlier
        // one and supplies both the shown name and shopId.
        if (resultCode == Activity.RESULT_OK && requestCode == 256) {
            merchantEntity = (MerchantListEntity.DataBean) data.getSerializableExtra("merchantEntity");
            tvSelectShop.setText(merchantEntity.getName());
            shopId = merchantEntity.getId();
        }
    }

    /**
     * A new picker is built on each selectTimePicker call. The callbacks use this field to dismiss
     * it and to return its data.
     */
    private TimePickerView pvCustomTime;

    private void selectTimePicker() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // Calendar.set receives year, month and day here. The month is reduced by 1 because
        // Calendar months count from 0, so a formatted 3 becomes 2, which is March. This makes
        // today the earliest date that can be picked.
        minDate.set(Integer.valueOf(XfxTimeUtils.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(XfxTimeUtils.formatTimeDifference3(System.currentTimeMillis())) - 1,
                Integer.valueOf(XfxTimeUtils.formatTimeDifference4(System.currentTimeMillis())));
        Calendar maxDate = Calendar.getInstance();
        // The latest date is December 31 (month 11) of 2025, or of the current year if that is
        // later, so the range never ends before the year of minDate.
        maxDate.set(Math.max(2025, minDate.get(Calendar.YEAR)), 11, 31);
        //时间选择器 自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the pick as yyyy-MM-dd, the same pattern later given to getTimeStamp for
                // comparison.
                SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String format = time.format(date);

                //按照时间戳来判断大小
                if (selectTimeType == 1) {
                    // A start pick is compared with the shown end only when an end exists. An
                    // equal date passes. A later start is refused and the picker stays open.
                    String shownEnd = tvSelectEndTime.getText().toString();
                    if (checkIsNotNull(shownEnd) && XfxTimeUtils.getTimeStamp(format, "yyyy-MM-dd")
                            > XfxTimeUtils.getTimeStamp(shownEnd, "yyyy-MM-dd")) {
                        ToastUtils.show("开始时间不能晚于结束时间");
                        return;
                    }
                    validateStartDate = format;
                    tvSelectStartTime.setText(format);
                    pvCustomTime.dismiss();
                } else {
                    //结束日期不能早于开始日期
                    validateEndDate = format;
                    // The same day passes because the test is end >= start. An earlier end shows a
                    // toast, and the picker stays open for another pick.
                    long end = XfxTimeUtils.getTimeStamp(validateEndDate, "yyyy-MM-dd");
                    long start = XfxTimeUtils.getTimeStamp(validateStartDate, "yyyy-MM-dd");
                    if (end >= start) {
                        tvSelectEndTime.setText(format);
                        pvCustomTime.dismiss();
                    } else {
                        ToastUtils.show("结束时间要大于开始时间");
                    }
                }
            }
        }).setDate(startDate)
                .setRangDate(minDate, maxDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        // The title is set from selectTimeType when the picker is built, which
                        // onClick has already set.
                        if (selectTimeType == 1) {
                            tvTitle.setText("请选择开始时间");
                        } else {
                            tvTitle.setText("请选择结束时间");
                        }
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the wheel's current date to onTimeSelect. The
                                // picker closes only if that callback accepts the date.
                                pvCustomTime.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();
        pvCustomTime.show();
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
     * The other CityAgentCouponsView results need no handling on this screen, so these bodies are
     * empty.
     */
    @Override
    public void couponsList(List<CityAgentCouponsEntity> list) {

    }

    @Override
    public void couponsAdd() {
        ToastUtils.show("发布成功");
        // -1 equals Activity.RESULT_OK, which tells the caller that a coupon was created.
        setResult(-1);
        finish();
    }

    @Override
    public void couponsDel() {

    }
}
