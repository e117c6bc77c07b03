/*
 * Hosts a search box above two tabs, products and merchants, and sends every search to both result
 * fragments at once. initViews takes the starting keyword from the intent, fills the box, loads
 * the keyword history from Hawk and builds the tabs. The keyboard's search action and the search
 * button both lead to doSearch. doSearch adds the keyword to the history only when it is new,
 * saves the list back under the same Hawk key, and calls searchKeyWord on both fragments, so both
 * need their views bound by then.
 */
package com.edu.xfx.member.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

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

/**
 * 搜索结果Activity
 */
public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.et_search)
    XfxEditText etSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * The first keyword from the intent; it reaches both fragments through their arguments and
     * later searches do not change it.
     */
    private String keyWords;
    /**
     * Point at the fragment instances the pager really uses; instantiateItem reassigns them when
     * existing fragments are handed back.
     */
    private SearchGoodsFragment searchGoodsFragment;
    private SearchMerchantFragment searchMerchantFragment;
    /**
     * Never null after initViews, because a missing stored list is replaced by an empty one.
     */
    private List<String> searchList;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.white));
        keyWords = getIntent().getStringExtra("keyWords");
        searchList = (List<String>) Hawk.get("SHARED_PREFERENCES_KEY_SEARCH_KEYWORD");
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        if (checkIsNotNull(keyWords)) {
            etSearch.setText(keyWords);
            // Puts the cursor after the prefilled keyword.
            etSearch.setSelection(keyWords.length());
        }

        //创建ViewPager适配器

        initMagicIndicator();
        // Only the keyboard's search action is consumed; returning false for other actions leaves
        // their default handling in place.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                return true;
            }
            return false;
        });

    }

    private void doSearch() {
        String keywords = etSearch.getText().toString();
        // When checkIsNotNull rejects the text, a toast is shown and neither the history nor the
        // fragments change.
        if (!checkIsNotNull(keywords)) {
            ToastUtils.show("请输入要搜索的美食或商家");
            return;
        }
        XfxPhoneUtils.hideSoftKeyBoard(SearchResultActivity.this, etSearch);
        boolean isNewKeyWord = true;
        if (searchList != null && searchList.size() > 0) {
            // Each stored keyword is compared with exact, case-sensitive equals. For example, with
            // history [pizza, noodles], "pizza" leaves the list unchanged, but "Pizza" is
            // appended.
            for (int i = 0; i < searchList.size(); i++) {
                if (searchList.get(i).equals(keywords)) {
                    isNewKeyWord = false;
                    break;
                }
            }
        }

        if (isNewKeyWord) {
            searchList.add(keywords);
            // Writes the whole list back under the key read in initViews, so the next screen to
            // load it sees the new keyword.
            Hawk.put("SHARED_PREFERENCES_KEY_SEARCH_KEYWORD", searchList);
        }
        // Both tabs are searched, so switching tabs afterwards shows results for the same keyword.
        searchGoodsFragment.searchKeyWord(keywords);
        searchMerchantFragment.searchKeyWord(keywords);
    }

    private void initMagicIndicator() {
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        // One bundle serves both fragments, since each one only reads its "keyWords" entry.
        Bundle bundle = new Bundle();
        bundle.putString("keyWords", keyWords);
        searchGoodsFragment = SearchGoodsFragment.getInstance(bundle);
        searchMerchantFragment = SearchMerchantFragment.getInstance(bundle);
        mFragments.add(searchGoodsFragment);
        mFragments.add(searchMerchantFragment);
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem can return a fragment the FragmentManager already holds,
                // for example after the activity is recreated, instead of the one in mFragments.
                // Updating the fields keeps doSearch talking to the fragments on screen.
                Object item = super.instantiateItem(container, position);
                if (item instanceof SearchGoodsFragment) {
                    searchGoodsFragment = (SearchGoodsFragment) item;
                } else if (item instanceof SearchMerchantFragment) {
                    searchMerchantFragment = (SearchMerchantFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        viewPage.setAdapter(mAdapter);
        // A limit of 2 keeps both pages created, so each fragment has bound views before doSearch
        // calls searchKeyWord on it.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mFragments, so titleMagicIndicator needs one title per
                // fragment.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Titles use the same order as mFragments: index 0 is products and index 1 is
                // merchants.
                simplePagerTitleView.setText(titleMagicIndicator[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int unitPadding = (int) UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(unitPadding, 0, unitPadding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page; the indicator then follows
                        // through the binding below.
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
                // The underline sizes itself to the title text because of MODE_WRAP_CONTENT, and
                // it is 3 dp thick with 2 dp rounded ends.
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator, so the underline
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        viewPage.setCurrentItem(0);
    }

    /**
     * MagicIndicator 标题
     */
    private String[] titleMagicIndicator = {"商品", "商家"};

    @Override
    protected void initData() {

    }

    @OnClick({R.id.img_back, R.id.tv_search})
    public void onClick(View view) {
        // The back icon closes the screen; the search text button runs the same doSearch as the
        // keyboard's search action.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                doSearch();
                break;
        }
    }

}
