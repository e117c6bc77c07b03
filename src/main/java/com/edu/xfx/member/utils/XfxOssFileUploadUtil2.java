/*
 * Does the same upload, delete and key-building work as XfxOssFileUploadUtil, but against its own
 * bucket, with a separate client, provider and PATH_ROOT. Its namespaces add GOODS. Uploads call
 * initOSS and then processNameSpace, whose shared prefix getObjectKey reads. The synchronous
 * upload derives a dated random key from the local path, while the asynchronous upload and the
 * deletes use keys as given. The TAG matches the other class, so both write under one log tag.
 */
package com.edu.xfx.member.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.IOException;
import java.util.UUID;

public class XfxOssFileUploadUtil2 {

    public static final String OSS_ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    public static final String OSS_ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    public static final String Endpoint = "https://oss-cn-beijing.aliyuncs.com/";

    public enum NameSpace {
        APPLY,         //入会申请
        MEMBER,        //会员
        CIRCLE,         //圈子
        SECOND_MARKET, //二手市场
        COMMENT,       //评价
        REPORT,        //举报
        FEEDBACK,      //问题反馈
        MERCHANT,       //线下商家
        GOODS //商品
    }

    private static final String TAG = "XfxOssFileUploadUtil";

    /**
     * All uploads and deletes of this class go to this bucket rather than the one used by
     * XfxOssFileUploadUtil.
     */
    private static String BUCKET_NAME = "xfx-merchant";

    //根目录
    private static String PATH_ROOT;

    private static OSSClient client;

    private static OSSPlainTextAKSKCredentialProvider provider;

    /**
     * 同步文件上传
     */
    public static PutObjectRequest uploadSync(Context context, String objectKey,NameSpace nameSpace) throws ClientException, ServiceException, IOException {

        initOSS(context);

        processNameSpace(nameSpace);

        PutObjectRequest createRequest = createRequest(objectKey, objectKey);

        XfxLog.d(TAG,"upload file sync : " + objectKey);

        // Overrides the provisional key with prefix, year/month/day folders and a random name with
        // the original extension.
        createRequest.setObjectKey(getObjectKey(objectKey));

        createRequest.setUploadFilePath(objectKey);

        // SDK errors propagate to the caller as ClientException or ServiceException.
        uploadSync(createRequest);

        createRequest.setUploadFilePath(objectKey);

        return createRequest;
    }

    /**
     * 异步文件上传
     *
     * @param context
     * @param objectKey
     * @param nameSpace
     * @param filePath
     * @param callback
     */
    public void uploadAsync(Context context, String objectKey, NameSpace nameSpace, String filePath, OSSCompletedCallback callback) {
        initOSS(context);

        processNameSpace(nameSpace);

        PutObjectRequest createRequest = createRequest(objectKey, filePath);

        uploadAsync(createRequest, callback);
    }


    /**
     * 删除文件
     * 会存在文件删除失败的情况，不做其他处理，打印错误日志
     * @param context
     * @param filePath objectKey
     */
    public static void deleteFile(Context context, String filePath) {
        initOSS(context);

        // 创建删除请求
        DeleteObjectRequest delete = new
                DeleteObjectRequest(BUCKET_NAME, filePath);

        try {
            client.deleteObject(delete);
        }catch (Exception e){
            XfxLog.e(TAG,"delete object=" + e);
        }
    }

    /**
     * 删除文件
     * 会存在文件删除失败的情况，不做其他处理，打印错误日志
     * @param context
     * @param filePath objectKey
     */
    public static void deleteFile(Context context, String filePath , OSSCompletedCallback callback) {
        initOSS(context);

        // 创建删除请求
        DeleteObjectRequest delete = new
                DeleteObjectRequest(BUCKET_NAME, filePath);

        try {
            client.asyncDeleteObject(delete, callback);
        }catch (Exception e){
            XfxLog.e(TAG,"delete object=" + e);
        }
    }


    //处理命名空间
    private static void processNameSpace(NameSpace nameSpace) {
        switch (nameSpace) {
            case APPLY:
                PATH_ROOT = "apply/";
                break;
            case MEMBER:
                PATH_ROOT = "member/";
                break;
            case CIRCLE:
                PATH_ROOT = "circle/";
                break;
            case SECOND_MARKET:
                PATH_ROOT = "secondMarket/";
                break;
            case COMMENT:
                PATH_ROOT = "comment/";
                break;
            case REPORT:
                PATH_ROOT = "report/";
                break;
            case FEEDBACK:
                PATH_ROOT = "feedBack/";
                break;
            case MERCHANT:
                PATH_ROOT = "merchant/";
                break;
            case GOODS:
                PATH_ROOT = "goods/";
                break;
            default:
                throw new RuntimeException("上传空间不存在");
        }
    }

    private static void uploadSync(PutObjectRequest request) throws ClientException, ServiceException {
        client.putObject(request);
    }

    private static void uploadAsync(PutObjectRequest request, OSSCompletedCallback callback) {
        client.asyncPutObject(request, callback);
    }

    private static PutObjectRequest createRequest(String objectKey, String filePath) {
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
        return put;
    }

    /**
     * Example result: goods/YYYY/MM/DD/<uuid>.png, with each date part taken from the clock by a
     * separate call.
     */
    private static String getObjectKey(String imgName) {
        imgName = getImageName(imgName);

        XfxLog.d(TAG,"imgName : " + imgName);

        return PATH_ROOT + XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(),"yyyy") +
                "/" + XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "MM") + "/" + XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "dd") + "/" + imgName;
    }

    /**
     * Takes the text after the last "." of the final segment as the extension; with no dot the
     * whole segment is used as the extension.
     */
    private static String getImageName(String imgName) {
        XfxLog.d(TAG,"getImageName : " + imgName);
        String[] split = imgName.split("/");
        String lastString = split[split.length - 1];

        //获取图片后缀
        String suffix = lastString.substring(lastString.lastIndexOf(".") + 1, lastString.length());

        return UUID.randomUUID() + "." + suffix;
    }

    /**
     * Lazily creates the shared client on first use; later calls ignore their Context.
     */
    private static void initOSS(Context context) {

        if (client == null) {

            XfxLog.d(TAG,"init oss");
            synchronized (OSSClient.class) {
                client = new OSSClient(context, com.edu.xfx.member.api.XfxServer.rewrite(Endpoint), getCredential());
            }
        }
    }

    /**
     * Created once and then returned unchanged to initOSS.
     */
    private static OSSPlainTextAKSKCredentialProvider getCredential() {

        if (provider == null) {

            XfxLog.d(TAG,"init oss credential");
            synchronized (OSSCredentialProvider.class) {
                provider = new OSSPlainTextAKSKCredentialProvider(OSS_ACCESS_KEY_ID, OSS_ACCESS_KEY_SECRET);
            }
        }
        return provider;
    }

    /**
     * 解析存储对象时返回的路径
     * @param url
     */
    public static String dealKey(String url) {
        String substring = url.substring(url.indexOf("/", url.indexOf("/") + 1) + 1);
        return substring;
    }
}
