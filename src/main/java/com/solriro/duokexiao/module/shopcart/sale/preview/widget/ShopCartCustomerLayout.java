/*
 * Shows the shopping cart's chosen customer and, for customers who are not walk-ins, a summary of
 * balance, points and member level. Taps on the customer row are passed to a listener that can be
 * set at any time and is read when the tap happens. setSummary refreshes the display; the level
 * name is looked up by id through the client VIP service.
 */
package com.solriro.duokexiao.module.shopcart.sale.preview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.utils.ViewUtils;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;
import com.solriro.duokexiao.R;

public class ShopCartCustomerLayout extends LinearLayout {

    private OnCustomerClickListener clickListener;

    private CommonSettingView customerLayout;
    private LinearLayout summaryLayout;

    private TextView balanceTextView;
    private TextView integralTextView;
    private TextView levelTextView;

    public ShopCartCustomerLayout(Context context) {
        this(context, null);
    }

    public ShopCartCustomerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartCustomerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View rootView = View.inflate(getContext(), R.layout.layout_shopcart_customer, this);

        balanceTextView = rootView.findViewById(R.id.tv_balance);
        integralTextView = rootView.findViewById(R.id.tv_integral);
        levelTextView = rootView.findViewById(R.id.tv_level);

        customerLayout = rootView.findViewById(R.id.layout_customer);
        summaryLayout = rootView.findViewById(R.id.layout_summary);

        // The listener field is checked at tap time, so a tap before setClickListener is ignored.
        customerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onCustomerClick();
            }
        });
    }

    /**
     * For a walk-in the summary is hidden and its values are not updated, so earlier values stay
     * in the hidden views. An empty customer name shows "散客" either way.
     */
    public void setSummary(boolean isWalkIn, String customer, String balance, String integral, Long levelId) {

        ViewUtils.setVisibility(!isWalkIn, summaryLayout);
        customerLayout.setContent(TextUtils.isEmpty(customer)? "散客" : customer);

        if (!isWalkIn) {
            // Empty values fall back to "0.00" for the balance and "0" for the points.
            balanceTextView.setText(TextUtils.isEmpty(balance) ? "0.00" : balance);
            integralTextView.setText(TextUtils.isEmpty(integral) ? "0" : integral);
            // A null level id shows "无"; otherwise the level name comes from the VIP lookup.
            if (levelId == null) {
                levelTextView.setText("无");
            } else {
                ClientVip clientVip = AppServiceManager.getClientVipService().clientVipOfId(levelId);
                // If no level matches the id, or it has no name, the level text is left as it was
                // from the previous call.
                if (clientVip != null && clientVip.getName() != null) {
                    levelTextView.setText(clientVip.getName());
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setClickListener(OnCustomerClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnCustomerClickListener {
        void onCustomerClick();
    }
}
