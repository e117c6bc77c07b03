/*
 * Gathers the member app's fixed values in one holder: a base web address, relative server paths
 * for accounts, shops, goods, orders, coupons, coins and more, bare page file names, storage key
 * strings, image field names, a few int codes and a page size. There is no logic and no changing
 * state. Every field is public, static and final, and other classes read it directly. APP_API_BASE
 * is the only address written out in full; AGREEMENT and SHARE_URL are built by appending text to
 * it. Several constants hold identical text, so one server path can be reached under many names.
 */
package com.edu.xfx.member.api;

/**
 * Every initializer here is a literal or a join of constants, so each field is a compile-time
 * constant. The compiler copies its value into each class that reads it, so after editing a value,
 * recompile those readers or they keep the old text. No constructor is declared, so Java supplies
 * a public no-argument one, though the class has no instance state to set up.
 */
public class Url {
    /**
     * Ends in a slash, so appending a path with no leading slash, as AGREEMENT and SHARE_URL do,
     * gives exactly one separator. Appending a path that began with its own slash would produce a
     * double slash after the host.
     */
    public static final String APP_API_BASE = "https://www.campus-app.example/";
    public static final String LOGOUT = "logout";//退出登录
    /**
     * 登录
     */
    public static final String LOGIN = "xfx/loginPost";
    /**
     * 注册
     */
    public static final String REGISTER = "common/rbac/member/unverify/register";
    /**
     * Has no slash and no directory part, so its shape differs from the server paths around it.
     */
    public static final String USER_INFO_ENTITY = "user_info";
    /**
     * 登录后信息
     */
    public static final String USER_INFO = "xfx/selfLoginInfo";

    public static final String PROVINCE_LIST = "common/rbac/area/unverify/getProvinceList";


    public static final String XFX_MANAGER_SELF = "xfx/appMagSelf";
    public static final String ACCOUNT_IS_EXIST = "common/rbac/account/unverify/isExist";//账号是否存在
    public static final String FORGET_PASSWORD = "common/rbac/account/unverify/forgetPwd";//忘记密码
    public static final String MERCHANT_LIST = "common/shop/mag/list";//获取商家列表

    /**
     * FLOOR on the next line holds exactly the same text, so both names give one path. Changing
     * the literal in one constant leaves the other as it was.
     */
    public static final String BUILDING = "common/pc/eduAgencyRel/compatible/floor";
    public static final String FLOOR = "common/pc/eduAgencyRel/compatible/floor";

    /**
     * The text common/pc/eduAgencyRel/getPageByV appears under five constants: this one,
     * SYS_DIC_LIST, RECOMMEND_GOODS_LIST, SHOP_DELIVERY_GET and NOTICE_LIST. The path by itself
     * never tells these lists apart.
     */
    public static final String BUILDING_LIST = "common/pc/eduAgencyRel/getPageByV";
    /**
     * common/pc/eduAgencyRel/add is shared by seven constants: this one, ADD_TRANSFER,
     * SYS_DIC_ADD, RECOMMEND_GOODS_ADD, GROUP_GOODS_ADD, SHOP_DELIVERY_ADD and NOTICE_ADD. Editing
     * one literal splits that constant from the rest.
     */
    public static final String BUILDING_ADD = "common/pc/eduAgencyRel/add";
    /**
     * common/pc/eduAgencyRel/updateByV is likewise held by seven constants: this one,
     * UPDATE_TRANSFER, SYS_DIC_UPDATE, RECOMMEND_GOODS_UPDATE, GROUP_GOODS_DEL,
     * SHOP_DELIVERY_UPDATE and NOTICE_UPDATE. Constants named for editing and for deleting
     * therefore give the same path.
     */
    public static final String BUILDING_EDIT_DEL = "common/pc/eduAgencyRel/updateByV";


    public static final String BUILDING_ORDER = "common/order/countByfloor";

