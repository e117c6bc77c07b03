/*
 * Shows two tabbed pages of recommended products, platform recommend and platform special, each a
 * RecommendProductFragment told its tab index through a "type" argument. A MagicIndicator tab
 * strip and the ViewPager are bound together, so tapping a title or swiping moves both. The title
 * bar's right action opens AddRecommendProductActivity for a result with request code 256.
 */
package com.edu.xfx.member.ui.manager.mine.recommendproduct;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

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
 * 功能：商品推荐
 */
public class RecommendProductActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;


    //导航栏标题
    private String[] titleMagicIndicator = {"平台推荐", "平台特价"};


    /**
     * All pages are set up in initViews, so nothing happens here.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_magicindicator_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("推荐商品");
        titleBar.setRightTitle("添加");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Opens the add screen with an empty bundle; request code 256.
                gotoActivityForResult(AddRecommendProductActivity.class, new Bundle(), 256);

            }
        });

        // Runs after the title bar setup; the bound views are already available at this point.
        initMagicIndicator();

    }

    private void initMagicIndicator() {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // One fragment per title, with type equal to the index: 0 for the first tab and 1 for the
        // second. This keeps the fragment count and the title count the same.
        for (int i = 0; i < titleMagicIndicator.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);

            mFragments.add(RecommendProductFragment.getInstance(bundle));
        }
        // All fragments are created up front, and the adapter hands back these same instances
        // instead of building new ones.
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
        // The limit equals the page count, which is 2, so both pages stay alive when switching
        // tabs.
        viewPage.setOffscreenPageLimit(mFragments.size());


        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode spreads the titles across the full width of the strip, and the 0.65 pivot
        // sets where the selected title settles when the strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the fragment list, so tabs and pages stay in step.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The index is safe in titleMagicIndicator because the fragments were created one
                // per title.
                simplePagerTitleView.setText(titleMagicIndicator[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // 15dp is converted to pixels and used as the left and right padding.
                int padding = UIUtil.dip2px(context, 15d);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each title captures its own final index, so tapping it jumps to the
                        // matching page.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The 20 is passed as it is, without the dip2px conversion used for the other
                // sizes.
                indicator.setYOffset(20);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets pager scroll and selection events drive the tab strip.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        // Opens on the first tab, platform recommend.
        viewPage.setCurrentItem(0);

    }




}
