/*
 * Renders one shopping-cart attribute row: a color chunk, count, image, number, and unit,
 * discount, price, tag and remark texts with lock icons, plus a collapsible grid of attribute
 * columns toggled by the more icon. setViewModel pushes an IAttributeViewModel into the inflated
 * child views, and DefaultViewModel, made by its Builder, turns positions 0 to 4 of its attributes
 * list into the unit, discount, price, tag and remark texts. initContainer builds the grid, and a
 * one-shot global-layout listener records the grid's height and then hides it. doAnimation then
 * animates the grid's height between zero and that recorded value. isAnimation blocks a new toggle
 * until the running animation ends, and isOpen holds the open state that setMoreImageByStatus can
 * also set.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.fabric;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.domain.model.part2.ShopCartAttribute;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.BorderTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 面料模块 属性View
 */

public class ShopCartFabricAttributeView extends LinearLayout {

    private ShopcartColorChunkView colorChunkView;
    private TextView countView;
    private FrescoImageView imageView;
    private TextView numberView;
    private TextView stockWarning;
    private ImageView imgMore;
    private TextView unitView;
    private TextView discountView;
    private TextView priceView;
    /**
     * Outside listener for the more icon, set through setOnMoreClickListener; the click handler
     * installed in setViewModel calls it after starting the toggle animation.
     */
    private View.OnClickListener imageClickListener;

    /**
     * True from the moment doAnimation accepts a toggle until that animation's onAnimationEnd
     * runs; while true, further clicks on the more icon do nothing.
     */
    private boolean isAnimation;
    private LinearLayout container;
    private IAttributeViewModel mViewModel;
    /**
     * Height of the grid container captured by the layout listener in initContainer; animOpen
     * grows the container from 0 to this value, so it stays 0 until the first layout after
     * initContainer has happened.
     */
    private int mHiddenViewMeasuredHeight;
    private AnimationListener listener;

    /**
     * Flipped at the start of every accepted toggle, before choosing open or close;
     * setMoreImageByStatus can overwrite it without animating.
     */
    private boolean isOpen = false;
    private OrderType orderType;
    private TextView remarkView;
    private TextView tagView;
    private ImageView mPriceLock;
    private ImageView mDiscountLock;
    private ImageView mUnitLock;
    private ImageView mTagLock;
    private ImageView mRemarkLock;

    /**
     * With PRODUCT level, getNumber appends the full-width colon to the number title itself; with
     * COLOR level, transFormText appends it to every title, so the number label gets exactly one
     * colon at either level.
     */
    public static final int ATTRIBUTE_LEVEL_PRODUCT = 1;
    public static final int ATTRIBUTE_LEVEL_COLOR = 2;

