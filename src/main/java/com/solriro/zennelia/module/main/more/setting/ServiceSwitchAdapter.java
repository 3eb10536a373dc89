package com.solriro.zennelia.module.main.more.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.bean.DeBugServiceInfo;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.helper.ClearManager;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;

import java.util.List;

/**
 * One row per API host, checked when it is the base URL in use. Tapping a host stores it as the
 * default, points the app at it and, as a server change does, clears the local data and logs out.
 */
public class ServiceSwitchAdapter extends MRecyclerBaseAdapter<DeBugServiceInfo, ServiceSwitchAdapter.ViewHolder> {

    public ServiceSwitchAdapter(Context context, List<DeBugServiceInfo> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_creare_customer_info_choice;
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void getItemView(ViewHolder holder, DeBugServiceInfo item, int position) {
        holder.tvCell.setText(item.getServiceName());
        boolean current = RetrofitManager.DEF_BASE_URL.equals(String.valueOf(item.getServiceName()));
        holder.ivCheckMark.setVisibility(current ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(ViewHolder holder, DeBugServiceInfo item, int position) {
        // The row id is the host's index; the raw host is what setDefBaseUrl and the stored
        // default take (they add the scheme and the api path themselves).
        String host = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getApiHost().getHosts().get(item.getId());
        AppServiceManager.getCommonService().saveDefaultApiHost(host);
        RetrofitManager.setDefBaseUrl(host);
        notifyDataSetChanged();
        ToastUtils.showShort(mContext, "切换成功");
        ClearManager.getInstance().changeApiAddress();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCell;
        ImageView ivCheckMark;

        ViewHolder(View view) {
            super(view);
            tvCell = view.findViewById(R.id.tv_cell);
            ivCheckMark = view.findViewById(R.id.iv_check_mark);
        }
    }
}
