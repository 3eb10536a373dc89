/*
 * Adapter for an alphabetical client list in which each row shows a client's name and phone, and
 * the first row of each letter group also shows that letter. A group is the char code of the first
 * character of a row's sort letters, so the list must already be sorted for the first-occurrence
 * and next-row checks to work. Rows are filled by getItemView through the base adapter, and
 * updateListView swaps in a new list and redraws.
 */
package com.solriro.zennelia.module.client.search;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

public class ClientListAdapter extends MBaseAdapter<SortModel, ClientListAdapter.ViewHolder> implements SectionIndexer {
    private String mFilter = "";
    private int selectColor;
    private ListViewCompat listView;

    public ClientListAdapter(ListViewCompat listView, List<SortModel> list, Context context) {
        super(list, context, R.layout.item_customer_list);
        this.listView = listView;
        // Checked rows draw their title in this colour; all other rows use black.
        selectColor = ContextCompat.getColor(mContext, R.color.primary_normal);
    }

    @Override
    public ClientListAdapter.ViewHolder getHolder(View view, int viewType) {
        return new ClientListAdapter.ViewHolder(view);
    }

    @Override
    public void getItemView(ViewHolder holder, SortModel bean) {
        // 根据position获取首字母的Char ascii值
        int section = getSectionForPosition(holder.position);
        // The header letter shows only on the first row of a group. For example, with sort letters
        // A, A, B, row 2 has section 66 ('B'), whose first index is 2, so it gets the header; and
        // since no row follows it, its divider is hidden.
        if (holder.position == getPositionForSection(section)) {
            holder.itemLetter.setVisibility(View.VISIBLE);
            holder.itemLetter.setText(bean.getSortLetters());
            if (IsOnlyOneSectionItem(holder.position, section)) {
                holder.line.setVisibility(View.GONE);
            }else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } else if(holder.position == getLastPositionForSection(section)){
                holder.itemLetter.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
        }else {
            holder.itemLetter.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.itemTitle.setText(bean.getName());
        // Each SortModel's data must be a Client, or this cast throws.
        holder.itemPhone.setText(((Client) bean.getData()).getPhoneNumber());
        holder.itemTitle.setTextColor(bean.isChecked() ? selectColor : Color.BLACK);
    }


    /**
     * Stores the given list reference as-is, along with the filter text, then redraws the rows.
     */
    public void updateListView(List<SortModel> list, String filter) {
        this.list = list;
        this.mFilter = filter;
        notifyDataSetChanged();
    }

    /**
     * 是否是最后一个字母开头的姓名
     *
     * @param position
     */
    private boolean IsOnlyOneSectionItem(int position, int section) {
        // Returns true when no row follows, or when the next row's first sort letter differs from
        // the section, meaning this row is alone in its group.
        int nextIndex = position + 1;
        boolean isLastIndex = true;
        if (nextIndex < getCount()) {
            isLastIndex = list.get(nextIndex).getSortLetters().charAt(0) == section ? false : true;
        }
        return isLastIndex;
    }

    // Position of the last item of the given section, or -1
    private int getLastPositionForSection(int section) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            if (i >= 1 && i + 1 < count) {
                char frontSector = list.get(i - 1).getSortLetters().charAt(0);
                char backSector = list.get(i + 1).getSortLetters().charAt(0);

                if (frontSector == section && section != backSector) {
                    return i;
                } else if(i==count-2){
                    return i + 1;
                }
            }
        }
        return -1;
    }

    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first matching index, or -1 when no row's sort
        // letters start with that char.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            char sortStr = list.get(i).getSortLetters().charAt(0);
            if (sortStr == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the first sort letter, so an empty sort-letter string
        // throws here.
        return getItem(position).getSortLetters().charAt(0);
    }

    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.item_content)
        View itemLayout;
        @BindView(R.id.item_letter)
        TextView itemLetter;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_phone)
        TextView itemPhone;
        @BindView(R.id.item_line)
        View line;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
