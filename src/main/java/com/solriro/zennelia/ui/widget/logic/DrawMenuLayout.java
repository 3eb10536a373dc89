/*
 * Hosts drawer menu content in an inflated layout whose top and left spacer views close the
 * attached DrawerLayout when tapped, leaving the container FrameLayout for the menu itself.
 * setDrawerLayout must be called for the spacers to do anything. It also clears the scrim and lets
 * the drawer reach the screen edge, while setTopSpaceHeight resizes the top spacer.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;

import java.lang.reflect.Field;

/**
 * @desc 侧滑布局
 */
public class DrawMenuLayout extends LinearLayout {

    FrameLayout container;
    View topSpace;
    View leftSpace;
    DrawerLayout drawerLayout;

    public DrawMenuLayout(Context context) {
        this(context, null);
    }

    public DrawMenuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawMenuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = inflate(getContext(), R.layout.widget_draw_menu, this);
        topSpace = root.findViewById(R.id.top_space);
        leftSpace = root.findViewById(R.id.left_space);
        container = (FrameLayout) root.findViewById(R.id.container);
        // Taps on either spacer are ignored until setDrawerLayout has supplied a drawer.
        leftSpace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(drawerLayout != null) drawerLayout.closeDrawers();
            }
        });
        topSpace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(drawerLayout != null) drawerLayout.closeDrawers();
            }
        });
    }

    /**
     * 侧滑布局
     *
     * @param drawerLayout
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // 反射进去把抽屉的最小边距改为0
        try {
            // Sets the support DrawerLayout's private minimum drawer margin to 0 by reflection so
            // the drawer can span the full width; if the field cannot be found or set, the stack
            // trace is printed and the margin is left as it was.
            Class<?> drawerLayoutClass = Class.forName("android.support.v4.widget.DrawerLayout");
            Field minDrawerMarginField = drawerLayoutClass.getDeclaredField("mMinDrawerMargin");
            minDrawerMarginField.setAccessible(true);
            minDrawerMarginField.setInt(drawerLayout, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 顶部空出来的边界
     *
     * @param height
     */
    public void setTopSpaceHeight(int height) {
        // LayoutParams here resolves to LinearLayout.LayoutParams, so the cast holds only when
        // top_space's parent in the inflated layout is a LinearLayout.
        LayoutParams mlp = (LayoutParams) topSpace.getLayoutParams();
        mlp.height = height;
        topSpace.setLayoutParams(mlp);
    }

}
