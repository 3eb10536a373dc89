/*
 * Keeps the options as a list of sections of ButtonWrappers, where a wrapper's type is the whole
 * selection state. Every tap changes types and then rebuilds all section views from them, so views
 * are never patched one by one. The views are made in show and made again on each show, so setters
 * called earlier take effect then, while notifyDataSetChanged and notifySummary redraw an open
 * dialog after outside changes. The selection cap counts chosen buttons across all sections, and
 * default buttons never count toward it.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solriro.zennelia.ui.widget.StringConverter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Bottom dialog for choosing attributes (colours, sizes, units, staff, expense items...): the
 * options come in sections (a section key, shown through the section name converter unless it is
 * {@link #EMPTY_GROUP}), each a grid of buttons {@link #setButtonRow per row}. The buttons are
 * ButtonWrappers whose type is their state: -1 default (always chosen, not changeable), -2 chosen,
 * -4 not chosen. A tap toggles -2/-4; with a max select count of 1 choosing one clears the
 * others. Sections get a "全选/清空" button unless batch operation is off. Extra operations (e.g.
 * "新建") show as buttons under the sections; "完成" calls the completed listener, which reads the
 * result with getButtons / getButtonWrappers.
 */
public class AttributeSelectorDialog<S> extends Dialog {

    public static final String EMPTY_GROUP = "";

    /**
     * The three ButtonWrapper types this dialog treats as states; any other type is drawn like a
     * not-chosen button.
     */
    private static final int TYPE_DEFAULT = ButtonWrapper.BUTTON_GRAY;
    private static final int TYPE_CHOSEN = ButtonWrapper.BUTTON_BLUE;
    private static final int TYPE_NOT_CHOSEN = ButtonWrapper.BUTTON_DEFAULT;
    private static final int BLUE = Color.parseColor("#2E7BF6");

    private final List<TransformSection> sections = new ArrayList<>();
    private final List<OperationProduce> operations = new ArrayList<>();
    /**
     * One summary view per section, refilled on each build so index i matches sections.get(i).
     */
    private final List<TextView> summaryViews = new ArrayList<>();
    private StringConverter sectionNameConverter;
    private StringConverter unitNameConverter;
    private String attributeTitle;
    /**
     * Buttons per grid row; setButtonRow keeps it at least 1, which the modulo in buildSections
     * relies on.
     */
    private int buttonRow = 3;
    /**
     * No cap by default; 1 makes a new choice replace the old one, and the batch button only shows
     * when this is above 1.
     */
    private int maxSelectCount = Integer.MAX_VALUE;
    private boolean batchOperationEnable = true;
    private View.OnClickListener completedListener;

    /**
     * Null until show builds the content; notifyDataSetChanged does nothing before that.
     */
    private LinearLayout sectionContainer;

    public AttributeSelectorDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The sections in map order: key = section, value = its buttons.
     */
    @SuppressWarnings("unchecked")
    public AttributeSelectorDialog<S> setButtons(Map<S, ? extends List> buttons) {
        // Each call replaces all sections. A null map gives none and a null value gives an empty
        // section; the key is kept as given, even null.
        sections.clear();
        if (buttons != null) {
            for (Map.Entry<S, ? extends List> entry : buttons.entrySet()) {
                List<ButtonWrapper> units = new ArrayList<>();
                // The buttons are copied into a new list, so later changes to the caller's lists
                // are not seen. The raw elements are taken as ButtonWrappers unchecked, and any
                // other element fails with ClassCastException only when a loop reads it.
                if (entry.getValue() != null) units.addAll(entry.getValue());
                sections.add(new TransformSection(entry.getKey(), units));
            }
        }
        return this;
    }

    public AttributeSelectorDialog<S> addOptionData(OperationProduce operation) {
        operations.add(operation);
        return this;
    }

    public AttributeSelectorDialog<S> setSectionNameConverter(StringConverter converter) {
        this.sectionNameConverter = converter;
        return this;
    }

    public AttributeSelectorDialog<S> setUnitNameConverter(StringConverter converter) {
        this.unitNameConverter = converter;
        return this;
    }

    public AttributeSelectorDialog<S> setButtonRow(int buttonRow) {
        // Values below 1, e.g. 0 or -2, become 1.
        this.buttonRow = Math.max(1, buttonRow);
        return this;
    }

