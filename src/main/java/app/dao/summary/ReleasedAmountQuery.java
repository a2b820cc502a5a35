package app.dao.summary;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

// Reads the released and tentative amounts, or returns null when the query yields no rows.
public class ReleasedAmountQuery implements Callable {
    // Released: every active payment with payment_status '4', as IncentiveDao_Impl sums it.
    // Tentative: for each lead admitted while an incentive of its academy and course ran, the
    // amount of the latest such incentive. The CAST keeps the integer part of each amount.
    public static final String SQL = "Select"
            + " ifnull((Select Sum(CAST(amount as INTEGER)) from ConsultantPaymentHistory"
            + " where status='1' AND payment_status='4'), 0) as amount_released,"
            + " ifnull((Select Sum(CAST(amount as INTEGER)) from"
            + " (Select incentive.amount as amount from LeadEntity lead"
            + " inner join IncentiveTable incentive ON lead.academy_id = incentive.academy_id"
            + " AND lead.course_id = incentive.course_id"
            + " where Date(lead.admitted_date) BETWEEN Date(incentive.start_date) AND Date(incentive.end_date)"
            + " Group by lead.txn_id HAVING MAX(incentive.created_at))), 0) as tentative_amount";

    public final RoomSQLiteQuery statement;
    public final LeadDaoImpl dao;
    public ReleasedAmountQuery(LeadDaoImpl dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.db, statement, false,null);
        try {
            int amountReleasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount_released");
            int tentativeAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tentative_amount");
            Earnings result = null;
            if (cursor.moveToFirst()) {
                Earnings _tmpEarnings;
                // Unlike the summary counts, these have no null check: a NULL amount comes back as
                // 0 from getLong.
                final long _tmpAmountReleased = cursor.getLong(amountReleasedIndex);
                final long _tmpTentativeAmount = cursor.getLong(tentativeAmountIndex);
                _tmpEarnings = new Earnings(_tmpAmountReleased, _tmpTentativeAmount);
                result = _tmpEarnings;
            }
            return result;
        } finally {
            // Closing in finally releases the cursor on every exit path.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Runs only at garbage collection, so call() can be repeated with the same statement.
        statement.release();
    }
}
