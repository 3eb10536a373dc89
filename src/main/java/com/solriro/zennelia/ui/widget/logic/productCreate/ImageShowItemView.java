/*
 * One thumbnail cell for ImageShowView: it inflates widget_image_show_item into this
 * RelativeLayout and exposes its image view and a cover label. ImageShowView loads images through
 * getFrescoImageView and shows the label only on the cover image through setCoverVisibility.
 */
package com.solriro.zennelia.ui.widget.logic.productCreate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class ImageShowItemView extends RelativeLayout{
    private FrescoImageView itemImage;
    private TextView itemCover;

    public ImageShowItemView(Context context) {
        this(context,null);
    }

    public ImageShowItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImageShowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup(){
        View view = inflate(getContext(), R.layout.widget_image_show_item, this);
        itemImage = (FrescoImageView) view.findViewById(R.id.item_image);
        itemCover = (TextView) view.findViewById(R.id.item_cover);
    }

    public FrescoImageView getFrescoImageView(){
        return itemImage;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setCoverVisibility(int visibility){
        itemCover.setVisibility(visibility);
    }
}
