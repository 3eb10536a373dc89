/*
 * A numeric on-screen keyboard built from a twelve-key GridView, a delete key and a back key. It
 * writes into one registered EditText by rebuilding and resetting its whole text. A key appends
 * its label, delete removes the last character, and a long press on delete clears the text. The
 * back key shrinks the view to zero height and records its previous height in mHeight. Focusing or
 * clicking the EditText grows the view back to that height. Call setBackVisibility before
 * registerEditText, because the latter reads animationEnable once.
 */
package com.solriro.zennelia.ui.widget.base.keybaord;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solriro.zennelia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VirtualKeyboardView extends LinearLayout {
	private Context context;
	private GridView gridView;
	private ArrayList<Map<String, String>> valueList;
	private RelativeLayout layoutBack, layoutDelete;
	private View layoutBackLine;
	private EditText editText;
	/**
	 * Height recorded when back is pressed; it stays 0 until then, so getHeight() < mHeight is
	 * false and no show animation runs before a hide.
	 */
	private int mHeight;
    /**
     * Set by setBackVisibility; it only matters if set before registerEditText is called.
     */
    private boolean animationEnable = true;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

	public VirtualKeyboardView(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		valueList = new ArrayList<>();
		View view = View.inflate(context,R.layout.layout_virtual_keyboard,null);
		layoutBack = (RelativeLayout) view.findViewById(R.id.layoutBack);
        layoutBackLine = view.findViewById(R.id.layoutBackLine);
        layoutDelete = (RelativeLayout) view.findViewById(R.id.layoutDelete);
        gridView = (GridView) view.findViewById(R.id.gv_keybord);
        initValueList(true, true);
		setupView();
        addView(view);
	}

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }

    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    /**
     * Appends twelve entries for positions 0 to 11: digits 1 to 9, then minus or "", then 0, then
     * dot or "". Callers must clear valueList first, or the list grows past twelve.
     */
    private void initValueList(boolean minusVisible, boolean dotVisible){
		for (int i = 1; i < 13; i++) {
			Map<String, String> map = new HashMap<String, String>();
			if (i < 10) {
				map.put("name", String.valueOf(i));
			} else if (i == 10) {
				// A hidden key gets the label "", so tapping it appends nothing.
				map.put("name", minusVisible ? "-" : "");
			} else if (i == 11) {
				map.put("name", String.valueOf(0));
			} else if (i == 12) {
				map.put("name", dotVisible ? "." : "");
			}
			valueList.add(map);
		}
	}

    public void setMinusDotVisibility(boolean minusVisible, boolean dotVisible) {
        valueList.clear();
        initValueList(minusVisible, dotVisible);
        // Builds a fresh adapter from the refilled list, so the grid shows the new labels.
        setupView();
    }

    public void setBackVisibility(boolean visible) {
        animationEnable = visible;
        layoutBack.setVisibility(visible ? VISIBLE : GONE);
        layoutBackLine.setVisibility(visible ? VISIBLE : GONE);
    }

    public GridView getGridView() {
        return gridView;
    }

    private void setupView() {
		KeyBoardAdapter keyNumAdapter = new KeyBoardAdapter(context, valueList);
		gridView.setAdapter(keyNumAdapter);
		gridView.setOnItemClickListener(onItemClickListener);

		layoutBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the current height so showAnimation can restore it after the hide.
				mHeight = getHeight();
				hideAnimation(VirtualKeyboardView.this);
			}
		});

		layoutDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editText != null) {
					String text = editText.getText().toString().trim();
					if (text.length() > 0) {
						// When there is a selection the whole text is cleared, not just the
						// selected part. Trimming also drops surrounding spaces, so "12.5" becomes
						// "12.".
						String newText = editText.hasSelection() ? "" : text.substring(0, text.length() - 1);
						// setText runs the field's InputFilters with the whole new string as
						// source, so filters that check only source see the full text.
						editText.setText(newText);
						Editable etext = editText.getText();
						editText.setSelection(etext.length());
					}
				}
			}
		});

		layoutDelete.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (editText != null){
					String text = editText.getText().toString().trim();
					if (text.length() > 0) {
						editText.setText("");
					}
				}
				// Returns false, so the long press is not reported as consumed.
				return false;
			}
		});
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (editText != null) {
				// Always appends at the end, whatever the cursor position. For example, "1.2"
				// followed by key "5" gives "1.25", and the cursor is then moved to the end.
				String text = editText.getText().toString().trim()+valueList.get(position).get("name");
				editText.setText(text);
				Editable etext = editText.getText();
				editText.setSelection(etext.length());
			}
		}
	};

	public void hideAnimation (View view) {
		if (view != null) {
			// MoveAnimation takes the end height first. Here it animates from the current height
			// down to 0, and showAnimation goes from 0 up to mHeight.
			MoveAnimation animation = new MoveAnimation(view, 0, view.getHeight());
			animation.setDuration(300);
			view.startAnimation(animation);
		}
	}

	public void showAnimation(View view) {
		if (view != null) {
			MoveAnimation animation = new MoveAnimation(view, mHeight, 0);
			animation.setDuration(300);
			view.startAnimation(animation);
		}
	}

	private class MoveAnimation extends Animation {
		private View view;
		private int startHeight;
		private int endHeight;
		private ViewGroup.LayoutParams params;
		public MoveAnimation(View v, int end, int start) {
			view = v;
			startHeight = start;
			endHeight = end;
			params = v.getLayoutParams();
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Linear from start to end height. For example, with start 600, end 0 and time 0.5, h
			// is 300.
			int h = (int) (interpolatedTime * (endHeight - startHeight)) + startHeight;
			params.height = h;
			view.setLayoutParams(params);
		}
	}

	/**
	 * A null EditText is ignored and the previous one is kept. Registering another field replaces
	 * the target but leaves the listeners on the old one.
	 */
	public void registerEditText(EditText editText) {
		if (editText == null )return;
		this.editText = editText;
        editText.setTextIsSelectable(true);
        if (animationEnable) {
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Grows back only when the view is shorter than its recorded height, that is,
                    // after a hide.
                    if (hasFocus && getHeight() < mHeight) {
                        showAnimation(VirtualKeyboardView.this);
                    }
                }
            });
            editText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VirtualKeyboardView.this.setFocusable(true);
                    VirtualKeyboardView.this.setFocusableInTouchMode(true);
                    if (getHeight() < mHeight) {
                        showAnimation(VirtualKeyboardView.this);
                    }
                }
            });
        }

		// Runs after the listeners are attached, so it overrides any input type set earlier on
		// this field, including by a decimal filter's constructor.
		editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
	}
}
