/*
 * Builds and drives a horizontal floating tip made of an icon, a one-line text and an optional
 * underlined hide link, and slides the text block open or shut by animating that block's width.
 * The child views are not made in the constructor: the first initData call builds them from the
 * XML attributes and business fields. A one-shot global layout pass then measures the natural text
 * width, caps it so the whole strip fits in three quarters of the screen, and reveals the strip.
 * show and hide flip expand and animate between zero and that measured width.
 */
package com.solriro.zennelia.ui.widget.base.floatBox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.ui.widget.base.floatBox.bean.FloatBoxBean;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

/**
 * 悬浮框
 */

public class FloatBoxView extends RelativeLayout {

    /**
     * Cleared by the first initData; until then every child view is null, and initBoxWithBusiness
     * takes expand from the bean only while this is still set.
     */
    private boolean isInit = true;//第一次初始化
    /**
     * 显示在左侧还是右侧
     */
    private boolean right;
    /**
     * 是否显示隐藏按钮
     */
    private boolean hasHidden;
    /**
     * Label of the hide link; it is written to the view only while the views are built, so it must
     * be set before the first initData.
     */
    private String hiddenText;
    /**
     * 默认展开
     */
    private boolean expand;
    private int textColor;
    /**
     * if you want use gradient,sharedp color shouldn't set ;
     */
    private int backGroundColor;
    /**
     * The animation duration
     */
    private int duration;
    //===========================
    private LinearLayout linearLayout;
    private TextView textView;
    private TextView tvHidden;
    private LinearLayout textLayout;
    private FrescoImageView imageView;
    private FloatViewListener mListener;
    //===========================
    private String icon;
    private String actionUrl;
    //===========================
    private int textLayoutWidth;
    /**
     * Strip height in pixels (26dp), also the side of the square icon and twice the corner radius.
     */
    private int viewHight;
    /**
     * Three quarters of the screen width in pixels, e.g. a 1080 px wide screen gives 810.
     */
    private int maxWidth;

    public FloatBoxView(Context context) {
        this(context, null);
    }

