/*
 * Builds a request body rather than reading one. Callers create SolriroItem values and pass the
 * list to setGunmaitems, and serialization writes that list under the key gunmaitems.
 */
package com.solriro.zennelia.domain.bean;

import java.util.List;

/**
 * The packages to check a coupon against: {gunmaitems: [{id, quantity}]}.
 */
public class Gunmaitems {

    private List<SolriroItem> gunmaitems;

    public static class SolriroItem {

        private long id;
        private int quantity;

        public SolriroItem(long id, int quantity) {
            this.id = id;
            this.quantity = quantity;
        }
    }

    public void setGunmaitems(List<SolriroItem> gunmaitems) {
        this.gunmaitems = gunmaitems;
    }
}
