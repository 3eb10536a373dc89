/*
 * Shows the province list first, then the tapped province's cities in the same RecyclerView by
 * swapping adapters, and posts the final pair before closing. openedProvince records which stage
 * is showing. The back key and the toolbar arrow return from the city stage to the provinces, and
 * leave the screen only from the province stage. The starting data comes from a sticky event that
 * is removed once read. A province without cities is chosen directly with a null city.
 */
package com.solriro.zennelia.module.account.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.domain.bean.City;
import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-step choice of a province and then one of its cities. The current province, city and the
 * province list arrive as the sticky event 13014 (Tuple3); the choice goes back as event 13015
 * (Tuple2 of province and city).
 */
public class CityChoiceActivity extends BaseActivity {

    private ToolbarCompat toolbar;
    private RecyclerView recyclerView;
    private Province currentProvince;
    private City currentCity;
    /**
     * Starts empty so the first showProvinces, which runs before the event is received, has a list
     * to give the adapter.
     */
    private List<Province> provinces = new ArrayList<>();
    /**
     * The province whose cities are listed; null while the province list is shown.
     */
    private Province openedProvince;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_info_choice;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        // Routed through onBackPressed so the arrow follows the same two-stage rule as the back
        // key.
        toolbar.setOnLeftClickListener(v -> onBackPressed());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1, 1, ContextCompat.getColor(mContext, R.color.colorCellLine)));
        // Shows an empty province list at once. The event handler calls showProvinces again with
        // the delivered list.
        showProvinces();
        // The sticky 13014 is delivered during this call, so the views must exist before it.
        receiveEvent();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onReceiveStickyEvent(int eventCode, BaseEvent baseEvent) {
        super.onReceiveStickyEvent(eventCode, baseEvent);
        if (eventCode == Event.EVENT_COMPANY_CITY) {
            // Unchecked cast: a different payload under this event code fails here with a
            // ClassCastException.
            Tuple3<Province, City, List<Province>> data = (Tuple3<Province, City, List<Province>>) baseEvent.getData();
            currentProvince = data._1;
            currentCity = data._2;
            // A null list from the sender becomes an empty one, so the adapter is never given
            // null.
            provinces = data._3 == null ? new ArrayList<>() : data._3;
            // Removal is keyed by the BaseEvent class, not by the event code.
            RxBus.getInstance().removeStickyEvent(BaseEvent.class);
            showProvinces();
        }
    }

    private void showProvinces() {
        // Clearing openedProvince puts the screen back in the province stage for onBackPressed.
        openedProvince = null;
        toolbar.setTitle("选择省份");
        recyclerView.setAdapter(new ProvinceAdapter(mContext, provinces));
    }

    private void showCities(Province province) {
        // The cities sit inside a wrapper read through getData, and either the wrapper or its list
        // may be null.
        List<City> cities = province.getCities() == null ? null : province.getCities().getData();
        // A province with no cities ends the choice at once: the pair (province, null) is posted,
        // so the receiver must accept a null city.
        if (cities == null || cities.isEmpty()) {
            choose(province, null);
            return;
        }
        // Set before the adapter swap, so a back press returns to the provinces and the city rows
        // know which province they belong to.
        openedProvince = province;
        toolbar.setTitle(province.getName());
        recyclerView.setAdapter(new CityAdapter(mContext, cities));
    }

    private void choose(Province province, City city) {
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_COMPANY_CITY_BACK, Tuple2.create(province, city)));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from the city list returns to the provinces.
        if (openedProvince != null) {
            showProvinces();
        } else {
            super.onBackPressed();
        }
    }

    class ProvinceAdapter extends MRecyclerBaseAdapter<Province, SellTypeChoiceActivity.ViewHolder> {

        ProvinceAdapter(Context context, List<Province> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_creare_customer_info_choice;
        }

        @Override
        public SellTypeChoiceActivity.ViewHolder getHolder(View view) {
            return new SellTypeChoiceActivity.ViewHolder(view);
        }

        @Override
        public void getItemView(SellTypeChoiceActivity.ViewHolder holder, Province province, int position) {
            holder.tvCell.setText(province.getName());
            // Matches by id rather than by object, because the current province comes from the
            // event and the rows come from the list.
            boolean checked = currentProvince != null && currentProvince.getId() == province.getId();
            holder.ivCheckMark.setVisibility(checked ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemClick(SellTypeChoiceActivity.ViewHolder holder, Province province, int position) {
            // Tapping a province posts nothing unless that province has no cities.
            showCities(province);
        }
    }

    class CityAdapter extends MRecyclerBaseAdapter<City, SellTypeChoiceActivity.ViewHolder> {

        CityAdapter(Context context, List<City> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_creare_customer_info_choice;
        }

        @Override
        public SellTypeChoiceActivity.ViewHolder getHolder(View view) {
            return new SellTypeChoiceActivity.ViewHolder(view);
        }

        @Override
        public void getItemView(SellTypeChoiceActivity.ViewHolder holder, City city, int position) {
            holder.tvCell.setText(city.getName());
            // Marks the city that arrived in the starting event, matched by id.
            boolean checked = currentCity != null && currentCity.getId() == city.getId();
            holder.ivCheckMark.setVisibility(checked ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemClick(SellTypeChoiceActivity.ViewHolder holder, City city, int position) {
            // openedProvince is non-null here, because showCities sets it before installing this
            // adapter.
            choose(openedProvince, city);
        }
    }
}
