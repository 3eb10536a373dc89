/*
 * Holds the options for a camera or album request: which source to offer, what form the returned
 * image takes, and a nested ClaimBean with target width, height and a colorless flag.
 */
package com.solriro.zennelia.module.main.more.bean;

public class CameraAndAlbum {
    /**
     * 拍照和相册的跳转
     */
    private int callModel;
    /**
     * 单相册 / 单相机 / 同时支持相机和相册
     * */
    public static final int CALLMODEL_ALBUM=1;
    public static final int CALLMODEL_CAMERA=2;
    public static final int CALLMODEL_CAMERA_AND_ALBUM=3;


    public ClaimBean getClaim() {
        return claim;
    }

    public void setClaim(ClaimBean claim) {
        this.claim = claim;
    }

    public int getCallBackModel() {
        return callBackModel;
    }

    /**
     * The value is not checked against the CALLBACKMODEL_ constants. A new instance holds 0, which
     * matches none of them.
     */
    public void setCallBackModel(int callBackModel) {
        this.callBackModel = callBackModel;
    }

    /**
     * 回调码
     * 1-原图
     * 2-自定义图片尺寸
     * 3-上传图片指定尺寸
     */
    private int callBackModel;
    public static final int CALLBACKMODEL_ORIGIN=1;
    public static final int CALLBACKMODEL_CUSTOM=2;
    public static final int CALLBACKMODEL_STOREPIC=3;
    /**
     * 图片尺寸
     */
    private ClaimBean claim;

    public int getCallModel() {
        return callModel;
    }

    /**
     * Accepts any int and stores it as given. The default of 0 matches none of the CALLMODEL_
     * constants.
     */
    public void setCallModel(int callModel) {
        this.callModel = callModel;
    }

    /**
     * A plain holder with no validation: width and height start at 0 and colorless at false. The
     * claim field of a new CameraAndAlbum stays null until setClaim is called.
     */
    public static class ClaimBean {
        /**
         * colorless : 是否返回黑白图
         */

        private int size_width;
        private int size_height;
        private boolean colorless;
        public int getSize_width() {
            return size_width;
        }

        public void setSize_width(int size_width) {
            this.size_width = size_width;
        }

        public int getSize_height() {
            return size_height;
        }

        public void setSize_height(int size_height) {
            this.size_height = size_height;
        }

        public boolean isColorless() {
            return colorless;
        }

        public void setColorless(boolean colorless) {
            this.colorless = colorless;
        }
    }
}
