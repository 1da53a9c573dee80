// Stand-in for FinestWebView (com.thefinestartist:finestwebview 1.2.7): show(url) hands the page to the device's browser.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class FinestWebView {
    /** The look setters style the library's own web screen, which the browser does not have; they are kept and do nothing. */
    public static class Builder {
        private final Activity activity;
        private int openEnter, openExit;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder titleDefault(String title) {
            return this;
        }

        public Builder showSwipeRefreshLayout(boolean show) {
            return this;
        }

        public Builder showIconMenu(boolean show) {
            return this;
        }

        public Builder showUrl(boolean show) {
            return this;
        }

        public Builder titleColorRes(int color) {
            return this;
        }

        public Builder iconDefaultColorRes(int color) {
            return this;
        }

        public Builder progressBarColorRes(int color) {
            return this;
        }

        public Builder statusBarColorRes(int color) {
            return this;
        }

        public Builder dividerHeight(int height) {
            return this;
        }

        public Builder gradientDivider(boolean gradientDivider) {
            return this;
        }

        public Builder webViewDisplayZoomControls(boolean display) {
            return this;
        }

        public Builder webViewBuiltInZoomControls(boolean builtIn) {
            return this;
        }

        public Builder menuSelector(int selector) {
            return this;
        }

        public Builder menuTextGravity(int gravity) {
            return this;
        }

        public Builder menuTextPaddingLeftRes(int padding) {
            return this;
        }

        /** Only the opening pair applies: the browser's screen is closed by the browser. */
        public Builder setCustomAnimations(int animationOpenEnter, int animationOpenExit, int animationCloseEnter, int animationCloseExit) {
            openEnter = animationOpenEnter;
            openExit = animationOpenExit;
            return this;
        }

        public void show(String url) {
            // Unlike the library, which opens the page in its own screen inside the app, this
            // hands the URL to any app that handles ACTION_VIEW, and with none installed
            // startActivity throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            activity.overridePendingTransition(openEnter, openExit);
        }
    }
}
