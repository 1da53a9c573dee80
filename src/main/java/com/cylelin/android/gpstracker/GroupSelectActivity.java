package com.cylelin.android.gpstracker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import c.d.c.p_2;
import c.k.a.a.b.a_2;
import c.k.a.a.c.f_2;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.GroupSelectActivityComponent;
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

/**
 * Picker that shows the groups passed in the intent as a tree and returns the tapped one as JSON
 * under "result_data" with RESULT_OK. Leaving through home finishes without setting a result.
 */
public class GroupSelectActivity extends BaseActivity {
    List<Group> groups = new ArrayList<>();
    GroupTree groupTree;

    Toolbar toolbar;
    RelativeLayout container;

    f_2 treeView;

    public User user;
    public p_2 gson;
    public AppStates appStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_selection);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Select Group", null, true);

        ApplicationComponent component = ((GPSTrackerApplication) getApplication()).getApplicationComponent();
        GroupSelectActivityComponent.Builder builder = GroupSelectActivityComponent.builder();
        builder.setApplicationComponent(component);
        builder.setModule(new SessionModule());
        GroupSelectActivityComponent buildComp = builder.build();
        buildComp.inject(this);
        // gson comes from injection, so parsing the extra must follow inject.
        saveUser(component, user);

        Type type = new GroupListType(this).b();
        this.groups = parseDataExtra(gson, type);

        // The tree is built once, because this screen never changes the list.
        groupTree = new GroupTree(groups);
        a_2 selectRootNode = a_2.i();
        populateTree(selectRootNode, groupTree);

        treeView = new f_2(this, selectRootNode);
        treeView.a(true);
        treeView.a(R.style.TreeNodeStyleDivided, true);
        treeView.b(true);
        treeView.c(true);

        container.addView(treeView.c());

        treeView.d(true);
        treeView.b();
    }

    private void populateTree(a_2 selectRootNode, GroupTree groupTree){
        for (Map.Entry<Long, TreeNode> entry : groupTree.getGroupMap().entrySet()) {
            addChildNodes(selectRootNode, entry.getValue());
        }
    }

    private void addChildNodes(a_2 parent, TreeNode treeNode) {
        a_2 item = createTreeItem(parent, treeNode);
        if (!EmptyChecks.isEmpty4(treeNode.getChildren())) {
            for (TreeNode tn : treeNode.getChildren()) {
                addChildNodes(item, tn);
            }
        }
    }
    private a_2 createTreeItem(a_2 parentNode, TreeNode treeNode) {
        SelectGroupHolder rootItemHolder = new SelectGroupHolder(this);
        rootItemHolder.a(R.style.TreeNodeStyleCustom);
        rootItemHolder.setGroupSelectionListener(group -> returnGroup(group));
        // Unlike the collection screen, the row value here is the Group itself, which the
        // selection listener hands to returnGroup.
        a_2 node = new a_2(treeNode.getGroup());
        node.a(rootItemHolder);
        parentNode.a(node);
        return node;
    }

    private void returnGroup(Group group) {
        Intent data = new Intent();
        // The group is serialized with the injected gson, so the caller must read "result_data" as
        // a Group JSON string.
        data.putExtra("result_data", gson.a(group));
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
