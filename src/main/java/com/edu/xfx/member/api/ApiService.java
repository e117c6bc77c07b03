/*
 * Declares the app's HTTP calls as a Retrofit service interface; Retrofit generates the
 * implementation, and each method builds exactly one request. Every annotation gives an absolute
 * address, so the base address set on the Retrofit builder is not combined with these paths. Each
 * call returns an RxJava Observable of CustomApiResult wrapping the typed payload. With Retrofit's
 * RxJava call adapter, the request is sent when the Observable is subscribed, not when the method
 * is invoked. Most methods take a LinkedHashMap body, which the configured converter serializes in
 * the map's insertion order.
 */
package com.edu.xfx.member.api;

import com.edu.xfx.member.entity.AddProductTagJsonEntity;
import com.edu.xfx.member.entity.AddShopDesJsonEntity;
import com.edu.xfx.member.entity.AddShopTagJsonEntity;
import com.edu.xfx.member.entity.AddressEntity;
import com.edu.xfx.member.entity.ApplyInfoEntity;
import com.edu.xfx.member.entity.ApplyInfoRelMoneyEntity;
import com.edu.xfx.member.entity.AttrListBeanEntity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.BuildIngEntity;
import com.edu.xfx.member.entity.BuildingAddJsonEntity;
import com.edu.xfx.member.entity.BuildingDelJsonEntity;
import com.edu.xfx.member.entity.BuildingEditJsonEntity;
import com.edu.xfx.member.entity.BuildingEntity2;
import com.edu.xfx.member.entity.BuildingOrderEntity;
import com.edu.xfx.member.entity.CityAgentCouponsEntity;
import com.edu.xfx.member.entity.CoinEntity;
import com.edu.xfx.member.entity.CoinInfoDetailEntity;
import com.edu.xfx.member.entity.CoinInfoEntity;
import com.edu.xfx.member.entity.CoinTradeEntity;
import com.edu.xfx.member.entity.CommentEntity;
import com.edu.xfx.member.entity.CommitOrderEntity;
import com.edu.xfx.member.entity.CouponSellEntity;
import com.edu.xfx.member.entity.CouponSellRecordEntity;
import com.edu.xfx.member.entity.CouponsEntity;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.EvaluateDetailEntity;
import com.edu.xfx.member.entity.ExpressJsonEntity;
import com.edu.xfx.member.entity.FavoritesEntity;
import com.edu.xfx.member.entity.FindDetailEntity;
import com.edu.xfx.member.entity.FindEntity;
import com.edu.xfx.member.entity.FloorEntity;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.entity.HomeNoticePageEntity;
import com.edu.xfx.member.entity.HomeRecommendProductPageEntity;
import com.edu.xfx.member.entity.HomeShopCategoryEntity;
import com.edu.xfx.member.entity.HomeShopPageEntity;
import com.edu.xfx.member.entity.ImgBannerAddEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.ImgBannerUpdateJson;
import com.edu.xfx.member.entity.InComeEntity;
import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.entity.MUpdateEntity;
import com.edu.xfx.member.entity.MallBookBankInfoEntity;
import com.edu.xfx.member.entity.ManagerSelfEntity;
import com.edu.xfx.member.entity.MerchantJsonEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.MessageEntity;
import com.edu.xfx.member.entity.MyImgEntity;
import com.edu.xfx.member.entity.NoRefundedJsonEntity;
import com.edu.xfx.member.entity.NoticeEntity;
import com.edu.xfx.member.entity.NoticeJsonEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PhoneCouponsEntity;
import com.edu.xfx.member.entity.PlateFormCouponsEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.PrinterTypeEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ProductTypeAddEditEntity;
import com.edu.xfx.member.entity.ProductTypeEntity;
import com.edu.xfx.member.entity.ProvinceEntity;
import com.edu.xfx.member.entity.RecommendGoodEntity;
import com.edu.xfx.member.entity.RecommendGoodJsonEntity;
import com.edu.xfx.member.entity.ReportEntity;
import com.edu.xfx.member.entity.RiderJsonEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.entity.RiderTakeFoodJsonEntity;
import com.edu.xfx.member.entity.RsaPublicKeyEntity;
import com.edu.xfx.member.entity.RunBuyEntity;
import com.edu.xfx.member.entity.SchoolCityEntity;
import com.edu.xfx.member.entity.SchoolJsonEntity;
import com.edu.xfx.member.entity.SearchKeyEntity;
import com.edu.xfx.member.entity.SecondDetailEntity;
import com.edu.xfx.member.entity.SecondHandEntity;
import com.edu.xfx.member.entity.ShopCategoryEntity;
import com.edu.xfx.member.entity.ShopCommentEntity;
import com.edu.xfx.member.entity.ShopDeliveryEntity;
import com.edu.xfx.member.entity.ShopDeliveryJsonEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.entity.ShopExpressEntity;
import com.edu.xfx.member.entity.ShopListEntity;
import com.edu.xfx.member.entity.ShopPrinterInfoEntity;
import com.edu.xfx.member.entity.ShopTagEntityJson;
import com.edu.xfx.member.entity.ShopTimeEntity;
import com.edu.xfx.member.entity.ShopTimeJsonEntity;
import com.edu.xfx.member.entity.ShoppingCarAddEntity;
import com.edu.xfx.member.entity.ShoppingCarEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;
import com.edu.xfx.member.entity.SpellRiceJsonEntity;
import com.edu.xfx.member.entity.SysDicEntity;
import com.edu.xfx.member.entity.SysDicJsonEntity;
import com.edu.xfx.member.entity.TagEntity;
import com.edu.xfx.member.entity.TransferEntity;
import com.edu.xfx.member.entity.TransferJsonEntity;
import com.edu.xfx.member.entity.UserInfoEntity;
import com.edu.xfx.member.entity.WithdrawalAuditJsonEntity;
import com.edu.xfx.member.entity.WxResultEntity;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Several methods share one endpoint and differ only in their declared result type. Examples are
 * magOrder (String or WxResultEntity), coinInfo/invest (String or WxResultEntity) and
 * eduAgencyRel/getPageByV (notices, dictionary entries, buildings, recommended goods). The
 * response is parsed into the type argument of the method called, so callers must pick the method
 * whose type matches what that request returns. Parameterless methods send no body. orderSubmit
 * and shoppingCarAddEdit send a List as the body. collegeQrCode is the only GET, and it appends
 * its map entries as query parameters.
 */
