/*
 * Sends a refreshed Firebase Cloud Messaging token to the server and stores it locally.
 * onTokenRefresh reads the new token and injects the fields through a Dagger component. It then
 * gives the current user to the auth interceptor and attaches this object as the presenter's view.
 * Finally it reloads app states and user from SettingsStore and asks the presenter to upload the
 * token. The presenter answers through onFcmIdUpdated, which saves the token, or through
 * showError; both detach the view.
 */
package com.cylelin.android.gpstracker.fcm;

import android.util.Log;

import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.cylelin.android.gpstracker.GPSTrackerApplication;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.RefreshTokenReceiverComponent;
import com.cylelin.android.gpstracker.injection.FcmTokenModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.presenter.FcmTokenPresenter;
import com.cylelin.android.gpstracker.view.FcmTokenView;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.SettingsStore;

public class RefreshTokenReceiver extends FirebaseInstanceIdService  implements FcmTokenView {

    public Gson gson;
    public FcmTokenPresenter tokenPresenter;
    public User currentUser;
    public AppStates appStates;
    private String token;

    public void registerUser(ApplicationComponent applicationComponent,User currentUser){
        applicationComponent.authInterceptor().setToken(currentUser);
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void onFcmIdUpdated(User currentUser, String token) {
        // The token is stored inside app states first, so the saved states carry the new FCM id.
        appStates.setFcmId(token);
        SettingsStore.saveAppStates(appStates);
        SettingsStore.saveUser(currentUser);
        tokenPresenter.detachView();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String id, String error) {
        tokenPresenter.detachView();
    }

    @Override
    public void onUnauthorized() {

    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(SimpleClickListener.TAG, "Refreshed token received");
        ApplicationComponent component= ((GPSTrackerApplication)getApplication()).getApplicationComponent();
        RefreshTokenReceiverComponent.Builder builder = RefreshTokenReceiverComponent.builder();
        builder.applicationComponent(component);
        builder.sessionModule(new SessionModule());
        builder.fcmTokenModule(new FcmTokenModule());
        // Injection must run first, because registerUser and the presenter calls below use
        // injected fields.
        builder.build().inject(this);
        // Uses the injected user, since the stored user is loaded only afterwards.
        registerUser(component,currentUser);
        tokenPresenter.attachView(this);
        appStates = SettingsStore.getAppStates();
        currentUser = SettingsStore.getUser();
        token=refreshedToken;
        // With a user id of 0 no upload is made and the view stays attached to the presenter.
        if (currentUser.getId()!=0){
            tokenPresenter.setUser(currentUser);
            tokenPresenter.updateFcmToken(token);
        }
    }
}
