/*
 * Shows search result thumbnails in a grid where every cell is a square. Its side is the screen
 * width divided by the column count passed to the constructor, and each thumbnail has a default
 * placeholder image.
 */
package com.edu.xfx.member.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SearchImageEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class SearchImageGridAdapter extends BaseQuickAdapter<SearchImageEntity, BaseViewHolder> {

    /**
     * Column count, fixed at construction; it must be above zero because it divides the screen
     * width.
     */
    private int num;

    public SearchImageGridAdapter(List<SearchImageEntity> list, int num) {
        super(R.layout.item_sub_gird_img, list);
        this.num = num;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchImageEntity item) {

        ImageView imgGird = (ImageView) helper.getView(R.id.img);

        XfxImageLoader.getInstance().displayImage(getContext(), item.getThumbURL(), imgGird, R.mipmap.default_img_plachode);
        //动态设置图片高度
        ViewGroup.LayoutParams lp = imgGird.getLayoutParams();
        //获取屏幕宽度     根据列数指定图片宽度
        lp.width = XfxPhoneUtils.getPhoneWidth(getContext()) / num;
        //高度与宽度相等
        lp.height = lp.width;

        // For example, a 1080-pixel-wide screen and num of 3 give 360 by 360 cells; setting the
        // params back is what applies the new size.
        imgGird.setLayoutParams(lp);
    }
}
