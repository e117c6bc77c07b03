// Stand-in for the unserved BGAQRCode library (cn.bingoogolapple.qrcode.core): the scanner view. There is no camera
// here: the view is a plain dark area and reports no scan by itself. A code read while spotting is on is handed in
// through handleResult(String) (e.g. by a test); it goes to the Delegate once and spotting stops until startSpot().
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    private Delegate mDelegate;
    private boolean mCameraOpened;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * cameraFacing is ignored and only a flag is set, unlike BGAQRCode, which opens the camera
     * facing that way.
     */
    public void startCamera(int cameraFacing) {
        mCameraOpened = true;
    }

    public void stopCamera() {
        mSpotting = false;
        mCameraOpened = false;
    }

    public void startSpot() {
        if (!mCameraOpened) {
            startCamera(0);
        }
        mSpotting = true;
    }

    /**
     * This stub only starts spotting, unlike BGAQRCode, which also shows the scan box.
     */
    public void startSpotAndShowRect() {
        startSpot();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** 识别到的内容（由测试交给这个替身）：正在识别时交给 Delegate，并停止识别 */
    public boolean handleResult(String result) {
        if (!mSpotting || mDelegate == null) {
            return false;
        }
        mSpotting = false;
        mDelegate.onScanQRCodeSuccess(result);
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
