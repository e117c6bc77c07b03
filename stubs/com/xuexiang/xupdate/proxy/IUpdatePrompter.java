/*
 * UpdateManager calls showPrompt with itself as proxy and with its PromptEntity.
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Stand-in for XUpdate's IUpdatePrompter (library not served): shows a found new version
 * (implemented by ui/update/CustomUpdatePrompter).
 */
public interface IUpdatePrompter {
    void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity);
}
