/*
 * Lays out one horizontal row of image cells, one per barcode string, showing the selected
 * drawable for non-empty strings and the unselected one for empty or null strings. setBarcode
 * copies the list, hands the existing cells to recyclerBin, then rebuilds the cells with optional
 * thin dividers between them. The size, divider and drawable setters only store values, so they
 * take effect at the next setBarcode call. Clicks report the cell's position to the registered
 * listener.
 */
package com.solriro.zennelia.ui.widget.logic.productCreate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.RecyclerBin;

import java.util.ArrayList;
import java.util.List;

public class BarcodeView  extends LinearLayout {
    private OnItemClickListener listener;
    private RecyclerBin recyclerBin;
    private List<String> barCodes;
    private boolean flag;
    /**
     * Total row width in pixels that all cells share; set it through setWidthHeight before
     * setBarcode, because cell widths are divided out of it.
     */
    private int mWidth ;
    private int mHeight;
    private Drawable selected;
    private Drawable unSelected;
    private boolean mDividerEnable;
    private int dividerWidth;
    private int dividerColor;

    public BarcodeView(Context context) {
        this(context,null);
    }

    public BarcodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BarcodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {

        mDividerEnable = true;
        unSelected = ContextCompat.getDrawable(getContext(),R.mipmap.ic_barcode_unselected);
        selected = ContextCompat.getDrawable(getContext(),R.mipmap.ic_barcode_selected);
        // dip2px adds 0.5 before the int cast so the result rounds: at density 2, 0.5dp gives
        // 0.5*2+0.5 = 1.5, which becomes 1 pixel.
        dividerWidth = (int) dip2px(0.5f);
        dividerColor = Color.argb(255, 234, 234, 234);

        barCodes = new ArrayList<>(0);
        // makeView supplies new cells for recyclerBin.obtain(); addImageView casts obtained views
        // to ImageView and their params to LinearLayout params, so makeView must keep producing
        // that type.
        recyclerBin = new RecyclerBin() {
            @Override
            public ImageView makeView() {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(unSelected);
                imageView.setLayoutParams(layoutParams);
                return imageView;
            }
        };
    }

    public void setWidthHeight(int width ,int height){
        mWidth = width;
        mHeight = height;
    }

    public void setBarcode(List<String> barcode){
        // Copies the elements into the view's own list, so later edits to the caller's list don't
        // change the row; a null argument leaves the row empty.
        barCodes.clear();
        if(barcode != null){
            barCodes.addAll(barcode);
        }
        // Old cells must be released before building; otherwise the new cells would be appended
        // after the previous row.
        recyclerView();
        int size = barCodes.size();
        // With an empty list the loop never runs, so addImageView never divides by a size of zero.
        for (int i = 0; i < size; i++) {
            addImageView(i,size,barCodes.get(i));
            //系统规范分割线也算到了width
            if(mDividerEnable){
                addDivider(i,size);
            }
        }
    }

    /**
     * Adds a divider after every cell except the last, so n cells get n-1 dividers.
     */
    private void addDivider(int index, int size) {
        if(index != size - 1){
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayoutCompat.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(dividerColor);
            addView(view);
        }
    }

    private void addImageView(final int index, int size, String barcode){
        ImageView imageView = (ImageView) recyclerBin.obtain();
        if(TextUtils.isEmpty(barcode)){
            imageView.setImageDrawable(unSelected);
        }else{
            imageView.setImageDrawable(selected);
        }
        // Each cell gets an equal share minus one divider width: for mWidth 600, 3 cells and 1px
        // dividers, each cell is 600/3-1 = 199, and 3*199 plus 2 dividers fills 599 pixels.
        int width = mDividerEnable ? mWidth/size - dividerWidth : mWidth/size;
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        // The cell is half the row height and is centered by the gravity below.
        layoutParams.height = mHeight/2;
        layoutParams.gravity = Gravity.CENTER;

        imageView.setLayoutParams(layoutParams);
        // index is captured when the row is built, so it matches the position in the list passed
        // to setBarcode.
        imageView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                if(listener != null){
                    listener.onItemClick(view,index);
                }
            }
        });
        addView(imageView);
    }

    public void recyclerView() {
        // Only ImageView children go back to recyclerBin; divider views are simply dropped by
        // removeAllViews.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) {
                recyclerBin.Recycling(getChildAt(i));
            }
        }
        removeAllViews();
    }

    public void setEnableDivider(boolean enable){
        mDividerEnable = enable;
    }

    public void setDivider(int color, int width){
        dividerColor = color;
        // width is given in dp and converted to pixels here.
        dividerWidth = (int) dip2px(width);
    }

    public void setBarcodeDrawable(Drawable select, Drawable deSelect){
        // Null drawables are rejected, so addImageView always has an image to set.
        if(select == null || deSelect == null){
            throw new IllegalArgumentException("barcode drawable can not be null.");
        }
        selected = select;
        unSelected = deSelect;
    }

    //**************************************点击事件回调***********************************************
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * dp转像素
     */
    public  float dip2px( float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }

}
