package com.renneza.cmai.baselib.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The open BaseActivity screens, oldest first. BaseActivity adds itself in onCreate and leaves in
 * onDestroy, so finishAllActivity() closes every screen still open, e.g. before the login screen.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
