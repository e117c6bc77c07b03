/*
 * Adapter for open group orders: each row shows the starter's avatar and nickname and a countdown
 * to the group's end, and with type 1 also the shop and ordered goods. All details come from the
 * first entry of the order's list.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxCountDownView3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 正在拼单的列表：发起人头像、昵称和拼单剩余时间。
 * type 0：拼饭首页横向的小卡片（item_spell_rice_join_in），1：全部拼单列表（item_spell_rice_join_in2），另外显示店名和商品
 */
public class SpellRiceJoinInAdapter extends BaseQuickAdapter<SpellRiceGoodsOrderEntity.Data, BaseViewHolder> {

    /**
     * Only 1 adds shop and goods; any other value, such as 0, shows only the avatar, name and
     * timer.
     */
    private int type;

    public SpellRiceJoinInAdapter(int layoutResId, List<SpellRiceGoodsOrderEntity.Data> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * An empty list makes get(0) throw before any view is filled, so every order needs at least
     * one entry.
     */
    @Override
    protected void convert(BaseViewHolder helper, SpellRiceGoodsOrderEntity.Data entity) {
        //第一条是发起人
        SpellRiceGoodsOrderEntity.Data.List first = entity.getList().get(0);
        ImageView img = helper.getView(R.id.img);
        if (first.getAcount() != null) {
            XfxImageLoader.getInstance().displayImage(getContext(), first.getAcount().getHeadImg(), img);
            helper.setText(R.id.tv_name, first.getAcount().getNickname());
        }
        if (type == 1) {
            if (first.getShop() != null) {
                helper.setText(R.id.tv_shop_name, first.getShop().getName());
            }
            // Goods names are joined with 、, e.g. A、B、C; no items leaves the text empty.
            StringBuilder goodsName = new StringBuilder();
            if (first.getItemList() != null) {
                for (int i = 0; i < first.getItemList().size(); i++) {
                    if (i > 0) {
                        goodsName.append("、");
                    }
                    goodsName.append(first.getItemList().get(i).getGoodsName());
                }
            }
            helper.setText(R.id.tv_goods_name, goodsName.toString());
        }
        //剩余时间 = 开团时间 + 拼单时长（分钟） - 当前时间
        long time = 0;
        try {
            // The start time is parsed in the device's default time zone. A missing or malformed
            // value throws, is swallowed and leaves the remaining time at 0. E.g. a 30-minute
            // group started 10 minutes ago leaves 1,200,000 ms.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(first.getGroupStart());
            time = XfxTimeUtils.addTime(date, first.getGroupTime()).getTime() - System.currentTimeMillis();
        } catch (Exception e) {
        }
        XfxCountDownView3 tvTimeDown = helper.getView(R.id.tv_time_down);
        // Milliseconds become whole seconds by integer division, e.g. 1,200,999 ms gives 1200.
        tvTimeDown.setCountTime(time / 1000)
                .setMinuteTvBackgroundRes(R.drawable.shape_countdow_bg)
                .setMinuteTvPadding(4, 2, 4, 2)
                .setMinuteTvTextColorHex("#ffffff")
                .setMinuteTvTextSize(10)
                .setMinuteColonTvTextColorHex("#FF4040")
                .setMinuteColonTvTextSize(10)
                .setSecondTvBackgroundRes(R.drawable.shape_countdow_bg)
                .setSecondTvPadding(4, 2, 4, 2)
                .setSecondTvTextColorHex("#ffffff")
                .setSecondTvTextSize(10)
                .startCountDown();
    }
}
