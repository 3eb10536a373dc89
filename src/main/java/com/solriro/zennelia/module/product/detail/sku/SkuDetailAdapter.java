/*
 * Backs a PinnedSectionListView with a list of SkuDetailItem. Each position is sorted into one of
 * two view types by isSection, and the list is told that only the section type pins. getView
 * inflates a row of the matching type or reuses one. A section row shows its title, and an item
 * row hides the image and lays out the item's grid cells.
 */
package com.solriro.zennelia.module.product.detail.sku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.ui.widget.base.PinnedSectionListView;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.util.List;

/**
 * Date-grouped SKU detail list: section rows (a day or month title, pinned while scrolling) and
 * grid rows, as built by SkuUtils.groupByDate.
 */
public class SkuDetailAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * View type values must stay within 0 to getViewTypeCount() - 1 for ListView recycling.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION = 1;

    private List<SkuDetailItem> list;
    private Context mContext;
    /**
     * The list this adapter shows (kind of detail, product, client); kept as handed over.
     */
    private SkuDetailParam skuDetailParam;

    public SkuDetailAdapter(List<SkuDetailItem> list, Context context, SkuDetailParam skuDetailParam) {
        this.list = list;
        this.mContext = context;
        this.skuDetailParam = skuDetailParam;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public SkuDetailItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make ListView recycle section rows and grid rows separately, so a convertView
        // always comes from the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isSection() ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == TYPE_SECTION;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkuDetailItem item = getItem(position);
        if (item.isSection()) {
            // Views are reused only within their type, so a non-null convertView here is always a
            // section row.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pinned_section, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_section)).setText(item.getTitle());
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_sale_history, parent, false);
                FrescoImageView imageView = convertView.findViewById(R.id.frescoImage);
                // The image is hidden once, at inflation; reused item views were inflated here, so
                // it stays hidden.
                imageView.setVisibility(View.GONE);
            }
            GridCellView gridCellView = convertView.findViewById(R.id.gridCellView);
            // The width is the screen width less 20 dp and the height is 50 dp. For example, a
            // 1080 px screen at density 3 gives 1020 by 150 px.
            gridCellView.setWidthHeight(DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 20),
                    DensityUtil.dip2px(mContext, 50));
            gridCellView.setGridCells(item.getGridCell());
        }
        return convertView;
    }
}
