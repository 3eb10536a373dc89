/*
 * Collapsible card whose first child is a fixed 44dp header with a title, an optional divider and
 * a right icon, and whose later children form the body. The header is added in init, so children
 * declared in XML follow it at index 1 and up. onMeasure records the header height and the full
 * height once, pushes child 1 below the header and shrinks the card if it starts collapsed. A
 * header tap, collapseLayout or expandLayout runs doLayoutAnimation, which animates the cached
 * layout params' height between the two values and flips isExpand at the end. recalculate
 * refreshes the full height after body content changes.
 */
package com.solriro.zennelia.ui.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;

public class ExpandableCardView extends CardView {
    private View heardView;
    private TextView title;
    private ImageView arrow;
    private View line;

    private boolean isExpand;
    private boolean isExpandable;
    private boolean isAnimationRunning;
    private boolean isGetHeight;
    private boolean isShowLine;

    private int duration;
    private int headerHeight;
    /**
     * Sum of all children's measured heights, plus four corner radii on API 19 and below; this is
     * the expanded target height.
     */
    protected int cardViewHeight;
    private int rightIcon;

    /**
     * Layout params of this card, cached on the first measure and written by every animation
     * frame; null until then, which recalculate checks for.
     */
    ViewGroup.LayoutParams params;

    public ExpandableCardView(Context context) {
        this(context, null);
    }

    public ExpandableCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView);
        // Attributes are read by index, so 0 to 5 must match the attribute order in the
        // ExpandableCardView styleable; -1 for rightIcon means no custom icon was given.
        isExpandable = typedArray.getBoolean(0, false);
        isExpand = typedArray.getBoolean(1, false);
        String headerTitle = typedArray.getString(2);
        duration = typedArray.getInt(3, 300);
        rightIcon = typedArray.getResourceId(4, -1);
        isShowLine = typedArray.getBoolean(5, true);
        typedArray.recycle();

        heardView = LayoutInflater.from(getContext()).inflate(R.layout.widget_expandable_card, null);
        arrow = heardView.findViewById(R.id.iv_arrow);
        title = heardView.findViewById(R.id.tv_title);
        line = heardView.findViewById(R.id.line);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 44));
        heardView.setLayoutParams(layoutParams);
        arrow.setVisibility(isExpandable ? View.VISIBLE : View.GONE);
        arrow.setImageResource(isExpand ? R.mipmap.up_arrow : R.mipmap.down_arrow);
        // The toggle listener is installed only when no custom right icon is set; with a custom
        // icon the header does nothing until setHeaderViewClickListener supplies a listener.
        if (isExpandable && rightIcon == -1) {
            heardView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps while a height animation runs are dropped, so the arrow turns only when
                    // the height also animates.
                    if (!isAnimationRunning) {
                        doArrowAnimation(arrow);
                        doLayoutAnimation();
                    }
                }
            });
        }
        if (rightIcon != -1) {
            arrow.setImageResource(rightIcon);
        }
        addView(heardView);
        title.setText(headerTitle);
    }

    public ExpandableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Recomputed on every measure; on API 19 and below twice the corner radius is added, e.g.
        // a 132px header with radius 12 gives 156.
        headerHeight = getChildAt(0).getMeasuredHeight() + (Build.VERSION.SDK_INT <= 19 ? (int) (getRadius() * 2) : 0);

        // Runs once: a 132px header and a 300px body give cardViewHeight 432, plus 48 for radius
        // 12 on API 19 and below. CardView stacks children like a FrameLayout, so child 1 gets a
        // top margin of headerHeight to sit below the header; later children keep their own
        // margins.
        if (!isGetHeight) {
            for (int i = 0; i < getChildCount(); i++) {
                cardViewHeight += getChildAt(i).getMeasuredHeight();
                if (i == 1) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getChildAt(1).getLayoutParams();
                    params.setMargins(0, headerHeight, 0, 0);
                    getChildAt(1).setLayoutParams(params);
                }
            }
            cardViewHeight += (Build.VERSION.SDK_INT <= 19 ? (int) (getRadius() * 4) : 0);
            params = getLayoutParams();
            // A card that starts collapsed is clamped to the header height and hides the divider
            // before its first layout.
            if (!isExpand) {
                params.height = headerHeight;
                setLayoutParams(params);
                line.setVisibility(View.GONE);
            }
            isGetHeight = true;
        }
    }

    public void setHeaderViewClickListener(OnClickListener listener) {
        heardView.setOnClickListener(listener);
    }

    public void setRightIconVisibility(int visibility) {
        this.arrow.setVisibility(visibility);
    }

    // isExpand 表示动画开始前的状态, 动画结束时取反
    public void collapseLayout() {
        if (isAnimationRunning) {
            return;
        }
        // Marking the pre-animation state as expanded makes doLayoutAnimation run from
        // cardViewHeight down to headerHeight, whatever the current height is.
        isExpand = true;
        doLayoutAnimation();
    }

    public void expandLayout() {
        if (isAnimationRunning) {
            return;
        }
        isExpand = false;
        doLayoutAnimation();
    }

    public ImageView getRightIcon() {
        return arrow;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void doLayoutAnimation() {
        if (isAnimationRunning) {
            return;
        }
        // With isExpand true this collapses from full to header height; otherwise it expands from
        // header to full height.
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(isExpand ? cardViewHeight : headerHeight, isExpand ? headerHeight : cardViewHeight);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                params.height = value;
                setLayoutParams(params);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The running flag is set only once the animator actually starts, and cleared in
                // onAnimationEnd.
                isAnimationRunning = true;
                if (!isExpand) {
                    // The divider appears when an expand starts and is hidden only after a
                    // collapse ends, so it stays visible while the card is open or moving.
                    line.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimationRunning = false;
                if (isExpand) {
                    line.setVisibility(View.GONE);
                }
                isExpand = !isExpand;
            }
        });
        valueAnimator.start();
    }

    public void recalculate() {
        // Starts from the API 19 radius allowance, then measures each child with spec 0, which is
        // UNSPECIFIED, so it reports its full content height.
        cardViewHeight = Build.VERSION.SDK_INT <= 19 ? (int) (getRadius() * 4) : 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView || getChildAt(i) instanceof AbsListView || getChildAt(i) instanceof GMTableView) {
                getChildAt(i).measure(0, 0);
            } else {
                getChildAt(i).measure(0, 0);
            }
            cardViewHeight += getChildAt(i).getMeasuredHeight();
        }
        // Only an expanded card is resized at once; a collapsed one uses the new height on its
        // next expand.
        if (isExpand && params != null) {
            params.height = cardViewHeight;
            setLayoutParams(params);
        }
        requestLayout();
    }

    private void doArrowAnimation(ImageView imageView) {
        // Turns 180 degrees from the current rotation, so repeated taps accumulate (0, 180, 360)
        // rather than switching between two fixed angles.
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(imageView, "rotation", imageView.getRotation(), imageView.getRotation() + 180);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }
}
