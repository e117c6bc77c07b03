/*
 * Binds a list of FileListEntity items to a grid of image cells. Each cell loads its file URL
 * through XfxImageLoader with a placeholder, then is resized so that num cells share the screen
 * width.
 */
package com.edu.xfx.member.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class MyImageGridAdapter extends BaseQuickAdapter<FileListEntity, BaseViewHolder> {

    /**
     * Number of cells per grid row; it divides the usable width, so it must not be zero.
     */
    private int num;

    public MyImageGridAdapter(List<FileListEntity> data, int num) {
        super(R.layout.item_sub_gird_img2, data);
        this.num = num;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileListEntity fileListEntity) {

        ImageView img = helper.getView(R.id.img);
        XfxImageLoader.getInstance().displayImage(getContext(), fileListEntity.getFileUrl(), img, R.mipmap.default_img_plachode);

        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();

        // Cell width is the screen width less 30 pixels, split num ways. For a 1080-pixel screen
        // and num 3 that is (1080 - 30) / 3 = 350, and the height below becomes 335.
        layoutParams.width = (XfxPhoneUtils.getPhoneWidth(getContext()) - 30) / num;
        layoutParams.height = layoutParams.width - 15;

        img.setLayoutParams(layoutParams);
    }

}
