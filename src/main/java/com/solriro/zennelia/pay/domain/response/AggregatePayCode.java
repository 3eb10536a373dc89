package com.solriro.zennelia.pay.domain.response;

/**
 * A pay order made for a QR code: its id, to ask for the result, and the content to draw.
 */
public class AggregatePayCode {
    private long id;
    private String code_url;

    public long getId() {
        return id;
    }

    public String getCode_url() {
        return code_url;
    }
}
