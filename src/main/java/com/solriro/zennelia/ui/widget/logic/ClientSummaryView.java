/*
 * Shows a customer or supplier summary: a name, a phone number with a dial icon and, for
 * customers, a rank and score row. setUp inflates the layout and binds the views, and it must run
 * before initView, which attaches the dial handler to the icon that setUp found. The dial and
 * points taps read the shown number and the listener at tap time, so the setters may be called in
 * any order.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;
import com.solriro.zennelia.ui.widget.base.NativeCommonDialogHelper;
import com.solriro.zennelia.ui.widget.base.autofitTextView.AutofitTextView;

/**
 * 客户总结
 */
public class ClientSummaryView extends LinearLayout {
    TextView customerPhoneNumber;
    TextView customerRank;
    TextView customerScore;
    AutofitTextView customerName;
    AlphaStateImageView phoneIcon;
    LinearLayout aLinearLayout;
    View emptyView;
    LinearLayout llIntegral;
    private IntegralOnclickListener listener;


    public ClientSummaryView(Context context) {
        this(context, null);
    }


    public ClientSummaryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClientSummaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
        initView();
    }

    private void initView() {
        phoneIcon.setOnClickListener(view -> {
            try {

                // A number shown as "-" is a placeholder; tapping then opens the no-permission
                // dialog instead of dialling.
                if (customerPhoneNumber.getText().toString().equals("-")) {
                    NativeCommonDialogHelper.noPermissionsDialog(getContext());
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in. If no app can
                    // handle it, the ActivityNotFoundException is caught and a short toast is
                    // shown.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + customerPhoneNumber.getText().toString());
                    intent.setData(data);
                    getContext().startActivity(intent);
                }
            } catch (ActivityNotFoundException exception) {
                ToastUtils.showShort(getContext(), "无法拨打电话");
            }
        });
    }

    public void setIntegralListener(IntegralOnclickListener listener) {
        this.listener = listener;
    }

    private void setUp() {
        View view = View.inflate(getContext(), R.layout.widget_customer_information, this);
        emptyView = view.findViewById(R.id.empty_view);
        customerName = view.findViewById(R.id.tv_customer_name);
        phoneIcon = view.findViewById(R.id.iv_phone_icon);
        customerPhoneNumber = view.findViewById(R.id.tv_customer_photonumber);
        customerRank = view.findViewById(R.id.tv_customer_rank);
        customerScore = view.findViewById(R.id.tv_customer_score);
        aLinearLayout = view.findViewById(R.id.aLinearLayout);
        llIntegral = view.findViewById(R.id.ll_integral);
        // Taps on the points row are ignored while no listener is set.
        llIntegral.setOnClickListener(v -> {
            if (listener != null) {
                listener.integralOnclick();
            }
        });
    }

    /**
     * 设置用户信息
     */
    public void setClientSummary(CharSequence name, CharSequence phoneNumber, CharSequence rank,
                                 CharSequence score) {
        customerName.setText(name);
        customerPhoneNumber.setText(phoneNumber);
        // Hides or shows the dial icon based on the new number. The rank row's visibility is not
        // changed here, so after setSupplierSummary has hidden it, call bottomLayoutVisible(true)
        // to show it again.
        visiblePhoneIcon(phoneNumber);

        customerRank.setText(rank);
        customerScore.setText(score);

    }

    /**
     * 设置供应商的信息
     */
    public void setSupplierSummary(CharSequence name, CharSequence phoneNumber) {
        customerName.setText(name);
        customerPhoneNumber.setText(phoneNumber);
        visiblePhoneIcon(phoneNumber);
        // Suppliers have no rank or score, so that row is hidden.
        aLinearLayout.setVisibility(GONE);
    }

    /**
     * 屏蔽bottom
     *
     * @param visible true 显示
     */
    public void bottomLayoutVisible(boolean visible) {
        if (visible) {
            aLinearLayout.setVisibility(VISIBLE);
        } else {
            aLinearLayout.setVisibility(GONE);
        }
    }

    /**
     * phoneNumber must not be null, because toString is called on it. An empty number hides the
     * icon and its spacer; any other text, "-" included, shows them.
     */
    public void visiblePhoneIcon(CharSequence phoneNumber) {
        if (StringUtils.isEmpty(phoneNumber.toString())) {
            setPhoneIconVisibility(GONE);
        } else {
            setPhoneIconVisibility(VISIBLE);
        }
    }

    public void setPhoneIconVisibility(int visibility) {
        // The spacer view follows the icon so the gap disappears along with it.
        phoneIcon.setVisibility(visibility);
        emptyView.setVisibility(visibility);
    }

    public interface IntegralOnclickListener {
        void integralOnclick();
    }

}
