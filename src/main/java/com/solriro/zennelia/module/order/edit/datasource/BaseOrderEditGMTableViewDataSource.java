/*
 * Feeds the order-edit product table with one section per line item, a header showing that item's
 * ref, and a row count taken from the item's children. Subclasses drive row expansion through
 * dealExpandCollapse, which keeps a single expanded sku and asks the table to refresh the old and
 * new positions. It also offers rendering helpers for an image that opens a preview on tap, for
 * color and size text, and for a row of badge drawables. The price, stock and quantity precision
 * are read from the company config once, in the constructor.
 */
package com.solriro.zennelia.module.order.edit.datasource;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.SkuLineItem;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.TagDrawable;
import com.solriro.zennelia.ui.widget.base.TextDrawable;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewDataSourceHeaderEx;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrderEditGMTableViewDataSource<T extends BaseEditProductLineItem>
        extends BaseGMTableViewDataSource<T> implements GMTableViewDataSourceHeaderEx {
    protected Context mContext;
    protected GMTableView tableView;
    protected LayoutInflater inflater;
    /**
     * When only dealExpandCollapse changes it, this list holds at most one id, the one currently
     * expanded.
     */
    protected List<Long> expandSkuIds = new ArrayList<>();
    /**
     * Read only while lastExpandSkuId is still in expandSkuIds, so the starting 0 never triggers a
     * refresh.
     */
    protected int lastExpandPosition = 0;       // 上一次展开的款号位置
    protected long lastExpandSkuId = -1;       // 上一次展开的款号ID

    protected PrecisionAndStrategy pricePrecision;
    protected PrecisionAndStrategy stockPrecision;
    protected PrecisionAndStrategy quantityPrecision;

    public BaseOrderEditGMTableViewDataSource(GMTableView tableView, List<T> list, Context context) {
        super(list);
        mContext = context;
        this.tableView = tableView;
        inflater = LayoutInflater.from(mContext);
        // Read once, so later changes to the company config are not seen by an existing data
        // source.
        pricePrecision = AppServiceManager.getCompanyConfigInfo().getPricePrecision();
        stockPrecision = AppServiceManager.getCompanyConfigInfo().getStockPrecision();
        quantityPrecision = AppServiceManager.getCompanyConfigInfo().getQuantityPrecision();
    }

    @Override
    public View headerForRowAtIndexPath(GMTableView tableView, int section) {
        return inflater.inflate(R.layout.item_order_edit_product_header, tableView, false);
    }

    @Override
    public void renderForHeaderAtIndexPath(View headerView, int section) {
        TextView titleView = (TextView) headerView.findViewById(R.id.title);
        // A null item leaves the title with whatever text the view already had.
        if (list.get(section) != null) {
            titleView.setText(list.get(section).getItemRef());
        }
    }

    @Override
    public int viewTypeForHeaderAtSection(int section) {
        // Every section uses the same header view type.
        return 0;
    }

    @Override
    public int numberOfSectionsInTableView(GMTableView tableView) {
        // Only a null list is guarded here; numberOfRowsInSection reads the item without a null
        // check.
        return list == null ? 0 : list.size();
    }

    @Override
    public int numberOfRowsInSection(GMTableView tableView, int section) {
        return list.get(section).getProductLineItem().getChildrenCount();
    }

    /**
     * 处理展开合并事件
     */
    protected void dealExpandCollapse(final Long skuId, final int itemPosition) {
        // Worked out before the previous id is removed, so tapping the expanded sku again still
        // counts as a collapse. With A expanded, tapping B drops A, refreshes A's old position,
        // adds B and refreshes B. Tapping B again leaves the list empty and refreshes B's position
        // twice.
        final boolean collapse = expandSkuIds.contains(skuId);

        if (expandSkuIds.contains(lastExpandSkuId)) {
            expandSkuIds.remove(lastExpandSkuId);
            // 更新以前的条目
            notifyItemChanged(lastExpandPosition);
        }

        if (collapse) {
            expandSkuIds.remove(skuId);
        } else {
            expandSkuIds.add(skuId);
        }
        lastExpandPosition = itemPosition;
        lastExpandSkuId = skuId;
        // 更新当前的条目
        notifyItemChanged(itemPosition);
    }

    /**
     * Subclasses can override this to map positions or batch refreshes differently.
     */
    protected void notifyItemChanged(int position) {
        tableView.notifyItemChanged(position);
    }

    protected void dealWithImage(final String imageUrl, final FrescoImageView imageView) {
        // The default mipmap resource is passed along with the url, which may be empty.
        imageView.loadView(imageUrl, R.mipmap.zennelia_default);
        // Each call adds a new click subscription, and the returned handle is not kept.
        RxUtils.clicks(imageView).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // TextUtils.isEmpty is also true for null, so a row with no image ignores taps.
                if (TextUtils.isEmpty(imageUrl))
                    return;
                // 查看图片
                ImageShowActivity.startImageActivity((Activity) mContext, imageView, imageUrl);
            }
        });
    }

    /**
     * 设置color&size
     */
    protected void setColorSize(TextView attributeTv, SkuLineItem skuLineItem) {
        CharSequence showAttribute = "";
        List<SkuAttribute> attributeList = skuLineItem.getAttributes();
        // With two or more attributes, the first is the color and the second the size, and any
        // others are ignored. For example "Red   XL" is shown with "XL" as the part passed to be
        // tinted dark gray.
        if (attributeList != null && attributeList.size() > 1) {
            String color = attributeList.get(0) == null ? "" : attributeList.get(0).getName();
            String size = attributeList.get(1) == null ? "" : attributeList.get(1).getName();
            showAttribute = SpanUtils.setForeground(
                    color + "   " + size,
                    size,
                    ContextCompat.getColor(mContext, R.color.dark_gray));
        } else if (attributeList != null && attributeList.size() > 0 && attributeList.get(0) != null) {
            showAttribute = attributeList.get(0).getName();
        }
        attributeTv.setText(showAttribute);
    }

    protected void setMarkDrawable(TextView textView, boolean showPrice, boolean showDiscount, boolean showRemark, ItemMark itemMark) {
        // Badges are 17dp squares, added in the order price, discount, remark, then item mark.
        int size = DensityUtil.dip2px(mContext, 17);
        TagDrawable drawableContainer = new TagDrawable(mContext, size);
        if (showPrice) {
            TextDrawable colorDrawable = generateTextDrawable(size, "价", Color.RED);
            drawableContainer.addDrawable(colorDrawable);
        }
        if (showDiscount) {
            TextDrawable colorDrawable = generateTextDrawable(size, "折", Color.RED);
            drawableContainer.addDrawable(colorDrawable);
        }
        if (showRemark) {
            TextDrawable colorDrawable = generateTextDrawable(size, "备", Color.RED);
            drawableContainer.addDrawable(colorDrawable);
        }
        // The mark badge shows only the first character of the mark's name, on a fixed yellow
        // fill.
        if (itemMark != null && itemMark.name.length() > 0) {
            int color = Color.parseColor("#F6C344");
            TextDrawable colorDrawable = generateTextDrawable(size, itemMark.name.substring(0, 1), color);
            drawableContainer.addDrawable(colorDrawable);
        }
        // The badges go on the end side, and the other three compound drawables are set to null.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableContainer, null);
    }

    private TextDrawable generateTextDrawable(int size, String text, int color) {
        // White 10sp text is drawn on a rectangle filled with the given color, with 4dp rounded
        // corners.
        return TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .fontSize(DensityUtil.sp2px(mContext, 10))
                .width(size)
                .height(size)
                .endConfig()
                .roundRect(DensityUtil.dip2px(mContext, 4))
                .build(text, color);
    }
}