    public AttributeSelectorDialog<S> setAttributeTitle(String title) {
        this.attributeTitle = title;
        return this;
    }

    public AttributeSelectorDialog<S> setBtnCompletedListener(View.OnClickListener listener) {
        this.completedListener = listener;
        return this;
    }

    /**
     * Not clamped: at 0 or below a tap can never choose a button, since chosenCount() >=
     * maxSelectCount is then always true.
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setBatchOperationEnable(boolean enable) {
        this.batchOperationEnable = enable;
    }

    public List<TransformSection> getSections() {
        // The live list: changes to a section's buttons show only after notifyDataSetChanged.
        return sections;
    }

    /**
     * The data of all buttons (all sections, in order) whose type is one of types.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getButtons(int... types) {
        List<T> result = new ArrayList<>();
        // Each data value is cast to T unchecked; a wrong T fails only where the caller uses the
        // element.
        for (ButtonWrapper wrapper : getButtonWrappers(types)) {
            result.add((T) wrapper.getData());
        }
        return result;
    }

    /**
     * As getButtons, with data found in several sections listed once.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getButtonsNotRepeat(int... types) {
        // The LinkedHashSet keeps first-seen order and drops data equal by equals to earlier data,
        // e.g. data X chosen in two sections comes back once.
        Set<Object> seen = new LinkedHashSet<>();
        for (ButtonWrapper wrapper : getButtonWrappers(types)) {
            seen.add(wrapper.getData());
        }
        List<T> result = new ArrayList<>();
        for (Object data : seen) {
            result.add((T) data);
        }
        return result;
    }

    public List<ButtonWrapper> getButtonWrappers(int... types) {
        List<ButtonWrapper> result = new ArrayList<>();
        for (TransformSection section : sections) {
            for (ButtonWrapper wrapper : section.getUnits()) {
                // Sections and buttons keep their order, so the matches of section 0 come first.
                if (wrapper.isTypeEquals(types)) {
                    result.add(wrapper);
                }
            }
        }
        return result;
    }

    /**
     * As getButtonWrappers, with a data value found in several sections listed once.
     */
    public List<ButtonWrapper> getButtonWrappersNotRepeat(int... types) {
        List<ButtonWrapper> result = new ArrayList<>();
        Set<Object> seen = new LinkedHashSet<>();
        for (ButtonWrapper wrapper : getButtonWrappers(types)) {
            // add returns false for data already seen, so the wrapper from the earliest section is
            // the one kept.
            if (seen.add(wrapper.getData())) {
                result.add(wrapper);
            }
        }
        return result;
    }

    /**
     * Redraws all sections after their buttons changed.
     */
    public void notifyDataSetChanged() {
        if (sectionContainer != null) {
            buildSections();
        }
    }

    /**
     * Redraws the "chosen" count of one section.
     */
    public void notifySummary(int sectionIndex) {
        // The bound is the summary views of the last build, so before show, or for an index past
        // them, nothing happens.
        if (sectionIndex >= 0 && sectionIndex < summaryViews.size()) {
            summaryViews.get(sectionIndex).setText(summaryOf(sections.get(sectionIndex)));
        }
    }

