package com.pribevel.corasproject.projects;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void projectsTabListsVisibleProjectsAndOpensTheirTasks() {
        TestSupport.logInAnna();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.bottomTabLayout);
        tabs.getTabAt(MainActivity.PROJECTS).select();
        RecyclerView list = main.findViewById(R.id.projectsRecyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        System.out.println("TEXTS " + TestSupport.texts(main));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.projectCardView).performClick();
        long t=System.currentTimeMillis(); TestSupport.waitUntil(() -> System.currentTimeMillis()-t>3000);
        System.out.println("TEXTS2 " + TestSupport.texts(main));
        main.onBackPressed();
        TestSupport.waitUntil(() -> true);
        System.out.println("TEXTS3 " + TestSupport.texts(main));
    }
}
