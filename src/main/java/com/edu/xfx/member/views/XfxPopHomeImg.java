/*
 * Shows a horizontally centered image carousel popup built from the ImgBannerListEntity passed to
 * the constructor. initView turns auto play on only for more than one image, hands the entries to
 * XBanner with the item_home_banner layout, loads each image through XfxImageLoader and routes
 * taps by the entry's sub type to a web page or merchant screen. The close icon only dismisses the
 * popup.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.edu.xfx.member.MyWebViewActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.stx.xhb.xbanner.XBanner;

import razerdp.basepopup.BasePopupWindow;

public class XfxPopHomeImg extends BasePopupWindow {
    private ImgBannerListEntity imgBannerListEntity;

    public XfxPopHomeImg(Context context, ImgBannerListEntity imgBannerListEntity) {
        super(context);
        setContentView(R.layout.home_pop_img);
        setPopupGravity(Gravity.CENTER_HORIZONTAL);
        // The entity is stored before initView because every banner step reads its data list.
        this.imgBannerListEntity = imgBannerListEntity;
        initView();
    }

    private void initView() {
        XBanner banner = findViewById(R.id.banner);
        ImageView img_close = findViewById(R.id.img_close);
        // A single entry or an empty list is shown still; two or more rotate automatically.
        if (imgBannerListEntity.getData().size() > 1) {
            banner.setAutoPlayAble(true);
        } else {
            banner.setAutoPlayAble(false);
        }

        banner.setBannerData(R.layout.item_home_banner, imgBannerListEntity.getData());
        //设置条目点击事件

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull XBanner banner, Object model, @NonNull View view, int position) {
                ImgBannerListEntity.Data data = (ImgBannerListEntity.Data) model;
                // "h5" opens MyWebViewActivity titled "详情" (details) with the entry's remarks as
                // the url; "shop" opens MerchantActivity with relId as id; "goods" opens it with
                // shopId as id and relId as specId; any other sub type does nothing, and no case
                // dismisses the popup.
                switch (data.getSubType()) {
                    case "h5":
                        Intent intent = new Intent(getContext(), MyWebViewActivity.class);
                        intent.putExtra("title", "详情");
                        intent.putExtra("url", data.getRemarks());
                        getContext().startActivity(intent);
                        break;
                    case "shop":
                        Intent intent2 = new Intent(getContext(), MerchantActivity.class);
                        intent2.putExtra("id", data.getRelId());
                        getContext().startActivity(intent2);
                        break;
                    case "goods":
                        Intent intent3 = new Intent(getContext(), MerchantActivity.class);
                        intent3.putExtra("id", data.getShopId());
                        intent3.putExtra("specId", data.getRelId());
                        getContext().startActivity(intent3);
                        break;
                }
            }
        });

        //动态添加广告页
        banner.loadImage((new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(@NonNull XBanner xBanner, Object model, @NonNull View view, int position) {
                ImgBannerListEntity.Data data = (ImgBannerListEntity.Data) model;
                // The item view is cast to XfxCircleImageView, so the root of item_home_banner
                // must be that view type or the cast throws.
                XfxCircleImageView xfxCircleImageView = (XfxCircleImageView) view;
                XfxImageLoader xfxImageLoader = XfxImageLoader.getInstance();
                xfxImageLoader.disPlayImageSkipMemoryCache(getContext(), data.getImg().getFileUrl(), xfxCircleImageView, false, false);
            }
        }));

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
