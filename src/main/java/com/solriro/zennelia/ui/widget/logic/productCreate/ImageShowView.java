/*
 * Shows a horizontally scrolling strip of image thumbnails followed by an add button, backed by
 * the view's own urls list. Every change to that list, through setImageUris, addImageUris,
 * removeImageUri or setCover, rebuilds the whole strip. A rebuild returns the item views to
 * recyclerBin, moves the cover image to the front, and re-adds the cells with a fresh add button
 * at the end. Height, gap, default image and add drawable are read during rebuilds, so set them
 * before supplying images. Clicks report either an image's Uri and position or a press of the add
 * button.
 */
package com.solriro.zennelia.ui.widget.logic.productCreate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.RecyclerBin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageShowView extends HorizontalScrollView {
    private OnItemClickListener listener;
    private ImageView btnAdd;
    private LinearLayout linearLayout;
    private RecyclerBin recyclerBin;
    /**
     * Owned copy of the images; its order changes when a cover is moved to the front, and
     * getImageUris returns this same list.
     */
    private List<ImageUriWrapper> urls;
    private int mHeight ;
    private int rightMargin ;
    private Drawable addDrawable;
    private int defaultResId;
    private boolean flag;

    public ImageShowView(Context context) {
        this(context,null);
    }

    public ImageShowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImageShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {

        urls = new ArrayList<>(0);

        rightMargin = (int) dip2px(8);
        linearLayout = new LinearLayout(getContext());
        // Builds a first add button before any images are set; every rebuild replaces it.
        addBtnImageView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);

        addView(linearLayout);
        recyclerBin = new RecyclerBin() {
            @Override
            public ImageShowItemView makeView() {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                ImageShowItemView imageView = new ImageShowItemView(getContext());
                imageView.setLayoutParams(layoutParams);
                return imageView;
            }
        };
    }

    public void setHeight(int height){
        mHeight = height;
    }

    /**
     * Only ImageShowItemView children are recycled; the add button is discarded, and
     * addBtnImageView makes a new one.
     */
    public void recyclerView() {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof ImageShowItemView) {
                recyclerBin.Recycling(linearLayout.getChildAt(i));
            }
        }
        linearLayout.removeAllViews();
    }

    public void setImageUris(List<ImageUriWrapper> images){
        urls.clear();
        if(images != null){
            urls.addAll(images);
        }
        setImageUrisInternal(urls);
    }

    /**
     * Works on urls itself, so the swap below reorders the stored list and the positions later
     * reported to the listener.
     */
    private void setImageUrisInternal(List<ImageUriWrapper> images){
        recyclerView();
        int size = images.size();

        //cover
        boolean hasCover = false;
        int coverPosition = 0;
        for (int i = 0; i < size; i++) {
            if(images.get(i).isCover()){
                hasCover = true;
                coverPosition = i;
                break;
            }
        }
        // Only the first image flagged as cover counts: flags [F, T, T] swap entries 0 and 1, and
        // the loop below then clears the remaining flag.
        if(hasCover && coverPosition != 0){
            Collections.swap(images, 0, coverPosition);
        }

        for (int i = 0; i < size; i++) {
            final ImageUriWrapper wrapper = images.get(i);
            // Resets the flags so exactly the first image is the cover; when no image was flagged,
            // the first one becomes the cover anyway.
            wrapper.setCover(i == 0);
            addImageView(i,size,wrapper);
        }
        addBtnImageView();
    }

    public List<ImageUriWrapper> getImageUris(){
        return urls;
    }

    public void addImageUris(List<ImageUriWrapper> images){
        if(images != null && images.size() > 0){
            urls.addAll(images);
            setImageUrisInternal(urls);
        }
    }

    public void removeImageUri(int index){
        // Indices at or past the list size are ignored.
        if(urls != null && urls.size() > index){
            urls.remove(index);
            setImageUrisInternal(urls);
        }
    }

    /**
     * Clears every flag and then sets the chosen one. With isCover true, the chosen image is
     * swapped to the front; with isCover false, nothing is flagged and the rebuild makes the first
     * image the cover again.
     */
    public void setCover(int index, boolean isCover){
        if(urls != null && urls.size() > index){
            for(ImageUriWrapper item:urls){
                item.setCover(false);
            }
            urls.get(index).setCover(isCover);
            setImageUrisInternal(urls);
        }
    }

    private void addImageView(final int index, int size, final ImageUriWrapper wrapper){
        final ImageShowItemView itemView = (ImageShowItemView) recyclerBin.obtain();
        itemView.setCoverVisibility(wrapper.isCover() ? VISIBLE : GONE);
        FrescoImageView imageView = itemView.getFrescoImageView();
        imageView.setCornerRadius(dip2px(2f));
        imageView.setResizeOptions(66,66);
        // Reuses the cell's existing params and resizes them to a square of mHeight with the
        // current gap.
        LinearLayout.LayoutParams itemParams = generateItemParams((LinearLayout.LayoutParams) itemView.getLayoutParams());
        itemView.setLayoutParams(itemParams);
        // A resource id of 0 means none was set, so loadView is called with the Uri alone.
        if(defaultResId != 0){
            imageView.loadView(wrapper.getUri(),defaultResId);
        }else{
            imageView.loadView(wrapper.getUri());
        }
        // The click goes on the image view inside the cell, and the position is the cell's index
        // at build time, that is, after the cover move.
        imageView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                if(listener != null){
                    listener.onItemClick(wrapper.getUri(),index);
                }
            }
        });
        linearLayout.addView(itemView);
    }

    /**
     * Children hold the image cells first and the add button last, so an index equal to the image
     * count returns null.
     */
    public ImageShowItemView getImageView(int index){
        if(linearLayout != null && linearLayout.getChildCount() > index
                && linearLayout.getChildAt(index) instanceof ImageShowItemView){
            return (ImageShowItemView) linearLayout.getChildAt(index);
        }else{
            return null;
        }
    }

    /**
     * Falls back to the built-in add image when setAddDrawable was not called; the button is
     * appended after all image cells.
     */
    private void addBtnImageView(){
        btnAdd = new ImageView(getContext());
        LinearLayout.LayoutParams imageParams = generateItemParams(null);
        btnAdd.setLayoutParams(imageParams);
        Drawable add = addDrawable == null ? ContextCompat.getDrawable(getContext(), R.mipmap.product_create_add_image) :addDrawable;
        btnAdd.setImageDrawable(add);
        linearLayout.addView(btnAdd,linearLayout.getChildCount());
        btnAdd.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                if(listener != null){
                    listener.onAddClick();
                }
            }
        });
    }

    /**
     * Changes and returns the given params, or new ones when null, so that every cell is mHeight
     * by mHeight with rightMargin pixels of spacing.
     */
    private LinearLayout.LayoutParams generateItemParams(LinearLayout.LayoutParams params){
        if(params == null){
            params = new LinearLayout.LayoutParams(mHeight, mHeight);
        }
        params.weight = 1;
        params.width = mHeight;
        params.height = mHeight;
        params.rightMargin = rightMargin;
        return params;
    }

    //**************************************点击事件回调***********************************************
    public interface OnItemClickListener {
        void onItemClick(Uri uri,int position);
        void onAddClick();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * gap is in dp and dip2px rounds it: 8dp at density 3 gives 8*3+0.5 = 24.5, which becomes 24
     * pixels.
     */
    public void setItemGap(int gap){
        rightMargin = (int) dip2px(gap);
    }

    public void setDefaultResId(int resId){
        defaultResId = resId;
    }

    public void setAddDrawable(Drawable drawable){
        if(drawable == null){
            throw new IllegalArgumentException("add button drawable can not be null.");
        }
        addDrawable = drawable;
    }

    /**
     * dp转像素
     */
    public  float dip2px( float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }
}
