/*
 * Numeric keypad view that stands in for the system soft keyboard on one registered EditText.
 * setConfig sizes the panes from the screen and picks the symbol key: decimal point, sign toggle
 * or none. registerEditText then hooks focus, click, text-change and filter handling onto the
 * field. Key presses build the new string and write it with setText, so each edit runs through
 * OwnFilter, which removes extra points and excess decimals. The equals key evaluates the
 * expression with CalculateStringUtils and formats the result by config type, while show and hide
 * animate the view's layout height between zero and the remembered mHeight unless an
 * AnimatorListener supplies animators.
 */
package com.solriro.common;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds the inflated keypad as its only child and is the click listener for the operator, symbol,
 * zero, delete, clear, confirm and close keys. setConfig must run before registerEditText and
 * before any key press, since those read mConfig without a null check.
 */
public class DigitalKeyBoardView extends LinearLayout implements View.OnClickListener {
    private final String TAG = "DigitalKeyBoardView";
    private GridView mGridView;

    //左侧运算符
    private LinearLayout contentView;
    private LinearLayout operatorLayout;
    private LinearLayout mNumberLayout;
    private View.OnClickListener confirmListener;

    private View mPlus;
    private View mLess;
    private View mMultiply;
    private View mEqual;
    private RelativeLayout mEqualRevert;

    //最底层区域
    private LinearLayout mBottomLayout;


    private RelativeLayout mDelete;
    private TextView mEmpty;
    private TextView mDefine;

    //上层二区域
    private RelativeLayout mSymbol;
    private View mSymbolNegative;
    private TextView mSymbolPoint;
    private View mSymbolLine;

    private LinearLayout dealLayout;

    private TextView mZero;

    private View mClose;


    //屏幕高度比例阈值
    private static final Double HorizontalMin = 1.7;
    /**
     * Bounds on the real-to-usable height ratio used by reDraw in portrait: below HorizontalMin
     * the panel uses the full width, below HorizontalMax 70 percent of it, otherwise half.
     */
    private static final Double HorizontalMax = 2.5;
    //准备屏幕显示的有效占比
    private double coefficient = 1.0;

    /**
     * Height of one key row, a quarter of the panel height computed in reDraw; it stays 0 until
     * reDraw first runs.
     */
    private int itemMinHeight;


    //触发输入框
    private EditText editText;
    private boolean disableHideAnimation;//不允许隐藏动画

    private static final String POINT = ".";
    private static final char POINT_CHAR = '.';
    private static final String ADD = "+";
    private static final String SUB = "-";
    private static final String MUL = "*";
    private static final String MUL_X = "x";
    private static final char MUL_X_CHAR = 'x';
    private static final char MUL_CHAR = '*';
    private static final String ZERO_POINT = "0.";
    private Context mContext;
    //键盘View高度
    private int mHeight;

