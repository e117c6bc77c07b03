/*
 * Runs a manager screen that shows the logged-in phone, today's and all-time order and income
 * figures for the selected school, and two icon grids that open management screens. initViews
 * reads the school id and phone from Hawk, builds both grids from parallel name and icon arrays,
 * and registers with EventBus. layLoadData creates the QR-code presenter and calls refresh, whose
 * ManagerSelfPresenter result arrives in managerSelf. A ManagerEduEvent replaces the school id and
 * refreshes again. The school QR-code item fetches an image string, which Glide downloads; it is
 * then saved as a PNG and offered in a share popup.
 */
package com.edu.xfx.member.ui.manager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MineTypeAdapter;
import com.edu.xfx.member.api.presenter.ManagerSelfPresenter;
import com.edu.xfx.member.api.presenter.ShareCollegeQrCodePresenter;
import com.edu.xfx.member.api.views.ManagerSelfView;
import com.edu.xfx.member.api.views.ShareCollegeQrCodeView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.ManagerSelfEntity;
import com.edu.xfx.member.entity.MineTypeEntity;
import com.edu.xfx.member.eventbus.ManagerEduEvent;
import com.edu.xfx.member.ui.manager.mine.building.BuildingActivity;
import com.edu.xfx.member.ui.manager.mine.buildingorder.BuildingOrderActivity;
import com.edu.xfx.member.ui.manager.mine.market.MarketManagerActivity;
import com.edu.xfx.member.ui.manager.mine.merchantreview.MerchantReviewActivity;
import com.edu.xfx.member.ui.manager.mine.riderreview.EduMagReviewActivity;
import com.edu.xfx.member.ui.manager.mine.riderreview.RiderReviewActivity;
import com.edu.xfx.member.ui.manager.mine.schoolmanager.SchoolManagerActivity;
import com.edu.xfx.member.ui.manager.mine.sendcoupons.CouponsManagerActivity;
import com.edu.xfx.member.ui.manager.mine.tag.ProductTagListActivity;
import com.edu.xfx.member.ui.manager.mine.tag.ShopTagListActivity;
import com.edu.xfx.member.ui.manager.mine.userbalance.UserBalanceActivity;
import com.edu.xfx.member.ui.manager.withdrawable.WithdrawalAuditActivity;
import com.edu.xfx.member.ui.withdrawal.CoinDetailActivity;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.edu.xfx.member.views.XfxPopShare2;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerMineFragment extends BaseFragment implements ManagerSelfView,
        ShareCollegeQrCodeView {

    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_today_order_num)
    TextView tvTodayOrderNum;
    @BindView(R.id.tv_today_amount)
    TextView tvTodayAmount;
    @BindView(R.id.ll_today_amount)
    CardView llTodayAmount;
    @BindView(R.id.tv_all_order_num)
    TextView tvAllOrderNum;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.ll_all_amount)
    CardView llAllAmount;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.card_super)
    CardView cardSuper;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    private ManagerSelfPresenter managerSelfPresenter;
    /**
     * Id of the selected school, read from Hawk in initViews and replaced by each ManagerEduEvent;
     * it keys both the statistics request and the QR-code request.
     */
    private String eduAgencyId;

    /**
     * Created in layLoadData, not initViews, so the QR-code grid item relies on layLoadData having
     * run first.
     */
    private ShareCollegeQrCodePresenter shareCollegeQrCodePresenter;

    /**
     * 功能
     */
    private String[] functionName = {"学校管理", "商家审核", "骑手审核", "校主管审核", "优惠券管理", "用户余额", "楼栋管理"
            , "楼栋单量", "学校二维码", "营销管理"};
    /**
     * Parallel to functionName: index i gives the icon for name i. Both arrays hold ten entries,
     * and that order must match the case numbers in the first grid's click switch.
     */
    private int[] functionIcon = {R.mipmap.icon_me_recharge, R.mipmap.icon_me_dianpu, R.mipmap.icon_me_arider
            , R.mipmap.icon_me_arider, R.mipmap.icon_me_coupon, R.mipmap.icon_manager_money, R.mipmap.icon_me_gg
            , R.mipmap.icon_me_gg, R.mipmap.icon_me_keyword, R.mipmap.icon_me_coupon};
    private List<MineTypeEntity> mineTypeEntityList = new ArrayList<>();
    private MineTypeAdapter mineTypeAdapter;


    /**
     * 功能2
     */
    private String[] functionName2 = {"提现管理", "商家标签管理", "商品标签管理"};
    /**
     * Parallel to functionName2, three entries each; the second grid's switch relies on the same
     * order.
     */
    private int[] functionIcon2 = {R.mipmap.icon_me_recharge, R.mipmap.icon_me_dianpu, R.mipmap.icon_me_dianpu};
    private List<MineTypeEntity> mineTypeEntityList2 = new ArrayList<>();
    private MineTypeAdapter mineTypeAdapter2;

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_manager_mine;
    }

    @Override
    protected void initViews() {
        // EventBus throws if a registered subscriber registers again, so this check lets initViews
        // run more than once without that error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Hawk returns null when nothing is stored under the key, and that null id is then put
        // into the requests as it is.
        eduAgencyId = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
        String phone = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "");
        // When the phone check fails, the super-administrator card keeps the visibility set in the
        // layout.
        if (checkIsNotNull(phone)) {
            tvPhone.setText(phone);
            // Only the account with this one hard-coded phone number sees the super-administrator
            // card; any other phone hides it.
            if (phone.equals("13000000000")) {
                //显示超级管理员
                cardSuper.setVisibility(View.VISIBLE);
            } else {
                cardSuper.setVisibility(View.GONE);
            }
        }


        // The list is a field that outlives one call, so clearing it first keeps entries from
        // doubling if the views are set up again.
        mineTypeEntityList.clear();
        for (int i = 0; i < functionName.length; i++) {
            MineTypeEntity typeEntity = new MineTypeEntity();
            typeEntity.setName(functionName[i]);
            typeEntity.setIcon(functionIcon[i]);
            mineTypeEntityList.add(typeEntity);
        }
        // The adapter starts empty and gets the built list through setList once it is attached to
        // the grid.
        mineTypeAdapter = new MineTypeAdapter(new ArrayList<>());
        // With four columns, the ten items fill two full rows and one row of two.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv.setAdapter(mineTypeAdapter);
        mineTypeAdapter.setList(mineTypeEntityList);

        mineTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions follow functionName order one to one. For example, the ninth cell
                // (position 8) starts the QR-code request instead of opening a screen.
                switch (position) {
                    case 0:
                        //学校管理
                        gotoActivity(SchoolManagerActivity.class);
                        break;
                    case 1:
                        //商家审核
                        gotoActivity(MerchantReviewActivity.class);
                        break;
                    case 2:
                        //骑手审核
                        gotoActivity(RiderReviewActivity.class);
                        break;
                    case 3:
                        //校主管审核
                        gotoActivity(EduMagReviewActivity.class);
                        break;
                    case 4:
                        //优惠券管理
                        gotoActivity(CouponsManagerActivity.class);
                        break;
                    case 5:
                        gotoActivity(UserBalanceActivity.class);
                        //用户余额
                        break;
                    case 6:
                        //楼栋管理
                        gotoActivity(BuildingActivity.class);
                        break;
                    case 7:
                        //楼栋单量
                        gotoActivity(BuildingOrderActivity.class);
                        break;
                    case 8:
                        //学校二维码
                        Map<String, Object> map = new HashMap<>();
                        map.put("shareCollegeId", eduAgencyId);
                        shareCollegeQrCodePresenter.getShareCollegeQrCodeApi(map);
                        break;
                    case 9:
                        //营销管理
                        gotoActivity(MarketManagerActivity.class);
                        break;
                }
            }
        });

        mineTypeEntityList2.clear();
        for (int i = 0; i < functionName2.length; i++) {
            MineTypeEntity typeEntity = new MineTypeEntity();
            typeEntity.setName(functionName2[i]);
            typeEntity.setIcon(functionIcon2[i]);
            mineTypeEntityList2.add(typeEntity);
        }
        mineTypeAdapter2 = new MineTypeAdapter(new ArrayList<>());
        rv2.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv2.setAdapter(mineTypeAdapter2);
        mineTypeAdapter2.setList(mineTypeEntityList2);

        mineTypeAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions follow functionName2 order: 0 withdrawals, 1 shop tags, 2 product
                // tags.
                switch (position) {
                    case 0:
                        //提现管理
                        gotoActivity(WithdrawalAuditActivity.class);
                        break;
                    case 1:
                        //商家标签管理
                        gotoActivity(ShopTagListActivity.class);
                        break;
                    case 2:
                        //商品标签管理
                        gotoActivity(ProductTagListActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    protected void layLoadData() {
        // The QR-code presenter exists only from here on, while the statistics presenter is
        // created inside refresh.
        shareCollegeQrCodePresenter = new ShareCollegeQrCodePresenter(this, this);
        refresh();
    }

    /**
     * 刷新页面
     */
    private void refresh() {
        // The map carries only the current school id.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", eduAgencyId);
        // The presenter is built once and reused by every later refresh, including those triggered
        // by ManagerEduEvent.
        if (null == managerSelfPresenter) {
            managerSelfPresenter = new ManagerSelfPresenter(this, this);
        }
        managerSelfPresenter.getManagerSelfApi(getActivity(), map);
    }

    @Override
    public void managerSelf(ManagerSelfEntity data) {
        // Fills the four statistics cards with the figures for the school sent in refresh.
        tvTodayOrderNum.setText(data.getTodayOrder());
        tvTodayAmount.setText(data.getTodayIncome());
        tvAllOrderNum.setText(data.getOrder());
        tvAllAmount.setText(data.getTradeIncome());
    }

    @Override
    public void showLoading() {
        // Presenter callbacks show and hide the base class's loading dialog around each request.
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Both cards open CoinDetailActivity with a trade type list holding only "income". They differ
     * in title, in the isShowTime flag, and in whether a date range is set.
     */
    @OnClick({R.id.ll_today_amount, R.id.ll_all_amount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_today_amount:
                //今日收入
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "今日收入");
                List<String> typeList1 = new ArrayList<>();
                typeList1.add("income");
                bundle1.putSerializable("tradeTypeList", (Serializable) typeList1);
                bundle1.putSerializable("isShowTime", false);
                // Today's date in yyyy-MM-dd form becomes both start and end, so the detail list
                // covers only the current day.
                String todayDate = XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd");
                bundle1.putString("startDate", todayDate);
                bundle1.putString("endDate", todayDate);
                gotoActivity(CoinDetailActivity.class, false, bundle1);
                break;
            case R.id.ll_all_amount:
                //总收入
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "总收入");
                // Unlike the today card, this one passes no start or end date and sets isShowTime
                // to true.
                bundle2.putSerializable("isShowTime", true);
                List<String> typeList2 = new ArrayList<>();
                typeList2.add("income");
                bundle2.putSerializable("tradeTypeList", (Serializable) typeList2);
                gotoActivity(CoinDetailActivity.class, false, bundle2);
                break;
        }
    }

    @Override
    public void shareCollegeQrCode(String data) {
        //保存二维码到相册
        Glide.with(getActivity()).asBitmap().load(data).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                XXPermissions.with(getActivity()).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Closes the loading dialog on the success path; onLoadFailed does the
                        // same on the failure path.
                        dialogDismiss();
                        // The eduXfxMember folder is created under the external storage root if it
                        // is missing; mkdirs also creates any missing parent folders.
                        String path = Environment.getExternalStorageDirectory() + "/eduXfxMember";
                        File filePath = new File(path);
                        if (!filePath.exists()) {
                            filePath.mkdirs();
                        }
                        // The file is named after the selected school name stored in Hawk. For
                        // example, a stored name "North" gives North.png, and saving the same
                        // school again overwrites that file.
                        String fileName = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU_NAME") + ".png";
                        File f = new File(path, fileName);
                        try {
                            FileOutputStream fOut = new FileOutputStream(f);
                            // PNG is lossless, so Bitmap.compress ignores the quality argument 90.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                            fOut.flush();
                            fOut.close();
                            // The media scanner broadcast asks the system to index the new file so
                            // it appears in the gallery.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(f);
                            intent.setData(uri);
                            getActivity().sendBroadcast(intent);
                            // The popup receives the same absolute path the file was written to.
                            XfxPopShare2 xfxPopShare = new XfxPopShare2(getActivity(), path + "/" + fileName);
                            xfxPopShare.showPopupWindow();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                dialogDismiss();
                // Closes the loading dialog first, then reports the failed download with a toast.
                ToastUtils.show("保存失败");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void managerEduEvent(ManagerEduEvent event) {
        eduAgencyId = event.getEduAgencyId();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the destroyed fragment stops receiving
        // school changes.
        EventBus.getDefault().unregister(this);
    }
}
