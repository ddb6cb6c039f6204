package com.pribevel.corasproject;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevel.corasproject.controller.Resource;
import com.pribevel.corasproject.ui.login.LoginViewModel;
import com.pribevel.corasproject.util.settings.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The stub server for the tests, and waiting for the app's background work. */
public final class TestSupport {
    public static final StubServer SERVER = new StubServer();
    private static String url;
    /** The app's Rx tasks (network calls and their hand-overs to the main thread) not yet run. */
    private static final Set<Runnable> PENDING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private TestSupport() {
    }

    /** Starts the server once, points the app at it and brings its data back to the seed. */
    public static synchronized void startServer() {
        if (url == null) {
            try {
                url = SERVER.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", url);
        }
        SERVER.reset();
        PENDING.clear();
        RxJavaPlugins.setScheduleHandler(task -> {
            Runnable tracked = new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        PENDING.remove(this);
                    }
                }
            };
            PENDING.add(tracked);
            return tracked;
        });
    }

    /** Runs the main looper until the app's background calls have all come back and been handled. */
    public static void settle() {
        waitUntil(() -> PENDING.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Leaves the screen and comes back once its loads are done, as on a return to the app. Tasks
     * that come back before the projects are matched against no projects (TasksViewModel); the
     * return reloads them against the loaded ones.
     */
    public static void returnTo(ActivityController<?> screen) {
        settle();
        screen.pause().resume();
        settle();
    }

    /** Runs the main looper until the condition holds (network calls run on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T await(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        data.observeForever(values::add);
        waitUntil(() -> !values.isEmpty() && values.get(values.size() - 1) != null);
        return values.get(values.size() - 1);
    }

    /** The data of the first result that is no longer loading. */
    public static <T> T done(LiveData<Resource<T>> data) {
        data.observeForever(r -> { });
        waitUntil(() -> data.getValue().getStatus() != Resource.Status.LOADING);
        return data.getValue().getData();
    }

    /** What a pull on the list does: the layout's refresh listener runs. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Settings settings() {
        return new Settings(RuntimeEnvironment.getApplication());
    }

    /** The login chain of the app itself, as the log-in screen runs it; returns the stored session. */
    public static Settings logIn(String username, String password) {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.setUsername(username);
        viewModel.setPassword(password);
        viewModel.login().observeForever(response -> { });
        Settings settings = settings();
        waitUntil(() -> settings.getTeamMembersListId() != null && settings.getTasksListId() != null);
        return settings;
    }

    public static Settings logInAnna() {
        return logIn("anna@example.com", "secret1");
    }

    /** The texts of the shown views below root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
