// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout): the circular progress header.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * A spinner that grows in while the user pulls, spins while refreshing and hides when done.
 */
public class ProgressLayout extends FrameLayout implements IHeaderView {

    private final ProgressBar progressBar;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The header draws a plain indeterminate platform ProgressBar. The library's header draws
        // its own circle and arrow, so colour and arrow settings have nothing to act on here.
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = DensityUtil.dp2px(context, 40);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER);
        addView(progressBar, params);
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        float scale = Math.min(1f, fraction);
        progressBar.setVisibility(VISIBLE);
        progressBar.setScaleX(scale);
        progressBar.setScaleY(scale);
        progressBar.setAlpha(scale);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        onPullingDown(fraction, maxHeadHeight, headHeight);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setScaleX(1f);
        progressBar.setScaleY(1f);
        progressBar.setAlpha(1f);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        reset();
        if (animEndListener != null) animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        progressBar.setScaleX(0f);
        progressBar.setScaleY(0f);
        progressBar.setAlpha(0f);
        progressBar.setVisibility(INVISIBLE);
    }
}
