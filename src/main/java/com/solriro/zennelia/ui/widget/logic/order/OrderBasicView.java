/*
 * Builds a vertical stack of rows from OrderBasicConfig objects. setOrderBasicConfig clears all
 * children and adds one row per config: a tag row when isTag is set, a three-part row when
 * hasMiddle is set, otherwise a title/content row. Gravity, color and filter settings are read
 * while rows are built, so they must be set before setOrderBasicConfig to affect them. Plain rows
 * can hide their content behind a fixed mask and toggle it with a checkbox. The checkbox refuses
 * to reveal the content when the config disallows it.
 */
package com.solriro.zennelia.ui.widget.logic.order;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.ui.widget.base.ColorLinkMovementMethod;
import com.solriro.zennelia.ui.widget.base.taggroup.TagGroup;

import java.util.List;

public class OrderBasicView extends LinearLayout {
    private int titleGravity = Gravity.RIGHT;
    private int contentGravity = Gravity.LEFT;
    private int titleTextColor = Color.parseColor("#666666");
    private int contentTextColor = Color.parseColor("#333333");
    /**
     * When true, plain rows with null or empty content are skipped; tag and middle rows are never
     * filtered.
     */
    private boolean filterEmptyContentConfig;
    /**
     * Fixed mask text shown in place of hidden content.
     */
    private static final String DEFAULT_HIDE_CONTENT = "*********";

    public OrderBasicView(Context context) {
        super(context);
        setup();
    }

    public OrderBasicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public OrderBasicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        setOrientation(VERTICAL);
    }

    public void setFilterEmptyContentConfig(boolean filterEmptyContentConfig) {
        this.filterEmptyContentConfig = filterEmptyContentConfig;
    }

    public void setTitleGravity(int gravity) {
        titleGravity = gravity;
    }

    public void setContentGravity(int gravity) {
        contentGravity = gravity;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setContentTextColor(int color) {
        contentTextColor = color;
    }

    public void setOrderBasicConfig(List<OrderBasicConfig> configs) {
        // Rebuilding from scratch means repeated calls do not stack rows; a null list leaves the
        // view empty.
        removeAllViews();
        if (configs != null) {
            for (OrderBasicConfig orderBasicConfig : configs) {
                // isTag is checked first, so a tag config with hasMiddle set still becomes a tag
                // row.
                if (orderBasicConfig.isTag()) {
                    addTagItem(orderBasicConfig);
                } else {
                    if (orderBasicConfig.hasMiddle()) {
                        addMiddleTextItem(orderBasicConfig);
                    } else {
                        addTextItem(orderBasicConfig);
                    }
                }
            }
        }
    }

    private void addTagItem(OrderBasicConfig config) {
        LinearLayout itemView =
            (LinearLayout) View.inflate(getContext(), R.layout.item_basic_info_tag, null);
        TextView title = (TextView) itemView.findViewById(R.id.tag);
        TagGroup tags = (TagGroup) itemView.findViewById(R.id.tag_group);
        // Only the title gravity is applied; the title text and colors of tag rows come from the
        // layout.
        title.setGravity(titleGravity);
        if (config.getTagConfigs() != null) {
            tags.setTags(config.getTagConfigs());
        }
        addView(itemView);
    }

    private void addTextItem(OrderBasicConfig config) {
        if (filterEmptyContentConfig && TextUtils.isEmpty(config.getContent())) return;
        // Inflating against this view with attachToRoot false keeps the row's XML layout
        // attributes; the row is attached separately by addView.
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(getContext())
            .inflate(R.layout.item_basic_info, this, false);

        TextView title = (TextView) itemView.findViewById(R.id.item_title);
        TextView content = (TextView) itemView.findViewById(R.id.item_content);
        title.setText(config.getTitle());
        title.setGravity(titleGravity);
        content.setGravity(contentGravity);
        title.setTextColor(titleTextColor);
        // A per-config content color wins over contentTextColor; the config's titleColor is not
        // used for this row kind.
        content.setTextColor(config.getContentColor() == null ? contentTextColor : config.getContentColor());
        content.setText(config.isHideCotent() ? DEFAULT_HIDE_CONTENT : config.getContent());
        content.setMovementMethod(new ColorLinkMovementMethod());

        CheckBox showHide = (CheckBox) itemView.findViewById(R.id.check_box_show_hide);
        // The checkbox appears only for masked rows, so unmasked rows never reach the listener.
        showHide.setVisibility(config.isHideCotent() ? VISIBLE : GONE);
        showHide.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking always re-masks the content. Checking reveals it only when isEnableToSHow
            // is true. Otherwise a short toast is shown and the box is unchecked again. That
            // setChecked(false) re-enters this listener with isChecked false, which sets the mask
            // a second time.
            if (config.isEnableToSHow() || !isChecked) {
                content.setText(isChecked ? config.getContent() : DEFAULT_HIDE_CONTENT);
            } else {
                ToastUtils.showShort(App.getContext(), "无权限");
                content.setText(DEFAULT_HIDE_CONTENT);
                showHide.setChecked(false);
            }
        });

        addView(itemView);
    }

    /**
     * Middle rows ignore filterEmptyContentConfig and the hide flags, but honour both per-config
     * title and content colors.
     */
    private void addMiddleTextItem(OrderBasicConfig config) {
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(getContext())
            .inflate(R.layout.item_basic_info_middle, this, false);
        TextView title = (TextView) itemView.findViewById(R.id.item_title);
        TextView content = (TextView) itemView.findViewById(R.id.item_content);
        TextView middle = (TextView) itemView.findViewById(R.id.item_middle);
        title.setText(config.getTitle());
        title.setGravity(titleGravity);
        content.setGravity(contentGravity);
        title.setTextColor(config.getTitleColor() == null ? titleTextColor : config.getTitleColor());
        content.setTextColor(
            config.getContentColor() == null ? contentTextColor : config.getContentColor());
        content.setText(config.getContent());
        content.setMovementMethod(new ColorLinkMovementMethod());
        // The middle text gets no gravity or color here, so those come from the layout.
        middle.setText(config.getMiddle());
        addView(itemView);
    }
}
