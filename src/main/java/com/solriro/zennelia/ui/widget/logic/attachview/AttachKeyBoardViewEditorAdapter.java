/*
 * Gives callers a do-nothing editor callback to extend, plus a weak link to the editor activity
 * that initView sets.
 */
package com.solriro.zennelia.ui.widget.logic.attachview;

import java.lang.ref.WeakReference;

public class AttachKeyBoardViewEditorAdapter implements AttachKeyBoardViewEditorCallback {
    WeakReference<AttachKeyBoardViewActivity> weakReference;
    public void setAttachKeyBoardActivity(AttachKeyBoardViewActivity attachKeyBoardActivity) {
        weakReference = new WeakReference<>(attachKeyBoardActivity);
    }
    public AttachKeyBoardViewActivity getAttachKeyBoardActivity() {
        // Throws NullPointerException before initView sets the reference; afterwards returns null
        // once the activity is collected.
        return weakReference.get();
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public String onConfirmClick(String inputText) {
        // Empty means accepted.
        return "";
    }

    @Override
    public void onKeyBoardHeightChanged(int keyboardHeight) {

    }
}
