/*
 * Builds one product-creation card from the item_product_create layout: a title plus image, size,
 * stock, barcode and single-entry sections. setFunctionEnable records which sections are on and
 * sets their visibility. The setX configuration methods only reach a section whose flag is set, so
 * setFunctionEnable must come first. setViewModel replaces a placeholder model, and update pushes
 * its data into the enabled child views, sharing one computed row width among the size, stock and
 * barcode rows. When sizes are off, the single view shows the model's single barcode and stock
 * instead.
 */
package com.solriro.zennelia.ui.widget.logic.productCreate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.List;

public class ColorInfoItemView extends LinearLayout {
    TextView title;
    ImageShowView itemImageLayout;
    SizeView itemSizeLayout;
    StockView itemStockLayout;
    BarcodeView itemBarcodeLayout;
    SingleView itemSingleLayout;

    View itemImageDivider;
    View itemSizeDivider;
    View itemStockDivider;

    private boolean mImageEnable;
    private boolean mBarcodeEnable;
    private boolean mSizeEnable;
    private boolean mSizeStockEnable;

    /**
     * Starts as an empty placeholder built in setup, so it is never null; setViewModel ignores
     * null and keeps the current model.
     */
    private IProductCreateViewModel mModel;

    public ColorInfoItemView(Context context) {
        this(context, null);
    }

    public ColorInfoItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup(){
        setOrientation(LinearLayout.VERTICAL);
        // Inflates into this view itself, so the findViewById calls below find children of this
        // card.
        View.inflate(getContext(), R.layout.item_product_create,this);
        title = (TextView) findViewById(R.id.item_title);
        itemImageLayout = (ImageShowView) findViewById(R.id.item_imageLayout);
        itemImageDivider = findViewById(R.id.item_image_divider);
        itemSizeLayout = (SizeView) findViewById(R.id.item_sizeLayout);
        itemSizeDivider = findViewById(R.id.item_size_divider);
        itemStockLayout = (StockView) findViewById(R.id.item_stockLayout);
        itemStockDivider = findViewById(R.id.item_stock_divider);
        itemBarcodeLayout = (BarcodeView) findViewById(R.id.item_barcodeLayout);
        itemSingleLayout = (SingleView) findViewById(R.id.item_singleLayout);

        mModel= new DefaultProductCreateViewModel("", null, null, null, null, "", Tuple2.create(false, BigDecimal.ZERO));
    }

    public void setViewModel(IProductCreateViewModel viewModel){
        if(viewModel != null){
            mModel = viewModel;
            update();
        }
    }

    private void update() {
        title.setText(mModel.getTitle());
        // The row width starts as the screen width minus 30dp, converted to pixels by DensityUtil.
        int width = DensityUtil.getScreenW(getContext()) - DensityUtil.dip2px(getContext(),30);
        // The width stays at its full value when sizes are null or there are at most five.
        if(mModel.getSizes() != null && mModel.getSizes().size() <= 5 || mModel.getSizes() == null){
        }else{
            // With more than five sizes, each column is width/5.2 truncated to an int and then
            // multiplied by the count, because the cast binds before the multiply. For width 990
            // and 7 sizes, 990/5.2 is 190.38, so the row is 190*7 = 1330 pixels.
            width = (int) (width/5.2f)*mModel.getSizes().size();
        }
        if (mImageEnable) {
            itemImageLayout.setHeight(DensityUtil.dip2px(getContext(), 66));
            itemImageLayout.setImageUris(mModel.getImageUris());
        }

        // Stock data is pushed only when both the size flag and the stock flag are on; with sizes
        // off, the single view takes the single barcode and stock instead.
        if(mSizeEnable){
            itemSizeLayout.setWidthHeight(width, DensityUtil.dip2px(getContext(), 35));
            itemSizeLayout.setSizes(mModel.getSizes());
            if(mSizeStockEnable){
                itemStockLayout.setWidthHeight(width, DensityUtil.dip2px(getContext(), 35));
                itemStockLayout.setStocks(mModel.getStocks());
            }
        }else{
            itemSingleLayout.setData(mModel.getSingleBarCode(), mModel.getSingleStock());
        }
        // The barcode row gets the same width and the same 35dp height as the size and stock rows.
        if(mBarcodeEnable){
            itemBarcodeLayout.setWidthHeight(width, DensityUtil.dip2px(getContext(), 35));
            itemBarcodeLayout.setBarcode(mModel.getBarCodes());
        }
    }

    /**
     * Only the flags and visibility change here; update reads the flags, so data appears at the
     * next setViewModel. The singleBarcode and singleStock flags go straight to the single view.
     */
    public void setFunctionEnable(final boolean imageEnable, final boolean sizeEnable, final boolean stockEnable, final boolean barCodeEnable, final boolean singleBarcode, final boolean singleStock){
        mImageEnable = imageEnable;
        mSizeEnable = sizeEnable;
        mSizeStockEnable = stockEnable;
        mBarcodeEnable = barCodeEnable;

        itemImageLayout.setVisibility(mImageEnable ? VISIBLE:GONE);
        // The image divider stays hidden whatever the image flag is.
        itemImageDivider.setVisibility(GONE);

        itemSizeLayout.setVisibility(mSizeEnable ? VISIBLE:GONE);
        itemSizeDivider.setVisibility(mSizeEnable ? VISIBLE:GONE);

        itemStockLayout.setVisibility(mSizeStockEnable ? VISIBLE:GONE);
        itemStockDivider.setVisibility(mSizeStockEnable ? VISIBLE:GONE);

        itemBarcodeLayout.setVisibility(mBarcodeEnable ? VISIBLE:GONE);
        itemSingleLayout.setEnable(singleBarcode,singleStock);
        // The single view is the counterpart of the size section and is shown exactly when sizes
        // are off.
        itemSingleLayout.setVisibility(mSizeEnable ? GONE:VISIBLE);
    }

