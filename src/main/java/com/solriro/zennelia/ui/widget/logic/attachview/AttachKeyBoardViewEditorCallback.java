/*
 * Receives editor events; onConfirmClick returns an error message, empty meaning accepted.
 */
package com.solriro.zennelia.ui.widget.logic.attachview;

public interface AttachKeyBoardViewEditorCallback {
    void onCancelClick();

    String onConfirmClick(String inputText);

    void onKeyBoardHeightChanged(int keyboardHeight);
}
