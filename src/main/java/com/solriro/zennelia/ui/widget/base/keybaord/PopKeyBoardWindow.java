/*
 * A full-screen popup that pairs a MoneyView with a VirtualKeyboardView. Keys on the keyboard
 * write into the money view's EditText. Tapping the shadow area or the cancel button dismisses it.
 * The confirm action is left to the caller through getMoneyView(). show() places the popup at the
 * bottom of the window that holds the given view.
 */
package com.solriro.zennelia.ui.widget.base.keybaord;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solriro.zennelia.R;

/**
 * 描述：价格PopupWindow
 */

public class PopKeyBoardWindow extends PopupWindow {

    View view,shadowLayout;
    private Context mContext;
    MoneyView moneyView;
    VirtualKeyboardView keyboardView;
    public PopKeyBoardWindow(Context context) {
        super(context);
        this.mContext = context;
        setup();
    }

    private void setup() {
        view = View.inflate(mContext, R.layout.dialog_money_keyboard, null);
        moneyView = (MoneyView) view.findViewById(R.id.money_view);
        shadowLayout = view.findViewById(R.id.shadow_layout);
        keyboardView = (VirtualKeyboardView) view.findViewById(R.id.keyboard_view);
        // An empty listener still makes moneyView clickable, so taps on it are consumed there and
        // do not dismiss the popup.
        moneyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击空白处不消失
            }
        });
        shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        moneyView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Registered during setup, so registerEditText sees the default animationEnable of true. A
        // later setBackVisibility(false) through getKeyboardView() does not remove the focus and
        // click listeners it adds.
        keyboardView.registerEditText(moneyView.getEditText());

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Makes the popup focusable so the EditText inside it can take focus.
        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
        // Gives the full-screen popup a translucent black background that dims the screen behind
        // it.
        setBackgroundDrawable(new ColorDrawable(0x90000000));
    }

    public MoneyView getMoneyView() {
        return moneyView;
    }

    public VirtualKeyboardView getKeyboardView() {
        return keyboardView;
    }

    public void show(View view) {
        // The anchor view only identifies the window; the popup sits bottom-centred with no
        // offset.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
