/*
 * Receives each part of the home screen separately, with one method per result. Splash, pop-up and
 * capsule content all reuse ImgBannerListEntity, the same type that ImgBannerView lists, so one
 * entity shape covers every image slot. homeProductData has an empty default body, so implementers
 * that do not override it ignore that data and need not declare it.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.entity.HomeNoticePageEntity;
import com.edu.xfx.member.entity.HomeRecommendProductPageEntity;
import com.edu.xfx.member.entity.HomeShopCategoryEntity;
import com.edu.xfx.member.entity.HomeShopPageEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.SearchKeyEntity;

import java.util.List;

/**
 * 首页所有view
 */
public interface HomeView extends BaseView {

    void homeScreen(ImgBannerListEntity data);   //开屏广告

    void homeDialog(ImgBannerListEntity data);   //城区弹出层

    void homeData(HomeEntity data);   //所有的数据

    /**
     * Categories come as a bare list, while shop data arrives wrapped in HomeShopPageEntity.
     */
    void homeShopCategory(List<HomeShopCategoryEntity> data);  // 分类数据

    void homeShopData(HomeShopPageEntity data);   //  商品数据

    /**
     * 搜索热词
     */
    void homeSearchKey(SearchKeyEntity data);

    /**
     * 首页优惠卷列表
     */
    void homeCoupons(List<HomeCouponsEntity> data);

    /**
     * 胶囊数据
     * @param data
     */
    void homeCapsule(ImgBannerListEntity data);


    /**
     * Receives the notice page as HomeNoticePageEntity.
     */
    void homeNotice(HomeNoticePageEntity data);

    //推荐商品分页（只有推荐商品页实现）
    default void homeProductData(HomeRecommendProductPageEntity data) {
    }
}
