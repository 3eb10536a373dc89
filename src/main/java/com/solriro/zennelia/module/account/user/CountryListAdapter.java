/*
 * Shows a list of SortModel countries grouped by the first character of their sort letters,
 * implementing SectionIndexer with that character's code as the section number. A row shows its
 * letter header only when it is the first item of its section. The divider is hidden on a
 * section's closing row, a checked entry is tinted with the primary colour, and a click reports
 * the position and the shown "+code" text. updateListView swaps in a new list and redraws. The
 * list must keep items with the same first letter next to each other, because section bounds are
 * found by scanning neighbouring items.
 */
package com.solriro.zennelia.module.account.user;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.bean.Country;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.module.client.search.SortModel;

import java.util.List;

public class CountryListAdapter extends MBaseAdapter<SortModel, CountryListAdapter.ViewHolder> implements SectionIndexer {

    private ListViewCompat listView;
    private String mFilter = "";
    /**
     * Resolved once in the constructor and reused for every checked row.
     */
    private int selectColor;
    /**
     * May be null, and then row clicks do nothing.
     */
    private OnItemClickListener itemClickListener;

    interface OnItemClickListener {
        void onItemClick(int position, String areaCode);
    }

    public CountryListAdapter(ListViewCompat listView, List<SortModel> list, Context context) {
        super(list, context, R.layout.item_country_list);
        this.listView = listView;
        selectColor = ContextCompat.getColor(mContext, R.color.primary_normal);
    }

    public void setOnCountryItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder getHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void getItemView(final ViewHolder viewHolder, SortModel obj) {
        // The section is a character code. For example, an item whose sort letters start with "B"
        // is in section 66, and it heads that section if it is the first index starting with "B".
        int section = getSectionForPosition(viewHolder.position);
        if (viewHolder.position == getPositionForSection(section)) {
            viewHolder.itemLetter.setVisibility(View.VISIBLE);
            viewHolder.itemLetter.setText(obj.getSortLetters());
            // For the list A, A, B: row 0 heads A and the next item is also A, so its divider
            // shows. Row 2 heads B with nothing after it, so its divider is hidden.
            if (IsOnlyOneSectionItem(viewHolder.position, section)) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        } else if (viewHolder.position == getLastPositionForSection(section)) {
            viewHolder.itemLetter.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.itemLetter.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        viewHolder.itemTitle.setText(obj.getName());
        // Rows that are not checked use opaque black text.
        viewHolder.itemTitle.setTextColor(obj.isChecked() ? selectColor : 0xFF000000);
        // Each SortModel's data must be a Country, or this cast throws.
        Country data = (Country) obj.getData();
        viewHolder.itemAreaCode.setText("+" + data.getCountry_code());
        // The click listener is set on every bind and reads viewHolder.position at click time, so
        // a recycled holder reports its current row.
        viewHolder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    // The area code comes from the TextView text, so it includes the leading "+".
                    itemClickListener.onItemClick(viewHolder.position, viewHolder.itemAreaCode.getText().toString());
                }
            }
        });
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public void updateListView(List<SortModel> list, String filter) {
        this.list = list;
        mFilter = filter;
        notifyDataSetChanged();
    }

    /**
     * 判断这个字母在列表中只有一个
     */
    private boolean IsOnlyOneSectionItem(int position, int section) {
        // Only the next item is examined. The result is true when there is no next item or its
        // first letter differs from the section, so the last row of the list always counts as
        // alone.
        boolean bool = true;
        int size = position + 1;
        if (size < getCount()) {
            char curChar = list.get(size).getSortLetters().charAt(0);
            bool = curChar == section ? false : true;
        }
        return bool;
    }

    /**
     * Checks only indices that have items on both sides. It returns the first i whose previous
     * item is in the section and whose next item is not. If it reaches count - 2 without a match
     * it returns count - 1, and a list of fewer than three items gives -1.
     */
    private int getLastPositionForSection(int section) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            if ((i >= 1) && (i + 1 < count)) {
                char lastChar = list.get(i - 1).getSortLetters().charAt(0);
                char curChar = list.get(i + 1).getSortLetters().charAt(0);
                if ((lastChar == section) && (section != curChar)) {
                    return i;
                }
                if (i == count - 2) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        return sortStr.matches("[A-Z]") ? sortStr : "#";
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Scans linearly for the first item whose sort letters start with this character code, and
     * returns -1 if none does.
     */
    @Override
    public int getPositionForSection(int section) {
        int count = getCount();
        for (int j = 0; j < count; j++) {
            char firstChar = list.get(j).getSortLetters().charAt(0);
            if (firstChar == section) {
                return j;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character of the sort letters as an int, for example "A" gives 65.
        return getItem(position).getSortLetters().charAt(0);
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row view.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_letter)
        TextView itemLetter;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_area_code)
        TextView itemAreaCode;
        @BindView(R.id.item_content)
        LinearLayout itemContent;
        @BindView(R.id.item_line)
        View line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
