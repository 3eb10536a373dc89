/*
 * Shows logistics companies as cells that are each a third of the screen wide, and keeps the
 * checked flag on the LogisticsCompany items themselves. onItemClick toggles the tapped company,
 * clears the previously ticked one and reports the change to an optional LogisticsCheckedListener.
 * checkedLogisticsCompany(company) marks a company from outside, and checkedLogisticsCompany()
 * reads the first checked one back. Binding and clicking share lastCheckedPosition, so the old
 * tick can usually be found without a scan. When must-check is on, tapping a checked cell does not
 * untick it.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part3.order.shiporder.LogisticsCompany;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

import java.util.List;

public class LogisticsCompanyAdapter extends
        MRecyclerBaseAdapter<LogisticsCompany, LogisticsCompanyAdapter.ViewHolder> {
    /**
     * A value of -1 means no ticked position is known. It is set when a checked row is bound or
     * found by the scan in onItemClick, and reset when the user unticks.
     */
    private int lastCheckedPosition = -1;
    private LogisticsCheckedListener listener;
    /**
     * Screen width in pixels, read once in the constructor. A later rotation or resize does not
     * update it.
     */
    private int windowWidth;
    private RecyclerView.LayoutParams layoutParams;
    /**
     * It is false by default, so a second tap on a ticked company unticks it.
     */
    private boolean isMustCheck;

    public LogisticsCompanyAdapter(Context context, List<LogisticsCompany> list) {
        super(context, list);
        initWindowWidth();

    }

    private void initWindowWidth() {
        // mContext comes from the superclass, which is why this runs only after super(context,
        // list).
        WindowManager window = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = window.getDefaultDisplay();
        display.getMetrics(dm);
        windowWidth = dm.widthPixels;
    }

    public interface LogisticsCheckedListener {
        /**
         * check is the company's new checked state, and checkedLogisticsCompany(company) always
         * passes true.
         */
        void check(boolean check, LogisticsCompany company);
    }

    public void setLogisticsCheckedListener(LogisticsCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Matching is by id, so a different instance with the same id sets the flag on the list's own
     * item, and other companies keep their flags. The listener is told first, and with a null list
     * only the listener runs.
     */
    public void checkedLogisticsCompany(LogisticsCompany company) {
        if (listener != null) {
            listener.check(true, company);
        }
        if (list != null) {
            for (LogisticsCompany companie : list) {
                if (companie.getId() == company.getId())
                    companie.setChecked(true);
            }
            // The whole list is refreshed because the matching position is not tracked here.
            // Rebinding the checked row then sets lastCheckedPosition.
            notifyDataSetChanged();
        }
    }

    public void setMustCheck(boolean flag) {
        this.isMustCheck = flag;
    }
    @Override
    public LogisticsCompanyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Example: with a width of 321 pixels on a 1080-pixel screen, columnWidth is 360 and
        // marginRight is 39, so the tick ends 39 pixels from the cell's right edge. Integer
        // division drops any remainder, so 1081 also gives 360.
        int width = DensityUtil.dip2px(mContext, 107);
        int columnWidth = windowWidth / 3;
        int marginRight = columnWidth - width;
        // This cast requires the check view's parent in item_logistics_company to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) holder.check.getLayoutParams();
        ps.setMargins(0, 0, marginRight, 0);
        holder.check.setLayoutParams(ps);
        return holder;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_logistics_company;
    }

    @Override
    public void getItemView(LogisticsCompanyAdapter.ViewHolder holder, LogisticsCompany company, int position) {
        // Each cell is forced to the same third-of-screen width that onCreateViewHolder used for
        // the tick margin, so three cells fit across the screen.
        layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = windowWidth / 3;
        holder.itemView.setLayoutParams(layoutParams);
        holder.tvName.setText(company.getName());
        // company.getImage() is appended to a fixed base URL, so it must be a relative path.
        holder.ivCompanyIcon.loadView("http://images.example/" + company.getImage(), R.mipmap.zennelia_default);
        if (company.isChecked()) {
            holder.check.setVisibility(View.VISIBLE);
            // The ticked position is known only once its row has been bound; onItemClick uses it,
            // or searches the list when it is unknown, to clear the old tick.
            lastCheckedPosition = position;
        } else {
            // Recycled holders must be reset here, or a previous row's tick would stay visible.
            holder.check.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first checked company in list order, or null when none is checked.
     */
    LogisticsCompany checkedLogisticsCompany() {
        for (LogisticsCompany company : list) {
            if (company.isChecked()) {
                return company;
            }
        }
        return null;
    }

    @Override
    public ViewHolder getHolder(View convertView) {
        return new LogisticsCompanyAdapter.ViewHolder(convertView);
    }

    @Override
    public void onItemClick(ViewHolder holder, LogisticsCompany company, int position) {
        super.onItemClick(holder, company, position);
        // With must-check on, tapping the ticked company returns before anything changes, so one
        // company stays selected.
        if (company.isChecked() && isMustCheck)
            return;
        // Because the flag is toggled first, company.isChecked() below reads the new state.
        company.setChecked(!company.isChecked());
        if (company.isChecked()) {
            // The position is unknown, for example when a row was marked before it was bound, so
            // the list is scanned for another checked item. If several are checked, the last index
            // found is used.
            if (lastCheckedPosition == -1) {
                for (int i = 0; i < list.size(); i++) {
                    if (i != position && list.get(i).isChecked()) {
                        lastCheckedPosition = i;
                    }
                }
            }
            // Example: with company 2 ticked, tapping 4 unticks 2 and redraws it, then 4 is
            // redrawn below. lastCheckedPosition stays 2 until rebinding row 4 sets it to 4.
            if (lastCheckedPosition != -1) {
                LogisticsCompany oldSelectedCheckedCoopCompany = list.get(lastCheckedPosition);
                oldSelectedCheckedCoopCompany.setChecked(false);
                notifyItemChanged(lastCheckedPosition);
            }
        }else {
            // After an untick nothing is checked, so there is no old position to clear on the next
            // tap.
            lastCheckedPosition = -1;
        }
        if (listener != null)
            listener.check(company.isChecked(), company);
        // The tapped cell is redrawn last so its tick shows the new state, and binding it while
        // checked records its position.
        notifyItemChanged(position);
    }

    /**
     * The three fields are filled by ButterKnife.bind in the constructor, through
     * LogisticsCompanyAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_company_icon)
        FrescoImageView ivCompanyIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.check)
        ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
