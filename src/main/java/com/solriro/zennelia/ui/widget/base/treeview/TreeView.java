/*
 * Builds a RecyclerView list from a TreeNode tree. The rows are a flat, depth-first snapshot of
 * the root's descendants, leaving out everything below a collapsed node. Each change of expansion
 * state goes through refresh, which takes a new snapshot and redraws the whole list. A row's view
 * type is its node's level, and the given factory turns that level into a row holder whose layout
 * is asked for once per level. Before getView is first called there is no adapter, so expanding or
 * collapsing then only changes the nodes.
 */
package com.solriro.zennelia.ui.widget.base.treeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solriro.zennelia.ui.widget.base.treeview.base.BaseNodeViewBinder;
import com.solriro.zennelia.ui.widget.base.treeview.base.BaseNodeViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a TreeNode tree as a list: every node whose ancestors are all expanded is a row, in
 * depth-first order. Tapping a row with children expands or collapses it; whole levels can be
 * expanded or collapsed in code.
 */
public class TreeView {

    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory factory;
    private RecyclerView recyclerView;
    private TreeAdapter adapter;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
    }

    public View getView() {
        // The list and its adapter are made on the first call; later calls return the same view.
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TreeAdapter();
            recyclerView.setAdapter(adapter);
        }
        return recyclerView;
    }

    /**
     * The rows now shown.
     */
    private List<TreeNode> getVisibleNodes() {
        List<TreeNode> nodes = new ArrayList<>();
        collectVisible(root, nodes);
        return nodes;
    }

    /**
     * Only children are added, never the node passed in, so the root never becomes a row; a
     * child's subtree is walked only while that child is expanded.
     */
    private static void collectVisible(TreeNode node, List<TreeNode> out) {
        for (TreeNode child : node.getChildren()) {
            out.add(child);
            if (child.isExpanded()) {
                collectVisible(child, out);
            }
        }
    }

    /**
     * Walks the whole tree, collapsed nodes included. A negative level changes every node;
     * otherwise only nodes whose stored level equals it change, e.g. level 1 on A (0) > B (1) > C
     * (2) changes only B.
     */
    private static void setExpandedAt(TreeNode node, int level, boolean expanded) {
        for (TreeNode child : node.getChildren()) {
            if (level < 0 || child.getLevel() == level) {
                child.setExpanded(expanded);
            }
            setExpandedAt(child, level, expanded);
        }
    }

    public void expandAll() {
        setExpandedAt(root, -1, true);
        refresh();
    }

    public void collapseAll() {
        setExpandedAt(root, -1, false);
        refresh();
    }

    /**
     * Expands every node of this level (its children show where the node itself is shown).
     */
    public void expandLevel(int level) {
        setExpandedAt(root, level, true);
        refresh();
    }

    public void collapseLevel(int level) {
        setExpandedAt(root, level, false);
        refresh();
    }

    private void toggleNode(TreeNode node) {
        node.setExpanded(!node.isExpanded());
        refresh();
    }

    private void refresh() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    private class TreeAdapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        /**
         * Snapshot taken when the adapter is made; positions refer to it until the next refresh.
         */
        private List<TreeNode> nodes = getVisibleNodes();
        /**
         * Row layout per level, asked once from a binder made over an empty view.
         */
        private final SparseIntArray layoutIds = new SparseIntArray();

        void refresh() {
            nodes = getVisibleNodes();
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Levels come from setLevel, not from depth in the tree, so the factory gets whatever
            // level the caller stored.
            return nodes.get(position).getLevel();
        }

        private int layoutIdFor(int viewType) {
            int index = layoutIds.indexOfKey(viewType);
            if (index >= 0) return layoutIds.valueAt(index);
            // The probe binder, made over a throwaway FrameLayout, is only asked for its layout
            // id; a null probe caches 0 for that type.
            BaseNodeViewBinder probe = factory.getNodeViewBinder(new FrameLayout(context), viewType);
            int layoutId = probe == null ? 0 : probe.getLayoutId();
            layoutIds.put(viewType, layoutId);
            return layoutId;
        }

        @NonNull
        @Override
        public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(layoutIdFor(viewType), parent, false);
            // A second binder is made over the inflated view; this one is the holder the list
            // keeps.
            return factory.getNodeViewBinder(view, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull final BaseNodeViewBinder holder, int position) {
            final TreeNode node = nodes.get(position);
            // The listener is set again on each bind, so a reused holder toggles the node it now
            // shows; taps on leaf rows do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (!node.hasChild()) return;
                toggleNode(node);
                // Runs after toggleNode, so the flag passed is the new state and every row has
                // already been marked for rebinding.
                holder.onNodeToggled(node, node.isExpanded());
            });
            holder.bindView(node);
        }

        @Override
        public int getItemCount() {
            return nodes.size();
        }
    }
}
