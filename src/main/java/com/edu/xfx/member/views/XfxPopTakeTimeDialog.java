/*
 * Bottom popup for picking a time slot today. The title depends on type, and the left list holds a
 * single "today" entry with the weekday. The right list holds every quarter-hour of the current
 * day that has not yet passed, formatted HH:mm. Slots come from myDate, which walks from local
 * midnight to the next midnight in 15-minute steps using the static helpers. Tapping a slot hands
 * its position and text to the registered OnItemClickLister and closes the popup. The slots are
 * computed once, at construction.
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
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class XfxPopTakeTimeDialog extends BasePopupWindow {

    /**
     * Set through setOnItemClickListener; slot taps are reported, and the popup closed, only while
     * it is non-null.
     */
    OnItemClickLister onItemClickLister;
    private TakeTimeMainAdapter takeTimeMainAdapter;
    private TakeTimeSubAdapter takeTimeSubAdapter;
    /**
     * 1 selects the delivery-time title and 2 the pickup-time title; any other value leaves the
     * layout's title text.
     */
    private int type = 1;

    public XfxPopTakeTimeDialog(Context context, int type) {
        super(context);
        setContentView(R.layout.pop_take_time);
        setPopupGravity(Gravity.BOTTOM);
        // Must be set before initView, whose switch reads it.
        this.type = type;
        initView();
    }


    public TakeTimeSubAdapter getTakeTimeSubAdapter() {
        return takeTimeSubAdapter;
    }

    public void setTakeTimeSubAdapter(TakeTimeSubAdapter takeTimeSubAdapter) {
        this.takeTimeSubAdapter = takeTimeSubAdapter;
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


        switch (type) {
            case 1:
                tvTitle.setText("请选择送达时间");
                break;
            case 2:
                tvTitle.setText("请选择自提时间");
                break;
        }
        takeTimeMainAdapter = new TakeTimeMainAdapter(new ArrayList<>());
        rvListMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListMain.setAdapter(takeTimeMainAdapter);
        List<String> weekList = new ArrayList<>();
        // Only today is offered; the weekday text comes from XfxTimeUtils.getWeek for the current
        // time.
        weekList.add("今天(" + XfxTimeUtils.getWeek(System.currentTimeMillis()) + ")");
        takeTimeMainAdapter.setNewData(weekList);

        takeTimeSubAdapter = new TakeTimeSubAdapter(new ArrayList<>());
        rvListSub.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListSub.setAdapter(takeTimeSubAdapter);
        List<String> list = new ArrayList<>();
        List<Date> dates = myDate(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        // Drops slots earlier than now. After a remove the index steps back, so the element that
        // shifts into position a is not skipped. E.g. at 10:07 the first kept slot is 10:15 and
        // the last is 23:45. The position later reported is an index into this filtered list.
        for (int a = 0; a < dates.size(); a++) {
            if (dates.get(a).getTime() < System.currentTimeMillis()) {
                dates.remove(a);
                a--;
            } else {
                list.add("" + formatter.format(dates.get(a)));
            }
        }
        takeTimeSubAdapter.setNewData(list);

        takeTimeSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = takeTimeSubAdapter.getData().get(position);
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClickListener(position,item);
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
     * Returns the start of each 15-minute slot from local midnight of nowTime up to, but not
     * including, the next midnight: 96 dates on a 24-hour day, from 00:00 to 23:45.
     */
    static List<Date> myDate(Date nowTime) {
        Date startTime = dayStartDate(nowTime);
        Date endTime = nextDay(startTime);
        List<Date> list = new ArrayList<>();
        Date temTime = startTime;
        while (temTime.compareTo(endTime) < 0) {
            list.add(temTime);
            temTime = addFiveMin(temTime, 15);
        }
        return list;
    }

    /**
     * Returns a new Date min minutes later via Calendar, which carries over hours and days; myDate
     * passes 15.
     */
    private static Date addFiveMin(Date date, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, min);// 把日期往后增加min分钟.整数往后推,负数往前移动
        return calendar.getTime();
    }

    /**
     * Returns the same clock time one calendar day later, used as myDate's exclusive end.
     */
    private static Date nextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
        return calendar.getTime();
    }

    /**
     * Zeroes hour, minute, second and millisecond in the default time zone, giving local midnight
     * of the given day.
     */
    private static Date dayStartDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public interface OnItemClickLister {
        void onItemClickListener(int position, String item);
    }

    public void setOnItemClickListener(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

}
