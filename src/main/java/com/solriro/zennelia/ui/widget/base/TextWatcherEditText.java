/*
 * EditText that records every TextWatcher added through addTextChangedListener, so
 * removeAllTextChangedListener can detach them all at once without the caller keeping references.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class TextWatcherEditText extends AppCompatEditText {

    private List<TextWatcher> textWatcherList = new ArrayList<>();

    public TextWatcherEditText(Context context) {
        this(context, null);
    }

    public TextWatcherEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWatcherEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        textWatcherList.add(watcher);
        super.addTextChangedListener(watcher);
    }

    public void removeAllTextChangedListener() {
        for (int i = 0; i < textWatcherList.size(); i++) {
            // Each recorded watcher is removed from the view before the list is cleared. A watcher
            // added twice is recorded twice, so it is removed once for each time it was added.
            removeTextChangedListener(textWatcherList.get(i));
        }
        textWatcherList.clear();
    }
}
