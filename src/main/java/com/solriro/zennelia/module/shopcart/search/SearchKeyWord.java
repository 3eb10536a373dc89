/*
 * Mutable keyword holder, shared by reference. setSearchKey returns this, so calls can be chained.
 */
package com.solriro.zennelia.module.shopcart.search;

class SearchKeyWord {

    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public SearchKeyWord setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        return this;
    }
}
