/*
 * Narrows a list of models to those whose text fields contain the typed constraint, ignoring case.
 * The constructor copies the given models into its own list. performFiltering lowercases the
 * constraint, picks the fields to search by comparing modelClass with four known model classes,
 * and returns the matches. publishResults hands the matched list to the listener and then calls
 * doAfterFiltering. Under android.widget.Filter, performFiltering runs off the UI thread and
 * publishResults runs on it.
 */
package com.cylelin.android.gpstracker.filter;

import android.widget.Filter;

import com.cylelin.android.gpstracker.mvp.model.BaseModel;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.User;

import ir.mirrajabi.searchdialog.StringsHelper;
import ir.mirrajabi.searchdialog.core.BaseFilter;
import ir.mirrajabi.searchdialog.core.FilterResultListener;

import java.util.ArrayList;
import java.util.List;

public class ModelFilter<T extends BaseModel> extends BaseFilter {

  /**
   * The listener to notify when the filter content change
   */
  private FilterResultListener listener;

  /**
   * The objects to filter
   */
  private ArrayList<T> models;

  /**
   * should use the fuzzy research ?
   */
  private boolean fuzzy;

  /**
   * Multiplies the name length to set the bar a fuzzy match must pass: with 0.5 and a 10-character
   * name, the lcs result must exceed 5, so it needs 6 or more characters.
   */
  private final float fuzzyThreshold;

  /**
   * Chooses which fields are searched; list elements are cast to the matching class, so they must
   * be instances of it.
   */
  private Class<T> modelClass;

  /**
   * Constructs a new Filter over a list of models.
   * 
   * @param models a list of models
   * @param listener the change listener
   * @param fuzzy should use the fuzzy search algorithm ?
   * @param fuzzyThreshold fraction of the name length that a fuzzy match must exceed
   * @param modelClass model class to select properties
   */
  public ModelFilter(List<T> models, FilterResultListener listener, boolean fuzzy, float fuzzyThreshold, Class<T> modelClass) {
    this.listener = listener;
    this.fuzzy = fuzzy;
    this.modelClass = modelClass;
    this.fuzzyThreshold = fuzzyThreshold;
    // A fresh list, so later adds or removals on the caller's list do not change what is searched;
    // the lock pairs with the one in the empty-mask branch.
    this.models = new ArrayList<T>();
    synchronized (this) {
      this.models.addAll(models);
    }
  }

  @Override
  protected Filter.FilterResults performFiltering(CharSequence constraint) {


    doBeforeFiltering();

    // Lowercased once so that each field, also lowercased, is compared without regard to case;
    // constraint must not be null here.
    String mask = constraint.toString().toLowerCase();


    Filter.FilterResults filteredModels = new Filter.FilterResults();
    // An empty mask skips matching and returns every model.
    if (mask.length() > 0) {
      ArrayList<T> keptObjects = new ArrayList<T>();

      // These four class checks are separate ifs, but modelClass equals at most one class, so at
      // most one loop runs; for any other class a non-empty mask yields an empty result.
      if (modelClass.equals(User.class)) {
        for (T curModel : models) {
          User user = (User) curModel;

          // A model is kept if any field contains the mask; the limits are numbers turned into
          // strings, so the mask "5" matches a device limit of 15 or 50.
          if (
              (user.getName() != null && user.getName().toLowerCase().contains(mask)) ||
                  (user.getUsername() != null && user.getUsername().toLowerCase().contains(mask)) ||
                  (user.getPhone() != null && user.getPhone().toLowerCase().contains(mask)) ||
                  (String.valueOf(user.getDeviceLimit()).toLowerCase().contains(mask)) ||
                  (String.valueOf(user.getUserLimit()).toLowerCase().contains(mask)) ||
                  (user.getEmail() != null && user.getEmail().toLowerCase().contains(mask)) ||
                  (fuzzy && StringsHelper.lcs(user.getName(), mask).length() > user.getName().length() * fuzzyThreshold)) {

            keptObjects.add(curModel);
          }
        }
      }

      if (modelClass.equals(Device.class)) {
        for (T curModel : models) {
          Device device = (Device) curModel;
          if (
              (device.getName() != null && device.getName().toLowerCase().contains(mask)) ||
                  (device.getContact() != null && device.getContact().toLowerCase().contains(mask)) ||
                  (device.getUniqueId() != null && device.getUniqueId().toLowerCase().contains(mask)) ||
                  (device.getCategory() != null && device.getCategory().toLowerCase().contains(mask)) ||
                  (device.getModel() != null && device.getModel().toLowerCase().contains(mask)) ||
                  (device.getPhone() != null && device.getPhone().toLowerCase().contains(mask)) ||
                  (fuzzy && StringsHelper.lcs(device.getName(), mask).length() > device.getName().length() * fuzzyThreshold)) {

            keptObjects.add(curModel);
          }
        }
      }

      if (modelClass.equals(Driver.class)) {
        for (T curModel : models) {
          Driver driver = (Driver) curModel;
          if (
              (driver.getName() != null && driver.getName().toLowerCase().contains(mask)) ||
                  (driver.getUniqueId() != null && driver.getUniqueId().toLowerCase().contains(mask)) ||
                  (fuzzy && StringsHelper.lcs(driver.getName(), mask).length() > driver.getName().length() * fuzzyThreshold)) {

            keptObjects.add(curModel);
          }
        }
      }

      // Fuzzy matching is not applied to this class, whatever the fuzzy flag says.
      if (modelClass.equals(DeviceCumPosition.class)) {
        for (T curModel : models) {
          DeviceCumPosition deviceCumPosition = (DeviceCumPosition) curModel;
          // Needs a non-null device; a nameless device can still match on its other fields. The
          // address is checked only when a position exists.
          if (
              deviceCumPosition != null &&
              deviceCumPosition.getDevice() != null &&
              (
                  (deviceCumPosition.getDevice().getName() != null && deviceCumPosition.getDevice().getName().toLowerCase().contains(mask)) ||
                      (deviceCumPosition.getDevice().getContact() != null && deviceCumPosition.getDevice().getContact().toLowerCase().contains(mask)) ||
                      (deviceCumPosition.getDevice().getPhone() != null && deviceCumPosition.getDevice().getPhone().toLowerCase().contains(mask)) ||
                      (deviceCumPosition.getPosition() != null && deviceCumPosition.getPosition().getAddress() != null && deviceCumPosition.getPosition().getAddress().toLowerCase().contains(mask))
                  )) {
            keptObjects.add(curModel);
          }
        }
      }

      // Kept objects stay in the order of the stored list.
      filteredModels.values = keptObjects;
      filteredModels.count = keptObjects.size();
    } else {
      // Returns the stored list itself, not a copy, so the listener receives the same list
      // instance this filter searches.
      synchronized (this) {
        filteredModels.values = models;
        filteredModels.count = models.size();
      }
    }

    return filteredModels;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
    // Both branches store an ArrayList of T in values, which this unchecked cast relies on.
    ArrayList<T> filtered  = (ArrayList<T>) results.values;
    listener.onFilter(filtered);
    doAfterFiltering();
  }
}
