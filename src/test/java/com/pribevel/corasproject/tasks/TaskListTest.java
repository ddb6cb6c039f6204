package com.pribevel.corasproject.tasks;

import android.support.v7.widget.RecyclerView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void explore() {
        TestSupport.logInAnna();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView list = main.findViewById(R.id.tasksRecyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        System.out.println("COUNT " + list.getAdapter().getItemCount());
        System.out.println("TEXTS " + TestSupport.texts(main));
    }
}
