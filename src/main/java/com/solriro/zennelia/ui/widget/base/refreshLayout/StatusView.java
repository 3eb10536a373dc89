/*
 * Shows an image and a hint text, which RefreshContainer displays in place of its content for
 * non-normal states. The constructor inflates the layout into this view and looks up the image and
 * hint views once. setStatus then maps each listed status to a fixed image resource and hint text,
 * all drawn in the same text color.
 */
package com.solriro.zennelia.ui.widget.base.refreshLayout;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;

public class StatusView extends RelativeLayout {

    private ImageView imageView;
    private TextView hintView;

    private StatusConfig statusConfig;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        // With attachToRoot set to true, the inflated views become children of this view, which is
        // why the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_state_layout, this, true);
        imageView = (ImageView) findViewById(R.id.imageView);
        hintView = (TextView) findViewById(R.id.hintView);
    }

    public void setStatusConfig(StatusConfig statusConfig) {
        this.statusConfig = statusConfig;
    }

    public void setStatus(@RefreshContainer.STATUS int status) {
        // STATUS_NORMAL and STATUS_LOADING match no case and leave the previous image and text in
        // place; RefreshContainer hides this view for the normal state.
        switch (status) {
            case RefreshContainer.STATUS_EMPTY:
                // The color is looked up from the context's resources on every call instead of
                // being cached.
                applyState(R.mipmap.zennelia_state_empty, "还没有任何数据", ContextCompat.getColor(getContext(), R.color.primary_pressed));
                break;
            case RefreshContainer.STATUS_ERROR:
                applyState(R.mipmap.zennelia_state_error, "发生了一点错误", ContextCompat.getColor(getContext(), R.color.primary_pressed));
                break;
            case RefreshContainer.STATUS_NET_UNAVAILABLE:
                applyState(R.mipmap.zennelia_state_net, "加载失败, 请稍后再试", ContextCompat.getColor(getContext(), R.color.primary_pressed));
                break;
            case RefreshContainer.STATUS_NOT_PERMISSION:
                applyState(R.mipmap.zennelia_state_permission, "您无查看权限", ContextCompat.getColor(getContext(), R.color.primary_pressed));
                break;
            case RefreshContainer.STATUS_RED_EMPTY:
                applyState(R.mipmap.zennelia_state_red_empty, "暂无可用红包", ContextCompat.getColor(getContext(), R.color.primary_pressed));
                break;
        }
    }

    /**
     * Sets image, text and color together, so a status change never leaves a mix of two states'
     * content.
     */
    private void applyState(@DrawableRes int imageRes, String content, int textColor) {
        imageView.setImageResource(imageRes);
        hintView.setText(content);
        hintView.setTextColor(textColor);
    }
}