    @IntDef({ATTRIBUTE_LEVEL_PRODUCT, ATTRIBUTE_LEVEL_COLOR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }


    public ShopCartFabricAttributeView(Context context) {
        this(context, null);
    }

    public ShopCartFabricAttributeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain into this one, so setup runs once whichever constructor the
     * framework or caller uses.
     */
    public ShopCartFabricAttributeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /**
     * Inflating with this view as root attaches the layout's children to this LinearLayout, so
     * each lookup below finds a direct or nested child of this view.
     */
    private void setup() {
        View v = View.inflate(getContext(), R.layout.widget_cart_shop_attribute_view, this);
        colorChunkView = (ShopcartColorChunkView) v.findViewById(R.id.color_chunk);
        countView = (TextView) v.findViewById(R.id.count);
        imageView = (FrescoImageView) v.findViewById(R.id.image);
        numberView = (TextView) v.findViewById(R.id.number);
        stockWarning = (TextView) v.findViewById(R.id.stockWarning);
        imgMore = (ImageView) v.findViewById(R.id.attribute_switch);
        tagView = (TextView) v.findViewById(R.id.tag);
        unitView = (TextView) v.findViewById(R.id.unit);
        discountView = (TextView) v.findViewById(R.id.discount);
        priceView = (TextView) v.findViewById(R.id.price);
        remarkView = (TextView) v.findViewById(R.id.remark);
        container = (LinearLayout) v.findViewById(R.id.container);
        mTagLock = (ImageView) v.findViewById(R.id.tag_lock);
        mUnitLock = (ImageView) v.findViewById(R.id.unit_lock);
        mDiscountLock = (ImageView) v.findViewById(R.id.discount_lock);
        mPriceLock = (ImageView) v.findViewById(R.id.price_lock);
        mRemarkLock = (ImageView) v.findViewById(R.id.remark_lock);

        // The corner radius is given in dp and converted to pixels for the current screen density.
        colorChunkView.setRadius(DensityUtil.dip2px(getContext(), 4));
    }

    public IAttributeViewModel getmViewModel() {
        return mViewModel;
    }

    /**
     * Binds a model to the views. If the previously bound model is a DefaultViewModel and differs
     * from the new one, its count listener is cleared first, so a model that is no longer shown
     * stops writing into countView.
     */
    public void setViewModel(IAttributeViewModel model) {
        if (mViewModel instanceof DefaultViewModel && mViewModel != model) {
            ((DefaultViewModel) mViewModel).setCountChangeListener(null);
        }
        orderType = model.getOrderType();
        // The count is hidden when null or empty, whereas unit, tag, remark, discount and price
        // below are hidden only on null; an empty CharSequence for those keeps the view visible.
        countView.setVisibility(TextUtils.isEmpty(model.getCount()) ? GONE : VISIBLE);
        imageView.setVisibility(model.imageEnable() ? VISIBLE : GONE);
        imgMore.setVisibility(model.showMoreEnable() ? VISIBLE : GONE);
        unitView.setVisibility(model.getUnit() == null ? GONE : VISIBLE);
        tagView.setVisibility(model.getTag() == null ? GONE : VISIBLE);
        remarkView.setVisibility(model.getRemark() == null ? GONE : VISIBLE);
        discountView.setVisibility(model.getDiscount() == null ? GONE : VISIBLE);
        priceView.setVisibility(model.getPrice() == null ? GONE : VISIBLE);
        colorChunkView.setVisibility(model.getColorChunkModel() == null ? GONE : VISIBLE);
        stockWarning.setVisibility(model.stockWarningEnable() ? VISIBLE : GONE);


        colorChunkView.setViewModel(model.getColorChunkModel());
        countView.setText(model.getCount());
        numberView.setText(model.getNumber());
        unitView.setText(model.getUnit());
        discountView.setText(model.getDiscount());
        priceView.setText(model.getPrice());
        tagView.setText(model.getTag());
        remarkView.setText(model.getRemark());
        // The lock getters return Boolean and are unboxed here, so an implementation must return
        // non-null; DefaultViewModel backs them with primitive booleans, so its values are never
        // null.
        mUnitLock.setVisibility(model.getUnitLock() ? VISIBLE : GONE);
        mPriceLock.setVisibility(model.getPriceLock() ? VISIBLE : GONE);
        mDiscountLock.setVisibility(model.getSaleLock() ? VISIBLE : GONE);
        mTagLock.setVisibility(model.getTagLock() ? VISIBLE : GONE);
        // The image click opens ImageShowActivity only for a non-empty URL; the cast requires this
        // view to have been created with an Activity context.
        if (model.imageEnable()) {
            imageView.setCornerRadius(DensityUtil.dip2px(getContext(), 4));
            imageView.loadView(model.getImgUrl(), model.getImagePlaceHolder());
            imageView.setOnClickListener(view -> {
                if (TextUtils.isEmpty(model.getImgUrl())) {
                    return;
                }
                ImageShowActivity.startImageActivity(((Activity) getContext()), imageView, model.getImgUrl());
            });
        }
        // The grid is built only when the more icon is enabled and there is at least one attribute
        // state; otherwise it is hidden and doAnimation would animate an empty container.
        if (model.showMoreEnable() && model.getAttributeStates() != null && model.getAttributeStates().size() > 0) {
            initContainer(model.getAttributeStates());
        } else {
            container.setVisibility(GONE);
        }
        // The model is stored only after the views are filled; setAttributeStates checks this
        // field and does nothing until a model has been bound once.
        this.mViewModel = model;
        // Each bind replaces the more icon's click handler. The handler starts the toggle first
        // and then forwards the click to the outside listener, which runs even when the toggle is
        // ignored mid-animation.
        imgMore.setOnClickListener(view -> {
            if (AppServiceManager.getUserInfoService().getCompanyConfigInfo().isEnableHideStock()
                    && orderType != null) {
                // the hide-stock setting does not change the toggle behaviour
            }
            doAnimation();
            if (imageClickListener != null) {
                imageClickListener.onClick(view);
            }

        });
        // A DefaultViewModel registers a listener so a later setCount rewrites countView's text
        // directly; visibility is not re-evaluated there, so a count hidden at bind time stays
        // hidden.
        if (model instanceof DefaultViewModel) {
            ((DefaultViewModel) model).setCountChangeListener(s -> countView.setText(s));
        }
    }

    /**
     * Ignores the call while an animation runs; otherwise marks the animation as running and flips
     * isOpen. The new value picks the direction, so starting from closed the first call opens the
     * grid.
     */
    private void doAnimation() {
        if (!isAnimation) {
            isAnimation = true;
            isOpen = !isOpen;
            if (isOpen) {
                animOpen(container);
            } else {
                animClose(container);
            }
        }

    }

    /**
     * Rebuilds the grid as one vertical column per state, each with a top title cell and a bottom
     * unit and weight cell. removeAllViews clears earlier columns, so repeated calls do not stack
     * them.
     */
    private void initContainer(List<ShopCartAttribute> states) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int padding = DensityUtil.dip2px(getContext(), 10);
        // The weight sum equals the column count and each column has width 0 with weight 1, so the
        // columns share the width equally; with 4 states each column gets a quarter.
        container.setWeightSum(states.size());
        container.removeAllViews();
        for (int i = 0; i < states.size(); i++) {
            ShopCartAttribute state = states.get(i);
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams columnLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(columnLayoutParams);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            BorderTextView top = createTopTextView(i, states.size(), padding, layoutParams, state);

            BorderTextView bottom = createBottomTextView(i, states.size(), padding, layoutParams, state);

            linearLayout.addView(top);
            linearLayout.addView(bottom);

            container.addView(linearLayout);
        }
        // Waits for the next layout pass to read the container's real height, removes itself so it
        // runs once per initContainer call, then hides the container. The listener-removal method
        // was renamed in Jelly Bean, which is why the SDK version selects which method to call.
        container.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mHiddenViewMeasuredHeight = container.getHeight();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            container.getViewTreeObserver().removeGlobalOnLayoutListener(
                                    this);
                        } else {
                            container.getViewTreeObserver().removeOnGlobalLayoutListener(
                                    this);
                        }
                        container.setVisibility(GONE);
                    }
                });
    }

    /**
     * Builds the lower cell of a column. The Rect passes 1 or 0 per edge to setLineEdge: left is 0
     * only for the first column, right is 0 only for the last, bottom is always 1, and top stays 0
     * because the top cell above sets its own bottom edge.
     */
    private BorderTextView createBottomTextView(int i, int size, int padding, LinearLayout.LayoutParams layoutParams, ShopCartAttribute state) {
        BorderTextView bottom = new BorderTextView(getContext());
        Rect rect = new Rect();
        rect.left = i != 0 ? 1 : 0;
        rect.right = i != size - 1 ? 1 : 0;
        rect.bottom = 1;
        bottom.setLineEdge(rect);
        bottom.setLineColorAndWidth(1, R.color.colorLineDark);
        bottom.setLayoutParams(layoutParams);
        String unit = state.getUnit();
        // Only columns after the first get left padding, half the padding value with integer
        // division; a 10dp padding of 30px gives 15px, and one of 25px gives 12px.
        bottom.setPadding(i != 0 ? padding / 2 : 0, padding, 0, padding);
        bottom.setTextColor(getResources().getColor(R.color.black33));

        // The text has two lines: the unit, or a dash when the unit is empty, then the weight; two
        // fixed lines with end ellipsis keep every column the same height.
        bottom.setText((TextUtils.isEmpty(unit) ? "—" : unit) + "\n" + state.getWeight());

        bottom.setLines(2);
        bottom.setEllipsize(TextUtils.TruncateAt.END);
        return bottom;
    }

    /**
     * Builds the upper cell of a column with the same edge rule as the bottom cell, except that
     * the top edge is always set; the title is gray, one line, and ellipsized at the start so its
     * end stays readable.
     */
    private BorderTextView createTopTextView(int i, int size, int padding, LinearLayout.LayoutParams layoutParams, ShopCartAttribute state) {
        BorderTextView top = new BorderTextView(getContext());
        Rect rect = new Rect();
        rect.left = i != 0 ? 1 : 0;
        rect.top = 1;
        rect.right = i != size - 1 ? 1 : 0;
        rect.bottom = 1;
        top.setLineEdge(rect);
        top.setLineColorAndWidth(1, R.color.colorLineDark);
        top.setLayoutParams(layoutParams);
        top.setText(state.getTitle());
        // setCompoundDrawables draws the drawable at the bounds it already has, so the bounds are
        // set to the drawable's minimum size first; the icon sits right of the title, half the
        // padding away.
        if (state.isHasIcon()) {
            Drawable drawable = getResources().getDrawable(state.getIcon());
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            top.setCompoundDrawables(null, null, drawable, null);
            top.setCompoundDrawablePadding(padding / 2);
        }
        top.setPadding(i != 0 ? padding / 2 : 0, padding, 0, padding);
        top.setTextColor(getResources().getColor(R.color.black99));
        top.setLines(1);
        top.setEllipsize(TextUtils.TruncateAt.START);
        return top;
    }

    /**
     * Switches the icon to its open image, makes the container visible at its current layout
     * height, and animates it from 0 up to the recorded height. The animation end clears
     * isAnimation; the outside open callback runs right after start, not at the end.
     */
    private void animOpen(View mHiddenView) {
        imgMore.setImageResource(R.mipmap.shopcart_attribute_more_p);
        mHiddenView.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnim(mHiddenView, 0, mHiddenViewMeasuredHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimation = false;
            }
        });
        animator.start();
        if (listener != null) {
            listener.open();
        }
    }

    /**
     * Animates from the container's current on-screen height down to 0, so a container opened to
     * 120px shrinks from 120px. It is set to GONE only when the animation ends, so its content
     * stays visible while shrinking.
     */
    private void animClose(final View mHiddenView) {
        imgMore.setImageResource(R.mipmap.shopcart_attribute_more_n);
        int origHeight = mHiddenView.getHeight();

        ValueAnimator animator = createDropAnim(mHiddenView, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mHiddenView.setVisibility(View.GONE);
                isAnimation = false;

            }
        });
        animator.start();
        if (listener != null) {
            listener.close();
        }
    }

    /**
     * Builds a 200ms integer animator whose every frame writes the value into the view's layout
     * height and reapplies the params to trigger a relayout. After it runs, the view keeps that
     * fixed pixel height instead of its earlier height setting.
     */
    private ValueAnimator createDropAnim(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    public TextView getCountView() {
        return countView;
    }


    /**
     * Holds one row's display data; fields come from the Builder and stay fixed except count, the
     * count listener, and attributeStates, which the outer setAttributeStates replaces directly.
     */
    public static class DefaultViewModel implements IAttributeViewModel {

        private String count;
        private String imgUrl;
        @DrawableRes
        private int imagePlaceHolder;
        private String numberTitle;
        private String numberText;
        private boolean imageEnable;
        private boolean showMoreEnable;
        private boolean stockWarningEnable;
        private int viewType;
        private ShopcartColorChunkView.ColorChunkModel colorChunkModel;
        private List<ShopCartAttribute> attributes;
        private List<ShopCartAttribute> attributeStates;
        private boolean unitLock;
        private boolean priceLock;
        private boolean saleLock;
        private boolean tagLock;
        private Long productId;
        private OrderType orderType;
        private CountChangeListener listener;

        /**
         * Keeps a single listener; a new call replaces the old one, and null detaches it, as
         * setViewModel does when switching models.
         */
        public void setCountChangeListener(CountChangeListener listener) {
            this.listener = listener;
        }

        public DefaultViewModel(Builder builder) {
            viewType = builder.viewType;
            count = builder.count;
            imgUrl = builder.imgUrl;
            imagePlaceHolder = builder.imagePlaceHolder;
            numberTitle = builder.numberTitle;
            numberText = builder.numberText;
            imageEnable = builder.imageEnable;
            showMoreEnable = builder.showMoreEnable;
            stockWarningEnable = builder.stockWarningEnable;
            attributes = builder.attributes;
            attributeStates = builder.attributeStates;
            unitLock = builder.unitLock;
            priceLock = builder.priceLock;
            saleLock = builder.saleLock;
            tagLock = builder.tagLock;
            productId = builder.productId;
            orderType = builder.orderType;
            colorChunkModel = builder.colorChunkModel;
        }

        @Override
        public ShopcartColorChunkView.ColorChunkModel getColorChunkModel() {
            return colorChunkModel;
        }

        @Override
        public String getCount() {
            return count;
        }

        /**
         * Stores the new count first and then notifies the listener, so a listener reading
         * getCount sees the new value.
         */
        @Override
        public void setCount(String count) {
            this.count = count;
            if (listener != null) {
                listener.onChanged(count);
            }
        }

        @Override
        public String getImgUrl() {
            return imgUrl;
        }

        @Override
        public int getImagePlaceHolder() {
            return imagePlaceHolder;
        }

        /**
         * With no number title the default title is used. For example, at PRODUCT level with
         * numberText "A1" the colon is added here, transFormText adds none, and the result shows
         * title, colon and "A1" with "A1" colored and highlight on.
         */
        @Override
        public CharSequence getNumber() {
            String title = numberTitle;
            if (TextUtils.isEmpty(title)) {
                title = "货号";
            }
            if (viewType == ATTRIBUTE_LEVEL_PRODUCT) {
                title += "：";
            }
            return transFormText(title, numberText, true);
        }

        @Override
        public boolean imageEnable() {
            return imageEnable;
        }

        @Override
        public boolean showMoreEnable() {
            return showMoreEnable;
        }

        @Override
        public boolean stockWarningEnable() {
            return stockWarningEnable;
        }

        /**
         * Unit, discount, price, tag and remark read positions 0 through 4 of attributes; a list
         * too short for a position yields null, which hides that text view in setViewModel.
         */
        @Override
        public CharSequence getUnit() {
            ShopCartAttribute attribute = checkNull(attributes, 0);
            return attribute == null ? null : transFormText(attribute.getTitle(), attribute.getAttribute());
        }


        @Override
        public CharSequence getDiscount() {
            ShopCartAttribute attribute = checkNull(attributes, 1);
            return attribute == null ? null : transFormText(attribute.getTitle(), attribute.getAttribute());
        }

        @Override
        public CharSequence getPrice() {
            ShopCartAttribute attribute = checkNull(attributes, 2);
            return attribute == null ? null : transFormText(attribute.getTitle(), attribute.getAttribute());
        }

        @Override
        public List<ShopCartAttribute> getAttributeStates() {
            return attributeStates;
        }

        @Override
        public CharSequence getTag() {
            ShopCartAttribute attribute = checkNull(attributes, 3);
            return attribute == null ? null : transFormText(attribute.getTitle(), attribute.getAttribute());
        }

        @Override
        public CharSequence getRemark() {
            ShopCartAttribute attribute = checkNull(attributes, 4);
            return attribute == null ? null : transFormText(attribute.getTitle(), attribute.getAttribute());
        }

        @Override
        public Boolean getUnitLock() {
            return unitLock;
        }

        @Override
        public Boolean getSaleLock() {
            return saleLock;
        }

        @Override
        public Boolean getPriceLock() {
            return priceLock;
        }

        @Override
        public Boolean getTagLock() {
            return tagLock;
        }

        @Override
        public Long getProductId() {
            return productId;
        }

        @Override
        public OrderType getOrderType() {
            return orderType;
        }

        /**
         * Returns the element only when the list exists and the index is below its size, so a
         * 3-element list gives values for unit, discount and price and null for tag and remark.
         */
        @Nullable
        private ShopCartAttribute checkNull(List<ShopCartAttribute> list, int index) {
            if (list != null && list.size() > index) {
                return list.get(index);
            }
            return null;
        }

        private CharSequence transFormText(String title, String text) {
            return transFormText(title, text, false);
        }

        /**
         * At COLOR level the colon is appended to the title. When the text is empty only the title
         * is returned, unstyled. Otherwise title and text are joined and SpanUtils colors the text
         * part with the dark color, read from the application context and passed with the
         * highlight flag.
         */
        private CharSequence transFormText(String title, String text, boolean isHightLight) {
            if (viewType == ATTRIBUTE_LEVEL_COLOR) {
                title += "：";
            }
            if (TextUtils.isEmpty(text)) {
                return title;
            }
            return SpanUtils.setForeground(((title == null ? "" : title) + text),
                    text,
                    ContextCompat.getColor(App.getContext(), R.color.black33),
                    isHightLight);
        }


        /**
         * Compares the color chunk model, view type, count, image URL, number title and text, both
         * attribute lists and the show-more flag; lock flags, placeholder, image and stock-warning
         * flags, product id, order type and listener are ignored, so models differing only in
         * those are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DefaultViewModel that = (DefaultViewModel) o;
            if ((this.colorChunkModel == null && that.colorChunkModel != null)
                    || (this.colorChunkModel != null && that.colorChunkModel == null)
                    || (this.colorChunkModel != null && !this.colorChunkModel.equals(that.colorChunkModel))) {
                return false;
            }
            if (this.viewType != that.viewType) return false;
            if (this.count != null ? !this.count.equals(that.count) : that.count != null)
                return false;
            if (this.imgUrl != null ? !this.imgUrl.equals(that.imgUrl) : that.imgUrl != null)
                return false;
            if (this.numberTitle != null ? !this.numberTitle.equals(that.numberTitle) : that.numberTitle != null)
                return false;
            if (this.numberText != null ? !this.numberText.equals(that.numberText) : that.numberText != null)
                return false;
            if (this.attributes != null ? !this.attributes.equals(that.attributes) : that.attributes != null)
                return false;
            if (this.attributeStates != null ? !this.attributeStates.equals(that.attributeStates) : that.attributeStates != null)
                return false;
            return this.showMoreEnable == that.showMoreEnable;

        }


        /**
         * Combines the view type and six of the fields equals compares, each null counting as 0,
         * using the usual multiply-by-31 fold; every field used here is also compared in equals,
         * so equal models get equal hashes.
         */
        @Override
        public int hashCode() {
            int result = this.viewType;
            result = 31 * result + (count != null ? count.hashCode() : 0);
            result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
            result = 31 * result + (numberTitle != null ? numberTitle.hashCode() : 0);
            result = 31 * result + (numberText != null ? numberText.hashCode() : 0);
            result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
            result = 31 * result + (attributeStates != null ? attributeStates.hashCode() : 0);
            return result;
        }

        /**
         * Every setting is optional: the view type defaults to COLOR, booleans to false, and
         * lists, strings and ids to null, which the view model and setViewModel treat as hidden or
         * absent.
         */
        public static class Builder {
            private int viewType = ATTRIBUTE_LEVEL_COLOR;
            private String count;
            private String imgUrl;
            @DrawableRes
            private int imagePlaceHolder;
            private String numberTitle;
            private String numberText;
            private boolean imageEnable;
            private boolean showMoreEnable;
            private boolean stockWarningEnable;
            private List<ShopCartAttribute> attributes;
            private List<ShopCartAttribute> attributeStates;
            private ShopcartColorChunkView.ColorChunkModel colorChunkModel;
            private boolean unitLock;
            private boolean priceLock;
            private boolean saleLock;
            private boolean tagLock;
            private Long productId;
            private OrderType orderType;

            /**
             * The ViewType annotation lets lint flag values other than the two level constants; a
             * different value adds no colon anywhere.
             */
            public Builder viewType(@ViewType int viewType) {
                this.viewType = viewType;
                return this;
            }

            public Builder count(String count) {
                this.count = count;
                return this;
            }

            public Builder imgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
                return this;
            }

            public Builder imageEnable(boolean imageEnable) {
                this.imageEnable = imageEnable;
                return this;
            }


            public Builder numberTitle(String numberTitle) {
                this.numberTitle = numberTitle;
                return this;
            }

            public Builder numberText(String numberText) {
                this.numberText = numberText;
                return this;
            }

            public Builder showMoreEnable(boolean showMoreEnable) {
                this.showMoreEnable = showMoreEnable;
                return this;
            }

            public Builder stockWarningEnable(boolean stockWarningEnable) {
                this.stockWarningEnable = stockWarningEnable;
                return this;
            }

            public Builder attributes(List<ShopCartAttribute> attributes) {
                this.attributes = attributes;
                return this;
            }

            public Builder attributeStates(List<ShopCartAttribute> attributeStates) {
                this.attributeStates = attributeStates;
                return this;
            }

            public Builder placeHolder(@DrawableRes int imagePlaceHolder) {
                this.imagePlaceHolder = imagePlaceHolder;
                return this;
            }

            public Builder colorChunkModel(ShopcartColorChunkView.ColorChunkModel colorChunkModel) {
                this.colorChunkModel = colorChunkModel;
                return this;
            }

            public DefaultViewModel build() {
                return new DefaultViewModel(this);
            }

            @NotNull
            public Builder setUnitLockVisible(boolean unitLockVisible) {
                unitLock = unitLockVisible;
                return this;
            }

            @NotNull
            public Builder setSaleLockVisible(boolean saleLockVisible) {
                saleLock = saleLockVisible;
                return this;
            }

            @NotNull
            public Builder setPriceLockVisible(boolean priceLockVisible) {
                priceLock = priceLockVisible;
                return this;
            }

            /**
             * Sets the flag returned by getTagLock, which controls the tag lock icon's visibility.
             */
            @NotNull
            public Builder setTagLogVisible(boolean tagLogVisible) {
                tagLock = tagLogVisible;
                return this;
            }

            @NotNull
            public Builder setProductId(@Nullable Long productId) {
                this.productId = productId;
                return this;
            }

            @NotNull
            public Builder setOrderType(OrderType orderType) {
                this.orderType = orderType;
                return this;
            }
        }

        /**
         * Receives the new count text each time setCount runs while a listener is attached.
         */
        interface CountChangeListener {
            void onChanged(String s);
        }
    }


    /**
     * mvvm抽象模型
     */
    public interface IAttributeViewModel extends Cloneable {
        /**
         * A null or empty count hides the count view.
         */
        String getCount();

        String getImgUrl();

        ShopcartColorChunkView.ColorChunkModel getColorChunkModel();

        @DrawableRes
        int getImagePlaceHolder();

        CharSequence getNumber();

        boolean imageEnable();

        boolean showMoreEnable();

        boolean stockWarningEnable();

        CharSequence getUnit();

        CharSequence getDiscount();

        CharSequence getPrice();

        List<ShopCartAttribute> getAttributeStates();

        CharSequence getTag();

        CharSequence getRemark();

        /**
         * The four lock getters are unboxed when bound, so implementations must not return null.
         */
        Boolean getUnitLock();

        Boolean getPriceLock();

        Boolean getSaleLock();

        Boolean getTagLock();

        Long getProductId();

        OrderType getOrderType();

        /**
         * Implementations may push the new count to the bound view; DefaultViewModel does this
         * through its count listener.
         */
        void setCount(String count);
    }

    /**
     * Both callbacks run right after the open or close animation starts, before it finishes.
     */
    public interface AnimationListener {
        void open();

        void close();
    }


    public TextView getUnitView() {
        return unitView;
    }

    public TextView getDiscountView() {
        return discountView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    /**
     * The click setters attach straight to the child views, and setViewModel never resets them, so
     * they survive rebinding.
     */
    public void setOnNumberClickListener(OnClickListener listener) {
        numberView.setOnClickListener(listener);
    }


    public void setOnUnitClickListener(OnClickListener listener) {
        unitView.setOnClickListener(listener);
    }

    public void setOnTagClickListener(OnClickListener listener) {
        tagView.setOnClickListener(listener);
    }

    public void setOnRemarkClickListener(OnClickListener listener) {
        remarkView.setOnClickListener(listener);
    }

    public void setOnDiscountClickListener(OnClickListener listener) {
        discountView.setOnClickListener(listener);
    }

    public void setOnPriceClickListener(OnClickListener listener) {
        priceView.setOnClickListener(listener);
    }

    /**
     * The listener is only stored here; it fires from the more icon's handler, which exists only
     * after setViewModel has run.
     */
    public void setOnMoreClickListener(OnClickListener listener) {
        this.imageClickListener = listener;
    }

    /**
     * Sets the icon and isOpen without animating or touching the container, so the next click
     * toggles away from this value; passing true makes the next click run the close animation.
     */
    public void setMoreImageByStatus(boolean isOpen) {
        imgMore.setImageResource(isOpen ? R.mipmap.shopcart_attribute_more_p : R.mipmap.shopcart_attribute_more_n);
        this.isOpen = isOpen;
    }


    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing before a model is bound. A DefaultViewModel also gets the new list, so its
     * getAttributeStates and equals reflect it. The grid is then rebuilt whatever showMoreEnable
     * is, and the measuring listener is registered again.
     */
    public void setAttributeStates(List<ShopCartAttribute> attributeStates) {
        if (mViewModel == null) return;
        if (mViewModel instanceof DefaultViewModel) {
            ((DefaultViewModel) mViewModel).attributeStates = attributeStates;
        }
        initContainer(attributeStates);
    }

}
