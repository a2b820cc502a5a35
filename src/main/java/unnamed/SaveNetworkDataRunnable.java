/*
 * Rx Action that persists a Retrofit response held in source, reaching the database through the
 * SyncWrapperMapper in target. Kind 0 inserts the body's data list as payment history in one Room
 * transaction. Kind 1 records the body's timestamp under the "INCENTIVE_PAYMENT_HISTORY" key. Both
 * act only when the body's success flag equals Boolean.TRUE, and any other kind throws
 * NullPointerException.
 */
package unnamed;

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper;

import app.data.academy.TimeStamp;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.TimeStampDao;
import io.reactivex.functions.Action;
import app.data.academy.TimeStampDaoImpl;
import app.incentive.dao.IncentiveDao;
import app.incentive.dao.IncentiveDao_Impl;
import app.data.local.SyncWrapperMapper;
import retrofit2.Response;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class SaveNetworkDataRunnable implements Action {
   public final int kind;
   public final Object target;
   public final Object source;

   public SaveNetworkDataRunnable(int kind, Object target, Object source) {
      this.kind = kind;
      this.target = target;
      this.source = source;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         Response response = (Response)this.source;
         if(response.isSuccessful()) {
            Object body = ((Response)this.source).body();
            // Objects.equals treats a null success flag as false; the list must also be non-null
            // and non-empty, so an empty response writes nothing.
            if(body != null && Objects.equals(((NetworkWrapper)body).getSuccess(), Boolean.TRUE)) {
               Collection data = (Collection)((NetworkWrapper)((Response)this.source).body()).getData();
               if(data != null && !data.isEmpty()) {
                  IncentiveDao incentiveDao = ((SyncWrapperMapper)this.target).getTimestampMapper().getSync().getOwner().getDb()
                          .getIncentiveDao();
                  List paymentHistory = (List)((NetworkWrapper)((Response)this.source).body()).getData();
                  IncentiveDao_Impl incentiveDaoImpl = (IncentiveDao_Impl)incentiveDao;
                  incentiveDaoImpl.__db.assertNotSuspendingTransaction();
                  // setTransactionSuccessful runs only after the insert returns, so a failing
                  // insert ends the transaction unmarked and the whole list is rolled back.
                  incentiveDaoImpl.__db.beginTransaction();

                  try {
                     incentiveDaoImpl.__insertionAdapterOfConsultantPaymentHistory.insert(paymentHistory);
                     incentiveDaoImpl.__db.setTransactionSuccessful();
                  } finally {
                     incentiveDaoImpl.__db.endTransaction();
                  }
               }
            }
         }
         break;
      }
      case 1: {
         // Unlike kind 0, this does not call isSuccessful; a failed Retrofit response has a null
         // body, and the null check then skips the write.
         NetworkWrapper wrapper = (NetworkWrapper)((Response)this.source).body();
         if(Objects.equals(wrapper != null ? wrapper.getSuccess() : null, Boolean.TRUE)) {
            TimeStampDao timeStampDao = ((SyncWrapperMapper)this.target).getTimestampMapper().getSync().getOwner().getDb().getTimeStampDao();
            ((SyncWrapperMapper)this.target).getTimestampMapper().getSync().getClass();
            NetworkWrapper latest = (NetworkWrapper)((Response)this.source).body();
            Long timestamp;
            long syncedAt;
            // A missing timestamp is stored as 0; for example a body with timestamp 42 writes 42,
            // and one without a timestamp writes 0.
            if(latest != null && (timestamp = latest.getTimestamp()) != null) {
               syncedAt = timestamp;
            } else {
               syncedAt = 0L;
            }

            TimeStamp timeStamp = new TimeStamp("INCENTIVE_PAYMENT_HISTORY", syncedAt);
            ((TimeStampDaoImpl)timeStampDao).insertTimeStamp(timeStamp);
         }
         break;
      }
      default:
         throw null;
      }

   }
}
