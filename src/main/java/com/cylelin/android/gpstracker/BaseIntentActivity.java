/*
 * Starts activities with Gson-encoded payloads under the "data" and "ex_data" extras, which
 * getDataExtra and getExDataExtra read back. Also wraps the base context for Calligraphy fonts and
 * shows Toasty messages. Each payload is encoded with its runtime class, so the receiver must
 * parse it with a matching type.
 */
package com.cylelin.android.gpstracker;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseIntentActivity extends AppCompatActivity {

    /**
     * A null data or extra leaves that key out, so the receiver's getter returns null; the result
     * comes back through onActivityResult with requestCode.
     */
    public <T, V> void startActivityForResultWithData(Gson gson, T data, V extra,
                                                      Class activity, int requestCode) {
        Intent intent = new Intent(this, activity);
        if (data != null) {
            String json = gson.toJson(data, data.getClass());
            intent.putExtra("data", json);
        }
        if (extra != null) {
            String extraData = gson.toJson(extra, extra.getClass());
            intent.putExtra("ex_data", extraData);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * finish runs after startActivity, so this activity closes only once the next one has been
     * launched.
     */
    public <T, V> void startActivityWithData(Gson gson, T data, V extra,
                                             Class activity, boolean finish) {
        Intent intent = new Intent(this, activity);
        if (data != null) {
            String json = gson.toJson(data, data.getClass());
            intent.putExtra("data", json);
        }
        if (extra != null) {
            String extraData = gson.toJson(extra, extra.getClass());
            intent.putExtra("ex_data", extraData);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    public void startActivityAndFinish(Class activity, boolean finish) {
        startActivity(new Intent(this, activity));
        if (finish) {
            finish();
        }
    }

    /**
     * Puts both strings in as they are, nulls included, with no JSON encoding.
     */
    @Deprecated
    public void startActivityWithStrings(String data, String extra,
                                         Class activity, boolean finish) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("data", data);
        intent.putExtra("ex_data", extra);
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Uses the error style, the same as showErrorMessage, but with the short duration.
     */
    public void showShortMessage(String message) {
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    public void showSuccessMessage(String message) {
        Toasty.success(this, message, Toast.LENGTH_LONG, true).show();
    }

    public void showErrorMessage(String message) {
        Toasty.error(this, message, Toast.LENGTH_LONG, true).show();
    }

    public void showWarningMessage(String message) {
        Toasty.warning(this, message, Toast.LENGTH_LONG, true).show();
    }

    public void showInfoMessage(String message) {
        Toasty.info(this, message, Toast.LENGTH_LONG, true).show();
    }
}
