package com.solriro.zennelia.domain.model.part3.page.sort;

/**
 * A list's chosen sort as it is kept in the preferences: the option and the direction code of the
 * sort dialog (1 ascending, 3 default, otherwise descending).
 */
public class SortOptionAndDirection {

    private SortOption sortOption;
    private int sortDirection;

    public SortOptionAndDirection(SortOption sortOption, int sortDirection) {
        this.sortOption = sortOption;
        this.sortDirection = sortDirection;
    }

    public SortOption getSortOption() {
        return sortOption;
    }

    public int getSortDirection() {
        return sortDirection;
    }
}