public interface ApiService {

    //登录
    @POST("https://api.campus-mall.example/xfx/loginPost")
    Observable<CustomApiResult<LoginRegisterEntity>> login(@Body LinkedHashMap<String, Object> map);

    //注册
    @POST("https://api.campus-mall.example/common/rbac/member/unverify/register")
    Observable<CustomApiResult<LoginRegisterEntity>> register(@Body LinkedHashMap<String, Object> map);

    //忘记密码
    @POST("https://api.campus-mall.example/common/rbac/account/unverify/forgetPwd")
    Observable<CustomApiResult<LoginRegisterEntity>> forgetPassword(@Body LinkedHashMap<String, Object> map);

    //退出登录
    @POST("https://api.campus-mall.example/logout")
    Observable<CustomApiResult<String>> logout(@Body LinkedHashMap<String, Object> map);

    //第三方账号绑定
    @POST("https://api.campus-mall.example/common/rbac/account/bindThird")
    Observable<CustomApiResult<String>> bindThird(@Body LinkedHashMap<String, Object> map);

    //第三方账号解绑
    @POST("https://api.campus-mall.example/common/rbac/account/unBindThird")
    Observable<CustomApiResult<String>> unbindThird(@Body LinkedHashMap<String, Object> map);

    //修改密码
    @POST("https://api.campus-mall.example/common/rbac/account/updatePwd")
    Observable<CustomApiResult<String>> updatePassword(@Body LinkedHashMap<String, Object> map);

    //个人信息
    @POST("https://api.campus-mall.example/xfx/selfLoginInfo")
    Observable<CustomApiResult<UserInfoEntity>> userInfo(@Body LinkedHashMap<String, Object> map);

    //编辑个人信息
    @POST("https://api.campus-mall.example/common/rbac/account/editSelf")
    Observable<CustomApiResult<String>> userInfoEdit(@Body LinkedHashMap<String, Object> map);

    //字典适配列表
    @POST("https://api.campus-mall.example/common/rbac/sysDict/compatible/list")
    Observable<CustomApiResult<List<DictEntity>>> dictList(@Body LinkedHashMap<String, Object> map);

    //店铺分类列表(免登录)
    @POST("https://api.campus-mall.example/common/shop/unverify/categoryList")
    Observable<CustomApiResult<List<ShopCategoryEntity>>> shopCategoryList();

    //生成学校微信码
    @GET("https://api.campus-mall.example/common/pc/eduAgency/unverify/createWxCode?")
    Observable<CustomApiResult<String>> collegeQrCode(@QueryMap Map<String, Object> map);

    //查询学校列表
    @POST("https://api.campus-mall.example/common/pc/eduAgency/unverify/getList")
    Observable<CustomApiResult<List<SchoolCityEntity>>> schoolList(@Body LinkedHashMap<String, Object> map);

    //学校列表
    @POST("https://api.campus-mall.example/common/pc/eduAgency/getListByV")
    Observable<CustomApiResult<List<EduListEntity>>> eduList(@Body LinkedHashMap<String, Object> map);

    //修改学校信息
    @POST("https://api.campus-mall.example/common/pc/eduAgency/updateByV")
    Observable<CustomApiResult<String>> eduUpdate(@Body SchoolJsonEntity schoolJsonEntity);

    //用户上传图片列表
    @POST("https://api.campus-mall.example/common/fileRel/getPageByV")
    Observable<CustomApiResult<MyImgEntity>> myImgList(@Body LinkedHashMap<String, Object> map);

    //返回当前标签列表
    @POST("https://api.campus-mall.example/common/shop/getTagList")
    Observable<CustomApiResult<List<TagEntity>>> tagList(@Body LinkedHashMap<String, Object> map);

    //新增标签
    @POST("https://api.campus-mall.example/common/shop/magTag")
    Observable<CustomApiResult<String>> tagAdd(@Body AddShopTagJsonEntity addTagJsonEntity);

    //店铺新增标签
    @POST("https://api.campus-mall.example/common/shop/shopRel/magHeadTag")
    Observable<CustomApiResult<String>> tagRel(@Body ShopTagEntityJson shopTagEntityJson);

    //商户新增描述
    @POST("https://api.campus-mall.example/common/shop/shopRel/magDescTag")
    Observable<CustomApiResult<String>> shopDes(@Body AddShopDesJsonEntity shopDesJsonEntity);

    //修改店铺基础信息
    @POST("https://api.campus-mall.example/common/shop/updateByV")
    Observable<CustomApiResult<String>> shopUpdate(@Body MerchantJsonEntity merchantJsonEntity);

    //店铺编辑营业状态
    @POST("https://api.campus-mall.example/common/shop/editOpen")
    Observable<CustomApiResult<String>> shopEditCloseOpen(@Body LinkedHashMap<String, Object> map);

    //店铺营业时间列表
    @POST("https://api.campus-mall.example/common/shop/shopTime/getListByV")
    Observable<CustomApiResult<List<ShopTimeEntity>>> shopTimeList2(@Body LinkedHashMap<String, Object> map);

    //店铺新增营业时间
    @POST("https://api.campus-mall.example/common/shop/shopTime/add")
    Observable<CustomApiResult<String>> shopTimeAdd2(@Body LinkedHashMap<String, Object> map);

    //店铺编辑营业时间
    @POST("https://api.campus-mall.example/common/shop/shopTime/updateByV")
    Observable<CustomApiResult<String>> shopTimeUpdate2(@Body ShopTimeJsonEntity shopTimeJsonEntity);

