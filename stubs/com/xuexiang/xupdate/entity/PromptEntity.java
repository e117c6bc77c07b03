/*
 * Only the background-update flag is kept here; XUpdate's PromptEntity also carries the dialog's
 * colours and sizes.
 */
package com.xuexiang.xupdate.entity;

/**
 * Stand-in for XUpdate's PromptEntity (library not served): the prompt settings handed to the
 * prompter with each new version. Only the background-update switch of the builder is kept.
 */
public class PromptEntity {
    private boolean supportBackgroundUpdate;

    public boolean isSupportBackgroundUpdate() {
        return supportBackgroundUpdate;
    }

    public PromptEntity setSupportBackgroundUpdate(boolean supportBackgroundUpdate) {
        this.supportBackgroundUpdate = supportBackgroundUpdate;
        return this;
    }
}
