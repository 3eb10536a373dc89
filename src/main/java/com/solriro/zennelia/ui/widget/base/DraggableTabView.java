/*
 * Shows a single horizontal row of equal-width tabs on a RecyclerView, keeping the checked index
 * in lastCheckedPosition and a position-to-badge map alongside the tab list. Tabs come from
 * addTab/addTabs or from a CustomTabSource, which also supplies the item layout and draws each
 * item itself; otherwise the built-in layout shows image, title, delete icon and badge. A click,
 * setTabChecked, or a page selection in an attached ViewPager all update the same checked index
 * and redraw the row, so tab order and pager page order are assumed to match. In slide mode clicks
 * go only to OnItemClickListener, and the ItemTouchHelper lets tabs be dragged to reorder, with
 * the checked index following the moved tabs.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.helper.OnDownItemTouchHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 底部Tab
 **/
public class DraggableTabView extends RecyclerView {

    /**
     * Lets a caller supply and draw the tabs; when set, onCreateViewHolder inflates tabLayoutId()
     * and onBindViewHolder hands every item to renderTab instead of filling the built-in views.
     */
    public interface CustomTabSource {
        void initTabs(List tabs);

        int tabCheckedPosition();

        @LayoutRes
        int tabLayoutId();

        /**
         * @param tabCheckedPosition tab的位置
         * @param tabView            view
         * @param checked            是否选中
         * @param slidably           是否可以滑动
         */
        void renderTab(int tabCheckedPosition, View tabView, List<Tab> tabs, boolean checked, boolean slidably);
    }

    /**
     * Called only after a click outside slide mode changes the checked tab, with its new position
     * and item view.
     */
    public interface OnCheckedListener {
        void checked(int index, View checkedView);
    }

    /**
     * Called from onMove after the tab list has been reordered and the checked index adjusted.
     */
    public interface OnTabSlideListener {
        void slide(int fromPosition, int toPosition);
    }

    /**
     * Receives clicks only while slide mode is on, with the holder's adapter position at the
     * moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The only way to build a Tab, since its constructor is private; textColor starts at 0.
     */
    public static Tab createTab(CharSequence title, @DrawableRes int defaultImage, @DrawableRes int checkedImage, @DrawableRes int icon) {
        return new Tab(title, defaultImage, checkedImage, icon);
    }

    /**
     * Holds one tab's title and drawable ids; the built-in layout shows checkedImage for the
     * checked tab, defaultImage for the others, and icon in the delete_icon view.
     */
    public static final class Tab {
        private CharSequence title;
        private int defaultImage;
        private int checkedImage;
        private int textColor;
        private int icon;
        private Objects tag;

        private Tab(CharSequence title, @DrawableRes int defaultImage, @DrawableRes int checkedImage, @DrawableRes int icon) {
            this.title = title;
            this.defaultImage = defaultImage;
            this.checkedImage = checkedImage;
            this.icon = icon;
        }

        public Objects getTag() {
            return tag;
        }

