package com.solriro.zennelia.ui.widget.logic.gridCell;

/**
 * 文本单元格: a grid cell that shows text (plain or spanned).
 */
public class TextGridCellItem extends GridCellItem {

    private CharSequence text;

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }
}
