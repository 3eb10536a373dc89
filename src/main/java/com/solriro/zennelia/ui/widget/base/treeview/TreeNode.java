package com.solriro.zennelia.ui.widget.base.treeview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of a TreeView: a value, its level (depth shown by the row, 0 for the top rows), its
 * children and whether they are shown (expanded). The root made by {@link #root()} is not shown
 * itself.
 */
public class TreeNode {

    private final Object value;
    private int level;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean expanded;

    public TreeNode(Object value) {
        this.value = value;
    }

    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.level = -1;
        root.expanded = true;
        return root;
    }

    public Object getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void addChild(TreeNode child) {
        if (child == null) return;
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public boolean hasChild() {
        return !children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
