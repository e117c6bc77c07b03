/*
 * Application setup that prepares Hawk storage and, when a saved token exists, registers it as a
 * common request header.
 */
package com.edu.xfx.member;

import android.app.Application;

import com.edu.xfx.member.utils.XfxUserHelper;
import com.orhanobut.hawk.Hawk;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

/**
 * 应用入口：初始化本地存储(Hawk)，已登录时把保存的token设为公共请求头
 */
public class XfxApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised first, before the token lookup and any later Hawk reads.
        Hawk.init(this).build();
        String token = XfxUserHelper.getInstance().getToken();
        if (!token.isEmpty()) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", token);
            EasyHttp.getInstance().addCommonHeaders(headers);
        }
    }
}
