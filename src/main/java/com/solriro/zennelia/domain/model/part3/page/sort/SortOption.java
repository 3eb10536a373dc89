/*
 * Describes one sort choice: a display name and the request value read from the JSON key param
 * into code. Its hideArrows flag has no @SerializedName and stays false unless the three-argument
 * constructor or the setter changes it.
 */
package com.solriro.zennelia.domain.model.part3.page.sort;

import com.google.gson.annotations.SerializedName;

public class SortOption {

    @SerializedName("name")
    private String name;

    @SerializedName("param")
    private String code;

    private boolean hideArrows;

    public SortOption() {
    }

    public SortOption(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public SortOption(String name, String code, boolean hideArrows) {
        this.name = name;
        this.code = code;
        this.hideArrows = hideArrows;
    }

    public boolean isHideArrows() {
        return hideArrows;
    }

    public void setHideArrows(boolean hideArrows) {
        this.hideArrows = hideArrows;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
