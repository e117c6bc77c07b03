/*
 * Hosts a rider screen with two pages (FoodFragment and RiderMineFragment) in a custom ViewPager,
 * switched by two tab labels, plus a scan tab that opens ScanActivity once the camera permission
 * is granted. On start, initData asks MallBookBankPresenter for the rider's bank-book info. If no
 * usable certId comes back, a dialog collects owner name, phone and certId, the same presenter
 * registers them, and mallBookRegister closes the dialog on success. The back key starts
 * MainActivity when MainActivity is not in front, instead of simply closing this screen.
 */
package com.edu.xfx.member.ui.rider;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.MallBookBankPresenter;
import com.edu.xfx.member.api.views.MallBookBankView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.MallBookBankInfoEntity;
import com.edu.xfx.member.ui.manager.merchant.ScanActivity;
import com.edu.xfx.member.ui.rider.food.FoodFragment;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxCustomViewPager;
import com.edu.xfx.member.views.XfxMallBoolBackDialog;
import com.edu.xfx.member.views.XfxPopPermissionDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.dialog.RemindDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RiderActivity extends BaseActivity implements MallBookBankView {

    @BindView(R.id.view_page)
    XfxCustomViewPager viewPage;
    @BindView(R.id.tv_food)
    TextView tvFood;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    private List<BaseFragment> mFragments;
    private FoodFragment foodFragment;
    private RiderMineFragment riderMineFragment;
    private int currentIndex = 0;
    /**
     * Index of the highlighted tab, which is also the pager page; it starts at 0 to agree with
     * tvFood being selected in initTextView and with setCurrentItem(0).
     */
    private int oldIndex = 0;
    /**
     * Tab labels in page order, so views.get(i) is the tab for mFragments.get(i); tvScan is left
     * out because it opens an activity rather than a page.
     */
    private List<TextView> views;
    private XfxMallBoolBackDialog xfxPopCommonDialog;
    private XfxPopPermissionDialog xfxPopPermissionDialog;
    private MallBookBankPresenter mallBookBankPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_rider;
    }

    @Override
    protected void initViews() {
        initFragments();
        initTextView();
        // The dialog is built once and reused: mallBookBankInfo shows it and mallBookRegister
        // dismisses it.
        xfxPopCommonDialog = new XfxMallBoolBackDialog(this, getString(R.string.xfx_money_aq));
        xfxPopCommonDialog.setOnItemClicked(new XfxMallBoolBackDialog.OnItemClicked() {
            @Override
            public void onSureClicked(String ownerName, String phone, String certId) {
                // The three entered values go out as request params under these keys. The callback
                // uses mallBookBankPresenter, which is assigned in initData, so it relies on that
                // having run before the user confirms.
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("ownerName", ownerName);
                params.put("phone", phone);
                params.put("certId", certId);
                mallBookBankPresenter.mallBookRegisterApi(RiderActivity.this, params);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeats from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 判断要返回的页面是否是最前端的activity
            if (XfxPhoneUtils.isForeground(this, MainActivity.class.getName())) {
                finish();
            } else {
                gotoActivity(MainActivity.class);
            }
            // Returning true consumes the key so the default back action does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        mallBookBankPresenter = new MallBookBankPresenter(this, this);
        // The info request is sent with empty params; the answer arrives in mallBookBankInfo.
        mallBookBankPresenter.mallBookBankInfoApi(this, new LinkedHashMap<>());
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
    public void showToast(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void mallBookBankInfo(MallBookBankInfoEntity entity) {
        // A null entity and a certId that fails checkIsNotNull are treated alike: both open the
        // details dialog.
        if (entity == null || !checkIsNotNull(entity.getCertId())) {
            xfxPopCommonDialog.showPopupWindow();
        }
    }

    @Override
    public void mallBookBankBind() {

    }

    @Override
    public void mallBookRegister() {
        // Runs after mallBookRegisterApi succeeds; a toast is shown and the dialog opened by
        // mallBookBankInfo is closed.
        ToastUtils.show("认证成功");
        xfxPopCommonDialog.dismiss();
    }

    @Override
    public void mallBookSubsidyMb(String s) {

    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        foodFragment = new FoodFragment();
        riderMineFragment = new RiderMineFragment();
        mFragments.add(foodFragment);
        mFragments.add(riderMineFragment);
        // The adapter reads straight from mFragments, so page i is mFragments.get(i) and the count
        // is 2; a new page also needs its tab added to views at the same position.
        FragmentPagerAdapter fpAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(fpAdapter);
        //设置缓存的页面数量
        viewPage.setOffscreenPageLimit(mFragments.size());
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // Page 0 agrees with oldIndex = 0 and the food tab being selected.
        viewPage.setCurrentItem(0);
    }

    @OnClick({R.id.tv_food, R.id.tv_mine, R.id.tv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_food:
                currentIndex = 0;
                showCurrentFragment(0);
                break;
            case R.id.tv_mine:
                currentIndex = 1;
                showCurrentFragment(1);
                break;
            case R.id.tv_scan:
                // A new explanation dialog is created on each scan tap; it is only shown while the
                // permission request is pending.
                xfxPopPermissionDialog = new XfxPopPermissionDialog(this, "访问相机权限说明\n打开摄像头扫码接单");
                List<String> permissions = new ArrayList<>();
                permissions.add("android.permission.CAMERA");
                // If the permission is already granted, ScanActivity opens at once with type "2",
                // the same bundle that is built after a grant below.
                if (XXPermissions.isGranted(RiderActivity.this, permissions)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    gotoActivity(ScanActivity.class, false, bundle);
                } else {
                    // The explanation popup stays up during the system prompt and is dismissed in
                    // both callbacks.
                    xfxPopPermissionDialog.showPopupWindow();
                    XXPermissions.with(this)
                            .permission("android.permission.CAMERA")
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    xfxPopPermissionDialog.dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "2");
                                    gotoActivity(ScanActivity.class, false, bundle);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    xfxPopPermissionDialog.dismiss();
                                    final RemindDialog dialog = RemindDialog.buildDialog(RiderActivity.this, "缺少相机权限\n打开摄像头扫码接单");
                                    dialog.setButtonText("去设置");
                                    dialog.setButtonTextColor(0xFF7D7DFF);
                                    dialog.setContentTextColor(0xFF333333);
                                    dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            XXPermissions.startPermissionActivity(RiderActivity.this, permissions);
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            });
                }
                break;
        }
    }

    private void initTextView() {
        tvFood.setSelected(true);
        views = new ArrayList<>();
        views.add(tvFood);
        views.add(tvMine);
    }

    private void showCurrentFragment(int position) {
        // Tapping the tab that is already shown does nothing. Example: with oldIndex 0, a tap on
        // tvMine passes 1, so tvFood is deselected, tvMine is selected, oldIndex becomes 1 and the
        // pager moves to page 1.
        if (position != oldIndex) {
            views.get(oldIndex).setSelected(false);
            views.get(position).setSelected(true);
            this.oldIndex = position;
            viewPage.setCurrentItem(position);
        }
    }
}
