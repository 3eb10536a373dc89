/*
 * Single-choice list screen that gets its items, string converter, preselected index and title
 * from a sticky EVENT_SINGLE_CHOOSE_LIST event. Each row shows the converter's text and a flag on
 * the selected row. A tap marks the row, posts its index as EVENT_SINGLE_CHOOSE_LIST_BACK and
 * closes the screen.
 */
package com.solriro.zennelia.module.common;

import android.os.Bundle;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.EventBean;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供单项选择的界面实用方法
 */
public class SingleChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.lv)
    ListViewCompat lv;
    private StringConverter stringConverter;
    private List list;
    private SingleChooseAdapter mAdapter;
    /**
     * -1 marks no row until the event supplies an index.
     */
    private int selected = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_choose;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        lv.setOnItemClickListener(this);
    }

    @Override
    protected void onReceiveStickyEvent(int eventCode, BaseEvent baseEvent) {
        if (eventCode == Event.EVENT_SINGLE_CHOOSE_LIST) {
            // Payload slots: O1 the item list, O2 the StringConverter, O3 the selected index, O4
            // the title.
            EventBean data = (EventBean) baseEvent.getData();
            if (data == null) return;
            List list = (List) data.getO1();
            // The title is set even when the list is null or empty; in that case no adapter is
            // installed.
            toolbar.setTitle((String) data.getO4());
            if (list != null && list.size() > 0) {
                stringConverter = (StringConverter) data.getO2();
                // O3 is unboxed, so a non-empty list must come with a non-null Integer.
                selected = (Integer) data.getO3();
                // Copies the items so later changes to the sender's list do not reach the adapter.
                this.list = new ArrayList();
                this.list.addAll(list);
                mAdapter = new SingleChooseAdapter<Object>(this.list, mContext) {
                    @Override
                    public void getItemView(ItemViewHolder holder, Object data) {
                        // Rows stay blank when no converter was sent.
                        if (stringConverter != null) {
                            holder.name.setText(stringConverter.toString(data));
                            // Only the row whose position equals selected shows the flag; with
                            // selected 2, only the third row does.
                            holder.flag.setVisibility(holder.position == selected ? View.VISIBLE : View.GONE);
                        }
                    }
                };
                lv.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.selected = position;
        // Redraws the flag on the tapped row before the screen closes.
        mAdapter.notifyDataSetChanged();
        // Posted as a normal event, so only subscribers present now receive the index.
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SINGLE_CHOOSE_LIST_BACK, Integer.valueOf(selected)));
        finish();
    }
}
