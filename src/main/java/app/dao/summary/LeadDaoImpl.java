/*
 * Implements LeadDao over a Room database for LeadEntity rows. The constructor builds three
 * reusable statement adapters: insert and update write all 28 columns of a lead, delete matches on
 * mId alone. Each write method runs its adapter calls inside a begin, mark-successful, end
 * transaction, so an exception rolls the work back. The paged methods size a phase IN list to the
 * given array, bind it once and wrap it in a DataSource.Factory for PhaseLeadQuery or
 * SearchLeadQuery. The one-shot reads borrow PhaseLeadQuery's row reader through readLeads, and
 * the two summary methods return LiveData that Room refreshes when the named tables change.
 */
package app.dao.summary;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;

import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class LeadDaoImpl extends LeadDao {
  /**
   * Shared by every method here: it opens the transactions, supplies the invalidation tracker for
   * the LiveData methods, and is passed to each adapter and data source.
   */
  public final RoomDatabase db;

  /**
   * Built once in the constructor; its SQL and bind order form the insert path used by insertLead,
   * and by upsertLeads for leads the update did not find.
   */
  public final EntityInsertionAdapter<LeadEntity> insertAdapter;

  /**
   * Used alone by updateLead, and tried first for each lead in upsertLeads, where its row count
   * decides whether the insert follows.
   */
  public final EntityDeletionOrUpdateAdapter<LeadEntity> updateAdapter;

  /**
   * Removes by mId only; the other fields of the lead passed in play no part.
   */
  public final EntityDeletionOrUpdateAdapter<LeadEntity> deleteAdapter;

  /**
   * Both statement objects are built once per DAO and reused. The column list in each SQL string
   * and the bind positions in its bind method must stay in step.
   */
  public LeadDaoImpl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<LeadEntity>(db) {
      @Override
      public String createQuery() {
        // Lists 28 columns with 28 placeholders. A new column needs an entry here, one more "?",
        // and a bind at the matching position in bind. OR ABORT makes a constraint conflict fail the
        // statement rather than replace or skip the row.
        return "INSERT OR ABORT INTO `LeadEntity` (`mId`,`txn_id`,`name`,`user_id`,`email`,`guardian_mobile`,`phone_number`,`mobile_alternate_one`,`mobile_alternate_two`,`dob`,`gender`,`educational_qulaification_id`,`academy_id`,`course_id`,`remarks`,`address`,`address_latitude`,`address_longitude`,`latitude`,`longitude`,`phase`,`status`,`source`,`uploadStatus`,`admitted_date`,`mobile_created_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 28 placeholders in the order of the column list, mId at 1 through updated_at at
      // 28. mId and uploadStatus are bound as longs, every other field as a string, and any null
      // field as SQL NULL. A lead with no email therefore stores NULL at position 5, not an empty
      // string.
      @Override
      public void bind(SupportSQLiteStatement stmt, LeadEntity value) {
        if (value.getMId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMId());
        }
        if (value.getTxnId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTxnId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getGuardianMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGuardianMobile());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        if (value.getMobileAlternateOne() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobileAlternateOne());
        }
        if (value.getMobileAlternateTwo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobileAlternateTwo());
        }
        if (value.getDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGender());
        }
        if (value.getEducationalQulaificationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEducationalQulaificationId());
        }
        if (value.getAcademyId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAcademyId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCourseId());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRemarks());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAddress());
        }
        if (value.getAddressLatitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAddressLatitude());
        }
        if (value.getAddressLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAddressLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLongitude());
        }
        if (value.getPhase() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhase());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        if (value.getSource() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSource());
        }
        if (value.getUploadStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getUploadStatus());
        }
        if (value.getAdmitted_date() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAdmitted_date());
        }
        if (value.getMobileCreatedAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMobileCreatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUpdatedAt());
        }
      }
    };
    // The only lookup is the key mId. A lead whose mId is null binds NULL, and since mId = NULL is
    // never true in SQL, no row is deleted.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LeadEntity>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LeadEntity` WHERE `mId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeadEntity value) {
        if (value.getMId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMId());
        }
      }
    };
    // Overwrites all 28 columns of the row whose mId equals the 29th placeholder. OR ABORT makes a
    // constraint conflict fail this statement instead of replacing or skipping the row.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LeadEntity>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LeadEntity` SET `mId` = ?,`txn_id` = ?,`name` = ?,`user_id` = ?,`email` = ?,`guardian_mobile` = ?,`phone_number` = ?,`mobile_alternate_one` = ?,`mobile_alternate_two` = ?,`dob` = ?,`gender` = ?,`educational_qulaification_id` = ?,`academy_id` = ?,`course_id` = ?,`remarks` = ?,`address` = ?,`address_latitude` = ?,`address_longitude` = ?,`latitude` = ?,`longitude` = ?,`phase` = ?,`status` = ?,`source` = ?,`uploadStatus` = ?,`admitted_date` = ?,`mobile_created_at` = ?,`created_at` = ?,`updated_at` = ? WHERE `mId` = ?";
      }

      // Positions 1 to 28 repeat the insert binding for the SET list, and position 29 binds mId a
      // second time for the WHERE clause. For a lead with mId 7, both SET mId and WHERE mId get 7,
      // so the key stays the same and the other 27 columns are rewritten.
      @Override
      public void bind(SupportSQLiteStatement stmt, LeadEntity value) {
        if (value.getMId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMId());
        }
        if (value.getTxnId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTxnId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getGuardianMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGuardianMobile());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        if (value.getMobileAlternateOne() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobileAlternateOne());
        }
        if (value.getMobileAlternateTwo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobileAlternateTwo());
        }
        if (value.getDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGender());
        }
        if (value.getEducationalQulaificationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEducationalQulaificationId());
        }
        if (value.getAcademyId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAcademyId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCourseId());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRemarks());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAddress());
        }
        if (value.getAddressLatitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAddressLatitude());
        }
        if (value.getAddressLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAddressLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLongitude());
        }
        if (value.getPhase() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhase());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        if (value.getSource() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSource());
        }
        if (value.getUploadStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getUploadStatus());
        }
        if (value.getAdmitted_date() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAdmitted_date());
        }
        if (value.getMobileCreatedAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMobileCreatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUpdatedAt());
        }
        // Must stay the last bind: it is the WHERE placeholder, one past the 28 SET values.
        if (value.getMId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getMId());
        }
      }
    };
  }

  /**
   * Builds the SQL to fit the array before acquiring the statement. For phase {"new", "visit"} the
   * text is Select * from LeadEntity where phase in (?,?) order by mId desc, with 2 arguments
   * bound at positions 1 and 2.
   */
  @Override
  public DataSource.Factory<Integer, LeadEntity> queryLeadsPaged(String[] phase) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("Select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from LeadEntity where phase in (");
    final int _inputSize = phase.length;
    // Writes one ? per phase, separated by commas; a zero-length array writes none.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by mId desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Room hands out a pooled statement sized to the argument count, and that count must equal the
    // number of placeholders written above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : phase) {
      // A null element binds NULL, and since phase = NULL is never true, that entry matches no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return new DataSource.Factory<Integer, LeadEntity>() {
      @Override
      public DataSource create() {
        // Every call of create builds a new PhaseLeadQuery over the same already-bound statement.
        return new PhaseLeadQuery(this, db, _statement, false, "LeadEntity");
      }
    };
  }

  /**
   * Filters on status=1, a name containing term and a phase in the list, newest mId first. For
   * term "ann" and phase {"new"} the pattern is '%ann%' and the SQL has 2 placeholders: term sits
   * at 1 and "new" at 2.
   */
  @Override
  public DataSource.Factory<Integer, LeadEntity> searchLeadsPaged(String[] phase, String term) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("Select ");
    _stringBuilder.append("*");
    // The name test comes before the phase list in the text, so term is always placeholder 1 and
    // the phases follow it.
    _stringBuilder.append(" from LeadEntity where status=1 AND name like '%'||IfNull(");
    _stringBuilder.append("?");
    _stringBuilder.append(",'')||'%' AND (phase in (");
    final int _inputSize = phase.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) order by mId desc");
    final String _sql = _stringBuilder.toString();
    // One argument for term plus one per phase; three phases give 1 + 3 = 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null term binds NULL. IfNull then turns it into '', giving the pattern '%%', which matches
    // every non-null name.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // Phase values start right after term.
    _argIndex = 2;
    for (String _item : phase) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return new DataSource.Factory<Integer, LeadEntity>() {
      @Override
      public DataSource create() {
        return new SearchLeadQuery(this, db, _statement, false, "LeadEntity");
      }
    };
  }

  /**
   * Runs the inherited LeadDao body inside one transaction, so all its writes commit together. An
   * exception skips setTransactionSuccessful, and endTransaction then rolls them back.
   */
  @Override
  public void updateLeads(List<LeadEntity> leads) {
    db.beginTransaction();
    try {
      super.updateLeads(leads);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateLead(LeadEntity lead) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A lead whose mId matches no stored row changes nothing and throws nothing. A constraint
      // conflict aborts the statement, and the transaction is rolled back.
      updateAdapter.handle(lead);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertLead(LeadEntity lead) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A conflict under OR ABORT throws from here and skips setTransactionSuccessful, so
      // endTransaction leaves the table unchanged.
      insertAdapter.insert(lead);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * One transaction covers the whole list: if any lead fails, the rows written for earlier leads
   * are rolled back too. An empty list commits an empty transaction.
   */
  @Override
  public void upsertLeads(List<LeadEntity> leads) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Replaced by the key mId: a lead whose mId is stored rewrites that row, any other is added.
      for (LeadEntity _item : leads) {
        // handle returns how many rows the update changed. It is 0 when no row has the lead's mId,
        // and also when mId is null, because mId = NULL matches nothing; in both cases the lead
        // goes to the insert.
        if (updateAdapter.handle(_item) == 0) {
          insertAdapter.insert(_item);
        }
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(LeadEntity lead) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Deletes at most the row with the lead's mId; finding none is not an error.
      deleteAdapter.handle(lead);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the first row whose txn_id equals txnId, or null when none does. A null txnId binds
   * NULL, which txn_id=? never matches, so that call also returns null.
   */
  @Override
  public LeadEntity getLead(String txnId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from LeadEntity where txn_id=? limit 1", 1);
    if (txnId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, txnId);
    }
    final List<LeadEntity> _result = readLeads(_statement);
    // limit 1 keeps the list at zero or one element.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<LeadEntity> getAll() {
    // Takes no arguments, so the acquired statement is sized 0; readLeads releases it.
    return readLeads(RoomSQLiteQuery.acquire("select * from LeadEntity", 0));
  }

  @Override
  public List<LeadEntity> getPendingLeads() {
    // SQL evaluates AND before OR, so a row is read when status=1 and uploadStatus=1, or when
    // uploadStatus=0 whatever its status.
    return readLeads(RoomSQLiteQuery.acquire("select * from LeadEntity where status=1 AND uploadStatus=1 OR uploadStatus=0", 0));
  }

  /**
   * Reads every row of the query with the row reader of the paged lists, then releases the query.
   */
  private List<LeadEntity> readLeads(RoomSQLiteQuery _statement) {
    try {
      // Builds a data source only to use its loader. loadRange starting at row 0 with
      // Integer.MAX_VALUE as the count reads every row the query returns and maps each one with
      // PhaseLeadQuery.convertRows.
      return new PhaseLeadQuery(null, db, _statement, false, "LeadEntity").loadRange(0, Integer.MAX_VALUE);
    } finally {
      // Sits in finally so the pooled statement goes back to Room even when reading throws; the
      // statement must not be used after this.
      _statement.release();
    }
  }

  @Override
  public LiveData<DashboardData> getDashboardSummary(String userId) {
    // ConsultantSummaryQuery.SQL takes one argument, the user id, bound at position 1 below; a
    // null userId binds NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ConsultantSummaryQuery.SQL, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The LiveData runs the query while observed and runs it again after any write to the
    // Consultant or LeadEntity table. false means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"Consultant", "LeadEntity"}, false,
        new ConsultantSummaryQuery(this, _statement));
  }

  @Override
  public LiveData<Earnings> getTotalAmountReleased() {
    // The query takes no arguments, so the statement is acquired with size 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ReleasedAmountQuery.SQL, 0);
    // Reruns whenever ConsultantPaymentHistory, LeadEntity or IncentiveTable changes. A table the
    // query reads but this array leaves out would not refresh the value.
    return db.getInvalidationTracker().createLiveData(
        new String[]{"ConsultantPaymentHistory", "LeadEntity", "IncentiveTable"}, false,
        new ReleasedAmountQuery(this, _statement));
  }
}
