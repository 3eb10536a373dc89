/*
 * Shows a single-choice list of item marks for one sale line item and reports the chosen mark to
 * the presenter. The constructor builds the choices from the company config, finds the line item's
 * current mark among them, and builds the dialog with a list whose rows show a tick on the
 * selected index. Tapping a row only moves the shared selection index. The presenter hears of the
 * choice only when the confirm button is pressed, through getSelectAttribute. Closing the dialog
 * in any way runs the optional dismiss action.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleSkuLineItem;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AttributeDialog {

    private Context mContext;

    /**
     * Index of the ticked row in both attributeList and list. A value of -1 means nothing is
     * selected, which happens when the line item's mark matches no choice.
     */
    private int position = -1;

    private AlertDialog dialog;

    private ItemMark attribute;

    private SaleSkuLineItem currentLineItem;

    private List<ItemMark> attributeList;

    private List<String> list;

    private IOldClothingShopcartPresenter mPresenter;

    Consumer<Object> onDisMissAction;


    public AttributeDialog(Context context, IOldClothingShopcartPresenter presenter, SaleSkuLineItem currentLineItem) {
        this.mContext = context;
        this.attribute = currentLineItem.getMark();
        this.currentLineItem = currentLineItem;
        this.mPresenter = presenter;
        init();
    }

    private void init() {

        attributeList = new ArrayList<>();
        list = new ArrayList<>();
        // The empty mark goes first, so index 0 always offers clearing the mark and the configured
        // marks start at index 1. For example, a mark equal to the third configured entry gives
        // position 3.
        attributeList.add(ItemMark.EMPTY);
        attributeList.addAll(AppServiceManager.getUserInfoService().getCompanyConfigInfo().getItemMarkList());
        // Dropping null entries keeps attributeList and the label list the same length, so one
        // index picks the same mark in both.
        attributeList.removeAll(Collections.singleton(null));
        if (attributeList != null) {
            for (int i = 0; i < attributeList.size(); i++) {
                ItemMark attribute = attributeList.get(i);
                if (attribute != null) {
                    if (this.attribute != null) {
                        if (this.attribute.equals(attribute)) {
                            // If several choices equal the current mark, the last match wins.
                            this.position = i;
                        }
                    }
                    list.add(attribute.name);
                }
            }
        }

        dialog = new AlertDialog.Builder(mContext)
                .setView(getListView())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.changeItemAttributeAction(getSelectAttribute(), currentLineItem);
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (onDisMissAction != null) {
                            try {
                                // The action receives null. An exception it throws is printed
                                // rather than propagated out of the dismiss callback.
                                onDisMissAction.accept(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .create();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_checked)
        ImageView itemChecked;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    private ListView getListView() {
        ListView listview = (ListView) View.inflate(mContext, R.layout.item_dialog_listview, null);
        listview.setAdapter(new MBaseAdapter<String, ViewHolder>(list, mContext, R.layout.item_text_check) {

            @Override
            public AttributeDialog.ViewHolder getHolder(View convertView, int position) {
                return new ViewHolder(convertView);
            }

            @Override
            public void getItemView(final ViewHolder holder, String s) {
                holder.itemTitle.setText(s);
                // The tick is drawn from the dialog's shared position, so after a tap the full
                // refresh below moves the tick from the old row to the new one.
                if (holder.position == AttributeDialog.this.position) {
                    holder.itemChecked.setVisibility(View.VISIBLE);
                } else {
                    holder.itemChecked.setVisibility(View.GONE);
                }

                // Repeated taps within 500 ms are ignored.
                RxView.clicks(holder.itemLayout)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                AttributeDialog.this.position = holder.position;
                                notifyDataSetChanged();
                            }
                        });

            }
        });

        return listview;
    }

    public ItemMark getSelectAttribute() {
        // An unset or out-of-range position falls back to a new mark with id -1 rather than null,
        // so the presenter always receives an object.
        if (position >= 0 && attributeList != null && attributeList.size() > position) {
            return attributeList.get(position);
        }
        return new ItemMark(-1, "");
    }


    public void setOnDisMissAction(Consumer<Object> onDisMissAction) {
        this.onDisMissAction = onDisMissAction;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null) {
            // Hiding keeps the dialog object, so a later show() reopens the same list with its
            // current selection.
            dialog.hide();
        }
    }

}