    //获取打印机类型列表
    @POST("https://api.campus-mall.example/common/pc/shopPrinter/typeList")
    Observable<CustomApiResult<List<PrinterTypeEntity>>> printerTypeList(@Body LinkedHashMap<String, Object> map);

    //店铺打印机设备列表
    @POST("https://api.campus-mall.example/common/pc/shopPrinter/getListByV")
    Observable<CustomApiResult<List<ShopPrinterInfoEntity>>> shopPrinterInfo(@Body LinkedHashMap<String, Object> map);

    //添加店铺打印机
    @POST("https://api.campus-mall.example/common/pc/shopPrinter/add")
    Observable<CustomApiResult<String>> shopPrinterAdd(@Body LinkedHashMap<String, Object> map);

    //删除打印机通过主键列表
    @POST("https://api.campus-mall.example/common/pc/shopPrinter/deleteByV")
    Observable<CustomApiResult<String>> shopPrinterDel(@Body LinkedHashMap<String, Object> map);

    //店铺配送信息列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/getPageByV")
    Observable<CustomApiResult<ShopDeliveryEntity>> shopDeliveryGet(@Body LinkedHashMap<String, Object> map);

    //添加店铺配送关联信息
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/add")
    Observable<CustomApiResult<Object>> addShopDelivery(@Body LinkedHashMap<String, Object> map);

    //楼层列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/compatible/floor")
    Observable<CustomApiResult<List<FloorEntity>>> floorList(@Body LinkedHashMap<String, Object> map);

    //修改店铺配送关联
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/updateByV")
    Observable<CustomApiResult<Object>> updateShopDelivery(@Body ShopDeliveryJsonEntity shopDeliveryJsonEntity);

    //骑手店铺列表
    @POST("https://api.campus-mall.example/common/shop/getPageByRider")
    Observable<CustomApiResult<ShopListEntity>> shopList(@Body LinkedHashMap<String, Object> map);

    //商户管理列表
    @POST("https://api.campus-mall.example/common/shop/mag/list")
    Observable<CustomApiResult<MerchantListEntity>> merchantList(@Body LinkedHashMap<String, Object> map);

    //获取商品类型列表
    @POST("https://api.campus-mall.example/common/shop/goodsType/getSelfList")
    Observable<CustomApiResult<List<ProductTypeEntity>>> productTypeList(@Body LinkedHashMap<String, Object> map);

    //编辑商品类型
    @POST("https://api.campus-mall.example/common/shop/goodsType/editById")
    Observable<CustomApiResult<ProductTypeAddEditEntity>> productTypeAddEdit(@Body LinkedHashMap<String, Object> map);

    //删除商品类型
    @POST("https://api.campus-mall.example/common/shop/goodsType/delById")
    Observable<CustomApiResult<String>> productTypeDel(@Body LinkedHashMap<String, Object> map);

    //修改商品类型排序
    @POST("https://api.campus-mall.example/common/shop/goodsType/changeSort")
    Observable<CustomApiResult<String>> productTypeSort(@Body LinkedHashMap<String, Object> map);

    //按类型获取商品
    @POST("https://api.campus-mall.example/common/shop/goods/compatible/classifyByType2")
    Observable<CustomApiResult<List<ProductManageByTypeEntity>>> productManagerListByType(@Body LinkedHashMap<String, Object> map);

    //获取用户下的商品
    @POST("https://api.campus-mall.example/common/shop/goods/compatible/classifyByType")
    Observable<CustomApiResult<List<ProductManageByTypeEntity>>> productManagerListByType2(@Body LinkedHashMap<String, Object> map);

    //编辑商品
    @POST("https://api.campus-mall.example/common/shop/goods/editById")
    Observable<CustomApiResult<String>> productAddEdit(@Body LinkedHashMap<String, Object> map);

    //删除商品
    @POST("https://api.campus-mall.example/common/shop/goods/delById")
    Observable<CustomApiResult<String>> productDel(@Body LinkedHashMap<String, Object> map);

    //上下架
    @POST("https://api.campus-mall.example/common/shop/goods/changeById")
    Observable<CustomApiResult<String>> productChange(@Body LinkedHashMap<String, Object> map);

    //修改商品排序
    @POST("https://api.campus-mall.example/common/shop/goods/changeSort")
    Observable<CustomApiResult<String>> productSort(@Body LinkedHashMap<String, Object> map);

    //店铺新增推荐商品标签
    @POST("https://api.campus-mall.example/common/shop/magTag")
    Observable<CustomApiResult<String>> productTagAdd(@Body AddProductTagJsonEntity addProductTagJsonEntity);

    //获取商品Attr列表
    @POST("https://api.campus-mall.example/common/shop/goodsAttr/getListByGoodsId")
    Observable<CustomApiResult<List<AttrListBeanEntity>>> productAttrList(@Body LinkedHashMap<String, Object> map);

    //首页广告栏列表
    @POST("https://api.campus-mall.example/common/pc/banner/compatible/getPage")
    Observable<CustomApiResult<ImgBannerListEntity>> homeCapsule(@Body LinkedHashMap<String, Object> map);

    //公告弹框列表
    @POST("https://api.campus-mall.example/common/pc/banner/compatible/getPage")
    Observable<CustomApiResult<ImgBannerListEntity>> homeDialog(@Body LinkedHashMap<String, Object> map);

    //图片新增
    @POST("https://api.campus-mall.example/common/pc/banner/add")
    Observable<CustomApiResult<ImgBannerAddEntity>> imgBannerAdd(@Body LinkedHashMap<String, Object> map);

    //图片列表(免密)
    @POST("https://api.campus-mall.example/common/pc/banner/compatible/getPage")
    Observable<CustomApiResult<ImgBannerListEntity>> homeScreen(@Body LinkedHashMap<String, Object> map);


