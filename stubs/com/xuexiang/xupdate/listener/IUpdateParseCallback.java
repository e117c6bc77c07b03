/*
 * UpdateManager stores the entity it gets here before passing it on.
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Stand-in for XUpdate's IUpdateParseCallback (library not served): receives the result of an
 * asynchronous parser.
 */
public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
