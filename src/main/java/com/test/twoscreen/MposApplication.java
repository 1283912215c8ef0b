/*
 * Keeps a static reference to the application object, set in onCreate, so getInstance returns null
 * until that onCreate has run.
 */
package com.test.twoscreen;

import android.annotation.SuppressLint;
import android.app.Application;
import android.view.Display;

@SuppressLint("NewApi")
public class MposApplication extends Application {
    private static final String TAG = "MPosApplication";
    private Display externDisplay;
    private static MposApplication sMPosApplication;

    public static MposApplication getInstance() {
        return sMPosApplication;
    }

    @Override
    public void onCreate() {
        sMPosApplication = this;
    }
}
