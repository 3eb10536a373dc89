/*
 * Animates a view's height from one value to another by rewriting its LayoutParams height on every
 * animation frame.
 */
package com.solriro.zennelia.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation{
    private int fromHeight,toHeight;
    private View operateView;
    private ViewGroup.LayoutParams params;

    public HeightAnimation(View v,int fromHeight,int toHeight){
        this.fromHeight=fromHeight;
        this.toHeight=toHeight;
        this.operateView=v;
        // The params object is captured once and reused each frame, so the view must already have
        // layout params here.
        this.params=v.getLayoutParams();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend, e.g. 100 to 300 at 0.5 gives 100 + (int)(200 * 0.5) = 200.
        int newH = fromHeight + (int)((toHeight - fromHeight) * interpolatedTime);
        this.setHeight(operateView,newH);
    }

    //设置操作view的height值
    private void setHeight(View view,int height){
        params.height = height;
        view.setLayoutParams(params);
    }
}
