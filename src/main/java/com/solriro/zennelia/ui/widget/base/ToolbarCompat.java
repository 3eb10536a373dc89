/*
 * A title bar that inflates one of two layouts into itself, reads its title, side texts, side
 * icons and flags from XML attributes, and pads itself for the status bar. The constructor reads
 * the attributes and calls setup, which binds the child views and registers a one-shot layout
 * listener. That listener records the toolbar's own height, and adjustHeight then grows it by the
 * status bar height. onFinishInflate and onConfigurationChanged push children below the status bar
 * through adjustContent. The public setters and setToolbarStyle later change texts, icons,
 * visibility and click handling, and they do nothing when the empty layout left the content views
 * unbound.
 */
package com.solriro.zennelia.ui.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.StatusBarUtils;

public class ToolbarCompat extends RelativeLayout {
    /**
     * Style codes accepted by setToolbarStyle; any other value makes that method change nothing.
     */
    public static final int TOOLBAR_STYLE_COMMON = 1000;           //标题 返回
    public static final int TOOLBAR_STYLE_CANCEL_FINISH = 1001;    //标题  取消  完成
    public static final int TOOLBAR_STYLE_COMMON_FINISH = 1002;    //标题  返回  完成
    public static final int TOOLBAR_STYLE_CANCEL_NEXT = 1003;    //标题  取消  下一步
    public static final int TOOLBAR_STYLE_COMMON_NEXT = 1004;    //标题  返回  下一步
    public static final int TOOLBAR_STYLE_DELETE = 1005;    //标题  返回  取消
    public static final int TOOLBAR_BASE_STYLE = 1006;    //单纯标题
    public static final int TOOLBAR_STYLE_COMMON_LEFT = 1007;    //标题 返回 文字

    /**
     * title text
     */
    private String mTitle;

    /**
     * left text
     */
    private String mLeftText;

    /**
     * right text
     */
    private String mRightText;

    /**
     * 右边的drawable
     */
    private Drawable mRightDrawable;

    /**
     * left drawable
     */
    private Drawable mLeftDrawable;

    /**
     * toolbar height without the status bar
     */
    private int initHeight;

    /**
     * 状态栏 and 底部线
     */
    private View mStatusBar;
    private View mBottomLine;

    /**
     * 左右 or 返回文字 or 标题
     */
    private StateButton mLeftButton;
    private StateButton mRightButton;
    private AppCompatTextView mTitleTextView;

    /**
     * 左右 或者 返回图片
     */
    private AlphaStateImageView mLeftImageView;
    private AlphaStateImageView mRightImageView;

    /**
     * 是否显示 底部线
     */
    private boolean mBottomLineEnable;

    /**
     * 返回按钮是否 点击开启
     */
    private boolean leftBackEnable;

    /**
     * 标题显示
     */
    private boolean mTitleVisibility;

    /**
     * Bound only for the non-empty layout; it stays null when the empty attribute is set, as do
     * the title, button and image views.
     */
    private RelativeLayout toolbarContent;

    /**
     * 设置空布局 默认为false
     */
    private boolean mEmpty;

    public ToolbarCompat(Context context) {
        this(context, null);
    }

    public ToolbarCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values are read by index into the ToolbarCompat styleable array, so each index depends
        // on the order of attributes in that array.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ToolbarCompat);

        mTitle = typedArray.getString(5);
        mLeftText = typedArray.getString(3);
        mRightText = typedArray.getString(4);
        mLeftDrawable = typedArray.getDrawable(1);
        mRightDrawable = typedArray.getDrawable(2);

        // The title and the bottom line default to shown, while the back action and the empty
        // layout default to off.
        leftBackEnable = typedArray.getBoolean(7, false);
        mTitleVisibility = typedArray.getBoolean(6, true);
        mEmpty = typedArray.getBoolean(8, false);
        mBottomLineEnable = typedArray.getBoolean(9, true);

        // Recycled before setup, which uses only the fields copied out above and not the array.
        typedArray.recycle();

