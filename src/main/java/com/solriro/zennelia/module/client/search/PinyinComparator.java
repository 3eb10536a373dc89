/*
 * Orders SortModel entries by sort-letter string for an index-style list: equal letters tie, "@"
 * comes before any other letter, "#" comes after any other letter, and the rest use
 * String.compareTo.
 */
package com.solriro.zennelia.module.client.search;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

    /**
     * 为了方便界面显示，这里对返回的数据有调整：
     * 1、以@开头的排在前面，
     * 2、以#开头的排在后面
     * 其它的按照首字符进行拼音比较，类似于通讯录
     */

    public int compare(SortModel o1, SortModel o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            // For example, "B" against "D" gives -2, so B sorts first.
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
