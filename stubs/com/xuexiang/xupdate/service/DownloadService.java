/*
 * A requested download is kept in a locked list, and its listener sees onStart and then onError at
 * once, on the caller's thread.
 */
package com.xuexiang.xupdate.service;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUpdate's DownloadService (library not served). Downloading and installing a new
 * package is a device/service action that is not rebuilt here: a requested download is recorded
 * (see {@link #getRequestedDownloads()}) and reported to its listener as started and then failed.
 * No download is ever running.
 */
public class DownloadService {
    private static final List<UpdateEntity> REQUESTED = new ArrayList<>();

    public static boolean isRunning() {
        return false;
    }

    public static void download(UpdateEntity updateEntity, OnFileDownloadListener listener) {
        synchronized (REQUESTED) {
            REQUESTED.add(updateEntity);
        }
        if (listener != null) {
            // onProgress and onCompleted are never called here, so a listener's install step never
            // runs, unlike with XUpdate's real download service.
            listener.onStart();
            listener.onError(new IOException("download service not available: " + updateEntity.getDownloadUrl()));
        }
    }

    /**
     * The new versions whose download was asked for, in order.
     */
    public static List<UpdateEntity> getRequestedDownloads() {
        synchronized (REQUESTED) {
            return new ArrayList<>(REQUESTED);
        }
    }
}
