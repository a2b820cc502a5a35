package app.dao.summary;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class LeadDaoImpl extends LeadDao {
  public final b0.v.i db;

  public final b0.v.d<LeadEntity> insertAdapter;

  public final b0.v.c<LeadEntity> updateAdapter;

  /**
   * Both statement objects are built once per DAO and reused. The column list in each SQL string
   * and the bind positions in its d method must stay in step.
   */
  public LeadDaoImpl(b0.v.i db) {
    this.db = db;
    this.insertAdapter = new b0.v.d<LeadEntity>(db) {
      @Override
      public String b() {
        // Lists 28 columns with 28 placeholders. A new column needs an entry here, one more "?",
        // and a bind at the matching position in d. OR ABORT makes a constraint conflict fail the
        // statement rather than replace or skip the row.
        return "INSERT OR ABORT INTO `LeadEntity` (`mId`,`txn_id`,`name`,`user_id`,`email`,`guardian_mobile`,`phone_number`,`mobile_alternate_one`,`mobile_alternate_two`,`dob`,`gender`,`educational_qulaification_id`,`academy_id`,`course_id`,`remarks`,`address`,`address_latitude`,`address_longitude`,`latitude`,`longitude`,`phase`,`status`,`source`,`uploadStatus`,`admitted_date`,`mobile_created_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(b0.x.a.f.f stmt, LeadEntity value) {
        if (value.getMId() == null) {
          stmt.b.bindNull(1);
        } else {
          // Only mId (position 1) and uploadStatus (position 24) are bound as integers. Every
          // other field is bound as text.
          stmt.b.bindLong(1, value.getMId());
        }
        if (value.getTxnId() == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.getTxnId());
        }
        if (value.getName() == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.getName());
        }
        if (value.getUserId() == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.getUserId());
        }
        if (value.getEmail() == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindString(5, value.getEmail());
        }
        if (value.getGuardianMobile() == null) {
          stmt.b.bindNull(6);
        } else {
          stmt.b.bindString(6, value.getGuardianMobile());
        }
        if (value.getPhoneNumber() == null) {
          stmt.b.bindNull(7);
        } else {
          stmt.b.bindString(7, value.getPhoneNumber());
        }
        if (value.getMobileAlternateOne() == null) {
          stmt.b.bindNull(8);
        } else {
          stmt.b.bindString(8, value.getMobileAlternateOne());
        }
        if (value.getMobileAlternateTwo() == null) {
          stmt.b.bindNull(9);
        } else {
          stmt.b.bindString(9, value.getMobileAlternateTwo());
        }
        if (value.getDob() == null) {
          stmt.b.bindNull(10);
        } else {
          stmt.b.bindString(10, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.b.bindNull(11);
        } else {
          stmt.b.bindString(11, value.getGender());
        }
        if (value.getEducationalQulaificationId() == null) {
          stmt.b.bindNull(12);
        } else {
          stmt.b.bindString(12, value.getEducationalQulaificationId());
        }
        if (value.getAcademyId() == null) {
          stmt.b.bindNull(13);
        } else {
          stmt.b.bindString(13, value.getAcademyId());
        }
        if (value.getCourseId() == null) {
          stmt.b.bindNull(14);
        } else {
          stmt.b.bindString(14, value.getCourseId());
        }
        if (value.getRemarks() == null) {
          stmt.b.bindNull(15);
        } else {
          stmt.b.bindString(15, value.getRemarks());
        }
        if (value.getAddress() == null) {
          stmt.b.bindNull(16);
        } else {
          stmt.b.bindString(16, value.getAddress());
        }
        if (value.getAddressLatitude() == null) {
          stmt.b.bindNull(17);
        } else {
          stmt.b.bindString(17, value.getAddressLatitude());
        }
        if (value.getAddressLongitude() == null) {
          stmt.b.bindNull(18);
        } else {
          stmt.b.bindString(18, value.getAddressLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.b.bindNull(19);
        } else {
          stmt.b.bindString(19, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.b.bindNull(20);
        } else {
          stmt.b.bindString(20, value.getLongitude());
        }
        if (value.getPhase() == null) {
          stmt.b.bindNull(21);
        } else {
          stmt.b.bindString(21, value.getPhase());
        }
        if (value.getStatus() == null) {
          stmt.b.bindNull(22);
        } else {
          stmt.b.bindString(22, value.getStatus());
        }
        if (value.getSource() == null) {
          stmt.b.bindNull(23);
        } else {
          stmt.b.bindString(23, value.getSource());
        }
        if (value.getUploadStatus() == null) {
          stmt.b.bindNull(24);
        } else {
          stmt.b.bindLong(24, value.getUploadStatus());
        }
        if (value.getAdmitted_date() == null) {
          stmt.b.bindNull(25);
        } else {
          stmt.b.bindString(25, value.getAdmitted_date());
        }
        if (value.getMobileCreatedAt() == null) {
          stmt.b.bindNull(26);
        } else {
          stmt.b.bindString(26, value.getMobileCreatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.b.bindNull(27);
        } else {
          stmt.b.bindString(27, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.b.bindNull(28);
        } else {
          stmt.b.bindString(28, value.getUpdatedAt());
        }
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new b0.v.c<LeadEntity>(db) {
      @Override
      public String b() {
        // Overwrites all 28 columns, mId included, on the row matched by the 29th placeholder.
        // Because every column is written, a null field in the entity clears that column.
        return "UPDATE OR ABORT `LeadEntity` SET `mId` = ?,`txn_id` = ?,`name` = ?,`user_id` = ?,`email` = ?,`guardian_mobile` = ?,`phone_number` = ?,`mobile_alternate_one` = ?,`mobile_alternate_two` = ?,`dob` = ?,`gender` = ?,`educational_qulaification_id` = ?,`academy_id` = ?,`course_id` = ?,`remarks` = ?,`address` = ?,`address_latitude` = ?,`address_longitude` = ?,`latitude` = ?,`longitude` = ?,`phase` = ?,`status` = ?,`source` = ?,`uploadStatus` = ?,`admitted_date` = ?,`mobile_created_at` = ?,`created_at` = ?,`updated_at` = ? WHERE `mId` = ?";
      }

      @Override
      public void d(b0.x.a.f.f stmt, LeadEntity value) {
        // Positions 1 to 28 mirror the insert binder exactly. Only the trailing WHERE parameter is
        // extra.
        if (value.getMId() == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindLong(1, value.getMId());
        }
        if (value.getTxnId() == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.getTxnId());
        }
        if (value.getName() == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.getName());
        }
        if (value.getUserId() == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.getUserId());
        }
        if (value.getEmail() == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindString(5, value.getEmail());
        }
        if (value.getGuardianMobile() == null) {
          stmt.b.bindNull(6);
        } else {
          stmt.b.bindString(6, value.getGuardianMobile());
        }
        if (value.getPhoneNumber() == null) {
          stmt.b.bindNull(7);
        } else {
          stmt.b.bindString(7, value.getPhoneNumber());
        }
        if (value.getMobileAlternateOne() == null) {
          stmt.b.bindNull(8);
        } else {
          stmt.b.bindString(8, value.getMobileAlternateOne());
        }
        if (value.getMobileAlternateTwo() == null) {
          stmt.b.bindNull(9);
        } else {
          stmt.b.bindString(9, value.getMobileAlternateTwo());
        }
        if (value.getDob() == null) {
          stmt.b.bindNull(10);
        } else {
          stmt.b.bindString(10, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.b.bindNull(11);
        } else {
          stmt.b.bindString(11, value.getGender());
        }
        if (value.getEducationalQulaificationId() == null) {
          stmt.b.bindNull(12);
        } else {
          stmt.b.bindString(12, value.getEducationalQulaificationId());
        }
        if (value.getAcademyId() == null) {
          stmt.b.bindNull(13);
        } else {
          stmt.b.bindString(13, value.getAcademyId());
        }
        if (value.getCourseId() == null) {
          stmt.b.bindNull(14);
        } else {
          stmt.b.bindString(14, value.getCourseId());
        }
        if (value.getRemarks() == null) {
          stmt.b.bindNull(15);
        } else {
          stmt.b.bindString(15, value.getRemarks());
        }
        if (value.getAddress() == null) {
          stmt.b.bindNull(16);
        } else {
          stmt.b.bindString(16, value.getAddress());
        }
        if (value.getAddressLatitude() == null) {
          stmt.b.bindNull(17);
        } else {
          stmt.b.bindString(17, value.getAddressLatitude());
        }
        if (value.getAddressLongitude() == null) {
          stmt.b.bindNull(18);
        } else {
          stmt.b.bindString(18, value.getAddressLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.b.bindNull(19);
        } else {
          stmt.b.bindString(19, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.b.bindNull(20);
        } else {
          stmt.b.bindString(20, value.getLongitude());
        }
        if (value.getPhase() == null) {
          stmt.b.bindNull(21);
        } else {
          stmt.b.bindString(21, value.getPhase());
        }
        if (value.getStatus() == null) {
          stmt.b.bindNull(22);
        } else {
          stmt.b.bindString(22, value.getStatus());
        }
        if (value.getSource() == null) {
          stmt.b.bindNull(23);
        } else {
          stmt.b.bindString(23, value.getSource());
        }
        if (value.getUploadStatus() == null) {
          stmt.b.bindNull(24);
        } else {
          stmt.b.bindLong(24, value.getUploadStatus());
        }
        if (value.getAdmitted_date() == null) {
          stmt.b.bindNull(25);
        } else {
          stmt.b.bindString(25, value.getAdmitted_date());
        }
        if (value.getMobileCreatedAt() == null) {
          stmt.b.bindNull(26);
        } else {
          stmt.b.bindString(26, value.getMobileCreatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.b.bindNull(27);
        } else {
          stmt.b.bindString(27, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.b.bindNull(28);
        } else {
          stmt.b.bindString(28, value.getUpdatedAt());
        }
        // The 29th parameter repeats mId for the WHERE clause. If mId is null, "mId = NULL" is
        // never true in SQL, so the update touches no row.
        if (value.getMId() == null) {
          stmt.b.bindNull(29);
        } else {
          stmt.b.bindLong(29, value.getMId());
        }
      }
    };
  }

  @Override
  public b0.t.e.a<Integer, LeadEntity> queryLeadsPaged(String[] phase) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("Select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from LeadEntity where phase in (");
    final int _inputSize = phase.length;
    // _inputSize is also the argument count below, so it must equal the number of placeholders
    // this call appends.
    b0.v.r.c.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by mId desc");
    final String _sql = _stringBuilder.toString();
    // Only the phase values are bound. For example, three phases give three arguments at indexes
    // 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final b0.v.k _statement = b0.v.k.e(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : phase) {
      // A null element is bound as SQL NULL. "phase in (NULL)" never matches, so that entry adds
      // no rows.
      if (_item == null) {
        _statement.i(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return new b0.t.e.a<Integer, LeadEntity>() {
      @Override
      public b0.t.e a() {
        // Every call of a builds a new PhaseLeadQuery over the same already-bound statement.
        return new PhaseLeadQuery(this, db, _statement, false, "LeadEntity");
      }
    };
  }

  @Override
  public b0.t.e.a<Integer, LeadEntity> searchLeadsPaged(String[] phase, String term) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("Select ");
    _stringBuilder.append("*");
    // IfNull(?,'') turns a null term into an empty string, giving the pattern '%%'. That matches
    // every non-null name. Rows with a NULL name never match. Any % or _ inside term acts as a
    // LIKE wildcard.
    _stringBuilder.append(" from LeadEntity where status=1 AND name like '%'||IfNull(");
    _stringBuilder.append("?");
    _stringBuilder.append(",'')||'%' AND (phase in (");
    final int _inputSize = phase.length;
    b0.v.r.c.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")) order by mId desc");
    final String _sql = _stringBuilder.toString();
    // The term takes one argument ahead of the phases. For example, two phases give three
    // arguments: the term at 1 and the phases at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final b0.v.k _statement = b0.v.k.e(_sql, _argCount);
    int _argIndex = 1;
    if (term == null) {
      _statement.i(_argIndex);
    } else {
      _statement.j(_argIndex, term);
    }
    // Phases start at index 2 because the term's placeholder comes before the IN list in the SQL.
    _argIndex = 2;
    for (String _item : phase) {
      if (_item == null) {
        _statement.i(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return new b0.t.e.a<Integer, LeadEntity>() {
      @Override
      public b0.t.e a() {
        return new SearchLeadQuery(this, db, _statement, false, "LeadEntity");
      }
    };
  }

  @Override
  public void updateLeads(List<LeadEntity> courseList) {
    db.c();
    try {
      super.updateLeads(courseList);
      db.m();
    } finally {
      db.h();
    }
  }
}
