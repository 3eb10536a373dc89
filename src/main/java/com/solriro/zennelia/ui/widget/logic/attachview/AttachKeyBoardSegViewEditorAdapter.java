/*
 * Default, do-nothing callback whose empty confirm result lets confirmClick accept every input.
 * initView gives it a weak reference to the open page, so the owner can reach the page without
 * keeping it alive.
 */
package com.solriro.zennelia.ui.widget.logic.attachview;

import java.lang.ref.WeakReference;

public class AttachKeyBoardSegViewEditorAdapter implements AttachKeyBoardViewEditorCallback {

    WeakReference<AttachKeyBoardSegViewActivity> weakReference;

    public void setAttachKeyBoardActivity(AttachKeyBoardSegViewActivity attachKeyBoardActivity) {
        this.weakReference = new WeakReference<AttachKeyBoardSegViewActivity>(attachKeyBoardActivity);
    }

    public AttachKeyBoardSegViewActivity getAttachKeyBoardActivity() {
        return weakReference.get();
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public String onConfirmClick(String text) {
        return "";
    }

    @Override
    public void onKeyBoardHeightChanged(int keyBoardHeight) {

    }
}