        public void setTag(Objects tag) {
            this.tag = tag;
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public int getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(@DrawableRes int defaultImage) {
            this.defaultImage = defaultImage;
        }

        public int getCheckedImage() {
            return checkedImage;
        }

        public void setCheckedImage(@DrawableRes int checkedImage) {
            this.checkedImage = checkedImage;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(@DrawableRes int icon) {
            this.icon = icon;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }

    private static final String TAG = "DraggableTabView";
    /**
     * Screen width in pixels, read once at construction; each tab's width is this divided by the
     * tab count.
     */
    private final int mWidth;
    private final Context context;
    private final LayoutInflater inflater;
    private ViewPager viewPager;
    private ItemTouchHelper itemTouchHelper;
    private LinearLayoutManager linearLayoutManager;
    private DraggableTabView draggableTabView;
    private RecyclerView.LayoutParams layoutParams;
    private TabAdapter adapter;
    private OnCheckedListener checkedListener;
    private OnTabSlideListener slideListener;
    private OnItemClickListener itemClickListener;

    private CustomTabSource customTabSource;

    /**
     * Index of the checked tab, shared by click handling, setTabChecked, the pager listener and
     * the drag callback; setters here do not bound it by the tab count.
     */
    private int lastCheckedPosition = 0;
    private List<Tab> tabs = new ArrayList<>();
    /**
     * Badge text keyed by tab position: an empty string shows the plain dot, other text is shown
     * in tv_dot, and no entry hides both. Keys stay with positions, not Tab objects, when tabs are
     * moved or deleted.
     */
    private HashMap<Integer, String> map = new HashMap<>();
    /**
     * When true, items show the delete icon, hide badges, send clicks to itemClickListener and can
     * be dragged.
     */
    private boolean isSlidably;
    /**
     * Set by onMove so that an onPageSelected fired during the move clears it instead of calling
     * notifyDataSetChanged. onMove clears it again once the move is done.
     */
    private boolean isMoving;

    public DraggableTabView(Context context) {
        this(context, null);
    }

    public DraggableTabView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableTabView(final Context context, @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.draggableTabView = this;
        // Read once here, so tab widths do not follow later rotation or resizing.
        mWidth = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        init();
    }

    private void init() {
        adapter = new TabAdapter();
        setAdapter(adapter);
        // Horizontal layout with scrolling turned off, since the tabs are sized to fill exactly
        // one screen width.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // Created here but attached to this view only by setSlidably(true).
        itemTouchHelper = new OnDownItemTouchHelper(new TouchHelperCallback());
        setLayoutManager(linearLayoutManager);
    }

    /**
     * 获取Tab个数
     */
    public int getTabCount() {
        return tabs.size();
    }

    /**
     * 获取tab选中的位置
     *
     * @return 当前tab的位置
     */
    public int getCheckedTabPosition() {
        return lastCheckedPosition;
    }

    /**
     * 清除tab
     */
    public void clearTab() {
        if (tabs != null) {
            tabs.clear();
        }
        map.clear();
        // The checked index returns to the first position once all tabs are gone.
        lastCheckedPosition = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除指定位置的Tab
     *
     * @param postion 位置
     */
    public void deleteTab(int postion) {
        // Positions at or beyond the tab count are ignored.
        if (tabs != null && (tabs.size() > postion)) {
            tabs.remove(postion);
            adapter.notifyItemRemoved(postion);
            // Rebinds every remaining item so each recomputes its width from the new count, e.g.
            // 1080/4 = 270 px becomes 1080/3 = 360 px.
            adapter.notifyItemRangeChanged(0, tabs.size());
        }
    }

    /**
     * 设置消息小圆点
     */
    public void setNotifiyMessage(int postion, int message) {
        // Only positions that currently hold a tab get a badge; the count is stored as its decimal
        // text.
        if (tabs.size() > postion) {
            String msg = String.valueOf(message);
            map.put(postion, msg);
            adapter.notifyItemChanged(postion);
        }
    }

    /**
     * 设置指定标签小圆点
     */
    public void setNotify(int postion) {
        if (tabs.size() > postion) {
            // An empty string marks a plain dot without a number.
            map.put(postion, "");
            adapter.notifyItemChanged(postion);
        }
    }

    /**
     * 获取tab 集合
     *
     * @return list tab集合
     */
    public List<Tab> getTabs() {
        // Returns the live list, so changes made through it show only after completed() or another
        // refresh.
        return tabs;
    }

    /**
     * 添加Tab
     *
     * @param pos 添加位置
     * @param tab tab标题、图片
     */
    public DraggableTabView addTab(int pos, Tab tab) {
        // A null tab is skipped; the view itself is returned so calls can be chained.
        if (tab != null) {
            this.tabs.add(pos, tab);
            // Rebinds all items because adding a tab changes every tab's width.
            adapter.notifyItemRangeChanged(0, this.tabs.size());
        }
        return draggableTabView;
    }

    /**
     * 在队尾添加Tab
     *
     * @param tab tab标题、图片
     */
    public DraggableTabView addTab(Tab tab) {
        if (tabs != null) {
            this.tabs.add(tab);
            adapter.notifyItemRangeChanged(0, this.tabs.size());
        }
        return draggableTabView;
    }

    /**
     * 添加消息时 创建完成告诉适配器
     */
    public void completed() {
        // Full refresh for callers that changed tabs, badges or the list from getTabs without
        // notifying the adapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * 清除指定消息小圆点
     */
    public void clearNotify(int postion) {
        // Removing a key that is not present leaves the map unchanged.
        map.remove(postion);
        adapter.notifyItemChanged(postion);
    }

    /**
     * 清除所有消息
     */
    public void clearAllNotify() {
        map.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置数据源
     *
     * @param tabs list
     */
    @SuppressWarnings("unchecked")
    public void addTabs(List tabs) {
        // Appends to any tabs already present; the raw list is added unchecked, so its elements
        // must be Tab objects or the cast in onBindViewHolder fails.
        this.tabs.addAll(tabs);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置数据源
     *
     * @param customTabSource 自定义tab
     */
    public void setDataSource(CustomTabSource customTabSource) {
        // The source fills the internal tab list directly through initTabs and then picks the
        // checked position; both happen before the refresh so the first bind already uses them.
        this.customTabSource = customTabSource;
        this.customTabSource.initTabs(tabs);
        lastCheckedPosition = this.customTabSource.tabCheckedPosition();
        adapter.notifyDataSetChanged();
        // setViewPager does the same sync when a pager is attached later, so either call order
        // leaves pager and tabs aligned.
        if (viewPager != null) {
            //设置默认选中位置
            viewPager.setCurrentItem(lastCheckedPosition, true);
        }
    }

    /**
     * 选中的position
     *
     * @param lastCheckedPosition 位置
     */
    public void setTabChecked(int lastCheckedPosition) {
        // Moves the check and the pager together; if the page changes, the pager's onPageSelected
        // sets the same index again.
        this.lastCheckedPosition = lastCheckedPosition;
        adapter.notifyDataSetChanged();
        if (viewPager != null) {
            //设置默认选中位置
            viewPager.setCurrentItem(this.lastCheckedPosition, true);
        }
    }

    /**
     * 是否可以滑动Tab
     *
     * @param slidably 是否可以滑动
     */
    public void setSlidably(boolean slidably) {
        // Attaching or detaching the touch helper turns dragging on or off; the full refresh
        // rebinds click handlers and delete/badge visibility for the new mode.
        isSlidably = slidably;
        if (slidably) {
            itemTouchHelper.attachToRecyclerView(this);
        } else {
            itemTouchHelper.attachToRecyclerView(null);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Syncs the pager to the current checked index, then listens for page changes so swiping pages
     * moves the check; each call adds another listener.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null) {
            //设置默认选中位置
            viewPager.setCurrentItem(lastCheckedPosition, true);
            relevancePager();
        }
    }

    public void setOnCheckedListener(OnCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setOnTabSlideListener(OnTabSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void relevancePager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page selection, whether from swiping or setCurrentItem, becomes the checked
                // tab.
                lastCheckedPosition = position;
                if (isMoving) {
                    isMoving = !isMoving;
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Binds tabs to item views, reading the outer view's tab list, badge map, checked index and
     * mode flag on each bind, so any change to them shows only after a notify call.
     */
    private class TabAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view;
            // A custom source's layout replaces the built-in tab_item layout for every item.
            if (customTabSource != null) {
                view = inflater.inflate(customTabSource.tabLayoutId(), parent, false);
            } else {
                view = inflater.inflate(R.layout.tab_item, parent, false);
            }
            return new TabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Divides the screen width evenly, e.g. 1080 px over 5 tabs gives 216 px each; binding
            // never runs with an empty list because getItemCount is then 0.
            layoutParams.width = mWidth / tabs.size();
            holder.itemView.setLayoutParams(layoutParams);
            if (isSlidably) {
                // In slide mode a click only reports the position, looked up at click time so it
                // reflects any drag since binding.
                RxUtils.clicks(holder.itemView, 300L).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(holder.getAdapterPosition());
                        }
                    }
                });
            } else {
                RxUtils.clicks(holder.itemView, 300L).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clicking the already checked tab does nothing; otherwise the pager is
                        // moved, all items are redrawn to move the highlight, and the listener is
                        // told.
                        if (lastCheckedPosition == position) {
                            return;
                        }
                        lastCheckedPosition = position;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(lastCheckedPosition, true);
                        }
                        notifyDataSetChanged();
                        if (checkedListener != null) {
                            checkedListener.checked(position, holder.itemView);
                        }
                    }
                });
            }
            // With a custom source, drawing is left entirely to renderTab and the built-in views
            // below are not looked up.
            if (customTabSource != null) {
                if (lastCheckedPosition == position) {
                    customTabSource.renderTab(position, holder.itemView, tabs, true, isSlidably);
                } else {
                    customTabSource.renderTab(position, holder.itemView, tabs, false, isSlidably);
                }
                return;
            }
            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
            ImageView delete_icon = ((ImageView) holder.itemView.findViewById(R.id.delete_icon));
            TextView title = ((TextView) holder.itemView.findViewById(R.id.title));
            ImageView ivDot = (ImageView) holder.itemView.findViewById(R.id.iv_dot);
            TextView tvDot = (TextView) holder.itemView.findViewById(R.id.tv_dot);
            Tab tab = tabs.get(position);
            title.setText(tab.title);
            // The checked tab gets the primary_normal title color and checkedImage; the others get
            // primary_unable and defaultImage.
            if (lastCheckedPosition == position) {
                title.setTextColor(ContextCompat.getColor(context, R.color.primary_normal));
                imageView.setImageResource(tab.checkedImage);
            } else {
                imageView.setImageResource(tab.defaultImage);
                title.setTextColor(ContextCompat.getColor(context, R.color.primary_unable));

            }
            delete_icon.setImageResource(tab.icon);
            // In slide mode the delete icon replaces the badge; outside it the badge state comes
            // from map.
            if (isSlidably) {
                delete_icon.setVisibility(VISIBLE);
                //隐藏消息小圆点
                ivDot.setVisibility(GONE);
                tvDot.setVisibility(GONE);
            } else {
                delete_icon.setVisibility(GONE);
                //显示消息小圆点
                if (map.get(position) != null) {
                    // Empty text means a dot with no number; e.g. after setNotifiyMessage(2, 5),
                    // position 2 shows "5" in tv_dot.
                    if (TextUtils.isEmpty(map.get(position))) {
                        ivDot.setVisibility(VISIBLE);
                        tvDot.setVisibility(GONE);
                    } else {
                        tvDot.setVisibility(VISIBLE);
                        ivDot.setVisibility(GONE);
                        tvDot.setText(map.get(position));
                    }
                } else {
                    tvDot.setVisibility(GONE);
                    ivDot.setVisibility(GONE);
                }

            }
        }

