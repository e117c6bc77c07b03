/*
 * Lets the user pick at most one coupon from a list passed in the intent and returns the choice to
 * the caller. initViews loads the list and any coupon chosen earlier from the extras, then shows
 * that coupon as selected along with its face value. It also installs a tap handler that selects,
 * switches or clears the choice. The adapter holds the current selection, and the confirm button
 * reads it back from there and finishes with RESULT_OK.
 */
package com.edu.xfx.member.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SelectCouponsAdapter;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券红包
 */

public class SelectCouponsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_coupons_num)
    TextView tvCouponsNum;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    @BindView(R.id.rv)
    RecyclerView rv;
    private SelectCouponsAdapter selectCouponsAdapter;
    private List<PreShowOrderEntity.CouponListBean> couponListBeanList = new ArrayList<>();
    /**
     * Both field initializers are replaced in initViews; getSerializableExtra yields null when the
     * extra is absent, and then nothing is preselected.
     */
    private PreShowOrderEntity.CouponListBean mCouponListBean = new PreShowOrderEntity.CouponListBean();


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_coupons;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("选择红包/优惠券");
        couponListBeanList = (List<PreShowOrderEntity.CouponListBean>) getIntent().getSerializableExtra("couponsList");
        mCouponListBean = (PreShowOrderEntity.CouponListBean) getIntent().getSerializableExtra("mCouponListBean");

        selectCouponsAdapter = new SelectCouponsAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(selectCouponsAdapter);
        selectCouponsAdapter.setList(couponListBeanList);
        // A coupon passed in is shown as already chosen: the count label reads one and the
        // discount shows its face value to two decimals, so 5 becomes 5.00.
        if (mCouponListBean != null) {
            selectCouponsAdapter.setCouponListBean(mCouponListBean);
            tvCouponsNum.setText("已选1张");
            llSelect.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText(String.format("%.2f",mCouponListBean.getFaceValue()));
            selectCouponsAdapter.notifyDataSetChanged();
        }

        selectCouponsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PreShowOrderEntity.CouponListBean item = (PreShowOrderEntity.CouponListBean) selectCouponsAdapter.getData().get(position);

                // Tapping the selected coupon (same id) clears the choice, tapping another coupon
                // replaces it, and with nothing chosen a tap selects. The stored coupon's id must
                // be non-null because equals is called on it. Example: with id A selected, tapping
                // A clears the choice and shows 0.00, while tapping B selects B and shows its face
                // value.
                if (selectCouponsAdapter.getCouponListBean() != null) {
                    if (selectCouponsAdapter.getCouponListBean().getId().equals(item.getId())) {
                        selectCouponsAdapter.setCouponListBean(null);
                        tvCouponsNum.setText("已选0张");
                        llSelect.setVisibility(View.GONE);
                        tvDiscountPrice.setText("0.00");
                    } else {
                        selectCouponsAdapter.setCouponListBean(item);
                        tvCouponsNum.setText("已选1张");
                        llSelect.setVisibility(View.VISIBLE);
                        tvDiscountPrice.setText(String.format("%.2f",item.getFaceValue()));
                    }
                } else {
                    selectCouponsAdapter.setCouponListBean(item);
                    tvCouponsNum.setText("已选1张");
                    llSelect.setVisibility(View.VISIBLE);
                    tvDiscountPrice.setText(String.format("%.2f",item.getFaceValue()));
                }
                // Rebinds every row so each one reflects the new selection.
                selectCouponsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {

    }


    /**
     * Returns the adapter's current selection under mCouponListBean, which is null when the user
     * cleared it, so the caller can receive RESULT_OK with no coupon.
     */
    @OnClick(R.id.tv_sure)
    public void onClick() {

        Intent intent = new Intent();
        intent.putExtra("mCouponListBean", selectCouponsAdapter.getCouponListBean());
        setResult(RESULT_OK, intent);
        finish();
    }
}
