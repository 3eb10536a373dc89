/*
 * Text entry screen configured by extras that getTextIntent builds from a TextConfig: hint,
 * initial text, title, toolbar style, editability and length limit. The entered text goes back as
 * an EVENT_TEXT_BACK event: in the common style whenever the activity is destroyed, in the
 * cancel-finish style only when the right toolbar button is tapped. Other toolbar styles post
 * nothing.
 */
package com.solriro.zennelia.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

/**
 * 自定义输入栏目
 */
public class TextActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private String hint;
    private String content;
    private String title;
    private int toolbarStyle;
    private boolean editable;
    public static final int FixSize=100;
    /**
     * Sentinel meaning no length limit; mMaxSize starts at it.
     */
    public static final int MAXSIZE=Integer.MAX_VALUE;
    private int mMaxSize=Integer.MAX_VALUE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remake;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Each field keeps its default when its extra is absent; editable then stays false.
        if (intent != null) {
            if (intent.hasExtra("TEXT_HINT")) hint = intent.getStringExtra("TEXT_HINT");
            if (intent.hasExtra("TEXT_CONTENT")) content = intent.getStringExtra("TEXT_CONTENT");
            if (intent.hasExtra("TEXT_TITLE")) title = intent.getStringExtra("TEXT_TITLE");
            if (intent.hasExtra("TEXT_TOOLBAR_STYLE"))
                toolbarStyle = intent.getIntExtra("TEXT_TOOLBAR_STYLE", ToolbarCompat.TOOLBAR_STYLE_COMMON);
            if (intent.hasExtra("TEXT_EDITABLE")) editable = intent.getBooleanExtra("TEXT_EDITABLE", true);
            if (intent.hasExtra("TEXT_MAXSIZE")) mMaxSize = intent.getIntExtra("TEXT_MAXSIZE",mMaxSize);
        }
        etRemark.setHint(hint);
        etRemark.setText(content);
        // A limit is applied only when one was passed; with 100, input is capped at 100
        // characters.
        if(mMaxSize!=MAXSIZE) {
            InputFilter[] filters = {new InputFilter.LengthFilter(mMaxSize)};
            // The filter is set after setText, so initial content longer than the limit is not
            // cut.
            etRemark.setFilters(filters);
        }
        if(content!=null){
            // Places the cursor after the initial text.
            etRemark.setSelection(content.length());
        }
        etRemark.setEnabled(editable);
        // Read-only mode also drops focus and hides the soft keyboard so no input can start.
        if (!editable) {
            etRemark.clearFocus();
            etRemark.setFocusable(false);
            etRemark.setFocusableInTouchMode(false);
            SystemUtils.closeSoftInputMethod(mContext, etRemark);
        }
        toolbar.setTitle(title);
        toolbar.setToolbarStyle(toolbarStyle);
        // Only this style sends the text from the right button, then closes.
        if (toolbarStyle == ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH) {
            toolbar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_TEXT_BACK, etRemark.getText().toString()));
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // In the common style any exit, back press included, sends the current text; it is posted
        // before super.onDestroy.
        if (toolbarStyle == ToolbarCompat.TOOLBAR_STYLE_COMMON) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_TEXT_BACK, etRemark.getText().toString()));
        }
        super.onDestroy();
    }

    public static Intent getTextIntent(TextConfig textConfig) {
        // The extra keys must match those read in onActivityCreate.
        Intent intent = new Intent(textConfig.getContext(), TextActivity.class);
        intent.putExtra("TEXT_CONTENT", textConfig.getContent());
        intent.putExtra("TEXT_HINT", textConfig.getHint());
        intent.putExtra("TEXT_TITLE", textConfig.getTitle());
        intent.putExtra("TEXT_TOOLBAR_STYLE", textConfig.getToolbarStyle());
        intent.putExtra("TEXT_EDITABLE", textConfig.getEditable());
        intent.putExtra("TEXT_MAXSIZE", textConfig.getMaxSize());
        return intent;
    }
}
