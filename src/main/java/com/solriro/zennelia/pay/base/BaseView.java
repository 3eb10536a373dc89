package com.solriro.zennelia.pay.base;

/**
 * What a presenter may ask of its screen while a request runs.
 */
public interface BaseView {
    void showProgress();

    void hideProgress();
}
