/*
 * Shows a title above a grid of styled text buttons, one per ButtonWrapper. setButtonWrappers
 * copies the caller's list into the view's own list, refreshes the adapter and sizes the
 * RecyclerView's height from the row count, so the grid does not need to scroll. The inner Adapter
 * reads that shared list and the current spanCount. spanCount chooses the item layout and,
 * together with the screen width, sets each cell's width. Labels come from the optional
 * StringConverter and taps go to the optional click listener; both are read only when used, so
 * they can be set before or after the data.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.ui.widget.StringConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格，属性，列表的展示，可扩展
 */
public class AttributeShowView<T> extends LinearLayout {

    private TextView textView;

    private LayoutInflater inflater;
    private StringConverter stringConverter;
    private List<ButtonWrapper<T>> buttonWrappers = new ArrayList<>();
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Columns per row. The field is kept alongside the layout manager's own count because both the
     * height calculation and the item width read it. It starts at 3 to match the GridLayoutManager
     * built in initView.
     */
    private int spanCount = 3;
    /**
     * Full display width in pixels, read once at construction. Item widths are sized from it
     * rather than from this view's measured width.
     */
    private final int windowWidth;
    /**
     * In dp. It is used both as each item's bottom offset and once per row in the height sum, so
     * the two stay equal.
     */
    private static final int ITEM_GAP = 10;//间距
    private static final int ITEM_HEIGHT = 26;//item高度
    private OnButtonWrapperClickListener onButtonWrapperClickListener;
    private Adapter adapter;
    private RecyclerView.LayoutParams layoutParams;

    public interface OnButtonWrapperClickListener {
        void onClick(ButtonWrapper buttonWrapper);
    }

    public AttributeShowView(@NonNull Context context) {
        this(context, null);
    }