        setup();
    }

    private void setup() {
        Context context = getContext();

        View view = null;
        // attachToRoot is true, so the returned view is this toolbar itself and the lookups below
        // search its newly added children.
        if (mEmpty) {
            view = LayoutInflater.from(context).inflate(R.layout.widget_toolbar_compat_empty, this, true);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.widget_toolbar_compat, this, true);
        }

        //init bottom and  status
        mStatusBar = view.findViewById(R.id.status_bar);
        // The status bar spacer is shown only when StatusBarUtils reports that an inset is needed;
        // its height is set later by adjustHeight.
        mStatusBar.setVisibility(StatusBarUtils.needInsert(getContext()) ? VISIBLE : GONE);

        mBottomLine = view.findViewById(R.id.toolbar_bottomLine);
        mBottomLine.setVisibility(mBottomLineEnable ? View.VISIBLE : View.GONE);

        //init content
        if (!mEmpty) {
            toolbarContent = (RelativeLayout) view.findViewById(R.id.toolbar_content);
            mTitleTextView = (AppCompatTextView) view.findViewById(R.id.toolbar_title);
            mLeftImageView = (AlphaStateImageView) view.findViewById(R.id.toolbar_leftImage);
            mRightImageView = (AlphaStateImageView) view.findViewById(R.id.toolbar_rightImage);
            mLeftButton = (StateButton) view.findViewById(R.id.toolbar_leftButton);
            mRightButton = (StateButton) view.findViewById(R.id.toolbar_rightButton);

            // 标题
            mTitleTextView.setText(mTitle);
            mTitleTextView.setVisibility(mTitleVisibility ? View.VISIBLE : View.GONE);

            // A side view is made visible only when its attribute was given; otherwise it keeps
            // whatever visibility the layout gave it.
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
            // 左侧可点（结束Activity）
            if (leftBackEnable) {
                // Closes the host by casting the context to Activity, so with the back flag set
                // the toolbar must be created with an Activity context.
                setOnLeftClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) getContext()).finish();
                    }
                });
            }
        }

        //wait for render
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //make image button width = height
                if (mLeftImageView != null) {
                    LayoutParams layoutParams = (LayoutParams) mLeftImageView.getLayoutParams();
                    // Copies the height param into the width so each side icon gets a square slot,
                    // for example 48 by 48 pixels.
                    layoutParams.width = layoutParams.height;
                    mLeftImageView.setLayoutParams(layoutParams);
                }
                if (mRightImageView != null) {
                    LayoutParams layoutParams = (LayoutParams) mRightImageView.getLayoutParams();
                    layoutParams.width = layoutParams.height;
                    mRightImageView.setLayoutParams(layoutParams);
                }

                // Captured before adjustHeight changes it, so initHeight holds the height without
                // the status bar; with 144 px here and a 72 px status bar the toolbar becomes 216
                // px.
                initHeight = getLayoutParams().height;
                adjustHeight();

                // removeOnGlobalLayoutListener exists only from API 16, so older releases use the
                // deprecated name.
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
        // Runs once the XML children are attached, so children declared inside this toolbar in a
        // layout file are also pushed below the status bar.
        adjustContent();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returns early if setup has not yet bound the status bar view.
        if (mStatusBar == null) return;

        // Both are recomputed because whether the inset is needed, and how tall it is, can change
        // with the configuration; adjustHeight starts again from initHeight, so repeated calls do
        // not pile up.
        adjustContent();
        adjustHeight();
    }

    //除toolbar_root_layout外的子View都下移status_bar的高度
    private void adjustContent() {
        // Zero when no inset is needed, which also clears a top margin set earlier.
        int statusBarHeight = StatusBarUtils.needInsert(getContext()) ? StatusBarUtils.getStatusBarHeight(getContext()) : 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The child with this id stays in place; every other child gets the status bar height
            // as its top margin.
            if (child.getId() == R.id.toolbar_root_layout) {
                continue;
            }

            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // Assigned rather than added, so calling this again gives the same margin.
            params.topMargin = statusBarHeight;
            child.setLayoutParams(params);
        }
    }

    private void adjustHeight() {
        int h = 0;
        if (StatusBarUtils.needInsert(getContext())) {
            h = StatusBarUtils.getStatusBarHeight(getContext());
        }

        // The spacer takes exactly the status bar height, or zero when no inset is needed.
        ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
        params.height = h;
        mStatusBar.setLayoutParams(params);

        ViewGroup.LayoutParams toolbarParams = getLayoutParams();
        // Always rebuilt from the height recorded at first layout, so the result is the same
        // however often this runs.
        toolbarParams.height = initHeight + h;
        setLayoutParams(toolbarParams);
    }

    public RelativeLayout getToolbarContent() {
        return toolbarContent;
    }

    public void setRightTextColor(int color) {
        mRightButton.setTextColor(color);
    }

    public void setLeftBackEnable(boolean enable) {
        // Acts only when the back flag from XML is off and enable is true; it never updates that
        // flag, and passing false leaves any listener already set in place.
        if (!leftBackEnable && enable) {
            View.OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            };

            // The same finish listener goes to both the left icon and the left text, replacing any
            // listener they had.
            if (mLeftImageView != null) {
                mLeftImageView.setOnClickListener(listener);
            }
            if (mLeftButton != null) {
                mLeftButton.setOnClickListener(listener);
            }
        }
    }

    public void setTitle(CharSequence charSequence) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(charSequence);
        }
    }

    public String getTitle() {
        // Returns an empty string when the empty layout left the title view unbound.
        return mTitleTextView != null ? mTitleTextView.getText().toString() : "";
    }

    public AppCompatTextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setLeftText(CharSequence charSequence) {
        if (mLeftButton != null) {
            mLeftButton.setText(charSequence);
        }
    }

    public void setRightText(CharSequence charSequence) {
        if (mRightButton != null) {
            mRightButton.setText(charSequence);
            // Unlike setLeftText, this also makes the right button visible.
            mRightButton.setVisibility(VISIBLE);
        }
    }

    public void setLeftDrawable(Drawable drawable) {
        // A null drawable is ignored, so this cannot clear the icon; hiding it takes
        // setLeftImageVisibility.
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
     * Replaces, on both left views, the finish listener that the back flag or setLeftBackEnable
     * may have set.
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

    public void setLeftButtonVisibility(int visibility) {
        if (mLeftButton != null) {
            mLeftButton.setVisibility(visibility);
        }
    }

    public void setLeftImageVisibility(int visibility) {
        if (mLeftImageView != null) {
            mLeftImageView.setVisibility(visibility);
        }
    }

    public void setRightButtonVisibility(int visibility) {
        if (mRightButton != null) {
            mRightButton.setVisibility(visibility);
        }
    }

    public void setRightImageVisibility(int visibility) {
        if (mRightImageView != null) {
            mRightImageView.setVisibility(visibility);
        }
    }


    public AlphaStateImageView getLeftImageView() {
        return mLeftImageView;
    }

    public AlphaStateImageView getRightImageView() {
        return mRightImageView;
    }

    public View getStatusBar() {
        return mStatusBar;
    }

    /**
     * No style touches the title; each one changes only the side views, their texts and the left
     * click handling.
     */
    public void setToolbarStyle(int style) {
        if (style == TOOLBAR_BASE_STYLE) {
            setLeftButtonVisibility(GONE);
            setLeftImageVisibility(GONE);
            setRightButtonVisibility(GONE);
            setRightImageVisibility(GONE);
        } else if (style == TOOLBAR_STYLE_COMMON) {//左箭头
            // Hides the left text, shows the arrow icon and wires it to finish the Activity.
            setLeftArrowBackEnable();
            setRightButtonVisibility(GONE);
            setRightImageVisibility(GONE);
        } else if (style == TOOLBAR_STYLE_CANCEL_FINISH) {//取消  完成
            setCancelFinish();
        } else if (style == TOOLBAR_STYLE_COMMON_FINISH) {//返回   完成
            setLeftArrowBackEnable();
            setRightImageVisibility(GONE);
            // The right text is set as a literal here, while the cancel text comes from string
            // resources.
            setRightText("完成");
            setRightButtonVisibility(VISIBLE);
        } else if (style == TOOLBAR_STYLE_CANCEL_NEXT) {//取消   下一步
            setLeftCancelBackEnable();
            setRightImageVisibility(GONE);
            setRightText("下一步");
            setRightButtonVisibility(VISIBLE);
        } else if (style == TOOLBAR_STYLE_COMMON_NEXT) {//返回   下一步
            setLeftArrowBackEnable();
            setRightImageVisibility(GONE);
            setRightText("下一步");
            setRightButtonVisibility(VISIBLE);
        } else if (style == TOOLBAR_STYLE_DELETE) {//返回   取消
            setLeftArrowBackEnable();
            setRightButtonVisibility(VISIBLE);
            setRightText("取消");
            setRightImageVisibility(GONE);
        } else if (style==TOOLBAR_STYLE_COMMON_LEFT){ //标题 返回 文字
            setLeftArrowBackEnableAndLeftText();
            setRightButtonVisibility(GONE);
            setRightImageVisibility(GONE);
        }
    }

    /**
     * 设置返回箭头
     */
    private void setLeftArrowBackEnable() {
        setLeftButtonVisibility(GONE);
        setLeftImageVisibility(VISIBLE);
        setLeftDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.toolbar_ic_back));
        setLeftBackEnable(true);
    }

    /**
     * 设置返回箭头和左侧文字
     */
    private void setLeftArrowBackEnableAndLeftText() {
        setLeftButtonVisibility(VISIBLE);
        // Sets a fixed 34 dp left margin on the left text, keeping whatever text it already has;
        // mLeftButton is used without a null check, so this needs the non-empty layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLeftButton.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 34.0F);
        mLeftButton.setLayoutParams(layoutParams);
        setLeftImageVisibility(VISIBLE);
        setLeftDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.toolbar_ic_back));
        setLeftBackEnable(true);
    }

    /**
     * 设置左边取消按钮
     */
    private void setLeftCancelBackEnable() {
        // The left side becomes the cancel text, which finishes the Activity just as the back
        // arrow does.
        setLeftBackEnable(true);
        setLeftImageVisibility(GONE);
        setLeftButtonVisibility(VISIBLE);
        setLeftText(getResources().getString(R.string.cancel));
    }

    /**
     * cancel finish
     */
    private void setCancelFinish() {
        // Combines the cancel text on the left with a visible right button reading 完成, and hides
        // both icons.
        setLeftBackEnable(true);
        setLeftText(getResources().getString(R.string.cancel));
        setRightText("完成");
        setLeftButtonVisibility(VISIBLE);
        setRightButtonVisibility(VISIBLE);
        setLeftImageVisibility(GONE);
        setRightImageVisibility(GONE);
    }
}
