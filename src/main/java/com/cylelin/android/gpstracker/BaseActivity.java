/*
 * Shared activity helpers: converting dp to pixels, reading and parsing intent extras and raw
 * resources with Gson, filling and reading EditText fields with zero and empty defaults, building
 * a cached time zone list, and managing SweetAlert progress and alert dialogs. onCreate creates
 * progressDialog, which showLoading, hideLoading and setProgress then reuse. alertDialog holds
 * only the alert from showSweetAlert or showSuccessAlert, so the next such alert can replace it.
 * getTimeZones also records the device zone's position in selectedIndex, which is read later
 * through getSelectedIndex.
 */
package com.cylelin.android.gpstracker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.millitrack.rgms.gpstracker.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.mvp.model.TimeZoneAttribute;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.SettingsStore;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

public class BaseActivity extends BaseAlertActivity {

    /**
     * Position of the device's default zone in the list from getTimeZones. It stays 0 until that
     * list is built, and also stays 0 if the default ID is not among the available IDs.
     */
    private int selectedIndex;
    public SweetAlertDialog progressDialog;
    public SweetAlertDialog alertDialog;

    /**
     * Scales by density over the 160 dpi baseline and truncates the result, e.g. 16 dp at 480 dpi
     * gives 16 * 3 = 48 px.
     */
    public int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (dp * (displayMetrics.densityDpi / 160f));
    }

    /**
     * Same formula as the instance version, for callers that only hold a Context.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * (displayMetrics.densityDpi / 160f));
    }

    /**
     * Returns the path only; nothing here creates the folder.
     */
    public static String getDownloadFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/GPS-Tracker";
    }

    /**
     * Blank or whitespace-only text yields 0; other non-numeric text throws NumberFormatException
     * from Double.parseDouble.
     */
    public double getDouble(EditText editText) {
        String result = getTrimmedText(editText);
        return result.isEmpty() ? 0 : Double.parseDouble(result);
    }

    private void initialize() {
    }

    /**
     * Deserializes the "data" extra, the key startActivityWithData writes, into the given class;
     * returns null when the extra is absent.
     */
    public <T> T parseDataExtra(Gson gson, Class<T> classType) {
        String jsonString = getDataExtra();
        if (jsonString != null) {
            return gson.fromJson(jsonString, classType);
        }
        return null;
    }

    /**
     * Type overload for generic targets such as lists built with TypeToken.
     */
    public <T> T parseDataExtra(Gson gson, Type objectType) {
        String jsonString = getDataExtra();
        if (jsonString != null) {
            return gson.fromJson(jsonString, objectType);
        }
        return null;
    }

    /**
     * Sizes the buffer from available(), reads into it, and closes the stream before decoding with
     * the platform charset; an IOException yields null instead of text.
     */
    public String readStream(InputStream is) {
        try {
            byte[] data = new byte[is.available()];
            is.read(data, 0, data.length);
            is.close();
            return new String(data);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Builds a List-of-classType token so Gson creates typed elements, such as KeyName objects,
     * rather than maps; null JSON gives null instead of a list.
     */
    public <T> List<T> fromJsonList(Gson gson, Class<T> classType, String jsonString) {
        Type listType = TypeToken.getParameterized(List.class, classType).getType();
        if (jsonString != null) {
            return gson.fromJson(jsonString, listType);
        }
        return null;
    }

    public String readRawResource(int id) {
        return readStream(getResources().openRawResource(id));
    }

    /**
     * Keeps both the instant and the Calendar's zone by mapping the zone ID into Joda; an ID Joda
     * does not know makes forID throw IllegalArgumentException.
     */
    public DateTime toDateTime(Calendar calendar) {
        DateTimeZone dateTimeZone = DateTimeZone.forID(calendar.getTimeZone().getID());
        return new DateTime(calendar.getTimeInMillis(), dateTimeZone);
    }

    List<TimeZoneAttribute> timeZones;

    /**
     * Built once and cached in timeZones, so later calls return the same list and leave
     * selectedIndex untouched. Each entry's display name is the ID plus the zone's short name at
     * the current time, and its value is the bare ID.
     */
    public List<TimeZoneAttribute> getTimeZones() {
        if (timeZones != null) return timeZones;
        timeZones = new ArrayList<>();
        DateTimeZone defaultZone = DateTimeZone.forTimeZone(TimeZone.getDefault());
        Set<String> availableIDs = DateTimeZone.getAvailableIDs();
        org.joda.time.format.DateTimeFormatter fmt = org.joda.time.format.DateTimeFormat.forPattern("ZZ");
        for (String availableID : availableIDs) {
            // Records the index the default zone is about to occupy, since size() equals that
            // index before the add.
            if (defaultZone.getID().equals(availableID)) selectedIndex = timeZones.size();
            fmt.withZone(DateTimeZone.forID(availableID)).print(0L);
            String shortName = DateTimeZone.forID(availableID).getShortName(DateTimeUtils.currentTimeMillis());
            TimeZoneAttribute attribute = new TimeZoneAttribute();
            attribute.setShowName(availableID + ", " + shortName);
            attribute.setValue(availableID);
            timeZones.add(attribute);
        }
        return timeZones;
    }

    /**
     * Clears the stored app states and user, then opens LoginActivity and finishes this activity
     * so back navigation does not return here.
     */
    public void logout() {
        SettingsStore.saveAppStates(null);
        SettingsStore.saveUser(null);
        startActivityAndFinish(LoginActivity.class, true);
    }

    /**
     * A positive direction calls hide(), a negative one calls show(), and 0 leaves the button as it is.
     */
    public void toggleFab(FloatingActionButton fab, int direction) {
        if (direction > 0) {
            fab.hide();
        } else if (direction < 0) {
            fab.show();
        }
    }

    /**
     * Tags the dialog with its simple class name, the same tag removeFragment searches for, so one
     * tag covers every dialog of that class.
     */
    public <T extends DialogFragment> void showFragment(T dialog) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, dialog.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Looks up by class name rather than by the instance passed, so it removes whichever dialog of
     * that class the manager finds; a null dialog does nothing.
     */
    public <T extends DialogFragment> void removeFragment(T dialog) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) return;
        if (dialog != null) {
            DialogFragment frag = (DialogFragment) fm.findFragmentByTag(dialog.getClass().getSimpleName());
            // A dialog that is no longer added has nothing to remove.
            if (frag == null) return;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(frag);
            ft.commit();
        }
    }

    /**
     * setSupportActionBar must run first, otherwise getSupportActionBar has nothing to set titles
     * on. The back arrow is only ever turned on here, never off.
     */
    public void setupToolbar(Toolbar toolbar, String title, String subTitle, Boolean showBack) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subTitle);
        if (showBack) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Zero means unset: 0.0 shows defaultStr while 2.5 shows "2.5", so a real zero cannot be
     * displayed this way.
     */
    public void setDoubleOrDefault(EditText editText, double value, String defaultStr) {
        if (value != 0) {
            editText.setText("" + value);
        } else {
            editText.setText(defaultStr);
        }
    }

    /**
     * Same zero-means-unset rule for ints: 0 shows defaultStr, 7 shows "7".
     */
    public void setIntOrDefault(EditText editText, int value, String defaultStr) {
        if (value != 0) {
            editText.setText("" + value);
        } else {
            editText.setText(defaultStr);
        }
    }

    /**
     * Uses the object's string form, so null becomes an empty field rather than the text "null".
     */
    public <T> void setTextOrEmpty(EditText editText, T object) {
        editText.setText(object != null ? "" + object : "");
    }

    public <T> void setTextOrEmpty(TextView textView, T object) {
        textView.setText(object != null ? "" + object : "");
    }

    /**
     * Hands the user to the auth interceptor obtained from the component, through its setToken.
     */
    public void saveUser(ApplicationComponent applicationComponent, User user) {
        applicationComponent.authInterceptor().setToken(user);
    }

    /**
     * Dismisses the previously tracked alert first so only one is on screen, then stores the new
     * one for the next call.
     */
    public void showSweetAlert(String title, String message, int alertType) {
        dismissAlertDialog();
        alertDialog = new SweetAlertDialog(this, alertType)
                .setTitleText(title)
                .setContentText(message);
        alertDialog.show();
    }

    /**
     * Same replace-then-store steps as showSweetAlert, with the success style fixed.
     */
    public void showSuccessAlert(String title, String message) {
        dismissAlertDialog();
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(message);
        alertDialog.show();
    }

    public void showErrorAlert(String title, String message) {
        showSweetAlert(title, message, SweetAlertDialog.ERROR_TYPE);
    }

    public void showInfoAlert(String title, String message) {
        showSweetAlert(title, message, SweetAlertDialog.NORMAL_TYPE);
    }

    /**
     * This dialog is not stored in alertDialog, so dismissAlertDialog will not close it; the
     * listener runs when OK is pressed.
     */
    public void showConfirmAlert(String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(listener).show();
    }

    /**
     * Opens the page in an in-app web view with swipe refresh, icon menu and URL bar hidden and
     * zoom controls on. uri must not carry its own query string, because "?dc=" is appended after
     * it.
     */
    public void openWebPage(String title, String baseUrl, String uri) {
        com.thefinestartist.finestwebview.FinestWebView.Builder builder = new com.thefinestartist.finestwebview.FinestWebView.Builder(this);
        builder.titleDefault(title);
        builder.showSwipeRefreshLayout(false);
        builder.showIconMenu(false);
        builder.showUrl(false);
        builder.titleColorRes(R.color.finestWhite);
        builder.iconDefaultColorRes(R.color.finestWhite);
        builder.progressBarColorRes(R.color.finestWhite);
        builder.statusBarColorRes(R.color.colorPrimaryDark);
        builder.dividerHeight(0);
        builder.gradientDivider(false);
        builder.webViewDisplayZoomControls(true);
        builder.webViewBuiltInZoomControls(true);
        builder.menuSelector(R.drawable.selector_light_theme);
        builder.menuTextGravity(Gravity.CENTER);
        builder.menuTextPaddingLeftRes(R.dimen.defaultMenuTextPaddingLeft);
        builder.setCustomAnimations(R.anim.slide_up, R.anim.hold, R.anim.hold, R.anim.slide_down);
        // the timestamp parameter keeps the page from being served from cache
        builder.show(baseUrl + uri + "?dc=" + System.currentTimeMillis());
    }

    /**
     * Cancel is wired to SweetAlertDialog::cancel, so only the confirm button reaches the
     * listener. Like the other built-in dialogs below, it is not tracked in alertDialog.
     */
    public void showCancelableAlert(String title, String message, String confirmText, SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setCancelText("Cancel")
                .setConfirmText(confirmText)
                .showCancelButton(true)
                .setConfirmClickListener(listener)
                .setCancelClickListener(SweetAlertDialog::cancel)
                .show();
    }

    /**
     * Unlike showCancelableAlert, the cancel button here goes to the caller's noListener instead
     * of a fixed cancel.
     */
    public void showTwoButtonAlert(String title, String message,
                                   String yesStr, String noStr,
                                   SweetAlertDialog.OnSweetClickListener yesListener,
                                   SweetAlertDialog.OnSweetClickListener noListener) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setCancelText(noStr)
                .setConfirmText(yesStr)
                .showCancelButton(true)
                .setConfirmClickListener(yesListener)
                .setCancelClickListener(noListener)
                .show();
    }

    public int getColorValue(int resId) {
        return getResources().getColor(resId);
    }

    /**
     * Blank text gives 0; text outside the int range or non-numeric text throws
     * NumberFormatException.
     */
    public int getInt(EditText editText) {
        String result = getTrimmedText(editText);
        return result.isEmpty() ? 0 : Integer.parseInt(result);
    }

    public String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Same rules as getInt but parses to long, so larger values fit.
     */
    public long getLong(EditText editText) {
        String result = getTrimmedText(editText);
        return result.isEmpty() ? 0 : Long.parseLong(result);
    }

    /**
     * Reads the "ex_data" extra, the second payload startActivityWithData writes, instead of
     * "data".
     */
    public <T> T parseExtraData(Gson gson, Type objectType) {
        String jsonString = getExDataExtra();
        if (jsonString != null) {
            return gson.fromJson(jsonString, objectType);
        }
        return null;
    }

    public String getDataExtra() {
        return getIntent().getStringExtra("data");
    }

    /**
     * Meaningful only after getTimeZones has built the list; BaseAttributeActivity uses it as the
     * fallback time zone choice.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getExDataExtra() {
        return getIntent().getStringExtra("ex_data");
    }

    /**
     * getIdentifier returns 0 when no raw resource has that name.
     */
    public int getRawResourceId(String rawFileName) {
        return getResources().getIdentifier(rawFileName, "raw", getPackageName());
    }

    /**
     * An unknown name gives id 0, and openRawResource then throws Resources.NotFoundException,
     * which is not caught here.
     */
    public String readRawResourceByName(String rawFileName) {
        int resId = getResources().getIdentifier(rawFileName, "raw", getPackageName());
        return readStream(getResources().openRawResource(resId));
    }

    /**
     * getIdentifier gives 0 for an unknown name, and getString(0) throws NotFoundException, so the
     * name itself comes back as the text; e.g. "speedLimit" is returned unchanged when no such
     * string exists.
     */
    public String getLocalizedString(String name) {
        int resId = 0;
        try {
            resId = getResources().getIdentifier(name, "string", getPackageName());
            return getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            return name;
        }
    }

    /**
     * Does nothing when no support action bar has been set.
     */
    public void setTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Updates the bar only while the progress dialog is on screen; otherwise the value is dropped.
     */
    protected void setProgress(float per) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.getProgressHelper().setProgress(per);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        // Created once per activity and made non-cancelable below, so the user cannot close it.
        // showLoading and dismissProgressDialog reuse it and rely on this having run.
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorAccent));
        progressDialog.setTitleText("Please wait...");
        progressDialog.setCancelable(false);
    }

    public void showLoading() {
        // Skips a finishing activity, and skips when the dialog is already visible so repeated
        // calls do not show it twice.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public void showError(String title, String message) {
        showErrorAlert(title, message);
    }

    /**
     * An unauthorized response takes the same path as logout.
     */
    public void onUnauthorized() {
        logout();
    }

    protected void dismissProgressDialog() {
        // Dismissal is skipped once the activity is finishing.
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    protected void dismissAlertDialog() {
        if (!isFinishing()) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * Walks the errors in order: errors on views other than EditText are shown as toasts until the
     * first EditText error, which gets the message, focus and the soft keyboard, and then the loop
     * stops. For errors on [another view, field A, field B], the first is toasted, A is marked and
     * B is not reported.
     */
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            } else {
                showSuccessMessage(message);
            }
        }
    }
}
