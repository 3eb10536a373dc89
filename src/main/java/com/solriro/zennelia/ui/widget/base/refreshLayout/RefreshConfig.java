/*
 * Holds paging state for a list that loads in pages: a current page index, a fixed page size and a
 * total page count. The Builder starts from index 1, size 40 and a total of Integer.MAX_VALUE, and
 * getDefaultConfig builds straight from those defaults. Callers move forward with
 * incrementAndGetPagerIndex after each successful load and rewind with resetPagerIndex.
 */
package com.solriro.zennelia.ui.widget.base.refreshLayout;

public class RefreshConfig {

    public static final int DEF_START_INDEX = 1;

    private int pagerIndex;
    private final int pagerSize;
    private int totalPage;

    private RefreshConfig(Builder builder) {
        pagerIndex = builder.pagerIndex;
        pagerSize = builder.pagerSize;
        totalPage = builder.totalPage;
    }

    /**
     * Pre-increments and returns the new value, so the first call on a default config returns 2.
     */
    public int incrementAndGetPagerIndex() {
        return ++pagerIndex;
    }

    public void resetPagerIndex() {
        pagerIndex = DEF_START_INDEX;
    }

    public int getPagerIndex() {
        return pagerIndex;
    }

    public int getPagerSize() {
        return pagerSize;
    }

    public void resetTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static RefreshConfig getDefaultConfig() {
        return new RefreshConfig(newBuilder());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private int pagerIndex = DEF_START_INDEX;
        private int pagerSize = 40;
        /**
         * Integer.MAX_VALUE leaves the total unbounded until resetTotalPage sets a real count.
         */
        private int totalPage = Integer.MAX_VALUE;

        public Builder pagerSize(int pagerSize) {
            this.pagerSize = pagerSize;
            return this;
        }

        public Builder pagerIndex(int pagerIndex) {
            this.pagerIndex = pagerIndex;
            return this;
        }

        public Builder totalPage(int totalPage) {
            this.totalPage = totalPage;
            return this;
        }

        public RefreshConfig build() {
            return new RefreshConfig(this);
        }
    }
}
