/*
 * Renders one selectable chunk with a title, a middle line and an optional progress bar, in one of
 * two layouts chosen by the first styled attribute. Callers push data through setViewModel. The
 * view keeps the last model it applied and skips the update when an equal one arrives. Text
 * colours depend on the layout type and the model's checked flag. The background is a state list
 * that changes colour when the view is selected or pressed, and setRadius rebuilds it.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.fabric;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.solriro.zennelia.R;

public class ShopcartColorChunkView extends LinearLayout {

    ProgressBar pgCount;
    TextView tvTitle;
    TextView tvMiddle;

    /**
     * Last model applied by setViewModel; it is compared with equals to skip updates, and it stays
     * set when a null model is passed.
     */
    private ColorChunkModel chunkModel;
    /**
     * Layout variant read once in the constructor: 0 uses the standard layout with check-driven
     * colours, and any other value uses the colour-detail layout.
     */
    private int type;

    private int normalTextColor;
    private int chooseTextColor;

    public ShopcartColorChunkView(@NonNull Context context) {
        this(context, null);
    }

    public ShopcartColorChunkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartColorChunkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ShopcartColorChunkView);
        // Index 0 is the first attribute of the ShopcartColorChunkView styleable, and when it is
        // absent the default 0 selects the standard layout. type must be set before initView,
        // which picks the layout from it.
        this.type = attributes.getInt(0, 0);
        attributes.recycle();
        initView();
    }

    private void initView() {
        View mRoot = View.inflate(getContext(), type == 0 ? R.layout.widget_shopcart_color_chunk_view : R.layout.widget_shopcart_color_chunk_view_color_detail, this);
        tvTitle = mRoot.findViewById(R.id.tv_title);
        tvMiddle = mRoot.findViewById(R.id.tv_middle);
        pgCount = mRoot.findViewById(R.id.pb_count);

        normalTextColor = getContext().getResources().getColor(R.color.black33);
        chooseTextColor = getContext().getResources().getColor(R.color.primary_pressed);

        tvTitle.setTextColor(normalTextColor);
        tvMiddle.setTextColor(normalTextColor);

        // Starts with square corners (radius 0); setRadius replaces this background with a rounded
        // one in the same colours.
        StateListDrawable drawable = addStateListBgDrawable(getContext(), R.color.whiteF456, R.color.whiteE8E9, 0);

        setBackgroundDrawable(drawable);
    }

    public void setRadius(float radius) {
        StateListDrawable drawable = addStateListBgDrawable(getContext(), R.color.whiteF456, R.color.whiteE8E9, radius);
        setBackgroundDrawable(drawable);
    }

    public void setViewModel(ColorChunkModel viewModel) {
        // A null model is ignored and the previous content stays on screen; an equal model is
        // skipped, so re-sending the same data does no work.
        boolean skipUpdate = viewModel == null || (this.chunkModel != null && this.chunkModel.equals(viewModel));
        if (skipUpdate){
            return;
        }
        this.chunkModel = viewModel;
        tvTitle.setText(viewModel.getTitle());
        tvMiddle.setText(viewModel.getMiddle());

        if (chunkModel.isProgressVisible()) {
            pgCount.setVisibility(VISIBLE);
        } else {
            pgCount.setVisibility(GONE);
        }
        // Either count being zero yields 0, which also keeps a zero total out of the division,
        // where float arithmetic would give infinity or NaN.
        if (viewModel.getTotalCount() == 0 || viewModel.getCurrentCount() == 0) {
            pgCount.setProgress(0);
        } else {
            // The division is done in float before scaling: current 3 and total 4 give 0.75 * 100
            // = 75, which is then truncated to int.
            pgCount.setProgress((int) (viewModel.getCurrentCount() / viewModel.getTotalCount() * 100));
        }
        // In type 0 the colours follow the checked flag. The colour-detail variant ignores that
        // flag: the title always gets the chosen colour and the middle line a fixed hard-coded
        // colour.
        if (type == 0) {
            if (this.chunkModel.isChecked()) {
                tvTitle.setTextColor(chooseTextColor);
                tvMiddle.setTextColor(chooseTextColor);
            } else {
                tvTitle.setTextColor(normalTextColor);
                tvMiddle.setTextColor(normalTextColor);
            }
        } else {
            //color detail
            tvTitle.setTextColor(chooseTextColor);
            tvMiddle.setTextColor(Color.parseColor("#6A6A6A"));
        }
        invalidate();
    }

    /**
     * StateListDrawable uses the first entry whose states all match, so selected and pressed are
     * added before enabled. If enabled came first, an enabled view would never show the pressed
     * colour. The empty set comes last as the fallback for disabled views. selectColorRes supplies
     * the normal colour.
     */
    private static StateListDrawable addStateListBgDrawable(Context context, int selectColorRes, int pressColorRes, float radius) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        RoundedColorDrawable selectedAndPressedDrawable = new RoundedColorDrawable(radius, ContextCompat.getColor(context, pressColorRes));
        RoundedColorDrawable normalDrawable = new RoundedColorDrawable(radius, ContextCompat.getColor(context, selectColorRes));
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedAndPressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedAndPressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    /**
     * Data contract for setViewModel: the two counts form the progress ratio, and isChecked only
     * affects the standard layout.
     */
    public interface ColorChunkModel {

        String getTitle();

        String getMiddle();

        float getCurrentCount();

        float getTotalCount();

        boolean isChecked();

        boolean isProgressVisible();
    }

    /**
     * Immutable value holder whose fields are set only in the constructor, so an applied model
     * cannot change under setViewModel's equality check.
     */
    public static class DefaultColorChunkModel implements ColorChunkModel {

        private String title;
        private String middle;
        private float currentCount;
        private float totalCount;
        private boolean isChecked;
        private boolean progressVisible;

        /**
         * The argument order puts progressVisible before isChecked.
         */
        public DefaultColorChunkModel(String title, String middle, float currentCount, float totalCount, boolean progressVisible, boolean isChecked) {
            this.title = title;
            this.middle = middle;
            this.currentCount = currentCount;
            this.totalCount = totalCount;
            this.progressVisible = progressVisible;
            this.isChecked = isChecked;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getMiddle() {
            return middle;
        }

        @Override
        public float getCurrentCount() {
            return currentCount;
        }

        @Override
        public float getTotalCount() {
            return totalCount;
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public boolean isProgressVisible() {
            return progressVisible;
        }

        /**
         * Requires the exact same class, so a subclass or any other ColorChunkModel implementation
         * never equals this one. Floats are compared with !=, so NaN counts never match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DefaultColorChunkModel that = (DefaultColorChunkModel) o;

            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            if (middle != null ? !middle.equals(that.middle) : that.middle != null) return false;
            if (currentCount != that.currentCount) return false;
            if (totalCount != that.totalCount) return false;
            if (isChecked != that.isChecked) return false;
            return progressVisible == that.progressVisible;

        }

        /**
         * Uses only fields that equals also compares, so equal models hash alike. Counts are
         * truncated to int, so 2.2 and 2.9 add the same term.
         */
        @Override
        public int hashCode() {
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (middle != null ? middle.hashCode() : 0);
            result = 31 * result + (int) currentCount;
            result = 31 * result + (int) totalCount;

            return result;
        }
    }

}
