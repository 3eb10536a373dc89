/*
 * Feeds a GMTableView from a list of ship order products. The section count, titles and row counts
 * come from the products and their SKU lists. Each row inflates the manifest layout and is filled
 * from the SKU at that section and row. A null product list gives no sections, and a null SKU list
 * gives no rows.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderSku;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.base.tableview.GMIndexPath;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewCell;
import com.solriro.zennelia.module.order.edit.datasource.BaseGMTableViewDataSource;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.util.List;

/**
 * The goods manifest of a shipping order: one section per product, titled with its item ref, and
 * one row per SKU with its image, colour, size and shipped quantity.
 */
public class CommodityManifestDataSource extends BaseGMTableViewDataSource<ShipOrderProduct> {
    private LayoutInflater inflater;

    public CommodityManifestDataSource(List<ShipOrderProduct> list, Context context) {
        super(list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int numberOfSectionsInTableView(GMTableView tableView) {
        return list == null ? 0 : list.size();
    }

    @Override
    public String titleForHeaderInSection(GMTableView tableView, int section) {
        return list.get(section).getItemRef();
    }

    @Override
    public int numberOfRowsInSection(GMTableView tableView, int section) {
        List<ShipOrderSku> skus = list.get(section).getSkus();
        return skus == null ? 0 : skus.size();
    }

    @Override
    public GMTableViewCell cellForRowAtIndexPath(GMTableView tableView, int viewType) {
        return new GMTableViewCell(inflater.inflate(R.layout.item_commodity_manifest, tableView, false));
    }

    @Override
    public void renderForRowAtIndexPath(GMTableViewCell cell, GMIndexPath indexPath, int adapterPosition) {
        // getSkus() is read without a null check, because a section whose SKU list is null reports
        // zero rows in numberOfRowsInSection.
        ShipOrderSku sku = list.get(indexPath.section).getSkus().get(indexPath.row);
        FrescoImageView image = cell.findViewById(R.id.iv_image);
        // Images are decoded at 60 by 60 and show the first URL, or the default picture when there
        // are none. Missing first or second SKU attributes show as empty text. The quantity is
        // formatted with the total-quantity precision after an x, for example x12.
        image.setResizeOptions(60, 60);
        image.loadView(sku.getImageUrl() == null || sku.getImageUrl().isEmpty() ? null : sku.getImageUrl().get(0),
                R.mipmap.zennelia_default);
        ((TextView) cell.findViewById(R.id.tv_color)).setText(sku.getFirstSkuAttribute() == null ? "" : sku.getFirstSkuAttribute().getName());
        ((TextView) cell.findViewById(R.id.tv_size)).setText(sku.getSecondSkuAttribute() == null ? "" : sku.getSecondSkuAttribute().getName());
        ((TextView) cell.findViewById(R.id.tv_quantity)).setText("x" + BigDecimalUtil.bigDecimalToString(sku.getQuantity(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY));
    }
}
