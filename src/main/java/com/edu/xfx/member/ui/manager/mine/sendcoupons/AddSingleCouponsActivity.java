/*
 * Screen for giving a chosen platform coupon to one account, a set number of times. initViews
 * builds the coupon popup and reads the account from the intent extra phoneCouponsEntity. initData
 * asks the presenter for platform coupons, which arrive in plateFormCoupons and fill the popup
 * list. Picking an item stores the coupon in the popup's adapter, and onClick reads it back when
 * sending. A successful give returns RESULT_OK and closes the screen.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.PhoneCouponsPresenter;
import com.edu.xfx.member.api.views.PhoneCouponsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.PhoneCouponsEntity;
import com.edu.xfx.member.entity.PlateFormCouponsEntity;
import com.edu.xfx.member.views.XfxPopSendCoupons;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class AddSingleCouponsActivity extends BaseActivity implements PhoneCouponsView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.tv_select_coupons)
    TextView tvSelectCoupons;
    @BindView(R.id.et_num)
    EditText etNum;

    private XfxPopSendCoupons popSendCoupons;
    private PhoneCouponsPresenter phoneCouponsPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_send_coupons;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("赠送优惠券");
        popSendCoupons = new XfxPopSendCoupons(this);
        // The selection is held in the adapter, not in this activity, so the send branch of
        // onClick reads it from there; notifyDataSetChanged lets the list redraw with the new
        // selection.
        popSendCoupons.getPopSendCouponsAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PlateFormCouponsEntity entity = popSendCoupons.getPopSendCouponsAdapter().getData().get(position);
                // The label is the face value followed by the yuan suffix; for example, a face
                // value of 5 shows 5元优惠券.
                tvSelectCoupons.setText(entity.getFaceValue()+"元优惠券");
                popSendCoupons.getPopSendCouponsAdapter().setPlateFormCouponsEntity(entity);
                popSendCoupons.getPopSendCouponsAdapter().notifyDataSetChanged();
                popSendCoupons.dismiss();
            }
        });
        // The account arrives as a serialized extra and supplies both the name shown here and the
        // accountId of the give request, so the caller must pass it.
        mPhoneCouponsEntity = (PhoneCouponsEntity) getIntent().getSerializableExtra("phoneCouponsEntity");
        tvPhone.setText(mPhoneCouponsEntity.getAccountEO().getName());
    }

    @Override
    protected void initData() {
        phoneCouponsPresenter = new PhoneCouponsPresenter(this,this);
        LinkedHashMap<String,Object>maps = new LinkedHashMap<>();
        // Asks for coupons of type platform; the list comes back through plateFormCoupons.
        maps.put("type","platform");
        phoneCouponsPresenter.getPlateFormCouponsApi(this,maps);
    }

    @Override
    public void phoneCoupons(PhoneCouponsEntity mPhoneCouponsEntity) {
    }

    @Override
    public void plateFormCoupons(List<PlateFormCouponsEntity> mPlateFormCouponsEntities) {
        popSendCoupons.getPopSendCouponsAdapter().setList(mPlateFormCouponsEntities);
    }

    @Override
    public void plateFormCouponsGive(String response) {
        ToastUtils.show("赠送成功");
        // RESULT_OK tells the calling screen that a coupon was given.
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
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Set from the intent in initViews and read when sending.
     */
    private PhoneCouponsEntity mPhoneCouponsEntity = null;
    @OnClick({R.id.tv_select_coupons, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_select_coupons:
                popSendCoupons.showPopupWindow(llCoupons);
                break;
            case R.id.tv_send:
                PlateFormCouponsEntity plateFormCouponsEntity = popSendCoupons.getPopSendCouponsAdapter().getPlateFormCouponsEntity();
                // Sending is refused when no coupon has been picked or the picked one fails
                // checkIsNotNull on its id; below, it is also refused when the count text fails
                // the same check.
                if (plateFormCouponsEntity==null||!checkIsNotNull(plateFormCouponsEntity.getId())){
                    ToastUtils.show("请选择优惠券");
                    return;
                }
                String num = etNum.getText().toString();
                if (!checkIsNotNull(num)){
                    ToastUtils.show("请输入赠送数量");
                    return;
                }
                // The request body holds the target account's accountId, the count as the raw
                // typed text, and the chosen couponId; the response arrives in
                // plateFormCouponsGive.
                LinkedHashMap<String,Object>maps = new LinkedHashMap<>();
                maps.put("accountId",mPhoneCouponsEntity.getAccountEO().getId());
                maps.put("count",num);
                maps.put("couponId",plateFormCouponsEntity.getId());
                phoneCouponsPresenter.plateFormCouponsGiveApi(this,maps);
                break;
        }
    }
}
