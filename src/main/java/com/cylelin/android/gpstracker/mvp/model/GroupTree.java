/*
 * Builds a forest from a flat group list. Every group gets a node, each node is linked under its
 * parent, and only the roots stay in groupMap.
 */
package com.cylelin.android.gpstracker.mvp.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Arranges groups by their parent id. The map holds the top-level nodes keyed by group id, in list
 * order; a group whose parent is not in the list counts as top level.
 */
public class GroupTree {

    private final Map<Long, TreeNode> groupMap = new LinkedHashMap<>();

    public GroupTree(List<Group> groups) {
        // The first pass indexes every group, so a parent is found even if it comes after its
        // child in the list.
        Map<Long, TreeNode> nodes = new LinkedHashMap<>();
        for (Group group : groups) {
            // With a duplicate id, the later group replaces the earlier one.
            nodes.put(group.getId(), new TreeNode(group));
        }
        for (TreeNode node : nodes.values()) {
            // A group with parent 0 finds no parent unless some group has id 0.
            TreeNode parent = nodes.get(node.getGroup().getGroupId());
            if (parent == null) {
                // Roots are kept in list order because both maps are LinkedHashMaps.
                groupMap.put(node.getGroup().getId(), node);
            } else {
                node.setParent(parent);
                // For example, A(1, parent 0) and B(2, parent 1) give roots {1: A}, with B as A's
                // child. In a cycle where every group has a parent, nothing becomes a root.
                parent.getChildren().add(node);
            }
        }
    }

    public Map<Long, TreeNode> getGroupMap() {
        return groupMap;
    }
}
