/*
 * Runs a camera QR scanner whose result is either handed back to the caller or used to claim a
 * delivery order. Scan events arrive through the QRCodeView delegate. In order-claiming mode, an
 * orderId read from the scanned JSON is sent through RiderOrderPresenter, and its success or
 * message callbacks show a toast and restart recognition for the next code. The camera is started
 * in onStart and stopped in onStop, and the view is released in onDestroy.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.content.Intent;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.RiderOrderPresenter;
import com.edu.xfx.member.api.views.RiderOrderView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.utils.XfxJsonUtil;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.LinkedHashMap;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate ,RiderOrderView {
    @BindView(R.id.zbar_view)
    QRCodeView qrCodeView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     *1:只返回扫描结果
     *2:扫描的是接单二维码
     */
    private String type="2";
    /**
     * Created in initData; it reports back through the RiderOrderView methods below.
     */
    private RiderOrderPresenter riderOrderPresenter;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("扫描");
        qrCodeView.setDelegate(this);
        // The extra replaces the default mode: "1" means return the raw result, and any other
        // value claims an order.
        type=getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {
        riderOrderPresenter=new RiderOrderPresenter(this,this);
    }

    @Override
    public void riderOrderManager(String msg) {
        ToastUtils.show("接单成功");
        // Recognition restarts after each claim so the next ticket can be scanned without
        // reopening the screen.
        qrCodeView.startSpot();
    }

    @Override
    public void riderOrderDetail(OrderDetailEntity orderDetailEntity) {
    }

    @Override
    public void riderOrderPageList(BaseOrderEntity baseOrderEntity) {

    }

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
        // Also resumes recognition, so the scanner stays usable after a failed claim.
        qrCodeView.startSpot();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Camera index 0 is opened on every start, and detection begins with the scan frame shown.
        qrCodeView.startCamera(0);
        qrCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        qrCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        qrCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (type.equals("1")){                      //只返回扫描结果
            Intent intent = new Intent();
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            qrCodeView.startSpot();
            finish();
        }else{                                  //扫码接单
            if (checkIsNotNull(result)){
                // The scan text is read as JSON and only its orderId value is used; for example, a
                // payload with orderId 123 becomes a request with id 123 and orderStatus grabbed.
                String orderId=XfxJsonUtil.getJsonValuesString(result,"orderId");
                if (checkIsNotNull(orderId)){
                    LinkedHashMap<String,Object> linkedHashMap=new LinkedHashMap<>();
                    linkedHashMap.put("id",orderId);
                    linkedHashMap.put("orderStatus","grabbed");
                    riderOrderPresenter.getRiderManagerOrderApi(this,linkedHashMap);
                }else {
                    qrCodeView.startSpot();
                    ToastUtils.show("请扫描校蜂侠打印小票上的底部二维码");
                }
            }
        }
    }



    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show("打开相机出错");
    }

}