    /**
     * 电话关联
     */
    public static final String PHONE_COUPONS = "common/pc/coupon/getDataByAccount";
    public static final String COIN_LIST = "common/pc/coinInfo/getPageByV";
    public static final String COIN_TRADE_LIST = "common/pc/coinTrade/getPageByV";
    public static final String COIN_TRADE_UPDATE = "common/pc/coinTrade/updateByV";

    public static final String COUPONS_ADD = "common/pc/coupon/add";
    /**
     * Although the name speaks of deleting, the path ends in updateByV, as CATEGORY_DEL and
     * GROUP_GOODS_DEL do too. Going by the text, all three are update paths.
     */
    public static final String COUPONS_DEL = "common/pc/coupon/updateByV";
    public static final String COUPONS_SELF_LIST = "common/pc/coupon/getSelfPageList";
    public static final String COUPONS_TAKE = "common/pc/coupon/take";
    public static final String COUPONS_LIST_SELF = "common/pc/coupon/self";
    public static final String COUPON_BUY = "common/pc/coupon/buy";
    public static final String COUPON_SELL_LIST = "common/pc/coupon/selfSellList";
    public static final String COUPON_SELL_DEL = "common/pc/coupon/delSell";
    public static final String COUPON_BUY_ADD = "common/pc/coupon/addSell";
    public static final String COUPON_USER_LIST = "common/pc/coupon/sellList";


    public static final String COUPON_BUG_RECORD = "common/pc/coinTrade/couponPage";
    public static final String MALL_BOOK_REGISTER = "common/pc/bankInfo/register";
    public static final String MALL_BOOK_BANK_BIND = "common/pc/bankInfo/bind";
    public static final String MALL_BOOK_BANK_INFO_GET = "common/pc/bankInfo/selfInfo";
    public static final String MALL_BOOK_SUBSIDY_MB = "common/pc/coinTrade/subsidyMb";
    public static final String PRAISE_ADD = "common/pc/myPraise/add";
    public static final String PRAISE_DEL = "common/pc/myPraise/del";
    public static final String FAVORITES_ADD = "common/pc/myFavorites/add";
    public static final String FAVORITES_DEL = "common/pc/myFavorites/del";
    public static final String FAVORITES_LIST = "common/pc/myFavorites/getPageList";


    public static final String SELF_COIN = "common/pc/coinInfo/selfCoin";
    public static final String SELF_INCOME = "common/pc/coinInfo/selfIncome";
    public static final String COIN_INFO_LIST = "common/pc/coinInfo/selfBind";
    public static final String COIN_INFO_DEL = "common/pc/coinInfo/delBind";
    public static final String COIN_INFO_ADD_EDIT = "common/pc/coinInfo/editById";
    public static final String COIN_INVEST = "common/pc/coinInfo/invest";
    public static final String COIN_DETAIL_LIST = "common/pc/coinInfo/getSelfPageList";
    public static final String COIN_INFO_CASH = "common/pc/coinInfo/cash";


    public static final String GOODS_ATTRIBUTE_LIST_BY_ID = "common/shop/goodsAttr/getListByGoodsId";


    public static final String RUN_BUY_MANAGER = "common/pc/agentTask/magTask";
    public static final String RUN_BUY_SELF_LIST = "common/pc/agentTask/getSelfPageList";
    public static final String RUN_BUY_PAGE_LIST = "common/pc/agentTask/getPageList";
    public static final String RUN_BUY_ADD = "common/pc/agentTask/editById";
    public static final String RUN_BUY_DEL = "common/pc/agentTask/delSelf";


    public static final String ORDER_MANAGER = "common/order/magOrder";
    public static final String MANAGER_ORDER_UPDATE = "common/order/updateByV";
    public static final String ORDER_MAG_PAGE = "common/order/magPage";
    public static final String GROUP_LIST_ORDER = "common/order/compatible/groupList";


    public static final String SHOP_CAR_NUM = "common/pc/shoppingCart/getSelfCount";
    public static final String SHOPPING_CAR_LIST = "common/pc/shoppingCart/getSelfList";
    public static final String SHOPPING_CAR_ADD_EDIT = "common/pc/shoppingCart/editById";
    public static final String SHOPPING_CAR_DEL = "common/pc/shoppingCart/delSelf";

