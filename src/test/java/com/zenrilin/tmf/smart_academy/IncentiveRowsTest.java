package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.paging.PagedList;
import androidx.room.paging.LimitOffsetDataSource;

import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import app.auth.DatabaseProvider;
import app.auth.Placeholder;
import app.incentive.listeners.IncentiveAdapter;
import app.incentive.listeners.IncentiveViewHolder;

/** The incentives list: the rows the local query gives for stored leads, its date and course filters, and the phase amounts a row shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IncentiveRowsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDb db = (AppDb) new DatabaseProvider(new Placeholder(), () -> context).get();

    private LeadEntity admittedLead(String txn, String courseId, String today) {
        LeadEntity lead = new LeadEntity();
        lead.setTxnId(txn);
        lead.setName("Lead " + txn);
        lead.setAcademyId("1");
        lead.setCourseId(courseId);
        lead.setAdmitted_date(today);
        lead.setPhase("12");
        return lead;
    }

    @Test
    public void storedLeadsGiveIncentiveRowsWithPhaseAmountsAndTheDateAndCourseFiltersNarrowThem() throws Exception {
        LocalDate today = LocalDate.now();
        AppDriver.offMainThread(() -> {
            db.getCourseDao().insertCourse(new Course(1, "Welding", "1", null, "1"));
            db.getCourseDao().insertCourse(new Course(2, "Tailoring", "1", null, "1"));
            db.getLeadDao().insertLead(admittedLead("l1", "1", today.toString()));
            db.getLeadDao().insertLead(admittedLead("l2", "2", today.toString()));
            // Course 1's incentive runs from 30 days ago, course 2's from 5 days ago.
            for (String course : new String[]{"1", "2"}) {
                db.getIncentiveDao().insertIncentive(new IncentiveEntity("i" + course, "1", course, "2000", "25", "25", "50",
                        today.minusDays(course.equals("1") ? 30 : 5).toString(), today.plusDays(30).toString(), "1", "fy1",
                        today.minusDays(60).toString()));
            }
            return null;
        });

        assertEquals(2, AppDriver.offMainThread(() -> ((LimitOffsetDataSource<IncentiveData>) db.getIncentiveDao()
                .queryIncentiveData(null, null, null).create()).loadRange(0, 10).size()).intValue());
        // A date range keeps the rows whose incentive ran then.
        assertEquals(1, AppDriver.offMainThread(() -> ((LimitOffsetDataSource<IncentiveData>) db.getIncentiveDao()
                .queryIncentiveData(today.minusDays(20).toString(), today.minusDays(15).toString(), null).create()).loadRange(0, 10).size()).intValue());
        PagedList<IncentiveData> welding = AppDriver.offMainThread(() -> new PagedList.Builder<>(
                db.getIncentiveDao().queryIncentiveData(null, null, "1").create(), 10)
                .setFetchExecutor(Runnable::run).setNotifyExecutor(Runnable::run).build());
        assertEquals(1, welding.size());

        IncentiveAdapter adapter = new IncentiveAdapter(value -> { });
        adapter.submitList(welding);
        IncentiveViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Welding", holder.getCourse().getText().toString());
        assertEquals("500", holder.getAdmittedPercentView().getText().toString());
        assertEquals("500", holder.getOjtPercentView().getText().toString());
        assertEquals("1,000", holder.getGradPercentView().getText().toString());
        assertEquals("2,000", holder.getTentativeEarning().getText().toString());
    }
}
