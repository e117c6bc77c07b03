/*
 * Shows the rice-group activities the member has joined ("拼大米--参与的活动"), with one swipeable page
 * per category and a scrolling tab strip above the pages. initData creates the presenter and
 * requests the category list. When spellRiceGoodsSortList receives that list, it hands it to
 * initMagicIndicator, which builds one SpellRiceJoinInFragment per category, puts them in the
 * ViewPager and binds the MagicIndicator tabs to the pager. The goods and order callbacks do
 * nothing here, while the loading and toast callbacks go to the base dialog helpers and
 * ToastUtils.
 */
package com.edu.xfx.member.ui.spellrice;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.SpellRiceGoodsPresenter;
import com.edu.xfx.member.api.views.SpellRiceGoodsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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

/**
 * 拼大米--参与的活动
 */
public class SpellRiceJoinInActivity extends BaseActivity implements SpellRiceGoodsView {

    /**
     * Built in initData with this activity passed as both constructor arguments, and it must exist
     * before spellRiceGoodsSortListApi is called.
     */
    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;

    /**
     * SpellRiceJoinInActivity_ViewBinding writes these fields directly, so they cannot be private,
     * and they are null again after unbind.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.img_back)
    public ImageView imgBack;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_join_in_spell_rice;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.red));

    }

    @Override
    protected void initData() {
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);

        // LinkedHashMap keeps the query parameters in the order they are put.
        LinkedHashMap<String, Object> spellRiceGoodsSortListMap = new LinkedHashMap<>();
        spellRiceGoodsSortListMap.put("relType", "groupType");
        // Categories come back ascending by sort_num, with ties ordered newest create_date first,
        // and the tab and page order follows this list order.
        spellRiceGoodsSortListMap.put("orderBy", "sort_num asc,create_date desc");
        spellRiceGoodsPresenter.spellRiceGoodsSortListApi(this, spellRiceGoodsSortListMap);

    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> spellRiceGoodsSortList) {
        // The pager gets no adapter before this point, so the tabs and pages appear only once the
        // category list has arrived.
        initMagicIndicator(spellRiceGoodsSortList);
    }


    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity spellRiceGoodsEntity) {

    }

    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity spellRiceGoodsEntity) {

    }

    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity spellRiceGoodsOrderEntity) {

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
     * Category i becomes page i and tab i: the fragment gets the category id and the tab shows
     * that category's picker text. An empty list yields zero pages and zero tabs.
     */
    private void initMagicIndicator(List<SpellRiceGoodsSortEntity> spellRiceGoodsSortList) {

        ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < spellRiceGoodsSortList.size(); i++) {
            Bundle bundle = new Bundle();
            // The fragment receives the category id, not its position, under the key "type", so a
            // category with id 7 at position 0 gets type=7.
            bundle.putInt("type", spellRiceGoodsSortList.get(i).getId());
            SpellRiceJoinInFragment myInFragment = SpellRiceJoinInFragment.getInstance(bundle);
            mFragments.add(myInFragment);
        }

        // The adapter returns the same prebuilt fragment instance for a position each time rather
        // than creating a new one.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        viewPage.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count, so with 4 categories all 4 fragments stay alive and
        // switching tabs does not rebuild them.
        viewPage.setOffscreenPageLimit(mFragments.size());


        // A single text size in sp, applied to every tab whether selected or not.
        float normalSize = 15;

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // With adjust mode off, tabs keep their own widths and the strip scrolls, instead of
        // sharing the screen width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the same fragment list as the pager, so tabs and pages stay
                // in step and the index below stays within spellRiceGoodsSortList.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(spellRiceGoodsSortList.get(index).getPickerViewText());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
                // Converts 15dp to pixels for the device density and uses it for both side
                // paddings.
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager, and ViewPagerHelper.bind then updates the
                        // highlight.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline spans the tab's text width, not the whole
                // padded tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The offset is passed as a raw 20, unlike the line height and radius, which are
                // converted from dp.
                indicator.setYOffset(20);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the tab highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPage);

        //默认显示第一个页面
        viewPage.setCurrentItem(0);
    }


    /**
     * Reached through the debouncing listeners set in SpellRiceJoinInActivity_ViewBinding.
     */
    @OnClick({R.id.img_back, R.id.img_share})
    public void onBindClick(View view) {

        switch (view.getId()) {

            //返回
            case R.id.img_back:
                // Closing the activity is the whole back action.
                finish();
                break;

            //分享
            case R.id.img_share:

                break;


        }
    }
}
