package com.cylelin.android.gpstracker.presentation.presenter;

import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.presenter.Presenter;
import com.cylelin.android.gpstracker.request.GroupListRequest;
import com.cylelin.android.gpstracker.view.StopReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Groups of the user that was set, or of the signed-in user when none was. Both loads send the
 * same request; they differ in the view callback that gets the answer.
 */
public class GroupsPresenter implements Presenter<StopReportView> {

    private GroupListRequest dataService;
    private Disposable subscription;
    StopReportView view;

    public GroupsPresenter(GroupListRequest dataService) {
        this.dataService = dataService;
    }

    public void attachView(StopReportView view) {
        this.view = view;
    }

    public void setUser(User user) {
        dataService.setUserId(user.getId());
    }

    /**
     * The groups to list or to pick from, answered through attachGroups.
     */
    public void load() {
        fetch(new ViewErrorSubscriber<List<Group>>(view) {
            @Override
            protected void onSuccess(List<Group> groups) {
                view.attachGroups(groups);
            }
        });
    }

    /**
     * The groups linked to the user, answered through onGroupsAvailable.
     */
    public void loadLinked() {
        fetch(new ViewErrorSubscriber<List<Group>>(view) {
            @Override
            protected void onSuccess(List<Group> groups) {
                view.onGroupsAvailable(groups);
            }
        });
    }

    private void fetch(ViewErrorSubscriber<List<Group>> callback) {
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
}
