/*
 * Reads lead rows page by page for the phase-filtered paged list, and in one pass for
 * LeadDaoImpl's one-shot reads. LimitOffsetDataSource runs the bound query for a range of rows and
 * hands the cursor to convertRows, which maps every row to a LeadEntity. Column positions are
 * looked up by name at the start of each call, so the query may return its columns in any order as
 * long as all 28 names are present.
 */
package app.dao.summary;

import android.database.Cursor;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;

import java.util.ArrayList;
import java.util.List;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Paged data source that turns the rows of the phase query into LeadEntity objects.
 */
public class PhaseLeadQuery extends LimitOffsetDataSource<LeadEntity> {
  /**
   * Passes the database, the already-bound query, the transaction flag and the table names to
   * LimitOffsetDataSource. The table names are the ones Room watches, so a write to LeadEntity
   * invalidates this source.
   */
  public PhaseLeadQuery(DataSource.Factory<Integer, LeadEntity> factory, RoomDatabase db,
      RoomSQLiteQuery query, boolean inTransaction,
      String... tableNames) {
    super(db, query, inTransaction, tableNames);
  }

  /**
   * Receives a cursor placed before the first row of one range and builds one LeadEntity per row
   * in cursor order, so the list keeps the order of the query, mId descending for the paged list.
   */
  @Override
  public List<LeadEntity> convertRows(Cursor cursor) {
    // Each index is looked up once per call by column name. getColumnIndexOrThrow throws
    // IllegalArgumentException when a name is missing, so a query that leaves out any of these 28
    // columns fails here before any row is read.
    final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(cursor, "mId");
    final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(cursor, "txn_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfGuardianMobile = CursorUtil.getColumnIndexOrThrow(cursor, "guardian_mobile");
    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
    final int _cursorIndexOfMobileAlternateOne = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_alternate_one");
    final int _cursorIndexOfMobileAlternateTwo = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_alternate_two");
    final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
    final int _cursorIndexOfEducationalQulaificationId = CursorUtil.getColumnIndexOrThrow(cursor, "educational_qulaification_id");
    final int _cursorIndexOfAcademyId = CursorUtil.getColumnIndexOrThrow(cursor, "academy_id");
    final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(cursor, "course_id");
    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
    final int _cursorIndexOfAddressLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "address_latitude");
    final int _cursorIndexOfAddressLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "address_longitude");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
    final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(cursor, "phase");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
    final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(cursor, "uploadStatus");
    final int _cursorIndexOfAdmittedDate = CursorUtil.getColumnIndexOrThrow(cursor, "admitted_date");
    final int _cursorIndexOfMobileCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_created_at");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
    // Sized from getCount so a full range fills the list without regrowing. For an empty range the
    // count is 0, the loop below never runs and an empty list is returned.
    final List<LeadEntity> _result = new ArrayList<LeadEntity>(cursor.getCount());
    // moveToNext returns false after the last row, which ends the loop.
    while(cursor.moveToNext()) {
      final Integer _tmpMId;
      // getInt returns a primitive and cannot give null, so this test keeps a NULL mId as a null
      // Integer instead of a number.
      if (cursor.isNull(_cursorIndexOfMId)) {
        _tmpMId = null;
      } else {
        _tmpMId = cursor.getInt(_cursorIndexOfMId);
      }
      final String _tmpTxnId;
      // For SQLite cursors getString returns null on a NULL column, so the string fields need no
      // separate test.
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
      // uploadStatus gets the same treatment as mId: a stored 1 becomes Integer 1, a NULL becomes
      // null.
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
      // Argument order must match the LeadEntity constructor, the same order as the insert column
      // list: mId first, uploadStatus 24th, updated_at 28th.
      final LeadEntity _item = new LeadEntity(_tmpMId,_tmpTxnId,_tmpName,_tmpUserId,_tmpEmail,_tmpGuardianMobile,_tmpPhoneNumber,_tmpMobileAlternateOne,_tmpMobileAlternateTwo,_tmpDob,_tmpGender,_tmpEducationalQulaificationId,_tmpAcademyId,_tmpCourseId,_tmpRemarks,_tmpAddress,_tmpAddressLatitude,_tmpAddressLongitude,_tmpLatitude,_tmpLongitude,_tmpPhase,_tmpStatus,_tmpSource,_tmpUploadStatus,_tmpAdmitted_date,_tmpMobileCreatedAt,_tmpCreatedAt,_tmpUpdatedAt);
      _result.add(_item);
    }
    // Holds exactly as many leads as rows in the range.
    return _result;
  }
}
