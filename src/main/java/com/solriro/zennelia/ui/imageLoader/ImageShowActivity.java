/*
 * Shows one or more image URLs full screen in a pager on black, with a position counter when there
 * is more than one image. The static starters pack the URLs and the start position into the intent
 * and, when the source view has a size, use a scale-up animation from that view. onCreate builds
 * the pager and the counter in code, and the pager's adapter creates one FrescoImageView per page
 * that closes the activity when tapped.
 */
package com.solriro.zennelia.ui.imageLoader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

/**
 * Full-screen image viewer: pages through one or more image URLs on black, with a "2/5" counter
 * when there is more than one. A tap on an image closes it.
 */
public class ImageShowActivity extends AppCompatActivity {

    public static final String EXTRA_URLS = "image_urls";
    public static final String EXTRA_POSITION = "image_position";

    private String[] urls;
    private TextView indicator;

    /**
     * Shows one image, zooming up from the view that was tapped.
     */
    public static void startImageActivity(Activity activity, View fromView, String url) {
        // A single URL is wrapped in a one-element array at position 0.
        startImageActivity(activity, fromView, new String[]{url}, 0);
    }

    /**
     * Shows several images starting at position; the animation starts from the view at that
     * position when there is one.
     */
    public static void startImageActivity(Activity activity, View[] fromViews, String[] urls, int position) {
        // A null array or a position outside it gives no source view, so the activity starts
        // without the zoom animation.
        View from = fromViews != null && position >= 0 && position < fromViews.length ? fromViews[position] : null;
        startImageActivity(activity, from, urls, position);
    }

    private static void startImageActivity(Activity activity, View fromView, String[] urls, int position) {
        // Nothing is launched without an activity or without at least one URL.
        if (activity == null || urls == null || urls.length == 0) return;
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.putExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_POSITION, position);
        // A view that has not been laid out has width or height 0, so it is skipped, and the plain
        // start is used.
        if (fromView != null && fromView.getWidth() > 0 && fromView.getHeight() > 0) {
            // The new activity scales up from the view's own bounds, starting at its top-left
            // corner (0, 0) and as wide and high as the view.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(fromView, 0, 0,
                    fromView.getWidth(), fromView.getHeight());
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayExtra(EXTRA_URLS);
        // A missing extra becomes an empty array, which gives a pager with no pages and a hidden
        // counter.
        if (urls == null) urls = new String[0];
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        // A view id lets the pager's state, such as the current page, be saved and restored.
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The 24dp margin in pixels: at density 3 it is 72px.
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // Position 0 is already the first page, and an out-of-range position is ignored; false
        // jumps there without a scroll animation.
        if (position > 0 && position < urls.length) {
            pager.setCurrentItem(position, false);
        }
        // The page listener only fires on later changes, so the counter is filled once for the
        // first page here.
        updateIndicator(pager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        // The counter is hidden for a single image; with 5 images, page index 1 reads "2/5".
        indicator.setVisibility(urls.length > 1 ? View.VISIBLE : View.GONE);
        indicator.setText((position + 1) + "/" + urls.length);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own image view, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrescoImageView imageView = new FrescoImageView(container.getContext());
            // FIT_CENTER shows the whole image at the largest size that fits, keeping its aspect
            // ratio.
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            imageView.loadView(urls[position]);
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view is removed when the pager drops it, so a new one is built if the user
            // returns to that page.
            container.removeView((View) object);
        }
    }
}