    //图片列表
    @POST("https://api.campus-mall.example/common/pc/banner/getPageByV")
    Observable<CustomApiResult<ImgBannerListEntity>> imgBannerList(@Body LinkedHashMap<String, Object> map);

    //图片修改
    @POST("https://api.campus-mall.example/common/pc/banner/updateByV")
    Observable<CustomApiResult<String>> imgBannerUpdate(@Body ImgBannerUpdateJson imgBannerUpdateJson);

    //首页数据
    @POST("https://api.campus-mall.example/xfx/compatible/memberHome")
    Observable<CustomApiResult<HomeEntity>> homeData(@Body LinkedHashMap<String, Object> map);

    //更新 APP
    @POST("https://api.campus-mall.example/common/pc/appVersion/unverify/latest")
    Observable<CustomApiResult<MUpdateEntity>> updateApp(@Body LinkedHashMap<String, Object> map);

    //首页通知列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/compatible/notice")
    Observable<CustomApiResult<HomeNoticePageEntity>> homeNoticeList(@Body LinkedHashMap<String, Object> map);

    //推荐商品列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/compatible/tjGoods")
    Observable<CustomApiResult<HomeRecommendProductPageEntity>> homeProductList(@Body LinkedHashMap<String, Object> map);

    //客服电话
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/compatible/phone")
    Observable<CustomApiResult<String>> servicePhone(@Body LinkedHashMap<String, Object> map);

    //店铺分类列表
    @POST("https://api.campus-mall.example/common/shop/shopCategory/compatible/getListByV")
    Observable<CustomApiResult<List<HomeShopCategoryEntity>>> homeShopCategoryList(@Body LinkedHashMap<String, Object> map);

    //店铺列表
    @POST("https://api.campus-mall.example/common/shop/unverify/getPageList")
    Observable<CustomApiResult<HomeShopPageEntity>> homeShopList(@Body LinkedHashMap<String, Object> map);

    //店铺详情
    @POST("https://api.campus-mall.example/common/shop/compatible/getShopDetail")
    Observable<CustomApiResult<ShopDetailEntity>> shopDetailInfo(@Body LinkedHashMap<String, Object> map);

    //关键字匹配列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/compatible/searchKey")
    Observable<CustomApiResult<SearchKeyEntity>> searchKey(@Body LinkedHashMap<String, Object> map);

    //关键字搜索商品
    @POST("https://api.campus-mall.example/xfx/compatible/searchGoods2")
    Observable<CustomApiResult<HomeRecommendProductPageEntity>> searchGoods(@Body LinkedHashMap<String, Object> map);

    //通知列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/getPageByV")
    Observable<CustomApiResult<NoticeEntity>> noticeList(@Body LinkedHashMap<String, Object> map);

    //通知修改
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/updateByV")
    Observable<CustomApiResult<Object>> noticeUpdate(@Body NoticeJsonEntity noticeJsonEntity);

    //通知新增
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/add")
    Observable<CustomApiResult<Object>> noticeAdd(@Body LinkedHashMap<String, Object> map);


    //转账对象列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/getListByV")
    Observable<CustomApiResult<List<TransferEntity>>> transferInfo(@Body LinkedHashMap<String, Object> map);

    //添加转账对象
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/add")
    Observable<CustomApiResult<Object>> addTransfer(@Body LinkedHashMap<String, Object> map);

    //编辑转账对象
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/updateByV")
    Observable<CustomApiResult<Object>> updateTransfer(@Body TransferJsonEntity transferJsonEntity);


    //商城首页优惠券领取列表
    @POST("https://api.campus-mall.example/common/pc/coupon/compatible/appHome")
    Observable<CustomApiResult<List<HomeCouponsEntity>>> homeCoupons(@Body LinkedHashMap<String, Object> map);

    //领取优惠券
    @POST("https://api.campus-mall.example/common/pc/coupon/take")
    Observable<CustomApiResult<String>> couponsTake(@Body LinkedHashMap<String, Object> map);

    //获取积分信息
    @POST("https://api.campus-mall.example/common/pc/coinInfo/selfCoin")
    Observable<CustomApiResult<String>> selfCoin(@Body LinkedHashMap<String, Object> map);

    //获取收入
    @POST("https://api.campus-mall.example/common/pc/coinInfo/selfIncome")
    Observable<CustomApiResult<String>> selfInCome(@Body LinkedHashMap<String, Object> map);

    //收货地址管理列表
    @POST("https://api.campus-mall.example/common/pc/receAddr/getSelfList")
    Observable<CustomApiResult<List<AddressEntity>>> addressList(@Body LinkedHashMap<String, Object> map);

    //编辑收货地址
    @POST("https://api.campus-mall.example/common/pc/receAddr/editById")
    Observable<CustomApiResult<AddressEntity>> addressAddEdit(@Body LinkedHashMap<String, Object> map);

    //删除收货地址
    @POST("https://api.campus-mall.example/common/pc/receAddr/delSelf")
    Observable<CustomApiResult<String>> addressDel(@Body LinkedHashMap<String, Object> map);

    //查询申请骑手状态
    @POST("https://api.campus-mall.example/common/pc/applyInfo/getSelfList")
    Observable<CustomApiResult<ApplyInfoEntity>> applyInfo(@Body LinkedHashMap<String, Object> map);

    //查询商家骑手信息
    @POST("https://api.campus-mall.example/common/pc/applyInfo/getPageByV")
    Observable<CustomApiResult<RiderListEntity>> riderList(@Body LinkedHashMap<String, Object> map);

    //商家修改骑手信息
    @POST("https://api.campus-mall.example/common/pc/applyInfo/updateByV")
    Observable<CustomApiResult<String>> riderUpdate(@Body RiderJsonEntity riderJsonEntity);

    //用户预览订单列表
    @POST("https://api.campus-mall.example/common/order/pre")
    Observable<CustomApiResult<List<PreShowOrderEntity>>> orderPre(@Body LinkedHashMap<String, Object> map);

