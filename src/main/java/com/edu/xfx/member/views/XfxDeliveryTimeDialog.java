/*
 * Bottom popup for picking a delivery or pick-up time. The constructor stores its arguments, then
 * initView builds a one-entry day column and a column of HH:mm slots from the start time to the
 * end of that day. Tapping a slot passes its position and text to OnItemClickLister and closes the
 * popup. Both show and dismiss animations slide vertically from and to the bottom.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.TakeTimeMainAdapter;
import com.edu.xfx.member.adapter.TakeTimeSubAdapter;
import com.edu.xfx.member.utils.XfxTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 提交订单选择预约时间的底部弹窗。
 * deliveryTime为服务端给的最早送达时间（yyyy-MM-dd HH:mm:ss，没有时传当前时间戳字符串），
 * 从这个时间起每隔expressInterval分钟一个时间点，直到当天结束；左边一栏显示deliveryTip（为空时显示今天和星期）。
 * type 0：送达时间，1：自提时间
 */
public class XfxDeliveryTimeDialog extends BasePopupWindow {

    private OnItemClickLister onItemClickLister;
    private TakeTimeMainAdapter takeTimeMainAdapter;
    private TakeTimeSubAdapter takeTimeSubAdapter;
    /**
     * Either a date-time string in yyyy-MM-dd HH:mm:ss form or a millisecond timestamp as text;
     * getStartTime accepts both.
     */
    private String deliveryTime;
    /**
     * Minutes between slots; 0 or less falls back to 15 in timeList.
     */
    private int expressInterval;
    private String deliveryTip;
    /**
     * 1 selects the pick-up title; any other value uses the delivery title.
     */
    private int type;

    public XfxDeliveryTimeDialog(Context context, String deliveryTime, int expressInterval, String deliveryTip, int type) {
        super(context);
        setContentView(R.layout.pop_take_time);
        setPopupGravity(Gravity.BOTTOM);
        // These fields must be set before initView, which reads all four.
        this.deliveryTime = deliveryTime;
        this.expressInterval = expressInterval;
        this.deliveryTip = deliveryTip;
        this.type = type;
        initView();
    }

    /**
     * Exposes the slot adapter so the caller can read or change the slot list after construction.
     */
    public TakeTimeSubAdapter getTakeTimeSubAdapter() {
        return takeTimeSubAdapter;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        RecyclerView rvListMain = (RecyclerView) findViewById(R.id.rv_list_main);
        RecyclerView rvListSub = (RecyclerView) findViewById(R.id.rv_list_sub);

        if (type == 1) {
            tvTitle.setText("请选择自提时间");
        } else {
            tvTitle.setText("请选择送达时间");
        }

        long startTime = getStartTime();
        takeTimeMainAdapter = new TakeTimeMainAdapter(new ArrayList<>());
        rvListMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListMain.setAdapter(takeTimeMainAdapter);
        List<String> dayList = new ArrayList<>();
        // A non-empty tip replaces the default label of today plus the weekday of the start time.
        if (deliveryTip != null && deliveryTip.length() > 0) {
            dayList.add(deliveryTip);
        } else {
            dayList.add("今天(" + XfxTimeUtils.getWeek(startTime) + ")");
        }
        takeTimeMainAdapter.setNewData(dayList);

        takeTimeSubAdapter = new TakeTimeSubAdapter(new ArrayList<>());
        rvListSub.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListSub.setAdapter(takeTimeSubAdapter);
        takeTimeSubAdapter.setNewData(timeList(startTime));
        takeTimeSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = takeTimeSubAdapter.getData().get(position);
                if (onItemClickLister != null) {
                    // The popup closes only when a listener is set; with none, a tap does nothing.
                    onItemClickLister.onItemClickListener(position, item);
                    dismiss();
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * deliveryTime按yyyy-MM-dd HH:mm:ss解析，解析不了时按时间戳
     */
    private long getStartTime() {
        long time = 0;
        if (deliveryTime != null) {
            // A result of 0 is treated as unparsed, and the text is then read as a plain number.
            time = XfxTimeUtils.getTimeStamp(deliveryTime, "yyyy-MM-dd HH:mm:ss");
            if (time == 0) {
                try {
                    time = Long.parseLong(deliveryTime);
                } catch (NumberFormatException e) {
                    time = 0;
                }
            }
        }
        // A null, unparseable or zero value falls back to the current time.
        return time == 0 ? System.currentTimeMillis() : time;
    }

    /**
     * 从startTime起每隔expressInterval分钟（不大于0时按15分钟）一个"HH:mm"，不超过当天
     */
    private List<String> timeList(long startTime) {
        int interval = expressInterval > 0 ? expressInterval : 15;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // The day the start time falls on; slots are added only while the calendar stays on that
        // day.
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // E.g. start 22:10 with interval 30 gives 22:10, 22:40, 23:10, 23:40; the next step
        // reaches 00:10 on the next day and ends the loop.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        List<String> list = new ArrayList<>();
        while (calendar.get(Calendar.DAY_OF_YEAR) == day) {
            list.add(formatter.format(calendar.getTime()));
            calendar.add(Calendar.MINUTE, interval);
        }
        return list;
    }

    public interface OnItemClickLister {
        void onItemClickListener(int position, String psTime);
    }

    public void setOnItemClickListener(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }
}
