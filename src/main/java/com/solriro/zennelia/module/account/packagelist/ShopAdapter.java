/*
 * Binds each package being bought to an item_shop row through the base adapter. Each row shows the
 * package's kind name, its price after the yuan sign and its quantity after a multiplication sign.
 * getPackageName maps the known type codes to display names, and PlanChooseActivity's rows also
 * use it.
 */
package com.solriro.zennelia.module.account.packagelist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.bean.ZenneliaPackageInfo;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

/**
 * The packages being bought: one row each with the package kind, unit price and quantity.
 */
public class ShopAdapter extends MBaseAdapter<ZenneliaPackageInfo, ShopAdapter.ViewHolder> {

    public ShopAdapter(List<ZenneliaPackageInfo> list, Context context) {
        super(list, context, R.layout.item_shop);
    }

    @Override
    public ViewHolder getHolder(View convertView, int type) {
        return new ViewHolder(convertView);
    }

    @Override
    public void getItemView(ViewHolder holder, ZenneliaPackageInfo item) {
        holder.tvName.setText(getPackageName(item.getType()));
        // %s prints each value's text form: a price of 199 shows "￥ 199", and a quantity of 2 on
        // the next line shows "×2".
        holder.tvPrice.setText(String.format("￥ %s", item.getPrice()));
        holder.tvCount.setText(String.format("×%s", item.getQuantity()));
    }

    /**
     * Names of the kinds in ZenneliaPackageEnum; an unknown kind is shown as sent.
     */
    static String getPackageName(String type) {
        // A null type maps to an empty string, so the switch, which would throw on a null String,
        // is never reached.
        if (type == null) {
            return "";
        }
        switch (type) {
            case "software_package":
                return "软件功能包";
            case "software_port":
                return "软件端口";
            case "software_printer":
                return "打印机";
            case "sms_package":
                return "软件短信包";
            default:
                // An unknown code falls through to the raw string, so a new kind still shows some
                // text.
                return type;
        }
    }

    static class ViewHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvCount = view.findViewById(R.id.tv_count);
        }
    }
}