    /**
     * Last value from DensityUtil.getScreenH; each global layout compares against it to decide
     * whether reDraw is needed.
     */
    private int screenHeight;
    private long time;
    /**
     * Content root of the hosting Activity; it stays null when the context is not an Activity, and
     * then no layout listener is added or removed.
     */
    private View rootView;
    /**
     * Attached to rootView by setConfig and detached by release, so a change in screen height
     * after configuration resizes the panes.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            possiblyResizeChildOfContent();
        }
    };

    public void disableHideAnimation() {
        disableHideAnimation = true;
    }

    public void setAnimatorListener(AnimatorListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {

        confirmListener = listener;
    }


    public DigitalKeyBoardView(Context context) {
        this(context, null);
    }

    public DigitalKeyBoardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalKeyBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mContext = context;
        if (mContext instanceof Activity) {
            rootView = ((Activity) mContext).findViewById(android.R.id.content);
        }
        // init must come first, because initClick registers listeners on the views that init looks
        // up.
        init();
        initClick();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.layout_digital_keyboard, null);

        contentView = (LinearLayout) view.findViewById(R.id.keyboard_view);

        operatorLayout = (LinearLayout) view.findViewById(R.id.keyboard_operator_layout);

        //左侧运算符
        mPlus = view.findViewById(R.id.operator_plus);
        mLess = view.findViewById(R.id.operator_less);
        mMultiply = view.findViewById(R.id.operator_multiply);
        mEqual = view.findViewById(R.id.operator_equal);
        mEqualRevert = (RelativeLayout) view.findViewById(R.id.operator_equal_revert);


        dealLayout = (LinearLayout) view.findViewById(R.id.keyboard_deal_layout);

        //右侧运算符
        mDelete = (RelativeLayout) view.findViewById(R.id.operator_delete);
        mEmpty = (TextView) view.findViewById(R.id.operator_empty);
        mDefine = (TextView) view.findViewById(R.id.operator_define);


        mNumberLayout = (LinearLayout) view.findViewById(R.id.keyboard_number_layout);
        //数字键盘区域
        mGridView = (GridView) view.findViewById(R.id.gv_keybord);

        mBottomLayout = (LinearLayout) view.findViewById(R.id.keyboard_bottom_Layout);

        //上层二区域
        mSymbol = (RelativeLayout) view.findViewById(R.id.keyboard_symbol);
        mSymbolNegative= view.findViewById(R.id.keyboard_symbol_negative);
        mSymbolPoint = (TextView) view.findViewById(R.id.keyboard_symbol_point);
        mSymbolLine = view.findViewById(R.id.keyboard_symbol_line);

        mZero = (TextView) view.findViewById(R.id.keyboard_zero);
        mClose = view.findViewById(R.id.keyboard_close);

        list = initValue();
        boardAdapter = new DigitalKeyBoardAdapter(mContext, list);
        mGridView.setAdapter(boardAdapter);
        // itemMinHeight is still 0 at this point, so the adapter gets -1 until reDraw sets a real
        // row height.
        boardAdapter.setItemHeight(itemMinHeight - 1);


        addView(view);//添加到当前view
    }


    private DigitalKeyBoardAdapter boardAdapter;
    private List<Integer> list;
    private DigitalKeyBoardConfig mConfig;


    private List<Integer> initValue() {
        List<Integer> list = new ArrayList<Integer>();
        // The grid holds 1 to 9 in order, so grid position p maps to digit p + 1; zero has its own
        // key.
        for (int i = 1; i < 10; i++) {
            list.add(i);
        }
        return list;
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    public void release() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = DensityUtil.getScreenH(mContext);
        if (usableHeightNow != screenHeight) {
            // Without a config reDraw cannot read the operation flag, so nothing happens and
            // screenHeight keeps its old value, letting a later layout retry.
            if (mConfig == null) return;
            reDraw();
            screenHeight = usableHeightNow;
        }
    }

    public void setConfig(DigitalKeyBoardConfig config) {
        this.mConfig = config;
        if (this.mConfig == null) return;
        operatorLayout.setVisibility(mConfig.isHasOperation() ? VISIBLE : GONE);
        // screenHeight is cached before reDraw, so the layout listener only reacts to later
        // changes of the screen height.
        screenHeight = DensityUtil.getScreenH(mContext);
        reDraw();

        // Type 1 shows the point key and gives zero weight 1 beside the symbol key, type 2 does
        // the same with the sign key, and type 3 hides the symbol key so zero takes weight 2; any
        // other type leaves the inflated layout as it is.
        switch (mConfig.getType()) {
            case 1://小数点
                mSymbol.setVisibility(VISIBLE);
                mSymbolLine.setVisibility(View.VISIBLE);
                mSymbolPoint.setVisibility(VISIBLE);
                LinearLayout.LayoutParams lyp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                mZero.setLayoutParams(lyp);
                break;
            case 2://正负号
                mSymbol.setVisibility(VISIBLE);//正负号显示
                mSymbolLine.setVisibility(View.VISIBLE);
                mSymbolNegative.setVisibility(VISIBLE);
                LinearLayout.LayoutParams lyp2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                mZero.setLayoutParams(lyp2);
                break;
            case 3://整数
                mSymbol.setVisibility(GONE);
                mSymbolLine.setVisibility(GONE);
                lyp2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 2);
                mZero.setLayoutParams(lyp2);
                break;
        }
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

    }

    private void reDraw() {
        int screenRealH = DensityUtil.getScreenRealH(mContext);
        int screenRealW = DensityUtil.getScreenRealW(mContext);


        // In landscape the panel spans half the width. In portrait the ratio of real to usable
        // height chooses the share: a ratio of 2.0, for example, is at least 1.7 and below 2.5,
        // which gives 0.7.
        if (screenRealH < screenRealW) {//横屏时，占比0.5
            coefficient = 0.5;
        } else {
            double percent = screenRealH * 1.0 / DensityUtil.getScreenH(getContext());
            if (percent < HorizontalMin) {
                coefficient = 1;
            } else if (percent < HorizontalMax) {
                coefficient = 0.7;
            } else {
                coefficient = 0.5;
            }
        }


        int realWidth = (int) (DensityUtil.getScreenW(mContext) * coefficient);
        // Both branches give realWidth * 204 / 376 with integer division; a realWidth of 1080
        // yields 585, so itemMinHeight becomes 146.
        int realHeight = mConfig.isHasOperation() ? (realWidth * 51 * 4 / 376) : (realWidth * 51 * 4 / 376);
        itemMinHeight = realHeight / 4;
        Log.w(TAG, "coefficient:" + coefficient + "  " + ",itemMinHeight:" + itemMinHeight + " ,realWidth:" + realWidth + "  ," + "realHeight:" + realHeight);

        contentView.setLayoutParams(new LayoutParams(realWidth, realHeight));
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);

        // With operations, each side column is 65/376 of the width and the numbers take 246/376,
        // so 1080 splits into 186 + 706 + 186 = 1078. Without operations, the numbers take three
        // quarters and the action column one quarter: 810 + 270.
        int operatorWidth = realWidth * 65 / 376;
        operatorLayout.setLayoutParams(new LayoutParams(operatorWidth, realHeight));

        mNumberLayout.setLayoutParams(new LayoutParams(mConfig.isHasOperation() ? realWidth * 82 * 3 / 376 : (realWidth * 3 / 4), realHeight));

        dealLayout.setLayoutParams(new LayoutParams(mConfig.isHasOperation() ? operatorWidth : realWidth / 4, realHeight));

        // Each key row is one pixel shorter than a quarter of the panel height.
        boardAdapter.setItemHeight(itemMinHeight - 1);
        requestLayout();


    }

    private void initClick() {
        mPlus.setOnClickListener(this);
        mLess.setOnClickListener(this);
        mMultiply.setOnClickListener(this);

        mDelete.setOnClickListener(this);
        mEmpty.setOnClickListener(this);
        mDefine.setOnClickListener(this);

        mSymbol.setOnClickListener(this);
        mZero.setOnClickListener(this);
        mClose.setOnClickListener(this);

        mGridView.setOnItemClickListener(onItemClickListener);

    }

    //输入框触发机制
    @SuppressLint("ClickableViewAccessibility")
    public void registerEditText(EditText editText) {
        // A null argument is ignored, and any previously registered field stays in use.
        if (editText == null) return;
        this.editText = editText;



        // Lets the parent take focus in touch mode; a parent that is not a View makes the cast
        // throw, and that is ignored.
        if (editText.getParent() != null) {
            try {
                View view = (View) editText.getParent();

                view.setFocusableInTouchMode(true);
                view.setFocusable(true);
            } catch (Exception e) {
            }

        }


        // Keeps selection available on the field, which appendStr and delete check before
        // replacing or clearing text.
        editText.setTextIsSelectable(true);


        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                Log.i("onTouch onFocusChange",
                        hasFocus + "  ====  " + getHeight() + "  ====  " + mHeight);
                // mHeight starts at 0, so the first focus gain finds a taller view and only
                // records its height. Once a hide has shrunk the view to 0, the next focus gain
                // animates it back up to that recorded height.
                if (hasFocus) {
                    if (getHeight() <= mHeight) {
                        showAnimation(listener);

                    } else {
                        mHeight = getHeight();

                    }
                }
                // Losing focus hides the keypad unless disableHideAnimation has been called.
                if (!disableHideAnimation && !hasFocus) {

                    hideAnimation(listener);
                }

            }
        });
        editText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setFocusable(true);
                setFocusableInTouchMode(true);


                Log.i("onTouch onClick",
                        getHeight() + "  ====  " + mHeight);
                // Unlike the focus handler, this uses a strict comparison, so a fully shown panel
                // whose height equals mHeight only re-records its height.
                if (getHeight() < mHeight) {
                    showAnimation(listener);
                } else {
                    mHeight = getHeight();
                }

            }
        });
        editText.setRawInputType(EditorInfo.TYPE_CLASS_TEXT);//禁用系统键盘

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String end = s.toString().trim();
                // The equals key gets a listener only while the text ends in a digit: '12+'
                // disables it and '12+3' enables it. initClick never registers equals, so it stays
                // inert until text arrives.
                if (isEndWithNumber(end)) {
                    mEqualRevert.setVisibility(VISIBLE);
                    mEqual.setOnClickListener(DigitalKeyBoardView.this);
                } else {
                    mEqualRevert.setVisibility(INVISIBLE);
                    mEqual.setOnClickListener(null);//不可点击
                }
            }
        });

        // The field's existing filters are kept and OwnFilter is appended, so it runs last;
        // building it reads mConfig, which is why setConfig must be called first.
        ArrayList<InputFilter> listBeans = new ArrayList<>();
        listBeans.addAll(Arrays.asList(editText.getFilters()));
        listBeans.add(new OwnFilter(mConfig.isHasOperation()));
        editText.setFilters(listBeans.toArray(new InputFilter[listBeans.size()]));

    }

    public boolean isEndWithNumber(String str) {
        if (TextUtils.isEmpty(str)) return false;

        // Only the final character is tested, and a single character matches only when it is an
        // ASCII digit: '3' gives true, '.' gives false.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher("" + str.charAt(str.length() - 1)).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Rewrites text entering the field. The keys of this view replace the whole value with
     * setText, so source normally holds the complete new text, and the returned string replaces
     * it.
     */
    class OwnFilter extends DigitsKeyListener {
        private boolean hasOperation;