    public FloatBoxView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position, so indexes 0 to 6 must match the attribute order of the
        // FloatBoxView styleable; absent attributes fall back to the defaults given, e.g. 200 ms
        // and collapsed.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FloatBoxView);
        right = ta.getBoolean(0, true);
        hasHidden = ta.getBoolean(2, true);
        hiddenText = ta.getString(3);
        expand = ta.getBoolean(1, false);
        textColor = ta.getColor(4, ContextCompat.getColor(getContext(), R.color.white));
        backGroundColor = ta.getColor(5, ContextCompat.getColor(getContext(), R.color.Blue));
        duration = ta.getInteger(6, 200);
        ta.recycle();
        viewHight = DensityUtil.dip2px(getContext(), 26);
        maxWidth = (3 * DensityUtil.getScreenW(getContext())) / 4;
    }

    /**
     * 初始化悬浮框
     */
    private void initView() {
        linearLayout = new LinearLayout(getContext());
        linearLayout.setVisibility(GONE);
        // Falls back to a built-in label when neither the XML attribute nor the bean gave one.
        if (TextUtils.isEmpty(hiddenText)) {
            hiddenText = "隐藏";
        }
        // initContainer adds the strip and creates the children, and the background and click
        // handlers need those children, so this order is required.
        initContainer(linearLayout);
        setContainerBg(linearLayout);
        initClick();
    }

    /**
     * 初始化悬浮框业务数据
     */
    public void initBoxWithBusiness(FloatBoxBean bean) {
        if (null == bean) return;
        // hasHidden and hiddenText only shape the strip on the first call, because the views are
        // built once in initView.
        hasHidden = bean.getShowHiddenBtn();
        if (isInit) {
            // Later calls keep the current expanded state instead of resetting it to the bean
            // default.
            expand = bean.getDefaultScalingState();
        }
        hiddenText = bean.getHiddenBtnTitle();
        initData(bean);
        // Runs after initData because setGradient recolours the background drawable that initView
        // created, swapping its solid colour for a top-to-bottom gradient of these two colours.
        setGradient(new int[]{ContextCompat.getColor(getContext(), R.color.start_fb_bg),//渐变开始色
                ContextCompat.getColor(getContext(), R.color.end_fb_bg)//渐变结束色
        });//渐变色
    }

    /**
     * 初始化悬浮框数据
     *
     * @param bean 悬浮框数据
     */

    public void initData(FloatBoxBean bean) {
        if (null == bean) return;
        if (isInit) {
            initView();
            isInit = false;
        }
        // The icon is reloaded only when it differs from the last one or none was set yet.
        if (TextUtils.isEmpty(icon) || !icon.equals(bean.getIcon())) {
            icon = bean.getIcon();
            try {
                // A numeric icon string is taken as a drawable resource id; anything that throws,
                // such as a URL raising NumberFormatException, is loaded through the Fresco view
                // instead.
                int res = Integer.parseInt(icon);
                imageView.setImageResource(res);
            } catch (Exception e) {
                imageView.loadView(icon);
            }
        }
        // Empty text leaves the previous text in place.
        if (!TextUtils.isEmpty(bean.getText())) {
            textView.setText(bean.getText());
        }
        actionUrl = bean.getAction_url();
        // Every call adds a new listener, which removes itself after its first run.
        textLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int imageViewWidth;
                        int tvHiddenWidth;
                        // measure(0, 0) passes UNSPECIFIED specs, which gives a view its natural
                        // size when no layout has measured it yet.
                        if (imageView.getMeasuredWidth() == 0)
                            imageView.measure(0, 0);
                        imageViewWidth = imageView.getMeasuredWidth();
                        if (tvHidden.getMeasuredWidth() == 0)
                            tvHidden.measure(0, 0);
                        tvHiddenWidth = tvHidden.getMeasuredWidth();
                        // The text gets what remains of maxWidth after the icon and the link, e.g.
                        // 810 - 78 - 90 = 642 px; longer text is ellipsized at the end.
                        int textMaxWidth = maxWidth - imageViewWidth - tvHiddenWidth;
                        textView.setMaxWidth(textMaxWidth);
                        textLayout.measure(0, 0);
                        textLayoutWidth = textLayout.getMeasuredWidth();
                        ViewGroup.LayoutParams params = textLayout.getLayoutParams();
                        // Collapsed means a zero-width text block, so only the icon shows.
                        params.width = expand ? textLayoutWidth : 0;
                        textLayout.setLayoutParams(params);
                        // The strip stays GONE from initView until its width is decided here.
                        linearLayout.setVisibility(VISIBLE);
                        // removeOnGlobalLayoutListener exists only from API 16; older versions use
                        // the deprecated name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            textLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            textLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
    }

    private void initContainer(LinearLayout container) {
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Fixed height and content width; with right set the strip is pinned to the parent's right
        // edge, otherwise it stays at the left.
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, viewHight);
        if (right) {
            rParams.addRule(ALIGN_PARENT_RIGHT);
        }
        container.setGravity(Gravity.CENTER);
        container.setLayoutParams(rParams);
        addView(container);
        // The children must exist before they are added below.
        initChildView();
        // Both branches mirror each other: the icon is on the side facing the screen centre and
        // the hide link, when present, is at the screen edge.
        if (right) {
            container.addView(imageView);
            textLayout.addView(textView);
            if (hasHidden) {
                textLayout.addView(tvHidden);
            }
            container.addView(textLayout);
        } else {
            if (hasHidden) {
                textLayout.addView(tvHidden);
            }
            textLayout.addView(textView);
            container.addView(textLayout);
            container.addView(imageView);
        }
        textView.setTextColor(textColor);//Text color
        tvHidden.setTextColor(textColor);
        tvHidden.setText(hiddenText);
    }

    private void initChildView() {
        // p is 6dp; the icon is a viewHight square with p padding on every side.
        int p = DensityUtil.dip2px(getContext(), 6);
        imageView = new FrescoImageView(getContext());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(viewHight, viewHight);
        imageView.setPadding(p, p, p, p);
        imageView.setLayoutParams(llp);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setTextSize(12);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Text padding sits on the side away from the icon: right for a right-hand strip, left
        // otherwise.
        textView.setPadding(right ? 0 : p, p / 2, right ? p : 0, p / 2);
        tvHidden = new TextView(getContext());
        tvHidden.setTextSize(12);
        tvHidden.setPadding(right ? 0 : p, p / 2, right ? p : 0
                , p / 2);
        tvHidden.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textLayout = new LinearLayout(getContext());
        textLayout.setGravity(Gravity.CENTER);
    }

    private void setContainerBg(LinearLayout container) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setGradientType(GradientDrawable.RECTANGLE);
            drawable.setColor(backGroundColor);
            // The corner radius is half the height, which gives a semicircular end; the radii
            // array lists x and y for top-left, top-right, bottom-right and bottom-left.
            int c = viewHight / 2;
            float[] corner;
            if (right) {//设置layout左半边圆角
                corner = new float[]{c, c, 0, 0, 0, 0, c, c};
            } else {//设置layout右半边圆角
                corner = new float[]{0, 0, c, c, c, c, 0, 0};
            }
            drawable.setCornerRadii(corner);
            container.setBackground(drawable);
        }

    }

    private void layoutView() {
        // Animates toward whatever state expand already holds, so callers set expand first.
        if (expand)
            animOpen();
        else
            animClose();
    }

    private void initClick() {
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon can only expand the strip, never collapse it.
                show();
            }
        });
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.linkClick(actionUrl);
                }
            }
        });
        tvHidden.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the collapse animation starts.
                if (mListener != null) {
                    mListener.hiddenButtonClick();
                }
                hide();
            }
        });
    }

    /**
     * Hide the view
     */
    public void hide() {
        // The guard keeps a repeated call from replaying an animation into the state the strip is
        // already in; show and hide both need initData to have run.
        if (expand) {
            expand = false;
            layoutView();
        }
    }

    /**
     * show the view
     */
    public void show() {
        if (!expand) {
            expand = true;
            layoutView();
        }
    }

    public void setListener(FloatViewListener listener) {
        mListener = listener;
    }

    /**
     * Add linear gradient to the background
     *
     * @param colorArray color values {@link android.graphics.drawable.GradientDrawable }
     */
    public void setGradient(@DrawableRes int[] colorArray) {
        // Needs at least one colour; null or empty input leaves the background unchanged.
        if (null == colorArray || colorArray.length < 1) {
            return;
        }
        // Reuses the drawable from setContainerBg so its corner radii are kept; linearLayout is
        // null until initData has built the strip.
        GradientDrawable drawable = (GradientDrawable) linearLayout.getBackground();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            drawable.setColors(colorArray);
            linearLayout.setBackground(drawable);
        }
    }

    public boolean getExpand() {
        return expand;
    }

    public interface FloatViewListener {
        void linkClick(String url);

        void hiddenButtonClick();
    }

    private void animOpen() {
        // Opening always animates from zero and closing always from textLayoutWidth, whatever
        // width the block has at that moment.
        ValueAnimator va = createDropAnim(textLayout, 0, textLayoutWidth);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        va.start();
    }

    private void animClose() {
        ValueAnimator va = createDropAnim(textLayout, textLayoutWidth, 0);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        va.start();
    }

    private ValueAnimator createDropAnim(final View v, int start, int end) {
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        // Each frame writes the animated value into the view's layout width, and setLayoutParams
        // asks for a new layout so the strip resizes with it.
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.width = value;
                v.setLayoutParams(layoutParams);
            }
        });
        va.setDuration(duration);
        return va;
    }
}
