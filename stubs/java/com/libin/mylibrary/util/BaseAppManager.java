// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the open activities; the app's BaseActivity adds itself in onCreate and removes itself
 * in onDestroy.
 */
public class BaseAppManager {

    private static BaseAppManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private BaseAppManager() {
    }

    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized int size() {
        return activities.size();
    }

    /** Finishes every tracked activity and forgets them. */
    public synchronized void clear() {
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
