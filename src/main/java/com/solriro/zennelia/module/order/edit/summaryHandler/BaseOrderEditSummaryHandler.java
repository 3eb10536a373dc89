/*
 * Base for order-edit summary handlers that keeps the summary activity and wires its section views
 * to actions. adjustAndHandleAction subscribes a throttled click stream on each section the config
 * enables; remark and tag clicks are handled here by opening a text editor or the tag chooser
 * seeded from the config, while product list, adjust and cash clicks call hook methods that do
 * nothing unless a subclass overrides them. resetDataSource, updateRemark and updateOrderTags are
 * empty defaults as well. destroy clears the activity reference, which every click handler here
 * dereferences.
 */
package com.solriro.zennelia.module.order.edit.summaryHandler;

import android.content.Intent;

import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.module.common.TextActivity;
import com.solriro.zennelia.module.common.TextConfig;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.other.tag.TagChoiceActivity;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseOrderEditSummaryHandler implements IOrderEditSummaryHandler {
    /**
     * Protected so subclasses can reach the section views and start activities; null after
     * destroy.
     */
    protected BaseOrderEditSummaryActivity activity;

    public BaseOrderEditSummaryHandler(BaseOrderEditSummaryActivity activity) {
        this.activity = activity;
    }

    /**
     * Hooks called from the click subscriptions below; empty by default so subclasses override
     * only the sections they enable.
     */
    public void onAdjustClick() {

    }

    public void onProductListClick() {

    }

    public void onCashClick() {

    }

    @Override
    public void resetDataSource() {

    }

    @Override
    public void adjustAndHandleAction(final OrderEditSummaryConfig config) {
        if (config.isRemarkEnable()) {
            RxView.clicks(activity.remarkEdit)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object click) throws Exception {
                            // The config is captured by reference and getRemark is read at click
                            // time, so a remark set on the config later is the one the editor
                            // opens with.
                            Intent textIntent = TextActivity.getTextIntent(new TextConfig.Builder()
                                    .context(activity)
                                    .content(config.getRemark())
                                    .toolbarStyle(ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH)
                                    .build());
                            activity.startActivity(textIntent);
                        }
                    });
        }
        if (config.isOrderTagEnable()) {
            RxView.clicks(activity.tagEdit)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object click) throws Exception {
                            Intent intent = new Intent(activity, TagChoiceActivity.class);
                            // Selected tag ids are derived from the config's current tag list at
                            // click time and passed under the "tag" extra.
                            intent.putExtra("tag", ShopcartUtils.getSelectedTagIds(config.getTag()));
                            intent.putExtra("TEXT_TOOLBAR_STYLE", ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH);
                            activity.startActivity(intent);
                        }
                    });
        }
        if (config.isProductListEnable()) {
            RxView.clicks(activity.productEdit)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object click) throws Exception {
                            // Dispatches to the overridable hook rather than acting here, so the
                            // subclass decides what the product list opens.
                            onProductListClick();
                        }
                    });
        }
        if (config.isAdjustEnable()) {
            RxView.clicks(activity.adjustEdit)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object click) throws Exception {
                            onAdjustClick();
                        }
                    });
        }
        if (config.isCashEnable()) {
            RxView.clicks(activity.cashEdit)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object click) throws Exception {
                            onCashClick();
                        }
                    });
        }
    }

    @Override
    public void updateRemark(String remark) {

    }

    @Override
    public void updateOrderTags(List<OrderTag> tags) {

    }

    @Override
    public void destroy() {
        if (activity != null) {
            activity = null;
        }
    }
}
