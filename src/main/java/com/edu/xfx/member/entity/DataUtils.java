/*
 * Supplies fixed option lists for pickers and tags: tableware portions, several sets of minute
 * choices, gender, preset order notes, tag colours, shop opening times, delivery modes and
 * marketing slot names, plus five constant image location strings. Each method builds and returns
 * a new ArrayList on every call, so a caller may sort or edit its copy without affecting other
 * callers. A chosen index maps straight back to the entry text. None of the methods takes input or
 * keeps state.
 */
package com.edu.xfx.member.entity;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {

    /**
     * Ten entries, from one to ten portions. Index i means i + 1 portions, so index 2 gives "3份".
     */
    public static List<String> tableWareList(){
        List<String> list = new ArrayList<>();
        list.add("1份");
        list.add("2份");
        list.add("3份");
        list.add("4份");
        list.add("5份");
        list.add("6份");
        list.add("7份");
        list.add("8份");
        list.add("9份");
        list.add("10份");
        return  list;
    }

    /**
     * Twenty-three entries from 10 to 120 minutes in 5-minute steps. Index i means 10 + 5i
     * minutes, so index 3 is "25分钟" and the last index, 22, is "120分钟". The unit suffix is part of
     * the text, so a caller that wants a number must strip it off.
     */
    public static List<String> spellTimeList(){
        List<String> list = new ArrayList<>();
        list.add("10分钟");
        list.add("15分钟");
        list.add("20分钟");
        list.add("25分钟");
        list.add("30分钟");
        list.add("35分钟");
        list.add("40分钟");
        list.add("45分钟");
        list.add("50分钟");
        list.add("55分钟");
        list.add("60分钟");
        list.add("65分钟");
        list.add("70分钟");
        list.add("75分钟");
        list.add("80分钟");
        list.add("85分钟");
        list.add("90分钟");
        list.add("95分钟");
        list.add("100分钟");
        list.add("105分钟");
        list.add("110分钟");
        list.add("115分钟");
        list.add("120分钟");
        return  list;
    }

    /**
     * Two entries, male at index 0 and female at index 1. Any code that stores the index depends
     * on this order.
     */
    public static List<String> sexList(){
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        return  list;
    }

    /**
     * Twelve preset remark phrases. The first nine are preferences about spice, vinegar, scallion
     * and coriander, and the last three are delivery instructions. They are returned as display
     * text only, with no codes.
     */
    public static List<String> noteList(){
        List<String> list = new ArrayList<>();
        list.add("不要辣");
        list.add("少点辣");
        list.add("多点辣");
        list.add("不要醋");
        list.add("少点醋");
        list.add("不要葱");
        list.add("少点葱");
        list.add("多点葱");
        list.add("不要香菜");
        list.add("送到宿舍门口");
        list.add("请电话联系我");
        list.add("挂门把手上");
        return  list;
    }
    /**
     * Twelve colour strings in #RRGGBB form that parse as hex colours. A caller that cycles
     * through them with index % size starts repeating after the twelfth.
     */
    public static List<String> colorList(){
        List<String> list = new ArrayList<>();
        list.add("#f05b72");
        list.add("#fdb933");
        list.add("#ea66a6");
        list.add("#dea32c");
        list.add("#f15a22");
        list.add("#8552a1");
        list.add("#1d953f");
        list.add("#ed1941");
        list.add("#00ae9d");
        list.add("#faa755");
        list.add("#f47920");
        list.add("#b2d235");
        return  list;
    }

    /**
     * Twenty entries from 15 to 110 minutes in 5-minute steps, where index i is 15 + 5i minutes.
     * Its start and end differ from spellTimeList, so an index from one of these lists does not
     * carry over to the other.
     */
    public static List<String> openArriveTimeList(){
        List<String> list = new ArrayList<>();
        list.add("15分钟");
        list.add("20分钟");
        list.add("25分钟");
        list.add("30分钟");
        list.add("35分钟");
        list.add("40分钟");
        list.add("45分钟");
        list.add("50分钟");
        list.add("55分钟");
        list.add("60分钟");
        list.add("65分钟");
        list.add("70分钟");
        list.add("75分钟");
        list.add("80分钟");
        list.add("85分钟");
        list.add("90分钟");
        list.add("95分钟");
        list.add("100分钟");
        list.add("105分钟");
        list.add("110分钟");
        return  list;
    }
    /**
     * Eight entries from 5 to 40 minutes in 5-minute steps, where index i is 5 + 5i minutes. Index
     * 7 is the last one, at 40 minutes.
     */
    public static List<String> peiSongTimeList(){
        List<String> list = new ArrayList<>();
        list.add("5分钟");
        list.add("10分钟");
        list.add("15分钟");
        list.add("20分钟");
        list.add("25分钟");
        list.add("30分钟");
        list.add("35分钟");
        list.add("40分钟");
        return  list;
    }

    /**
     * Ninety-seven times of day. Indices 0 to 95 cover every quarter hour from 00:00 to 23:45,
     * where index i is i × 15 minutes past midnight, so index 34 gives 510 minutes, which is
     * "08:30". Index 96 is "23:59", which breaks the quarter-hour step, so code that works out a
     * time from the index must treat it as a special case. The entries are zero-padded HH:mm, so
     * they also sort correctly as strings.
     */
    public static List<String> openShopTime(){
        List<String> list = new ArrayList<>();
        list.add("00:00");
        list.add("00:15");
        list.add("00:30");
        list.add("00:45");
        list.add("01:00");
        list.add("01:15");
        list.add("01:30");
        list.add("01:45");
        list.add("02:00");
        list.add("02:15");
        list.add("02:30");
        list.add("02:45");
        list.add("03:00");
        list.add("03:15");
        list.add("03:30");
        list.add("03:45");
        list.add("04:00");
        list.add("04:15");
        list.add("04:30");
        list.add("04:45");
        list.add("05:00");
        list.add("05:15");
        list.add("05:30");
        list.add("05:45");
        list.add("06:00");
        list.add("06:15");
        list.add("06:30");
        list.add("06:45");
        list.add("07:00");
        list.add("07:15");
        list.add("07:30");
        list.add("07:45");
        list.add("08:00");
        list.add("08:15");
        list.add("08:30");
        list.add("08:45");
        list.add("09:00");
        list.add("09:15");
        list.add("09:30");
        list.add("09:45");
        list.add("10:00");
        list.add("10:15");
        list.add("10:30");
        list.add("10:45");
        list.add("11:00");
        list.add("11:15");
        list.add("11:30");
        list.add("11:45");
        list.add("12:00");
        list.add("12:15");
        list.add("12:30");
        list.add("12:45");
        list.add("13:00");
        list.add("13:15");
        list.add("13:30");
        list.add("13:45");
        list.add("14:00");
        list.add("14:15");
        list.add("14:30");
        list.add("14:45");
        list.add("15:00");
        list.add("15:15");
        list.add("15:30");
        list.add("15:45");
        list.add("16:00");
        list.add("16:15");
        list.add("16:30");
        list.add("16:45");
        list.add("17:00");
        list.add("17:15");
        list.add("17:30");
        list.add("17:45");
        list.add("18:00");
        list.add("18:15");
        list.add("18:30");
        list.add("18:45");
        list.add("19:00");
        list.add("19:15");
        list.add("19:30");
        list.add("19:45");
        list.add("20:00");
        list.add("20:15");
        list.add("20:30");
        list.add("20:45");
        list.add("21:00");
        list.add("21:15");
        list.add("21:30");
        list.add("21:45");
        list.add("22:00");
        list.add("22:15");
        list.add("22:30");
        list.add("22:45");
        list.add("23:00");
        list.add("23:15");
        list.add("23:30");
        list.add("23:45");
        list.add("23:59");
        return list;
    }

    /**
     * Four delivery modes in a fixed order: combined platform delivery and self-pickup, platform
     * delivery only, self-pickup only, and merchant delivery. A stored index depends on this
     * order.
     */
    public static List<String> peiSongTypeList() {

        List<String> list = new ArrayList<>();
        list.add("校蜂侠专送和自提");
        list.add("校蜂侠专送");
        list.add("自提");
        list.add("商家配送");
        return list;
    }

    /**
     * Fixed remote image locations held as public constants for other code to load.
     */
    public static final String img1 = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F202005%2F02%2F20200502185802_FuFU2.thumb.1000_0.jpeg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1660902161&t=b773c4d65c84db4b90e2cce051ecadfe";
    public static final String img2 = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=107076554,4066867601&fm=26&gp=0.jpg";
    public static final String img3 = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg";
    public static final String img4 = "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2848887210,1837571146&fm=26&gp=0.jpg";
    public static final String img5 = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1263269026,374738230&fm=26&gp=0.jpg";

    /**
     * Nine marketing slot names. The first seven are home-page placements: a full-screen ad, a
     * banner, keywords, categories, a text notice, an image pop-up and a capsule ad. The last two
     * are featured-section names.
     */
    public static List<String> marketManagerList(){
        List<String> list = new ArrayList<>();
        list.add("首页霸屏广告");
        list.add("首页Banner广告");
        list.add("首页关键词");
        list.add("首页分类");
        list.add("首页文字公告");
        list.add("首页图片弹框");
        list.add("首页胶囊广告");
        list.add("校蜂侠甄选");
        list.add("校蜂侠拼好饭");
        return list;
    }


 }
