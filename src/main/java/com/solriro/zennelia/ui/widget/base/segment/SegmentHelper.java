package com.solriro.zennelia.ui.widget.base.segment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solriro.zennelia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

/**
 * Builds the segments of a SegmentedGroup: one radio button per id/title pair, in list order, each
 * taking an equal share (weight 1) of the group.
 */
public class SegmentHelper {

    /**
     * Adds a button for every attribute to the group (after any it already has) and returns the
     * group; call updateBackground on it afterwards to style the new segments.
     */
    public static SegmentedGroup createRadioButton(Context context, List<BindAttribute> attributes, SegmentedGroup group) {
        if (attributes == null) return group;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (BindAttribute attribute : attributes) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.widget_segment_radiobutton, null);
            radioButton.setId(attribute.getId());
            radioButton.setText(attribute.getTitle());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    group.getOrientation() == LinearLayout.HORIZONTAL ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            group.addView(radioButton, params);
        }
        return group;
    }

    /**
     * A segment: the view id of its radio button and its title.
     */
    public static class BindAttribute {
        private final int id;
        private final String title;

        public BindAttribute(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