        public OwnFilter() {
            // Builds the base listener with sign off and decimal on; the overriding filter below
            // does all the checking itself.
            super(false, true);
        }

        public OwnFilter(boolean hasOperation) {
            this();
            this.hasOperation = hasOperation;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (hasOperation) {
                return getDecimalOperationFilter(source, start, end, dest, dstart);
            } else {
                return getDecimalNotOperationFilter(source, start, end, dest, dstart);
            }

        }

        @NonNull
        private CharSequence getDecimalNotOperationFilter(CharSequence source, int start, int end, Spanned dest, int dstart) {
            String sourceStr = source.toString();
            //控制小数位数为0
            if (mConfig.getPrecision() == 0 && sourceStr.contains(POINT)) {//取整
                return sourceStr.subSequence(0, sourceStr.indexOf("."));
            } else if (!sourceStr.equals(".") && dest.toString().equals("0")) {
                return "";
            }
            //如果有多个小数点，则只留第一个
            if (sourceStr.contains(".")) {
                int j = 0;
                int k = 0;
                boolean first = true;
                for (int i = 0; i < sourceStr.length(); i++) {
                    char charAt = sourceStr.charAt(i);
                    if (charAt == '.') {
                        j++;
                        if (first) {
                            k = i;
                            first = false;
                        }
                    }
                }
                // In '1.2.3' the first point is at index 1 and every later point is removed,
                // giving '1.23'.
                if (j > 1) {
                    return sourceStr.substring(0, k + 1) + sourceStr.substring(k + 1).replaceAll("\\.", "");
                }
            }


            //控制小数位数
            int precision = mConfig.getPrecision();
            // A precision of -1 means no limit. With precision 2, '3.14159' has 5 digits after the
            // point and is cut to '3.14'.
            if (sourceStr.contains(POINT) && precision != -1 && (sourceStr.length() - 1 - sourceStr.indexOf(POINT)) > precision) {
                return sourceStr.subSequence(0, sourceStr.indexOf(POINT) + 1 + precision);
            }
            return new SpannableStringBuilder(source, start, end);
        }

