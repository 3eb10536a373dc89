/*
 * A row view showing one item's number, image, packet, discount and price, filled from an
 * IAttributeViewModel. setViewModel copies the model's texts into the child views, but restarts
 * the image load only when the image source has changed. The last accepted model is kept and
 * returned by getViewModel, with EMPTY in its place before any is set. DefaultViewModel's
 * field-by-field equality lets setViewModel ignore a model equal to the current one. Click
 * listeners and visibility setters pass straight through to the child views.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class ShopcartAttributeView extends RelativeLayout {
    AppCompatTextView number;
    FrescoImageView image;
    AppCompatTextView packetRange;
    AppCompatTextView discountRange;
    AppCompatTextView priceRange;
    View bottomLine;
    /**
     * Last model accepted by setViewModel; null until the first non-null model arrives.
     */
    private IAttributeViewModel mViewModel;

    public ShopcartAttributeView(Context context) {
        this(context, null);
    }

    public ShopcartAttributeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartAttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /**
     * Inflating with this view as parent attaches the children directly; the child fields must be
     * found here before any setter runs, which each constructor ensures.
     */
    private void setup() {
        View root = inflate(getContext(), R.layout.widget_shopcart_attribute_view, this);
        number = (AppCompatTextView) root.findViewById(R.id.number);
        image = (FrescoImageView) root.findViewById(R.id.image);
        packetRange = (AppCompatTextView) root.findViewById(R.id.packet_range);
        discountRange = (AppCompatTextView) root.findViewById(R.id.discount_range);
        priceRange = (AppCompatTextView) root.findViewById(R.id.price_range);
        bottomLine = root.findViewById(R.id.item_line);
    }

    public FrescoImageView getImage() {
        return image;
    }

    public void setDiscountVisibility(int visibility) {
        discountRange.setVisibility(visibility);
    }

    public void setBottomLineEnable(boolean b) {
        // GONE rather than INVISIBLE, so a hidden line takes no space.
        bottomLine.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setNumberTextSize(int size) {
        // TextView.setTextSize(float) takes scaled pixels (sp), so the int is used as an sp value.
        number.setTextSize(size);
    }

    public void setOnNumberClickListener(OnClickListener listener) {
        number.setOnClickListener(listener);
    }

    public void setOnImageClickListener(OnClickListener listener) {
        image.setOnClickListener(listener);
    }

    public void setOnPacketClickListener(OnClickListener listener) {
        packetRange.setOnClickListener(listener);
    }

    public void setOnDiscountClickListener(OnClickListener listener) {
        discountRange.setOnClickListener(listener);
    }

    public void setOnPriceClickListener(OnClickListener listener) {
        priceRange.setOnClickListener(listener);
    }

    public void setViewModel(IAttributeViewModel viewModel) {
        // A null model, or one equal to the current model, is ignored and leaves texts and image
        // untouched; for DefaultViewModel, equal means all six fields match.
        if (viewModel != null && (mViewModel == null || !mViewModel.equals(viewModel))) { // viewModel有效
            // 处理图片
            if (viewModel.getImageUri() == null) { // 无图
                mViewModel = viewModel;
                image.setResizeOptions(50, 50);
                image.loadView("", mViewModel.getPlaceHolder());
            } else { // 有图，但需要先排除情况
                // 如果没有原viewModel，或者原viewModel的Uri为空，那么要request
                if (mViewModel == null || mViewModel.getImageUri() == null) {
                    mViewModel = viewModel;
                    image.setResizeOptions(50, 50);
                    // getImageUri returns Object, so its runtime type picks the loadView overload:
                    // Uri or String; any other type shows only the placeholder.
                    if (mViewModel.getImageUri() != null && mViewModel.getImageUri() instanceof Uri) {
                        image.loadView((Uri) mViewModel.getImageUri(), mViewModel.getPlaceHolder());
                    } else if (mViewModel.getImageUri() != null && mViewModel.getImageUri() instanceof String) {
                        image.loadView((String) mViewModel.getImageUri(), mViewModel.getPlaceHolder());
                    } else {
                        image.loadView("", mViewModel.getPlaceHolder());
                    }
                } else {
                    // 新的Uri和旧的Uri相等，那么不要request了
                    if (viewModel.getImageUri().equals(mViewModel.getImageUri())) {
                        mViewModel = viewModel;
                    } else {
                        // Uri变化，需要request
                        mViewModel = viewModel;
                        image.setResizeOptions(50, 50);
                        if (mViewModel.getImageUri() != null && mViewModel.getImageUri() instanceof Uri) {
                            image.loadView((Uri) mViewModel.getImageUri(), mViewModel.getPlaceHolder());
                        } else if (mViewModel.getImageUri() != null && mViewModel.getImageUri() instanceof String) {
                            image.loadView((String) mViewModel.getImageUri(), mViewModel.getPlaceHolder());
                        } else {
                            image.loadView("", mViewModel.getPlaceHolder());
                        }
                    }
                }
            }
            // Texts are refreshed for every accepted model, whichever image branch ran.
            number.setText(mViewModel.getNumber());
            packetRange.setText(mViewModel.getPacket());
            discountRange.setText(mViewModel.getDiscount());
            priceRange.setText(mViewModel.getPrice());
        }
    }

    public IAttributeViewModel getViewModel() {
        // Never returns null; before any model is set callers get EMPTY, whose getters return null
        // or 0.
        return mViewModel == null ? IAttributeViewModel.EMPTY : mViewModel;
    }

    /**
     * Data read by ShopcartAttributeView; getImageUri may return a Uri, a String or null, and any
     * other type shows only the placeholder.
     */
    public interface IAttributeViewModel extends Cloneable {
        IAttributeViewModel EMPTY = new EmptyAttributeViewModel();
        CharSequence getNumber();

        Object getImageUri();

        @DrawableRes
        int getPlaceHolder();

        CharSequence getPacket();

        CharSequence getDiscount();

        CharSequence getPrice();
    }

    /**
     * Null object behind IAttributeViewModel.EMPTY: every text getter returns null and the
     * placeholder is 0.
     */
    private static class EmptyAttributeViewModel implements IAttributeViewModel {

        @Override
        public CharSequence getNumber() {
            return null;
        }

        @Override
        public Object getImageUri() {
            return null;
        }

        @Override
        public int getPlaceHolder() {
            return 0;
        }

        @Override
        public CharSequence getPacket() {
            return null;
        }

        @Override
        public CharSequence getDiscount() {
            return null;
        }

        @Override
        public CharSequence getPrice() {
            return null;
        }
    }

    /**
     * Holder of the six values with no setters; equals and hashCode cover every field, which is
     * what lets setViewModel skip an equal model.
     */
    public static class DefaultViewModel implements IAttributeViewModel {
        private CharSequence number;

        private Object imageUri;

        @DrawableRes
        private int imagePlaceHolder;

        private CharSequence packet;

        private CharSequence discount;

        private CharSequence price;

        public DefaultViewModel(CharSequence number, Object imageUri, @DrawableRes int imagePlaceHolder, CharSequence packet, CharSequence discount, CharSequence price) {
            this.number = number;
            this.imageUri = imageUri;
            this.imagePlaceHolder = imagePlaceHolder;
            this.packet = packet;
            this.discount = discount;
            this.price = price;
        }

        @Override
        public CharSequence getNumber() {
            return number;
        }

        @Override
        public Object getImageUri() {
            return imageUri;
        }

        @Override
        public int getPlaceHolder() {
            return imagePlaceHolder;
        }

        @Override
        public CharSequence getPacket() {
            return packet;
        }

        @Override
        public CharSequence getDiscount() {
            return discount;
        }

        @Override
        public CharSequence getPrice() {
            return price;
        }

        /**
         * Null-safe comparison of every field; the exact-class check means a subclass instance
         * never equals a DefaultViewModel.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DefaultViewModel that = (DefaultViewModel) o;

            if (imagePlaceHolder != that.imagePlaceHolder) return false;
            if (number != null ? !number.equals(that.number) : that.number != null) return false;
            if (imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null)
                return false;
            if (packet != null ? !packet.equals(that.packet) : that.packet != null) return false;
            if (discount != null ? !discount.equals(that.discount) : that.discount != null)
                return false;
            return price != null ? price.equals(that.price) : that.price == null;

        }

        @Override
        public int hashCode() {
            // Combines the same fields equals compares with the usual 31 multiplier, so equal
            // models hash alike.
            int result = number != null ? number.hashCode() : 0;
            result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
            result = 31 * result + imagePlaceHolder;
            result = 31 * result + (packet != null ? packet.hashCode() : 0);
            result = 31 * result + (discount != null ? discount.hashCode() : 0);
            result = 31 * result + (price != null ? price.hashCode() : 0);
            return result;
        }
    }
}
