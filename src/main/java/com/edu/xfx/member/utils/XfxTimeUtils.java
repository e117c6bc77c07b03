/*
 * Formats timestamps with SimpleDateFormat in the default locale and time zone, parses date
 * strings, builds relative "time ago" labels and works out ages and weekday names. Every call
 * makes a new formatter or Calendar, so there is no shared state between calls. The upload
 * utilities use formatTimeDifference(long, String) to build the year/month/day folders of object
 * keys.
 */
package com.edu.xfx.member.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class XfxTimeUtils {

    /**
     * 获取指定format 格式时间戳
     * @param time
     * @param pattern
     */
    public static long getTimeStamp(String time,String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = format.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 传入时间戳，格式化显示
     * 输出形式  15:21
     */
    public static String formatTimeDifference(long time) {
        return new SimpleDateFormat("HH:mm").format(time);
    }

    /**
     * 传入时间戳，格式化显示
     * 输出形式  04-01 15:21
     *
     * @param time
     */
    public static String formatTimeDifference1(long time) {
        return new SimpleDateFormat("MM-dd HH:mm").format(time);
    }

    /**
     * 传入时间戳，格式化显示
     * 输出形式  2022-09-13
     *
     * @param time
     */
    public static String formatTimeDifference2(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    /**
     * 传入时间戳，格式化显示
     * 输出形式  2022
     *
     * @param time
     */
    public static String formatTimeDifference6(long time) {
        return new SimpleDateFormat("yyyy").format(time);
    }

    /**
     * 传入时间戳，格式化显示
     * 输出形式  13
     *
     * @param time
     */
    public static String formatTimeDifference4(long time) {
        return new SimpleDateFormat("dd").format(time);
    }
    /**
     * 传入时间戳，格式化显示
     * 输出形式  09
     *
     * @param time
     */
    public static String formatTimeDifference3(long time) {
        return new SimpleDateFormat("MM").format(time);
    }

    /**
     * Millisecond sizes of each unit; MONTH is 30 days and YEAR is 360 days, which
     * getRecentTimeSpanByNow uses for its thresholds.
     */
    public static final class TimeConstants {
        public static final int MSEC = 1;
        public static final int SEC = 1000;
        public static final int MIN = 60000;
        public static final int HOUR = 3600000;
        public static final int DAY = 86400000;
        public static final long MONTH = 30L * 24 * 60 * 60 * 1000;
        public static final long YEAR = 12L * 30L * 24 * 60 * 60 * 1000;

        /**
         * time model time unit
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Unit {
        }
    }

    /**
     * 将时间戳转化为刚刚，xx秒前，xx分钟前，xx小时前，xx天前，xx月前，xx年前
     *
     * @param millis
     */
    public static String getRecentTimeSpanByNow(final long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        // A future timestamp gives a negative span and also lands here.
        if (span < 1000L) {
            return "刚刚";
        } else if (span < TimeConstants.MIN) {
            return String.format(Locale.getDefault(), "%d秒前", span / TimeConstants.SEC);
        } else if (span < TimeConstants.HOUR) {
            return String.format(Locale.getDefault(), "%d分钟前", span / TimeConstants.MIN);
        } else if (span < 24 * TimeConstants.HOUR) {
            return String.format(Locale.getDefault(), "%d小时前", span / TimeConstants.HOUR);
        } else if (span < TimeConstants.MONTH) {
            return String.format(Locale.getDefault(), "%d天前", span / TimeConstants.DAY);
        } else if (span < TimeConstants.YEAR) {
            return String.format(Locale.getDefault(), "%d月前", span / TimeConstants.MONTH);
        } else if (span > TimeConstants.YEAR) {
            return String.format(Locale.getDefault(), "%d年前", span / TimeConstants.YEAR);
        } else {
            // Reached only when the span equals YEAR exactly; then it prints the timestamp itself
            // as year-month-day.
            return String.format("%tF", millis);
        }
    }

    /**
     * 传入时间戳和 format 时间格式，格式化显示
     * 输出形式  由传入格式决定
     *
     * @param millisecond
     * @param format
     */
    public static String formatTimeDifference(long millisecond, String format) {
        return new SimpleDateFormat(format).format(millisecond);
    }

    /**
     * 解析时间 将后台时间字符串转化为date
     *
     * @param str
     * @throws Exception
     */
    public static Date parse(String str) throws Exception {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        return dfs.parse(str);
    }

    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the difference in years, then takes one off if this year's birthday has not
        // come yet; for example, born on the 10th of the current month with today the 5th gives
        // age minus 1.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    public static String getAgeDetail(String dateTime) {
        // Drops any time part after the first space, so "yyyy-MM-dd HH:mm" input is read as a date
        // only.
        int indexS = dateTime.indexOf(" ");

        if (indexS != -1) {
            dateTime = dateTime.substring(0, indexS);
        }

        String[] split = dateTime.split("-");

        // 字符串中的月份从 1 开始，Calendar 的月份从 0 开始
        GregorianCalendar birth = new GregorianCalendar(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));

        Calendar now = Calendar.getInstance();

        int day = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        int month = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int year = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);

        // Borrows a month: if the birth day is the 25th and today is the 10th, day is -15; rolling
        // now back a month whose length is 30 gives day 15 and one fewer month.
        if (day < 0) {
            month -= 1;
            now.add(Calendar.MONTH, -1);
            day = day + now.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        // A negative month difference borrows a year, so 3 becomes 3 + 12 - 12 only when positive;
        // for example -2 becomes 10 and year drops by one.
        if (month < 0) {
            month = month + 12;
            month = month % 12;
            year--;
        }


        StringBuffer stringBuffer = new StringBuffer();

        // Only years and months are printed; a baby a few days old gives an empty string, and only
        // an exact same-day date gives 今日出生.
        if (year > 0) {
            stringBuffer.append(year + "年");
        }

        if (month > 0) {
            stringBuffer.append(month + "个月");
        }

        if (year == 0 && month == 0 && day == 0) {
            stringBuffer.append("今日出生");
        }

        return String.valueOf(stringBuffer);
    }

    public static String getWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(time));
        // Calendar numbers the days of the week from 1 for Sunday to 7 for Saturday, so every real
        // value matches one branch.
        int week = c.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            //星期日
            return "周日";
        } else if (week == 2) {
            return "周一";
        } else if (week == 3) {
            return "周二";
        } else if (week == 4) {
            return "周三";
        } else if (week == 5) {
            return "周四";
        } else if (week == 6) {
            return "周五";
        } else if (week == 7) {
            return "周六";
        }

        return null;
    }

    //add x minute
    public static Date addTime(Date time ,int minute){

        Calendar nowTime = Calendar.getInstance();
        nowTime.setTime(time);
        nowTime.add(Calendar.MINUTE, minute);
        Date addTime = nowTime.getTime();
        return addTime;
    }

}
