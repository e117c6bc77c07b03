/*
 * Turns the update server's JSON into the update library's UpdateEntity. Both parseJson entry
 * points delegate to getParseResult. That method deserializes an MUpdateEntity with Gson, converts
 * its size text to a number, and decides hasUpdate by comparing the server build number with the
 * installed version code. Parsing is declared synchronous.
 */
package com.edu.xfx.member.ui.update;

import android.content.Context;

import com.edu.xfx.member.entity.MUpdateEntity;
import com.edu.xfx.member.utils.XfxGsonUtils;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

/**
 * 自定义更新APP信息解析器
 */
public class CustomUpdateParser implements IUpdateParser {

    private Context context;

    public CustomUpdateParser(Context context) {
        this.context = context;
    }

    /**
     * 是否异步解析数据(默认同步)
     * 如果需要异步解析(在实现类中返回true)，则处理完数据后必须回调onParseResult
     * @return
     */
    @Override
    public boolean isAsyncParser() {
        // Per the contract above, returning false means the result comes from the single-argument
        // parseJson. The callback overload still answers immediately.
        return false;
    }

    /**
     * 解析json
     * @param json
     * @return
     * @throws Exception
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    /**
     * 处理数据，如果是异步解析，则处理完数据后必须回调onParseResult
     * @param json
     * @param callback
     * @throws Exception
     */
    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        // Parses synchronously and hands the result, which may be null, straight to the callback.
        callback.onParseResult(getParseResult(json));
    }


    /**
     * Returns null whenever fromJson yields null.
     */
    private UpdateEntity getParseResult(String json) {
        UpdateEntity updateEntity = null;
        // 此处进行自定义的APP更新信息解析
        MUpdateEntity mUpdateEntity = XfxGsonUtils.fromJson(json, MUpdateEntity.class);
        if (mUpdateEntity != null) {
            // size stays 0 unless it is parsed below. The final value is (long) size * 1024, where
            // the cast binds first, so 12.5 gives 12 * 1024 = 12288.
            float size = 0;
            String ss = mUpdateEntity.getSize();
            if (XfxPhoneUtils.checkIsNotNull(ss)) {
                // Only size text containing M is read. For example "12.5M" becomes 12.5, while
                // text without M leaves size at 0.
                if (ss.contains("M")) {
                    size = Float.parseFloat(ss.replace("M", ""));
                }
            }
            // hasUpdate needs both a build number above the installed version code and a non-empty
            // download link. The result is never marked ignorable, and escaped "\n" sequences in
            // the remarks become real line breaks.
            updateEntity = new UpdateEntity()
                    .setHasUpdate(mUpdateEntity.getNumber() > UpdateUtils.getVersionCode(context) && XfxPhoneUtils.checkIsNotNull(mUpdateEntity.getDownload()))
                    .setIsIgnorable(false)
                    .setForce(mUpdateEntity.isForce())
                    .setVersionCode(mUpdateEntity.getNumber())
                    .setVersionName(mUpdateEntity.getName())
                    .setUpdateContent(mUpdateEntity.getRemarks().replace("\\n", "\n"))
                    .setDownloadUrl(mUpdateEntity.getDownload())
                    .setSize((long) size * 1024L);
        }
        return updateEntity;
    }
}
