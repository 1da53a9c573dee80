/*
 * Shows the user's groups as an expandable tree where they can create, rename and delete groups
 * and attach attributes, drivers, geofences, notifications and commands to a group. onCreate
 * injects the presenters through a per-screen component. They are attached to this view in
 * onCreate and onStart and released in onStop. Each start loads the groups, and attachGroups or
 * onGroupsAvailable rebuilds the tree from that list. Each tree row calls back through
 * GroupRowListener to open the create or edit dialog or a popup menu. A menu choice loads every
 * item of one kind, opens a picker, then reloads the items already linked to the selected group so
 * bindModels can mark them with the shared permission.
 */
package com.cylelin.android.gpstracker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.unnamed.b.atv.view.AndroidTreeView;

import com.millitrack.rgms.gpstracker.R;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.GroupCollectionComponent;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.GroupListModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.GroupModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.view.AttributeView;
import com.cylelin.android.gpstracker.view.NotificationView;
import com.cylelin.android.gpstracker.view.CommandView;
import com.cylelin.android.gpstracker.view.GroupView;
import com.cylelin.android.gpstracker.view.PermissionView;
import com.cylelin.android.gpstracker.view.DriverCollectionView;
import com.cylelin.android.gpstracker.view.GroupCollectionView;
import com.cylelin.android.gpstracker.view.GeofenceCollectionView;
import com.cylelin.android.gpstracker.holders.DialogViewHolder;
import com.cylelin.android.gpstracker.holders.GroupTreeRootItemHolder;
import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.GroupTree;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.mvp.model.TreeNode;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.PermissionListener;
import com.cylelin.android.gpstracker.utils.ResourceHelper;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class GroupCollectionActivity extends FragmentBindingHelper implements GroupView, AttributeView,
        DriverCollectionView, GeofenceCollectionView, PermissionListener, PermissionView, NotificationView, CommandView,
        GroupCollectionView {

    /**
     * Injected with the presenters in onCreate. It is also handed to the auth interceptor and
     * decides whether the add menu is shown.
     */
    public User user;
    public Gson gson;
    public AppStates appStates;
    public GroupsPresenter groupsPresenter;
    public GroupPresenter groupPresenter;
    public GeofencePresenter geofencePresenter;
    public DriverPresenter driverPresenter;
    public NotificationPresenter notificationPresenter;
    public CommandListPresenter commandPresenter;
    public AttributePresenter attributePresenter;
    public PermissionPresenter permissionPresenter;

    /**
     * Filled by GroupCollectionActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    Toolbar toolbar;
    RelativeLayout container;

    /**
     * The menu that showGroupMenu built last. onBackPressed closes it before leaving the screen.
     */
    PowerMenu powerMenu;
    /**
     * Holder of the dialog opened last. saveGroup reads the name from this holder, so it must
     * belong to the dialog whose submit was pressed.
     */
    DialogViewHolder dialogHolder;

    /**
     * The flat list that the tree is rebuilt from. It stays null until the first load or the first
     * onGroupAdded.
     */
    List<Group> groups;
    AndroidTreeView treeView;
    /**
     * Replaced with a fresh root on every populateTree call. Nodes from older trees are not
     * reused.
     */
    com.unnamed.b.atv.model.TreeNode rootNode;
    /**
     * Cleared before a top-level add. createTreeItem sets it to the root only when it is called
     * without a parent node.
     */
    com.unnamed.b.atv.model.TreeNode currentParent;
    GroupTree groupTree;
    /**
     * Model node of the row whose add or edit action ran last. onGroupAdded links a new sub group
     * to it.
     */
    TreeNode parentTreeNode;
    com.unnamed.b.atv.model.TreeNode selectedHolder;
    TreeNode selectedTreeNode;

    /**
     * Group whose popup menu was opened last. Each attach callback scopes its second load to this
     * group.
     */
    private Group selectedGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_selection);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "All Groups", null, true);

        // The screen's component depends on the application component, which supplies shared
        // objects such as the auth interceptor used below.
        ApplicationComponent component = ((GPSTrackerApplication) getApplication()).getApplicationComponent();
        GroupCollectionComponent.Builder builder = GroupCollectionComponent.builder();
        builder.applicationComponent(component);
        builder.groupListModule(new GroupListModule());
        builder.groupModule(new GroupModule());
        builder.attributeListModule(new AttributeListModule());
        builder.geofenceListModule(new GeofenceListModule());
        builder.driverListModule(new DriverListModule());
        builder.notificationsModule(new NotificationsModule());
        builder.commandListModule(new CommandListModule());
        builder.permissionModule(new PermissionModule());
        builder.sessionModule(new SessionModule());
        // Injection fills the public fields, such as user, gson and every presenter. Nothing above
        // may use them before this line.
        builder.build().inject(this);
        // Passes the injected user to the application's auth interceptor before any presenter is
        // attached or loads data.
        component.authInterceptor().setToken(user);

        attachPresenters();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Read-only users never get the add item, so they cannot open the top-level create dialog
        // from the toolbar.
        if(!UserPermissions.isReadonlyForUser(user)) {
            getMenuInflater().inflate(R.menu.add_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_add) {
            // A null currentParent together with parent 0 makes the dialog create a top-level
            // group.
            currentParent = null;
            showGroupDialog(null, 0, false);
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenters that onStop released take this view again.
        attachPresenters();
        // The groups are loaded on every start and the load is cancelled in onStop, so each
        // return to the screen runs it again.
        groupsPresenter.load();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The group load is only cancelled here, not detached. The other seven presenters drop
        // this view so they don't call it while the screen is stopped.
        groupsPresenter.cancel();
        groupPresenter.detachView();
        permissionPresenter.detachView();
        attributePresenter.detachView();
        driverPresenter.detachView();
        geofencePresenter.detachView();
        notificationPresenter.detachView();
        commandPresenter.detachView();
    }

    @Override
    public void onGroupAdded(Group group) {
        // A group can be created before the first load has returned, so the list and tree are
        // created on demand.
        if (groups == null) {
            groups = new ArrayList<>();
        }
        if (groupTree == null) {
            groupTree = new GroupTree(groups);
        }
        groups.add(group);
        TreeNode node = new TreeNode(group);
        // A groupId of 0 marks a top-level group. Any other value is the id of its parent group.
        if (group.getGroupId() == 0) {
            groupTree.getGroupMap().put(group.getId(), node);
        } else {
            node.setParent(parentTreeNode);
        }
        // refreshTree builds a new GroupTree from groups, so the tree is always redrawn from the
        // flat list.
        refreshTree();
    }

    /**
     * Redraws the tree after a local change. If the layout container is not bound yet it draws
     * nothing, and unlike showGroupTree it uses the TreeNodeStyleCustom container style.
     */
    private void refreshTree() {
        if (container != null) {
            container.removeAllViews();
        } else {
            return;
        }
        //Init tree
        groupTree = new GroupTree(groups);
        populateTree(groupTree);


        treeView = new AndroidTreeView(this, rootNode);
        treeView.setDefaultAnimation(true);
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom, true);
        treeView.setUse2dScroll(true);

        container.addView(treeView.getView());

        treeView.setUseAutoToggle(true);
        treeView.expandAll();
    }

    @Override
    public void onGroupUpdated(Group group) {
        // Replacement matches by id and removes only the first match. The updated group is
        // appended, so it moves to the end of the list. If no id matches, it is simply added.
        for (ListIterator<Group> it = groups.listIterator(); it.hasNext(); ) {
            Group g = it.next();
            if (g.getId() == group.getId()) {
                it.remove();
                break;
            }
        }
        groups.add(group);
        refreshTree();
    }

    @Override
    public void onGroupRemoved(Group group) {
        // Removal relies on Group's equals. Only direct children of the removed group are changed:
        // their groupId is reset to 0, which turns them into top-level groups rather than dropping
        // them from the tree.
        groups.remove(group);
        for (Group g : groups) {
            if (g.getGroupId() == group.getId()) {
                g.setGroupId(0);
            }
        }
        refreshTree();
    }

    @Override
    public void attachGroups(List<Group> groups) {
        // Both load callbacks replace the stored list and rebuild the whole tree.
        showGroupTree(groups);
    }

    @Override
    public void onGroupsAvailable(List<Group> groups) {
        showGroupTree(groups);
    }

    @Override
    public void onPermissionAdded(Permission permission) {
        // Forwards to the presenter. attachPermission and detachPermission only tick or untick
        // the picker item by property id, and do nothing while no picker is open.
        permissionPresenter.addPermission(permission);
    }

    @Override
    public void attachPermission(Permission permission) {
        // The picker may already be closed, in which case the change is not shown. Items are
        // ticked by the permission's property id.
        if (modelFragment != null) {
            modelFragment.selectItem(permission.getPropertyId());
        }
    }

    @Override
    public void onPermissionRemoved(Permission permission) {
        permissionPresenter.removePermission(permission);
    }

    @Override
    public void detachPermission(Permission permission) {
        if (modelFragment != null)
            modelFragment.deselectItem(permission.getPropertyId());
    }

    @Override
    public void onAttributesLoaded(List<Attribute> attributes) {

    }

    @Override
    public void attachAttributes(List<Attribute> attributes) {
        // Reached after the menu loaded every attribute with loadAll true. An empty list shows an
        // error and opens no picker. Otherwise the picker opens with every item, then a second
        // load with loadAll false fetches the ones linked to selectedGroup. That result reaches
        // onAttributesAvailable, so setGroup must run before load.
        if (attributes.isEmpty()) {
            showErrorMessage("You don't have Attributes!");
            return;
        }
        showModelFragment("Attach Attributes", attributes);
        attributePresenter.setGroup(selectedGroup);
        attributePresenter.setLoadAll(false);
        attributePresenter.load();
    }

    @Override
    public void onDriversLoaded(List<Driver> drivers) {

    }

    @Override
    public void showError(String title, String message) {
        showErrorAlert(title, message);
    }

    @Override
    public void showSuccess(String title, String message) {
        showInfoAlert(title, message);
    }

    @Override
    public void showLoading() {
        // progressDialog is inherited and is shown without a null check.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onGeofencesAvailable(List<Geofence> geofences) {
        // The "Available" callbacks bind a list to the open picker together with the shared
        // permission that showGroupMenu pointed at the group.
        bindModels(modelFragment, permission, geofences, this);
    }

    @Override
    public void onAttributesAvailable(List<Attribute> attributes) {
        bindModels(modelFragment, permission, attributes, this);
    }

    @Override
    public void attachGeofences(List<Geofence> geofences) {
        // Same flow as attachAttributes.
        if (geofences.isEmpty()) {
            showErrorMessage("You don't have Geofence!");
            return;
        }
        showModelFragment("Attach Geofences", geofences);
        geofencePresenter.setLoadAll(false);
        geofencePresenter.setGroup(selectedGroup);
        geofencePresenter.load();
    }

    @Override
    public void onNotificationsAvailable(List<Notification> notifications) {
        bindModels(modelFragment, permission, notifications, this);
    }

    @Override
    public void onCommandsAvailable(List<Command> commands) {
        bindModels(modelFragment, permission, commands, this);
    }

    @Override
    public void onNotificationsLoaded(List<Notification> notifications) {
    }

    @Override
    public void onCommandsLoaded(List<Command> commands) {

    }

    @Override
    public void attachNotifications(List<Notification> notifications) {
        // Same flow as attachAttributes.
        if (notifications.isEmpty()) {
            showErrorMessage("You don't have Notifications!");
            return;
        }
        // Each notification gets a localized event name from its type before the picker lists it.
        for (Notification n : notifications) {
            n.setShowName(getLocalizedString(ResourceHelper.toEventName(n.getType())));
        }
        showModelFragment("Attach Notifications", notifications);
        notificationPresenter.setGroup(selectedGroup);
        notificationPresenter.setLoadAll(false);
        notificationPresenter.load();
    }

    @Override
    public void attachCommandsList(List<Command> commands) {
        // Same flow as attachAttributes.
        if (commands.isEmpty()) {
            showErrorMessage("You don't have Commands!");
            return;
        }
        showModelFragment("Attach Commands", commands);
        commandPresenter.setGroup(selectedGroup);
        // Commands use an attach-mode flag and loadData in place of setLoadAll and load. false
        // here asks for the group's own commands.
        commandPresenter.setAttachMode(false);
        commandPresenter.loadData();
    }

    @Override
    public void attachDrivers(List<Driver> drivers) {
        // Same flow as attachAttributes.
        if (drivers.isEmpty()) {
            showErrorMessage("You don't have Drivers!");
            return;
        }
        showModelFragment("Attach Drivers", drivers);
        driverPresenter.setGroup(selectedGroup);
        driverPresenter.setLoadAll(false);
        driverPresenter.load();
    }

    @Override
    public void onDriversAvailable(List<Driver> models) {
        bindModels(modelFragment, permission, models, this);
    }

    /**
     * Adds one tree row per model node, depth first. For example, group A with child B and
     * grandchild C gives root → A → B → C. The recursion depth equals the nesting depth of the
     * groups.
     */
    private void addChildNodes(com.unnamed.b.atv.model.TreeNode parent, TreeNode treeNode) {
        com.unnamed.b.atv.model.TreeNode item = createTreeItem(parent, treeNode);
        if (!EmptyChecks.isEmpty(treeNode.getChildren())) {
            for (TreeNode tn : treeNode.getChildren()) {
                addChildNodes(item, tn);
            }
        }
    }

    /**
     * Starts from a new root. Each entry in the group map becomes a top-level branch, in the map's
     * iteration order.
     */
    private void populateTree(GroupTree groupTree) {
        rootNode = com.unnamed.b.atv.model.TreeNode.root();
        for (Map.Entry<Long, TreeNode> entry : groupTree.getGroupMap().entrySet()) {
            addChildNodes(rootNode, entry.getValue());
        }
    }

    /**
     * Every row gets its own holder with its own GroupRowListener. The view node's value is the
     * model TreeNode, which gives the callbacks access to both the group and its parent.
     */
    private com.unnamed.b.atv.model.TreeNode createTreeItem(com.unnamed.b.atv.model.TreeNode parentNode, TreeNode treeNode) {
        GroupTreeRootItemHolder rootItemHolder = new GroupTreeRootItemHolder(this);
        rootItemHolder.setContainerStyle(R.style.TreeNodeStyleCustom);
        rootItemHolder.setGroupAddClickListener(new GroupRowListener(this));
        com.unnamed.b.atv.model.TreeNode node = new com.unnamed.b.atv.model.TreeNode(treeNode);
        node.setViewHolder(rootItemHolder);

        if (parentNode == null) {
            rootNode.addChild(node);
            currentParent = rootNode;
        } else {
            parentNode.addChild(node);
        }
        return node;
    }

    /**
     * Keeps a reference to the passed list, so later add, update and remove calls change that same
     * list. Only removeAllViews is guarded against a missing container; addView below needs it to
     * be bound.
     */
    private void showGroupTree(List<Group> groups) {
        if (container != null) {
            container.removeAllViews();
        }
        this.groups = groups;
        groupTree = new GroupTree(groups);
        populateTree(groupTree);

        treeView = new AndroidTreeView(this, rootNode);
        treeView.setDefaultAnimation(true);
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true);
        treeView.setUse2dScroll(true);

        container.addView(treeView.getView());

        treeView.setUseAutoToggle(true);
        treeView.expandAll();
    }

    /**
     * Runs in onCreate and again in every onStart, after onStop has released the presenters.
     * groupsPresenter is attached last, just before onStart calls its load.
     */
    private void attachPresenters() {
        groupPresenter.attachView(this);
        permissionPresenter.attachView(this);
        attributePresenter.attachView(this);
        driverPresenter.attachView(this);
        geofencePresenter.attachView(this);
        notificationPresenter.attachView(this);
        commandPresenter.attachView(this);
        groupsPresenter.attachView(this);
    }

    /**
     * A non-zero parent gives the sub group labels and sets the new group's groupId to that
     * parent, and isPut fills in the current name. For example, onAddSubGroup passes (null, 7,
     * false), which makes a new Group with groupId 7 titled "Create Sub Group". onEdit passes
     * (group, 0, true), which shows the group-level "Update Group" labels and leaves groupId
     * unchanged.
     */
    void showGroupDialog(Group group, long parent, boolean isPut) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_txt_submit, null);
        dialogHolder = new DialogViewHolder(layout);
        AlertDialog.Builder  builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        dialog.setView(layout);

        if (group == null) {
            group = new Group();
        }

        if (parent != 0) {
            setTextOrEmpty(dialogHolder.getLabelView(), "Sub Group Name");
            if (isPut) {
                setTextOrEmpty(dialogHolder.getInputView(), group.getName());
                setTextOrEmpty(dialogHolder.getTitleView(), "Update Sub Group");
            } else {
                setTextOrEmpty(dialogHolder.getTitleView(), "Create Sub Group");
            }
            group.setGroupId(parent);
        } else {
            setTextOrEmpty(dialogHolder.getLabelView(), "Group Name");
            if (isPut) {
                setTextOrEmpty(dialogHolder.getInputView(), group.getName());
                setTextOrEmpty(dialogHolder.getTitleView(), "Update Group");
            } else {
                setTextOrEmpty(dialogHolder.getTitleView(), "Create Group");
            }
        }

        // A copy the lambda can capture, because group may have been reassigned above.
        Group finalGroup = group;
        // Only the submit view is wired. Closing the dialog any other way saves nothing.
        dialogHolder.getSubmitView().setOnClickListener(v -> {
            saveGroup(finalGroup, isPut);
            dialog.dismiss();
        });
        dialog.show();
    }

    void showGroupMenu(Group group, View v) {
        // An id of 0 marks a group that hasn't been saved yet, so it has nothing to attach to.
        if (group.getId() == 0) {
            showErrorMessage("Can't attach permissions without creating Group");
            return;
        }

        // The inherited permission now names this group as its owner. Each bindModels call in the
        // "Available" callbacks uses it.
        permission.setOwnerClass(Group.class);
        permission.setOwnerId(group.getId());

        selectedGroup = group;
        String sharedComputedAttributes = getString(R.string.sharedComputedAttributes);
        String sharedDrivers = getString(R.string.sharedDrivers);
        String sharedGeofences = getString(R.string.sharedGeofences);
        String sharedNotifications = getString(R.string.sharedNotifications);
        String sharedCommands = getString(R.string.sharedCommands);
        String sharedDelete = getString(R.string.sharedDelete);

        PowerMenu.Builder builder = new PowerMenu.Builder(this);
        builder.addItem(new PowerMenuItem(sharedComputedAttributes, false));
        builder.addItem(new PowerMenuItem(sharedDrivers, false));
        builder.addItem(new PowerMenuItem(sharedGeofences, false));
        builder.addItem(new PowerMenuItem(sharedNotifications, false));
        builder.addItem(new PowerMenuItem(sharedCommands, false));
        builder.addItem(new PowerMenuItem(sharedDelete, false));
        builder.setMenuRadius(10f);
        builder.setMenuShadow(10f);
        builder.setTextColor(getColorValue(R.color.colorAccent));
        builder.setSelectedTextColor(Color.WHITE);
        builder.setMenuColor(Color.WHITE);
        // The clicked item is identified by comparing its title with the string resources, so
        // these six strings must all differ.
        builder.setOnMenuItemClickListener((position, item) -> {
            powerMenu.dismiss();
            if (item.getTitle().equals(sharedComputedAttributes)){
                // Each attach choice first clears the permission presenter, then loads every item
                // in attach mode. The matching attach callback continues the flow.
                permissionPresenter.cancel();
                attributePresenter.setUser(user);
                attributePresenter.setLoadAll(true);
                attributePresenter.load();
            } else if (item.getTitle().equals(sharedDrivers)){
                permissionPresenter.cancel();
                driverPresenter.setUser(user);
                driverPresenter.setLoadAll(true);
                driverPresenter.load();
            } else if (item.getTitle().equals(sharedGeofences)){
                permissionPresenter.cancel();
                geofencePresenter.setUser(user);
                geofencePresenter.setLoadAll(true);
                geofencePresenter.load();
            } else if (item.getTitle().equals(sharedNotifications)){
                permissionPresenter.cancel();
                notificationPresenter.setUser(user);
                notificationPresenter.setLoadAll(true);
                notificationPresenter.load();
            } else if (item.getTitle().equals(sharedCommands)){
                permissionPresenter.cancel();
                commandPresenter.setUser(user);
                commandPresenter.setAttachMode(true);
                commandPresenter.loadData();
            } else if (item.getTitle().equals(sharedDelete)) {
                // Deletion happens only after confirmation. The group captured here is the one
                // whose menu was opened.
                showCancelableAlert("Are you sure?", "Can't recover the Group.",
                        "Delete!",
                        dialog -> {
                            groupPresenter.setGroup(group);
                            groupPresenter.deleteGroup();
                            dialog.dismiss();
                        });
            }
        });
        powerMenu = builder.build();
        powerMenu.showAsDropDown(v);
    }

    private void saveGroup(Group group, boolean isUpdate) {
        // Uses the trimmed text from the last dialog's input. isUpdate decides between the update
        // request and the create request.
        group.setName(getTrimmedText(dialogHolder.getInputView()));
        groupPresenter.setGroup(group);
        if (isUpdate) {
            groupPresenter.updateGroup();
        } else {
            groupPresenter.createGroup();
        }
    }

    @Override
    public void onBackPressed() {
        // A Back press while the menu is open only closes the menu.
        if (powerMenu != null) {
            if (powerMenu.isShowing()) {
                powerMenu.dismiss();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * The activity passes itself as the context, so the instanceof checks let calls through. Both
     * model-node overloads route to the group-based methods.
     */
    private class GroupRowListener implements GroupTreeRootItemHolder.GroupAddClickListener {
        private Context context;

        GroupRowListener(Context context) {
            this.context = context;
        }

        public void onAddSubGroup(Group group, TreeNode treeNode) {
            if (context instanceof GroupCollectionActivity) {
                // Remembers the clicked node so onGroupAdded can link the new sub group under it.
                parentTreeNode = treeNode;
                GroupCollectionActivity activity = (GroupCollectionActivity) context;
                activity.showGroupDialog(null, group.getId(), false);
            }
        }

        public void onEdit(Group group, TreeNode treeNode) {
            if (context instanceof GroupCollectionActivity) {
                // Stores the edited node's parent, not the node itself, before the update dialog
                // opens.
                parentTreeNode = treeNode.getParent();
                GroupCollectionActivity activity = (GroupCollectionActivity) context;
                activity.showGroupDialog(group, 0, true);
            }
        }

        @Override
        public void onAdd(com.unnamed.b.atv.model.TreeNode node, TreeNode treeNode) {
            onAddSubGroup(treeNode.getGroup(), treeNode);
        }

        @Override
        public void onEdit(com.unnamed.b.atv.model.TreeNode node, TreeNode treeNode) {
            onEdit(treeNode.getGroup(), treeNode);
        }

        @Override
        public void onAttributeMenu(com.unnamed.b.atv.model.TreeNode node, TreeNode treeNode, View anchor) {
            onMenu(treeNode.getGroup(), anchor);
        }

        public void onMenu(Group group, View v) {
            if (context instanceof GroupCollectionActivity) {
                GroupCollectionActivity activity = (GroupCollectionActivity) context;
                activity.showGroupMenu(group, v);
            }
        }
    }
}
