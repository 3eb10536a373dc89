/*
 * Carries toolbar appearance settings and an OkHttp Interceptor for the pay package. They are set
 * through chained Builder calls and copied into a new instance by create.
 */
package com.solriro.zennelia.pay;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

import okhttp3.Interceptor;

public class PayCommonConfig {
    private Drawable toolBarDrawable;
    private int toolBarTitleTextColor;
    private int leftBackIconRes;
    /**
     * Unlike the other fields, this one is public, so code outside the Builder can replace it
     * after create. getInterceptor returns whatever it holds at the time of the call.
     */
    public Interceptor interceptor;

    public Drawable getToolBarDrawable() {
        return toolBarDrawable;
    }

    public int getToolBarTitleTextColor() {
        return toolBarTitleTextColor;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public int getLeftBackIconRes() {
        return leftBackIconRes;
    }

    public static class Builder{
        private Drawable toolBarDrawable;
        private int toolBarTitleTextColor;
        private Interceptor interceptor;
        private int leftBackIconRes;

        public Builder setToolBarDrawable(Drawable toolBarDrawable) {
            this.toolBarDrawable = toolBarDrawable;
            return this;
        }

        public Builder setToolBarTitleTextColor(int toolBarTitleTextColor) {
            this.toolBarTitleTextColor = toolBarTitleTextColor;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /**
         * 设置左上角的返回icon
         * */
        public Builder setLeftBackIconRes(@DrawableRes int leftBackIconRes) {
            this.leftBackIconRes = leftBackIconRes;
            return this;
        }

        /**
         * Unset values stay null or 0. A colour of 0 is fully transparent, and a resource id of 0
         * names no drawable.
         */
        public PayCommonConfig create(){
            PayCommonConfig payCommonConfig = new PayCommonConfig();
            payCommonConfig.toolBarTitleTextColor = this.toolBarTitleTextColor;
            payCommonConfig.toolBarDrawable = this.toolBarDrawable;
            payCommonConfig.interceptor = this.interceptor;
            payCommonConfig.leftBackIconRes = this.leftBackIconRes;
            return payCommonConfig;
        }
    }
}