    //提交订单
    @POST("https://api.campus-mall.example/common/order/submit")
    Observable<CustomApiResult<OrderSubmitEntity>> orderSubmit(@Body List<CommitOrderEntity> list);

    //用户订单列表
    @POST("https://api.campus-mall.example/common/order/pageList")
    Observable<CustomApiResult<BaseOrderEntity>> orderPageList(@Body LinkedHashMap<String, Object> map);

    //订单管理操作
    @POST("https://api.campus-mall.example/common/order/magOrder")
    Observable<CustomApiResult<String>> orderManager(@Body LinkedHashMap<String, Object> map);

    //订单退款
    @POST("https://api.campus-mall.example/common/order/refunded")
    Observable<CustomApiResult<String>> orderRefunded(@Body LinkedHashMap<String, Object> map);

    //删除订单
    @POST("https://api.campus-mall.example/common/order/remove")
    Observable<CustomApiResult<Object>> orderDel(@Body LinkedHashMap<String, Object> map);

    //商家审核界面 退款中审核同意
    @POST("https://api.campus-mall.example/common/order/updateByV")
    Observable<CustomApiResult<String>> managerRefundedAmount(@Body NoRefundedJsonEntity noRefundedJsonEntity);

    //订单管理操作(返回微信支付参数)
    @POST("https://api.campus-mall.example/common/order/magOrder")
    Observable<CustomApiResult<WxResultEntity>> orderWxResult(@Body LinkedHashMap<String, Object> map);

    //按楼栋统计订单
    @POST("https://api.campus-mall.example/common/order/countByfloor")
    Observable<CustomApiResult<List<BuildingOrderEntity>>> buildingOrder(@Body LinkedHashMap<String, Object> map);

    //修改接单骑手
    @POST("https://api.campus-mall.example/common/order/changeRider")
    Observable<CustomApiResult<String>> changeRider(@Body LinkedHashMap<String, Object> map);

    //查询商家订单列表
    @POST("https://api.campus-mall.example/common/order/magPage")
    Observable<CustomApiResult<BaseOrderEntity>> managerOrder(@Body LinkedHashMap<String, Object> map);

    //查询管理端个人信息
    @POST("https://api.campus-mall.example/xfx/appMagSelf")
    Observable<CustomApiResult<ManagerSelfEntity>> managerSelf(@Body LinkedHashMap<String, Object> map);

    //查询收入订单
    @POST("https://api.campus-mall.example/xfx/income_order")
    Observable<CustomApiResult<InComeEntity>> inCome(@Body LinkedHashMap<String, Object> map);

    //帮送任务管理
    @POST("https://api.campus-mall.example/common/pc/agentTask/magTask")
    Observable<CustomApiResult<String>> runBuyManager(@Body LinkedHashMap<String, Object> map);

    //帮送任务管理(返回微信支付参数)
    @POST("https://api.campus-mall.example/common/pc/agentTask/magTask")
    Observable<CustomApiResult<WxResultEntity>> runBuyWxResult(@Body LinkedHashMap<String, Object> map);

    //我的帮送列表带分页
    @POST("https://api.campus-mall.example/common/pc/agentTask/getSelfPageList")
    Observable<CustomApiResult<RunBuyEntity>> runBuySelfList(@Body LinkedHashMap<String, Object> map);

    //骑手帮送列表带分页
    @POST("https://api.campus-mall.example/common/pc/agentTask/getPageList")
    Observable<CustomApiResult<RunBuyEntity>> runBuyPageList(@Body LinkedHashMap<String, Object> map);

    //发布更新帮送
    @POST("https://api.campus-mall.example/common/pc/agentTask/editById")
    Observable<CustomApiResult<String>> runBuyAdd(@Body LinkedHashMap<String, Object> map);

    //删除帮送列表
    @POST("https://api.campus-mall.example/common/pc/agentTask/delSelf")
    Observable<CustomApiResult<String>> runBuyDel(@Body LinkedHashMap<String, Object> map);

    //申请提现
    @POST("https://api.campus-mall.example/xfx/compatible/txMag")
    Observable<CustomApiResult<String>> txMag(@Body LinkedHashMap<String, Object> map);

    //云币提现申请
    @POST("https://api.campus-mall.example/common/pc/coinInfo/cash")
    Observable<CustomApiResult<Object>> coinInfoCash(@Body LinkedHashMap<String, Object> map);

    //云币交易列表
    @POST("https://api.campus-mall.example/common/pc/coinTrade/getPageByV")
    Observable<CustomApiResult<CoinTradeEntity>> coinTradeList(@Body LinkedHashMap<String, Object> map);

    //云币提现审核
    @POST("https://api.campus-mall.example/common/pc/coinTrade/updateByV")
    Observable<CustomApiResult<Object>> coinTradeUpdate(@Body WithdrawalAuditJsonEntity withdrawalAuditJsonEntity);

    //云币列表
    @POST("https://api.campus-mall.example/common/pc/coinInfo/getPageByV")
    Observable<CustomApiResult<CoinEntity>> coinList(@Body LinkedHashMap<String, Object> map);

    //云币绑定列表
    @POST("https://api.campus-mall.example/common/pc/coinInfo/selfBind")
    Observable<CustomApiResult<List<CoinInfoEntity>>> coinInfoList(@Body LinkedHashMap<String, Object> map);

    //云币删除绑定
    @POST("https://api.campus-mall.example/common/pc/coinInfo/delBind")
    Observable<CustomApiResult<Object>> coinInfoDel(@Body LinkedHashMap<String, Object> map);

    //云币新增/编辑
    @POST("https://api.campus-mall.example/common/pc/coinInfo/editById")
    Observable<CustomApiResult<Object>> coinInfoAddEdit(@Body LinkedHashMap<String, Object> map);

    //云币明细
    @POST("https://api.campus-mall.example/common/pc/coinInfo/getSelfPageList")
    Observable<CustomApiResult<CoinInfoDetailEntity>> coinDetailList(@Body LinkedHashMap<String, Object> map);

