/*
 * Checks the server for a newer member build and feeds the answer into the update library's
 * processing. checkVersion skips the check when a download is running or a prompt is already shown
 * for the url. Otherwise it requests the update info and compares its build number with the
 * installed version code. On a newer build it turns the response back into JSON for
 * processCheckResult, which parses through the proxy and hands the entity to UpdateUtils. Every
 * path calls proxy.onAfterCheck once, and errors are reported to _XUpdate with numeric codes.
 */
package com.edu.xfx.member.ui.update;

import android.content.Context;
import android.text.TextUtils;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.DownloadService;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 自定义版本更新的检测器
 */
public class CustomerUpdateChecker implements IUpdateChecker {

    /**
     * When true, the no-newer-version outcomes show a toast. Error paths never toast.
     */
    private boolean isToast;
    private Context context;

    public CustomerUpdateChecker(Context context, boolean isToast) {
        this.isToast = isToast;
        this.context = context;
    }

    /**
     * 检查版本
     * @param isManual
     * @param url
     * @param params
     * @param proxy
     */
    @Override
    public void checkVersion(boolean isManual, String url, Map<String, Object> params, IUpdateProxy proxy) {
        // Prevents starting a check while a download is running or while a prompt is already shown
        // for this url.
        if (!DownloadService.isRunning() && !_XUpdate.isPrompterShow(url)) {

            CustomRequest customRequest = new CustomRequest().build();
            ApiService apiService = customRequest.create(ApiService.class);

            LinkedHashMap<String, Object> maps = new LinkedHashMap<>();
            // The only request parameter is type = member.
            maps.put("type", "member");

            customRequest.apiCall(apiService.updateApp(maps))
                    .subscribe(data -> {
                        if (data != null) {
                            // A zero build number counts as no update. Otherwise, for example,
                            // server 25 against installed 24 proceeds, while 24 against 24 falls
                            // to the else branch.
                            if (data.getNumber() != 0 && data.getNumber() > XfxPhoneUtils.getVersionCode(context)) {
                                // The response object is turned back into JSON because
                                // processCheckResult and the proxy's parser both take a string.
                                onCheckSuccess(new Gson().toJson(data), proxy);
                            } else {
                                proxy.onAfterCheck();
                                if (isToast) ToastUtils.show("您已经是最新版本了");
                            }
                        } else {
                            proxy.onAfterCheck();
                            if (isToast) ToastUtils.show("您已经是最新版本了");
                        }
                    }, e -> {
                        onCheckError(proxy, e);
                    });

        } else {
            // A skipped check still calls onAfterCheck, so every path ends with it, and then
            // reports error code 2003.
            proxy.onAfterCheck();
            _XUpdate.onUpdateError(2003);
        }
    }

    /**
     * 版本检测成功的处理
     * @param result
     * @param proxy
     */
    private void onCheckSuccess(String result, IUpdateProxy proxy) {
        proxy.onAfterCheck();
        // An empty string reports code 2005 instead of being parsed.
        if (!TextUtils.isEmpty(result)) {
            processCheckResult(result, proxy);
        } else {
            _XUpdate.onUpdateError(2005);
        }
    }

    /**
     * 版本检测出错的处理
     * @param proxy
     * @param e
     */
    private void onCheckError(IUpdateProxy proxy, Throwable e) {
        proxy.onAfterCheck();
        // The exception's message is passed along with code 2000.
        _XUpdate.onUpdateError(2000, e.getMessage());
    }

    /**
     * 处理结果
     *
     * @param result
     * @param updateProxy
     */
    @Override
    public void processCheckResult(String result, IUpdateProxy updateProxy) {
        try {
            // An asynchronous parser delivers the entity later through the callback, so exceptions
            // there are caught inside the callback. The outer catch covers the synchronous path
            // and the parseJson calls themselves.
            if (updateProxy.isAsyncParser()) {
                updateProxy.parseJson(result, new IUpdateParseCallback() {
                    @Override
                    public void onParseResult(UpdateEntity updateEntity) {
                        try {
                            UpdateUtils.processUpdateEntity(updateEntity, result, updateProxy);
                        } catch (Exception e) {
                            e.printStackTrace();
                            _XUpdate.onUpdateError(2006, e.getMessage());
                        }
                    }
                });
            } else {
                UpdateEntity updateEntity = updateProxy.parseJson(result);
                UpdateUtils.processUpdateEntity(updateEntity, result, updateProxy);
            }
        } catch (Exception e) {
            e.printStackTrace();
            _XUpdate.onUpdateError(2006, e.getMessage());
        }
    }

    /**
     * 返回无新版本的处理
     *
     * @param e
     */
    @Override
    public void noNewVersion(Throwable e) {
        // A null throwable reports code 2004 with no message.
        _XUpdate.onUpdateError(2004, e != null ? e.getMessage() : null);
    }


    /**
     * 检查版本之前的处理
     */
    @Override
    public void onBeforeCheck() {

    }

    /**
     * 检查版本之后的处理
     */
    @Override
    public void onAfterCheck() {

    }
}
