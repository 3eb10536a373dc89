/*
 * Custom view that draws a vertical index of the letters A–Z followed by "#", and turns touches
 * into letter selections. dispatchTouchEvent maps the touch height to a slot and passes it to
 * OnStartFling. OnStartFling records the selection, notifies the OnLetterChangedListener, shows
 * the letter in an optional TextView and redraws. An UP event hides that TextView. onDraw paints
 * each letter centred in its own slot and uses the select colour for the current one. getIsFling
 * reports whether the latest non-UP touch changed the selection.
 */
package com.solriro.zennelia.module.client.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {

    private static final int SELECT_COLOR = Color.parseColor("#3C69FF");
    private static final int UNSELECT_COLOR = Color.DKGRAY;
    /**
     * No slot index equals -1, so nothing is highlighted until the first selection.
     */
    private static final int DEFAULT_SELECTED = -1;

    private Paint paint;
    private TextView mTextDialog;
    private OnLetterChangedListener listener;
    private boolean onFling = false;

    private int mSelectColor = SELECT_COLOR;
    private int mUnSelectColor = UNSELECT_COLOR;

    /**
     * Public and mutable; slot height, touch mapping and range checks all follow its length, 27
     * here.
     */
    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Index into letters of the highlighted entry; only OnStartFling changes it.
     */
    private int selected = DEFAULT_SELECTED;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUpSideBar();
    }

    private void setUpSideBar() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int viewHeight = getHeight();
        final int viewWidth = getWidth();
        // Every letter gets an equal slot and integer division drops the remainder, e.g. 540 px /
        // 27 = 20 px per slot.
        final int singleHeight = viewHeight / letters.length;
        for (int i = 0; i < letters.length; i++) {
            // The colour is reset on each pass so only the selected index is painted in the select
            // colour.
            paint.setColor(mUnSelectColor);
            // Text height is four fifths of the slot in integer arithmetic: 20 * 4 / 5 = 16.
            float size = singleHeight * 4 / 5;
            paint.setTextSize(size);
            if (i == selected)
                paint.setColor(mSelectColor);
            // Centres the glyph by subtracting half its measured width from the middle of the
            // view.
            float xPos = viewWidth / 2 - paint.measureText(letters[i]) / 2;
            // drawText takes a baseline, so each letter sits on the bottom of its slot: slot 0 at
            // 20, slot 1 at 40.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    /**
     * Uses setBackgroundDrawable below Jelly Bean, where View.setBackground is not available.
     */
    @SuppressWarnings("deprecation")
    public void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only UP ends the fling; DOWN, MOVE and CANCEL all select.
        final int action = event.getAction();
        // Scales the touch height to a slot index: y = 300 in a 540 px view gives 300 / 540 * 27 =
        // 15, which is "P". Touches at or below the bottom give 27 or more, and OnStartFling
        // rejects those.
        final int y = (int) (event.getY() / (float) getHeight() * letters.length);

        if (action == MotionEvent.ACTION_UP) {
            OnStopFling();
            onFling = false;
        } else {
            onFling = OnStartFling(y, true, true);
        }
        // Returning true claims every touch event for this view.
        return true;
    }

    /**
     * select specified one.
     *
     * @param position to be select.
     */
    public boolean OnStartFling(int position, boolean callListener, boolean showDialog) {
        // Acts only for a new, in-range position. Repeating the current slot returns false without
        // notifying anyone, which also clears onFling.
        if (selected != position && (position >= 0 && position < letters.length)) {
            // call out the listener
            if (listener != null && callListener)
                listener.onLetterChanged(letters[position]);
            // modify tips
            if (mTextDialog != null && showDialog) {
                mTextDialog.setText(letters[position]);
                mTextDialog.setVisibility(View.VISIBLE);
            }

            selected = position;
            // Triggers onDraw so the new selection is repainted in the select colour.
            invalidate();
            return true;
        }
        return false;
    }

    public void OnStopFling() {
        // Only the tip view is hidden; selected keeps its value, so the letter stays highlighted.
        if (mTextDialog != null)
            mTextDialog.setVisibility(View.INVISIBLE);
    }

    public boolean getIsFling() {
        return onFling;
    }

    public String[] getLetters() {
        return letters;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * set the selected color
     *
     * @param color select color.
     */
    public void setSelectColor(@ColorInt int color) {
        mSelectColor = color;
    }

    /**
     * set up unselected color
     *
     * @param color unselect color.
     */
    public void setUnSelectColor(@ColorInt int color) {
        mUnSelectColor = color;
    }

    /**
     * set up tip view, this view is able to get the current position.
     *
     * @param dialog textView
     */
    public void setTextView(TextView dialog) {
        // This TextView is shown with the chosen letter on each selection and hidden again on UP.
        mTextDialog = dialog;
    }

    /**
     * calling out to be clicked one, usually to check the list
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