    //充值(支付宝)
    @POST("https://api.campus-mall.example/common/pc/coinInfo/invest")
    Observable<CustomApiResult<String>> selInvestAli(@Body LinkedHashMap<String, Object> map);

    //充值(微信)
    @POST("https://api.campus-mall.example/common/pc/coinInfo/invest")
    Observable<CustomApiResult<WxResultEntity>> selInvestWx(@Body LinkedHashMap<String, Object> map);

    //转增菜粮补贴
    @POST("https://api.campus-mall.example/common/pc/coinTrade/subsidyMb")
    Observable<CustomApiResult<String>> mallBookSubsidyMb(@Body LinkedHashMap<String, Object> map);

    //获取平台优惠券列表
    @POST("https://api.campus-mall.example/common/pc/coupon/platform")
    Observable<CustomApiResult<List<PlateFormCouponsEntity>>> plateFormCouponsList(@Body LinkedHashMap<String, Object> map);

    //根据账号查询优惠券
    @POST("https://api.campus-mall.example/common/pc/coupon/getDataByAccount")
    Observable<CustomApiResult<PhoneCouponsEntity>> phoneCoupons(@Body LinkedHashMap<String, Object> map);

    //平台优惠券赠送
    @POST("https://api.campus-mall.example/common/pc/coupon/give")
    Observable<CustomApiResult<String>> plateFormCouponsGive(@Body LinkedHashMap<String, Object> map);

    //推荐商品列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/getPageByV")
    Observable<CustomApiResult<RecommendGoodEntity>> recommendGoodList(@Body LinkedHashMap<String, Object> map);

    //推荐商品编辑
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/updateByV")
    Observable<CustomApiResult<Object>> recommendGoodUpdate(@Body RecommendGoodJsonEntity recommendGoodJsonEntity);

    //推荐商品新增
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/add")
    Observable<CustomApiResult<Object>> recommendGoodAdd(@Body LinkedHashMap<String, Object> map);

    //申请信息列表
    @POST("https://api.campus-mall.example/common/pc/applyInfo/getListByV")
    Observable<CustomApiResult<List<ApplyInfoRelMoneyEntity>>> applyInfoRelMoney(@Body LinkedHashMap<String, Object> map);

    //收藏列表
    @POST("https://api.campus-mall.example/common/pc/myFavorites/getPageList")
    Observable<CustomApiResult<FavoritesEntity>> favoritesList(@Body LinkedHashMap<String, Object> map);

    //添加收藏
    @POST("https://api.campus-mall.example/common/pc/myFavorites/add")
    Observable<CustomApiResult<Object>> favoritesAdd(@Body LinkedHashMap<String, Object> map);

    //去除收藏
    @POST("https://api.campus-mall.example/common/pc/myFavorites/del")
    Observable<CustomApiResult<Object>> favoritesDel(@Body LinkedHashMap<String, Object> map);

    //点赞
    @POST("https://api.campus-mall.example/common/pc/myPraise/add")
    Observable<CustomApiResult<Object>> praiseAdd(@Body LinkedHashMap<String, Object> map);

    //取消点赞
    @POST("https://api.campus-mall.example/common/pc/myPraise/del")
    Observable<CustomApiResult<Object>> praiseDel(@Body LinkedHashMap<String, Object> map);

    //新增/编辑二手货
    @POST("https://api.campus-mall.example/common/pc/secondHand/editById")
    Observable<CustomApiResult<String>> secondHandAddEdit(@Body LinkedHashMap<String, Object> map);

    //删除二手货
    @POST("https://api.campus-mall.example/common/pc/secondHand/delSelf")
    Observable<CustomApiResult<String>> secondHandDel(@Body LinkedHashMap<String, Object> map);

    //发现-发布/编辑
    @POST("https://api.campus-mall.example/common/pc/socialInfo/editById")
    Observable<CustomApiResult<String>> findAdd(@Body LinkedHashMap<String, Object> map);

    //发现-删除
    @POST("https://api.campus-mall.example/common/pc/socialInfo/delSelf")
    Observable<CustomApiResult<String>> findDel(@Body LinkedHashMap<String, Object> map);

    //全部二手货
    @POST("https://api.campus-mall.example/common/pc/secondHand/compatible/getPublishPageList")
    Observable<CustomApiResult<SecondHandEntity>> secondHandList(@Body LinkedHashMap<String, Object> map);

    //二手货详情
    @POST("https://api.campus-mall.example/common/pc/secondHand/compatible/detail")
    Observable<CustomApiResult<SecondDetailEntity>> secondHandDetail(@Body LinkedHashMap<String, Object> map);

    //我的二手货列表
    @POST("https://api.campus-mall.example/common/pc/secondHand/getSelfPageList")
    Observable<CustomApiResult<SecondHandEntity>> secondHandMyList(@Body LinkedHashMap<String, Object> map);

    //注销账号
    @POST("https://api.campus-mall.example/common/rbac/account/destroy")
    Observable<CustomApiResult<Object>> accountDestroy(@Body LinkedHashMap<String, Object> map);

    //发现列表
    @POST("https://api.campus-mall.example/common/pc/socialInfo/compatible/getPublishPageList")
    Observable<CustomApiResult<FindEntity>> findList(@Body LinkedHashMap<String, Object> map);

    //我的发现列表
    @POST("https://api.campus-mall.example/common/pc/socialInfo/getSelfPageList")
    Observable<CustomApiResult<FindEntity>> findMyList(@Body LinkedHashMap<String, Object> map);

    //发现详情
    @POST("https://api.campus-mall.example/common/pc/socialInfo/compatible/detail")
    Observable<CustomApiResult<FindDetailEntity>> findDetail(@Body LinkedHashMap<String, Object> map);

    //消息列表
    @POST("https://api.campus-mall.example/common/pc/sysMessage/getSelfPageList")
    Observable<CustomApiResult<MessageEntity>> messageList(@Body LinkedHashMap<String, Object> map);

