/*
 * Search results use HomeRecommendProductPageEntity, the same type as HomeView.homeProductData.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.HomeRecommendProductPageEntity;

/**
 * 搜索view
 */
public interface SearchView extends BaseView {

    void searchData(HomeRecommendProductPageEntity data);
}
