package com.cylelin.android.gpstracker.view;

/**
 * The view of SendCommandPresenter.
 */
public interface SendCommandView extends BaseView {

    /**
     * An information text, such as a success notice.
     */
    void showMessage(String title, String message);
}
