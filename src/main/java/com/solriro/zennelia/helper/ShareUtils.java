/*
 * Sends web page and image share requests to WeChat through the SDK client held by AppInitHelper.
 * Each share method first checks that the app is installed and shows a toast if it is not. It then
 * wraps the content in a WXMediaMessage, attaches a JPEG thumbnail shrunk by zoomImage and sends a
 * request tagged with the current time. Order, banner and more-banner shares go to a chat session,
 * while shareToTimeline posts an image file to the timeline.
 */
package com.solriro.zennelia.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.AppInitHelper;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.BannerItem;
import com.solriro.zennelia.domain.model.part3.order.ShareResponse;
import com.solriro.zennelia.ui.web.CommonShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * 分享工具类
 *
 */
public class ShareUtils {

    public static void shareOrder(Context context,ShareResponse shareWeb){
        // A null order does nothing, not even the install check.
        if(shareWeb == null) return;
        if(!checkCanShare()){
            ToastUtils.showShort(context, "您的手机还未安装微信，无法分享！");
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareWeb.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webPage);

        msg.title = shareWeb.getTitle();
        //分享缩略图
        msg.thumbData = zoomImage(shareWeb.getBitmap() == null ?
                BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.logo_rectangle):
                shareWeb.getBitmap(), 100);
        // Three lines holding the shop name, the order number and the date, each with its label.
        msg.description = "店铺名："+shareWeb.getShop_name() + "\n" + "订单号："+ shareWeb.getDoc_number()+"\n日期："+shareWeb.getDate();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag, so each request carries
        // its own id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends to a chat; shareToTimeline uses WXSceneTimeline instead.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        AppInitHelper.getIwxapi().sendReq(req);
    }

    public static void shareBanner(Context context,BannerItem data){
        if(data == null) return;
        if(!checkCanShare()){
            ToastUtils.showShort(context, "您的手机还未安装微信，无法分享！");
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = data.getUrl();

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = data.getTitle();
        //分享缩略图
        msg.thumbData = zoomImage(
                BitmapFactory.decodeResource(App.getContext().getResources(),R.mipmap.logo)
                , 100);
        // Appending "" turns a null title into the text "null" instead of passing null.
        msg.description = data.getTitle()+"";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        AppInitHelper.getIwxapi().sendReq(req);
    }

    public static void shareMoreBanner(Context context,CommonShare commonShare){
        if(commonShare == null) return;
        if(!checkCanShare()){
            ToastUtils.showShort(context, "您的手机还未安装微信，无法分享！");
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = commonShare.getWebUrl();

        WXMediaMessage msg = new WXMediaMessage(webPage);
        // The title carries the module name on a second line.
        msg.title = commonShare.getTitle()+"\n"+commonShare.getModule();
        //分享缩略图
        msg.thumbData = zoomImage((commonShare.getThumbBitmap() == null) ?
                BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.logo)
                : commonShare.getThumbBitmap()
                , 100);
        msg.description = commonShare.getDescription();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        AppInitHelper.getIwxapi().sendReq(req);
    }

    /***
     * 分享到朋友圈
     */
    public static void shareToTimeline(Context context, String imageFile) {
        // The image is sent by its file path, with no thumbnail, title or description.
        if(!checkCanShare()){
            ToastUtils.showShort(context, "您的手机还未安装微信，无法分享！");
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = imageFile;
        WXMediaMessage msg = new WXMediaMessage(imageObject);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        AppInitHelper.getIwxapi().sendReq(req);
    }

    public static boolean checkCanShare(){
        return AppInitHelper.getIwxapi().isWXAppInstalled();
    }

    /**
     * An encoded thumbnail of this many bytes or more is compressed again.
     */
    private static final int THUMB_LENGTH_LIMIT = 32768;//缩略图字节数上限

    /**
     * Re-encodes the whole bitmap as JPEG, lowering quality by 10 each round while the result is
     * at or above THUMB_LENGTH_LIMIT. For example, 40000 bytes at quality 100 retries at 90, and
     * if that gives 30000 bytes they are returned. At quality 0 the bytes are returned whatever
     * their size, so at most eleven encodes run from 100. The bitmap must not be null.
     */
    public static byte[] zoomImage(Bitmap bgimage, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bgimage.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] bytes = baos.toByteArray();
        return baos.toByteArray().length >= THUMB_LENGTH_LIMIT && quality > 0 ? zoomImage(bgimage, Math.max(quality - 10, 0)) : bytes;
    }

}