        @NonNull
        private CharSequence getDecimalOperationFilter(CharSequence source, int start, int end, Spanned dest, int dstart) {
            String sourceStr = source.toString();


            // Only the last operand is cleaned. A trailing operator is saved, the text is split on
            // +, - and x, and the position of the last piece is found with lastIndexOf.
            String s = lastCharOperation(sourceStr);
            int index = -1;
            String[] split = sourceStr.split("\\+|-|x");
            String after = "";
            // '12+3.4.5' splits into '12' and '3.4.5', so index is 3; cleanup turns the operand
            // into '3.45', which precision may trim further.
            if (split.length > 0) {
                after = split[split.length - 1];
                index = sourceStr.lastIndexOf(after);
            }


            if (!after.isEmpty() && after.contains(".")) {
                int j = 0;
                int k = 0;
                boolean first = true;
                for (int i = 0; i < after.length(); i++) {
                    char charAt = after.charAt(i);
                    if (charAt == '.') {
                        j++;
                        if (first) {
                            k = i;
                            first = false;
                        }
                    }
                }
                //如果有多个小数点，则只留第一个
                if (j > 1) {
                    after = after.substring(0, k + 1) + after.substring(k + 1).replaceAll("\\.", "");
                }

                //控制小数位数
                int precision = mConfig.getPrecision();
                if (after.contains(POINT) && precision != -1 && (after.length() - 1 - after.indexOf(POINT)) > precision) {
                    after = after.subSequence(0, after.indexOf(POINT) + 1 + precision).toString();
                }

            }
            if (index != -1) {
                // Joins the text before the operand, the cleaned operand and any saved trailing
                // operator. For '12+', the split leaves '12' at index 0 and the saved '+' is added
                // back.
                return sourceStr.substring(0, index).concat(after).concat(s);
            }
            return new SpannableStringBuilder(source, start, end);
        }
    }

