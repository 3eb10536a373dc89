package com.solriro.zennelia.bean;

/**
 * The saveImage request of the web page: type "SaveContentPic" with an imageUrl to download, or
 * "SaveImageData " with the image bytes.
 */
public class H5InteractionSaveImageBean {

    private String type;
    private String imageUrl;
    private byte[] imageData;

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public byte[] getImageData() {
        return imageData;
    }
}
