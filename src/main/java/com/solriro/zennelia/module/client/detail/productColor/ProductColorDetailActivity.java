/*
 * Hosts a ProductColorFragment under a toolbar, building it from a sticky event that carries its
 * parameters. After onActivityCreate asks for events, a sticky event with the
 * history-product-detail code places the fragment into the frame layout; the fragment later calls
 * setToolbarTitle once it knows the product name.
 */
package com.solriro.zennelia.module.client.detail.productColor;

import android.os.Bundle;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class ProductColorDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail_color;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Registers for events only after the base setup has run, so the toolbar is bound before
        // the sticky handler can need it.
        receiveEvent();
    }


    @Override
    protected void onReceiveStickyEvent(int code, BaseEvent stickies) {
        // Other sticky codes are ignored, so the frame stays empty unless this event arrives.
        if(code == Event.EVENT_HISTORY_PRODUCT_DETAIL){
            // The event data must be a ProductHistoryDetailParams, or the cast throws
            // ClassCastException.
            ProductColorFragment fragment = new ProductColorFragment((ProductHistoryDetailParams) stickies.getData());
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,
                    fragment,ProductColorFragment.class.getSimpleName()).commit();
        }
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }
}
