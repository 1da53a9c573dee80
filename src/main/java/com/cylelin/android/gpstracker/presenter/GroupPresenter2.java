package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.AttributeListRequest;
import com.cylelin.android.gpstracker.view.AttributeView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Computed-attribute lists. Each owner setter (user, device, group) calls reset first, so
 * setLoadAll and setRefresh must follow it.
 */
public class GroupPresenter2 extends ListPresenter<AttributeView, Attribute> {

    private AttributeListRequest dataService;
    private boolean loadAll;

    public GroupPresenter2(AttributeListRequest dataService) {
        this.dataService = dataService;
    }

    public void setUser(User user) {
        reset();
        dataService.setUserId(user.getId());
    }

    public void setDevice(Device device) {
        reset();
        dataService.setDeviceId(device.getId());
    }

    public void setGroup(Group group) {
        reset();
        dataService.setPageIndex(group.getId());
    }

    /**
     * True asks for every attribute, answered through attachAttributes; false for those linked to
     * the owner, answered through onAttributesAvailable.
     */
    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
        dataService.setIncludeExpired(loadAll);
    }

    public void setRefresh(boolean refresh) {
        dataService.setIncludeDisabled(refresh);
    }

    public void load() {
        boolean all = loadAll;
        fetch(new ViewErrorSubscriber<List<Attribute>>(view) {
            @Override
            protected void onSuccess(List<Attribute> attributes) {
                if (all) view.attachAttributes(attributes);
                else view.onAttributesAvailable(attributes);
            }
        });
    }

    /**
     * The plain list, answered through onAttributesLoaded.
     */
    public void loadAttributes() {
        fetch(new ViewErrorSubscriber<List<Attribute>>(view) {
            @Override
            protected void onSuccess(List<Attribute> attributes) {
                view.onAttributesLoaded(attributes);
            }
        });
    }

    @Override
    protected Observable<List<Attribute>> request() {
        return dataService.fetch();
    }

    private void reset() {
        loadAll = false;
        dataService.setUserId(0);
        dataService.setDeviceId(0);
        dataService.setPageIndex(0);
        dataService.setIncludeExpired(false);
        dataService.setIncludeDisabled(false);
    }
}
