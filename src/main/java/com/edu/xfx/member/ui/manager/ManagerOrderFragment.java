/*
 * Order-management screen with five status tabs and four filters above them: merchants, rider,
 * building and date. Merchant, rider and building are picked in separate activities started for a
 * result. The date is picked in a picker built in place. Each accepted choice updates this
 * fragment's fields and label, then calls postFilter, which posts one ManagerOrderEvent holding
 * every current filter. The tabs are all ManagerBaseOrderFragment instances that differ only by
 * the "type" index, and the indicator and ViewPager are bound together so that taps and swipes
 * stay in sync.
 */
package com.edu.xfx.member.ui.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.eventbus.ManagerOrderEvent;
import com.edu.xfx.member.ui.manager.order.ManagerBaseOrderFragment;
import com.edu.xfx.member.ui.manager.select.SelectMultipleShopActivity;
import com.edu.xfx.member.ui.manager.select.SelectRiderActivity;
import com.edu.xfx.member.ui.rider.food.RiderSelectBuildingActivity;
import com.edu.xfx.member.utils.XfxTimeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市合伙人订单管理（ManagerActivity 第一个标签）
 * 五个 ManagerBaseOrderFragment 状态标签，上方按商家、骑手、楼栋、日期筛选，
 * 每次筛选把全部条件通过 ManagerOrderEvent 发给各标签。选择页都用 type "1"（当前管理的学校）。
 */
public class ManagerOrderFragment extends BaseFragment {
    LinearLayout llMerchant;
    TextView tvMerchant;
    LinearLayout llRider;
    TextView tvRider;
    LinearLayout llBuilding;
    TextView tvBuilding;
    LinearLayout llTime;
    TextView tvTime;
    MagicIndicator magicIndicator;
    ViewPager viewPage;

