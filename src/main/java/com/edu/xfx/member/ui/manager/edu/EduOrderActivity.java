/*
 * Shows five order tabs in a ViewPager, each an EduBaseOrderFragment built with its tab index as
 * "type", under a scrolling title strip, plus three filter bars for merchants, rider and building.
 * Each bar opens a selector for a result, shows the choice in its label, then posts a
 * ManagerOrderEvent carrying all three current filters. Every tab fragment listens on EventBus and
 * reloads page 1 with those filters, so the activity never calls the fragments directly.
 */
package com.edu.xfx.member.ui.manager.edu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.eventbus.ManagerOrderEvent;
import com.edu.xfx.member.ui.manager.select.SelectMultipleShopActivity;
import com.edu.xfx.member.ui.manager.select.SelectRiderActivity;
import com.edu.xfx.member.ui.rider.food.RiderSelectBuildingActivity;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.hjq.bar.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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

public class EduOrderActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.iv_merchant)
    ImageView ivMerchant;

    @BindView(R.id.ll_rider)
    LinearLayout llRider;
    @BindView(R.id.tv_rider)
    TextView tvRider;
    @BindView(R.id.iv_rider)
    ImageView ivRider;

    @BindView(R.id.ll_building)
    LinearLayout llBuilding;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    @BindView(R.id.iv_building)
    ImageView ivBuilding;

    /**
     * The order of these titles fixes each fragment's type: index 0 gets no status filter, and 1
     * to 4 map to status sets in EduBaseOrderFragment.refresh.
     */
    private String[] titleMagicIndicator = new String[]{"全部", "待接单", "配送中", "已送达", "退款"};
    /**
     * Ids of selectShopList, rebuilt on each non-empty merchant selection and sent in every event.
     */
    public List<String> shopIdList = new ArrayList<>();
    /**
     * Passed back to SelectMultipleShopActivity so it opens with the current picks.
     */
    private List<MerchantListEntity.DataBean> selectShopList = new ArrayList<>();
    /**
     * The last chosen rider, passed back to the rider selector as the current pick; its account id
     * becomes riderId.
     */
    private RiderListEntity.DataBean riderListEntity = null;
    public String riderId;
    /**
     * The current building, null until one is chosen; passed to the building selector and sent in
     * events.
     */
    private String floorName;

    @Override
    protected int attachLayoutRes() {
        return R.layout.edu_magicindicator_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("校主管订单");
        initMagicIndicator();
    }

    @Override
    protected void initData() {

    }

    private void initMagicIndicator() {
        // All five fragments are created up front and kept in this list, so the pager always
        // returns the same instances.
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < titleMagicIndicator.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            mFragments.add(EduBaseOrderFragment.getInstance(bundle));
        }
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(mAdapter);
        // Keeps every tab's fragment alive off screen, so each stays registered on EventBus and
        // gets filter events even when not shown.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Titles keep their own padded width and the strip scrolls, instead of the five sharing
        // the width equally.
        commonNavigator.setAdjustMode(false);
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
                simplePagerTitleView.setNormalColor(getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getColor(R.color.appThemeColor));
                // Tapping a title switches the page; ViewPagerHelper.bind below keeps the strip in
                // step with swipes.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line indicator matches the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                //指示器距离底部的距离
                indicator.setYOffset(20);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPage);
        viewPage.setCurrentItem(0);
    }


    @OnClick({R.id.ll_merchant, R.id.ll_rider, R.id.ll_building})
    public void onClick(View view) {
        // Each bar passes the current selection and type "2" to its selector; request codes 256,
        // 257 and 258 stand for merchants, rider and building in onActivityResult.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.ll_merchant:
                bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putSerializable("selectShopList", (Serializable) selectShopList);
                gotoActivityForResult(SelectMultipleShopActivity.class, bundle, 256);
                break;
            case R.id.ll_rider:
                bundle = new Bundle();
                bundle.putSerializable("riderListEntity", riderListEntity);
                bundle.putString("type", "2");
                gotoActivityForResult(SelectRiderActivity.class, bundle, 257);
                break;
            case R.id.ll_building:
                bundle = new Bundle();
                bundle.putString("floorName", floorName);
                bundle.putString("type", "2");
                gotoActivityForResult(RiderSelectBuildingActivity.class, bundle, 258);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so backing out of a selector leaves the filters and
        // labels as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    List<MerchantListEntity.DataBean> selectShopListTemp = (List<MerchantListEntity.DataBean>) data.getSerializableExtra("selectShopList");
                    selectShopList = selectShopListTemp;
                    // A null or empty selection updates neither the label nor the ids and posts no
                    // event, though selectShopList still takes the new value.
                    if (selectShopList != null) {
                        if (selectShopList.size() > 0) {
                            tvMerchant.setText("已选" + selectShopList.size() + "个商家");
                            // Cleared and refilled so the ids match the new picks exactly:
                            // choosing three shops makes the label count 3 and sends three ids.
                            shopIdList.clear();
                            for (int i = 0; i < selectShopList.size(); i++) {
                                shopIdList.add(selectShopList.get(i).getId());
                            }
                            // Each event carries all three filters plus a date string from
                            // formatTimeDifference2, so a fragment's filter state is replaced as a
                            // whole.
                            EventBus.getDefault().post(new ManagerOrderEvent(shopIdList, riderId,
                                    floorName,
                                    XfxTimeUtils.formatTimeDifference2(System.currentTimeMillis())));
                        }
                    }
                    break;
                case 257:
                    // The rider label and riderId both come from the returned rider.
                    riderListEntity = (RiderListEntity.DataBean) data.getSerializableExtra("riderListEntity");
                    tvRider.setText(riderListEntity.getName());
                    riderId = riderListEntity.getAccountId();
                    EventBus.getDefault().post(new ManagerOrderEvent(shopIdList, riderId,
                            floorName,
                            XfxTimeUtils.formatTimeDifference2(System.currentTimeMillis())));
                    break;
                case 258:
                    // If the returned name is the all-buildings label, the fragments leave it out
                    // of the query.
                    floorName = data.getStringExtra("floorName");
                    tvBuilding.setText(floorName);
                    EventBus.getDefault().post(new ManagerOrderEvent(shopIdList, riderId,
                            floorName,
                            XfxTimeUtils.formatTimeDifference2(System.currentTimeMillis())));
                    break;
            }
        }
    }
}
