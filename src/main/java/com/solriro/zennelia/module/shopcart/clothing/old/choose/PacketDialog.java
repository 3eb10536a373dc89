/*
 * Shows a list dialog for choosing a unit packing for one cart line item, then hands the choice to
 * the presenter. The constructor copies the presenter's packings for the selected product and
 * formats each non-null one as its name followed by its packing amount in parentheses. It then
 * builds the dialog around a list of those labels. Tapping a row stores that row's index in
 * position and redraws the list, so the check mark moves to it. Confirming maps position back to a
 * packing through getSelectPacket. Any dismissal runs the optional onDisMissAction callback.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PacketDialog {

    private Context mContext;
    private IOldClothingShopcartPresenter mPresenter;
    private AlertDialog dialog;

    /**
     * Index of the checked row, where -1 means none. The adapter compares it with each holder's
     * position to decide where the check mark goes.
     */
    private int position = -1;
    private List<UnitPacking> packetList;
    private UnitPacking def;
    private List<String> list;

    private BaseLineItem currentLineItem;

    public PacketDialog(Context context, IOldClothingShopcartPresenter presenter, BaseLineItem
            currentLineItem) {
        this.mContext = context;
        this.mPresenter = presenter;
        this.currentLineItem = currentLineItem;
        init();
    }

    private void init() {

        packetList = new ArrayList<>();
        List<UnitPacking> unitPackings = mPresenter.getSelectedProductUnitPackings();
        // The packings are added to a new ArrayList, so later changes to the presenter's list do
        // not shift the rows this dialog indexes.
        packetList.addAll(unitPackings);
        list = new ArrayList<>();
        if (packetList != null) {
            for (int i = 0; i < packetList.size(); i++) {
                UnitPacking unitPacking = packetList.get(i);
                if (unitPacking != null) {
                    if (unitPacking == def) {
                        position = i;
                    }
                    // Label example: a packing named Box, whose amount
                    // BigDecimalUtil.unitPackToStringByPrecision renders as 12, appears as
                    // Box(x12).
                    list.add(String.format("%s(x%s)", unitPacking.getName(),
                            BigDecimalUtil.unitPackToStringByPrecision(unitPacking)));
                }
            }
        }

        dialog = new AlertDialog.Builder(mContext)
                .setView(getListView())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // getSelectPacket falls back to def when no valid row is checked. The
                    // presenter is asked to change the line item's packing only when the result is
                    // non-null.
                    if (getSelectPacket() != null) {
                        mPresenter.changeItemUnitPackingAction(getSelectPacket(), currentLineItem);
                    }
                })
                .setOnDismissListener(dialog -> {
                    if (onDisMissAction != null) {
                        // Exceptions from the callback are printed, not rethrown, so a throwing
                        // listener does not propagate out of the dismiss handler.
                        try {
                            onDisMissAction.accept(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .create();
    }

    private ListView getListView() {
        ListView listView = (ListView) View.inflate(mContext, R.layout.item_dialog_listview, null);
        listView.setAdapter(new MBaseAdapter<String, ViewHolder>(list, mContext, R.layout.item_text_check) {
            @Override
            public void getItemView(ViewHolder holder, String model) {
                holder.itemTitle.setText(model);
                // Only the row whose holder position equals the selected index shows the check
                // mark, and every other row hides it with GONE.
                holder.itemChecked.setVisibility(holder.position == position ? View.VISIBLE : View.GONE);

                // throttleFirst drops further clicks within 500 ms of an accepted one, so a fast
                // double tap selects once. notifyDataSetChanged then rebinds every row to move the
                // check mark.
                RxView.clicks(holder.itemLayout)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                position = holder.position;
                                notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public ViewHolder getHolder(View view, int viewType) {
                return new ViewHolder(view);
            }
        });
        return listView;
    }

    public UnitPacking getSelectPacket() {
        // Bounds check: with 3 packings, positions 0 to 2 return that packing, while -1 or 3 falls
        // through to def.
        if (position >= 0 && packetList != null && packetList.size() > position) {
            return packetList.get(position);
        }
        return def;
    }

    /**
     * Optional hook run on each dismissal, and it may stay null.
     */
    Consumer<Object> onDisMissAction;

    public void setOnDisMissAction(Consumer<Object> onDisMissAction) {
        this.onDisMissAction = onDisMissAction;
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    /**
     * Hides the window without dismissing it, so the dismiss listener and onDisMissAction do not
     * run. A later show brings the same dialog back.
     */
    public void hide() {
        if (dialog != null) dialog.hide();
    }

    /**
     * Row holder for item_text_check. Its three views are filled by the matching binding class and
     * read in getItemView.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_checked)
        ImageView itemChecked;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