    //消息已读
    @POST("https://api.campus-mall.example/common/pc/sysMessage/toRead")
    Observable<CustomApiResult<String>> messageRead(@Body LinkedHashMap<String, Object> map);

    //未读消息数
    @POST("https://api.campus-mall.example/common/pc/sysMessage/selfUnreadCount")
    Observable<CustomApiResult<String>> messageUnreadNum(@Body LinkedHashMap<String, Object> map);

    //购物车数量
    @POST("https://api.campus-mall.example/common/pc/shoppingCart/getSelfCount")
    Observable<CustomApiResult<String>> shopCarNum(@Body LinkedHashMap<String, Object> map);

    //购物车列表
    @POST("https://api.campus-mall.example/common/pc/shoppingCart/getSelfList")
    Observable<CustomApiResult<List<ShoppingCarEntity>>> shoppingCarList(@Body LinkedHashMap<String, Object> map);

    //购物车添加
    @POST("https://api.campus-mall.example/common/pc/shoppingCart/editById")
    Observable<CustomApiResult<String>> shoppingCarAddEdit(@Body List<ShoppingCarAddEntity> shoppingCarAddEntityList);

    //购物车删除
    @POST("https://api.campus-mall.example/common/pc/shoppingCart/delSelf")
    Observable<CustomApiResult<String>> shoppingCarDel(@Body LinkedHashMap<String, Object> map);

    //订单评价列表
    @POST("https://api.campus-mall.example/common/order/orderReview/compatible/getPageList")
    Observable<CustomApiResult<ShopCommentEntity>> shopCommentList(@Body LinkedHashMap<String, Object> map);

    //发现评论列表
    @POST("https://api.campus-mall.example/common/pc/socialComment/unverify/getPageList")
    Observable<CustomApiResult<CommentEntity>> findCommentList(@Body LinkedHashMap<String, Object> map);

    //二手货评论列表
    @POST("https://api.campus-mall.example/common/pc/secondHandComment/unverify/getPageList")
    Observable<CustomApiResult<CommentEntity>> secondHandCommentList(@Body LinkedHashMap<String, Object> map);

    //店铺开关
    @POST("https://api.campus-mall.example/common/shop/openCloseByEdu")
    Observable<CustomApiResult<String>> shopCloseOpenByEdu(@Body LinkedHashMap<String, Object> map);

    //店铺快递服务列表
    @POST("https://api.campus-mall.example/common/shop/shopRel/getPageByV")
    Observable<CustomApiResult<ShopExpressEntity>> shopExpressList(@Body LinkedHashMap<String, Object> map);

    //店铺快递服务编辑
    @POST("https://api.campus-mall.example/common/shop/shopRel/updateByV")
    Observable<CustomApiResult<String>> shopExpressUpdate(@Body ExpressJsonEntity expressJsonEntity);

    //店铺快递服务新增
    @POST("https://api.campus-mall.example/common/shop/shopRel/add")
    Observable<CustomApiResult<String>> shopExpressAdd(@Body LinkedHashMap<String, Object> map);

    //绑定银行账号
    @POST("https://api.campus-mall.example/common/pc/bankInfo/bind")
    Observable<CustomApiResult<Object>> mallBookBankBind(@Body LinkedHashMap<String, Object> map);

    //注册银行账号
    @POST("https://api.campus-mall.example/common/pc/bankInfo/register")
    Observable<CustomApiResult<Object>> mallBookRegister(@Body LinkedHashMap<String, Object> map);

    //银行账号信息
    @POST("https://api.campus-mall.example/common/pc/bankInfo/selfInfo")
    Observable<CustomApiResult<MallBookBankInfoEntity>> mallBookBankInfo(@Body LinkedHashMap<String, Object> map);

    //订单评价详情
    @POST("https://api.campus-mall.example/common/order/orderReview/compatible/detail")
    Observable<CustomApiResult<EvaluateDetailEntity>> evaluateDetail(@Body LinkedHashMap<String, Object> map);

    //二手货评论
    @POST("https://api.campus-mall.example/common/pc/secondHandComment/submit")
    Observable<CustomApiResult<String>> secondHandCommentCommit(@Body LinkedHashMap<String, Object> map);

    //发现评论
    @POST("https://api.campus-mall.example/common/pc/socialComment/submit")
    Observable<CustomApiResult<String>> findCommentCommit(@Body LinkedHashMap<String, Object> map);

    //字典信息列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/getPageByV")
    Observable<CustomApiResult<SysDicEntity>> sysDicList(@Body LinkedHashMap<String, Object> map);

    //字典信息修改
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/updateByV")
    Observable<CustomApiResult<Object>> sysDicUpdate(@Body SysDicJsonEntity sysDicJsonEntity);

    //字典信息新增
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/add")
    Observable<CustomApiResult<Object>> sysDicAdd(@Body LinkedHashMap<String, Object> map);

    //拼饭商品列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/compatible/groupGoods")
    Observable<CustomApiResult<SpellRiceGoodsEntity>> spellRiceGoodsList(@Body LinkedHashMap<String, Object> map);

    //拼饭商品列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/compatible/groupGoods")
    Observable<CustomApiResult<SpellRiceGoodsEntity>> spellRiceGoodsList2(@Body LinkedHashMap<String, Object> map);

    //拼饭订单列表
    @POST("https://api.campus-mall.example/common/order/compatible/groupList")
    Observable<CustomApiResult<SpellRiceGoodsOrderEntity>> spellRiceGoodsOrderList(@Body LinkedHashMap<String, Object> map);

    //拼饭商品分类列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/compatible/getListByV")
    Observable<CustomApiResult<List<SpellRiceGoodsSortEntity>>> spellRiceGoodsSortList(@Body LinkedHashMap<String, Object> map);

    //拼饭伪删除商品
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/updateByV")
    Observable<CustomApiResult<String>> spellRiceDel(@Body SpellRiceJsonEntity spellRiceJsonEntity);

