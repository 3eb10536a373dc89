/*
 * Getter and setter pairs for a remark string and an image URL string.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.lineitem;

public interface CommonOperate {
    String getRemark();
    void setRemark(String remark);
    String getImageUrl();
    void setImageUrl(String imageUrl);

}
