/*
 * In this stub only onStart and onError are ever called, both from DownloadService.download.
 */
package com.xuexiang.xupdate.service;

import java.io.File;

/**
 * Stand-in for XUpdate's OnFileDownloadListener (library not served): progress of a package
 * download started through IUpdateProxy.startDownload. onCompleted returns whether the package
 * should be installed.
 */
public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