    public static final String SHOP_CATEGORY = "common/shop/unverify/categoryList";
    public static final String GOODS_LIST_BY_TYPE2 = "common/shop/goods/compatible/classifyByType";
    public static final String GOODS_LIST_BY_TYPE = "common/shop/goods/compatible/classifyByType2";
    public static final String HOME_SHOP_LIST = "common/shop/unverify/getPageList";
    public static final String SHOP_DETAIL = "common/shop/compatible/getShopDetail";


    public static final String GOOD_TYPE_LIST = "common/shop/goodsType/getSelfList";
    public static final String GOOD_TYPE_DEL = "common/shop/goodsType/delById";
    public static final String GOOD_ADD_EDIT = "common/shop/goods/editById";
    public static final String ADD_EDIT_GOOD_TYPE = "common/shop/goodsType/editById";
    public static final String GOOD_TYPE_SORT = "common/shop/goodsType/changeSort";
    public static final String GOODS_CHANGE = "common/shop/goods/changeById";
    public static final String GOODS_DEL = "common/shop/goods/delById";
    public static final String GOODS_CHANGE_SORT = "common/shop/goods/changeSort";
    public static final String DICT_LIST = "common/rbac/sysDict/compatible/list";

    public static final String REPORT_ADD = "common/pc/report/add";

    /**
     * Folds at compile time into a single literal: APP_API_BASE followed by agreement/, ending in
     * a slash. Appending a page name such as MEMBER to it would give a string ending in
     * agreement/member.html.
     */
    public static final String AGREEMENT = Url.APP_API_BASE + "agreement/";


    public static final String USER_INFO_EDIT = "common/rbac/account/editSelf";
    public static final String CHANGE_MOBILE = "common/rbac/account/changeMobile";
    public static final String UPDATE_PASSWORD = "common/rbac/account/updatePwd";
    public static final String ACCOUNT_DESTROY = "common/rbac/account/destroy";
    public static final String ADDRESS_ADD_EDIT = "common/pc/receAddr/editById";
    public static final String ADDRESS_LIST = "common/pc/receAddr/getSelfList";
    public static final String ADDRESS_DEL = "common/pc/receAddr/delSelf";

    public static final String APP_HOME_COUPONS = "common/pc/coupon/compatible/appHome";

    public static final String ORDER_PRE = "common/order/pre";
    public static final String ORDER_SUBMIT = "common/order/submit";
    public static final String ORDER_DEL = "common/order/remove";

    public static final String ORDER_PAGE_LIST = "common/order/pageList";
    public static final String ORDER_DETAIL = "common/order/detail";
    public static final String ORDER_CHANGE_RIDER = "common/order/changeRider";
    public static final String ORDER_RIDER_PAGE_LIST = "common/order/riderPageList";
    public static final String ORDER_REFUNDED = "common/order/refunded";
    /**
     * Same text as MANAGER_ORDER_UPDATE, common/order/updateByV, so the rider constant and the
     * manager constant point at one path and differ only in name.
     */
    public static final String RIDER_TAKE_FOOD = "common/order/updateByV";


    public static final String HOME_DATA = "xfx/compatible/memberHome";
    public static final String CATEGORY_ADD = "common/shop/shopCategory/add";
    public static final String CATEGORY_DEL = "common/shop/shopCategory/updateByV";
    public static final String HOME_SHOP_CATEGORY = "common/shop/shopCategory/compatible/getListByV";


    public static final String EVALUATE_DETAIL = "common/order/orderReview/compatible/detail";
    public static final String SHOP_COMMENT_LIST = "common/order/orderReview/compatible/getPageList";
    public static final String APPLY_COMMIT_SELF = "common/pc/applyInfo/submitSelf";
    public static final String APPLY_GET_INFO = "common/pc/applyInfo/getSelfList";
    public static final String APPLY_INFO_LIST = "common/pc/applyInfo/getPageByV";
    public static final String APPLY_INFO_REL_MONEY = "common/pc/applyInfo/getListByV";


