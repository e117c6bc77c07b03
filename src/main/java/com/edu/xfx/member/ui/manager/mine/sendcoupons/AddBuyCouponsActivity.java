/*
 * Collects the face value, quantity, discount, validity days and optional minimum spend for a
 * coupon offered for sale, checks them, and submits them through CouponSellPresenter. initViews
 * fills the title, a starting discount and the school read from Hawk. initData creates the
 * presenter, which must exist before the release button is handled. The presenter answers through
 * the CouponSellView methods. Only couponSellAdd and the loading and toast callbacks act here, and
 * a successful add closes the screen with RESULT_OK.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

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
import com.edu.xfx.member.api.presenter.CouponSellPresenter;
import com.edu.xfx.member.api.views.CouponSellView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CouponSellEntity;
import com.edu.xfx.member.entity.CouponSellRecordEntity;
import com.edu.xfx.member.views.XfxDiscountNumCounterView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 发布校蜂侠神券
 */

public class AddBuyCouponsActivity extends BaseActivity implements CouponSellView {
    //标题
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    //面值
    @BindView(R.id.et_face_value)
    public EditText etFaceValue;
    //发布数量
    @BindView(R.id.et_total_num)
    public EditText etTotalNum;
    //优惠折扣
    @BindView(R.id.tv_discount)
    public XfxDiscountNumCounterView tvDiscount;
    //优惠折扣ll
    @BindView(R.id.ll_discount)
    public LinearLayout llDiscount;
    //优惠卷有效期
    @BindView(R.id.et_day)
    public EditText etDay;
    //是否有使用门槛
    @BindView(R.id.rb_need_money)
    public RadioButton rbNeedMoney;
    @BindView(R.id.rb_no_money)
    public RadioButton rbNoMoney;
    //是否有使用门槛radiogroup
    @BindView(R.id.radiogroup)
    public RadioGroup radiogroup;
    //最小使用门槛
    @BindView(R.id.et_min_face_value)
    public EditText etMinFaceValue;
    //最小使用门槛ll
    @BindView(R.id.ll_min_user_money)
    public LinearLayout llMinUserMoney;
    //选择校区
    @BindView(R.id.tv_select_school)
    public TextView tvSelectSchool;
    @BindView(R.id.ll_select_school)
    public LinearLayout llSelectSchool;
    //发布btn
    @BindView(R.id.tv_release)
    public SuperTextView tvRelease;

    /**
     * Created in initData with this activity as both context and CouponSellView, so results come
     * back to the callbacks below.
     */
    private CouponSellPresenter couponSellPresenter;
    /**
     * Read from Hawk in initViews. The id goes out as eduAgencyId on every release, and the name
     * is only shown.
     */
    private String eduAgencyId;
    private String schoolName;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_send_buy_coupons;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("发布校蜂侠神券");
        // The counter starts at 8.0. At release its value is turned into a string, e.g. "8.0", and
        // sent as discount.
        tvDiscount.setGoodsNumber(8.0f);
        eduAgencyId = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
        schoolName = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU_NAME");
        tvSelectSchool.setText(schoolName);
    }

    @Override
    protected void initData() {
        couponSellPresenter = new CouponSellPresenter(this, this);

    }

    /**
     * The two threshold radio buttons only show or hide the minimum-spend row. Release checks the
     * fields in order and stops at the first one that fails, with a toast.
     */
    @OnClick({R.id.rb_no_money, R.id.rb_need_money, R.id.tv_release})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.rb_no_money:
                llMinUserMoney.setVisibility(View.GONE);
                break;
            case R.id.rb_need_money:
                llMinUserMoney.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_release:
                String faceValue = etFaceValue.getText().toString();
                String totalNum = etTotalNum.getText().toString();
                String day = etDay.getText().toString();
                String minFaceValue = etMinFaceValue.getText().toString();
                if (!checkIsNotNull(faceValue)) {
                    ToastUtils.show("请输入1-10的面值");
                    return;
                }
                if (!checkIsNotNull(totalNum)) {
                    ToastUtils.show("请输入购买数量");
                    return;
                }
                if (!checkIsNotNull(day)) {
                    ToastUtils.show("请输入优惠券有效期");
                    return;
                }
                // Days must be 7 to 15 inclusive. This runs after the empty check, so valueOf is
                // never given an empty string.
                if (Integer.valueOf(day) < 7 || Integer.valueOf(day) > 15) {
                    ToastUtils.show("请输入优惠券有效期7-15天");
                    return;
                }
                // Minimum spend is required only when the threshold option is checked. Otherwise
                // whatever is typed in the hidden field is ignored.
                if (rbNeedMoney.isChecked() && !checkIsNotNull(minFaceValue)) {
                    ToastUtils.show("请输入最小使用金额");
                    return;
                }
                // LinkedHashMap keeps the request fields in insertion order.
                LinkedHashMap<String, Object> sendMap = new LinkedHashMap<>();
                sendMap.put("name", "外卖通用");
                sendMap.put("eduAgencyId", eduAgencyId);
                sendMap.put("faceValue", faceValue);
                sendMap.put("limitCount", totalNum);
                sendMap.put("discount", tvDiscount.getGoodsNumber() + "");
                // Validity is sent in hours: 7 days becomes "168" and 15 days becomes "360".
                sendMap.put("validityHours", Integer.valueOf(day) * 24 + "");
                if (rbNeedMoney.isChecked()) {
                    sendMap.put("minCost", minFaceValue);
                } else {
                    // Without a threshold, minCost is the Integer 0 rather than a string.
                    sendMap.put("minCost", 0);
                }
                this.couponSellPresenter.geCouponSellAddApi(this, sendMap);
                break;
        }
    }

    /**
     * The other CouponSellView results need no handling on this screen, so these bodies are empty.
     */
    @Override
    public void couponSellList(List<CouponSellEntity> list) {

    }

    @Override
    public void couponUserList(List<CouponSellEntity> list) {
    }

    @Override
    public void couponBuy(String msg) {
    }

    @Override
    public void couponSellAdd() {
        ToastUtils.show("发布成功");
        // -1 equals Activity.RESULT_OK, which tells the caller that a coupon was added.
        setResult(-1);
        finish();
    }

    @Override
    public void couponSellDel() {
    }

    @Override
    public void couponSellRecord(CouponSellRecordEntity couponUserList) {

    }

    /**
     * Loading and toast callbacks from CouponSellView are mapped onto BaseActivity's dialog
     * helpers and ToastUtils.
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
}
