/*
 * Counts rows in the local Room database for DashboardViewModel, reaching the DAO through the view
 * model's repository, prefs and database. Each kind acquires a raw COUNT query, runs it through
 * DBUtil.query, reads the first column of the first row, and releases the cursor and query before
 * returning. Because this is a Callable, the query runs on whatever thread calls call().
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.dao.summary.LeadDaoImpl;
import app.notification.dao.NotificationDao;
import app.dashboard.DashboardViewModel;

import java.util.concurrent.Callable;

/**
 * Callable that counts pending rows for DashboardViewModel: kind 0 counts leads, 1 counts
 * notifications with upload_status=1. Both return an int, and other kinds throw
 * NullPointerException.
 */
public final class PendingUploadCounter implements Callable<Integer> {
   public final int kind;
   public final Object target;

   public PendingUploadCounter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Integer call() {
      Integer count = null;
      switch(this.kind) {
      case 0: {
         LeadDaoImpl leadDao = (LeadDaoImpl)((DashboardViewModel)this.target).getDataRepository().getPrefs().getDatabase().getLeadDao();
         leadDao.getClass();
         // AND binds tighter than OR, so this counts rows with status=1 and uploadStatus=1, plus
         // every row with uploadStatus=0 whatever its status.
         RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select Count(*) from LeadEntity where status=1 AND uploadStatus=1 OR uploadStatus=0", 0);
         leadDao.db.assertNotSuspendingTransaction();
         Cursor cursor = DBUtil.query(leadDao.db, query, false, null);
         try {
            if(cursor.moveToFirst() && !cursor.isNull(0)) {
               count = cursor.getInt(0);
            }
         } finally {
            // Closing the cursor and releasing the pooled query in finally happens even when
            // reading throws.
            cursor.close();
            query.release();
         }

         // An empty cursor or a NULL count leaves count null, which becomes 0.
         return count != null ? count.intValue() : 0;
      }
      case 1: {
         NotificationDao notificationDao = (NotificationDao)((DashboardViewModel)this.target).getDataRepository().getPrefs().getDatabase().getNotificationDao();
         notificationDao.getClass();
         RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select Count(*) from NotificationTable where upload_status=1", 0);
         notificationDao.database.assertNotSuspendingTransaction();
         Cursor cursor = DBUtil.query(notificationDao.database, query, false, null);
         try {
            if(cursor.moveToFirst() && !cursor.isNull(0)) {
               count = cursor.getInt(0);
            }
         } finally {
            cursor.close();
            query.release();
         }

         return count != null ? count.intValue() : 0;
      }
      default:
         throw null;
      }
   }
}
