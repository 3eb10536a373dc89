/*
 * A customer summary panel showing phone, address, overdraft, level and, depending on the call,
 * points and balance, inflated from one layout. The three setCustomer overloads fill progressively
 * more of the text views; any view an overload does not take keeps its previous text.
 * setBackgroundColor is redirected to an inner layout.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;

public class ShopcartCustomerView extends LinearLayout {
    TextView customerPhone;
    TextView customerAddress;
    TextView customerOverdraft;
    TextView customerLevel;
    TextView customerIntegral;
    LinearLayout customerLayout;
    View bottomLine;
    TextView titleBalance;


    public ShopcartCustomerView(Context context) {
        this(context, null);
    }

    public ShopcartCustomerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartCustomerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /**
     * Child references are found once after inflation; every setter depends on them.
     */
    private void setup() {
        View root = inflate(getContext(), R.layout.widget_shopcart_customer, this);
        customerPhone = (TextView) root.findViewById(R.id.customer_phone);
        customerAddress = (TextView) root.findViewById(R.id.customer_address);
        customerOverdraft = (TextView) root.findViewById(R.id.customer_overdraft);
        customerLevel = (TextView) root.findViewById(R.id.customer_level);
        customerIntegral = (TextView) root.findViewById(R.id.customer_integral);
        customerLayout = (LinearLayout) root.findViewById(R.id.customer_layout);
        bottomLine = root.findViewById(R.id.bottom_line);
        titleBalance = (TextView) root.findViewById(R.id.title_balance);
    }

    /**
     * Leaves the integral and balance views unchanged.
     */
    public void setCustomer(
            @NonNull CharSequence phone,
            @NonNull CharSequence address,
            @NonNull CharSequence overdraft, CharSequence level) {
        customerPhone.setText(phone);
        customerAddress.setText(address);
        customerOverdraft.setText(overdraft);
        customerLevel.setText(level);
    }


    /**
     * Leaves the balance title unchanged.
     */
    public void setCustomer(
            @NonNull CharSequence phone,
            @NonNull CharSequence address,
            @NonNull CharSequence overdraft,
            CharSequence level, CharSequence integral) {
        customerPhone.setText(phone);
        customerAddress.setText(address);
        customerOverdraft.setText(overdraft);
        customerLevel.setText(level);
        customerIntegral.setText(integral);
    }

    /**
     * The only overload that writes titleBalance.
     */
    public void setCustomer(
            @NonNull CharSequence phone,
            @NonNull CharSequence address,
            @NonNull CharSequence balance,
            @NonNull CharSequence overdraft,
            CharSequence level, CharSequence integral) {
        customerPhone.setText(phone);
        customerAddress.setText(address);
        titleBalance.setText(balance);
        customerOverdraft.setText(overdraft);
        customerLevel.setText(level);
        customerIntegral.setText(integral);
    }

    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    /**
     * Colors the inner customerLayout instead of this view, so the outer view's own background is
     * not changed by this call.
     */
    @Override
    public void setBackgroundColor(int color) {
        customerLayout.setBackgroundColor(color);
    }
}
