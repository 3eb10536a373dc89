/*
 * Binds the date chooser and toolbar of a StatisticsFragment from a given root view, and clears
 * both fields on unbind. There is no one-argument constructor, so the caller must pass the view
 * that holds both ids.
 */
package com.solriro.zennelia.module.main.statistics;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.datepicker.DateChooseView;

/**
 * ButterKnife view binding for StatisticsFragment.
 */
public final class StatisticsFragment_ViewBinding implements Unbinder {

    private StatisticsFragment target;

    @UiThread
    public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
        this.target = target;
        target.llObtainDate = Utils.findRequiredViewAsType(source, R.id.ll_obtain_date, "field 'llObtainDate'", DateChooseView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    }

    @Override
    public void unbind() {
        StatisticsFragment target = this.target;
        // Nulling this.target before the fields makes a repeat unbind throw rather than pass
        // quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llObtainDate = null;
        target.toolbar = null;
    }
}
