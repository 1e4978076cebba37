package com.cx.tools.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理. Screens push themselves when created and pop themselves when destroyed; popping
 * an activity that is in the stack also finishes it.
 */
public class AppActivityManager {
    private static AppActivityManager instance;

    private final List<Activity> activityStack = new ArrayList<Activity>();

    private AppActivityManager() {
    }

    public static synchronized AppActivityManager getInstance() {
        if (instance == null) {
            instance = new AppActivityManager();
        }
        return instance;
    }

    /**
     * 入栈
     */
    public void pushOneActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 出栈并关闭. An activity that is not in the stack is left as it is.
     */
    public void popOneActivity(Activity activity) {
        if (activity != null && activityStack.remove(activity)) {
            activity.finish();
        }
    }

    /**
     * 栈顶的Activity, null when the stack is empty.
     */
    public Activity getLastActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * 关闭栈中所有该类的Activity
     */
    public void popActivityByName(Class<?> cls) {
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                popOneActivity(activity);
            }
        }
    }

    /**
     * 关闭栈中所有的Activity
     */
    public void finishAllActivity() {
        List<Activity> all = new ArrayList<Activity>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }
}
