/*
 * Binds one order row per item: the first member's avatar and nickname, a marker that shows only
 * when the group has a single member, and a minute and second countdown to the group's end time.
 * The ButterKnife fields belong to the adapter itself, not to a view holder. Each convert call
 * points them at the current row's views, so between binds they refer only to the most recently
 * bound row.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class SendSpellRiceDetailSuccessAdapter extends BaseQuickAdapter<SpellRiceGoodsOrderEntity.Data, BaseViewHolder> {
    public SendSpellRiceDetailSuccessAdapter(List<SpellRiceGoodsOrderEntity.Data> data) {
        super(R.layout.item_now_spell_rice, data);
    }

    @BindView(R.id.img)
    public
    ImageView img;
    @BindView(R.id.tv_name)
    public
    TextView tvName;
    @BindView(R.id.tv_time_down)
    public
    XfxCountDownView3 tvTimeDown;
    @BindView(R.id.ll_one_people)
    LinearLayout llOnePeople;

    @Override
    protected void convert(BaseViewHolder helper, SpellRiceGoodsOrderEntity.Data entity) {

        ButterKnife.bind(this, helper.itemView);
        // The first entry of the item's list supplies the avatar, the name, the start time and the
        // duration. An empty list throws IndexOutOfBoundsException here.
        SpellRiceGoodsOrderEntity.Data.List acount = entity.getList().get(0);

        XfxImageLoader.getInstance().displayImage(getContext(), acount.getAcount().getHeadImg(), img);
        tvName.setText(acount.getAcount().getNickname());

        // An empty list has already failed above, so the marker is visible only when the group has
        // exactly one member.
        if (entity.getList().size() > 1) {
            llOnePeople.setVisibility(View.GONE);
        } else {

            llOnePeople.setVisibility(View.VISIBLE);
        }
        // Remaining milliseconds. The value stays 0 if the start string does not match the pattern
        // below, so the countdown then starts at zero. SimpleDateFormat reads the string in the
        // device's default time zone.
        long time = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = sdf.parse(entity.getList().get(0).getGroupStart());
            // The end instant is the start plus groupTime, as returned by XfxTimeUtils.addTime,
            // minus the current time. A group that is already past its end gives a negative value.
            time = XfxTimeUtils.addTime(date, entity.getList().get(0).getGroupTime())
                    .getTime() - System.currentTimeMillis();
        } catch (Exception e) {
        }


        // Integer division turns milliseconds into whole seconds, for example 90,500 ms left gives
        // 90.
        tvTimeDown.setCountTime(time / 1000)
                .setMinuteTvBackgroundRes(R.drawable.shape_countdow_bg)
                .setMinuteTvPadding(10, 4, 10, 4)
                .setMinuteTvTextColorHex("#ffffff")
                .setMinuteTvTextSize(12)
                .setMinuteColonTvSize(12, 0)
                .setMinuteColonTvTextColorHex("#FF4040")
                .setMinuteColonTvTextSize(12)
                .setSecondTvBackgroundRes(R.drawable.shape_countdow_bg)
                .setSecondTvPadding(10, 4, 10, 4)
                .setSecondTvTextColorHex("#ffffff")
                .setSecondTvTextSize(12)
                .startCountDown()
                .setCountDownEndListener(new XfxCountDownView3.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {

                    }
                });

    }

}
