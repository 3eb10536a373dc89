package com.solriro.zennelia.module.client.search;

/**
 * One row of an A–Z list: the shown name, its group letter (from the name's pinyin, "#" for
 * anything else) and the wrapped item (a client, a supplier, a country).
 */
public class SortModel<T> {
    private String name;
    private String sortLetters;
    private T data;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isChecked() {
        return checked;
    }
}
