/*
 * Bottom-anchored dialog, three quarters of the screen high, that lists sort fields, each with
 * ascending and descending arrows and a check mark for the current field. Before showing it,
 * callers set the options and a string converter for labels and matching. They also set a boolean
 * converter that marks a first row without direction, and may set a default field and direction.
 * Tapping a row or an arrow stores the field and direction, redraws, notifies the listener and
 * closes the dialog. Every bind reads the stored choice, so rows reflect the last pick when the
 * dialog is reopened.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.BooleanConverter;
import com.solriro.zennelia.ui.widget.StringConverter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SortOptionsDialog<T> extends Dialog {

    /**
     * Direction codes passed to the listener; DEFAULT means the field has no direction and its
     * arrows are hidden.
     */
    public static final int ASC = 1;
    public static final int DESC = 2;
    public static final int DEFAULT = 3;

    /**
     * Source retention lets lint check that callers pass one of the three codes, with nothing kept
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {ASC, DESC, DEFAULT})
    public @interface Sort {}

    private final Context context;
    private LayoutInflater inflater;
    private int windowHeight;
    private SortOptionsAdapter adapter;
    private List<T> options;
    /**
     * Currently chosen field and its direction; optionSort starts at 0, which binding treats as no
     * choice made.
     */
    private T option;
    private int optionSort;
    private StringConverter converter;
    private BooleanConverter converterBol;
    private OptionChoiceListener<T> listener;


    public SortOptionsDialog(@NonNull Context context) {
        this(context, R.style.option_dialog);
    }

    public SortOptionsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    /**
     * The screen height must be read before matchDialog sizes the window from it, and the content
     * view is set before the window attributes are applied.
     */
    private void init() {
        inflater = LayoutInflater.from(context);
        getWindowHeight();
        initView();
        matchDialog();
    }

    public void setConverter(StringConverter converter) {
        this.converter = converter;
    }

    public void setConverterBol(BooleanConverter converterBol) {
        this.converterBol = converterBol;
    }

    private void initView() {
        View view = inflater.inflate(R.layout.dialog_sort_options, null);
        setContentView(view);
        RecyclerView rv = (RecyclerView) view.findViewById(com.solriro.duokexiao.R.id.recyclerView);
        adapter = new SortOptionsAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void getWindowHeight() {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        windowHeight = outMetrics.heightPixels;
    }

    private void matchDialog() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        window.setWindowAnimations(R.style.dialog_anim);
        window.setGravity(Gravity.BOTTOM);

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer arithmetic divides first: a 1920-pixel screen gives 480 * 3 = 1440, and a
        // 1922-pixel screen also gives 1440.
        params.height = windowHeight / 4 * 3;

        window.setAttributes(params);
    }

    /**
     * Accepts a raw List; its elements are read back as T when rows are bound.
     */
    public void setOptions(List options) {
        this.options = options;
    }

    public void setDefaultOptions(T option, @Sort int optionSort) {
        this.option = option;
        this.optionSort = optionSort;
    }

    public void setListener(OptionChoiceListener<T> listener) {
        this.listener = listener;
    }

    /**
     * ASC highlights the up arrow, DESC the down arrow, DEFAULT hides both; any other value leaves
     * the holder's icons as they were.
     */
    private void sortIcon(ViewHolder holder) {
        if (optionSort == ASC) {
            holder.ivAscending.setVisibility(View.VISIBLE);
            holder.ivDescending.setVisibility(View.VISIBLE);
            holder.ivAscending.setImageResource(R.mipmap.up_bule_delta);
            holder.ivDescending.setImageResource(R.mipmap.down_gray_delta);
        } else if (optionSort == DESC) {
            holder.ivAscending.setVisibility(View.VISIBLE);
            holder.ivDescending.setVisibility(View.VISIBLE);
            holder.ivAscending.setImageResource(R.mipmap.up_gray_delta);
            holder.ivDescending.setImageResource(R.mipmap.down_blue_delta);
        } else if (optionSort == DEFAULT) {
            holder.ivAscending.setVisibility(View.GONE);
            holder.ivDescending.setVisibility(View.GONE);
        }
    }

    private class SortOptionsAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_sort_option, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final T data = options.get(position);

            // Labels, icons and the check mark are only set when a string converter is present. In
            // that case converterBol must also be set before position 0 is bound, since it is read
            // there without a check.
            if (converter != null) {
                holder.tvOptions.setText(converter.toString(data));

                // No choice made yet: every row gets grey arrows and no check mark.
                if (option == null || optionSort == 0) {
                    holder.ivAscending.setImageResource(R.mipmap.up_gray_delta);
                    holder.ivDescending.setImageResource(R.mipmap.down_gray_delta);
                    holder.ivAscending.setVisibility(View.VISIBLE);
                    holder.ivDescending.setVisibility(View.VISIBLE);
                    holder.ivCheck.setVisibility(View.INVISIBLE);
                    // A first row flagged by converterBol shows no arrows, as it takes no
                    // direction.
                    if (position == 0&&converterBol.toBoolean(data)) {
                        holder.ivAscending.setVisibility(View.GONE);
                        holder.ivDescending.setVisibility(View.GONE);
                    }
                } else {
                    // Rows are matched to the chosen option by converted label rather than equals,
                    // so options with the same label are checked together.
                    if (converter.toString(data).equals(converter.toString(option))) {
                        holder.ivCheck.setVisibility(View.VISIBLE);
                        sortIcon(holder);
                    } else {
                        holder.ivAscending.setImageResource(R.mipmap.up_gray_delta);
                        holder.ivDescending.setImageResource(R.mipmap.down_gray_delta);
                        holder.ivAscending.setVisibility(View.VISIBLE);
                        holder.ivDescending.setVisibility(View.VISIBLE);
                        holder.ivCheck.setVisibility(View.INVISIBLE);
                        if (position == 0&&converterBol.toBoolean(data)) {
                            holder.ivAscending.setVisibility(View.GONE);
                            holder.ivDescending.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Tapping the row body selects ascending order for any row other than a flagged first
            // row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With no listener set, taps change nothing and the dialog stays open.
                    if (listener != null) {
                        //特殊处理：位置为第一个且 converterBol 为真时不允许修改排序
                        if (position == 0&&converterBol.toBoolean(data)) {
                            updateAndNotify(data, DEFAULT);
                        } else {
                            updateAndNotify(data, ASC);
                        }
                    }
                }
            });
            // Arrow taps set that direction directly for the row's field.
            holder.ivAscending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        updateAndNotify(data, ASC);
                    }
                }
            });
            holder.ivDescending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        updateAndNotify(data, DESC);
                    }
                }
            });
        }

        /**
         * Fields are updated before notifyDataSetChanged so rebinds show the new choice; the
         * listener is told next and the dialog then dismissed. Callers check the listener for null
         * first.
         */
        private void updateAndNotify(T data, int optionSort) {
            SortOptionsDialog.this.option = data;
            SortOptionsDialog.this.optionSort = optionSort;
            notifyDataSetChanged();
            listener.choiceOption(data, optionSort);
            dismiss();
        }

        @Override
        public int getItemCount() {
            // Null options yield an empty list.
            return options == null ? 0 : options.size();
        }
    }

    /**
     * Holds a row's label, check mark and two arrow views, looked up once per created row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCheck;
        TextView tvOptions;
        ImageView ivAscending;
        ImageView ivDescending;

        ViewHolder(View itemView) {
            super(itemView);

            this.ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            this.tvOptions = (TextView) itemView.findViewById(R.id.tv_options);
            this.ivAscending = (ImageView) itemView.findViewById(R.id.iv_ascending);
            this.ivDescending = (ImageView) itemView.findViewById(R.id.iv_descending);
        }
    }

    public interface OptionChoiceListener<T> {

        void choiceOption(T item, int optionSort);
    }
}
