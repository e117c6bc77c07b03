/*
 * Builds the profile tab: it shows the logged-in user's nickname, masked phone number and avatar,
 * plus two icon grids whose taps open account screens, launch a WeChat mini program or start an
 * application flow. Profile data is requested in layLoadData and comes back through userInfo,
 * which also caches it in Hawk. A join-us tap stores its kind in the type field and asks
 * ApplyInfoPresenter for the user's application status, and applyInfo later reads that same field
 * to choose between the approved role's screen and the application form. Most actions first pass
 * XfxUserHelper.checkLogin.
 */
package com.edu.xfx.member.ui.bottom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MineTypeAdapter;
import com.edu.xfx.member.api.presenter.ApplyInfoPresenter;
import com.edu.xfx.member.api.presenter.UserInfoPresenter;
import com.edu.xfx.member.api.views.ApplyView;
import com.edu.xfx.member.api.views.UserInfoView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.ApplyInfoEntity;
import com.edu.xfx.member.entity.MineTypeEntity;
import com.edu.xfx.member.entity.UserInfoEntity;
import com.edu.xfx.member.ui.manager.ManagerActivity;
import com.edu.xfx.member.ui.manager.edu.EduOrderActivity;
import com.edu.xfx.member.ui.mine.CouponsActivity;
import com.edu.xfx.member.ui.mine.CustomerActivity;
import com.edu.xfx.member.ui.mine.FeedBackActivity;
import com.edu.xfx.member.ui.mine.UserBuyCouponsActivity;
import com.edu.xfx.member.ui.mine.address.AddressListActivity;
import com.edu.xfx.member.ui.mine.apply.CityPartnerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.EduManagerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.RiderApplyActivity;
import com.edu.xfx.member.ui.mine.setting.SettingActivity;
import com.edu.xfx.member.ui.mine.setting.UserInfoActivity;
import com.edu.xfx.member.ui.rider.RiderActivity;
import com.edu.xfx.member.ui.withdrawal.BalanceActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxPopShare;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Serves as the view for both presenters, which report back through userInfo, applyInfo,
 * applyCommit and the loading and toast methods.
 */
