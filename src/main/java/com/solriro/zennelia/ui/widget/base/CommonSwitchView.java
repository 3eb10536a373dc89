/*
 * Row layout with a title and a switch, configured from styleable attributes: title text,
 * background color (default yellow_e3), whether the top divider shows (default shown) and the
 * initial switch state (default off). isOpen mirrors the switch: user toggles and setRightOpen
 * both update it, and the registered listener is told through the switch's checked-change
 * callback.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;

public class CommonSwitchView extends RelativeLayout {

  private TextView leftTitle;
  private SwitchCompat switchCompat;

  private String title;
  private int defaultColor;
  private boolean isOpen;
  private boolean hasLine;

  private SwitchBarListener mListener;

  public void setRightCheckedListener(SwitchBarListener listener) {
    mListener = listener;
  }

  public CommonSwitchView(Context context) {
    this(context, null);
  }

  public CommonSwitchView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CommonSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonSwitchView);
    // Styleable indices: 0 title, 1 top divider, 2 background color, 3 initial state.
    title = typedArray.getString(0);
    defaultColor = typedArray.getColor(2, getResources().getColor(R.color.yellow_e3));
    hasLine = typedArray.getBoolean(1, true);
    isOpen = typedArray.getBoolean(3, false);
    typedArray.recycle();
    setup();
  }

  private void setup() {
    // attachToRoot is true, so the inflated children join this RelativeLayout directly.
    LayoutInflater.from(getContext()).inflate(R.layout.widget_common_switch, this, true);

    setBackgroundColor(defaultColor);

    View topLine = findViewById(R.id.top_line);
    switchCompat = findViewById(R.id.switch_compat);
    leftTitle = findViewById(R.id.title);

    topLine.setVisibility(hasLine ? VISIBLE : GONE);

    leftTitle.setText(title);
    // Set before the listener is attached, so the initial state is never reported to a listener.
    switchCompat.setChecked(isOpen);

    switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps isOpen in step with the switch for every change, whether from the user or from
        // setRightOpen.
        isOpen = isChecked;
        if (mListener != null) {
          mListener.onCheckedChange(isChecked);
        }
      }
    });
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
    // Updates both the stored title and the visible text.
    leftTitle.setText(title);
  }

  public boolean getRightState() {
    return isOpen;
  }

  /**
   * setChecked fires the checked-change listener only when the state actually changes, so the
   * listener also hears changes made from code.
   */
  public void setRightOpen(boolean open) {
    isOpen = open;
    switchCompat.setChecked(isOpen);
  }

  public interface SwitchBarListener {

    void onCheckedChange(boolean isChecked);
  }
}
