/*
 * The banner listing uses ImgBannerListEntity and updates pass a string, while additions pass an
 * ImgBannerAddEntity rather than a status string.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ImgBannerAddEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;

/**
 * 图片(广告)管理
 */
public interface ImgBannerView extends BaseView {

    void imgBannerList(ImgBannerListEntity data);

    void imgBannerUpdate(String data);

    void imgBannerAdd(ImgBannerAddEntity data);
}
