/*
 * Turns the answers of the attribute list request into AttributeView calls. OwnerListPresenter
 * stores the owner and the flags in the request, and its load picks onAll or onLinked.
 * loadAttributes sends the same request but always answers through onAttributesLoaded, so the all
 * flag still shapes what comes back without choosing the callback.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.AttributeListRequest;
import com.cylelin.android.gpstracker.view.AttributeView;

import java.util.List;

/**
 * Computed-attribute lists: every attribute through attachAttributes, those linked to the owner
 * through onAttributesAvailable.
 */
public class AttributePresenter extends OwnerListPresenter<AttributeView, Attribute> {

    public AttributePresenter(AttributeListRequest dataService) {
        super(dataService);
    }

    @Override
    protected void onAll(List<Attribute> attributes) {
        view.attachAttributes(attributes);
    }

    @Override
    protected void onLinked(List<Attribute> attributes) {
        view.onAttributesAvailable(attributes);
    }

    /**
     * The plain list, answered through onAttributesLoaded.
     */
    public void loadAttributes() {
        // Goes through ListPresenter.fetch, so this call replaces any earlier one as the call that
        // cancel reaches.
        fetch(new ViewErrorSubscriber<List<Attribute>>(view) {
            @Override
            protected void onSuccess(List<Attribute> attributes) {
                view.onAttributesLoaded(attributes);
            }
        });
    }
}