public class MineFragment extends BaseFragment implements UserInfoView, ApplyView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.rv_changyong)
    RecyclerView rvChongYong;
    @BindView(R.id.rv_join_us)
    RecyclerView rvJoinUs;

    /**
     * Both presenters stay null until layLoadData runs with a token present.
     */
    private UserInfoPresenter userInfoPresenter;
    private ApplyInfoPresenter applyInfoPresenter;
    private MineTypeAdapter chongYongAdapter;
    /**
     * Kind of application from the last join-us tap; applyInfoApi sends it and applyInfo reads it
     * back when the answer arrives, so it must be set before each request.
     */
    private String type;
    /**
     * Labels and icons are paired by index, so both arrays must keep the same length and order;
     * the click switch in initChongYong also relies on this order, from position 0 for account
     * balance up to 7 for franchising.
     */
    private String[] chongYongName = {"账号余额", "优惠卡券", "分享奖励", "我的地址", "我的客服", "意见反馈", "公众号", "招商加盟"};
    private int[] chongYongIcon = {R.mipmap.icon_manager_money, R.mipmap.icon_me_coupon, R.mipmap.icon_me_recommend,
            R.mipmap.icon_me_address, R.mipmap.icon_me_service, R.mipmap.icon_me_feedback, R.mipmap.icon_me_public,
            R.mipmap.icon_me_join};
    private List<MineTypeEntity> chongYongEntityList = new ArrayList<>();
    private MineTypeAdapter joinUsListAdapter;
    /**
     * Same index pairing for the three join-us entries, whose positions 0 to 2 map to the
     * cityPartner, eduMag and rider kinds in initJoinUs.
     */
    private String[] joinUsName = {"城市合伙人", "校主管", "蜂侠配送"};
    private int[] joinUsIcon = {R.mipmap.icon_me_city, R.mipmap.icon_me_school_manager, R.mipmap.icon_me_rider};
    private List<MineTypeEntity> joinUsEntityList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // The left view is hidden, and the right settings icon opens SettingActivity only when
        // checkLogin accepts the user.
        titleBar.setTitle("我的");
        titleBar.getLeftView().setVisibility(View.GONE);
        titleBar.setRightIcon(R.mipmap.icon_setting);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                    gotoActivity(SettingActivity.class);
                }
            }
        });
        initChongYong();
        initJoinUs();
    }

    /**
     * 初始化常用
     */
    private void initChongYong() {
        // Appends to chongYongEntityList, which starts empty, so after one call it holds eight
        // entries in label order.
        for (int i = 0; i < chongYongName.length; i++) {
            MineTypeEntity mine = new MineTypeEntity();
            mine.setName(chongYongName[i]);
            mine.setIcon(chongYongIcon[i]);
            chongYongEntityList.add(mine);
        }
        // The adapter starts with an empty list and gets the filled one through setList; with four
        // columns the eight entries fill two rows.
        chongYongAdapter = new MineTypeAdapter(new ArrayList<>());
        rvChongYong.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvChongYong.setAdapter(chongYongAdapter);
        chongYongAdapter.setList(chongYongEntityList);
        chongYongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the chongYongName order; entries 4, 6 and 7 work without a
                // login check, while the others open only for a logged-in user.
                switch (position) {
                    case 0:
                        // 余额
                        if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                            Bundle b = new Bundle();
                            b.putString("type", "1");
                            gotoActivity(BalanceActivity.class, false, b);
                        }
                        break;
                    case 1:
                        //优惠券
                        if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                            gotoActivity(CouponsActivity.class);
                        }
                        break;
                    case 2:
                        //分享奖励
                        if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                            // The share popup receives the logged-in user's id together with a
                            // fixed title and subtitle.
                            new XfxPopShare(getActivity(), XfxUserHelper.getInstance().getLoginEntity().getId(),
                                    "校蜂侠", "分享好友瓜分万元红包").showPopupWindow();
                        }
                        break;
                    case 3:
                        //我的地址
                        if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                            gotoActivity(AddressListActivity.class);
                        }
                        break;
                    case 4:
                        //我的客服
                        gotoActivity(CustomerActivity.class);
                        break;
                    case 5:
                        //意见反馈
                        if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                            gotoActivity(FeedBackActivity.class);
                        }
                        break;
                    case 6:
                        //公众号
                    {
                        // Opens a WeChat mini program page through the open SDK; this case and
                        // case 7 differ only in the path's type query, 1 here and 2 there.
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "/pages/subPackage/platform/web_view/web_view?type=1";               //拉起小程序页面的可带参路径
                        // Targets the release build of the mini program rather than the
                        // development or trial build.
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                    break;
                    case 7:
                        //招商加盟
                    {
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "/pages/subPackage/platform/web_view/web_view?type=2";               //拉起小程序页面的可带参路径
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                    break;
                }
            }
        });
    }

    /**
     * 初始化加入我们
     */
    private void initJoinUs() {
        for (int i = 0; i < joinUsName.length; i++) {
            MineTypeEntity mine = new MineTypeEntity();
            mine.setName(joinUsName[i]);
            mine.setIcon(joinUsIcon[i]);
            joinUsEntityList.add(mine);
        }
        // Same setup as the everyday grid; three entries fill one row of the four-column grid,
        // leaving its last cell empty.
        joinUsListAdapter = new MineTypeAdapter(new ArrayList<>());
        rvJoinUs.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvJoinUs.setAdapter(joinUsListAdapter);
        joinUsListAdapter.setList(joinUsEntityList);
        joinUsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case records the kind in the type field before sending the request, because
                // applyInfo has no other way to know which entry was tapped.
                switch (position) {
                    case 0:
                        //城市合伙人
                        type = "cityPartner";
                        applyInfoApi(type);
                        break;
                    case 1:
                        //校主管
                        type = "eduMag";
                        applyInfoApi(type);
                        break;
                    case 2:
                        //蜂侠配送
                        type = "rider";
                        applyInfoApi(type);
                        break;
                }
            }
        });
    }

    /**
     * Sends the kind as applyType in an ordered parameter map; for a user who is not logged in,
     * nothing is sent, though type has already been overwritten by the caller.
     */
    private void applyInfoApi(String applyType) {
        if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("applyType", applyType);
            applyInfoPresenter.getApplyInfoApi(getActivity(), map);
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void layLoadData() {
        // When XfxPhoneUtils.checkIsNotNull accepts the token, the not-logged-in hint is hidden,
        // the profile request is sent and ApplyInfoPresenter is created; applyInfoApi uses that
        // presenter, so it depends on this branch having run.
        if (XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {        //已登录

            tvNoLogin.setVisibility(View.GONE);

            userInfoPresenter = new UserInfoPresenter(MineFragment.this, MineFragment.this);
            // The profile request carries an empty parameter map.
            userInfoPresenter.getUserInfoApi(getActivity(), new LinkedHashMap<>());
            applyInfoPresenter = new ApplyInfoPresenter(MineFragment.this, MineFragment.this);

        } else {                                                                            //未登录
            tvNoLogin.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void userInfo(UserInfoEntity entity) {
        // The views are checked because unbind sets them to null and the response can arrive after
        // that; in that case the entity is not cached either.
        if (tvNickName != null && tvPhone != null && imgHeader != null) {

            tvNickName.setText(entity.getNickname());
            if (checkIsNotNull(entity.getName())) {
                // Masks the middle four of eleven consecutive digits: "12345678901" becomes
                // "123****8901"; a value without such a run of digits is shown unchanged.
                tvPhone.setText(entity.getName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
            XfxImageLoader.getInstance().displayCircleImage(getActivity(), entity.getHeadImg(), imgHeader, R.mipmap.default_avatar_plachode);

            // Stores the whole entity in Hawk under the key "user_info", replacing any earlier
            // entry.
            Hawk.put("user_info", entity);
        }
    }

    /**
     * showLoading and closeLoading map the presenters' loading callbacks onto the base fragment's
     * dialog.
     */
    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Commit results need no handling on this screen, so the callback is left empty.
     */
    @Override
    public void applyCommit(String applyStatus) {

    }


    @Override
    public void applyInfo(ApplyInfoEntity entity) {
        // Dispatches on the kind saved by the last join-us tap. A "passed" status opens that
        // role's own screen, "rejected" or "checking" reopens the application form, and a null
        // entity or a status that checkIsNotNull rejects also opens the form. Any other status
        // opens nothing.
        switch (type) {
            case "cityPartner":          //城市合伙人
                if (entity != null) {                 //已经提交过
                    if (checkIsNotNull(entity.getApplyStatus())) {
                        switch (entity.getApplyStatus()) {
                            case "passed"://审核通过
                                gotoActivity(ManagerActivity.class);
                                break;
                            case "rejected"://驳回
                            case "checking"://审核中
                                gotoActivity(CityPartnerApplyActivity.class);
                                break;
                        }
                    } else {
                        gotoActivity(CityPartnerApplyActivity.class);
                    }
                } else {                            //没有提交过
                    gotoActivity(CityPartnerApplyActivity.class);
                }
                break;
            case "eduMag":                //校主管
                if (entity != null) {
                    if (checkIsNotNull(entity.getApplyStatus())) {
                        switch (entity.getApplyStatus()) {
                            case "passed"://审核通过
                                gotoActivity(EduOrderActivity.class);
                                break;
                            case "rejected"://驳回
                            case "checking"://审核中
                                gotoActivity(EduManagerApplyActivity.class);
                                break;
                        }
                    } else {
                        gotoActivity(EduManagerApplyActivity.class);
                    }
                } else {
                    gotoActivity(EduManagerApplyActivity.class);
                }
                break;
            // For example, type "rider" with status "checking" leads to RiderApplyActivity, and
            // with "passed" it leads to RiderActivity.
            case "rider":                 //配送员
                if (entity != null) {
                    if (checkIsNotNull(entity.getApplyStatus())) {
                        switch (entity.getApplyStatus()) {
                            case "passed"://审核通过
                                gotoActivity(RiderActivity.class);
                                break;
                            case "rejected"://驳回
                            case "checking"://审核中
                                gotoActivity(RiderApplyActivity.class);
                                break;
                        }
                    } else {
                        gotoActivity(RiderApplyActivity.class);
                    }
                } else {
                    gotoActivity(RiderApplyActivity.class);
                }
                break;
        }
    }

    @OnClick({R.id.card_coupons, R.id.ll_user_info})
    public void onViewClicked(View view) {
        // Both actions run only for a logged-in user; the user-info screen is started for a result
        // with request code 0x100 (256), which onActivityResult matches in order to refresh the
        // profile.
        switch (view.getId()) {
            case R.id.ll_user_info:
                //个人信息
                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                    gotoActivityForResult(UserInfoActivity.class, new Bundle(), 0x100);
                }
                break;
            case R.id.card_coupons:
                //购买卡券
                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                    gotoActivity(UserBuyCouponsActivity.class, false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When UserInfoActivity returns RESULT_OK with code 0x100, the profile is fetched again so
        // that userInfo updates the header; other codes and cancelled results are ignored.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 0x100) {
                userInfoPresenter.getUserInfoApi(getActivity(), new LinkedHashMap<>());
            }
        }
    }
}
