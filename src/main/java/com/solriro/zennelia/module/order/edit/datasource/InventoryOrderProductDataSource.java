/*
 * Feeds an inventory-order edit screen built on a sectioned table: each product is a section with
 * a header showing its item reference, and each of its SKUs is a row. A row lets the user type a
 * new stock count, which is written back into the SKU in the shared list, and edit a per-SKU
 * remark through a dialog. Tapping a row's info area expands or collapses its remark area;
 * expansion is tracked by SKU id in expandSkuIds, with the last tapped SKU and its flat position
 * remembered so it can be collapsed again. Every change to expansion or remarks goes through
 * tableView.notifyItemChanged, which re-runs renderForRowAtIndexPath, and that method rebuilds all
 * per-row listeners from the current list.
 */
package com.solriro.zennelia.module.order.edit.datasource;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventorySkuLineItem;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderSku;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.base.inputfilter.DecimalInputFilter;
import com.solriro.zennelia.ui.widget.base.tableview.GMIndexPath;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewCell;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewDataSourceHeaderEx;
import com.solriro.zennelia.ui.widget.logic.RemarkView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InventoryOrderProductDataSource extends BaseGMTableViewDataSource<InventoryOrderProduct> implements GMTableViewDataSourceHeaderEx {
    private LayoutInflater inflater;
    private GMTableView tableView;
    /**
     * Headers come in only one layout, so this is the single view type returned for every section.
     */
    private static int TOP_HEADER = 0;
    /**
     * Company stock precision, read once at construction and used to format the editable count.
     */
    private PrecisionAndStrategy stockPrecisionAndStrategy;
    private Context mContext;
    /**
     * Flat adapter position of the row tapped last, used to redraw it when it gets collapsed.
     */
    protected int lastExpandPosition=0;
    /**
     * SKU id of the row tapped last; -1 means no row has been tapped yet.
     */
    protected long lastExpandSkuId=-1;
    /**
     * SKU ids whose remark area is shown; render checks membership to pick between the expanded
     * and the collapsed layout.
     */
    private List<Long> expandSkuIds=new ArrayList<>();

    public InventoryOrderProductDataSource(List<InventoryOrderProduct> inventoryOrderProductList, Context context, GMTableView tableView) {
        super(inventoryOrderProductList);
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.tableView = tableView;
        this.stockPrecisionAndStrategy =  AppServiceManager.getCompanyConfigInfo().getStockPrecision();
    }

    @Override
    public View headerForRowAtIndexPath(GMTableView tableView, int indexPath) {
        return inflater.inflate(R.layout.item_inventory_order_edit_list_header, tableView, false);
    }

    @Override
    public void renderForHeaderAtIndexPath(View headerView, int indexPath) {
        TextView tvGoodsNumber = (TextView) headerView.findViewById(R.id.tv_goods_number);

        // A null product leaves the recycled header with whatever text it showed before.
        if (list.get(indexPath) != null) {
            tvGoodsNumber.setText(list.get(indexPath).getItemRef());
        }
    }

    @Override
    public int viewTypeForHeaderAtSection(int section) {
        return TOP_HEADER;
    }

    @Override
    public int numberOfSectionsInTableView(GMTableView tableView) {
        // Sections map one to one onto products, so an empty or null list gives an empty table.
        return list == null ? 0 : list.size();
    }

    @Override
    public int numberOfRowsInSection(GMTableView tableView, int section) {
        // A product with a null SKU list is shown as a header with no rows.
        return list.get(section).getSkus() == null ? 0 : list.get(section).getSkus().size();
    }

    @Override
    public GMTableViewCell cellForRowAtIndexPath(GMTableView tableView, int indexPath) {
        View cell = inflater.inflate(R.layout.item_inventory_detail_edit_child_list, tableView, false);
        return new GMTableViewCell(cell);
    }

    @Override
    public void renderForRowAtIndexPath(GMTableViewCell cell, final GMIndexPath indexPath, final int realPosition) {
        // The holder is rebuilt for each render, so all listener wiring below is done again on
        // every redraw of the cell.
        ViewHolder holder = new ViewHolder(cell.itemView);
        // Drops the watchers and filters left by an earlier render of this recycled cell. Without
        // this, the setText further down would fire the old watcher and write this row's text into
        // the SKU the cell showed before.
        holder.itemEt.removeAllTextChangedListener();
        holder.itemEt.setFilters(new InputFilter[]{});//removeCallBack

        InventoryOrderProduct inventoryOrderProduct = list.get(indexPath.section);
        final InventoryOrderSku inventoryOrderSku = inventoryOrderProduct.getSkus().get(indexPath.row);
        // The last SKU of a product gets no bottom spacer when it is expanded.
        boolean isLastSku=(indexPath.row==inventoryOrderProduct.getSkus().size()-1);//是否是最后一个sku
        InventoryItem inventoryItem;
        // Only the product's first SKU decides whether rows carry one attribute or two, so all
        // SKUs of a product are treated the same way. In the two-attribute case, hasSize is true
        // and the first attribute's name goes in as the parent name.
        if(inventoryOrderProduct.getSkus().get(0).getSecondSkuAttribute()==null){
            InventorySkuLineItem inventorySkuLineItem=
                    new InventorySkuLineItem(
                            inventoryOrderSku.getProductId(), inventoryOrderSku.getSkuId(),
                            inventoryOrderSku.getBeforeStock(), inventoryOrderSku.getAfterStock(),
                    Arrays.asList(inventoryOrderSku.getFirstSkuAttribute()), inventoryOrderSku.getRemark());
            inventoryItem=new InventoryItem(inventorySkuLineItem,
                    inventoryOrderSku.getFirstSkuAttribute().getName(),false);
        }else {
            InventorySkuLineItem inventorySkuLineItem=
                    new InventorySkuLineItem(
                            inventoryOrderSku.getProductId(), inventoryOrderSku.getSkuId(),
                            inventoryOrderSku.getBeforeStock(), inventoryOrderSku.getAfterStock(),
                            Arrays.asList(inventoryOrderSku.getFirstSkuAttribute(),inventoryOrderSku.getSecondSkuAttribute()), inventoryOrderSku.getRemark());
            inventoryItem=new InventoryItem(inventorySkuLineItem,
                    inventoryOrderSku.getFirstSkuAttribute().getName(),true);
        }

        final InventorySkuLineItem skuLineItem = inventoryItem.getSkuLineItem();

        holder.itemImage.setResizeOptions(60, 60);
        holder.itemImage.loadView(skuLineItem.getImageUrl(), R.mipmap.zennelia_default);
        // With two attributes, the colour column shows the parent name and the size column shows
        // the current attribute. With one attribute, the colour column shows the current attribute
        // and the size column stays empty.
        holder.tvColor.setText(inventoryItem.isHasSize()? inventoryItem.getParentAttributeName(): skuLineItem.getCurrentAttribute().getName());
        holder.tvSize.setText(inventoryItem.isHasSize()? skuLineItem.getCurrentAttribute().getName(): "");
        holder.tvPacket.setText("x1");
        // The original stock uses the fixed stock precision, while the editable field below uses
        // the company's precision; a null stock leaves the field empty.
        holder.tvStock.setText(BigDecimalUtil.bigDecimalToString(skuLineItem.getOriginalStock(),PrecisionAndStrategy.PRECISION_STOCK));
        holder.itemEt.setText(skuLineItem.getStock() == null ? "" : BigDecimalUtil.bigDecimalToString(skuLineItem.getStock(), stockPrecisionAndStrategy));
        holder.remarkTitle.setText(R.string.inventory_order_detail_remark);
        // An empty remark is shown as the fixed placeholder string, the same one the remark dialog
        // stores on empty input.
        holder.remarkContent.setText(TextUtils.isEmpty(skuLineItem.getRemark()) ? "无" : skuLineItem.getRemark());

        int position=indexPath.row;

        // In the collapsed state, both spacers and the remark area are hidden.
        if(!expandSkuIds.contains(inventoryOrderSku.getSkuId())){//折叠
            holder.topSpace.setVisibility(View.GONE);
            holder.bottomSpace.setVisibility(View.GONE);
            holder.remarkLayout.setVisibility(View.GONE);
            holder.bottomSpace.setVisibility(View.GONE);
        }else {//展开
            InventoryOrderSku preInventoryOrderSku=position==0?null:
                    inventoryOrderProduct.getSkus().get(indexPath.row-1) ;
            // The top spacer shows only when the row above in the same product is collapsed, so
            // two expanded rows next to each other do not get a double gap; the first row never
            // gets one.
            boolean isShowTopSpace=position!=0&&preInventoryOrderSku!=null
                    &&!expandSkuIds.contains(preInventoryOrderSku.getSkuId());
            holder.topSpace.setVisibility(isShowTopSpace?View.VISIBLE: View.GONE);
            holder.bottomSpace.setVisibility(isLastSku?View.GONE: View.VISIBLE);
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.bottomSpace.setVisibility(isLastSku?View.GONE: View.VISIBLE);
        }

        // 添加文本改变监听器
        holder.itemEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                BigDecimal quantityBD = null;
                try {
                    if (!TextUtils.isEmpty(s)) {
                        quantityBD = BigDecimalUtil.stringToBigDecimal(s.toString(), BigDecimal.ZERO, PrecisionAndStrategy.PRECISION_STOCK);
                    }
                } catch (NumberFormatException e) {
                    quantityBD = skuLineItem.getOriginalStock();
                    e.printStackTrace();
                }
                if (quantityBD != null) {
                    InventoryOrderSku inventoryOrderSku=list.get(indexPath.section).getSkus().get(indexPath.row);
                    inventoryOrderSku.setAfterStock(quantityBD);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The filter is added after setText, so it limits what the user types (decimals per stock
        // precision) but never the text set during render.
        holder.itemEt.setFilters(new DecimalInputFilter[]{
                new DecimalInputFilter(holder.itemEt, true, PrecisionAndStrategyHelper.getStockPrecision())});
        //展开或收缩sku选项
        RxView.clicks(holder.skuInfoLayout)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {

                        // The state is read before the previous row is collapsed, so tapping the
                        // row that is already expanded still counts as expanded and ends up
                        // collapsed.
                        boolean isExpand=expandSkuIds.contains(inventoryOrderSku.getSkuId());
                        //折叠最后一次展开的sku
                        if(expandSkuIds.contains(lastExpandSkuId)){
                            expandSkuIds.remove(lastExpandSkuId);
                            tableView.notifyItemChanged(lastExpandPosition);
                        }

                        //展开或收缩当前点击的sku
                        if(isExpand){
                            expandSkuIds.remove(inventoryOrderSku.getSkuId());
                        }else {
                            expandSkuIds.add(inventoryOrderSku.getSkuId());
                        }
                        // realPosition is the flat adapter index given to render, which is what
                        // notifyItemChanged expects.
                        lastExpandPosition=realPosition;
                        lastExpandSkuId=inventoryOrderSku.getSkuId();
                        tableView.notifyItemChanged(realPosition);
                    }
                });

        //添加或编辑备注
        RxView.clicks(holder.remarkLayout)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // The dialog starts with the SKU's current remark so the user edits rather
                        // than retypes it.
                        final RemarkView remarkView=new RemarkView(mContext);
                        remarkView.setHint(mContext.getString(R.string.please_input_remark));
                        remarkView.setContent(skuLineItem.getRemark());

                        new AlertDialog.Builder(mContext)
                                .setTitle(R.string.title_alter_remark)
                                .setView(remarkView)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Writes into the SKU in the list and redraws the row, so
                                        // the remark text shown comes from the updated model on
                                        // the next render.
                                        InventoryOrderSku inventoryOrderSku=list.get(indexPath.section).getSkus().get(indexPath.row);
                                        inventoryOrderSku.setRemark(StringUtils.isEmpty(remarkView.getContent())?"无":remarkView.getContent());
                                        tableView.notifyItemChanged(realPosition);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                        // Opens the keyboard on the dialog's input after a delay, once show() has
                        // put the dialog on screen.
                        SystemUtils.showKeyBoardWidthDelay(remarkView.getEditText());
                    }
                });
    }

    /**
     * Holds one row's views; the constructor binds every annotated field to the view with that id
     * inside the given row view.
     */
    static class ViewHolder {
        @BindView(R.id.item_image)
        FrescoImageView itemImage;
        @BindView(R.id.tv_color)
        TextView tvColor;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_packet)
        TextView tvPacket;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.item_et)
        TextWatcherEditText itemEt;
        @BindView(R.id.sku_info_layout)
        RelativeLayout skuInfoLayout;
        @BindView(R.id.remark_title)
        TextView remarkTitle;
        @BindView(R.id.remark_content)
        TextView remarkContent;
        @BindView(R.id.remark_layout)
        RelativeLayout remarkLayout;
        @BindView(R.id.bottom_space)
        View bottomSpace;
        @BindView(R.id.top_space)
        View topSpace;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
