/*
 * Runs the city-manager screen: three pages (order, merchant, mine) in a view pager, a bottom bar
 * of three text tabs, and a school picker popup. initData requests the school list and the bank
 * info. Only when a non-empty school list reaches eduList are the pages and the tab list built, so
 * until then showCurrentFragment finds views null and tab clicks do nothing. Picking a school
 * saves its id and name in Hawk and posts ManagerEduEvent so the pages can reload. A bank-info
 * reply without a cert id opens a registration dialog, and confirming it sends the owner name,
 * phone and cert id.
 */
package com.edu.xfx.member.ui.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ApplyInfoListPresenter;
import com.edu.xfx.member.api.presenter.MallBookBankPresenter;
import com.edu.xfx.member.api.views.ApplyInfoListView;
import com.edu.xfx.member.api.views.MallBookBankView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.MallBookBankInfoEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.eventbus.ManagerEduEvent;
import com.edu.xfx.member.views.XfxCustomViewPager;
import com.edu.xfx.member.views.XfxMallBoolBackDialog;
import com.edu.xfx.member.views.XfxPopSchoolFilter;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for both presenters: eduList and mallBookBankInfo receive their replies, and
 * the merchant and rider callbacks have empty bodies here.
 */
public class ManagerActivity extends BaseActivity implements ApplyInfoListView, MallBookBankView {
    @BindView(R.id.ll_select_school)
    LinearLayout llSelectSchool;
    @BindView(R.id.view_page)
    XfxCustomViewPager viewPage;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_select_school)
    TextView tvSelectSchool;
    @BindView(R.id.img_select_school)
    ImageView imgSelectSchool;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    private MallBookBankPresenter mallBookBankPresenter;
    private ApplyInfoListPresenter applyInfoListPresenter;
    /**
     * Index order matches the tabs: 0 orders, 1 merchants (tv_home), 2 mine.
     */
    private List<BaseFragment> mFragments;
    /**
     * Tab text views in the same index order as mFragments; stays null until initTextView runs
     * from eduList.
     */
    private List<TextView> views;
    /**
     * Holds the last tapped tab, which is only passed on to showCurrentFragment.
     */
    private int currentIndex = 0;
    /**
     * Index of the tab that is currently marked selected, so that showCurrentFragment can clear
     * it; it starts at 0 to match tvOrder being selected in initTextView.
     */
    private int oldIndex = 0;

    private ManagerOrderFragment managerOrderFragment;//订单管理
    private ManagerMerchantFragment managerMerchantFragment;//商户管理
    private ManagerMineFragment managerMineFragment;//我的

    //城市筛选
    private XfxPopSchoolFilter xfxPopSchoolFilter;
    private XfxMallBoolBackDialog xfxPopCommonDialog;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_city_manager;
    }

    @Override
    protected void initViews() {
        // Built before any data arrives; eduList fills its adapter once the school list comes
        // back.
        xfxPopSchoolFilter = new XfxPopSchoolFilter(this);
        xfxPopSchoolFilter.getSchoolFilterAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's own data list, which eduList filled with
                // EduListEntity items.
                EduListEntity eduListEntity = (EduListEntity) xfxPopSchoolFilter.getSchoolFilterAdapter().getData().get(position);
                // Marks the tapped entry as the chosen one and redraws, so the highlight moves to
                // the new row.
                xfxPopSchoolFilter.getSchoolFilterAdapter().setEduListEntity(eduListEntity);
                xfxPopSchoolFilter.getSchoolFilterAdapter().notifyDataSetChanged();
                tvSelectSchool.setText(eduListEntity.getName());
                // eduList reads these keys back on the next load, and ManagerMerchantFragment
                // sends the id as eduId.
                Hawk.put("SHARED_PREFERENCES_MANAGER_SELECT_EDU", eduListEntity.getId());
                Hawk.put("SHARED_PREFERENCES_MANAGER_SELECT_EDU_NAME", eduListEntity.getName());
                //告诉fragment
                EventBus.getDefault().post(new ManagerEduEvent(eduListEntity.getId()));
                xfxPopSchoolFilter.dismiss();
            }
        });
        // Created here, but opened only from mallBookBankInfo.
        xfxPopCommonDialog = new XfxMallBoolBackDialog(this, getString(R.string.xfx_money_aq));
        xfxPopCommonDialog.setOnItemClicked(new XfxMallBoolBackDialog.OnItemClicked() {
            @Override
            public void onSureClicked(String ownerName, String phone, String certId) {
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("ownerName", ownerName);
                params.put("phone", phone);
                params.put("certId", certId);
                // The reply arrives in mallBookRegister, which closes this dialog on success.
                mallBookBankPresenter.mallBookRegisterApi(ManagerActivity.this, params);
            }
        });
    }

    @Override
    protected void initData() {
        applyInfoListPresenter = new ApplyInfoListPresenter(this, this);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The presenter receives the ordering as a single string: sort_num ascending, then
        // create_date descending.
        params.put("orderBy", "sort_num asc,create_date desc");
        applyInfoListPresenter.getEduListApi(this, params);
        mallBookBankPresenter = new MallBookBankPresenter(this, this);
        // Sends no parameters; the reply goes to mallBookBankInfo, which decides whether to show
        // the registration dialog.
        mallBookBankPresenter.mallBookBankInfoApi(this, new LinkedHashMap<>());
    }


    //城市列表
    @Override
    public void eduList(List<EduListEntity> entities) {
        // A null or empty list changes nothing, so the pages are never created and the tabs stay
        // inert.
        if (null != entities && entities.size() > 0) {
            xfxPopSchoolFilter.getSchoolFilterAdapter().setList(entities);
            String sharedPreferencesEdu = (String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
            String sharedPreferencesEduName = (String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU_NAME");
            // The saved choice is used only when both id and name are present. Example: nothing is
            // saved and the list is [A, B], so A is shown and A's id and name are stored. The
            // saved id is not compared with the returned list.
            if (checkIsNotNull(sharedPreferencesEdu) && checkIsNotNull(sharedPreferencesEduName)) {
                tvSelectSchool.setText(sharedPreferencesEduName);
            } else {
                tvSelectSchool.setText(entities.get(0).getName());
                Hawk.put("SHARED_PREFERENCES_MANAGER_SELECT_EDU", entities.get(0).getId());
                Hawk.put("SHARED_PREFERENCES_MANAGER_SELECT_EDU_NAME", entities.get(0).getName());
            }
            // Pages and tab list are built each time a non-empty list arrives.
            initFragments();
            initTextView();
        }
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
    public void mallBookRegister() {
        ToastUtils.show("认证成功");
        // Closes the dialog only after a successful registration, so a failed attempt leaves the
        // form open.
        xfxPopCommonDialog.dismiss();
    }

    @Override
    public void mallBookSubsidyMb(String s) {

    }

    @Override
    public void mallBookBankInfo(MallBookBankInfoEntity info) {
        // A null reply or an empty cert id both open the registration form; a non-empty cert id
        // leaves it closed.
        if (null == info) {
            xfxPopCommonDialog.showPopupWindow();
        } else {
            if (!checkIsNotNull(info.getCertId())) {
                xfxPopCommonDialog.showPopupWindow();
            }
        }
    }

    @Override
    public void mallBookBankBind() {

    }

    @Override
    public void merchantList(MerchantListEntity entity) {

    }

    @Override
    public void riderList(RiderListEntity entity) {

    }

    /**
     * The three tabs map to pager pages 0, 1 and 2 in mFragments order. The school row opens the
     * picker at llSelectSchool.
     */
    @OnClick({R.id.tv_order, R.id.tv_home, R.id.tv_mine, R.id.ll_select_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                currentIndex = 0;
                showCurrentFragment(currentIndex);
                break;
            case R.id.tv_home:
                currentIndex = 1;
                showCurrentFragment(currentIndex);
                break;
            case R.id.tv_mine:
                currentIndex = 2;
                showCurrentFragment(currentIndex);
                break;
            case R.id.ll_select_school:
                xfxPopSchoolFilter.showPopupWindow(llSelectSchool);
                break;
            default:
                break;
        }
    }

    /**
     * Creates new instances of all three pages and hands them to a pager adapter on the activity's
     * fragment manager.
     */
    private void initFragments() {
        mFragments = new ArrayList<>();
        managerOrderFragment = new ManagerOrderFragment();
        managerMerchantFragment = new ManagerMerchantFragment();
        managerMineFragment = new ManagerMineFragment();
        mFragments.add(managerOrderFragment);
        mFragments.add(managerMerchantFragment);
        mFragments.add(managerMineFragment);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(adapter);
        // A limit equal to the page count (3) keeps every page alive while the user moves between
        // tabs.
        viewPage.setOffscreenPageLimit(mFragments.size());

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the order page, in line with oldIndex 0 and tvOrder being selected.
        viewPage.setCurrentItem(0);
    }

    private void initTextView() {
        // Page 0 is shown first, so its tab starts out selected.
        tvOrder.setSelected(true);
        views = new ArrayList<>();
        views.add(tvOrder);
        views.add(tvHome);
        views.add(tvMine);
    }

    /**
     * Clears the old tab's selection, selects the new one and moves the pager. Example: on tab 0,
     * tapping mine gives catId 2, so views[0] is deselected, views[2] is selected, oldIndex
     * becomes 2 and page 2 is shown. Tapping the tab that is already selected does nothing.
     */
    private void showCurrentFragment(int catId) {
        if (catId != oldIndex) {
            if (views != null && viewPage != null) {
                views.get(oldIndex).setSelected(false);
                views.get(catId).setSelected(true);
                oldIndex = catId;
                viewPage.setCurrentItem(catId);
            }
        }
    }
}
