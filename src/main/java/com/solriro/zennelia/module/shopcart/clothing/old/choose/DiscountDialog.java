/*
 * Lets the user pick a discount for one cart line item and sends it to the presenter. A
 * single-choice list offers no discount, which applies a factor of one, and a custom entry, which
 * opens a second dialog with a numeric field. Any choice closes the list at once. The discount is
 * applied either directly or when the second dialog is confirmed, and both dialogs run the
 * optional dismiss action when they close.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.logic.NumberView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DiscountDialog {

    private Context mContext;

    private AlertDialog dialog;

    private BaseLineItem currentLineItem;

    private Consumer<Object> onDisMissAction;

    private IOldClothingShopcartPresenter mPresenter;

    public DiscountDialog(Context context, IOldClothingShopcartPresenter presenter, BaseLineItem currentLineItem) {
        this.currentLineItem = currentLineItem;
        this.mContext = context;
        this.mPresenter = presenter;
        init();
    }

    private void init() {
        // Without a line item no dialog is built, and show() does nothing.
        if (currentLineItem == null) return;

        final List<String> titleList = new ArrayList<>();
        final List<BigDecimal> discountList = new ArrayList<>();

        titleList.add("无折扣");
        // titleList and discountList share indexes for fixed rates. The custom entry has no rate,
        // so it is matched by its title below rather than by index.
        discountList.add(BigDecimal.ONE);

        titleList.add("自定义折扣");

        dialog = new AlertDialog.Builder(mContext).setSingleChoiceItems(new ArrayAdapter<>(mContext, R.layout.item_dialog_textview, titleList),
                -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // For example, tapping index 0 applies a discount of one, while tapping
                        // index 1 opens the custom dialog without reading discountList.
                        if (TextUtils.equals(titleList.get(i), "自定义折扣")) {
                            showDiscountChangeDialog();
                        } else {
                            doSetDiscount(discountList.get(i));
                        }
                        // Dismissing here fires the dismiss action, so on the custom path the
                        // action runs once for the list and again when the custom dialog closes.
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (onDisMissAction != null) {
                            try {
                                onDisMissAction.accept(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .create();
    }


    private void showDiscountChangeDialog() {
        final NumberView numberView = new NumberView(mContext);
        // Only digits are accepted. The value passed on is whatever NumberView.getDiscount returns
        // for that input.
        numberView.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberView.setHint("请输入折扣");
        new AlertDialog.Builder(mContext)
                .setTitle("修改折扣")
                .setView(numberView)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        doSetDiscount(numberView.getDiscount());
                    }
                }).setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The soft keyboard is closed on every dismissal, whether by confirm,
                        // cancel or back.
                        SystemUtils.closeSoftInputMethod(mContext, numberView.getEditText());
                        if (onDisMissAction != null) {
                            try {
                                onDisMissAction.accept(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .show();
        // The keyboard is requested after show(), so the field is already on screen.
        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());

    }


    private void doSetDiscount(BigDecimal discount) {
        mPresenter.changeItemDiscountAction(discount, currentLineItem);
    }

    public void setOnDisMissAction(Consumer<Object> onDisMissAction) {
        this.onDisMissAction = onDisMissAction;
    }


    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
