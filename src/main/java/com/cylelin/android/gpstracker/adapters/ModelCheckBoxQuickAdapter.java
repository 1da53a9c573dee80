/*
 * Shows a filterable checkbox list of mixed model types and reports checks and unchecks as
 * permission changes for the toggled item. The constructor keeps the caller's list as the visible
 * list the adapter displays and copies it into a master list. filter can then rebuild the visible
 * list from the master, matching the same labels that convert displays, both produced by
 * buildLabel. Callers must supply the shared Permission and the PermissionListener before any box
 * is toggled, and setSelectedIds gives the ids that start out checked.
 */
package com.cylelin.android.gpstracker.adapters;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.BaseModel;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.ManagedUser;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.PermissionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ModelCheckBoxQuickAdapter<T extends BaseModel> extends BaseQuickAdapter<T, BaseViewHolder> {

    private List<T> visibleItems;
    private List<T> allItems;
    private Permission permission;
    private List<Long> selectedIds = new ArrayList<>();
    private PermissionListener selectionListener;

    public ModelCheckBoxQuickAdapter(List<T> data) {
        super(R.layout.list_item_checkbox, data);
        visibleItems = data;
        allItems = new ArrayList<>();
        allItems.addAll(data);
    }

    /**
     * Matches the exact runtime class, so a subclass of any listed model falls through to a null
     * label. For example, a Group with groupId 0 and name North gives "Company: North", and a
     * Geofence named Yard with calendar Weekdays and no description gives "Yard\n ( Weekdays )".
     */
    private String buildLabel(final T dataModel) {
        String text;
        if (dataModel.getClass().equals(Device.class)) {
            Device d = (Device) dataModel;
            text = d.getName();
        } else if (dataModel.getClass().equals(User.class)) {
            User u = (User) dataModel;
            text = u.getName();
        } else if (dataModel.getClass().equals(Group.class)) {
            Group g = (Group) dataModel;
            String type = g.getGroupId() != 0 ? "Branch: " : "Company: ";
            text = type + g.getName();
        } else if (dataModel.getClass().equals(Geofence.class)) {
            Geofence g = (Geofence) dataModel;
            String calendarLine = g.getCalendarName() != null ? "\n ( " + g.getCalendarName() + " )" : "";
            String desc = (g.getDescription() == null ? "" : "\n (" + g.getDescription() + ")");
            text = g.getName() + calendarLine  + desc;
        } else if (dataModel.getClass().equals(Notification.class)) {
            Notification n = (Notification) dataModel;
            String calendarLine = n.getCalendarName() != null ? "\n ( " + n.getCalendarName() + " )" : "";
            String desc = (n.getString("alarms") == null ? "" : "\n ( " + n.getString("alarms") + " )");
            text = n.getShowName() + calendarLine + desc;
        } else if (dataModel.getClass().equals(Driver.class)) {
            Driver d = (Driver) dataModel;
            text = d.getName();
        } else if (dataModel.getClass().equals(Calendar.class)) {
            Calendar c = (Calendar) dataModel;
            text = c.getName();
        } else if (dataModel.getClass().equals(Attribute.class)) {
            Attribute a = (Attribute) dataModel;
            text =  a.getAttribute() + ( a.getDescription() == null ? "" : " ("+ a.getDescription() + ")");
        } else if (dataModel.getClass().equals(Command.class)) {
            Command c = (Command) dataModel;
            text = c.getDescription();
        } else {
            text = null;
        }
        return text;
    }

    @Override
    protected void convert(BaseViewHolder helper, final T item) {

        helper.setText(R.id.heading, buildLabel(item));

        CheckBox checkBox = helper.getView(R.id.circleCheckBox);

        // The listener is replaced before setChecked below, so when a recycled row's box changes
        // state the callback refers to the current item. The selectedIds guards then keep that
        // programmatic change from reporting an add for an already selected id or a removal for an
        // unselected one.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // User items are reported with ManagedUser as the property class, and other types use
            // their own class. The same Permission instance is mutated and passed on every toggle,
            // so a listener holding on to it sees later toggles overwrite it.
            if (item.getClass().equals(User.class)) {
                permission.setPropertyClass(ManagedUser.class);
            } else {
                permission.setPropertyClass(item.getClass());
            }
            permission.setPropertyId(item.getId());
            // Only changes relative to selectedIds are reported: checking an id already in the
            // list, or unchecking one not in it, fires nothing. This adapter never updates
            // selectedIds itself.
            if (isChecked) {
                if (!selectedIds.contains(item.getId()))
                    selectionListener.onPermissionAdded(permission);

            } else if (selectedIds.contains(item.getId())) //previously added and now removed
                selectionListener.onPermissionRemoved(permission);
        });

        checkBox.setChecked(selectedIds.contains(item.getId()));
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public void setSelectionListener(PermissionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * An empty or null query restores every item from allItems. Otherwise items are kept, in their
     * original order, when their label contains the query case-insensitively; for example, the
     * query "ya" keeps "Yard". visibleItems is the adapter's own data list, so refilling it in
     * place before notifyDataSetChanged is what changes the rows shown.
     */
    public void filter(CharSequence charSequence) {

        List<T> filteredItems = new ArrayList<>();
        boolean hasFilter = !TextUtils.isEmpty(charSequence);

        if (hasFilter) {

            Iterator<T> iterator = allItems.iterator();
            while (iterator.hasNext()) {
                T item = iterator.next();
                String text = buildLabel(item);
                if (matchesFilter(text, charSequence)) filteredItems.add(item);
            }

        } else {
            filteredItems.addAll(allItems);
        }

        visibleItems.clear();
        visibleItems.addAll(filteredItems);
        notifyDataSetChanged();
        // The contents were already copied into visibleItems, so clearing this temporary list does
        // not affect the displayed data.
        filteredItems.clear();
    }

    /**
     * @param label    to test
     * @param filterBy case insensitive
     * @return true if matches
     */
    private boolean matchesFilter(final String label, final CharSequence filterBy) {
        // Blank labels never match, and that includes the null label buildLabel returns for
        // unlisted types.
        if (EmptyChecks.isBlank(label)) {
            return false;
        } else {
            return label.toLowerCase().contains(filterBy.toString().toLowerCase());
        }
    }

    /**
     * The list is kept by reference, so changes the caller makes to it later are seen by
     * subsequent binds and toggle checks.
     */
    public void setSelectedIds(List<Long> selectedIds) {
        this.selectedIds = selectedIds;
    }


}
