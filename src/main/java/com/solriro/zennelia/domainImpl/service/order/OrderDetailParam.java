/*
 * Paging constants for order detail requests: start at page 1 with five items per page, and 0 for
 * purchase pages.
 */
package com.solriro.zennelia.domainImpl.service.order;

public interface OrderDetailParam {
    int Page = 1;
    int Per_Page = 5;
    int Purchase_Per_Page = 0;
}
