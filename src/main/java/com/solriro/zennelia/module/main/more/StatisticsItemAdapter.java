/*
 * Displays statistics chunks as rows showing a title, a value and a signed percent with an up or
 * down arrow, and opens the statistics screen when any row is tapped. getItemView writes each
 * chunk into an ItemViewHolder, whose view fields are filled by id from item_more_statistics when
 * the holder is built. onItemClick ignores which row was tapped.
 */
package com.solriro.zennelia.module.main.more;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.service.statistics.StatisticsChunk;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.module.main.statistics.StatisticsFragment;

import java.math.BigDecimal;
import java.util.List;

public class StatisticsItemAdapter extends MRecyclerBaseAdapter<StatisticsChunk, StatisticsItemAdapter.ItemViewHolder> {


	private MorePresenter mPresenter;

	public StatisticsItemAdapter(Context context, List<StatisticsChunk> data, MorePresenter mPresenter) {
		super(context, data);
		this.mPresenter = mPresenter;
	}



	@Override
	public void getItemView(ItemViewHolder itemViewHolder, StatisticsChunk item, int position) {
		itemViewHolder.tvTitle.setText(item.getTitle());
		itemViewHolder.tvValue.setText(item.getValue());
		// A null or empty percent skips this block, so tvValuePercent is cleared first for that row.
		itemViewHolder.tvValuePercent.setText("");
		itemViewHolder.tvValuePercent.setCompoundDrawables(null, null, null, null);
		// The percent must parse as a double, or Double.parseDouble throws NumberFormatException.
		// Zero counts as non-negative: "0" becomes "+0%", "3.5" becomes "+3.5%", and "-2" stays
		// "-2%" because the minus sign is already in the text.
		if (!TextUtils.isEmpty(item.getPercent())) {
			//大于等于0，带加号并显示红色上升图标。
			//小于0，显示绿色下降图标。
			if (BigDecimal.valueOf(Double.parseDouble(item.getPercent()))
					.compareTo(BigDecimal.ZERO) >= 0) {
				itemViewHolder.tvValuePercent.setText("+" + item.getPercent() + '%');
				Drawable end = ContextCompat.getDrawable(mContext,R.mipmap.ic_red_up);
				// setCompoundDrawables draws a drawable only within its bounds, so the bounds are
				// set to the intrinsic size first. The icon goes in the left slot.
				end.setBounds(0, 0, end.getIntrinsicWidth(), end.getIntrinsicHeight());
				itemViewHolder.tvValuePercent.setCompoundDrawables(end, null,null,null);
			} else {
				itemViewHolder.tvValuePercent.setText(item.getPercent() + '%');
				Drawable end = ContextCompat.getDrawable(mContext,R.mipmap.ic_green_down);
				end.setBounds(0, 0, end.getIntrinsicWidth(), end.getIntrinsicHeight());
				itemViewHolder.tvValuePercent.setCompoundDrawables(end, null,null,null);
			}
		}
	}

	@Override
	public void onItemClick(ItemViewHolder vh, StatisticsChunk item, int position) {
		// The tapped item and position are not used: every row adds the same StatisticsFragment,
		// built with false and tagged with its simple class name.
		MainActionManager.addFragment(new StatisticsFragment(false),StatisticsFragment.class.getSimpleName());
	}

	@Override
	public ItemViewHolder getHolder(View v) {
		return new ItemViewHolder(v);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_more_statistics;
	}


	static class ItemViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_value)
		TextView tvValue;
		@BindView(R.id.tv_value_percent)
		TextView tvValuePercent;

		public ItemViewHolder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}
	}
}
