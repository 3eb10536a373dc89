/*
 * Toolbar that inflates either a full or an empty layout, chosen by the toolbarEmpty attribute. It
 * fills the title, the left and right text buttons and the icons from XML, and can make the left
 * controls finish the host Activity. It makes room for the status bar: a spacer view is shown and
 * sized when PayStatusBarUtils.needInsert says so. Once the first layout pass has given the base
 * height, the toolbar's own height is increased by the same amount. Each side has a button and an
 * image view sharing one click listener, and setToolbarStyle switches between preset combinations.
 * In the empty layout the content views stay null, so most setters do nothing.
 */
package com.solriro.zennelia.pay.moudle.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.solriro.zennelia.pay.R;
import com.solriro.zennelia.pay.utils.PayStatusBarUtils;

public class PayToolbarCompat extends RelativeLayout {

    /**
     * Style codes accepted by setToolbarStyle; any other value leaves the toolbar unchanged.
     */
    public static final int TOOLBAR_STYLE_COMMON             = 1000;
    public static final int TOOLBAR_STYLE_CANCEL_FINISH      = 1001;
    public static final int TOOLBAR_STYLE_COMMON_FINISH      = 1002;
    public static final int TOOLBAR_STYLE_CANCEL_NEXT        = 1003;
    public static final int TOOLBAR_STYLE_COMMON_NEXT        = 1004;
    public static final int TOOLBAR_STYLE_DELETE             = 1005;//带删除

    private String mTitle;
    private String mLeftText;
    private String mRightText;

    private Drawable mLeftDrawable;
    private Drawable mRightDrawable;

    private boolean leftBackEnable;
    private boolean mTitleVisibility;
    /**
     * When true the empty layout is used, and the title, buttons, icons and content container are
     * never looked up.
     */
    private boolean mEmpty;
    private boolean mBottomLineEnable;

    /**
     * Base height taken at the first global layout, before any status-bar height is added.
     * adjustHeight always adds to this value, so repeated calls do not pile up.
     */
    private int initHeight;

    private AppCompatTextView     mTitleTextView;
    private StateButton           mLeftButton;
    private StateButton           mRightButton;
    private PayAlphaStateImageView     mLeftImageView;
    private PayAlphaStateImageView     mRightImageView;
    private RelativeLayout        toolbarContent;
    private View                  mStatusBar;
    private View                  mBottomLine;

    public PayToolbarCompat(Context context) {
        this(context, null);
    }

