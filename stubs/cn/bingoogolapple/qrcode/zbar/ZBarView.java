// Stand-in for the unserved BGAQRCode library (cn.bingoogolapple.qrcode.zbar): the ZBar scanner view used in layouts;
// it is the camera-less QRCodeView stand-in.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
