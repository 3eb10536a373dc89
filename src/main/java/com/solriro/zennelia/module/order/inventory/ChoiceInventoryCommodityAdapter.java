/*
 * Adapter for the expandable list of parent product groups, where each row shows a select icon and
 * a nested list of child groups. Tapping a child flips its check, and tapping the parent icon
 * checks or clears all of that parent's children. After either tap, the parent's status is
 * recomputed from its children (0 none, 1 some, 3 all) and the icons are redrawn. The owner's
 * BottomBtnEnableListener is then told whether any child in the whole list is checked. Status is
 * recomputed on every bind, so the listener must be set before the first row is drawn.
 */
package com.solriro.zennelia.module.order.inventory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ChildProductGroupItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ParentProductGroupItem;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;
import com.solriro.zennelia.ui.widget.base.expandable.ExpandableLayoutItem;

import java.util.List;

public class ChoiceInventoryCommodityAdapter extends MBaseAdapter<ParentProductGroupItem, ChoiceInventoryCommodityAdapter.GroupViewHolder> {

    public BottomBtnEnableListener getListener() {
        return listener;
    }

    /**
     * Receives true when at least one child anywhere is checked. It must be set before rows are
     * bound, since every bind and every child tap calls it.
     */
    private BottomBtnEnableListener listener;

    public void setBottomBtnEnableListener(BottomBtnEnableListener listener) {
        this.listener = listener;
    }

    /**
     * 父组--分组
     */
    static class GroupViewHolder extends BaseViewHolder {

        @BindView(R.id.row)
        ExpandableLayoutItem row;
        @BindView(R.id.ic)
        ImageView ic;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.indicator)
        ImageView indicator;
        @BindView(R.id.list)
        WithoutScrollListView listView;

        public GroupViewHolder(View view) {
            super(view);
        }

    }


    public ChoiceInventoryCommodityAdapter(List<ParentProductGroupItem> list, Context context) {
        super(list, context, R.layout.item_inventory_expand);
    }

    @Override
    public GroupViewHolder getHolder(View view, int viewType) {
        return new GroupViewHolder(view);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated and its holder stored as a tag. A recycled row gets its holder
        // back from that tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, layoutId, null);
            holder = getHolder(convertView, getItemViewType(position));
            convertView.setTag(R.id.listView_holder_tag, holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag(R.id.listView_holder_tag);
        }
        // The click listener is reattached on each bind and reads holder.position only at click
        // time. It therefore acts on whichever row the recycled view now shows, and that position
        // is assigned below before the row is bound.
        holder.ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status other than 3 (none or some checked) turns into select-all, and 3
                // turns into clear-all. For example, a group with 2 of 5 children checked has
                // status 1, so a tap checks all 5 and sets 3.
                if (list.get(holder.position).getStatus() != 3) {
                    for (ChildProductGroupItem item : list.get(holder.position).getChildGroups()) {
                        item.setChecked(true);
                    }
                    list.get(holder.position).setStatus(3);
                } else {
                    for (ChildProductGroupItem item : list.get(holder.position).getChildGroups()) {
                        item.setChecked(false);
                    }
                    list.get(holder.position).setStatus(0);
                }
                // The parent's own checked flag follows the full-selection state.
                list.get(holder.position).setChecked(list.get(holder.position).getStatus() == 3);
                ((BaseAdapter) holder.listView.getAdapter()).notifyDataSetChanged();
                // Refreshing the outer list rebinds the rows. This recomputes each status and
                // calls the listener, which updates the bottom button.
                ChoiceInventoryCommodityAdapter.this.notifyDataSetChanged();
            }
        });
        holder.position = position;
        getItemView(holder, list.get(position));
        return convertView;
    }

    /**
     * 绑定数据
     */
    @Override
    public void getItemView(GroupViewHolder holder, final ParentProductGroupItem item) {
        holder.title.setText(item.getName());
        // A new child adapter is made on each bind over the item's own child list. Child taps
        // therefore change the same objects that the parent icon toggles.
        final ChoiceInventoryCommodityChildAdapter childAdapter = new ChoiceInventoryCommodityChildAdapter(item.getChildGroups(), mContext);
        holder.listView.setAdapter(childAdapter);
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the index in this group's child list, matching
                // item.getChildGroups().
                ChildProductGroupItem childProductGroupItem = item.getChildGroups().get(position);
                childProductGroupItem.setChecked(!childProductGroupItem.isChecked());
                childAdapter.notifyDataSetChanged();
                // The status is recomputed before the refresh so that the parent icon shows the
                // new child state.
                item.setStatus(getParentRightIconStatus(getDataList(), item));
                notifyDataSetChanged();
            }
        });
        // Recomputing on every bind also refreshes the bottom button each time a row is drawn.
        item.setStatus(getParentRightIconStatus(getDataList(), item));
        iconStatus(holder, item);
    }

    private void iconStatus(GroupViewHolder holder, ParentProductGroupItem item) {
        // Status 1 shows the same unselected icon as 0; only 3 shows the selected icon.
        switch (item.getStatus()) {
            case 0: //全没选中
                holder.ic.setImageResource(R.mipmap.list_icon_choose_nosel);
                break;
            case 1://部分选中
                holder.ic.setImageResource(R.mipmap.list_icon_choose_nosel);
                break;
            case 2:
                break;
            case 3://全选中
                holder.ic.setImageResource(R.mipmap.list_icon_choose_sel);
                break;
        }
    }

    /**
     * Counts the checked children of parentItem for the return value. Separately counts the
     * checked children of every group in list to drive the button, which walks all children on
     * each call.
     */
    private int getParentRightIconStatus(List<ParentProductGroupItem> list, ParentProductGroupItem parentItem) {
        int checkedNum = 0;//1个都没被点,0
        for (ChildProductGroupItem childItem : parentItem.getChildGroups()) {
            if (childItem.isChecked()){
                checkedNum++;
            }
        }
        int checkeAll = 0;
        for (ParentProductGroupItem parentProductGroupItem : list) {
            for (ChildProductGroupItem child : parentProductGroupItem.getChildGroups()) {
                if (child.isChecked()) {
                    checkeAll++;
                }
            }
        }
        // Enables the button when any child in any group is checked, whatever the state of
        // parentItem.
        if(checkeAll != 0){
            listener.enable(true);
        }else {
            listener.enable(false);
        }
        // 该组没有被选中的子条目显示空白状态(0)
        // 该组部分子条目被选中显示选中一部分的半选状态(1)
        // 该组全部子条目被选中显示全选状态(3)
        if(checkedNum == 0){
            // A group with no children takes this branch first, so it shows as none rather than
            // all.
            return 0;
        } else if(checkedNum == parentItem.getChildGroups().size()){
            // For example, 5 of 5 checked returns 3, while 2 of 5 falls through to 1.
            return 3;
        }
        return 1;
    }

    /**
     * Implemented by the activity to enable and relabel its confirm button.
     */
    public interface BottomBtnEnableListener{
        void enable(boolean b);
    }

}