    public PayToolbarCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayToolbarCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PayToolbarCompat);

        // getString returns null for an absent attribute; setup uses TextUtils.isEmpty, so null
        // and "" are both treated as no text.
        mTitle = typedArray.getString(R.styleable.PayToolbarCompat_toolbarTitle);
        mLeftText = typedArray.getString(R.styleable.PayToolbarCompat_toolbarLeftText);
        mRightText = typedArray.getString(R.styleable.PayToolbarCompat_toolbarRightText);

        mLeftDrawable = typedArray.getDrawable(R.styleable.PayToolbarCompat_toolbarLeftIcon);
        mRightDrawable = typedArray.getDrawable(R.styleable.PayToolbarCompat_toolbarRightIcon);

        leftBackEnable = typedArray.getBoolean(R.styleable.PayToolbarCompat_toolbarLeftBackEnable, false);
        // The title and the bottom line are shown unless the XML turns them off; the back action
        // and the empty layout are off by default.
        mTitleVisibility = typedArray.getBoolean(R.styleable.PayToolbarCompat_toolbarTitleShow, true);
        mEmpty = typedArray.getBoolean(R.styleable.PayToolbarCompat_toolbarEmpty, false);
        mBottomLineEnable = typedArray.getBoolean(R.styleable.PayToolbarCompat_toolbarLineEnable, true);

        typedArray.recycle();

        setup();
    }

    private void setup() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layoutResId = mEmpty ? R.layout.widget_pay_toolbar_compat_empty : R.layout.widget_pay_toolbar_compat;
        // With attachToRoot true, the returned root is this toolbar itself, so the lookups below
        // search its children.
        View root = inflater.inflate(layoutResId, this, true);
        mStatusBar = root.findViewById(R.id.status_bar);
        // The spacer is hidden with GONE when no status-bar inset is needed; adjustHeight later
        // gives it the exact height.
        mStatusBar.setVisibility(PayStatusBarUtils.needInsert(getContext()) ? View.VISIBLE : View.GONE);

        mBottomLine = root.findViewById(R.id.toolbar_bottomLine);
        mBottomLine.setVisibility(mBottomLineEnable ? View.VISIBLE : View.GONE);

        if (!mEmpty) {
            toolbarContent = root.findViewById(R.id.toolbar_content);

            mTitleTextView = root.findViewById(R.id.toolbar_title);
            mLeftImageView = root.findViewById(R.id.toolbar_leftImage);
            mRightImageView = root.findViewById(R.id.toolbar_rightImage);
            mLeftButton = root.findViewById(R.id.toolbar_leftButton);
            mRightButton = root.findViewById(R.id.toolbar_rightButton);

            mTitleTextView.setText(mTitle);
            mTitleTextView.setVisibility(mTitleVisibility ? View.VISIBLE : View.GONE);

            // Icons and text buttons are made visible only when their attribute is set; otherwise
            // they keep the visibility given in the layout.
            if (mLeftDrawable != null) {
                mLeftImageView.setVisibility(View.VISIBLE);
                mLeftImageView.setImageDrawable(mLeftDrawable);
            }

            if (!TextUtils.isEmpty(mLeftText)) {
                mLeftButton.setVisibility(View.VISIBLE);
                mLeftButton.setText(mLeftText);
            }

            if (mRightDrawable != null) {
                mRightImageView.setVisibility(View.VISIBLE);
                mRightImageView.setImageDrawable(mRightDrawable);
            }

            if (!TextUtils.isEmpty(mRightText)) {
                mRightButton.setVisibility(View.VISIBLE);
                mRightButton.setText(mRightText);
            }

            // The view's context must be an Activity, because the click handler casts it in order
            // to call finish().
            if (leftBackEnable) {
                setOnLeftClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) getContext()).finish();
                    }
                });
            }
        }

        // Runs once, after the first layout. It makes each icon as wide as it is tall, records the
        // base height, adds the status-bar height, then removes itself so these steps do not
        // repeat on later layouts.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mLeftImageView != null) {
                    LayoutParams params = (LayoutParams) mLeftImageView.getLayoutParams();
                    // The icon's width is copied from its height, so a height of 40 px gives a 40
                    // px square; a wrap_content height also makes the width wrap_content.
                    params.width = params.height;
                    mLeftImageView.setLayoutParams(params);
                }

                if (mRightImageView != null) {
                    LayoutParams params = (LayoutParams) mRightImageView.getLayoutParams();
                    params.width = params.height;
                    mRightImageView.setLayoutParams(params);
                }

                // Read from this view's own layout params, which the parent has set by the time
                // the first layout happens.
                initHeight = getLayoutParams().height;

                adjustHeight();

                // removeOnGlobalLayoutListener exists from API 16; older versions only have the
                // removeGlobalOnLayoutListener name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children declared inside this toolbar in XML exist only after inflation finishes, so
        // their margins are adjusted here.
        adjustContent();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mStatusBar == null) {
            return;
        }
        // Margins and heights are worked out again from the current status-bar state.
        adjustContent();
        adjustHeight();
    }

    /**
     * Gives every direct child except toolbar_root_layout a top margin equal to the status-bar
     * height (0 when no inset is needed), so that content sits below the spacer. The cast holds
     * because children of a RelativeLayout carry RelativeLayout.LayoutParams.
     */
    private void adjustContent() {
        int paddingTop = PayStatusBarUtils.needInsert(getContext()) ? PayStatusBarUtils.getStatusBarHeight(getContext()) : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childId = child.getId();
            if (childId == R.id.toolbar_root_layout) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.topMargin = paddingTop;
            child.setLayoutParams(params);
        }
    }

    /**
     * Sets the spacer's height to the status-bar height and the toolbar's height to initHeight
     * plus that. For example, a base of 144 px with a 72 px status bar gives 216 px, and a second
     * call still gives 216 px. It depends on initHeight, so it is only meaningful after the first
     * layout.
     */
    private void adjustHeight() {
        int statusBarHeight = PayStatusBarUtils.needInsert(getContext()) ? PayStatusBarUtils.getStatusBarHeight(getContext()) : 0;
        ViewGroup.LayoutParams statusBarParams = mStatusBar.getLayoutParams();
        statusBarParams.height = statusBarHeight;
        mStatusBar.setLayoutParams(statusBarParams);

        ViewGroup.LayoutParams titleParams = getLayoutParams();
        titleParams.height = initHeight + statusBarHeight;
        setLayoutParams(titleParams);
    }

    /**
     * Returns null for the empty layout.
     */
    public RelativeLayout getToolbarContent() {
        return toolbarContent;
    }

    /**
     * This and setTitleTextColor need the full layout; in the empty layout the target views are
     * null.
     */
    public void setRightTextColor(int color){
        mRightButton.setTextColor(color);
    }

    public void setTitleTextColor(int color) {
        mTitleTextView.setTextColor(color);
    }

    /**
     * Adds the finish-on-tap handler to both left controls only when enable is true and the XML
     * flag was off; if the flag was on, setup has already installed it. Passing false removes
     * nothing. The handler replaces any left click listener set earlier.
     */
    public void setLeftBackEnable(boolean enable) {
        if (!leftBackEnable && enable) {
            View.OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            };

            if (mLeftImageView != null) {
                mLeftImageView.setOnClickListener(clickListener);
            }
            if (mLeftButton != null) {
                mLeftButton.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Returns "" when the title view is absent, so callers never get null.
     */
    public String getTitle() {
        return mTitleTextView != null ? mTitleTextView.getText().toString() : "";
    }

    public void setTitle(CharSequence text) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(text);
        }
    }

    public void setLeftText(CharSequence text) {
        if (mLeftButton != null) {
            mLeftButton.setText(text);
        }
    }

    public void setRightText(CharSequence text) {
        if (mRightButton != null) {
            mRightButton.setText(text);
        }
    }

    /**
     * A null drawable is ignored, so the current icon stays.
     */
    public void setLeftDrawable(Drawable drawable) {
        if (mLeftImageView != null && drawable != null) {
            mLeftImageView.setImageDrawable(drawable);
        }
    }

    public void setRightDrawable(Drawable drawable) {
        if (mRightImageView != null && drawable != null) {
            mRightImageView.setImageDrawable(drawable);
        }
    }

    /**
     * One listener serves both the left icon and the left text button, so a tap on either has the
     * same effect.
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        if (mLeftImageView != null) {
            mLeftImageView.setOnClickListener(listener);
        }

        if (mLeftButton != null) {
            mLeftButton.setOnClickListener(listener);
        }
    }

    public void setOnRightClickListener(OnClickListener listener) {
        if (mRightImageView != null) {
            mRightImageView.setOnClickListener(listener);
        }

        if (mRightButton != null) {
            mRightButton.setOnClickListener(listener);
        }
    }

    /**
     * Takes a View visibility value (VISIBLE, INVISIBLE or GONE); it is a no-op when the view is
     * absent.
     */
    public void setLeftButtonVisibility(int visibility){
        if (mLeftButton !=null){
            mLeftButton.setVisibility(visibility);
        }
    }
    public void setLeftImageVisibility(int visibility){
        if (mLeftImageView !=null){
            mLeftImageView.setVisibility(visibility);
        }
    }

    public void setRightButtonVisibility(int visibility) {
        if (mRightButton !=null){
            mRightButton.setVisibility(visibility);
        }
    }
    public void setRightImageVisibility(int visibility) {
        if (mRightImageView !=null){
            mRightImageView.setVisibility(visibility);
        }
    }

    public PayAlphaStateImageView getLeftImageView() {
        return mLeftImageView;
    }

    public PayAlphaStateImageView getRightImageView() {
        return mRightImageView;
    }

    public View getStatusBar() {
        return mStatusBar;
    }

    /**
     * Each preset sets both sides. For example, TOOLBAR_STYLE_COMMON_FINISH gives a back arrow on
     * the left and a right text button showing public_done with the right icon hidden. Unknown
     * codes change nothing.
     */
    public void setToolbarStyle(int toolStyle) {
        if (toolStyle == TOOLBAR_STYLE_COMMON) {
            // Arrow back on the left, and nothing shown on the right.
            setLeftArrowBackEnable();

            setRightButtonVisibility(View.GONE);
            setRightImageVisibility(View.GONE);
        }else if (toolStyle == TOOLBAR_STYLE_CANCEL_FINISH) {
            setCancelFinish();
        } else if (toolStyle == TOOLBAR_STYLE_COMMON_FINISH) {
            setLeftArrowBackEnable();
            setRightImageVisibility(View.GONE);
            setRightText(getKeyText(R.string.public_done));
            setRightButtonVisibility(View.VISIBLE);
        } else if (toolStyle == TOOLBAR_STYLE_CANCEL_NEXT) {
            setLeftCancelBackEnable();
            setRightImageVisibility(View.GONE);
            setRightText(getKeyText(R.string.public_nextStep));
            setRightButtonVisibility(View.VISIBLE);
        } else if (toolStyle == TOOLBAR_STYLE_COMMON_NEXT) {
            setLeftArrowBackEnable();
            setRightImageVisibility(View.GONE);
            setRightText(getKeyText(R.string.public_nextStep));
            setRightButtonVisibility(View.VISIBLE);
        }else if (toolStyle == TOOLBAR_STYLE_DELETE) {//带删除
            // Arrow back on the left, with the right text button showing the public_cancel string.
            setLeftArrowBackEnable();
            setRightButtonVisibility(View.VISIBLE);
            setRightText(getKeyText(R.string.public_cancel));
            setRightImageVisibility(View.GONE);
        }
    }

    /**
     * Resolves a string resource through this view's context; setToolbarStyle uses it for the
     * right-button labels.
     */
    public String getKeyText(@StringRes int key) {
        return getContext().getResources().getString(key);
    }

    /**
     * Swaps the left text button for the back-arrow icon and makes tapping it finish the Activity.
     */
    private void setLeftArrowBackEnable() {
        setLeftButtonVisibility(View.GONE);
        setLeftImageVisibility(View.VISIBLE);
        setLeftDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.toolbar_ic_back));
        setLeftBackEnable(true);
    }

    /**
     * The mirror of setLeftArrowBackEnable: the left side shows the public_cancel text button,
     * which finishes the Activity, and the icon is hidden.
     */
    private void setLeftCancelBackEnable() {
        setLeftBackEnable(true);
        setLeftImageVisibility(View.GONE);
        setLeftButtonVisibility(View.VISIBLE);
        setLeftText(getResources().getString(R.string.public_cancel));
    }

    /**
     * Both sides use text buttons: public_cancel on the left, which finishes the Activity, and
     * public_done on the right; both icons are hidden.
     */
    private void setCancelFinish() {
        setLeftBackEnable(true);
        setLeftText(getResources().getString(R.string.public_cancel));
        setRightText(getKeyText(R.string.public_done));

        setLeftButtonVisibility(View.VISIBLE);
        setRightButtonVisibility(View.VISIBLE);
        setLeftImageVisibility(View.GONE);
        setRightImageVisibility(View.GONE);
    }
}
