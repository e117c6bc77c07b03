/*
 * Spell-rice home. initData asks SpellRiceGoodsPresenter for the category list, and when
 * spellRiceGoodsSortList delivers it, initMagicIndicator builds one page per category and a
 * matching scrolling tab row. Pages, tabs and categories share the list index, so the category at
 * index i supplies both the tab text and the id passed to page i. The title bar closes the screen
 * on the left and opens SpellRiceSearchActivity on the right. The other SpellRiceGoodsView
 * callbacks do nothing here, and the loading and toast hooks follow the presenter.
 */
package com.edu.xfx.member.ui.spellrice;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.SpellRiceGoodsPresenter;
import com.edu.xfx.member.api.views.SpellRiceGoodsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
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
 * 拼饭
 * 每个拼饭分类一页 SendSpellRiceFragment（分类 id 放在 "type"），标题栏右侧进入拼饭搜索。
 */
public class SendSpellRiceActivity extends BaseActivity implements SpellRiceGoodsView {
    /**
     * Looked up in initViews; viewPage and magicIndicator are used later, once the category list
     * arrives.
     */
    TitleBar titleBar;
    MagicIndicator magicIndicator;
    ViewPager viewPage;

    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_send_spell_rice;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.title_bar);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPage = findViewById(R.id.view_page);
        setStatusBar(getResources().getColor(R.color.red));
        titleBar.setTitle("拼饭");
        titleBar.setRightTitle("搜索");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                gotoActivity(SpellRiceSearchActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);
        LinkedHashMap<String, Object> spellRiceGoodsSortListMap = new LinkedHashMap<>();
        spellRiceGoodsSortListMap.put("relType", "groupType");
        // The orderBy text asks for categories by sort_num ascending, then newest create_date
        // first, and the tabs appear in the returned order.
        spellRiceGoodsSortListMap.put("orderBy", "sort_num asc,create_date desc");
        spellRiceGoodsPresenter.spellRiceGoodsSortListApi(this, spellRiceGoodsSortListMap);
    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> spellRiceGoodsSortList) {
        // Tabs and pages exist only after this runs; until then the pager has no adapter.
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

    private void initMagicIndicator(List<SpellRiceGoodsSortEntity> spellRiceGoodsSortList) {
        // Every fragment is created up front and held for the adapter's lifetime.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < spellRiceGoodsSortList.size(); i++) {
            Bundle bundle = new Bundle();
            //分类 id 作为 SendSpellRiceFragment 的 parentId
            bundle.putInt("type", spellRiceGoodsSortList.get(i).getId());
            mFragments.add(SendSpellRiceFragment.getInstance(bundle));
        }

        // getItem hands back the prebuilt fragment for that index instead of making a new one.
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
        // The limit equals the page count, so all pages stay alive once created; with 5 categories
        // the pager keeps all 5. An empty list gives 0, which ViewPager raises to its minimum of
        // 1.
        viewPage.setOffscreenPageLimit(mFragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their own widths and the row scrolls. A pivot of 0.65
        // places the selected tab about 65% across the visible width when scrolling.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Title text comes from the category at the same index as its page.
                simplePagerTitleView.setText(spellRiceGoodsSortList.get(index).getPickerViewText());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // 15dp is converted to pixels on each side, so each tab's width follows its text
                // length plus 30dp.
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager; the bind below carries pager changes back
                        // to the tabs.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text. Height and corner
                // radius are converted from dp, but the y-offset of 20 is passed as raw pixels.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(20);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this bind, swiping pages would not move the tab highlight.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        // Selects the first category explicitly after binding.
        viewPage.setCurrentItem(0);
    }
}
