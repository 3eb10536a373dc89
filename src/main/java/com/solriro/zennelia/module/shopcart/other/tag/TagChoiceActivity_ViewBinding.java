/*
 * Binds the activity's toolbar and list view fields from its view tree, and nulls them again on
 * unbind.
 */
package com.solriro.zennelia.module.shopcart.other.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.duokexiao.R;

public class TagChoiceActivity_ViewBinding implements Unbinder {
  private TagChoiceActivity target;

  @UiThread
  public TagChoiceActivity_ViewBinding(TagChoiceActivity target) {
    // With no explicit root, the window's decor view is searched. The content view must therefore
    // be set before this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagChoiceActivity_ViewBinding(TagChoiceActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the com.solriro.duokexiao R class and the list id from
    // com.solriro.zennelia.R. A missing view throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", ToolbarCompat.class);
    target.listView = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagChoiceActivity target = this.target;
    // Unbind may run only once. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    // After unbind both fields are null, so any later use of them in the activity will fail.
    target.listView = null;
  }
}
