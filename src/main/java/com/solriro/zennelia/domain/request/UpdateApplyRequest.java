/*
 * Adds an int id, which can be set but has no getter, to the fields inherited from ApplyRequest.
 */
package com.solriro.zennelia.domain.request;

public class UpdateApplyRequest extends ApplyRequest {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
