package com.solriro.zennelia.ui.widget.base.floatBox.bean;

import java.util.Map;

/**
 * The mask floating-box config: the client boxes and the product boxes, each keyed by their state
 * (e.g. "binded_user", "product_downstream_state").
 */
public class MaskFloatBean {

    private Map<String, FloatBoxBean> client_floating_box;
    private Map<String, FloatBoxBean> product_floating_box;

    public Map<String, FloatBoxBean> getClient_floating_box() {
        return client_floating_box;
    }

    public Map<String, FloatBoxBean> getProduct_floating_box() {
        return product_floating_box;
    }
}