    public void showAnimation(AnimatorListener liter) {
        // The listener is called twice, once to test for null and once for the animator that is
        // started; a null result falls back to the default height animation.
        if (liter != null && liter.onAnimatorShow(this) != null) {
            liter.onAnimatorShow(this).start();
        } else {
            showDefaultAnimation(this);
        }
    }

    public void hideAnimation(AnimatorListener liter) {
        // Same pattern as showAnimation: a null animator from the listener selects the default
        // shrink.
        if (liter != null && liter.onAnimatorHide(this) != null) {
            liter.onAnimatorHide(this).start();
        } else {
            hideDefaultAnimation(this);
        }
    }

    /**
     * Lets callers supply their own show and hide animators; returning null from either method
     * selects the default.
     */
    public interface AnimatorListener {
        Animator onAnimatorShow(DigitalKeyBoardView digitalKeyBoardView);

        Animator onAnimatorHide(DigitalKeyBoardView digitalKeyBoardView);
    }

    private AnimatorListener listener;

    /**
     * Sets the view's layout height on each frame by linear interpolation: start 0, end 400 and
     * time 0.25 give 100. The constructor takes the end height first.
     */
    private class MoveAnimation extends Animation {
        private View view;
        private int endHeight;
        private int startHeight;
        private ViewGroup.LayoutParams params;

        public MoveAnimation(View view, int endHeight, int startHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            this.params = view.getLayoutParams();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int height = (int) ((endHeight - startHeight) * interpolatedTime) + startHeight;
            params.height = height;
            view.setLayoutParams(params);
        }
    }


