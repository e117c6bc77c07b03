/*
 * Shows the goods of one order as image-and-name rows, using one of two name text views chosen by
 * the type given to the constructor. Both views always receive the name, and type only decides
 * which one is visible.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

/**
 * 描述：订单子适配器
 */
public class OrderSubAdapter extends BaseQuickAdapter<BaseOrderEntity.DataBean.ItemListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life. A value of 1 shows tv_name1, and any other value shows
     * tv_name2; the unused view is GONE and takes no space.
     */
    private int type;

    public OrderSubAdapter(List<BaseOrderEntity.DataBean.ItemListBean> data, int type) {
        super(R.layout.item_order_sub, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseOrderEntity.DataBean.ItemListBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView tv_name1 = helper.getView(R.id.tv_name1);
        TextView tv_name2 = helper.getView(R.id.tv_name2);

        XfxImageLoader.getInstance().displayImage(getContext(), item.getGoodsImg(), img, R.mipmap.default_img_plachode);

        if (type == 1) {
            tv_name1.setVisibility(View.VISIBLE);
            tv_name2.setVisibility(View.GONE);
        }else {
            tv_name1.setVisibility(View.GONE);
            tv_name2.setVisibility(View.VISIBLE);
        }
        tv_name1.setText(item.getGoodsName());
        tv_name2.setText(item.getGoodsName());
    }
}
