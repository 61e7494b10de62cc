package com.calvofen.jesus;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowDialog;

import testutil.AppDriver;

/**
 * Robolectric's test version of GameApp (found by its name): the app starts as usual, and after
 * each test the screens and dialogs it left open are closed, with their timers and image loads,
 * so that nothing from one test draws or posts into the next (all tests share one JVM).
 */
public class TestGameApp extends GameApp implements TestLifecycleApplication {

    private final List<Activity> open = new ArrayList<>();

    public TestGameApp() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                open.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                open.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    @Override
    public void beforeTest(Method method) {
        AppDriver.resetState();
    }

    /** The app is created by now: its addresses lead nowhere unless the test serves content. */
    @Override
    public void prepareTest(Object test) {
        AppDriver.serveNothing();
    }

    @Override
    public void afterTest(Method method) {
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // a dialog whose screen is gone already
            }
        }
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : new ArrayList<>(open)) {
            try {
                Lifecycle.State state = ((AppCompatActivity) activity).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    instrumentation.callActivityOnPause(activity);
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    instrumentation.callActivityOnStop(activity);
                }
                instrumentation.callActivityOnDestroy(activity);
            } catch (RuntimeException e) {
                // a screen that a test left half-built still loses its window below
            }
            View decor = activity.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(decor);
            }
        }
        open.clear();
        Glide.tearDown();
        AppDriver.resetState();
    }
}
