/*
 * Base for orders that carry a ShareResponse; subclasses still supply the IOrder methods.
 */
package com.solriro.zennelia.domain.model.part3.order;

public abstract class OrderShare implements IOrder {

   /**
    * Package-private, so classes in this package can read the field directly as well as through
    * the accessors.
    */
   ShareResponse shareResponse;

    public ShareResponse getShareResponse() {
        return shareResponse;
    }

    public void setShareResponse(ShareResponse shareResponse) {
        this.shareResponse = shareResponse;
    }

}
