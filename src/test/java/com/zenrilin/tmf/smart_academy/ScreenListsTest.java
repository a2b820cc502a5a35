package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.auth.DatabaseProvider;
import app.auth.Placeholder;
import app.auth.session.SessionController;
import app.data.local.UserPreferences;
import app.notifications.detail.NotificationDetailViewModel;
import app.notifications.detail.ReadNotificationCallable;

/**
 * The lists the screens page from the local tables: the lead status tabs (phases, filter, name search) and the
 * notification tabs (type, expiry), with a notification marked read when opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScreenListsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDb db = (AppDb) new DatabaseProvider(new Placeholder(), () -> context).get();

    /** The view models reach the database through the session's preferences. */
    private SessionController session() {
        return AppDriver.session(new UserPreferences(db, context.getSharedPreferences("test", Context.MODE_PRIVATE)), null);
    }

    private static List<String> names(LiveData<PagedList<LeadEntity>> live) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (LeadEntity lead : AppDriver.await(live)) names.add(lead.getName());
        return names;
    }

    private static List<String> ids(LiveData<PagedList<InAppNotificationTable>> live) throws InterruptedException {
        List<String> ids = new ArrayList<>();
        for (InAppNotificationTable notification : AppDriver.await(live)) ids.add(notification.getId());
        return ids;
    }

    @Test
    public void eachTabListsItsPhasesAndTheFilterAndSearchNarrowThem() throws Exception {
        String[][] leads = {{"Asha", "1"}, {"Bala", "2"}, {"Chitra", "3"}, {"Deepa", "4"}, {"Esha", "8"}, {"Farid", "12"}};
        AppDriver.offMainThread(() -> {
            for (String[] row : leads) {
                LeadEntity lead = new LeadEntity();
                lead.setName(row[0]);
                lead.setPhase(row[1]);
                db.getLeadDao().insertLead(lead);
            }
            return null;
        });

        app.leads.ui.LeadStatusViewModel underProcess = new app.leads.ui.LeadStatusViewModel(session(), context.getResources());
        assertEquals(Arrays.asList("Esha", "Bala", "Asha"), names(underProcess.getFilteredOperatorPageList(null)));
        assertEquals(Arrays.asList("Esha", "Asha"), names(underProcess.getFilteredOperatorPageList("sh")));
        underProcess.setSelectedIndex(2);
        assertEquals(Arrays.asList("Bala"), names(underProcess.getFilteredOperatorPageList("")));
        assertEquals(Arrays.asList(), names(underProcess.getFilteredOperatorPageList("Asha")));

        app.lead.list.LeadStatusViewModel backedOut = new app.lead.list.LeadStatusViewModel(session());
        assertEquals(Arrays.asList("Deepa", "Chitra"), names(backedOut.getLeadList(0, "")));
        assertEquals(Arrays.asList("Chitra"), names(backedOut.getLeadList(3, "")));
    }
    @Test
    public void eachNotificationTabListsItsUnexpiredTypeAndOpeningOneMarksItReadForTheUpload() throws Exception {
        String[][] rows = {{"n1", "1", LocalDate.now().plusDays(5).toString()}, {"n2", "2", LocalDate.now().plusDays(5).toString()},
                {"n3", "1", LocalDate.now().minusDays(1).toString()}};
        AppDriver.offMainThread(() -> {
            for (String[] row : rows) {
                InAppNotificationTable notification = new InAppNotificationTable();
                notification.setId(row[0]);
                notification.setType(row[1]);
                notification.setExpiryDate(row[2]);
                notification.setReadStatus(InAppNotificationTable.IS_UNREAD);
                db.getNotificationDao().insert(notification);
            }
            return null;
        });

        assertEquals(Arrays.asList("n1"), ids(new app.notifications.list.NotificationListViewModel(session()).getNotifications()));
        assertEquals(Arrays.asList("n2"), ids(new app.notifications.list2.NotificationListViewModel(session()).getNotifications()));

        InAppNotificationTable opened = AppDriver.offMainThread(new ReadNotificationCallable(new NotificationDetailViewModel(session()), "n1"));
        assertEquals(InAppNotificationTable.IS_READ, opened.getReadStatus());
        List<InAppNotificationTable> pending = AppDriver.offMainThread(() -> db.getNotificationDao().getUnsyncedNotifications());
        assertEquals(1, pending.size());
        assertEquals(opened.getReadDatetime(), pending.get(0).getReadDatetime());
    }
}
