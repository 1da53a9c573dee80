package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.mvp.model.AttributeParser;
import com.cylelin.android.gpstracker.mvp.model.ExtendedModel;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.AttributeClickListener;

class AttributeItemListener implements AttributeClickListener {
  final BaseAttributeActivity activity;
  final User user;
  final ExtendedModel device;

  AttributeItemListener(BaseAttributeActivity activity, User user, ExtendedModel device) {
    this.activity = activity;
    this.user = user;
    this.device = device;
  }

  @Override
  public void onAddClick() {
    activity.showAttributeSelector(user, device, activity.attributes, null);
  }

  @Override
  public void onAttributeClick(AttributeParser attribute) {
    activity.showAttributeSelector(user, device, activity.attributes, attribute);
  }

  /**
   * Removes the attribute's key from the model and shows the rest.
   */
  @Override
  public void onAttributeLongClick(AttributeParser attribute) {
    device.getAttributes().remove(attribute.getKey());
    activity.attributeFragment.setAttributes(activity.filterAttributes(device, activity.attributes));
  }
}