    /**
     * 位置 i 即 ManagerBaseOrderFragment 的 type i：0全部 1待接单 2配送中 3已送达 4退款
     */
    private String[] titleMagicIndicator = new String[]{"全部", "待接单", "配送中", "已送达", "退款"};
    /**
     * IDs of the chosen merchants, in the same order as selectShopList. The list is replaced,
     * never edited, each time a new selection is accepted.
     */
    private List<String> shopIdList = new ArrayList<>();
    /**
     * The last accepted merchant selection. It is handed back to SelectMultipleShopActivity on
     * every open, together with the current state.
     */
    private List<MerchantListEntity.DataBean> selectShopList = new ArrayList<>();
    private RiderListEntity.DataBean riderListEntity = null;
    /**
     * Stays null until a rider is chosen, so events posted before that carry no rider.
     */
    private String riderId;
    /**
     * Null until a building comes back from the building picker. After that it holds whatever that
     * picker returned.
     */
    private String floorName;
    //日期 yyyy-MM-dd，默认今天
    private String time = XfxTimeUtils.formatTimeDifference2(System.currentTimeMillis());
    /**
     * Built again on every tap of the date row. The listeners inside it refer to this field, so it
     * must already hold the new picker before any button is pressed.
     */
    private TimePickerView pvCustomTime;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_manager_order;
    }

    @Override
    protected boolean isLazyLoad() {
        // Returning false turns off lazy loading, so initViews builds the tabs as soon as the
        // fragment is created and not when it first becomes visible.
        return false;
    }

    @Override
    protected void initViews() {
        llMerchant = mView.findViewById(R.id.ll_merchant);
        tvMerchant = mView.findViewById(R.id.tv_merchant);
        llRider = mView.findViewById(R.id.ll_rider);
        tvRider = mView.findViewById(R.id.tv_rider);
        llBuilding = mView.findViewById(R.id.ll_building);
        tvBuilding = mView.findViewById(R.id.tv_building);
        llTime = mView.findViewById(R.id.ll_time);
        tvTime = mView.findViewById(R.id.tv_time);
        magicIndicator = mView.findViewById(R.id.magic_indicator);
        viewPage = mView.findViewById(R.id.view_page);
        tvTime.setText(time);

        // One listener serves all four filter rows and switches on the clicked view's id. Each
        // case that starts an activity uses the request code that onActivityResult checks: 256 for
        // merchants, 257 for rider and 258 for building.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.ll_merchant:
                        bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putSerializable("selectShopList", (Serializable) selectShopList);
                        gotoActivityForResult(SelectMultipleShopActivity.class, bundle, 256);
                        break;
                    case R.id.ll_rider:
                        bundle = new Bundle();
                        bundle.putSerializable("riderListEntity", riderListEntity);
                        bundle.putString("type", "1");
                        gotoActivityForResult(SelectRiderActivity.class, bundle, 257);
                        break;
                    case R.id.ll_building:
                        bundle = new Bundle();
                        bundle.putString("floorName", floorName);
                        bundle.putString("type", "1");
                        gotoActivityForResult(RiderSelectBuildingActivity.class, bundle, 258);
                        break;
                    case R.id.ll_time:
                        // The date needs no other screen, so the picker opens directly over this
                        // fragment.
                        initTimePicker();
                        break;
                }
            }
        };
        llMerchant.setOnClickListener(onClickListener);
        llRider.setOnClickListener(onClickListener);
        llBuilding.setOnClickListener(onClickListener);
        llTime.setOnClickListener(onClickListener);
        initMagicIndicator();
    }

    @Override
    protected void layLoadData() {

    }

    //把当前全部筛选条件发给各个标签
    private void postFilter() {
        // The whole filter state is sent on every change and not just the part that changed. A
        // receiver can therefore rebuild its query from any single event.
        EventBus.getDefault().post(new ManagerOrderEvent(shopIdList, riderId, floorName, time));
    }

    private void initMagicIndicator() {
        // Tab i gets "type" i, so the order of titleMagicIndicator is also the order of the order
        // types.
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < titleMagicIndicator.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            mFragments.add(ManagerBaseOrderFragment.getInstance(bundle));
        }
        //除"全部"外的标签在 setUserVisibleHint 中加载
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance made in advance and never a new one, so each position
                // always maps to the same fragment object.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(mAdapter);
        // The limit equals the tab count (5), so the ViewPager keeps all five pages alive and
        // never recreates them while the user swipes between tabs.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        // In adjust mode the five titles share the bar's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleMagicIndicator[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap only moves the ViewPager. The indicator then follows through
                        // the binding below.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // An offset in raw pixels, not converted from dp like the line height and radius.
                indicator.setYOffset(20);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow page scrolls and selections, so both widgets always
        // show the same tab.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        viewPage.setCurrentItem(0);
    }

    //选择日期，只显示年月日
    private void initTimePicker() {
        // The picker opens on today's date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar rangeStartDate = Calendar.getInstance();
        rangeStartDate.set(2024, 1, 1); // 从2024-02-01开始
        // The range ends at now, so future days cannot be chosen.
        Calendar rangeEndDate = Calendar.getInstance(); // 到当前日期
        pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same yyyy-MM-dd form as the default value of time, so the event always
                // carries one date format.
                time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                pvCustomTime.dismiss();
                tvTime.setText(time);
                postFilter();
            }
        })
                .setDate(selectedDate)
                .setRangDate(rangeStartDate, rangeEndDate)
                .setLayoutRes(R.layout.select_custom_common_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择日期");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current date to the
                                // OnTimeSelectListener above, and that listener stores it,
                                // dismisses the picker and posts the filter.
                                pvCustomTime.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the picker. time, the label and the tabs stay
                                // as they were.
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
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2f)
                .build();
        pvCustomTime.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as backing out of a selector, leaves every filter
        // unchanged and posts nothing.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 256:
                    List<MerchantListEntity.DataBean> selectShopListTemp = (List<MerchantListEntity.DataBean>) data.getSerializableExtra("selectShopList");
                    // A null or empty selection keeps the previous merchants, so this path never
                    // clears the merchant filter. For example, three returned shops set the label
                    // to "已选3个商家" and fill shopIdList with their three ids in the same order.
                    if (selectShopListTemp != null && selectShopListTemp.size() > 0) {
                        selectShopList = selectShopListTemp;
                        tvMerchant.setText("已选" + selectShopList.size() + "个商家");
                        shopIdList = new ArrayList<>();
                        for (int i = 0; i < selectShopList.size(); i++) {
                            shopIdList.add(selectShopList.get(i).getId());
                        }
                        postFilter();
                    }
                    break;
                case 257:
                    // The returned rider object is stored in riderListEntity, so the next visit to
                    // the selector receives it.
                    riderListEntity = (RiderListEntity.DataBean) data.getSerializableExtra("riderListEntity");
                    if (riderListEntity != null) {
                        tvRider.setText(riderListEntity.getName());
                        // The filter uses the rider's account id, not the object's other fields.
                        riderId = riderListEntity.getAccountId();
                        postFilter();
                    }
                    break;
                case 258:
                    //"全部楼栋"时各标签不按楼栋筛选
                    floorName = data.getStringExtra("floorName");
                    tvBuilding.setText(floorName);
                    postFilter();
                    break;
            }
        }
    }
}
