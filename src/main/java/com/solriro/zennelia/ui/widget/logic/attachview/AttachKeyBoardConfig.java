/*
 * Holds the settings for a floating keyboard: whether an input box is shown, the watched EditText,
 * title, hint and edit texts, what a confirm click should close or clear, a provider, the
 * background dim and a DigitalKeyBoardConfig. Values are collected in the nested Builder through
 * chained setters, and create() passes the builder to the constructor, which copies them. Outside
 * construction the config exposes only getters. Builder defaults are a dim of 0.3 and a shown
 * input box; the rest stay null or false unless set.
 */
package com.solriro.zennelia.ui.widget.logic.attachview;

import android.widget.EditText;

import com.solriro.common.DigitalKeyBoardConfig;

/**
 * 悬浮键盘的配置信息
 */
public class AttachKeyBoardConfig {


    /**
     * 是否显示输入框
     */
    private final boolean showInputMenu;

    /**
     * 输入监听的输入框
     */
    private final EditText inputEt;

    /**
     * 左上的标题
     */
    private final String titleLeftContent;

    /**
     * 右上的标题
     */
    private final String titleRightContent;

    /**
     * 输入提示
     */
    private final String hintContent;

    /**
     * 编辑内容
     */
    private final String editContent;

    /**
     * 编辑提示
     */
    private final String editHintContent;

    /**
     * 点击确认后是否需要关闭键盘
     */
    private boolean needCloseKeyBoard;

    /**
     * 点击确认后是否需要清空当前输入框内容
     */
    private boolean needClearEditText;

    /**
     * 点击确认是否需要关闭悬浮层
     */
    private boolean needCloseAttachView;

    /**
     * Set through Builder.setInputFieldProvider; null unless that setter is called.
     */
    private final IShopcartInputFiledProvider inputFiledProvider;

    /**
     * 背景遮罩透明度
     */
    private final float backgroundDim;

    /**
     * 数字键盘配置
     */
    private DigitalKeyBoardConfig keyBoardConfig = null;

    /**
     * Copies each builder field once, so changing the builder later does not alter this config,
     * though the EditText and provider objects are shared by reference.
     */
    public AttachKeyBoardConfig(Builder builder) {
        this.showInputMenu = builder.showInputMenu;
        this.inputEt = builder.inputEt;
        this.titleLeftContent = builder.titleLeftContent;
        this.hintContent = builder.hintContent;
        this.titleRightContent = builder.titleRightContent;
        this.editContent = builder.editContent;
        this.editHintContent = builder.editHintContent;
        this.keyBoardConfig = builder.keyBoardConfig;
        this.needCloseKeyBoard = builder.needCloseKeyBoard;
        this.needClearEditText = builder.needClearEditText;
        this.needCloseAttachView = builder.needCloseAttachView;
        this.inputFiledProvider = builder.inputFiledProvider;
        // builder.backgroundDim is a Float unboxed here, so a builder given null by
        // setBackgroundDim makes this throw a NullPointerException.
        this.backgroundDim = builder.backgroundDim;
    }

    /**
     * True unless the builder turned it off.
     */
    public boolean isShowInputMenu() {
        return showInputMenu;
    }

    public EditText getInputEt() {
        return inputEt;
    }

    public IShopcartInputFiledProvider getInputFiledProvider() {
        return inputFiledProvider;
    }

    public String getTitleLeftContent() {
        return titleLeftContent;
    }

    public String getHintContent() {
        return hintContent;
    }

    public String getTitleRightContent() {
        return titleRightContent;
    }

    public String getEditContent() {
        return editContent;
    }

    public String getEditHintContent() {
        return editHintContent;
    }

    /**
     * needCloseKeyBoard, needClearEditText and needCloseAttachView are false unless set on the
     * builder, and nothing in this class changes them after construction.
     */
    public boolean isNeedCloseKeyBoard() {
        return needCloseKeyBoard;
    }

