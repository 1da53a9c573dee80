package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Attribute;

import java.util.List;

/**
 * Computed-attribute lists, the view of AttributePresenter.
 */
public interface AttributeView extends BaseView {

    /**
     * The plain list.
     */
    void onAttributesLoaded(List<Attribute> attributes);

    /**
     * Every attribute that may be attached to an owner.
     */
    void attachAttributes(List<Attribute> attributes);

    /**
     * The attributes already linked to the owner.
     */
    void onAttributesAvailable(List<Attribute> attributes);
}
