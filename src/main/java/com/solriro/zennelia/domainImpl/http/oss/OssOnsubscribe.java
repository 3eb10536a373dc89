/*
 * Uploads one local file to a storage bucket as the source of an RxJava Observable. subscribe runs
 * a blocking put through the shared client from OssManager, then emits the object key and
 * completes. A client or service failure goes to onError instead. The upload runs on whatever
 * scheduler the subscription uses.
 */
package com.solriro.zennelia.domainImpl.http.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class OssOnsubscribe implements ObservableOnSubscribe<String> {
    private Context context;
    private String bucket;
    private String objectKey;
    private String path;

    public OssOnsubscribe(Context context,  String bucket, String objectKey, String path) {
        this.context = context;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        try {
            // A disposed emitter gets no upload and no events at all.
            if (!emitter.isDisposed()){
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path);
                OssManager.getOss(context).putObject(put);
                // The value emitted is the object key, not a URL; a full URL needs a prefix such
                // as OssManager.imageObjectUrl in front of it.
                emitter.onNext(objectKey);
                emitter.onComplete();
            }
        } catch (ClientException e) {
            e.printStackTrace();
            emitter.onError(e);
        } catch (ServiceException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
