package com.cylelin.android.gpstracker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.D;
import android.support.v4.app.h_2;
import android.support.v4.app.r;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import c.d.c.b.a_2;
import c.d.c.p_2;

import cn.pedant.SweetAlert.q_2;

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

import n.b.a.b_2;
import n.b.a.e_2;
import n.b.a.g_2;

/**
 * Shared helpers for activities: dialogs, intent extras, raw resources, text fields and the zone
 * list.
 */
public class BaseActivity extends BaseAlertActivity {

    private int selectedIndex;
    public q_2 progressDialog;
    public q_2 alertDialog;

    /**
     * Scales by densityDpi / 160 and truncates. For example, 10dp at 480dpi is 30px, and 1.5dp at
     * 240dpi is 2 (2.25 truncated).
     */
    public int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (dp * (displayMetrics.densityDpi / 160f));
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * (displayMetrics.densityDpi / 160f));
    }

    public static String getDownloadFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/GPS-Tracker";
    }

    /**
     * Blank text gives 0; non-numeric text throws NumberFormatException. getInt and getLong behave
     * the same.
     */
    public double getDouble(EditText editText) {
        String result = getTrimmedText(editText);
        return result.isEmpty() ? 0 : Double.parseDouble(result);
    }

    private void initialize() {
    }

    public <T> T parseDataExtra(p_2 gson, Class<T> classType) {
        String jsonString = getDataExtra();
        if (jsonString != null) {
            return gson.a(jsonString, classType);
        }
        return null;
    }

    public <T> T parseDataExtra(p_2 gson, Type objectType) {
        String jsonString = getDataExtra();
        if (jsonString != null) {
            return gson.a(jsonString, objectType);
        }
        return null;
    }

    /**
     * Reads only as many bytes as available() reports, in one read, and decodes them with the
     * platform default charset. Returns null on IOException.
     */
    public String readStream(InputStream is) {
        try {
            byte[] data = new byte[is.available()];
            is.read(data, 0, data.length);
            return new String(data);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * listType describes a List of classType so the elements deserialize as classType. Null JSON
     * returns null, not an empty list.
     */
    public <T> List<T> fromJsonList(p_2 gson, Class<T> classType, String jsonString) {
        Type listType = a_2.a(List.class, classType).b();
        if (jsonString != null) {
            return gson.a(jsonString, listType);
        }
        return null;
    }

    public String readRawResource(int id) {
        return readStream(getResources().openRawResource(id));
    }

    public b_2 toDateTime(Calendar calendar) {
        // Keeps the calendar's zone by its ID, not just its offset.
        g_2 dateTimeZone = g_2.a(calendar.getTimeZone().getID());
        return new b_2(calendar.getTimeInMillis(), dateTimeZone);
    }

    List<TimeZoneAttribute> timeZones;

    /**
     * Built once and cached. While building it, selectedIndex records where the default zone's ID
     * falls in the list. Each entry shows the ID plus a formatted suffix and stores the bare ID as
     * its value.
     */
    public List<TimeZoneAttribute> getTimeZones() {
        if (timeZones != null) return timeZones;
        timeZones = new ArrayList<>();
        g_2 dateTime = g_2.a(TimeZone.getDefault());
        Set<String> availableIDs = g_2.a();
        n.b.a.e.b_2 fmt = n.b.a.e.a_2.a("ZZ");
        for (String availableID : availableIDs) {
            if (dateTime.c().equals(availableID)) selectedIndex = timeZones.size();
            fmt.a(g_2.a(availableID)).a(0L);
            String isoFormat = g_2.a(availableID).e(e_2.a());
            TimeZoneAttribute attribute = new TimeZoneAttribute();
            attribute.setShowName(availableID + ", " + isoFormat);
            attribute.setValue(availableID);
            timeZones.add(attribute);
        }
        return timeZones;
    }

    /**
     * Clears the stored states and user before opening LoginActivity and finishing this one.
     */
    public void logout() {
        SettingsStore.saveAppStates(null);
        SettingsStore.saveUser(null);
        startActivityAndFinish(LoginActivity.class, true);
    }

    /**
     * A positive direction calls a(), a negative one calls c(), and 0 leaves the button as it is.
     */
    public void toggleFab(FloatingActionButton fab, int direction) {
        if (direction > 0) {
            fab.a();
        } else if (direction < 0) {
            fab.c();
        }
    }

    /**
     * Tags by simple class name so removeFragment can find the dialog again; two dialogs of one
     * class share a tag.
     */
    public <T extends h_2> void showFragment(T dialog) {
        D ft = k().a();
        ft.a(dialog, dialog.getClass().getSimpleName());
        ft.a();
    }

    public <T extends h_2> void removeFragment(T dialog) {
        r fm = k();
        if (fm == null) return;
        if (dialog != null) {
            h_2 frag = (h_2) fm.a(dialog.getClass().getSimpleName());
            D ft = k().a();
            ft.a(frag);
            ft.a();
        }
    }

    public void setupToolbar(Toolbar toolbar, String title, String subTitle, Boolean showBack) {
        a(toolbar);
        p().b(title);
        p().a(subTitle);
        // showBack is unboxed, so passing null throws NullPointerException.
        if (showBack) p().d(true);
    }

    /**
     * 0 counts as unset and shows defaultStr instead.
     */
    public void setDoubleOrDefault(EditText editText, double value, String defaultStr) {
        if (value != 0) {
            editText.setText("" + value);
        } else {
            editText.setText(defaultStr);
        }
    }

    public void setIntOrDefault(EditText editText, int value, String defaultStr) {
        if (value != 0) {
            editText.setText("" + value);
        } else {
            editText.setText(defaultStr);
        }
    }

    public <T> void setTextOrEmpty(EditText editText, T object) {
        editText.setText(object != null ? "" + object : "");
    }

    public <T> void setTextOrEmpty(TextView editText, T object) {
        editText.setText(object != null ? "" + object : "");
    }

    public void saveUser(ApplicationComponent applicationComponent, User user) {
        applicationComponent.getUserHolder().setUser(user);
    }

    public void showSweetAlert(String title, String message, int alertType) {
        // Closes any previous alert first so alertDialog always refers to the one on screen.
        dismissAlertDialog();
        alertDialog = new q_2(this, alertType)
                .e(title)
                .c(message);
        alertDialog.show();
    }

    public void showSuccessAlert(String title, String message) {
        dismissAlertDialog();
        alertDialog = new q_2(this, 2)
                .e(title)
                .c(message);
        alertDialog.show();
    }

    public void showErrorAlert(String title, String message) {
        showSweetAlert(title, message, 1);
    }

    /**
     * Not kept in alertDialog, so dismissAlertDialog never closes it.
     */
    public void showConfirmAlert(String title, String message, q_2.OnSweetClickListener listener) {
        new q_2(this, 2)
                .e(title)
                .c(message)
                .b("OK")
                .b(listener).show();
    }

    public void openWebPage(String title, String apiUrls, String uri) {
        com.thefinestartist.finestwebview.a_2 builder = new com.thefinestartist.finestwebview.a_2(this);
        builder.b(title);
        builder.c(false);
        builder.b(false);
        builder.d(false);
        builder.h(R.color.finestWhite);
        builder.b(R.color.finestWhite);
        builder.f(R.color.finestWhite);
        builder.g(R.color.colorPrimaryDark);
        builder.a(0);
        builder.a(false);
        builder.f(true);
        builder.e(true);
        builder.c(R.drawable.selector_light_theme);
        builder.d(Gravity.CENTER);
        builder.e(R.dimen.defaultMenuTextPaddingLeft);
        builder.a(R.anim.slide_up, R.anim.hold, R.anim.hold, R.anim.slide_down);
        // the timestamp parameter keeps the page from being served from cache
        builder.a(apiUrls + uri + "?dc=" + System.currentTimeMillis());
    }

    public void showCancelableAlert(String title, String message, String confirmText, q_2.OnSweetClickListener listener) {
        new q_2(this, 3)
                .e(title)
                .c(message)
                .a("Cancel")
                .b(confirmText)
                .a(true)
                .b(listener)
                .a(q_2::cancel)
                .show();
    }

    public void showTwoButtonAlert(String title, String message,
                                   String yesStr, String noStr,
                                   q_2.OnSweetClickListener yesListener,
                                   q_2.OnSweetClickListener noListener) {
        new q_2(this, 3)
                .e(title)
                .c(message)
                .a(noStr)
                .b(yesStr)
                .a(true)
                .b(yesListener)
                .a(noListener)
                .show();
    }

    public int getColorValue(int resId) {
        return getResources().getColor(resId);
    }

    public int getInt(EditText editText) {
        String result = getTrimmedText(editText);
        return result.isEmpty() ? 0 : Integer.parseInt(result);
    }

    public String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public long getLong(EditText editText) {
        String result = getTrimmedText(editText);
        return result.isEmpty() ? 0 : Long.parseLong(result);
    }

    public <T> T parseExtraData(p_2 gson, Type objectType) {
        String jsonString = getExDataExtra();
        if (jsonString != null) {
            return gson.a(jsonString, objectType);
        }
        return null;
    }

    public String getDataExtra() {
        return getIntent().getStringExtra("data");
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getExDataExtra() {
        return getIntent().getStringExtra("ex_data");
    }

    public int getRawResourceId(String rawFileName) {
        return getResources().getIdentifier(rawFileName, "raw", getPackageName());
    }

    /**
     * An unknown name gives id 0, and openRawResource then throws; nothing here catches it.
     */
    public String readRawResourceByName(String rawFileName) {
        int resId = getResources().getIdentifier(rawFileName, "raw", getPackageName());
        return readStream(getResources().openRawResource(resId));
    }

    /**
     * An unknown name gives id 0, and getString(0) throws NotFoundException, so the raw name
     * itself is returned.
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

    public void setTitle(String title) {
        if (p() != null) {
            p().b(title);
        }
    }

    protected void setProgress(float per) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.b().a(per);
        }
    }

    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        // Created once per activity and not cancelable; loadAttributes and setProgress rely on it
        // being non-null.
        progressDialog = new q_2(this, 5);
        progressDialog.b().a(android.support.v4.content.a_2.a(this, R.color.colorAccent));
        progressDialog.e("Please wait...");
        progressDialog.setCancelable(false);
    }

    protected void dismissProgressDialog() {
        // Skipped while finishing so no dialog is dismissed on a closing window.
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
     * Non-field errors are shown as messages until the first EditText error. That field gets the
     * error, focus and keyboard, and the loop stops there.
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
