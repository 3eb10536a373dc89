/*
 * Shows a bar with a time-range label and a sort label, each opening its own dialog when tapped,
 * plus an optional right image, batch button and total-line text. Callers configure it through
 * newBuilder() and build(), which copies the settings into the view's fields and calls
 * notifyDataChanged to redraw the labels. The dialogs read those same fields when opened and write
 * the user's last choice back into them, so the current selection survives between openings and is
 * shown as the label text.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.BooleanConverter;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.logic.datepicker.DatePickerDialog;
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty;

import java.util.List;

public class FilterSortView<T> extends FrameLayout {

    private TextView tvTimeRange;
    private TextView tvSort;
    private ImageView rightImage;

    private String timeRangeSrc;
    private String sortSrc;

    private DatePickerDialog datePickerDialog;
    private SortOptionsDialog sortOptionsDialog;

    /**
     * State shared by the builder, notifyDataChanged and both dialogs; a mDefaultsortType of 0
     * means no sort choice is shown or passed to the dialog.
     */
    private DateProperty mProperty;
    private DatePickerDialog.DateCallBack mCallBack;
    private StringConverter mStringConverter;
    private BooleanConverter mBooleanConverter;
    private T mDefaultOption;
    private int mDefaultsortType;
    private List<T> mOptions;
    private SortOptionsDialog.OptionChoiceListener<T> mOptionChoiceListener;
    private List<T> sortList;
    private String mTotalLine;
    /**
     * Handed to the date dialog's setRecentType only when that dialog is first created.
     */
    private int dateDialogType = 10;//日期的选择模式,默认为10

    private TextView tvTotalLine;
    private View line;
    private ImageView ivBatch;

    /**
     * Takes effect only if called before the time label is first tapped, since the date dialog is
     * built once and then reused.
     */
    public void setDateDialogType(int type) {
        dateDialogType = type;
    }

    public FilterSortView(Context context) {
        this(context, null);
    }

    public FilterSortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read first so initView can put them on the labels, and listeners are
        // attached last, once the views exist.
        initAttribute(context, attrs);
        initView();
        initListener();
    }

    //初始化xml中自定义属性
    private void initAttribute(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterSortView);
        // Reads the FilterSortView styleable by index, 3 for the time-range label and 2 for the
        // sort label; a missing attribute yields null.
        timeRangeSrc = typedArray.getString(3);
        sortSrc = typedArray.getString(2);
        typedArray.recycle();
    }

    //初始化视图
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_filter_sort, this, true);
        tvTimeRange = (TextView) view.findViewById(R.id.time_range);
        tvSort = (TextView) view.findViewById(R.id.sort);
        ivBatch = (ImageView) view.findViewById(R.id.iv_batch);
        rightImage = (ImageView) view.findViewById(R.id.iv_right_slide);
        tvTotalLine = (TextView) view.findViewById(R.id.tv_total_line);
        line = view.findViewById(R.id.line);

        tvSort.setText(sortSrc);
        tvTimeRange.setText(timeRangeSrc);
        ivBatch.setVisibility(GONE);
    }

    /**
     * 设置右边图片是否可视
     *
     * @param visible
     */
    public void setRightImageVisible(boolean visible) {
        if (visible) {
            rightImage.setVisibility(VISIBLE);
            line.setVisibility(VISIBLE);
        } else {
            // The image stays INVISIBLE and so keeps its space, while the divider line is taken
            // out of layout with GONE.
            rightImage.setVisibility(INVISIBLE);
            line.setVisibility(GONE);
        }
    }

    /**
     * 设置右边批量操作按钮是否可视
     */
    public void setIvBatchVisible(boolean visible) {
        ivBatch.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置右边图片
     *
     * @param rid
     */
    public void setRightImage(int rid) {
        rightImage.setImageResource(rid);
        notifyDataChanged();
    }

    //设置监听器
    private void initListener() {
        tvSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap while the dialog is showing does nothing, so only one sort dialog
                // is open at a time.
                if (sortOptionsDialog != null && sortOptionsDialog.isShowing()) return;
                showSortDialog();
            }
        });
        tvTimeRange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datePickerDialog != null && datePickerDialog.isShowing()) return;
                showDataPickDialog();
            }
        });
    }

    //显示排序的对话框
    private void showSortDialog() {
        // A new sort dialog is built on every opening and loaded with the stored converters,
        // options and last choice.
        sortOptionsDialog = new SortOptionsDialog<T>(getContext());
        if (mStringConverter != null) {
            sortOptionsDialog.setConverter(mStringConverter);
        }
        if (mBooleanConverter != null) {
            sortOptionsDialog.setConverterBol(mBooleanConverter);
        }
        // The last choice is preselected only when both an option and a non-zero sort type are
        // stored.
        if (mDefaultOption != null && mDefaultsortType != 0) {
            sortOptionsDialog.setDefaultOptions(mDefaultOption, mDefaultsortType);
        }
        if (mOptions != null) {
            sortOptionsDialog.setOptions(mOptions);
        }
        sortOptionsDialog.setListener(new SortOptionsDialog.OptionChoiceListener<T>() {
            @Override
            public void choiceOption(T option, int sortType) {
                // The label and the caller's listener are updated only when both a listener and a
                // string converter were supplied, but the choice is stored in any case. For
                // example, an option the converter renders as 金额 chosen with ASC reads 金额升序. Any
                // type other than DEFAULT and ASC gets 降序, and DEFAULT adds nothing.
                if (mOptionChoiceListener != null && mStringConverter != null) {
                    String desc = "";
                    if (sortType == SortOptionsDialog.DEFAULT) { //不排序
                        desc = "";
                    } else {
                        desc = (sortType == SortOptionsDialog.ASC) ? "升序" : "降序";
                    }
                    tvSort.setText(mStringConverter.toString(option) + desc);
                    mOptionChoiceListener.choiceOption(option, sortType);
                }
                mDefaultOption = option;
                mDefaultsortType = sortType;
            }
        });
        sortOptionsDialog.show();
    }

    //显示日期选择的对话框
    private void showDataPickDialog() {
        // Unlike the sort dialog, the date dialog is created once and reused, and its recent type
        // is fixed at that point.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getContext());
            datePickerDialog.setRecentType(dateDialogType, 1);
        }
        // The callback is set anew on each opening. A chosen date goes to the caller's callback
        // first, then to the label, then into mProperty so the next opening restores it.
        datePickerDialog.setCallBack(new DatePickerDialog.DateCallBack() {
            @Override
            public void callBack(DateProperty property) {
                if (mCallBack != null) {
                    mCallBack.callBack(property); //回调设置数据
                }
                tvTimeRange.setText(property.getDateOfChinese()); //获取选择之后的日期
                mProperty = property;
            }
        });
        if (mProperty != null) {
            datePickerDialog.setProperty(mProperty);
        }
        datePickerDialog.refreshRecentDay();
        datePickerDialog.show();
    }

    /**
     * 生成外部builder，并且持有泛型
     */
    public Builder newBuilder() {
        // Returns a raw Builder bound to this view instance; its build() writes into this view.
        return new Builder();
    }

    /**
     * Collects settings for the enclosing view. Setters only record values and return this for
     * chaining, and nothing reaches the view until build().
     */
    public class Builder<A> {
        private DateProperty property;
        private DatePickerDialog.DateCallBack callBack;
        private StringConverter converter;
        private BooleanConverter converterBol;
        private T option;
        private int sort;
        private List<T> options;
        private SortOptionsDialog.OptionChoiceListener<T> optionChoiceListener;
        private String totalLine;
        private boolean hide;

        public Builder setProperty(DateProperty property) {
            this.property = property;
            return this;
        }

        public Builder setDateCallBack(DatePickerDialog.DateCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setConverter(StringConverter converter) {
            this.converter = converter;
            return this;
        }

        public Builder setConverterBol(BooleanConverter converterBol) {
            this.converterBol = converterBol;
            return this;
        }

        public Builder setDefaultOption(T option, int sort) {
            this.option = option;
            this.sort = sort;
            return this;
        }

        public Builder setOptions(List<T> options) {
            this.options = options;
            return this;
        }

        public Builder setOptionChoiceListener(SortOptionsDialog.OptionChoiceListener<T> optionChoiceListener) {
            this.optionChoiceListener = optionChoiceListener;
            return this;
        }

        public Builder setTotalLine(String totalLine) {
            this.totalLine = totalLine;
            return this;
        }

        public void build() {
            // Every field is overwritten, so a setting not given to this builder is reset to null
            // or 0 rather than kept from before.
            FilterSortView.this.mProperty = property;
            FilterSortView.this.mCallBack = callBack;
            FilterSortView.this.mStringConverter = converter;
            FilterSortView.this.mBooleanConverter = converterBol;
            FilterSortView.this.mDefaultOption = option;
            FilterSortView.this.mDefaultsortType = sort;
            FilterSortView.this.mOptions = options;
            FilterSortView.this.mOptionChoiceListener = optionChoiceListener;
            FilterSortView.this.mTotalLine = totalLine;
            FilterSortView.this.notifyDataChanged();
        }

    }

    public void notifyDataChanged() {
        // Redraws the labels from stored state with the same suffix rule as the sort dialog's
        // callback. A null property, a missing converter or option, a zero sort type or a null
        // total line leaves that label's current text untouched.
        if (mProperty != null) {
            tvTimeRange.setText(mProperty.getDateOfChinese());
        }
        if (mStringConverter != null && mDefaultOption != null && mDefaultsortType != 0) {
            String desc = "";
            if (mDefaultsortType == SortOptionsDialog.DEFAULT) { //不排序
                desc = "";
            } else {
                desc = (mDefaultsortType == SortOptionsDialog.ASC) ? "升序" : "降序";
            }
            String filterContent = mStringConverter.toString(mDefaultOption);
            tvSort.setText(filterContent + desc);
        }
        if (mTotalLine != null) {
            tvTotalLine.setText(mTotalLine);
        }
    }

    /**
     * 设置左边时间筛选是否可见
     *
     * @param visible 可视隐藏
     */
    public void setLeftTextVisible(int visible) {
        tvTimeRange.setVisibility(visible);
    }

    /**
     * 设置右边排序筛选是否可见
     *
     * @param visible 可视隐藏
     */
    public void setRightTextVisible(int visible) {
        tvSort.setVisibility(visible);
    }

    /**
     * 设置右边图片点击事件
     */
    public void setRightImageClickListener(OnClickListener onClickListener) {
        // A null listener is ignored, leaving any earlier listener in place.
        if (onClickListener != null) rightImage.setOnClickListener(onClickListener);
    }

    /**
     * 设置批量操作的监听
     *
     * @param onClickListener
     */
    public void setRightIvBatchClickListener(OnClickListener onClickListener) {
        if (onClickListener != null) ivBatch.setOnClickListener(onClickListener);
    }

    /**
     * 设置时间文字点击事件
     */
    public void setDateTextClickListener(OnClickListener dateTextClickListener) {
        // Replaces the built-in listener, so the date dialog no longer opens on tap; null is
        // ignored and the dialog behaviour stays.
        if (dateTextClickListener != null) tvTimeRange.setOnClickListener(dateTextClickListener);
    }

    /**
     * 设置筛选文字点击事件
     */
    public void setSortTextClickListener(OnClickListener sortTextClickListener) {
        // Likewise replaces the built-in listener that opens the sort dialog.
        if (sortTextClickListener != null) tvSort.setOnClickListener(sortTextClickListener);
    }

    public void setSortSrc(String src) {
        // Null or empty text is ignored so the current label remains.
        if (!TextUtils.isEmpty(src)) tvSort.setText(src);
    }

    public String getSortSrc() {
        // Returns the label as shown, including any 升序 or 降序 suffix added by a choice.
        return tvSort.getText().toString();
    }

    public void setTimeSrc(String src){
        if (!TextUtils.isEmpty(src)) tvTimeRange.setText(src);
    }
}
