/*
 * A settings row with a title, content text, a right arrow, a bottom line and an optional top gap.
 * The constructor reads six styled attributes into fields, then setup inflates the layout and
 * applies them. The public setters update both the field and the matching view, so the getters
 * stay in step with what is shown.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;

public class CommonSettingView extends LinearLayout {

    ImageView imageView;
    View bottomLine;
    View topSpace;
    TextView tvTitle;
    TextView tvContent;
    private String title;
    private String content;
    private boolean arrowVisible;
    private boolean bottomLineVisible;
    private boolean topGapVisible;
    private int titleTextColor;


    public CommonSettingView(Context context) {
        this(context, null);
    }

    public CommonSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index into the CommonSettingView styleable: 0 title, 1 content, 2
        // arrow (shown by default), 3 bottom line (shown by default), 4 top gap (hidden by
        // default), 5 title colour (black33 by default). These indices must follow the order of
        // that styleable's entries.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonSettingView);
        title = typedArray.getString(0);
        content = typedArray.getString(1);
        arrowVisible = typedArray.getBoolean(2, true);
        bottomLineVisible = typedArray.getBoolean(3, true);
        topGapVisible = typedArray.getBoolean(4, false);
        titleTextColor = typedArray.getColor(5, ContextCompat.getColor(getContext(), R.color.black33));
        // Recycled before setup because every value has already been copied into fields.
        typedArray.recycle();
        setup();
    }

    private void setup() {
        // The layout is attached to this view, so findViewById finds the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_common_setting, this, true);
        tvTitle = findViewById(R.id.title);
        tvContent = findViewById(R.id.content);
        imageView = findViewById(R.id.right_icon);
        bottomLine = findViewById(R.id.bottom_line);
        topSpace = findViewById(R.id.top_space);
        tvTitle.setText(title);
        // The title colour is set only from attributes; no setter changes it after setup.
        tvTitle.setTextColor(titleTextColor);
        tvContent.setText(content);
        imageView.setVisibility(arrowVisible ? VISIBLE : GONE);
        bottomLine.setVisibility(bottomLineVisible ? VISIBLE : GONE);
        topSpace.setVisibility(topGapVisible ? VISIBLE : GONE);
    }


    /* --------------------------------------------   对外方法   --------------------------------------------*/

    public String getTitle() {
        // Returns the stored field, not the TextView's current text.
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        tvContent.setText(content);
    }

    public void setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
        imageView.setVisibility(arrowVisible ? VISIBLE : GONE);
    }

    public void setBottomLineVisible(boolean bottomLineVisible) {
        this.bottomLineVisible = bottomLineVisible;
        bottomLine.setVisibility(this.bottomLineVisible ? VISIBLE : GONE);
    }

    public void setTopGapVisible(boolean topGapVisible) {
        this.topGapVisible = topGapVisible;
        topSpace.setVisibility(this.topGapVisible ? VISIBLE : GONE);
    }
}
