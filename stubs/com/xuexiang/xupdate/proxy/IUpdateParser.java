/*
 * isAsyncParser tells the caller which parseJson form to use.
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

/**
 * Stand-in for XUpdate's IUpdateParser (library not served): turns the check answer into an
 * UpdateEntity (implemented by ui/update/CustomUpdateParser).
 */
public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
