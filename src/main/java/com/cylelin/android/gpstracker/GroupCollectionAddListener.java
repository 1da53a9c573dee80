/*
 * Routes add, edit and menu clicks from a group tree row to GroupCollectionActivity, recording the
 * selected row and group node before a dialog opens.
 */
package com.cylelin.android.gpstracker;

import android.view.View;

import com.cylelin.android.gpstracker.holders.GroupTreeRootItemHolder;
import com.cylelin.android.gpstracker.mvp.model.TreeNode;

class GroupCollectionAddListener implements GroupTreeRootItemHolder.GroupAddClickListener {
  final GroupCollectionActivity activity;

  GroupCollectionAddListener(GroupCollectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdd(com.unnamed.b.atv.model.TreeNode holder, TreeNode treeNode) {
    // Two TreeNode types meet here: holder is the tree-view library's node, treeNode is the app's
    // model node.
    activity.selectedHolder = holder;
    activity.selectedTreeNode = treeNode;
    activity.showGroupDialog(null, treeNode.getGroup().getId(), false);
  }

  @Override
  public void onAttributeMenu(com.unnamed.b.atv.model.TreeNode holder, TreeNode treeNode, View v) {
    activity.selectedHolder = null;
    activity.selectedTreeNode = null;
    activity.showGroupMenu(treeNode.getGroup(), v);
  }

  @Override
  public void onEdit(com.unnamed.b.atv.model.TreeNode holder, TreeNode treeNode) {
    activity.selectedHolder = holder;
    activity.selectedTreeNode = treeNode;
    // Edit passes the group itself with 0L and true, while add passes null with the group's id and
    // false.
    activity.showGroupDialog(treeNode.getGroup(), 0L, true);
  }
}