    //拼饭添加实体信息
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/add")
    Observable<CustomApiResult<String>> spellRiceAdd(@Body LinkedHashMap<String, Object> map);

    //楼栋列表
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/compatible/floor")
    Observable<CustomApiResult<List<BuildIngEntity>>> buildingList(@Body LinkedHashMap<String, Object> map);

    //楼栋信息
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/getPageByV")
    Observable<CustomApiResult<BuildingEntity2>> buildingList2(@Body LinkedHashMap<String, Object> map);

    //删除楼栋,恢复楼栋
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/updateByV")
    Observable<CustomApiResult<Object>> buildingDel(@Body BuildingDelJsonEntity buildingDelJsonEntity);


    //编辑楼栋
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/updateByV")
    Observable<CustomApiResult<Object>> buildingEdit(@Body BuildingEditJsonEntity buildingEditJsonEntity);


    //增加楼栋
    @POST("https://api.campus-mall.example/common/pc/eduAgencyRel/add")
    Observable<CustomApiResult<Object>> buildingAdd(@Body BuildingAddJsonEntity buildingAddJsonEntity);


    //查询省份列表
    @POST("https://api.campus-mall.example/common/rbac/area/unverify/getProvinceList")
    Observable<CustomApiResult<List<ProvinceEntity>>> provinceList(@Body LinkedHashMap<String, Object> map);

    //获取骑手订单列表
    @POST("https://api.campus-mall.example/common/order/riderPageList")
    Observable<CustomApiResult<BaseOrderEntity>> riderOrderPageList(@Body LinkedHashMap<String, Object> map);

    //骑手取餐
    @POST("https://api.campus-mall.example/common/order/updateByV")
    Observable<CustomApiResult<String>> riderTakeFood(@Body RiderTakeFoodJsonEntity riderTakeFoodJsonEntity);

    //服务反馈
    @POST("https://api.campus-mall.example/common/pc/feedback/add")
    Observable<CustomApiResult<Object>> feedBackAdd(@Body LinkedHashMap<String, Object> map);

    //提交申请骑手/修改骑手申请
    @POST("https://api.campus-mall.example/common/pc/applyInfo/submitSelf")
    Observable<CustomApiResult<String>> applyCommit(@Body LinkedHashMap<String, Object> map);

    //修改手机号
    @POST("https://api.campus-mall.example/common/rbac/account/changeMobile")
    Observable<CustomApiResult<String>> changeMobile(@Body LinkedHashMap<String, Object> map);


    //查询是否注册
    @POST("https://api.campus-mall.example/common/rbac/account/unverify/isExist")
    Observable<CustomApiResult<String>> accountIsExit(@Body LinkedHashMap<String, Object> map);

    //码券列表
    @POST("https://api.campus-mall.example/common/pc/coupon/selfSellList")
    Observable<CustomApiResult<List<CouponSellEntity>>> couponSellList(@Body LinkedHashMap<String, Object> map);

    //新增码券
    @POST("https://api.campus-mall.example/common/pc/coupon/addSell")
    Observable<CustomApiResult<Object>> couponSellAdd(@Body LinkedHashMap<String, Object> map);

    //删除码券
    @POST("https://api.campus-mall.example/common/pc/coupon/delSell")
    Observable<CustomApiResult<Object>> couponSellDel(@Body LinkedHashMap<String, Object> map);

    //购买码券
    @POST("https://api.campus-mall.example/common/pc/coupon/buy")
    Observable<CustomApiResult<String>> couponBuy(@Body LinkedHashMap<String, Object> map);

    //码券用户列表
    @POST("https://api.campus-mall.example/common/pc/coupon/sellList")
    Observable<CustomApiResult<List<CouponSellEntity>>> couponUserList(@Body LinkedHashMap<String, Object> map);

    //码券购买记录
    @POST("https://api.campus-mall.example/common/pc/coinTrade/couponPage")
    Observable<CustomApiResult<CouponSellRecordEntity>> couponSellRecord(@Body LinkedHashMap<String, Object> map);

    //新增优惠券
    @POST("https://api.campus-mall.example/common/pc/coupon/add")
    Observable<CustomApiResult<Object>> couponsAdd(@Body LinkedHashMap<String, Object> map);

    //获取优惠券列表
    @POST("https://api.campus-mall.example/common/pc/coupon/getSelfPageList")
    Observable<CustomApiResult<CouponsEntity>> couponsSelfList(@Body LinkedHashMap<String, Object> map);

    //删除优惠券
    @POST("https://api.campus-mall.example/common/pc/coupon/updateByV")
    Observable<CustomApiResult<Object>> couponsDel(@Body BuildingDelJsonEntity buildingDelJsonEntity);

    //公钥获取
    @POST("https://api.campus-mall.example/base/rsa/unverify/rsaPublicKey")
    Observable<CustomApiResult<RsaPublicKeyEntity>> rsaPublicKey();

    //店铺分类新增
    @POST("https://api.campus-mall.example/common/shop/shopCategory/add")
    Observable<CustomApiResult<Object>> categoryAdd(@Body LinkedHashMap<String, Object> map);

    //店铺分类删除
    @POST("https://api.campus-mall.example/common/shop/shopCategory/updateByV")
    Observable<CustomApiResult<String>> categoryDel(@Body ImgBannerUpdateJson imgBannerUpdateJson);

    //代理优惠券列表
    @POST("https://api.campus-mall.example/common/pc/coupon/self")
    Observable<CustomApiResult<List<CityAgentCouponsEntity>>> cityAgentCouponsList();

    //订单详情
    @POST("https://api.campus-mall.example/common/order/detail")
    Observable<CustomApiResult<OrderDetailEntity>> orderDetail(@Body LinkedHashMap<String, Object> map);

    //举报新增
    @POST("https://api.campus-mall.example/common/pc/report/add")
    Observable<CustomApiResult<ReportEntity>> reportAdd(@Body LinkedHashMap<String, Object> map);
}
