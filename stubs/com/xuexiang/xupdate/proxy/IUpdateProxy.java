/*
 * UpdateManager implements this, and the checker and prompter get it in place of the manager, so
 * their parse, prompt and download calls all lead back into the same run.
 */
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/**
 * Stand-in for XUpdate's IUpdateProxy (library not served): what the checker, the parser step
 * and the prompter reach the running update through.
 */
public interface IUpdateProxy {
    Context getContext();

    void onAfterCheck();

    boolean isAsyncParser();

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    /**
     * 发现新版本: shows the prompter.
     */
    void findNewVersion(UpdateEntity updateEntity, IUpdateProxy updateProxy);

    void noNewVersion(Throwable throwable);

    /**
     * 开始下载 the new version's package.
     */
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    /**
     * 后台下载: the download goes on after the prompt closes.
     */
    void backgroundDownload();

    void cancelDownload();
}