        @Override
        public int getItemCount() {
            return tabs == null ? 0 : tabs.size();
        }
    }

    private static class TabViewHolder extends RecyclerView.ViewHolder {
        private TabViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Drag rules for slide mode: tabs move only left or right, swiping is not enabled, and the
     * last tab can neither be dragged nor be a drop target.
     */
    private class TouchHelperCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The last tab gets no movement flags, so it stays pinned at the end.
            if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                return makeMovementFlags(0, 0);
            }
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // Also rejects moves onto the last position, so a dragged tab cannot pass the pinned
            // last tab.
            if (fromPosition != recyclerView.getAdapter().getItemCount() - 1 && toPosition != recyclerView.getAdapter().getItemCount() - 1) {
                //数据交换
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(tabs, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(tabs, i, i - 1);
                    }
                }
                //选中标识重置
                if (lastCheckedPosition == fromPosition) {
                    lastCheckedPosition = toPosition;
                } else if (fromPosition < toPosition && lastCheckedPosition > fromPosition && lastCheckedPosition <= toPosition) {
                    lastCheckedPosition--;
                } else if (fromPosition > toPosition && lastCheckedPosition >= toPosition && lastCheckedPosition < fromPosition) {
                    lastCheckedPosition++;
                }
                isMoving = true;
                // Reports only the moved item, so the other items keep their views without a full
                // rebind.
                adapter.notifyItemMoved(fromPosition, toPosition);
                if (slideListener != null) slideListener.slide(fromPosition, toPosition);
                isMoving = false;
                return true;
            }
            return false;
        }

        /**
         * Left empty because getMovementFlags never sets swipe directions.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

    }


}
