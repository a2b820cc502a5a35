package app.dao.summary;

import android.database.Cursor;

import b0.v.k;

import java.util.concurrent.Callable;

// Reads the released and tentative amounts, or returns null when the query yields no rows.
public class ReleasedAmountQuery implements Callable {
    public final k statement;
    public final LeadDaoImpl dao;
    public ReleasedAmountQuery(LeadDaoImpl dao, k statement){
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = b0.v.r.b.b(dao.db, statement, false,null);
        try {
            int amountReleasedIndex = b0.h.b.f.B(cursor, "amount_released");
            int tentativeAmountIndex = b0.h.b.f.B(cursor, "tentative_amount");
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
        statement.s();
    }
}