    public AttributeShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttributeShowView(@NonNull Context context, @Nullable AttributeSet attrs,
                             @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics =new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        windowWidth = metrics.widthPixels;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        textView = new TextView(getContext());
        // The title gets a 10dp margin on the left, top and bottom but none on the right.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(getContext(), 10);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray4A));
        textView.setTextSize(12);
        layoutParams.setMargins(margin, margin, 0, margin);
        textView.setLayoutParams(layoutParams);

        recyclerView = new RecyclerView(getContext());
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        // Adds only a bottom gap under every item. Horizontal spacing comes from the left margin
        // set in getLayoutParams.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int gap = DensityUtil.dip2px(getContext(), ITEM_GAP);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.set(0, 0, 0, gap);
            }
        });
        // Added in this order so the title sits above the grid in the vertical layout.
        addView(textView);
        addView(recyclerView);
    }

    public void setTitle(String text) {
        textView.setText(text);
    }

    /**
     * Returns a new list of the wrappers whose type matches any of the given types, in display
     * order; the internal list itself is not exposed. Called with no types, it returns an empty
     * list because isTypeEquals finds no match.
     */
    public List<ButtonWrapper<T>> getButtonWrappers(@ButtonWrapper.ButtonType int... types) {
        List<ButtonWrapper<T>> buttonWrappers = new ArrayList<>();
        for (ButtonWrapper<T> buttonWrapper : this.buttonWrappers) {
            if (buttonWrapper.isTypeEquals(types)) {
                buttonWrappers.add(buttonWrapper);
            }
        }
        return buttonWrappers;
    }

    /**
     * The argument must not be null, because addAll would throw. The entries are copied into the
     * view's own list, so later changes to the caller's list are not seen.
     */
    public void setButtonWrappers(List<ButtonWrapper<T>> buttonWrapperList) {
        this.buttonWrappers.clear();
        this.buttonWrappers.addAll(buttonWrapperList);
        adapter.notifyDataSetChanged();
        int colum = 0;
        // colum adds one row for a partly filled last row. For example, 7 items at 3 per row give
        // 7 / 3 = 2 full rows, plus 1, so 3 rows.
        if (buttonWrapperList.size() % spanCount != 0) {
            colum = 1;
        } else {
            colum = 0;
        }
        // Each row costs one item height plus the 10dp bottom gap from the item decoration. For 3
        // rows that is 3 × (26dp + 10dp) = 108dp, converted to pixels. An empty list gives a
        // height of 0.
        int totalHeight = DensityUtil.dip2px(getContext(), ITEM_HEIGHT) *
                (buttonWrapperList.size() / spanCount + colum)
                + DensityUtil.dip2px(getContext(), ITEM_GAP)
                * (buttonWrapperList.size() / spanCount + colum);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Empties the list and refreshes the adapter. The recycler height stays as it is until the next
     * setButtonWrappers.
     */
    public void clearData() {
        buttonWrappers.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Updates both the field and the layout manager. Call this before setButtonWrappers so the
     * height is computed with the new count.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        gridLayoutManager.setSpanCount(spanCount);
    }

    public void setStringConverter(StringConverter stringConverter) {
        this.stringConverter = stringConverter;
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // The item layout is chosen from spanCount when a holder is created: exactly 3 uses
            // unit_item3, and any other count uses unit_item5.
            if (spanCount == ButtonWrapper.BUTTON_THREE) {
                view = inflater.inflate(R.layout.unit_item3, parent, false);
            } else {
                view = inflater.inflate(R.layout.unit_item5, parent, false);
            }
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // 统一规格设定
            final ButtonWrapper buttonWrapper = buttonWrappers.get(position);
            // Each of the three data types shows the converted data, or the wrapper's own toString
            // when no converter is set, with its own background and text colour. The plus type
            // always shows "+". Any other type throws, so every wrapper passed in must carry one
            // of the four ButtonWrapper types.
            switch (buttonWrapper.getType()) {
                case ButtonWrapper.BUTTON_DEFAULT:
                    String data = stringConverter != null ? stringConverter.toString(buttonWrapper.data) : buttonWrapper.toString();
                    handTextView(holder.textView, data, R.drawable.multiple_dialog_text_white_bg, Color.parseColor("#979797"));
                    break;
                case ButtonWrapper.BUTTON_BLUE:
                    data = stringConverter != null ? stringConverter.toString(buttonWrapper.data) : buttonWrapper.toString();
                    handTextView(holder.textView, data, R.drawable.multiple_dialog_text_bule_bg, Color.parseColor("#ffffff"));
                    break;
                case ButtonWrapper.BUTTON_GRAY:
                    data = stringConverter != null ? stringConverter.toString(buttonWrapper.data) : buttonWrapper.toString();
                    handTextView(holder.textView, data, R.drawable.multiple_dialog_text_gray_bg, Color.parseColor("#ffffff"));
                    break;
                case ButtonWrapper.BUTTON_PLUS:
                    handTextView(holder.textView, "+", R.drawable.multiple_dialog_text_white_bg1, ContextCompat.getColor(getContext(), R.color.primary_pressed));
                    break;
                default:
                    throw new IllegalArgumentException("button type is illegal");
            }
            // The click listener captures the wrapper for this position, and rebinding replaces
            // it. The listener field is read at tap time, so taps do nothing while it is null.
            holder.textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonWrapperClickListener != null) {
                        onButtonWrapperClickListener.onClick(buttonWrapper);
                    }
                }
            });
        }

        /**
         * Text is forced onto one line and ellipsized at the end so long labels fit the fixed item
         * width. The layout params are rebuilt on every bind.
         */
        private void handTextView(TextView textView, String priceText, @DrawableRes int drawableResouce, @ColorInt int textColor) {
            textView.setText(priceText);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setBackgroundResource(drawableResouce);
            textView.setTextColor(textColor);
            textView.setLayoutParams(getLayoutParams());
        }

        @NonNull
        private LinearLayout.LayoutParams getLayoutParams() {
            // Width is the screen width less 20dp, times the share left after (spanCount + 1) gaps
            // of 5% each, divided among spanCount columns. For example, a 1080px screen with 20dp
            // as 60px and 3 columns gives (1080 - 60) × (1 - 4 × 0.05) / 3 = 1020 × 0.8 / 3 =
            // 272px.
            int itemWidth = (int) ((windowWidth
                    - DensityUtil.dip2px(getContext(), 20) )
                    * 1.0 * (1 - (spanCount + 1) * 0.05) / spanCount);//整个屏幕去除item间的空间（除去5的多少分之几），就是当前的宽度
            LayoutParams params = new LayoutParams(itemWidth, DensityUtil.dip2px(getContext(), ITEM_HEIGHT));
            // The left margin is 5% of the full screen width, 54px on a 1080px screen, placed
            // before every item.
            params.setMargins((int) (windowWidth * 0.05), 0, 0, 0);
            return params;
        }

        @Override
        public int getItemCount() {
            return buttonWrappers.size();
        }
    }

    public void setOnButtonWrapperClickListener(OnButtonWrapperClickListener listener) {
        onButtonWrapperClickListener = listener;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain a TextView with the id tv_unit; this is the view styled
            // and clicked in onBindViewHolder.
            textView = itemView.findViewById(R.id.tv_unit);
        }
    }

}
