/*
 * Holds the bucket names, URL prefixes and credentials for object storage, and builds one shared
 * OSS client from them on demand. getOss creates the client on its first call, with the HTTPS
 * endpoint and fixed timeout, concurrency and retry limits. Every later call returns that same
 * instance.
 */
package com.solriro.zennelia.domainImpl.http.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

public class OssManager {

    public static final String IMAGE_STYLE_400 = "@!image400x400";
    public static final String IMAGE_STYLE_200 = "@!image200x200";

    static String accessKeyId = "YOUR_ACCESS_KEY_ID";
    static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    public static String videoBucket = "xxx";
    public static String pictureBucket = "yzyj-picture";

    /**
     * Ends with a slash, so the URL prefixes built from it below also end in "/" and an object key
     * can be appended directly.
     */
    static String endPoint = "oss-cn-hangzhou.aliyuncs.com/";
    private static OSS oss;
    private static String imageUrl = pictureBucket + ".img-cn-hangzhou.aliyuncs.com";
    public static final String imageObjectUrl = "https://" + pictureBucket + "." + endPoint;
    public static final String videoObjectUrl = "https://" + videoBucket + "." + endPoint;
    public static String endpointHttp = "https://" + endPoint;

    /**
     * Only the context and credential provider of the first call go into the client; later calls
     * return the cached instance and their arguments do not change it. Both timeouts are 20 * 1000
     * ms, which is 20 seconds.
     */
    public static OSS getOss(Context context) {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        if (oss == null) {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(20 * 1000); // 连接超时
            conf.setSocketTimeout(20 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(5); // 失败后最大重试次数
            oss = new OSSClient(context, endpointHttp, credentialProvider, conf);
        }
        return oss;
    }
}