    public boolean isNeedClearEditText() {
        return needClearEditText;
    }

    public boolean isNeedCloseAttachView() {
        return needCloseAttachView;
    }

    /**
     * Null unless setKeyBoardConfig was called on the builder.
     */
    public DigitalKeyBoardConfig getKeyBoardConfig() {
        return keyBoardConfig;
    }

    /**
     * 0.3 when the builder's setter was never called.
     */
    public float getBackgroundDim() {
        return backgroundDim;
    }

    /**
     * Each setter stores one value and returns this builder, so calls can be chained before
     * create().
     */
    public static class Builder {

        /**
         * 背景遮罩透明度
         */
        Float backgroundDim = 0.3f;

        /**
         * 数字键盘配置
         */
        DigitalKeyBoardConfig keyBoardConfig;

        /**
         * 是否显示输入框
         */
        boolean showInputMenu = true;

        /**
         * 输入监听的输入框
         */
        EditText inputEt;

        /**
         * 左上的标题
         */
        String titleLeftContent;

        /**
         * 右上的标题
         */
        String titleRightContent;

        /**
         * 输入提示
         */
        String hintContent;

        /**
         * 编辑内容
         */
        String editContent;

        /**
         * 编辑提示
         */
        String editHintContent;

        /**
         * 点击确认后是否需要关闭键盘
         */
        boolean needCloseKeyBoard;

        /**
         * 点击确认后是否需要清空当前输入框内容的“开关”
         */
        boolean needClearEditText;

        /**
         * 点击确认是否需要关闭悬浮层的“开关”
         */
        boolean needCloseAttachView;



        /**
         * Left null unless setInputFieldProvider is called; read back through
         * getInputFiledProvider on the built config.
         */
        IShopcartInputFiledProvider inputFiledProvider;

        public Builder setShowInputMenu(boolean showInputMenu) {
            this.showInputMenu = showInputMenu;
            return this;
        }

        public Builder setInputEt(EditText inputEt) {
            this.inputEt = inputEt;
            return this;
        }

        public Builder setTitleLeftContent(String titleLeftContent) {
            this.titleLeftContent = titleLeftContent;
            return this;
        }

        public Builder setHintContent(String hintContent) {
            this.hintContent = hintContent;
            return this;
        }

        public Builder setTitleRightContent(String titleRightContent) {
            this.titleRightContent = titleRightContent;
            return this;
        }

        public Builder setEditContent(String editContent) {
            this.editContent = editContent;
            return this;
        }

        public Builder setEditHintContent(String editHintContent) {
            this.editHintContent = editHintContent;
            return this;
        }

        public Builder setNeedCloseKeyBoard(boolean needCloseKeyBoard) {
            this.needCloseKeyBoard = needCloseKeyBoard;
            return this;
        }


        public Builder setInputFieldProvider(IShopcartInputFiledProvider inputFiledProvider) {
            this.inputFiledProvider = inputFiledProvider;
            return this;
        }

        public Builder setNeedClearEditText(boolean needClearEditText) {
            this.needClearEditText = needClearEditText;
            return this;
        }

        public Builder setNeedCloseAttachView(boolean needCloseAttachView) {
            this.needCloseAttachView = needCloseAttachView;
            return this;
        }

        public Builder setKeyBoardConfig(DigitalKeyBoardConfig keyBoardConfig) {
            this.keyBoardConfig = keyBoardConfig;
            return this;
        }

        /**
         * Accepts a boxed Float; a null is stored here but fails later when create() runs the
         * constructor.
         */
        public Builder setBackgroundDim(Float backgroundDim) {
            this.backgroundDim = backgroundDim;
            return this;
        }


        /**
         * Each call returns a new config from the builder's current values, so one builder can be
         * reused to make several configs with different settings.
         */
        public AttachKeyBoardConfig create() {
            return new AttachKeyBoardConfig(this);
        }


    }
}
