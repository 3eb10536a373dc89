/*
 * Message bar contract that takes a host Activity and a message text.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.app.Activity;

public interface IMessageBar {

    void setMainActivity(Activity activity);

    void setMessage(String text);
}
