/*
 * One node of the group tree: a fixed group, a settable parent and a mutable child list. Nothing
 * here keeps the two links in step. Whoever builds the tree must add each child to getChildren and
 * also call setParent on it.
 */
package com.cylelin.android.gpstracker.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group in the group tree, with its parent node (null at the top) and its child nodes.
 */
public class TreeNode {

    private final Group group;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();

    public TreeNode(Group group) {
        this.group = group;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public Group getGroup() {
        return group;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }
}
