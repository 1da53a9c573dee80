package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.CalendarListRequest;
import com.cylelin.android.gpstracker.view.NotificationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Calendars of the user that was set. Both loads send the same request; they differ in the view
 * callback that gets the answer.
 */
public class CalendarPresenter implements Presenter<NotificationView> {

    private CalendarListRequest dataService;
    private Disposable subscription;
    NotificationView view;

    public CalendarPresenter(CalendarListRequest dataService) {
        this.dataService = dataService;
    }

    public void attachView(NotificationView view) {
        this.view = view;
    }

    public void setUser(User user) {
        dataService.setUserId(user.getId());
    }

    /**
     * The calendars to list or to pick from, answered through onCalendarsLoaded.
     */
    public void loadCalendars() {
        fetch(new ViewErrorSubscriber<List<Calendar>>(view) {
            @Override
            protected void onSuccess(List<Calendar> calendars) {
                view.onCalendarsLoaded(calendars);
            }
        });
    }

    /**
     * The calendars linked to the user, answered through onCalendarsAvailable.
     */
    public void loadLinked() {
        fetch(new ViewErrorSubscriber<List<Calendar>>(view) {
            @Override
            protected void onSuccess(List<Calendar> calendars) {
                view.onCalendarsAvailable(calendars);
            }
        });
    }

    private void fetch(ViewErrorSubscriber<List<Calendar>> callback) {
        view.showLoading();
        dataService.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
        subscription = callback;
    }

    public void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void reset() {
        dataService.setUserId(0);
    }
}
