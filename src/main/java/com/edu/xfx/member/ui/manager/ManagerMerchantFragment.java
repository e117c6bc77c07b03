/*
 * Merchant-management page with a shop-name search box, buttons to open or close all shops at
 * once, and two child pages (type 0 and 1) under a tab indicator. Searches go out as
 * SearchMerchantEvent, and clearing the box posts an empty name. The bulk buttons send the school
 * id saved in Hawk along with an open flag. On success, ManagerEduEvent is reposted with that same
 * id so listeners reload. The child pages and the presenter are created only in layLoadData, so
 * the bulk buttons depend on that having run.
 */
package com.edu.xfx.member.ui.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ShopOpenClosePresenter;
import com.edu.xfx.member.api.views.ShopOpenCloseView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.eventbus.ManagerEduEvent;
import com.edu.xfx.member.eventbus.SearchMerchantEvent;
import com.edu.xfx.member.ui.manager.merchant.ManagerBaseMerchantFragment;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;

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

public class ManagerMerchantFragment extends BaseFragment implements ShopOpenCloseView {
    private ShopOpenClosePresenter shopOpenClosePresenter;
    /**
     * Titles are indexed by child page position; titles 0 and 1 go with the pages built with type
     * 0 and 1.
     */
    private String[] titleMagicIndicator = {"营业中", "打烊中"};
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_search)
    public SuperTextView tvSearch;

    /**
     * Last search text, read from the box by either the keyboard search key or the search button.
     */
    private String name;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_manager_merchant;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViews() {
        // Only the keyboard's search action is handled. An empty box shows a toast and still
        // consumes the action. Other actions return false, so the default handling goes on.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = etContent.getText().toString();
                    if (!checkIsNotNull(name)) {
                        ToastUtils.show("请输入店铺名字");
                        return true;
                    }
                    EventBus.getDefault().post(new SearchMerchantEvent(name));
                    return true;
                }
                return false;
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the box becomes empty, posting an empty name so listeners can
                // drop the filter.
                if (s.toString().length() == 0) {
                    EventBus.getDefault().post(new SearchMerchantEvent(""));
                }
            }
        });
    }

    @Override
    protected void layLoadData() {
        initMagicIndicator();
        // The presenter is created here rather than in initViews, so openCloseShopApi depends on
        // this having run.
        shopOpenClosePresenter = new ShopOpenClosePresenter(this, this);
    }

    private void initMagicIndicator() {
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        // Builds two child pages, passing 0 or 1 under "type" so each page knows which list it
        // shows.
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            mFragments.add(ManagerBaseMerchantFragment.getInstance(bundle));
        }

        // The child fragment manager is used because these pages are nested inside this fragment.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
        viewPage.setOffscreenPageLimit(mFragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the whole width of the indicator.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Uses the same list as the pager, so the title count always matches the page
                // count.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleMagicIndicator[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getActivity().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getActivity().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below moves the
                        // indicator when the user swipes.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setYOffset(20f);
                linePagerIndicator.setColors(getResources().getColor(R.color.colorAccent));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Without this binding, the indicator would not follow page changes.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        viewPage.setCurrentItem(0);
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

    @OnClick({R.id.tv_all_open, R.id.tv_all_close, R.id.tv_search})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_open:
                // 1 asks for every shop to open and 0 for every shop to close, both for the school
                // chosen in ManagerActivity.
                openCloseShopApi(1);
                break;
            case R.id.tv_all_close:
                openCloseShopApi(0);
                break;
            case R.id.tv_search:
                // Follows the same rule as the keyboard search: an empty name shows a toast and
                // posts nothing.
                name = etContent.getText().toString();
                if (!checkIsNotNull(name)) {
                    ToastUtils.show("请输入店铺名字");
                    return;
                }
                EventBus.getDefault().post(new SearchMerchantEvent(name));
                break;
            default:
                break;
        }
    }

    @Override
    public void shopEditCloseOpen() {

    }

    @Override
    public void shopCloseOpenByEdu() {
        // Reposts the saved school id so that pages listening for ManagerEduEvent reload and show
        // the new open states.
        EventBus.getDefault().post(new ManagerEduEvent((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU")));
        ToastUtils.show("设置成功");
    }

    private void openCloseShopApi(int isOpen) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Uses the id that ManagerActivity saved on selection or seeded from the first school in
        // the list.
        params.put("eduId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        params.put("open", isOpen);
        shopOpenClosePresenter.shopCloseOpenByEduApi(getActivity(), params);
    }
}
