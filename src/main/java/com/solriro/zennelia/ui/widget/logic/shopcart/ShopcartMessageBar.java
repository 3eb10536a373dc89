/*
 * Top bar of the shopping cart, with order-type and customer buttons and a total-price text that
 * setMessage fills for IMessageBar. When StatusBarUtils reports that the status bar area must be
 * filled, the bar grows by the status bar height once, on its first layout pass. Otherwise the
 * status bar spacer is hidden. The remaining methods set text, click listeners and style on the
 * two buttons.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.autofitTextView.AutofitTextView;

public class ShopcartMessageBar extends RelativeLayout implements IMessageBar {
    StateButton btnOrderType;
    StateButton btnCustomer;
    AutofitTextView tvTotalPrice;
    View statusBar;
    /**
     * Stored by setMainActivity and protected for subclasses; nothing in this class reads it.
     */
    protected Activity mMainActivity;

    public ShopcartMessageBar(Context context) {
        this(context, null);
    }

    public ShopcartMessageBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartMessageBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        View root = inflate(getContext(), R.layout.widget_shopcart_message_bar, this);
        btnOrderType = (StateButton) root.findViewById(R.id.btn_order_type);
        btnCustomer = (StateButton) root.findViewById(R.id.btn_customer);
        tvTotalPrice = (AutofitTextView) root.findViewById(R.id.tv_total_price);
        statusBar = root.findViewById(R.id.status_bar);

        // Sizing waits for a global layout because getLayoutParams() is only set once the view has
        // been added to a parent.
        if (StatusBarUtils.needInsert(getContext())) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
                    ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
                    // The spacer takes the status bar height and the bar grows by the same amount;
                    // e.g. a 48px bar with a 24px status bar becomes 72px.
                    layoutParams.height = statusBarHeight;
                    statusBar.setLayoutParams(layoutParams);
                    ViewGroup.LayoutParams barLayoutParams = getLayoutParams();
                    barLayoutParams.height += statusBarHeight;
                    setLayoutParams(barLayoutParams);
                    // The listener removes itself after its first run so the height is added only
                    // once; without this, every layout pass would add it again.
                    // removeOnGlobalLayoutListener exists from API 16, and older versions use the
                    // deprecated name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        } else {
            statusBar.setVisibility(View.GONE);
        }

    }

    public void setOrderType(String orderTypeStr) {
        btnOrderType.setText(orderTypeStr);
    }

    public void setOrderTypeClickListener(OnClickListener onClickListener) {
        btnOrderType.setOnClickListener(onClickListener);
    }

    public void setCustomerName(String customerName) {
        btnCustomer.setText(customerName);
    }

    public String getCustomerName() {
        // Returns a fixed fallback label when the button is null, otherwise the button's current
        // text.
        return btnCustomer == null ? "散客" : btnCustomer.getText().toString();
    }

    public void setCustomerVisibility(int visibility) {
        btnCustomer.setVisibility(visibility);
    }


    public void setOnCustomerClickListener(OnClickListener onClickListener) {
        btnCustomer.setOnClickListener(onClickListener);
    }

    @Override
    public void setMainActivity(Activity mainActivity) {
        this.mMainActivity = mainActivity;
    }

    @Override
    public void setMessage(String message) {
        tvTotalPrice.setText(message);
    }

    /**
     * White text in both normal and pressed states, at 13 sp; nothing here restores the earlier
     * style.
     */
    public void changeCustomerStyleForTransfer() {
        btnCustomer.setNormalTextColor(ContextCompat.getColor(getContext(), R.color.white));
        btnCustomer.setPressedTextColor(ContextCompat.getColor(getContext(), R.color.white));
        btnCustomer.setTextSize(13);
    }
}
