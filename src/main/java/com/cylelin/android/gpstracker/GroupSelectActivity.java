/*
 * Shows the groups passed in the launching intent as a selectable tree and returns the group the
 * user taps. onCreate injects the session objects, parses the group list with Gson, and builds one
 * view node per group by walking the group tree depth first. A tap on a row sends that group back
 * to the caller as JSON and closes the screen.
 */
package com.cylelin.android.gpstracker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.unnamed.b.atv.view.AndroidTreeView;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.DaggerGroupSelectActivityComponent;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.holders.SelectGroupHolder;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.GroupTree;
import com.cylelin.android.gpstracker.mvp.model.TreeNode;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.EmptyChecks;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupSelectActivity extends BaseActivity {
    /**
     * Replaced in onCreate by the list parsed from the intent extra.
     */
    List<Group> groups = new ArrayList<>();
    GroupTree groupTree;

    Toolbar toolbar;
    RelativeLayout container;

    AndroidTreeView treeView;

    public User user;
    public Gson gson;
    public AppStates appStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_selection);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Select Group", null, true);

        ApplicationComponent component = ((GPSTrackerApplication) getApplication()).getApplicationComponent();
        DaggerGroupSelectActivityComponent.Builder builder = DaggerGroupSelectActivityComponent.newBuilder();
        builder.setApplicationComponent(component);
        builder.setModule(new SessionModule());
        builder.build().inject(this);
        // Stores the injected user through the application component before the group list is
        // parsed.
        saveUser(component, user);

        // GroupListType supplies the generic List<Group> type that Gson needs, because the element
        // type is lost at runtime.
        Type type = new GroupListType(this).getType();
        this.groups = parseDataExtra(gson, type);

        groupTree = new GroupTree(groups);
        com.unnamed.b.atv.model.TreeNode selectRootNode = com.unnamed.b.atv.model.TreeNode.root();
        populateTree(selectRootNode, groupTree);

        treeView = new AndroidTreeView(this, selectRootNode);
        treeView.setDefaultAnimation(true);
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true);
        // Selection mode is switched on, but a row tap returns its group directly through the
        // holder's listener.
        treeView.setSelectionModeEnabled(true);
        treeView.setUse2dScroll(true);

        container.addView(treeView.getView());

        treeView.setUseAutoToggle(true);
        treeView.expandAll();
    }

    /**
     * Each entry of the group map becomes one top-level branch under the given root.
     */
    private void populateTree(com.unnamed.b.atv.model.TreeNode selectRootNode, GroupTree groupTree){
        for (Map.Entry<Long, TreeNode> entry : groupTree.getGroupMap().entrySet()) {
            addChildNodes(selectRootNode, entry.getValue());
        }
    }

    private void addChildNodes(com.unnamed.b.atv.model.TreeNode parent, TreeNode treeNode) {
        com.unnamed.b.atv.model.TreeNode item = createTreeItem(parent, treeNode);
        if (!EmptyChecks.isEmpty(treeNode.getChildren())) {
            for (TreeNode tn : treeNode.getChildren()) {
                addChildNodes(item, tn);
            }
        }
    }
    /**
     * Unlike the collection screen, the view node's value here is the Group itself. The parent is
     * always non-null because populateTree passes the root.
     */
    private com.unnamed.b.atv.model.TreeNode createTreeItem(com.unnamed.b.atv.model.TreeNode parentNode, TreeNode treeNode) {
        SelectGroupHolder rootItemHolder = new SelectGroupHolder(this);
        rootItemHolder.setContainerStyle(R.style.TreeNodeStyleCustom);
        // Each row's selection callback ends the screen with that group.
        rootItemHolder.setGroupSelectionListener(group -> returnGroup(group));
        com.unnamed.b.atv.model.TreeNode node = new com.unnamed.b.atv.model.TreeNode(treeNode.getGroup());
        node.setViewHolder(rootItemHolder);
        parentNode.addChild(node);
        return node;
    }

    /**
     * The caller reads the chosen group as JSON under the "result_data" key, with result code
     * RESULT_OK.
     */
    private void returnGroup(Group group) {
        Intent data = new Intent();
        data.putExtra("result_data", gson.toJson(group));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