    public static final String INCOME_ORDER = "xfx/income_order";
    public static final String SERVICE_PHONE = "common/pc/eduAgencyRel/compatible/phone";


    public static final String SHOP_DES = "common/shop/shopRel/magDescTag";
    public static final String GROUP_GOODS_LIST = "common/pc/eduAgencyRel/compatible/groupGoods";


    public static final String UPDATE_APP = "common/pc/appVersion/unverify/latest";
    /**
     * These page names are bare file names with no directory or slash. They form a full address
     * only when joined to a base ending in a slash, such as AGREEMENT.
     */
    public static final String AGENT = "agent.html";
    public static final String MEMBER = "member.html";
    public static final String INVEST = "invest.html";
    public static final String RIDER = "rider.html";
    public static final String MEMBER_PRIVACY = "memberPrivacy.html";
    public static final String DESTROY_ACCOUNT = "destroyAccount.html";


    //    分享地址
    public static final String SHARE_URL = APP_API_BASE + "share/index.html?inviteCode=";//分享地址
    public static final String BIND_THIRD = "common/rbac/account/bindThird";//绑定第三方账号
    public static final String UNBIND_THIRD = "common/rbac/account/unBindThird";//解绑第三方账号
    public static final String SMS_REGISTER = "488439";//短信注册
    public static final String SMS_LOGIN = "488440";//短信登录
    public static final String FIND_PASSWORD = "15733824";
    public static final String CHANGE_PHONE = "12900717";//修改手机
    public static final String BIND_PHONE = "4548148";//绑定手机



    public static final String RSA_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJXurbxDu65hqSspwTgWG4HQ7rOBFcnFKdutQjM/qDyiY3hXpVqcuJa8/yYKl8OA41SzFEvZeiAJ1Ukva8zXpLVfMdoacvQHWkRyW4ej/TTGSQyk+blxMSsjtHJNZnh2xbGGW3XG36PTT0DncdCEL+fCB08Tq5qZo9cqVe0HfQfwIDAQAB";

    public static final int THIRD_LOGIN_CODE = 501;
    //    OSS
    public static final String OSS_MERCHANT = "oss/xfx-merchant/";
    /**
     * Ends in a slash like OSS_MERCHANT, so a file name appended to either lands one level below
     * that prefix with no extra separator needed.
     */
    public static final String OSS_MEMBER = "oss/xfx-member/";
    public static final String FILE_IMG_LIST = "common/fileRel/getPageByV";
    public static final String RSA_PUBLIC_KEY = "base/rsa/unverify/rsaPublicKey";
    /**
     * Despite the similar name, this is a bare word with no slash, while RSA_PUBLIC_KEY above is a
     * relative server path. The two are distinct strings and cannot stand in for each other.
     */
    public static final String RSA_PUBLIC_MKEY = "rsaPublicKey";
    /**
     * Each key string must stay distinct from every other one here: two constants with equal text
     * would name the same stored entry wherever they serve as keys. Changing a value makes it a
     * different key from the one used before.
     */
    public static final String SHARED_PREFERENCES_KEY_MP3 = "SHARED_PREFERENCES_KEY_MEMBER_MP3";
    public static final String SHARED_PREFERENCES_KEY_WX = "SHARED_PREFERENCES_KEY_MEMBER_WX";
    public static final String SHARED_PREFERENCES_KEY_SERVICE_PHONE = "SHARED_PREFERENCES_KEY_MEMBER_SERVICE_PHONE";
    public static final String SHARED_PREFERENCES_KEY_ALI = "SHARED_PREFERENCES_KEY_MEMBER_ALI";
    public static final String SHARED_PREFERENCES_KEY_APP_GUIDE = "SHARED_PREFERENCES_KEY_APP_MEMBER_GUIDE";
    public static final String SHARED_PREFERENCES_KEY_SPELL_RICE_SHOPPING_CART = "SHARED_PREFERENCES_KEY_SPELL_RICE_SHOPPING_CART";