    @Override
    public void show() {
        // Built anew on each show, so the views reflect the current sections and settings.
        setContentView(buildContent());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 70% of the screen height, e.g. 2000 px gives 1400; the width fills the screen.
            lp.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7f);
            window.setAttributes(lp);
        }
        super.show();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private View buildContent() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(dp(15), 0, dp(15), 0);
        TextView title = new TextView(context);
        title.setText(attributeTitle);
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#333333"));
        // Weight 1 lets the title take the free width, pushing 完成 to the right edge.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView complete = new TextView(context);
        complete.setText("完成");
        complete.setTextSize(15);
        complete.setTextColor(BLUE);
        complete.setPadding(dp(10), dp(10), 0, dp(10));
        // With a completed listener set, the dialog stays open unless that listener dismisses it;
        // without one, 完成 just closes it.
        complete.setOnClickListener(v -> {
            if (completedListener != null) completedListener.onClick(v);
            else dismiss();
        });
        titleBar.addView(complete);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        ScrollView scrollView = new ScrollView(context);
        sectionContainer = new LinearLayout(context);
        sectionContainer.setOrientation(LinearLayout.VERTICAL);
        sectionContainer.setPadding(dp(15), 0, dp(15), dp(10));
        scrollView.addView(sectionContainer);
        // Height 0 with weight 1 makes the scrolled sections fill the space left between the title
        // bar and the operation bar.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Needs sectionContainer, assigned just above.
        buildSections();

        if (!operations.isEmpty()) {
            LinearLayout operationBar = new LinearLayout(context);
            operationBar.setPadding(dp(15), dp(8), dp(15), dp(8));
            for (OperationProduce operation : operations) {
                TextView button = new TextView(context);
                button.setText(operation.operationName());
                button.setGravity(Gravity.CENTER);
                button.setTextColor(BLUE);
                button.setBackground(shape(Color.WHITE, BLUE));
                // The operation's listener is asked for once per build and set as is; the dialog
                // adds nothing to it.
                button.setOnClickListener(operation.onClickListener());
                // Equal weights give all operation buttons the same width.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(36), 1);
                lp.setMargins(dp(4), 0, dp(4), 0);
                operationBar.addView(button, lp);
            }
            root.addView(operationBar);
        }
        return root;
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setCornerRadius(dp(2));
        // The stroke width is 1 pixel, not 1 dp.
        drawable.setStroke(1, stroke);
        return drawable;
    }

    private String summaryOf(TransformSection section) {
        int count = 0;
        for (ButtonWrapper wrapper : section.getUnits()) {
            if (wrapper.isTypeEquals(TYPE_DEFAULT, TYPE_CHOSEN)) count++;
        }
        // Default and chosen buttons both count, e.g. one default and two chosen give 已选3个; none
        // gives empty text.
        return count == 0 ? "" : "已选" + count + "个";
    }

    private void buildSections() {
        Context context = getContext();
        sectionContainer.removeAllViews();
        // Cleared along with the views so summaryViews stays index-aligned with sections.
        summaryViews.clear();
        for (int i = 0; i < sections.size(); i++) {
            final TransformSection section = sections.get(i);
            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(context);
            name.setTextColor(Color.parseColor("#333333"));
            name.setText(sectionName(section.getSection()));
            header.addView(name);
            TextView summary = new TextView(context);
            summary.setTextColor(Color.parseColor("#999999"));
            summary.setPadding(dp(8), 0, 0, 0);
            summary.setText(summaryOf(section));
            summaryViews.add(summary);
            header.addView(summary, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Shown only when more than one button may be chosen in total.
            if (batchOperationEnable && maxSelectCount > 1) {
                TextView batch = new TextView(context);
                batch.setTextColor(BLUE);
                batch.setPadding(dp(10), dp(6), 0, dp(6));
                // The label follows isAllChosen at build time; each tap rebuilds, so it always
                // names the next action.
                batch.setText(isAllChosen(section) ? "清空" : "全选");
                batch.setOnClickListener(v -> {
                    // Example with cap 5, three chosen in other sections and a section of four
                    // not-chosen buttons: two are chosen, then the loop stops because the count
                    // has reached 5. Clearing turns every non-default button of the section to not
                    // chosen.
                    boolean choose = !isAllChosen(section);
                    for (ButtonWrapper wrapper : section.getUnits()) {
                        if (!wrapper.isTypeEquals(TYPE_DEFAULT)) {
                            // Buttons already chosen pass through unchanged; the cap only stops a
                            // not-chosen one.
                            if (choose && wrapper.isTypeEquals(TYPE_NOT_CHOSEN)
                                    && chosenCount() >= maxSelectCount) break;
                            wrapper.setType(choose ? TYPE_CHOSEN : TYPE_NOT_CHOSEN);
                        }
                    }
                    buildSections();
                });
                header.addView(batch);
            }
            sectionContainer.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

            LinearLayout row = null;
            List<ButtonWrapper> units = section.getUnits();
            for (int u = 0; u < units.size(); u++) {
                // A new row starts at every multiple of buttonRow, e.g. with 3 per row at units 0,
                // 3 and 6.
                if (u % buttonRow == 0) {
                    row = new LinearLayout(context);
                    LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36));
                    rowLp.bottomMargin = dp(8);
                    sectionContainer.addView(row, rowLp);
                }
                final ButtonWrapper wrapper = units.get(u);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setSingleLine(true);
                button.setEllipsize(TextUtils.TruncateAt.END);
                button.setText(unitNameConverter == null ? String.valueOf(wrapper.getData())
                        : unitNameConverter.toString(wrapper.getData()));
                styleButton(button, wrapper);
                button.setOnClickListener(v -> {
                    onUnitClick(section, wrapper);
                    // All sections are rebuilt, because with a cap of 1 a tap can clear buttons in
                    // other sections.
                    buildSections();
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // Outer columns get no outer margin and inner gaps are 4 dp on each side; with 3
                // per row the margins are (0, 4), (4, 4) and (4, 0) dp.
                lp.setMargins(u % buttonRow == 0 ? 0 : dp(4), 0, u % buttonRow == buttonRow - 1 ? 0 : dp(4), 0);
                row.addView(button, lp);
            }
            // Empty cells keep the last row's buttons the same width as the others.
            int rest = units.size() % buttonRow;
            // Example: 7 buttons at 3 per row leave rest 1, so 2 empty cells follow; a full last
            // row or an empty section adds none, so a null row is never touched.
            for (int r = rest == 0 ? buttonRow : rest; r < buttonRow; r++) {
                row.addView(new View(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    private String sectionName(Object key) {
        // A null or EMPTY_GROUP key gives an empty heading, and the converter is then not called.
        if (key == null || EMPTY_GROUP.equals(key)) return "";
        return sectionNameConverter == null ? String.valueOf(key) : sectionNameConverter.toString(key);
    }

    private boolean isAllChosen(TransformSection section) {
        for (ButtonWrapper wrapper : section.getUnits()) {
            // Only not-chosen buttons matter, so an empty section or one of only default buttons
            // counts as all chosen and shows 清空, whose tap then changes nothing.
            if (wrapper.isTypeEquals(TYPE_NOT_CHOSEN)) return false;
        }
        return true;
    }

    private int chosenCount() {
        return getButtonWrappers(TYPE_CHOSEN).size();
    }

    private void onUnitClick(TransformSection section, ButtonWrapper wrapper) {
        // Default buttons never change; un-choosing a chosen one is always allowed.
        if (wrapper.isTypeEquals(TYPE_DEFAULT)) return;
        if (wrapper.isTypeEquals(TYPE_CHOSEN)) {
            wrapper.setType(TYPE_NOT_CHOSEN);
            return;
        }
        // With a cap of 1, the chosen button in any section gives way to the new one; otherwise a
        // full cap, e.g. 3 of 3 chosen, ignores the tap.
        if (maxSelectCount == 1) {
            for (ButtonWrapper other : getButtonWrappers(TYPE_CHOSEN)) {
                other.setType(TYPE_NOT_CHOSEN);
            }
        } else if (chosenCount() >= maxSelectCount) {
            return;
        }
        wrapper.setType(TYPE_CHOSEN);
    }

    private void styleButton(TextView button, ButtonWrapper wrapper) {
        if (wrapper.isTypeEquals(TYPE_DEFAULT)) {
            button.setTextColor(Color.parseColor("#999999"));
            button.setBackground(shape(Color.parseColor("#EEEEEE"), Color.parseColor("#EEEEEE")));
        } else if (wrapper.isTypeEquals(TYPE_CHOSEN)) {
            button.setTextColor(Color.WHITE);
            button.setBackground(shape(BLUE, BLUE));
        } else {
            button.setTextColor(Color.parseColor("#333333"));
            button.setBackground(shape(Color.WHITE, Color.parseColor("#DDDDDD")));
        }
    }

    /**
     * One section: its key and its buttons (the list can be changed, then notifyDataSetChanged).
     */
    public static class TransformSection {
        /**
         * The key as passed to setButtons; sectionName turns it into the heading.
         */
        private final Object section;
        private final List<ButtonWrapper> units;

        TransformSection(Object section, List<ButtonWrapper> units) {
            this.section = section;
            this.units = units;
        }

        public Object getSection() {
            return section;
        }

        public List<ButtonWrapper> getUnits() {
            // The live list the dialog reads on every build and query.
            return units;
        }
    }

    /**
     * An extra operation shown as a button in the dialog.
     */
    public interface OperationProduce {
        /**
         * The button's text, read when the content is built.
         */
        String operationName();

        View.OnClickListener onClickListener();
    }
}
