/*
 * Shows the API hosts from the company configuration as a vertical list with divider lines.
 * onActivityCreate calls initView, which sets up the RecyclerView and then calls initData.
 * initData turns each host string into a DeBugServiceInfo whose id is its list index and whose
 * name is a normalised URL, then hands the list to ServiceSwitchAdapter.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.bean.DeBugServiceInfo;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ServiceSwitchActivity extends BaseActivity {

    @BindView(R.id.rv_service_list)
    RecyclerView recyclerView;

    private ServiceSwitchAdapter adapter;

    @Override
    public int getLayoutId () {
        return R.layout.activity_service_list;
    }

    @Override
    protected void onActivityCreate (Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, 1, ContextCompat.getColor(mContext,R.color.colorCellLine)));
        initData();
    }

    private void initData(){
        List<String> hosts = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getApiHost().getHosts();
        List<DeBugServiceInfo> strings = new ArrayList<>();
        for (int i = 0; i < hosts.size(); i++) {
            DeBugServiceInfo info = new DeBugServiceInfo();
            info.setId(i);
            String apihost = hosts.get(i);
            // Appends the api segment so exactly one slash joins it to the host, so "a.com" and
            // "a.com/" both become "a.com/api/".
            if (!apihost.endsWith("/")){
                apihost +="/api/";
            }else{
                apihost +="api/";
            }
            if (!apihost.startsWith("http")){
                apihost ="https://"+apihost;
            }
            info.setServiceName(apihost);
            strings.add(info);
        }

        // The adapter and its list are built only on the first call; later calls reuse the
        // existing adapter and only ask it to redraw.
        if (adapter == null) {
            adapter = new ServiceSwitchAdapter(this,strings);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }
}
