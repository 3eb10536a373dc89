/*
 * Offers a single-choice price menu for one cart line item and forwards the result to the
 * presenter's changeItemPriceAction. The first menu entry opens a second dialog with a NumberView,
 * whose precision comes from the company's price precision, and sends the entered price. The
 * second entry sends a null price for the line item. Each of the two dialogs runs the optional
 * onDisMissAction callback when it is dismissed.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.logic.NumberView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PriceDialog {


    private Context mContext;
    private IOldClothingShopcartPresenter mPresenter;
    private AlertDialog dialog;

    private BaseLineItem currentLineItem;

    public PriceDialog(Context mContext, IOldClothingShopcartPresenter
            mPresenter, BaseLineItem currentLineItem) {
        this.currentLineItem = currentLineItem;
        this.mContext = mContext;
        this.mPresenter = mPresenter;
        init();
    }

    private void init() {
        List<String> stringList = new ArrayList<>();
        final List<BigDecimal> priceList = new ArrayList<>();
        stringList.add("自定义价格");
        stringList.add("重置价格");
        dialog = new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(new ArrayAdapter(mContext, R.layout.item_dialog_textview, stringList), -1, (dialog, which) -> {
                    // Entries are matched by their label text, and which is the tapped index into
                    // stringList.
                    if (TextUtils.equals(stringList.get(which), "自定义价格")) {
                        showPriceChangeDialog();
                    } else if (TextUtils.equals(stringList.get(which), "重置价格")) {
                        mPresenter.changeItemPriceAction(null, currentLineItem);
                    } else {
                        doSetPrice(priceList.get(which));
                    }
                    // The menu closes after any choice, which fires its dismiss listener. On the
                    // first entry's path the price dialog is already open, so onDisMissAction runs
                    // once now and again when that dialog closes.
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(dialog -> {
                    if (onDisMissAction != null) {
                        try {
                            onDisMissAction.accept(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .create();
    }

    private void showPriceChangeDialog() {
        NumberView numberView = new NumberView(mContext);
        // Input precision is read from the company configuration each time the price dialog is
        // built.
        numberView.setPrecision(AppServiceManager.getCompanyConfigInfo().getPricePrecision().getPrecision());
        numberView.setInputType(5);
        numberView.setHint("请输入价格");
        new AlertDialog.Builder(mContext)
                .setTitle("修改价格")
                .setView(numberView)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Sends whatever NumberView.getPrice returns for the current input through
                    // doSetPrice.
                    doSetPrice(numberView.getPrice());
                })
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(dialog -> {
                    // The soft keyboard is closed on dismiss because it was opened explicitly
                    // after show.
                    SystemUtils.closeSoftInputMethod(mContext, numberView.getEditText());
                    if (onDisMissAction != null) {
                        try {
                            onDisMissAction.accept(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
        // Requested after show, so the edit text already belongs to a visible dialog window when
        // the delayed keyboard call runs.
        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());

    }

    /**
     * Both the price dialog's confirm button and the menu's final branch call the presenter
     * through here with the same line item.
     */
    private void doSetPrice(BigDecimal price) {
        mPresenter.changeItemPriceAction(price, currentLineItem);
    }

    private Consumer<Object> onDisMissAction;

    public void setOnDisMissAction(Consumer<Object> onDisMissAction) {
        this.onDisMissAction = onDisMissAction;
    }

    /**
     * Only the menu dialog is shown here, because the price dialog is built on demand by
     * showPriceChangeDialog.
     */
    public void show() {
        if (dialog != null) dialog.show();
    }


}
