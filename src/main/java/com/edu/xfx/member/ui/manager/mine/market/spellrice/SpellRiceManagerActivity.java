/*
 * Shows the manager's group-meal goods split into category tabs. initData asks the presenter for
 * the category list. When that list arrives through spellRiceGoodsSortList, initMagicIndicator
 * builds one fragment per category, passing the category id as "type". The fragments go into a
 * ViewPager whose tab strip is a MagicIndicator navigator bound to the pager. The title bar's
 * right action opens the add screen for a result.
 */
package com.edu.xfx.member.ui.manager.mine.market.spellrice;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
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

public class SpellRiceManagerActivity extends BaseActivity implements SpellRiceGoodsView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_search)
    public SuperTextView tvSearch;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    public ViewPager viewPage;

    /**
     * Created in initData; it reports back to this activity through the SpellRiceGoodsView
     * methods.
     */
    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_manager_spell_rice;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("校蜂侠拼好饭");
        titleBar.setRightTitle("添加商品");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Starts the add screen with an empty bundle, for a result under request code 256.
                gotoActivityForResult(AddSpellRiceActivity.class, new Bundle(), 256);
            }
        });
    }

    @Override
    protected void initData() {
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);
        // LinkedHashMap keeps the parameters in insertion order. orderBy asks for sort_num
        // ascending, then create_date descending.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("relType", "groupType");
        params.put("orderBy", "sort_num asc,create_date desc");
        // The result arrives asynchronously in spellRiceGoodsSortList, which is what builds the
        // tabs.
        spellRiceGoodsPresenter.spellRiceGoodsSortListApi(SpellRiceManagerActivity.this, params);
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
    public void showToast(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity goodsEntity) {

    }

    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity goodsEntity) {

    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> sortEntity) {
        // Each delivery of the category list rebuilds the pager adapter and the navigator from
        // scratch.
        initMagicIndicator(sortEntity);
    }

    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity orderEntity) {

    }

    /**
     * ui显示
     *
     * @param spellRiceGoodsSortList
     */
    private void initMagicIndicator(List<SpellRiceGoodsSortEntity> spellRiceGoodsSortList) {
        // Fragment i belongs to category i, so the pager position, the tab index and the list
        // index all name the same category.
        final ArrayList<SpellRiceManagerFragment> mFragments = new ArrayList<>();
        for (int i = 0; i < spellRiceGoodsSortList.size(); i++) {
            Bundle bundle = new Bundle();
            // The fragment reads this id back as its parentId and sends it with every goods
            // request.
            bundle.putInt("type", spellRiceGoodsSortList.get(i).getId());
            mFragments.add(SpellRiceManagerFragment.getInstance(bundle));
        }

        //ui加载
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Pages come from the prebuilt list, so getItem only looks them up by position.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every created page alive; with 4
        // categories the limit is 4, and switching tabs does not rebuild a page's list.
        viewPage.setOffscreenPageLimit(mFragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their natural width and scroll sideways instead of
        // stretching to fill the bar. The value 0.65 sets where the selected tab is scrolled to.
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
                // Titles come from the same list by index, so the category list and mFragments
                // must have the same length.
                simplePagerTitleView.setText(spellRiceGoodsSortList.get(index).getPickerViewText());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // The 15dp side padding is converted to pixels for this device.
                int p = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(p, 0, p, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager. ViewPagerHelper.bind below handles the
                        // other direction.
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
                // This Y offset is in raw pixels and, unlike the line height and radius, is not
                // converted from dp.
                indicator.setYOffset(20f);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        // Opens on the first category.
        viewPage.setCurrentItem(0);
    }

    /**
     * Receives the clicks routed by the view binding; the search button is the only view wired to
     * it.
     */
    @OnClick({R.id.tv_search})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                break;
        }
    }

}
