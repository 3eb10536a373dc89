/*
 * List adapter that shows one row per barcode item, with the item's name as a title and its code
 * in an editable field. One row at a time is selected: its title is tinted and its field gets a
 * background. The index of that row lives in selectedPosition and is shared by the focus listener,
 * which moves it, and by setBarcode, which writes scanned codes into that row's item. Typed text
 * is written back into the bound item unless another item already holds the same non-empty code.
 * Input comes from a supplied virtual keyboard rather than the system one.
 */
package com.solriro.zennelia.module.product.base;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.bean.BarcodeItem;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.base.keybaord.VirtualKeyboardView;

import java.util.List;

public class BarCodeAdapter extends MBaseAdapter<BarcodeItem, BarCodeAdapter.ViewHolder> {
    /**
     * Index of the highlighted row and the target of scanned codes. It starts from the constructor
     * argument and is changed only when a row's code field gains focus.
     */
    private int selectedPosition;
    private ListViewCompat listView;
    private VirtualKeyboardView keyboardView;
    private boolean first = true;

    public BarCodeAdapter(List<BarcodeItem> list, Context context, int selectedPosition, ListViewCompat lv, VirtualKeyboardView keyboardView) {
        super(list, context, R.layout.item_product_barcode);
        this.selectedPosition = selectedPosition;
        this.listView = lv;
        this.keyboardView = keyboardView;
    }

    @Override
    public ViewHolder getHolder(View v, int position) {
        return new ViewHolder(v);
    }

    /**
     * Called for each row draw; listeners are re-attached every time because the holder may now
     * show a different item.
     */
    @Override
    public void getItemView(final ViewHolder viewHolder, final BarcodeItem item) {
        int color = viewHolder.position == selectedPosition ? ContextCompat.getColor(mContext, R.color.primary_normal) : ContextCompat.getColor(mContext, R.color.dark_gray);
        // Watchers from an earlier binding still hold the old item, so they are dropped before
        // setText. Otherwise the new text would be written into that item, and the old item could
        // be flagged as a duplicate.
        viewHolder.barcode.removeAllTextChangedListener();
        viewHolder.title.setText(item.getName());
        viewHolder.barcode.setText(item.getBarCode());
        viewHolder.title.setTextColor(color);
        viewHolder.barcode.setBackgroundResource(viewHolder.position == selectedPosition ? R.drawable.bg_whiteef4_round : 0);
        // On API 21 and above the system soft keyboard is kept from opening on focus, leaving
        // input to the registered virtual keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.barcode.setShowSoftInputOnFocus(false);
        }
        viewHolder.barcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Focus routes virtual keys into this field and makes its row the selected one.
            // notifyDataSetChanged then redraws every row, so the previously selected row loses
            // its tint and background.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardView.registerEditText(viewHolder.barcode);
                    if (selectedPosition != viewHolder.position) {
                        selectedPosition = viewHolder.position;
                        viewHolder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primary_normal));
                    }
                    notifyDataSetChanged();

                }
            }
        });
        viewHolder.barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Touch focus is switched on only at click time, then focus is requested, which in
                // turn fires the focus listener above.
                viewHolder.barcode.setFocusableInTouchMode(true);
                viewHolder.barcode.requestFocus();
            }
        });
        viewHolder.barcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkRepeatBarcode(item, s.toString())) {
                    ToastUtils.showLong(App.getContext(), "条码重复");
                    viewHolder.barcode.setText("");
                } else {
                    item.setBarCode(s.toString());
                }
            }
        });
    }

    /**
     * An item is compared with all the others by reference, so its own code never counts as a
     * repeat. An empty code always returns false, so any number of items may stay blank. Matching
     * uses String.equals, which is case-sensitive.
     */
    private boolean checkRepeatBarcode(BarcodeItem item, String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            return false;
        }
        for (BarcodeItem barcodeItem : list) {
            if (item == barcodeItem) {
                continue;
            }
            if (barcode.equals(barcodeItem.getBarCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty scans are ignored. Otherwise the selected row's item is set directly and only that row
     * is redrawn; a code that another item already holds is refused, as in the text watcher.
     */
    public void setBarcode(String barcode) {
        if (!TextUtils.isEmpty(barcode)) {
            if (checkRepeatBarcode(getItem(selectedPosition), barcode)) {
                ToastUtils.showLong(App.getContext(), "条码重复");
                return;
            }
            getItem(selectedPosition).setBarCode(barcode);
            updateSingleRow(listView, selectedPosition);
        }
    }

    /**
     * Its three view fields are filled by the generated BarCodeAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.barcode_content)
        TextWatcherEditText barcode;
        @BindView(R.id.barcode_title)
        TextView title;
        @BindView(R.id.item_layout)
        RelativeLayout linearLayout;


        public ViewHolder(View v) {
            super(v);
        }
    }

}