    public static final String SHARED_PREFERENCES_MEMBER_LOCATION = "SHARED_PREFERENCES_MEMBER_LOCATION";
    /**
     * The field name omits KEY but the text includes it. Only the text counts at runtime, so
     * renaming the field is harmless, while editing the literal changes the key.
     */
    public static final String SHARED_PREFERENCES_SYS_TIME = "SHARED_PREFERENCES_KEY_SYS_TIME";


    public static final String SHARED_PREFERENCES_KEY_COLLEGE_ID = "SHARED_PREFERENCES_KEY_COLLEGE_ID";
    public static final String SHARED_PREFERENCES_KEY_COLLEGE_NAME = "SHARED_PREFERENCES_KEY_COLLEGE_NAME";
    public static final String SHARED_PREFERENCES_MANAGER_SELECT_EDU = "SHARED_PREFERENCES_MANAGER_SELECT_EDU";
    public static final String SHARED_PREFERENCES_MANAGER_SELECT_EDU_NAME = "SHARED_PREFERENCES_MANAGER_SELECT_EDU_NAME";
    public static final String SHARED_PREFERENCES_MANAGER_SELECT_SHOP = "SHARED_PREFERENCES_MANAGER_SELECT_SHOP";

    /**
     * The stored text does not follow the SHARED_PREFERENCES pattern of its neighbours. Any lookup
     * compares this text, not the field name.
     */
    public static final String SHARED_PREFERENCES_KEY_LOGIN_MODEL = "EDU_MEMBER_LOGIN_ENTITY";//用户登录信息
    public static final String SHARED_PREFERENCES_PHONE = "SHARED_PREFERENCES_KEY_MEMBER_PHONE";
    public static final String SHARED_PREFERENCES_PASSWORD = "SHARED_PREFERENCES_KEY_MEMBER_PASSWORD";
    public static final String SHARED_PREFERENCES_PUSH = "SHARED_PREFERENCES_KEY_MEMBER_PUSH";
    public static final String SHARED_PREFERENCES_KEY_SEARCH_KEYWORD = "SHARED_PREFERENCES_KEY_SEARCH_KEYWORD";
    public static final String IMG_BANNER_ADD = "common/pc/banner/add";
    public static final String IMG_BANNER_LIST = "common/pc/banner/getPageByV";
    public static final String IMG_BANNER_UPDATE = "common/pc/banner/updateByV";
//教务

    public static final String GET_TRANSFER = "common/pc/eduAgencyRel/getListByV";
    public static final String ADD_TRANSFER = "common/pc/eduAgencyRel/add";
    public static final String UPDATE_TRANSFER = "common/pc/eduAgencyRel/updateByV";


    /**
     * SYS_DIC_LIST, SYS_DIC_ADD and SYS_DIC_UPDATE repeat, word for word, the three eduAgencyRel
     * paths of the BUILDING group.
     */
    public static final String SYS_DIC_LIST = "common/pc/eduAgencyRel/getPageByV";
    public static final String SYS_DIC_ADD = "common/pc/eduAgencyRel/add";
    public static final String SYS_DIC_UPDATE = "common/pc/eduAgencyRel/updateByV";


    public static final String MESSAGE_READ = "common/pc/sysMessage/toRead";
    public static final String MESSAGE_LIST = "common/pc/sysMessage/getSelfPageList";
    public static final String MESSAGE_UNREAD_NUM = "common/pc/sysMessage/selfUnreadCount";

    public static final String NOTICE = "common/pc/eduAgencyRel/compatible/notice";
    public static final String HOME_SCREEN = "common/pc/banner/compatible/getPage";
    public static final String SEARCH_KEY = "common/pc/eduAgencyRel/compatible/searchKey";
    public static final String SEARCH_GOODS = "xfx/compatible/searchGoods2";
    public static final String TXMAG = "xfx/compatible/txMag";



