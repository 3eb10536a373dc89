/*
 * Lets the user pick order tags from the company's configured tag list and hands the chosen tags
 * back over RxBus. On create, tags whose ids appear in the "tag" long-array extra start checked.
 * Each list click toggles one tag's flag and redraws the list. The selection is posted as an
 * EVENT_SHOPCART_ACTION_TAG_INFO event at one of two points, depending on the toolbar style: in
 * the common style when the activity is destroyed, and in the cancel/finish style when the right
 * toolbar button is pressed, which also sets result code 1002 and finishes.
 */
package com.solriro.zennelia.module.shopcart.other.tag;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.ArrayList;
import java.util.List;

public class TagChoiceActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private           TagAdapter adapter;
    private           List<OrderTag>        tags;
    private           int                   toolbarStyle;
    @BindView(com.solriro.duokexiao.R.id.toolBar)
    ToolbarCompat toolbar;
    @BindView(R.id.listView)
    ListView      listView;




    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        // Callers must pass the "tag" extra, because the array is iterated below without a null
        // check.
        long[] origArray = getIntent().getLongArrayExtra("tag");

        toolbarStyle = ToolbarCompat.TOOLBAR_STYLE_COMMON;

        if (getIntent().hasExtra("TEXT_TOOLBAR_STYLE")) {
            toolbarStyle = getIntent().getIntExtra("TEXT_TOOLBAR_STYLE", ToolbarCompat.TOOLBAR_STYLE_COMMON);
        }

        // Flags are only set to true here and never cleared first, so any checked state the
        // returned objects already carry stays in place.
        tags = AppServiceManager.getCompanyConfigInfo().getOrderTagList();

        for (OrderTag tag : tags) {
            // Example: with origArray {3, 7}, the tag with id 7 is checked and the inner loop
            // stops at that first match. A tag with id 5 is left as it was.
            for (long aOrigArray : origArray) {
                if (tag.getId() == aOrigArray) {
                    tag.setChecked(true);

                    break;
                }
            }
        }

        adapter = new TagAdapter(tags, this, R.layout.item_tag_choice);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        toolbar.setToolbarStyle(toolbarStyle);


        // Only the cancel/finish style gets the "edit tags" title; the other styles keep the
        // toolbar's own title.
        if (toolbarStyle == ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH){
            toolbar.setTitle("编辑标签");
        }
        if (toolbarStyle == ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH || toolbarStyle == ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH) {
            toolbar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    postData();

                    // postData runs before finish, so the event is posted while this activity
                    // still holds the list. Result code 1002 tells the caller that the selection
                    // was confirmed.
                    setResult(1002);
                    finish();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag_choice;
    }




    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes tags directly, which works because the adapter was built from this same
        // list.
        OrderTag orderTag = tags.get(position);
        orderTag.setChecked(!orderTag.isChecked());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Only the common style posts on destroy, so leaving by any route, back included, delivers
        // the selection. The cancel/finish style posts only from its right button, so backing out
        // in that style sends nothing.
        if (toolbarStyle == ToolbarCompat.TOOLBAR_STYLE_COMMON) {
            postData();

        }

        super.onDestroy();
    }


    /**
     * Collects the checked tags in list order. An empty list is still posted when none are
     * checked.
     */
    private void postData() {
        List<OrderTag> selected = new ArrayList<>();
        for (OrderTag tag : tags) {
            if (tag.isChecked()) {
                selected.add(tag);
            }
        }

        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_TAG_INFO, selected));

    }


}
