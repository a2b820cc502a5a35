/*
 * Writes a network result into the local database, with kind choosing what is written. Kind 0
 * saves the incentive list from a successful response inside one database transaction. Kind 1
 * records the response timestamp under the INCENTIVE_COURSE tag. The owner must be an
 * ApiRepository that supplies the database, and the response must be a NetworkWrapper.
 */
package unnamed;

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper;

import app.data.academy.ConsultantTag;
import app.data.academy.TimeStamp;
import app.data.academy.TimeStampDaoImpl;
import app.incentive.dao.IncentiveDao;
import app.incentive.dao.IncentiveDao_Impl;
import app.data.local.ApiRepository;
import io.reactivex.functions.Action;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class SaveNetworkResultAction implements Action {
    public final int kind;
    public final Object owner;
    public final Object response;

    public SaveNetworkResultAction(int kind, Object owner, Object response) {
        this.kind = kind;
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Kinds other than 0 and 1 throw a NullPointerException through throw null.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            // Success must equal Boolean.TRUE, so a null or false flag writes nothing.
            if (Objects.equals(((NetworkWrapper) this.response).getSuccess(), Boolean.TRUE)) {
                ConsultantTag timeStampDao = ((ApiRepository) this.owner).getDb().getTimeStampDao();
                String tagId = "INCENTIVE_COURSE";
                Long timestamp = ((NetworkWrapper) this.response).getTimestamp();
                // A missing timestamp is stored as 0.
                long lastSyncTime = timestamp != null ? timestamp.longValue() : 0;
                TimeStamp timeStamp = new TimeStamp(tagId, lastSyncTime);
                ((TimeStampDaoImpl) timeStampDao).insertTimeStamp(timeStamp);
            }
            return;
        }
        boolean success = Objects.equals(((NetworkWrapper) this.response).getSuccess(), Boolean.TRUE);
        if (success) {
            Collection data = (Collection) ((NetworkWrapper) this.response).getData();
            // A null or empty data collection skips the write, so no empty transaction is opened.
            boolean isEmpty = data == null || data.isEmpty();
            if (!isEmpty) {
                IncentiveDao incentiveDao = ((ApiRepository) this.owner).getDb().getIncentiveDao();
                // The data must be a List, because it is cast to one here after the Collection
                // check.
                List incentiveCourses = (List) ((NetworkWrapper) this.response).getData();
                IncentiveDao_Impl incentiveDaoImpl = (IncentiveDao_Impl) incentiveDao;
                // The DAO is cast to its generated implementation to reach its database and wrap
                // saveIncentives in one transaction, so the whole list is committed or none of it
                // is.
                incentiveDaoImpl.__db.beginTransaction();
                try {
                    incentiveDaoImpl.saveIncentives(incentiveCourses);
                    incentiveDaoImpl.__db.setTransactionSuccessful();
                } finally {
                    // This sits in finally so it runs even when the write or setTransactionSuccessful() throws; that is
                    // reached only if the write succeeds.
                    incentiveDaoImpl.__db.endTransaction();
                }
            }
        }
    }
}
