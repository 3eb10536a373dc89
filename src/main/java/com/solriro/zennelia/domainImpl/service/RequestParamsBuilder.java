/*
 * Carries on/off switches, plus an optional search key, mode and id, that say which parts of a
 * layout page query go into a request. Builder sets the sort, date filter, layout filter and view
 * option switches from which parts of a LayoutPageQuery are present. Callers can then override any
 * switch. build copies the current values into a new RequestParamsBuilder whose fields are final.
 */
package com.solriro.zennelia.domainImpl.service;

import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;

public class RequestParamsBuilder {
    /**
     * Set once from a Builder and never changed afterwards; the getters below only read them.
     */
    private final boolean pageEnable;
    private final boolean modeEnable;
    private final boolean layoutIdEnable;
    private final boolean sortMapEnable;
    private final boolean dataFilterEnable;
    private final boolean layoutFilterEnable;
    private final boolean viewOptionFilterEnable;
    private final boolean searchKeyEnable;
    private final SearchKey searchKey;
    private final String mode;
    private final Long id;

    /**
     * Copies every Builder field, so changing the Builder after build does not affect this object,
     * though searchKey still refers to the same SearchKey instance.
     */
    public RequestParamsBuilder(Builder builder) {
        this.pageEnable = builder.pageEnable;
        this.modeEnable = builder.modeEnable;
        this.layoutIdEnable = builder.layoutIdEnable;
        this.sortMapEnable = builder.sortMapEnable;
        this.dataFilterEnable = builder.dataFilterEnable;
        this.layoutFilterEnable = builder.layoutFilterEnable;
        this.viewOptionFilterEnable = builder.viewOptionFilterEnable;
        this.searchKeyEnable = builder.searchKeyEnable;
        this.searchKey = builder.searchKey;
        this.mode = builder.mode;
        this.id = builder.id;
    }

    public boolean isPageEnable() {
        return pageEnable;
    }

    public boolean isModeEnable() {
        return modeEnable;
    }

    public boolean isLayoutIdEnable() {
        return layoutIdEnable;
    }

    public boolean isSortMapEnable() {
        return sortMapEnable;
    }

    public boolean isDataFilterEnable() {
        return dataFilterEnable;
    }

    public boolean isLayoutFilterEnable() {
        return layoutFilterEnable;
    }

    public boolean isViewOptionFilterEnable() {
        return viewOptionFilterEnable;
    }

    public boolean isSearchKeyEnable() {
        return searchKeyEnable;
    }

    public SearchKey getSearchKey() {
        return searchKey;
    }

    public String getMode() {
        return mode;
    }

    public Long getId() {
        return id;
    }

    public static class Builder {
        /**
         * Paging is on unless turned off. Every other switch starts false, and the three object
         * fields stay null until set.
         */
        private boolean pageEnable = true;
        private boolean modeEnable;
        private boolean layoutIdEnable;
        private boolean sortMapEnable;
        private boolean dataFilterEnable;
        private boolean layoutFilterEnable;
        private boolean viewOptionFilterEnable;
        private boolean searchKeyEnable;
        private SearchKey searchKey;
        private String mode;
        private Long id;

        /**
         * The query must be non-null, since it is read straight away. Each of the four switches is
         * true exactly when its part of the query is present: a query with a sort but no date
         * filter gives sortMapEnable true and dataFilterEnable false. The mode, layout id and
         * search key switches are not set here.
         */
        public Builder(LayoutPageQuery layoutPageQuery) {
            sortMapEnable = layoutPageQuery.getSort() != null;
            dataFilterEnable = layoutPageQuery.getDateFilter() != null;
            layoutFilterEnable = layoutPageQuery.getFilterConvert() != null;
            viewOptionFilterEnable = layoutPageQuery.getViewOptions() != null;
        }

        /**
         * Setting a search key does not turn on searchKeyEnable; that switch is set separately.
         */
        public Builder setSearchKey(SearchKey searchKey) {
            this.searchKey = searchKey;
            return this;
        }

        public Builder setMode(String mode) {
            this.mode = mode;
            return this;
        }

        public Builder setId(Long id) {
            this.id = id;
            return this;
        }

        public Builder setPageEnable(boolean pageEnable) {
            this.pageEnable = pageEnable;
            return this;
        }

        public Builder setModeEnable(boolean modeEnable) {
            this.modeEnable = modeEnable;
            return this;
        }

        public Builder setLayoutIdEnable(boolean layoutIdEnable) {
            this.layoutIdEnable = layoutIdEnable;
            return this;
        }

        public Builder setSortMapEnable(boolean sortMapEnable) {
            this.sortMapEnable = sortMapEnable;
            return this;
        }

        public Builder setDataFilterEnable(boolean dataFilterEnable) {
            this.dataFilterEnable = dataFilterEnable;
            return this;
        }

        public Builder setLayoutFilterEnable(boolean layoutFilterEnable) {
            this.layoutFilterEnable = layoutFilterEnable;
            return this;
        }

        public Builder setViewOptionFilterEnable(boolean viewOptionFilterEnable) {
            this.viewOptionFilterEnable = viewOptionFilterEnable;
            return this;
        }

        /**
         * Returns nothing, unlike the other setters, so it cannot be part of a chained call and
         * must be a separate statement.
         */
        public void setSearchKeyEnable(boolean searchKeyEnable) {
            this.searchKeyEnable = searchKeyEnable;
        }



        /**
         * These getters expose the Builder's current values, including those taken from the query,
         * before build is called.
         */
        public boolean isPageEnable() {
            return pageEnable;
        }

        public boolean isModeEnable() {
            return modeEnable;
        }

        public boolean isLayoutIdEnable() {
            return layoutIdEnable;
        }

        public boolean isSortMapEnable() {
            return sortMapEnable;
        }

        public boolean isDataFilterEnable() {
            return dataFilterEnable;
        }

        public boolean isLayoutFilterEnable() {
            return layoutFilterEnable;
        }

        public boolean isViewOptionFilterEnable() {
            return viewOptionFilterEnable;
        }

        public boolean isSearchKeyEnable() {
            return searchKeyEnable;
        }

        public SearchKey getSearchKey() {
            return searchKey;
        }

        public String getMode() {
            return mode;
        }

        public Long getId() {
            return id;
        }

        /**
         * Can be called more than once; each call makes a new object from the Builder's values at
         * that moment.
         */
        public RequestParamsBuilder build() {
            return new RequestParamsBuilder(this);
        }
    }
}