    /**
     * The RECOMMEND_GOODS trio is again the shared getPageByV, updateByV and add paths; only the
     * constant names set them apart.
     */
    public static final String RECOMMEND_GOODS_LIST = "common/pc/eduAgencyRel/getPageByV";
    public static final String RECOMMEND_GOODS_UPDATE  = "common/pc/eduAgencyRel/updateByV";
    public static final String RECOMMEND_GOODS_ADD  = "common/pc/eduAgencyRel/add";

    public static final String GROUP_GOODS_ADD = "common/pc/eduAgencyRel/add";
    public static final String GROUP_GOODS_DEL = "common/pc/eduAgencyRel/updateByV";
    /**
     * GET_TRANSFER is eduAgencyRel/getListByV, but this path has an extra compatible segment, so
     * the two list paths are different strings.
     */
    public static final String GROUP_GOODS_SORT = "common/pc/eduAgencyRel/compatible/getListByV";


    /**
     * The SHOP_DELIVERY trio reuses the same three eduAgencyRel paths as the BUILDING and SYS_DIC
     * groups.
     */
    public static final String SHOP_DELIVERY_ADD = "common/pc/eduAgencyRel/add";
    public static final String SHOP_DELIVERY_GET = "common/pc/eduAgencyRel/getPageByV";
    public static final String SHOP_DELIVERY_UPDATE = "common/pc/eduAgencyRel/updateByV";

    public static final String SHOP_LIST = "common/shop/getListByRider";
    public static final String SHOP_LIST2 = "common/shop/getPageByRider";



    /**
     * 0x100 is 256, so TI_CODE_1 to TI_CODE_5 take the consecutive values 256, 257, 258, 259 and
     * 260. A new code added after them needs a value outside that run to stay distinct.
     */
    public static final int TI_CODE_1 = 0x100;
    public static final int TI_CODE_2 = 0x101;
    public static final int TI_CODE_3 = 0x102;
    public static final int TI_CODE_4 = 0x103;
    public static final int TI_CODE_5 = 0x104;
    //存储的关键字
    public static final String IS_MERCHANT_LOOK_AGREEMENT = "IS_MERCHANT_LOOK_MEMBER_AGREEMENT";

    //        IDAuth
    public static final String IDFront = "IDFront";
    public static final String IDBack = "IDBack";
    public static final String foodLicense = "foodLicense";
    public static final String faceImg = "faceImg";
    public static final String envImg = "envImg";
    public static final String business = "business";
    public static final String STU_CERT = "stuCert";
    public static final String AWARD_CERT = "awardCert";
    /**
     * Same text as IDBack above, and ID_FRONT below matches IDFront. Both names in each pair give
     * equal strings that compare equal with equals.
     */
    public static final String ID_BACK = "IDBack";
    public static final String ID_FRONT = "IDFront";


    public static final String SHOP_UPDATE = "common/shop/updateByV";
    public static final String SHOP_OPEN_CLOSE_BY_EDU = "common/shop/openCloseByEdu";
    public static final String SHOP_EDIT_OPEN = "common/shop/editOpen";
    public static final String SHOP_MAG_TAG_ADD = "common/shop/magTag";
    public static final String SHOP_MAG_TAG_LIST = "common/shop/getTagList";
    public static final String SHOP_MAG_TAG_REL = "common/shop/shopRel/magHeadTag";
    public static final String SHOP_EXPRESS_ADD = "common/shop/shopRel/add";
    public static final String SHOP_EXPRESS_LIST = "common/shop/shopRel/getPageByV";
    public static final String SHOP_EXPRESS_UPDATE = "common/shop/shopRel/updateByV";

    public static final String SHOP_TIME_ADD = "common/shop/shopTime/add";
    public static final String SHOP_TIME_LIST = "common/shop/shopTime/getListByV";
    public static final String SHOP_TIME_UPDATE = "common/shop/shopTime/updateByV";


    public static final String SHOP_PRINTER_INFO = "common/pc/shopPrinter/getListByV";
    public static final String ADD_SHOP_PRINTER = "common/pc/shopPrinter/add";
    public static final String PRINTER_TYPE = "common/pc/shopPrinter/typeList";
    public static final String DEL_SHOP_PRINTER = "common/pc/shopPrinter/deleteByV";