    private void showDefaultAnimation(final View view) {  //显示动画

        // Grows from 0 to mHeight in 100 ms; mHeight must already have been recorded by a focus,
        // click or close, or the view stays at 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, mHeight);
        animator.setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);

            }
        });
        animator.start();

    }

    private void hideDefaultAnimation(final View view) {  //隐藏动画
        // Shrinks from the current height to 0 in 100 ms, and the view stays laid out at height 0
        // afterwards.
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);

            }
        });
        animator.start();

    }

    public void disableShowSoftInput() {
        // Needs registerEditText first, since editText is used directly. Later releases try two
        // method names by reflection, each in its own try so a missing one does not stop the
        // other, and failures are ignored.
        if (Build.VERSION.SDK_INT <= 10) {//API 10及以下
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }

            try {
                setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }


        }
    }


    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (editText != null) {
                // Position p inserts list value p + 1, so the first cell gives '1'.
                appendStr(String.valueOf(DigitalKeyBoardView.this.list.get(position)));
            }
        }
    };

    private void appendStr(String str) {
        // A selected range is dropped first. The trimmed text plus the key is then set as a whole,
        // so OwnFilter sees the full new value, and the cursor moves to the end.
        if (isSelectAll(editText)) {//全选状态
            editText.setText("");
        }
        String value = editText.getText().toString().trim();

        editText.setText(value + str);


        Editable ea = editText.getText();
        editText.setSelection(ea.length());

    }

    private boolean isSelectAll(EditText editText) {
        // Returns true for any non-empty selection, not only one covering all the text; start is
        // greater than end when the selection was made backwards.
        if (!editText.hasSelection()) return false;

        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        CharSequence result;
        if (start > end) {
            result = editText.getText().toString().subSequence(end, start);
        } else {
            result = editText.getText().toString().subSequence(start, end);
        }
        return !TextUtils.isEmpty(String.valueOf(result));
    }

    @Override
    public void onClick(View v) {

        if (editText == null) return;
        int val = v.getId();
        if (val == R.id.operator_plus) {//加
            addOperation(ADD);
        } else if (val == R.id.operator_less) {//减
            addOperation(SUB);
        } else if (val == R.id.operator_multiply) {//乘
            addOperation(MUL_X);
        } else if (val == R.id.operator_equal) {//等于
            String eval = "";
            // The user sees 'x', but the evaluator is given '*'.
            double evalStr = CalculateStringUtils.eval(editText.getText().toString().replace(MUL_X_CHAR, MUL_CHAR));
            switch (mConfig.getType()) {
                case 1:
                    // Type 1 keeps decimals and uses toPlainString, so 1.0E7 becomes '10000000',
                    // while NaN and infinities keep their names. Types 2 and 3 truncate toward
                    // zero, so 7.9 gives '7' and -2.5 gives '-2'. Any other type leaves eval
                    // empty.
                    eval = Double.isNaN(evalStr) || Double.isInfinite(evalStr) ? String.valueOf(evalStr) : BigDecimal.valueOf(evalStr).toPlainString();
                    break;
                case 2:
                case 3:
                    eval = String.valueOf((int) evalStr);
                    break;

            }
            //控制小数位数
            int precision = mConfig.getPrecision();
            // With precision 2, '0.3333' is cut to '0.33'; setText then also passes the result
            // through OwnFilter.
            if (eval.contains(POINT) && precision != -1 && (eval.length() - 1 - eval.indexOf(POINT)) > precision) {
                eval = eval.subSequence(0, eval.indexOf(POINT) + 1 + precision).toString();
            }
            editText.setText(eval);
            editText.setSelection(eval.length());
        } else if (val == R.id.operator_delete) {//删除
            delete();
        } else if (val == R.id.operator_empty) {//清空
            setEmpty();
        } else if (val == R.id.operator_define) {//确定
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        } else if (val == R.id.keyboard_symbol) {//小数点或±
            symbol();
        } else if (val == R.id.keyboard_zero) {//0
            appendStr("0");
        } else if (val == R.id.keyboard_close) {//关闭
            closeKeyBoard();
        }
    }

    private void symbol() {
        // For type 1, a point follows anything but an operator, and an empty field gets '0.'; a
        // second point in the same number is left for OwnFilter to collapse. Type 2 toggles the
        // sign, and type 3 does nothing.
        if (mConfig.getType() == 1) {
            String value = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                if (!lastCharIsOperation(value.substring(value.length() - 1))) {
                    appendStr(POINT);
                }
            } else {
                appendStr(ZERO_POINT);
            }
        }else if (mConfig.getType() == 2) {
            appendSymbol();
        }
    }

    private void setEmpty() {
        // Only writes when there is text, so an already empty field is left untouched.
        if (editText.getText().toString().trim().length() > 0) {
            editText.setText("");
        }
    }

    private void delete() {
        String value = editText.getText().toString().trim();
        if (value.length() > 0) {
            // Any selection clears the whole field rather than just the selected range; otherwise
            // the last character of the trimmed text is removed.
            value = editText.hasSelection() ? "" : value.substring(0, value.length() - 1);
            editText.setText(value);


            Editable ea = editText.getText();
            editText.setSelection(ea.length());

        }
    }

    private void addOperation(String operation) {
        String value = editText.getText().toString().trim();
        if (value.length() > 0) {
            // An operator is added only after a complete operand: '5' becomes '5+', while '5+',
            // '5.' and '.5' stay unchanged, so operators never double up.
            if (!value.startsWith(POINT) && !value.endsWith(POINT) && !value.endsWith(ADD) && !value.endsWith(SUB) && !value.endsWith(MUL_X)) {//后面添加
                editText.setText(value + operation);
                editText.setSelection(editText.getText().length());
            }
        }
    }

    private void appendSymbol() {
        String value = editText.getText().toString().trim();
        // '-12' becomes '12' and '12' becomes '-12'; an empty field becomes '-'.
        if (value.startsWith("-")) {
            editText.setText(value.substring(1, value.length()));
        } else {
            editText.setText("-" + value);
        }

        Editable ea = editText.getText();
        editText.setSelection(ea.length());

    }

    //退出
    public void closeKeyBoard() {
        // The height is recorded before hiding, so the next show restores the panel to it.
        mHeight = getHeight();
        hideAnimation(listener);
    }

    private String lastCharOperation(String str) {
        // Returns the final character only when it is an operator and the text is longer than one
        // character, so a lone '+' yields nothing to re-append.
        if (str.length() > 1) {
            String substring = str.substring(str.length() - 1);
            if (lastCharIsOperation(substring)) {
                return substring;
            }
        }
        return "";
    }

    private boolean lastCharIsOperation(String str) {
        // Checks a single-character string against -, + and x; '*' is not treated as an operator
        // here.
        if ("-+x".contains(str)) {
            return true;
        }
        return false;
    }
}
