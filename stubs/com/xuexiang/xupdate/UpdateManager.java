/*
 * One update run starts at update(): the checker gets this manager as its proxy and calls back
 * parseJson, then findNewVersion or noNewVersion, and the prompter later calls startDownload,
 * backgroundDownload or cancelDownload on it. updateEntity is the state these calls share: each
 * parse and findNewVersion set it, and backgroundDownload reads it.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.DownloadService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for XUpdate's UpdateManager (library not served): one update run. update() runs the
 * checker's onBeforeCheck and checkVersion with this manager as the proxy; the checker hands
 * the answer back (parseJson uses the parser) and a found new version is shown by the prompter.
 * Downloads go to the {@link DownloadService} stand-in.
 */
public class UpdateManager implements IUpdateProxy {
    private static final String TAG = "XUpdate";

    private final Context context;
    private final String updateUrl;
    private final Map<String, Object> params;
    private final IUpdateChecker updateChecker;
    private final IUpdateParser updateParser;
    private final IUpdatePrompter updatePrompter;
    private final PromptEntity promptEntity;
    private UpdateEntity updateEntity;

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.updateUrl = builder.updateUrl;
        this.params = builder.params;
        this.updateChecker = builder.updateChecker;
        this.updateParser = builder.updateParser;
        this.updatePrompter = builder.updatePrompter;
        this.promptEntity = new PromptEntity().setSupportBackgroundUpdate(builder.supportBackgroundUpdate);
    }

    public void update() {
        // With no checker this stub only logs and stops, unlike XUpdate, which falls back to the
        // default checker it was configured with.
        if (updateChecker == null) {
            Log.e(TAG, "no update checker set");
            return;
        }
        updateChecker.onBeforeCheck();
        updateChecker.checkVersion(false, updateUrl, params, this);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAfterCheck() {
        updateChecker.onAfterCheck();
    }

    @Override
    public boolean isAsyncParser() {
        return updateParser != null && updateParser.isAsyncParser();
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        updateEntity = updateParser != null ? updateParser.parseJson(json) : null;
        return updateEntity;
    }

    @Override
    public void parseJson(String json, final IUpdateParseCallback callback) throws Exception {
        updateParser.parseJson(json, new IUpdateParseCallback() {
            @Override
            public void onParseResult(UpdateEntity entity) {
                updateEntity = entity;
                callback.onParseResult(entity);
            }
        });
    }

    @Override
    public void findNewVersion(UpdateEntity updateEntity, IUpdateProxy updateProxy) {
        this.updateEntity = updateEntity;
        // A missing prompter only logs here, where XUpdate would show its default update dialog.
        if (updatePrompter == null) {
            Log.e(TAG, "new version " + updateEntity.getVersionName() + " found, but no prompter set");
            return;
        }
        updatePrompter.showPrompt(updateEntity, updateProxy, promptEntity);
    }

    @Override
    public void noNewVersion(Throwable throwable) {
        updateChecker.noNewVersion(throwable);
    }

    @Override
    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
        DownloadService.download(updateEntity, downloadListener);
    }

    @Override
    public void backgroundDownload() {
        // Only logs in this stub; in XUpdate the running download goes on in the background.
        Log.d(TAG, "background download of " + (updateEntity != null ? updateEntity.getDownloadUrl() : null));
    }

    @Override
    public void cancelDownload() {
        // Only logs here, while XUpdate stops the running download.
        Log.d(TAG, "download cancelled");
    }

    /**
     * Stand-in for XUpdate's UpdateManager.Builder: collects the settings of one update run.
     */
    public static class Builder {
        private final Context context;
        private String updateUrl;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private boolean supportBackgroundUpdate;
        private IUpdateChecker updateChecker;
        private IUpdateParser updateParser;
        private IUpdatePrompter updatePrompter;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            this.supportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        public Builder updateChecker(IUpdateChecker updateChecker) {
            this.updateChecker = updateChecker;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
