/*
 * Loads the incentive report in pages for the Paging library. Room's LimitOffsetDataSource runs
 * the bound report query with a LIMIT and OFFSET for each page, watches the tables named in the
 * constructor and invalidates itself when they change. convertRows is the callback that turns each
 * page's cursor into IncentiveData objects, reading columns by the aliases defined in the query
 * built by IncentiveDao_Impl.
 */
package app.incentive.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData;

import java.util.ArrayList;
import java.util.List;

public class IncentiveDataList extends LimitOffsetDataSource<IncentiveData> {

    /**
     * Hands the database, the bound query, the transaction flag and the watched table names to
     * LimitOffsetDataSource, which owns the query from then on.
     */
    public IncentiveDataList(DataSource.Factory<Integer, IncentiveData> _sourceFactory, RoomDatabase _db, RoomSQLiteQuery _statement, boolean _inTransaction, String... _tables) {
        super(_db, _statement, _inTransaction, _tables);
    }



    @Override
    public List<IncentiveData> convertRows(Cursor _cursor) {
        final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
        final int _cursorIndexOfLeadPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "lead_phase");
        final int _cursorIndexOfPhaseAdmittedJoinedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "phase_admitted_joined_percentage");
        final int _cursorIndexOfPhaseOjtPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "phase_ojt_percentage");
        final int _cursorIndexOfPhasePlacementPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "phase_placement_percentage");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfDateReferOn = CursorUtil.getColumnIndexOrThrow(_cursor, "date_refer_on");
        final int _cursorIndexOfLeadTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "lead_txn_id");
        final int _cursorIndexOfAmountReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_released");
        final int _cursorIndexOfDateLastPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_payment");
        final List<IncentiveData> _result = new ArrayList<IncentiveData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
            final IncentiveData _item;
            final String _tmpMId;
            _tmpMId = _cursor.getString(_cursorIndexOfMId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpLeadPhase;
            _tmpLeadPhase = _cursor.getString(_cursorIndexOfLeadPhase);
            final String _tmpPhaseAdmittedJoinedPercentage;
            _tmpPhaseAdmittedJoinedPercentage = _cursor.getString(_cursorIndexOfPhaseAdmittedJoinedPercentage);
            final String _tmpPhaseOjtPercentage;
            _tmpPhaseOjtPercentage = _cursor.getString(_cursorIndexOfPhaseOjtPercentage);
            final String _tmpPhasePlacementPercentage;
            _tmpPhasePlacementPercentage = _cursor.getString(_cursorIndexOfPhasePlacementPercentage);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpDateReferOn;
            _tmpDateReferOn = _cursor.getString(_cursorIndexOfDateReferOn);
            final String _tmpLeadTxnId;
            _tmpLeadTxnId = _cursor.getString(_cursorIndexOfLeadTxnId);
            // amount_released comes from a SUM that is NULL when the lead has no matching
            // payments; the isNull check keeps that as null instead of the 0.0 getDouble would
            // return. For example, payments of '1500' and '500' give 2000.0.
            final Double _tmpAmountReleased;
            if (_cursor.isNull(_cursorIndexOfAmountReleased)) {
                _tmpAmountReleased = null;
            } else {
                _tmpAmountReleased = _cursor.getDouble(_cursorIndexOfAmountReleased);
            }
            final String _tmpDateLastPayment;
            _tmpDateLastPayment = _cursor.getString(_cursorIndexOfDateLastPayment);
            // The argument order differs from the SELECT order (course name before amount, amount
            // released after lead phase), so it must follow IncentiveData's constructor, not the
            // query.
            _item = new IncentiveData(_tmpMId,_tmpName,_tmpCourseName,_tmpAmount,_tmpLeadPhase,_tmpAmountReleased,_tmpPhaseAdmittedJoinedPercentage,_tmpPhaseOjtPercentage,_tmpPhasePlacementPercentage,_tmpCreatedAt,_tmpDateReferOn,_tmpDateLastPayment,_tmpLeadTxnId);
            _result.add(_item);
        }
        return _result;
    }
}