    /**
     * Has no effect unless images were enabled through setFunctionEnable beforehand.
     */
    public void setImageLayout(@DrawableRes int defaultId, Drawable addImage, int gap, ImageShowView.OnItemClickListener itemClickListener){
        if(mImageEnable){
            itemImageLayout.setDefaultResId(defaultId);
            itemImageLayout.setAddDrawable(addImage);
            itemImageLayout.setItemGap(gap);
            itemImageLayout.setOnItemClickListener(itemClickListener);
        }
    }

    public void setOnImageClickListener(ImageShowView.OnItemClickListener itemClickListener){
        if(mImageEnable){
            itemImageLayout.setOnItemClickListener(itemClickListener);
        }
    }

    public ImageShowView getItemImageLayout() {
        return itemImageLayout;
    }

    /**
     * Applies sp to SizeView's text style, and only when sizes are enabled.
     */
    public void setSizeLayout(int defaultColor, int sp){
        if(mSizeEnable){
            itemSizeLayout.setTextStyle(sp,sp);
        }
    }

    public void setSizeDivider(boolean enableDivider, int color, int width){
        if(mSizeEnable){
            itemSizeLayout.setEnableDivider(enableDivider);
            itemSizeLayout.setDivider(color,width);
        }
    }

    /**
     * Guarded by the size flag, not the stock flag.
     */
    public void setStockLayout(StockView.StockListener stockListener){
        if(mSizeEnable){
            itemStockLayout.setStockListener(stockListener);
        }
    }

    public void setStockDivider(boolean enableDivider, int color, int width){
        if(mSizeEnable){
            itemStockLayout.setEnableDivider(enableDivider);
            itemStockLayout.setDivider(color,width);
        }
    }

    /**
     * Unlike setImageLayout, this applies whatever the image flag is.
     */
    public void setDefaultImage(@DrawableRes int id){
        itemImageLayout.setDefaultResId(id);
    }

    public void setBarcodeLayout(Drawable select, Drawable deSelect, BarcodeView.OnItemClickListener itemClickListener){
        if(mBarcodeEnable){
            itemBarcodeLayout.setBarcodeDrawable(select,deSelect);
            itemBarcodeLayout.setOnItemClickListener(itemClickListener);
        }
    }

    public void setBarcodeDivider(boolean enableDivider, int color, int width){
        if(mBarcodeEnable){
            itemBarcodeLayout.setEnableDivider(enableDivider);
            itemBarcodeLayout.setDivider(color,width);
        }
    }

    /**
     * Not guarded by any flag, because the single view is used whenever sizes are off.
     */
    public void setSingleLayout(SingleView.SingleListener singleListener){
        itemSingleLayout.setSingleListener(singleListener);
    }


    /**
     * update reads this data, and a getter's null list is passed on unchanged: for images a null
     * list leaves only the add button, and for barcodes it leaves an empty row.
     */
    public interface IProductCreateViewModel extends Cloneable {
        @NonNull CharSequence getTitle();
        @Nullable List<ImageUriWrapper> getImageUris();
        @Nullable List<String> getSizes();
        // ======================== 当sizes大于1个时,stock stocks才有意义 =============================
        @Nullable List<Tuple2<Boolean, BigDecimal>> getStocks();
        @Nullable List<String> getBarCodes();

        // ======================== 当sizes只有一个时,有效 =====================================
        @NonNull String getSingleBarCode();
        @NonNull Tuple2<Boolean, BigDecimal> getSingleStock();
    }

    /**
     * Holds the values exactly as passed; the lists are stored by reference, so changes the caller
     * makes afterward show up at the next update.
     */
    public static class DefaultProductCreateViewModel implements IProductCreateViewModel {
        private CharSequence title;
        private List<ImageUriWrapper> imageUrls;
        private List<String> sizes;
        private List<Tuple2<Boolean, BigDecimal>> stocks;
        private List<String> barCodes;

        private String singleBarcode;
        private Tuple2<Boolean, BigDecimal> singleStock;

        public DefaultProductCreateViewModel(@NonNull CharSequence title,
                @Nullable List<ImageUriWrapper> imageUrls,
                @Nullable List<String> sizes,
                @Nullable List<Tuple2<Boolean, BigDecimal>> stocks,
                @Nullable List<String> barCodes,
                @NonNull String singleBarcode,
                @NonNull Tuple2<Boolean, BigDecimal> singleStock) {
            this.title = title;
            this.imageUrls = imageUrls;
            this.sizes = sizes;
            this.stocks = stocks;
            this.barCodes = barCodes;

            this.singleBarcode = singleBarcode;
            this.singleStock = singleStock;
        }

        @Override @NonNull public CharSequence getTitle() {
            return title;
        }

        @Override @Nullable public List<ImageUriWrapper> getImageUris() {
            return imageUrls;
        }

        @Override @Nullable public List<String> getSizes() {
            return sizes;
        }

        @Override @Nullable public List<Tuple2<Boolean, BigDecimal>> getStocks() {
            return stocks;
        }

        @Override @Nullable public List<String> getBarCodes() {
            return barCodes;
        }

        @Override @NonNull public String getSingleBarCode() {
            return singleBarcode;
        }

        @Override @NonNull public Tuple2<Boolean, BigDecimal> getSingleStock() {
            return singleStock;
        }

    }
}
