package app.dao.summary;

import android.database.Cursor;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged data source that turns the rows of the name search query into LeadEntity objects.
 */
public class SearchLeadQuery extends b0.v.q.a<LeadEntity> {
  public SearchLeadQuery(b0.t.e.a<Integer, LeadEntity> factory, b0.v.i db,
      b0.v.k query, boolean inTransaction,
      String... tableNames) {
    super(db, query, inTransaction, tableNames);
  }

  @Override
  public List<LeadEntity> i(Cursor cursor) {
    // Column positions are resolved by name once per call, before any row is read. A change in
    // column order under "Select *" does not shift the fields.
    final int _cursorIndexOfMId = b0.h.b.f.B(cursor, "mId");
    final int _cursorIndexOfTxnId = b0.h.b.f.B(cursor, "txn_id");
    final int _cursorIndexOfName = b0.h.b.f.B(cursor, "name");
    final int _cursorIndexOfUserId = b0.h.b.f.B(cursor, "user_id");
    final int _cursorIndexOfEmail = b0.h.b.f.B(cursor, "email");
    final int _cursorIndexOfGuardianMobile = b0.h.b.f.B(cursor, "guardian_mobile");
    final int _cursorIndexOfPhoneNumber = b0.h.b.f.B(cursor, "phone_number");
    final int _cursorIndexOfMobileAlternateOne = b0.h.b.f.B(cursor, "mobile_alternate_one");
    final int _cursorIndexOfMobileAlternateTwo = b0.h.b.f.B(cursor, "mobile_alternate_two");
    final int _cursorIndexOfDob = b0.h.b.f.B(cursor, "dob");
    final int _cursorIndexOfGender = b0.h.b.f.B(cursor, "gender");
    final int _cursorIndexOfEducationalQulaificationId = b0.h.b.f.B(cursor, "educational_qulaification_id");
    final int _cursorIndexOfAcademyId = b0.h.b.f.B(cursor, "academy_id");
    final int _cursorIndexOfCourseId = b0.h.b.f.B(cursor, "course_id");
    final int _cursorIndexOfRemarks = b0.h.b.f.B(cursor, "remarks");
    final int _cursorIndexOfAddress = b0.h.b.f.B(cursor, "address");
    final int _cursorIndexOfAddressLatitude = b0.h.b.f.B(cursor, "address_latitude");
    final int _cursorIndexOfAddressLongitude = b0.h.b.f.B(cursor, "address_longitude");
    final int _cursorIndexOfLatitude = b0.h.b.f.B(cursor, "latitude");
    final int _cursorIndexOfLongitude = b0.h.b.f.B(cursor, "longitude");
    final int _cursorIndexOfPhase = b0.h.b.f.B(cursor, "phase");
    final int _cursorIndexOfStatus = b0.h.b.f.B(cursor, "status");
    final int _cursorIndexOfSource = b0.h.b.f.B(cursor, "source");
    final int _cursorIndexOfUploadStatus = b0.h.b.f.B(cursor, "uploadStatus");
    final int _cursorIndexOfAdmittedDate = b0.h.b.f.B(cursor, "admitted_date");
    final int _cursorIndexOfMobileCreatedAt = b0.h.b.f.B(cursor, "mobile_created_at");
    final int _cursorIndexOfCreatedAt = b0.h.b.f.B(cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = b0.h.b.f.B(cursor, "updated_at");
    // The capacity comes from cursor.getCount(). Reading starts wherever the cursor currently
    // stands, so rows before that position are not included.
    final List<LeadEntity> _result = new ArrayList<LeadEntity>(cursor.getCount());
    while(cursor.moveToNext()) {
      // Integer columns are checked with isNull first, because getInt alone cannot express a
      // missing value. A NULL mId stays null.
      final Integer _tmpMId;
      if (cursor.isNull(_cursorIndexOfMId)) {
        _tmpMId = null;
      } else {
        _tmpMId = cursor.getInt(_cursorIndexOfMId);
      }
      final String _tmpTxnId;
      _tmpTxnId = cursor.getString(_cursorIndexOfTxnId);
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfName);
      final String _tmpUserId;
      _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      final String _tmpEmail;
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      final String _tmpGuardianMobile;
      _tmpGuardianMobile = cursor.getString(_cursorIndexOfGuardianMobile);
      final String _tmpPhoneNumber;
      _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
      final String _tmpMobileAlternateOne;
      _tmpMobileAlternateOne = cursor.getString(_cursorIndexOfMobileAlternateOne);
      final String _tmpMobileAlternateTwo;
      _tmpMobileAlternateTwo = cursor.getString(_cursorIndexOfMobileAlternateTwo);
      final String _tmpDob;
      _tmpDob = cursor.getString(_cursorIndexOfDob);
      final String _tmpGender;
      _tmpGender = cursor.getString(_cursorIndexOfGender);
      final String _tmpEducationalQulaificationId;
      _tmpEducationalQulaificationId = cursor.getString(_cursorIndexOfEducationalQulaificationId);
      final String _tmpAcademyId;
      _tmpAcademyId = cursor.getString(_cursorIndexOfAcademyId);
      final String _tmpCourseId;
      _tmpCourseId = cursor.getString(_cursorIndexOfCourseId);
      final String _tmpRemarks;
      _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
      final String _tmpAddress;
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      final String _tmpAddressLatitude;
      _tmpAddressLatitude = cursor.getString(_cursorIndexOfAddressLatitude);
      final String _tmpAddressLongitude;
      _tmpAddressLongitude = cursor.getString(_cursorIndexOfAddressLongitude);
      final String _tmpLatitude;
      _tmpLatitude = cursor.getString(_cursorIndexOfLatitude);
      final String _tmpLongitude;
      _tmpLongitude = cursor.getString(_cursorIndexOfLongitude);
      final String _tmpPhase;
      _tmpPhase = cursor.getString(_cursorIndexOfPhase);
      final String _tmpStatus;
      _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      final String _tmpSource;
      _tmpSource = cursor.getString(_cursorIndexOfSource);
      final Integer _tmpUploadStatus;
      // uploadStatus is treated the same way as mId. The status column, though compared with 1 in
      // the search SQL, is read back as a String.
      if (cursor.isNull(_cursorIndexOfUploadStatus)) {
        _tmpUploadStatus = null;
      } else {
        _tmpUploadStatus = cursor.getInt(_cursorIndexOfUploadStatus);
      }
      final String _tmpAdmitted_date;
      _tmpAdmitted_date = cursor.getString(_cursorIndexOfAdmittedDate);
      final String _tmpMobileCreatedAt;
      _tmpMobileCreatedAt = cursor.getString(_cursorIndexOfMobileCreatedAt);
      final String _tmpCreatedAt;
      _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
      final String _tmpUpdatedAt;
      _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
      // The argument order must match LeadEntity's constructor exactly. Most neighbours are
      // Strings, so a reorder would compile but put values in the wrong fields.
      final LeadEntity _item = new LeadEntity(_tmpMId,_tmpTxnId,_tmpName,_tmpUserId,_tmpEmail,_tmpGuardianMobile,_tmpPhoneNumber,_tmpMobileAlternateOne,_tmpMobileAlternateTwo,_tmpDob,_tmpGender,_tmpEducationalQulaificationId,_tmpAcademyId,_tmpCourseId,_tmpRemarks,_tmpAddress,_tmpAddressLatitude,_tmpAddressLongitude,_tmpLatitude,_tmpLongitude,_tmpPhase,_tmpStatus,_tmpSource,_tmpUploadStatus,_tmpAdmitted_date,_tmpMobileCreatedAt,_tmpCreatedAt,_tmpUpdatedAt);
      _result.add(_item);
    }
    return _result;
  }
}
