/*
 * Configures and shows a dialog fragment whose settings live in package fields that a builder
 * fills and the overridden BaseDialogFragment getters read back. AbsBuilder holds one dialog
 * instance: every setter writes a field and returns the concrete builder type, and create returns
 * that same instance. bindView wraps the view it receives in a BindViewHolder, connects clicks on
 * the registered ids to onViewClickListener and then runs onBindViewListener. onStart sizes the
 * window from width and height, and show uses the stored FragmentManager and tag.
 */
package com.solriro.zennelia.ui.dialogfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A DialogFragment built in a chain: layout or view, size (fixed or a share of the screen),
 * gravity, dim, animation, background, cancel rules, the ids whose clicks go to an
 * OnViewClickListener, and a bind callback. Build with {@link Builder}, then {@link #show()}.
 */
public class TDialog extends BaseDialogFragment {

    private static final String DEFAULT_TAG = "TDialog";

    /**
     * Set by the builder's constructor; show depends on it.
     */
    FragmentManager fragmentManager;
    int layoutRes;
    View dialogView;
    /**
     * Sizes are in pixels; 0, the default, makes onStart wrap the content.
     */
    int width;
    int height;
    float dimAmount = 0.2f;
    int gravity = Gravity.CENTER;
    String tag = DEFAULT_TAG;
    /**
     * The ids whose clicks are sent to onViewClickListener; null registers none.
     */
    int[] ids;
    boolean cancelableOutside = true;
    int animRes;
    Drawable background = new ColorDrawable(Color.TRANSPARENT);
    OnViewClickListener onViewClickListener;
    OnBindViewListener onBindViewListener;
    DialogInterface.OnDismissListener onDismissListener;

    @Override
    protected int getLayoutRes() {
        return layoutRes;
    }

    @Override
    protected View getDialogView() {
        return dialogView;
    }

    @Override
    protected void bindView(View view) {
        if (view == null) return;
        // The holder gets this dialog so its click handlers can reach getOnViewClickListener.
        BindViewHolder viewHolder = new BindViewHolder(view, this);
        if (ids != null) {
            for (int id : ids) {
                viewHolder.addOnClickListener(id);
            }
        }
        // The bind listener runs after the ids are registered, so it can replace the click handler
        // of any of those views.
        if (onBindViewListener != null) {
            onBindViewListener.bindView(viewHolder);
        }
    }

    @Override
    protected Drawable getBackground() {
        return background;
    }

    @Override
    protected int getAnimations() {
        return animRes;
    }

    @Override
    public String getFragmentTag() {
        return tag;
    }

    @Override
    public int getDialogWidth() {
        return width;
    }

    @Override
    public int getDialogHeight() {
        return height;
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    @Override
    protected boolean isCancelableOutside() {
        return cancelableOutside;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    /**
     * The base sets the window to full screen; a width or height given to the builder replaces
     * that, and without one the dialog wraps its content.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A width of 864 from setScreenWidthAspect is used as given; the default 0, or any
            // negative value, gives WRAP_CONTENT.
            params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal runs first, then the caller's listener gets the same
        // DialogInterface.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public TDialog show() {
        // The fragment is added under the tag, 'TDialog' unless setTag changed it.
        show(fragmentManager, tag);
        return this;
    }

    /**
     * Setters shared by the TDialog and TListDialog builders; each returns the concrete builder.
     */
    @SuppressWarnings("unchecked")
    public abstract static class AbsBuilder<B extends AbsBuilder<B, D>, D extends TDialog> {
        /**
         * Every setter writes into this single instance, and create does not copy it, so changes
         * made after create still affect the dialog.
         */
        protected final D dialog;

        protected AbsBuilder(FragmentManager fragmentManager, D dialog) {
            this.dialog = dialog;
            dialog.fragmentManager = fragmentManager;
        }

        public B setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            // B is the concrete builder subclass, so returning this as B keeps a chain typed to
            // that subclass's own setters.
            return (B) this;
        }

        public B setDialogView(View view) {
            dialog.dialogView = view;
            return (B) this;
        }

        public B setWidth(int widthPx) {
            dialog.width = widthPx;
            return (B) this;
        }

        public B setHeight(int heightPx) {
            dialog.height = heightPx;
            return (B) this;
        }

        /**
         * Width as a share of the screen width, e.g. 0.8f of a 1080px screen gives 864px.
         */
        public B setScreenWidthAspect(Context context, float widthAspect) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            dialog.width = (int) (dm.widthPixels * widthAspect);
            return (B) this;
        }

        public B setScreenHeightAspect(Context context, float heightAspect) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // For example, 0.5f of a 1920px screen height gives 960px.
            dialog.height = (int) (dm.heightPixels * heightAspect);
            return (B) this;
        }

        public B setGravity(int gravity) {
            dialog.gravity = gravity;
            return (B) this;
        }

        public B setDimAmount(float dim) {
            dialog.dimAmount = dim;
            return (B) this;
        }

        public B setTag(String tag) {
            dialog.tag = tag;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            // This goes straight to the DialogFragment's back-key cancel flag, while touches
            // outside the dialog are controlled by cancelableOutside.
            dialog.setCancelable(cancelable);
            return (B) this;
        }

        public B setCancelableOutside(boolean cancelableOutside) {
            dialog.cancelableOutside = cancelableOutside;
            return (B) this;
        }

        public B setAnimations(int animationsStyle) {
            dialog.animRes = animationsStyle;
            return (B) this;
        }

        public B setBackgroundDrawable(Drawable drawable) {
            dialog.background = drawable;
            return (B) this;
        }

        public B addOnClickListener(int... ids) {
            // Each call replaces the ids from earlier calls rather than adding to them.
            dialog.ids = ids;
            return (B) this;
        }

        public B setOnViewClickListener(OnViewClickListener listener) {
            dialog.onViewClickListener = listener;
            return (B) this;
        }

        public B setOnBindViewListener(OnBindViewListener listener) {
            dialog.onBindViewListener = listener;
            return (B) this;
        }

        public B setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.onDismissListener = listener;
            return (B) this;
        }

        public D create() {
            return dialog;
        }
    }

    public static class Builder extends AbsBuilder<Builder, TDialog> {
        public Builder(FragmentManager fragmentManager) {
            super(fragmentManager, new TDialog());
        }
    }
}
