/*
 * Lists one client's unsettled documents. It reads client id, type and config flag from the
 * intent, sets the toolbar title from the flag, and hosts a ClientUnPayFragment built from those
 * three values.
 */
package com.solriro.zennelia.module.client.detail.balance;

import android.os.Bundle;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class ClientUnPayActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        Long clientId = getIntent().getLongExtra("CLIENT_ID", -1L);
        int type = getIntent().getIntExtra("CLIENT_TYPE", -1);
        // -1 when the extra is absent.
        int configFlagId = getIntent().getIntExtra("CONFIG_FLAG_ID", -1);

        // Both statement flags share one title. An unknown flag, including -1, leaves the title
        // unset but still builds the fragment with that flag.
        switch (configFlagId) {
            case ConfigRefreshHelper.Config_Customer_Detail_UnPay_Sale:
                toolbar.setTitle("未结算销售单");
                break;
            case ConfigRefreshHelper.Config_Supplier_Detail_UnPay_Purchase:
                toolbar.setTitle("未结算进货单");
                break;
            case ConfigRefreshHelper.Config_Customer_Detail_UnPay_Statement:
            case ConfigRefreshHelper.Config_Supplier_Detail_UnPay_Statement:
                toolbar.setTitle("未付完结算单");
                break;
            default:
                break;
        }

        ClientUnPayFragment clientUnPayFragment = new ClientUnPayFragment(clientId, type, configFlagId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, clientUnPayFragment, ClientUnPayFragment.class.getSimpleName())
                .commit();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_client_unpay;
    }
}
