package com.edu.xfx.member;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.api.presenter.HomeBadgePresenter;
import com.edu.xfx.member.api.views.HomeBadgeView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.PushEntity;
import com.edu.xfx.member.eventbus.ChangeTabEvent;
import com.edu.xfx.member.eventbus.MessageEvent;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.ui.bottom.HomeFragment;
import com.edu.xfx.member.ui.bottom.MessageFragment;
import com.edu.xfx.member.ui.bottom.MineFragment;
import com.edu.xfx.member.ui.bottom.OrderFragment;
import com.edu.xfx.member.ui.mine.apply.CityPartnerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.EduManagerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.RiderApplyActivity;
import com.edu.xfx.member.ui.order.OrderDetailActivity;
import com.edu.xfx.member.ui.rider.RiderActivity;
import com.edu.xfx.member.ui.update.CustomUpdateParser;
import com.edu.xfx.member.ui.update.CustomUpdatePrompter;
import com.edu.xfx.member.ui.update.CustomerUpdateChecker;
import com.edu.xfx.member.utils.XfxGsonUtils;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPermissionUtils;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxCustomViewPager;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.XfxPopRelease;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.orhanobut.hawk.Hawk;
import com.xuexiang.xupdate.XUpdate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements HomeBadgeView{
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.view_page)
    XfxCustomViewPager viewPage;

    private HomeFragment homeFragment2;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    private OrderFragment orderFragment;
    private List<BaseFragment> mFragments;
    private List<TextView> views;
    private int currentIndex = 0;//默认选择
    private int oldIndex = 0;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private HomeBadgePresenter homeBadgePresenter;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void initViews() {
        initFragments();
        initTextView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //版本更新
        checkVersion();
        //获取消息未读数量
        refreshMessage();
        //处理推送消息
        if (checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
            boolean isPush = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PUSH", true);
            if (isPush) {
                MobPush.setAlias(XfxUserHelper.getInstance().getLoginEntity().getId());
                MobPush.setShowBadge(true);
            } else {
                MobPush.deleteAlias();
            }
        }

        String processName = getProcessName(MainActivity.this);
        String packageName = getPackageName();

        // 确保只在主进程注册推送监听
        if (packageName.equals(processName)) {
            MobPush.addPushReceiver(new MobPushReceiver() {
                @Override
                public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
                    // 自定义消息回调
                    XfxLog.d("yang", "onCustomMessageReceive:" + message.toString());

                }

                @Override
                public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
                    // 监听通知接收提醒
                    HashMap<String, String> extrasMap = message.getExtrasMap();
                    if (XfxPhoneUtils.checkIsNotNull(extrasMap.toString()) && extrasMap.containsKey("pushData")) {
                        XfxLog.d("yang", "extrasMap=" + extrasMap);
                        XfxLog.d("yang", "pushData=" + extrasMap.get("pushData"));
                        PushEntity pushEntity = XfxGsonUtils.getBean(extrasMap.get("pushData"), PushEntity.class);
                        if (XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
                            if (pushEntity != null) {
                                if (XfxPhoneUtils.checkIsNotNull(pushEntity.getType())) {
                                    //处理骑手相关推送
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(new Runnable() {
                                        public void run() {
                                            switch (pushEntity.getType()) {
                                                case "OrderEO_rider":
                                                case "AgentTaskEO":
                                                    //提示音开关开启才播放声音
                                                    if (Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_MP3", true)) {
                                                        //声音播放
                                                        if (XfxPhoneUtils.checkIsNotNull(pushEntity.getAttachment())) {
                                                            playMusic();
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }

                @Override
                public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
                    // 监听通知栏消息打开
                    HashMap<String, String> extrasMap = message.getExtrasMap();
                    if (XfxPhoneUtils.checkIsNotNull(extrasMap.toString()) && extrasMap.containsKey("pushData")) {
                        XfxLog.d("yang", "extrasMap=" + extrasMap);
                        XfxLog.d("yang", "pushData=" + extrasMap.get("pushData"));
                        PushEntity pushEntity = XfxGsonUtils.getBean(extrasMap.get("pushData"), PushEntity.class);
                        if (XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
                            if (pushEntity != null) {
                                if (XfxPhoneUtils.checkIsNotNull(pushEntity.getType())) {
                                    //跳转到各个相关页面
                                    switch (pushEntity.getType()) {

                                        case "OrderEO_rider":
                                            XfxLog.d("yang", "RiderActivity");
                                            gotoActivity(RiderActivity.class);
                                            break;
                                        case "AgentTaskEO":
                                            gotoActivity(RiderActivity.class);
                                            break;
                                        case "OrderEO":
                                            //跳转到订单详情页
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderId", pushEntity.getRelId());
                                            gotoActivityForResult(OrderDetailActivity.class, bundle, 256);
                                            break;
                                        case "ApplyInfoEO_rider":
                                            gotoActivity(RiderApplyActivity.class);
                                            break;
                                        case "ApplyInfoEO_cityPartner":
                                            gotoActivity(CityPartnerApplyActivity.class);
                                            break;
                                        case "ApplyInfoEO_eduMag":
                                            gotoActivity(EduManagerApplyActivity.class);
                                            break;
                                    }
                                }
                            }
                        }
                    }

                }

                @Override
                public void onTagsCallback(Context context, String[] tags, int i, int i1) {
                    // 标签回调
                    XfxLog.d("yang", "onTagsCallback:" + i + "  " + i1);
                }

                @Override
                public void onAliasCallback(Context context, String alias, int i, int i1) {
                    // 别名回调
                    XfxLog.d("yang", "onAliasCallback:" + alias + "  " + i + "  " + i1);
                }
            });
        }

        //判断厂商
        if (XfxPhoneUtils.isOPPO() || XfxPhoneUtils.isVIVO()) {
            //判断权限
            if (!XfxPermissionUtils.isGrantedNotifyPermission(MainActivity.this)) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(MainActivity.this, "是否去打开通知栏权限?");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        //获取通知栏权限
                        XXPermissions.with(MainActivity.this).permission("android.permission.NOTIFICATION_SERVICE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        ToastUtils.show("获取通知栏权限成功");
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        ToastUtils.show("获取通知栏权限拒绝");
                                    }
                                });
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        }
    }

    //刷新消息数目
    private void refreshMessage() {
        if (checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
            if (homeBadgePresenter == null) {
                homeBadgePresenter = new HomeBadgePresenter(this, this);
            }
            homeBadgePresenter.getMessageUnReadNumApi(this, new LinkedHashMap<>());
        }
    }

    @OnClick({R.id.tv_home, R.id.tv_message, R.id.tv_release, R.id.tv_order, R.id.tv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                currentIndex = 0;
                showCurrentFragment(0);
                break;
            case R.id.tv_message:
                if (XfxUserHelper.getInstance().checkLogin(this)) {
                    currentIndex = 1;
                    showCurrentFragment(1);
                }
                break;
            case R.id.tv_order:
                if (XfxUserHelper.getInstance().checkLogin(this)) {
                    currentIndex = 2;
                    showCurrentFragment(2);
                }
                break;
            case R.id.tv_mine:
                currentIndex = 3;
                showCurrentFragment(3);
                break;
            case R.id.tv_release:
                XfxPopRelease xfxPopRelease = new XfxPopRelease(this);
                xfxPopRelease.setBackgroundColor(Color.parseColor("#EDffffff"));
                xfxPopRelease.showPopupWindow();
                break;
        }
        //获取消息未读消息
        refreshMessage();
    }

    private void initFragments() {
        mFragments = new ArrayList<>();

        homeFragment2 = new HomeFragment();
        messageFragment = new MessageFragment();
        orderFragment = new OrderFragment();
        mineFragment = new MineFragment();

        mFragments.add(homeFragment2);
        mFragments.add(messageFragment);
        mFragments.add(orderFragment);
        mFragments.add(mineFragment);

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(mAdapter);
        viewPage.setOffscreenPageLimit(mFragments.size());
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPage.setCurrentItem(0);
    }

    private void initTextView() {
        tvHome.setSelected(true);
        views = new ArrayList<TextView>();
        views.add(tvHome);
        views.add(tvMessage);
        views.add(tvOrder);
        views.add(tvMine);
    }

    private void showCurrentFragment(int index) {
        if (index != oldIndex) {
            if (views == null || viewPage == null) return;
            views.get(oldIndex).setSelected(false);
            views.get(index).setSelected(true);
            oldIndex = index;
            viewPage.setCurrentItem(index);
        }
    }

    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.show("再按一次退出应用");
                mExitTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 修改Tab消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabEvent(ChangeTabEvent event) {
        if (XfxUserHelper.getInstance().checkLogin(this)) {
            int index = event.getIndex();
            currentIndex = index;
            showCurrentFragment(currentIndex);
            if (index == 2) {
                //刷新订单列表
                EventBus.getDefault().post(new PaidSuccessEvent("刷新订单页面"));
            }
        }
    }

    /**
     * 修改未读消息数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEvent event) {
        //获取消息未读消息
        refreshMessage();
    }

    @Override
    public void shoppingCarNum(String size) {

    }

    /**
     * 未读信息数量
     */
    @Override
    public void messageUnReadNum(String size) {
        if (checkIsNotNull(size) && !size.equals("0")) {
            tvMessageNumber.setVisibility(View.VISIBLE);
            tvMessageNumber.setText(size);
            MobPush.setBadgeCounts(Integer.valueOf(size));
        } else {
            tvMessageNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    private void playMusic() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        try {
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd("order_sound.mp3");
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);//获取系统的进程管理器
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();//获取正在运行的进程管理器(一个存活的进程包括主进程与其他进程)

        if (runningProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                if (processInfo.processName != null) {  //process.processName表示的是application标签中的process的属性值，若没有设置则为包名
                    return processInfo.processName;
                }
            }
        }
        return null;
    }


    private void checkVersion() {
        XUpdate.newBuild(this)
                .updateUrl("https://www.app-host.example/")
                .supportBackgroundUpdate(true)
                .updateChecker(new CustomerUpdateChecker(MainActivity.this, false) {
                    @Override
                    public void onBeforeCheck() {
                        super.onBeforeCheck();
                    }

                    @Override
                    public void onAfterCheck() {
                        super.onAfterCheck();
                    }

                    @Override
                    public void noNewVersion(Throwable throwable) {
                        super.noNewVersion(throwable);
                    }
                })
                .updateParser(new CustomUpdateParser(MainActivity.this))
                .updatePrompter(new CustomUpdatePrompter())
                .update();
    }
}