    public static final String FEEDBACK_ADD = "common/pc/feedback/add";

    /**
     * NOTICE_ADD, NOTICE_LIST and NOTICE_UPDATE once more repeat the shared eduAgencyRel add,
     * getPageByV and updateByV paths.
     */
    public static final String NOTICE_ADD = "common/pc/eduAgencyRel/add";
    public static final String NOTICE_LIST = "common/pc/eduAgencyRel/getPageByV";
    public static final String NOTICE_UPDATE = "common/pc/eduAgencyRel/updateByV";


    public static final String EDU_MAG = "eduMag.html";
    public static final String CITY_PARTNER = "cityPartner.html";
    /**
     * Unlike the other page names, this file name contains non-ASCII characters. When it is placed
     * in a URL, those characters must be percent-encoded as UTF-8 bytes.
     */
    public static final String ZZGF = "校蜂侠资质与规则.html";


    /**
     * Unlike the server paths, this begins with a slash, so joining it to a directory string that
     * lacks a trailing slash still gives one separator.
     */
    public static final String GLIDE_CACHE_DIR = "/eduXfxMember";
    public static final String FIND_LIST = "common/pc/socialInfo/compatible/getPublishPageList";
    public static final String FIND_DETAIL = "common/pc/socialInfo/compatible/detail";
    public static final String FIND_MY = "common/pc/socialInfo/getSelfPageList";
    public static final String FIND_ADD = "common/pc/socialInfo/editById";
    public static final String FIND_DEL = "common/pc/socialInfo/delSelf";


    public static final String SECOND_HAND_LIST = "common/pc/secondHand/compatible/getPublishPageList";
    public static final String SECOND_HAND_DETAIL = "common/pc/secondHand/compatible/detail";
    public static final String SECOND_HAND_MY_LIST = "common/pc/secondHand/getSelfPageList";
    public static final String SECOND_HAND_ADD_EDIT = "common/pc/secondHand/editById";
    public static final String SECOND_HAND_DEL = "common/pc/secondHand/delSelf";

    /**
     * This path and SECOND_HAND_COMMENT_LIST both carry the unverify segment, while their submit
     * paths below do not.
     */
    public static final String FIND_COMMENT_LIST = "common/pc/socialComment/unverify/getPageList";
    public static final String FIND_COMMENT_COMMIT = "common/pc/socialComment/submit";

    public static final String SECOND_HAND_COMMENT_LIST = "common/pc/secondHandComment/unverify/getPageList";
    public static final String SECOND_HAND_COMMENT_COMMIT = "common/pc/secondHandComment/submit";


    public static final String ALL_PRODUCT = "common/pc/eduAgencyRel/compatible/tjGoods";


    public static final String RIDER_UPDATE = "common/pc/applyInfo/updateByV";

    public static final String SCHOOL_LIST = "common/pc/eduAgency/unverify/getList";
    /**
     * Ends with a question mark, so parameters follow it directly as name=value pairs joined by
     * ampersands, with no second question mark added.
     */
    public static final String COLLEGE_QR_CODE = "common/pc/eduAgency/unverify/createWxCode?";


    /**
     * One of the few int fields. As a page size of 10, a list of 25 items would split into pages
     * of 10, 10 and 5.
     */
    public static final int PAGE_SIZE = 10;

    public static final String PLATFORM_COUPONS = "common/pc/coupon/platform";//获取平台发放的折扣
    public static final String PLATFORM_COUPONS_GIVE = "common/pc/coupon/give";

    public static final String EDU_LIST = "common/pc/eduAgency/getListByV";
    /**
     * EDU_LIST and EDU_UPDATE use eduAgency rather than eduAgencyRel, as SCHOOL_LIST does, so they
     * are separate from the many shared eduAgencyRel paths above.
     */
    public static final String EDU_UPDATE = "common/pc/eduAgency/updateByV";
}
