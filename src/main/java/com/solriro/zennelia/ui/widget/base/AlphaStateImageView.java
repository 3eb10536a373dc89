/*
 * Image view that dims to a configurable alpha while pressed and returns to full opacity when the
 * touch ends or is cancelled.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IntRange;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solriro.zennelia.R;

public class AlphaStateImageView extends AppCompatImageView {

  /**
   * Alpha from 0 to 255 applied on ACTION_DOWN.
   */
  private int pressedAlpha;

  public AlphaStateImageView(Context context) {
    this(context, null);
  }

  public AlphaStateImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AlphaStateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AlphaStateImageView);
    // Index 0 of the styleable; the default 255 means pressing causes no visible change until an
    // attribute or setPressedAlpha supplies a lower value.
    pressedAlpha = typedArray.getInteger(0, 255);
    typedArray.recycle();
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        setAlpha(pressedAlpha);
        break;
      case MotionEvent.ACTION_UP:
        setAlpha(255);
        break;
      case MotionEvent.ACTION_CANCEL:
        setAlpha(255);
        break;
    }
    // The event is still passed to super, so click handling keeps working alongside the alpha
    // change.
    return super.onTouchEvent(event);
  }

  public void setPressedAlpha(@IntRange(from = 0, to = 255) int alpha) {
    this.pressedAlpha = alpha;
  }
}
