package com.solriro.zennelia.ui.widget.logic.attachview;

/**
 * Supplies the input type (android.text.InputType flags) of the attached keyboard's edit field.
 */
public interface IShopcartInputFiledProvider {
    int getInputType();
}
