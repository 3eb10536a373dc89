/*
 * Holds one page of image-search results: a count, the matched products and the response's meta
 * block. It is built either empty and filled through setters, or all at once through the
 * three-argument constructor.
 */
package com.solriro.zennelia.domain.model.part2.image;

import com.solriro.zennelia.domain.Entity;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.response.SearchPictureResponse;

import java.util.ArrayList;
import java.util.List;

public class ImageSearchTotal extends Entity {
    private SearchPictureResponse.MetaBean meta;

    public SearchPictureResponse.MetaBean getMeta() {
        return meta;
    }

    public void setMeta(SearchPictureResponse.MetaBean meta) {
        this.meta = meta;
    }

    private int total;

    public ImageSearchTotal(){

    }

    public ImageSearchTotal(int total, List<Product> productItemList, SearchPictureResponse.MetaBean meta) {
        this.total = total;
        this.productItemList = productItemList;
        this.meta = meta;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Product> getProductItemList() {
        return productItemList;
    }

    /**
     * Copies newItems before clearing, so passing the list returned by getProductItemList still
     * works; clearing first would empty the source too. After the three-argument constructor, this
     * clears and refills the caller's own list, because that constructor stores the list without
     * copying it.
     */
    public void setProductItemList(List<Product> newItems) {
        List<Product> items = new ArrayList<>(newItems);
        productItemList.clear();
        productItemList.addAll(items);
    }

    /**
     * Starts as an empty ArrayList so setProductItemList can clear it after the no-argument
     * constructor runs.
     */
    private List<Product> productItemList = new ArrayList<>();
}
