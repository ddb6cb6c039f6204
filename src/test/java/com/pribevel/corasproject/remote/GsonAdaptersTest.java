package com.pribevel.corasproject.remote;

import com.google.gson.Gson;
import com.pribevel.corasproject.di.RemoteModule;
import com.pribevel.corasproject.remote.entity.Project;
import com.pribevel.corasproject.remote.entity.ProjectUser;
import com.pribevel.corasproject.remote.entity.Task;
import com.pribevel.corasproject.remote.entity.TechnicalStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GsonAdaptersTest {
    private final Gson gson = new RemoteModule().provideGson();

    @Test
    public void datesIntsAsTextAndProjectsConvert() {
        // Dates: UTC, read to the second, written with milliseconds.
        Task task = gson.fromJson("{\"StartDate\":\"2024-03-01T09:05:07.123Z\",\"position\":\"7\"}", Task.class);
        assertEquals(new Date(1709283907000L), task.getStartDate());
        assertEquals("\"2024-03-01T09:05:07.000Z\"", gson.toJson(new Date(1709283907000L)));
        // An Int may come as text; text that is no number leaves the default.
        assertEquals(7, task.getPosition());
        assertEquals(0, gson.fromJson("{\"position\":\"n/a\"}", Task.class).getPosition());

        // A project goes out as the server's item and comes back equal.
        Project project = new Project("p9", "Dock", new TechnicalStrategy(3, 2, 1), "Quay walls",
                List.of(new ProjectUser("u1", "Anna Berg")));
        assertEquals(project, gson.fromJson(gson.toJson(project), Project.class));
        // From the server: ItemId before Id, strategy and plan as JSON text, description as HTML.
        Project item = gson.fromJson("{\"Id\":\"7\",\"ItemId\":\"p1\",\"Title\":\"Bridge\",\"Description_cc_\":\"<b>North</b> bridge\","
                + "\"TechnicalStrategy\":\"{\\\"tasksCount\\\":3,\\\"risksCount\\\":2,\\\"issuesCount\\\":1}\","
                + "\"AcquisitionPlan\":\"[{\\\"id\\\":\\\"u2\\\",\\\"title\\\":\\\"Ben Carter\\\"}]\"}", Project.class);
        assertEquals(new Project("p1", "Bridge", new TechnicalStrategy(3, 2, 1), "North bridge",
                List.of(new ProjectUser("u2", "Ben Carter"))), item);
        // Optional fields that come as JSON null are left out.
        assertEquals(new Project("7", "Dock", null, null, null), gson.fromJson("{\"ItemId\":null,\"Id\":\"7\",\"Title\":\"Dock\","
                + "\"TechnicalStrategy\":null,\"AcquisitionPlan\":null,\"Description_cc_\":null}", Project.class));
    }

    @Test
    public void datesKeepLatinDigitsInAnyLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            assertEquals("\"2024-03-01T09:05:07.000Z\"", new RemoteModule().provideGson().toJson(new Date(1709283907000L)));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
