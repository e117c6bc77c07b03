/*
 * Update prompt shown by XUpdate. showPrompt builds a new dialog from dialog_custom_update on each
 * call, fills the version title and change text, and wires its buttons to updateProxy. Pressing
 * update starts the download through the proxy. The listener then drives the button label and
 * progress bar, closes the dialog when the file is ready, and restores the button after a failure.
 */
package com.edu.xfx.member.ui.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.hjq.toast.ToastUtils;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * 自定义版本更新提示弹窗
 * 显示新版本号和更新内容，点击"立即更新"通过 updateProxy 开始下载并显示进度；强制更新时不能关闭。
 */
public class CustomUpdatePrompter implements IUpdatePrompter {

    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        Context context = updateProxy.getContext();
        Dialog dialog = new Dialog(context);
        // The title feature is removed before setContentView, as Dialog requires, so only the
        // custom layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_update);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = dialog.findViewById(R.id.tv_update);

        tvTitle.setText("发现新版本 V" + updateEntity.getVersionName());
        tvContent.setText(updateEntity.getUpdateContent());
        // Hidden until a download actually starts.
        progressBar.setVisibility(View.GONE);
        //强制更新：隐藏"以后再说"，弹窗不可取消
        if (updateEntity.isForce()) {
            tvCancel.setVisibility(View.GONE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        // Disabling the button keeps a second tap from starting another download
                        // while this one runs.
                        tvUpdate.setEnabled(false);
                        tvUpdate.setText("下载中...");
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // progress is taken as a fraction, so 0.456 becomes 46, matching a bar
                        // whose max is 100.
                        progressBar.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        // The dialog closes before returning, so it is gone when installation
                        // starts.
                        dialog.dismiss();
                        //返回 true 安装下载好的安装包
                        return true;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The dialog stays open and the button returns to its first state, so the
                        // user can retry, even under a forced update.
                        ToastUtils.show("下载失败，请重试");
                        tvUpdate.setEnabled(true);
                        tvUpdate.setText("立即更新");
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
        dialog.show();
    }
}
