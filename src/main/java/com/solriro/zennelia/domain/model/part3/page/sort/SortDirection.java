/*
 * Maps each sort direction to its lower-case request word, with DEFAULT giving an empty string.
 */
package com.solriro.zennelia.domain.model.part3.page.sort;

public enum SortDirection {

    ASC,
    DESC,
    /**
     * 无序
     */
    DEFAULT;

    public String getName() {
        switch (this) {
            case ASC:
                return "asc";
            case DESC:
                return "desc";
            case DEFAULT:
                return "";
        }
        return "desc";
    }
}
