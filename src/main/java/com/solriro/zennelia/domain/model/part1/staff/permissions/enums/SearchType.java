/*
 * Search-mode setting decoded from an integer code that follows declaration order: 0 is list and
 * search, 1 is search only, and 2 is exact search.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions.enums;

public enum SearchType{
    //可列表加搜索、只能搜索、只能精确搜索；
    LIST_AND_SEARCH, SEARCH_ONLY,  SEARCH_ACCURATE;

    public static final SearchType valueOf(int value){
        switch (value) {
            case 0:
                return LIST_AND_SEARCH;
            case 1:
                return SEARCH_ONLY;
            case 2:
                return SEARCH_ACCURATE;
            default:
                // Codes outside 0 to 2 throw instead of falling back to a default.
                throw new IllegalArgumentException();
        }
    }

}
