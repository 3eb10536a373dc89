/*
 * Pairs a display name with a click listener and hands both back through the
 * AttributeSelectorDialog.OperationProduce interface. The getters return the public fields as they
 * stand, so reassigning a field after construction changes what the dialog receives on its next
 * call.
 */
package com.solriro.zennelia.module.product.base;

import android.view.View;

import com.solriro.zennelia.ui.widget.logic.AttributeSelectorDialog;

public class AttributeSelectorOperate implements AttributeSelectorDialog.OperationProduce {
    public String operateName;
    public View.OnClickListener onClickListener;

    public AttributeSelectorOperate(String operateName, View.OnClickListener onClickListener) {
        this.operateName = operateName;
        this.onClickListener = onClickListener;
    }

    @Override
    public String operationName() {
        return operateName;
    }

    @Override
    public View.OnClickListener onClickListener() {
        return onClickListener;
    }
}
