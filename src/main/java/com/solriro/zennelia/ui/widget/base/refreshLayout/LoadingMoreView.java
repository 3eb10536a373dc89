/*
 * Serves as the load-more footer of the third-party refresh layout, built as a plain ProgressBar.
 * The constructor sizes it to a 34 dp square centered in a FrameLayout. All five pull, release,
 * animation, finish and reset callbacks are empty, so the footer looks the same however far it is
 * dragged.
 */
package com.solriro.zennelia.ui.widget.base.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class LoadingMoreView extends ProgressBar implements IBottomView {

    public LoadingMoreView(Context context) {
        this(context, null);
    }

    public LoadingMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // dp2px turns 34 dp into pixels for the current screen density, so the square keeps the
        // same physical size on every device.
        final int size = DensityUtil.dp2px(context, 34);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
    }

    @Override
    public View getView() {
        // Returns itself, so no wrapper view is created around the progress bar.
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxHeadHeight, float headHeight) {
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void reset() {
    }
}
