package com.solriro.zennelia.domain.model.part3.order;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * How an order is shared (the order's share object): the page and its title, shop, number and date,
 * and the picture shown with it, once downloaded.
 */
public class ShareResponse implements Serializable {

    private String url;
    private String title;
    private String shop_name;
    private String doc_number;
    /** The id of the order shared. */
    private long doc_id;
    private String date;
    private String share_pic_url;
    /** The share picture, downloaded from share_pic_url. */
    private transient Bitmap bitmap;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getDoc_number() {
        return doc_number;
    }

    public long getDoc_id() {
        return doc_id;
    }

    public String getDate() {
        return date;
    }

    public String getShare_pic_url() {
        return share_pic_url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
