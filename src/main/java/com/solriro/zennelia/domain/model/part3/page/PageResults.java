package com.solriro.zennelia.domain.model.part3.page;

import java.util.List;

/**
 * A loaded page of a list: the rows, the query that loaded them, the page number and how many
 * pages there are.
 */
public class PageResults<T> {

    private List<T> data;
    private PageQuery query;
    private int page = PageQuery.FIRST_PAGE;
    private int totalPage;
    /** The number of rows over all pages, when the server tells it. */
    private int total;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public PageQuery getQuery() {
        return query;
    }

    public void setQuery(PageQuery query) {
        this.query = query;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** Whether this is the first page, which replaces the list rather than extending it. */
    public boolean isFirst() {
        return page == PageQuery.FIRST_PAGE;
    }
}
