/*
 * Holds the target FloatBoxView, the business type and an optional MaskFloatBean for
 * MaskFloatingBoxProcess.initFloatBox, filled through the nested Builder's chained setters. Fields
 * left unset stay null or zero, and a zero type matches no MaskFloatBoxType case, so no box data
 * is chosen.
 */
package com.solriro.zennelia.ui.widget.base.floatBox;

import com.solriro.zennelia.ui.widget.base.floatBox.bean.MaskFloatBean;

/**
 * 配置类
 */

public class MaskFloatConfigBuilder {
    private MaskFloatBean maskFloatBean;
    private int type;
    private FloatBoxView floatBoxView;

    /**
     * Copies the builder's values once, so later setter calls on the builder do not change this
     * object.
     */
    public MaskFloatConfigBuilder(Builder builder){
        this.maskFloatBean = builder.maskFloatBean;
        this.type = builder.type;
        this.floatBoxView = builder.floatBoxView;
    }

    public MaskFloatBean getMaskFloatBean() {
        return maskFloatBean;
    }

    public int getType() {
        return type;
    }

    public FloatBoxView getFloatBoxView() {
        return floatBoxView;
    }

    public static class Builder{
        private MaskFloatBean maskFloatBean;
        private int type;
        private FloatBoxView floatBoxView;

        public Builder setMaskFloatBean(MaskFloatBean bean){
            this.maskFloatBean = bean;
            return this;
        }

        public Builder setMaskType(@MaskFloatBoxType int type){
            this.type = type;
            return this;
        }

        public Builder setFloatBoxView(FloatBoxView floatBoxView){
            this.floatBoxView = floatBoxView;
            return this;
        }

        public MaskFloatConfigBuilder build(){
            return new MaskFloatConfigBuilder(this);
        }
    }
}
