/*
 * Stores one saved user profile in a Room table and reads it back, flattening a UserProfileSaved
 * with its nested User and UserProfile into 25 columns and rebuilding it from a cursor. All writes
 * go through one insertion adapter whose INSERT OR REPLACE text and bind indexes together fix the
 * column layout. saveUserProfile empties the table and inserts inside one transaction, while
 * insert only adds or replaces, and update builds on saveUserProfile. Reads take two paths:
 * getUserProfile resolves every column strictly and returns the first row or null, while query
 * hands each row to readSaved, which treats absent columns as null. The methods share the database
 * handle and the list converter that maps academy ids to and from a single string column.
 */
package app.db.usersaved;

import android.database.Cursor;

import app.auth.session.ListStringConverter;
import app.notification.dao.UserProfileDao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.User;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfile;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the UserProfileDao operations over the database passed to the constructor; the read
 * and write methods assert they are not in a suspending transaction before touching the database,
 * and update reaches that check through saveUserProfile.
 */
public final class UserProfileSavedDao extends UserProfileDao {

    /**
     * Handle used for every query and transaction, and also the database the insertion adapter is
     * built on.
     */
    public final RoomDatabase __db;
    /**
     * Prepared INSERT OR REPLACE writer for UserProfileSaved; both insert and saveUserProfile
     * write through it, so changing its column list or binds changes both paths at once.
     */
    public final EntityInsertionAdapter<UserProfileSaved> __insertionAdapterOfUserProfileSaved;

    /**
     * Turns the academy id list into one string on write with joinToString and back into a list on
     * read with splitToList; the same instance serves the adapter and both readers, so the two
     * directions stay paired.
     */
    public final ListStringConverter stringListConverter = new ListStringConverter();

    /**
     * Only keeps the handle and builds the adapter; no database work happens until a method is
     * called.
     */
    public UserProfileSavedDao(RoomDatabase database)
    {
        this.__db = database;
        // Every parameter index bound below must match the position of its column in the INSERT
        // text returned by createQuery(). There are 25 columns and 25 placeholders, and indexes start at 1.
        // Adding or reordering a column means renumbering every later bind.
        this.__insertionAdapterOfUserProfileSaved = new EntityInsertionAdapter<UserProfileSaved>(database)
        {
            // Fills the 25 placeholders in three groups: columns 1 to 3 from the record itself, 4
            // to 10 from the nested User, and 11 to 25 from the nested UserProfile.
            @Override
            public void bind(SupportSQLiteStatement stmt, UserProfileSaved value)
            {
                // Each nullable field is checked before binding. The unboxing of Integer
                // values would throw on null, and bindString is given only non-null strings.
                if (value.getId() == null)
                {
                    stmt.bindNull(1);
                } else
                {
                    stmt.bindLong(1, value.getId());
                }

                if (value.getUploadStatus() == null)
                {
                    stmt.bindNull(2);
                } else
                {
                    stmt.bindLong(2, value.getUploadStatus());
                }

                if (value.getMobileCreatedAt() == null)
                {
                    stmt.bindNull(3);
                } else
                {
                    stmt.bindString(3, value.getMobileCreatedAt());
                }

                // A null User puts NULL into all seven user columns, and the readers turn seven
                // NULLs back into a null User; so a User whose seven fields are all null also
                // reads back as null, not as an empty User.
                final User _tmpUser = value.getUser();

                if (_tmpUser != null)
                {
                    if (_tmpUser.getEmail() == null)
                    {
                        stmt.bindNull(4);
                    } else
                    {
                        stmt.bindString(4, _tmpUser.getEmail());
                    }

                    if (_tmpUser.getName() == null)
                    {
                        stmt.bindNull(5);
                    } else
                    {
                        stmt.bindString(5, _tmpUser.getName());
                    }

                    if (_tmpUser.getMobile() == null)
                    {
                        stmt.bindNull(6);
                    } else
                    {
                        stmt.bindString(6, _tmpUser.getMobile());
                    }

                    if (_tmpUser.getLanguage() == null)
                    {
                        stmt.bindNull(7);
                    } else
                    {
                        // Language is the only Integer inside User, so it is bound with bindLong
                        // and read back with getInt after an isNull check.
                        stmt.bindLong(7, _tmpUser.getLanguage());
                    }

                    if (_tmpUser.getPhoto() == null)
                    {
                        stmt.bindNull(8);
                    } else
                    {
                        stmt.bindString(8, _tmpUser.getPhoto());
                    }

                    if (_tmpUser.getUpdatedAt() == null)
                    {
                        stmt.bindNull(9);
                    } else
                    {
                        stmt.bindString(9, _tmpUser.getUpdatedAt());
                    }

                    // The whole academy id list is stored as one joined string in column 10; if
                    // the converter gives null, the column becomes SQL NULL.
                    final String _tmp = stringListConverter.joinToString(_tmpUser.getAcademyId());

                    if (_tmp == null)
                    {
                        stmt.bindNull(10);
                    } else
                    {
                        stmt.bindString(10, _tmp);
                    }
                } else
                {
                    // With no User, columns 4 to 10 are set to NULL, the same state both readers
                    // map back to a null User.
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }

                // Every UserProfile field is a string, so columns 11 to 25 bind with bindString or
                // NULL; a null UserProfile sets all 15 to NULL.
                final UserProfile _tmpUserProfile = value.getUserProfile();

                if (_tmpUserProfile != null)
                {
                    if (_tmpUserProfile.getTxnId() == null)
                    {
                        stmt.bindNull(11);
                    } else
                    {
                        stmt.bindString(11, _tmpUserProfile.getTxnId());
                    }

                    if (_tmpUserProfile.getName() == null)
                    {
                        stmt.bindNull(12);
                    } else
                    {
                        stmt.bindString(12, _tmpUserProfile.getName());
                    }

                    if (_tmpUserProfile.getGender() == null)
                    {
                        stmt.bindNull(13);
                    } else
                    {
                        stmt.bindString(13, _tmpUserProfile.getGender());
                    }

                    if (_tmpUserProfile.getDob() == null)
                    {
                        stmt.bindNull(14);
                    } else
                    {
                        stmt.bindString(14, _tmpUserProfile.getDob());
                    }

                    if (_tmpUserProfile.getMobileAlternateOne() == null)
                    {
                        stmt.bindNull(15);
                    } else
                    {
                        stmt.bindString(15, _tmpUserProfile.getMobileAlternateOne());
                    }

                    if (_tmpUserProfile.getMobileAlternateTwo() == null)
                    {
                        stmt.bindNull(16);
                    } else
                    {
                        stmt.bindString(16, _tmpUserProfile.getMobileAlternateTwo());
                    }

                    if (_tmpUserProfile.getAccountHolderName() == null)
                    {
                        stmt.bindNull(17);
                    } else
                    {
                        stmt.bindString(17, _tmpUserProfile.getAccountHolderName());
                    }

                    if (_tmpUserProfile.getAccountNumber() == null)
                    {
                        stmt.bindNull(18);
                    } else
                    {
                        stmt.bindString(18, _tmpUserProfile.getAccountNumber());
                    }

                    if (_tmpUserProfile.getIfsc() == null)
                    {
                        stmt.bindNull(19);
                    } else
                    {
                        stmt.bindString(19, _tmpUserProfile.getIfsc());
                    }

                    if (_tmpUserProfile.getBankName() == null)
                    {
                        stmt.bindNull(20);
                    } else
                    {
                        stmt.bindString(20, _tmpUserProfile.getBankName());
                    }

                    if (_tmpUserProfile.getPan() == null)
                    {
                        stmt.bindNull(21);
                    } else
                    {
                        stmt.bindString(21, _tmpUserProfile.getPan());
                    }

                    if (_tmpUserProfile.getAadhaar() == null)
                    {
                        stmt.bindNull(22);
                    } else
                    {
                        stmt.bindString(22, _tmpUserProfile.getAadhaar());
                    }

                    if (_tmpUserProfile.getLatitude() == null)
                    {
                        stmt.bindNull(23);
                    } else
                    {
                        stmt.bindString(23, _tmpUserProfile.getLatitude());
                    }

                    if (_tmpUserProfile.getLongitude() == null)
                    {
                        stmt.bindNull(24);
                    } else
                    {
                        stmt.bindString(24, _tmpUserProfile.getLongitude());
                    }

                    if (_tmpUserProfile.getUpdatedAt() == null)
                    {
                        stmt.bindNull(25);
                    } else
                    {
                        stmt.bindString(25, _tmpUserProfile.getUpdatedAt());
                    }
                } else
                {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }

            }

            // Column order here is the contract for the bind indexes above, e.g. mobile_created_at
            // is placeholder 3 and user_profile_updated_at is placeholder 25. With OR REPLACE, a
            // new row that clashes with a stored one on a uniqueness constraint replaces it
            // instead of failing.
            @Override
            public String createQuery()
            {
                return "INSERT OR REPLACE INTO `UserProfileSaved` (`id`,`upload_status`,`mobile_created_at`,`user_email`,`user_name`,`user_mobile`,`user_language`,`user_photo`,`user_updated_at`,`user_academy_id`,`user_profile_txn_id`,`user_profile_name`,`user_profile_gender`,`user_profile_dob`,`user_profile_mobile_alternate_one`,`user_profile_mobile_alternate_two`,`user_profile_account_holder_name`,`user_profile_account_number`,`user_profile_ifsc`,`user_profile_bank_name`,`user_profile_pan`,`user_profile_aadhaar`,`user_profile_latitude`,`user_profile_longitude`,`user_profile_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }
    /**
     * Runs a query the caller builds and maps each row through readSaved, so a selection of only
     * some columns still works and leaves the others null; a query that matches no row gives an
     * empty list.
     */
    @Override
    public List<UserProfileSaved> query(SupportSQLiteQuery query) {
        // Throws if called inside a suspending transaction, where this blocking access is not
        // allowed.
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor and null passes no cancellation signal, so the cursor
        // reads from the database until it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);

        try {
            // Presized to the row count, so the list does not grow while rows are added.
            final List<UserProfileSaved> _result = new ArrayList(_cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits each row once and the
            // loop adds nothing when the cursor is empty.
            while (_cursor.moveToNext()) {
                _result.add(readSaved(_cursor));
            }

            return _result;
        } finally {
            // Runs even when readSaved throws, so the cursor is not left open.
            _cursor.close();
        }
    }

    /**
     * Returns the first row rebuilt in full, or null when the table is empty. After
     * saveUserProfile the table holds a single row, so LIMIT 1 returns that one.
     */
    @Override
    public UserProfileSaved getUserProfile()
    {
        // The 0 is the count of bound arguments, since the text has no placeholders; the pooled
        // statement is given back by release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from UserProfileSaved limit 1", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        try
        {
            // All 25 indexes are resolved before any row is read, and getColumnIndexOrThrow fails
            // at once if the table lacks any of them; readSaved is the path that tolerates absent
            // columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
            final int _cursorIndexOfMobileCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_created_at");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_mobile");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_language");
            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "user_photo");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_updated_at");
            final int _cursorIndexOfAcademyId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_academy_id");
            final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_txn_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_name");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_gender");
            final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_dob");
            final int _cursorIndexOfMobileAlternateOne = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_mobile_alternate_one");
            final int _cursorIndexOfMobileAlternateTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_mobile_alternate_two");
            final int _cursorIndexOfAccountHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_account_holder_name");
            final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_account_number");
            final int _cursorIndexOfIfsc = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_ifsc");
            final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_bank_name");
            final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_pan");
            final int _cursorIndexOfAadhaar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_aadhaar");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_longitude");
            final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_updated_at");
            final UserProfileSaved _result;

            // moveToFirst is false on an empty result, and that branch returns null instead of a
            // record.
            if (_cursor.moveToFirst())
            {
                final Integer _tmpId;

                // id and upload_status are Integer fields, so NULL is checked first and kept as
                // null instead of relying on what getInt gives for NULL.
                if (_cursor.isNull(_cursorIndexOfId))
                {
                    _tmpId = null;
                } else
                {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }

                final Integer _tmpUploadStatus;

                if (_cursor.isNull(_cursorIndexOfUploadStatus))
                {
                    _tmpUploadStatus = null;
                } else
                {
                    _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                }

                final String _tmpMobileCreatedAt;

                // String columns are read with getString and no isNull check, so what a NULL
                // column yields here is left to the cursor.
                _tmpMobileCreatedAt = _cursor.getString(_cursorIndexOfMobileCreatedAt);

                final User _tmpUser;

                // The User is built only when at least one of its seven columns is non-null; e.g.
                // a row with only user_email set gives a User holding that email with the other
                // six fields null, while seven NULLs give a null User.
                if (_cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAcademyId))
                {
                    _tmpUser = null;
                } else
                {
                    final String _tmpEmail;

                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);

                    final String _tmpName;

                    _tmpName = _cursor.getString(_cursorIndexOfName);

                    final String _tmpMobile;

                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);

                    final Integer _tmpLanguage;

                    if (_cursor.isNull(_cursorIndexOfLanguage))
                    {
                        _tmpLanguage = null;
                    } else
                    {
                        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                    }

                    final String _tmpPhoto;

                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);

                    final String _tmpUpdatedAt;

                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);

                    final ArrayList<String> _tmpAcademyId;

                    final String _tmp;

                    _tmp = _cursor.getString(_cursorIndexOfAcademyId);

                    // The stored joined string is split back into the list joinToString made on
                    // write; what a NULL column turns into is left to the converter.
                    _tmpAcademyId = stringListConverter.splitToList(_tmp);

                    // User takes its fields by position, in the order email, name, mobile,
                    // language, photo, updated-at, academy ids, and readSaved passes them in the
                    // same order.
                    _tmpUser = new User(_tmpEmail, _tmpName, _tmpMobile, _tmpLanguage, _tmpPhoto, _tmpUpdatedAt, _tmpAcademyId);
                }

                final UserProfile _tmpUserProfile;

                // The UserProfile is null only when all 15 of its columns are NULL; one non-null
                // value, say only user_profile_pan, is enough to build it with the other 14 fields
                // null.
                if (_cursor.isNull(_cursorIndexOfTxnId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfDob) && _cursor.isNull(_cursorIndexOfMobileAlternateOne) && _cursor.isNull(_cursorIndexOfMobileAlternateTwo) && _cursor.isNull(_cursorIndexOfAccountHolderName) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfIfsc) && _cursor.isNull(_cursorIndexOfBankName) && _cursor.isNull(_cursorIndexOfPan) && _cursor.isNull(_cursorIndexOfAadhaar) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfUpdatedAt_1))
                {
                    _tmpUserProfile = null;
                } else
                {
                    final String _tmpTxnId;

                    _tmpTxnId = _cursor.getString(_cursorIndexOfTxnId);

                    final String _tmpName_1;

                    _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);

                    final String _tmpGender;

                    _tmpGender = _cursor.getString(_cursorIndexOfGender);

                    final String _tmpDob;

                    _tmpDob = _cursor.getString(_cursorIndexOfDob);

                    final String _tmpMobileAlternateOne;

                    _tmpMobileAlternateOne = _cursor.getString(_cursorIndexOfMobileAlternateOne);

                    final String _tmpMobileAlternateTwo;

                    _tmpMobileAlternateTwo = _cursor.getString(_cursorIndexOfMobileAlternateTwo);

                    final String _tmpAccountHolderName;

                    _tmpAccountHolderName = _cursor.getString(_cursorIndexOfAccountHolderName);

                    final String _tmpAccountNumber;

                    _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);

                    final String _tmpIfsc;

                    _tmpIfsc = _cursor.getString(_cursorIndexOfIfsc);

                    final String _tmpBankName;

                    _tmpBankName = _cursor.getString(_cursorIndexOfBankName);

                    final String _tmpPan;

                    _tmpPan = _cursor.getString(_cursorIndexOfPan);

                    final String _tmpAadhaar;

                    _tmpAadhaar = _cursor.getString(_cursorIndexOfAadhaar);

                    final String _tmpLatitude;

                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);

                    final String _tmpLongitude;

                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);

                    final String _tmpUpdatedAt_1;

                    _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);

                    // The 15 arguments are positional and follow the insert's column order, 11
                    // through 25.
                    _tmpUserProfile = new UserProfile(_tmpTxnId, _tmpName_1, _tmpGender, _tmpDob, _tmpMobileAlternateOne, _tmpMobileAlternateTwo, _tmpAccountHolderName, _tmpAccountNumber, _tmpIfsc, _tmpBankName, _tmpPan, _tmpAadhaar, _tmpLatitude, _tmpLongitude, _tmpUpdatedAt_1);
                }

                // The two nested parts can each be null on their own; once a row exists, the
                // record itself is never null.
                _result = new UserProfileSaved(_tmpId, _tmpUploadStatus, _tmpMobileCreatedAt, _tmpUser, _tmpUserProfile);
            } else
            {
                _result = null;
            }

            return _result;
        } finally
        {
            // Both steps run on every path, including when a column lookup above throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Replaces whatever the table holds with the given record, so afterwards the table holds just
     * this one row.
     */
    @Override
    public void saveUserProfile(UserProfileSaved userProfileSaved) {
        // The assert runs before beginTransaction, so a call from the wrong context fails before
        // any transaction is opened.
        __db.assertNotSuspendingTransaction();
        // The call order is fixed. beginTransaction() runs before the write, and setTransactionSuccessful() runs only when insert returns
        // without throwing. endTransaction() runs in finally on every path, so it also runs after a failed
        // write.
        __db.beginTransaction();
        try {
            // The table keeps one profile, the one saved last (a profile from the server has no id).
            __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM UserProfileSaved");
            // The insert runs in the same transaction as the delete, so if it throws, the delete
            // is rolled back and the old row is kept.
            __insertionAdapterOfUserProfileSaved.insert(userProfileSaved);
            __db.setTransactionSuccessful();
        } finally {
            // Commits when setTransactionSuccessful was reached and rolls back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Stores one record through the same INSERT OR REPLACE statement and returns its row id.
     */
    @Override
    public long insert(UserProfileSaved userProfileSaved) {
        __db.assertNotSuspendingTransaction();
        // Unlike saveUserProfile, no DELETE runs first, so stored rows that do not clash with the
        // new one stay and the table can hold more than one row.
        __db.beginTransaction();
        try {
            // The id is held in a local so the transaction can be marked successful before it is
            // returned; the return still passes through finally, where endTransaction commits.
            long _result = __insertionAdapterOfUserProfileSaved.insertAndReturnId(userProfileSaved);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the stored row that has the same id; a profile without an id replaces the stored one.
     * A profile whose id is not stored changes nothing and gives 0.
     */
    @Override
    public int update(UserProfileSaved userProfileSaved) {
        // A null id skips the lookup and always saves. A non-null id is looked up by its string
        // form, e.g. id 7 is looked up as "7", and only a null result from findById returns 0
        // without writing.
        if (userProfileSaved.getId() != null && findById(String.valueOf(userProfileSaved.getId())) == null) {
            return 0;
        }
        // saveUserProfile empties the table before inserting, so the whole table is replaced by
        // this record; the 1 is a fixed value, not a count of changed rows read from the database.
        saveUserProfile(userProfileSaved);
        return 1;
    }

    // Reads one row; columns missing from the cursor (index -1) are read as null.
    public final UserProfileSaved readSaved(Cursor _cursor) {
        // getColumnIndex gives -1 for a column the cursor does not carry, and every read below
        // checks for -1 before touching the cursor, so query can run selections with fewer
        // columns.
        final int _cursoridColumnIndex = _cursor.getColumnIndex("id");
        final int _cursoruploadStatusColumnIndex = _cursor.getColumnIndex("upload_status");
        final int _cursormobileCreatedAtColumnIndex = _cursor.getColumnIndex("mobile_created_at");
        final int _cursoruserEmailColumnIndex = _cursor.getColumnIndex("user_email");
        final int _cursoruserNameColumnIndex = _cursor.getColumnIndex("user_name");
        final int _cursoruserMobileColumnIndex = _cursor.getColumnIndex("user_mobile");
        final int _cursoruserLanguageColumnIndex = _cursor.getColumnIndex("user_language");
        final int _cursoruserPhotoColumnIndex = _cursor.getColumnIndex("user_photo");
        final int _cursoruserUpdatedAtColumnIndex = _cursor.getColumnIndex("user_updated_at");
        final int _cursoruserAcademyIdColumnIndex = _cursor.getColumnIndex("user_academy_id");
        final int _cursoruserProfileTxnIdColumnIndex = _cursor.getColumnIndex("user_profile_txn_id");
        final int _cursoruserProfileNameColumnIndex = _cursor.getColumnIndex("user_profile_name");
        final int _cursoruserProfileGenderColumnIndex = _cursor.getColumnIndex("user_profile_gender");
        final int _cursoruserProfileDobColumnIndex = _cursor.getColumnIndex("user_profile_dob");
        final int _cursoruserProfileMobileAlternateOneColumnIndex = _cursor.getColumnIndex("user_profile_mobile_alternate_one");
        final int _cursoruserProfileMobileAlternateTwoColumnIndex = _cursor.getColumnIndex("user_profile_mobile_alternate_two");
        final int _cursoruserProfileAccountHolderNameColumnIndex = _cursor.getColumnIndex("user_profile_account_holder_name");
        final int _cursoruserProfileAccountNumberColumnIndex = _cursor.getColumnIndex("user_profile_account_number");
        final int _cursoruserProfileIfscColumnIndex = _cursor.getColumnIndex("user_profile_ifsc");
        final int _cursoruserProfileBankNameColumnIndex = _cursor.getColumnIndex("user_profile_bank_name");
        final int _cursoruserProfilePanColumnIndex = _cursor.getColumnIndex("user_profile_pan");
        final int _cursoruserProfileAadhaarColumnIndex = _cursor.getColumnIndex("user_profile_aadhaar");
        final int _cursoruserProfileLatitudeColumnIndex = _cursor.getColumnIndex("user_profile_latitude");
        final int _cursoruserProfileLongitudeColumnIndex = _cursor.getColumnIndex("user_profile_longitude");
        final int _cursoruserProfileUpdatedAtColumnIndex = _cursor.getColumnIndex("user_profile_updated_at");

        final User _tmpUser;
        Integer _tmpId, _tmpuploadStatus;
        String _tmpMobileCreatedAt;
        String _tmpEmail, _tmpName;
        String _tmpMobile;
        Integer _tmpLanguage;
        String _tmpPhoto;
        String _tmpUpdatedAt;
        // For the Integer columns, both -1 and NULL become null. For the string columns only -1 is
        // checked, and a present column is read directly with getString.
        _tmpId = (_cursoridColumnIndex == -1 || _cursor.isNull(_cursoridColumnIndex)) ? null : _cursor.getInt(_cursoridColumnIndex);
        _tmpuploadStatus = (_cursoruploadStatusColumnIndex == -1 || _cursor.isNull(_cursoruploadStatusColumnIndex)) ? null : _cursor.getInt(_cursoruploadStatusColumnIndex);
        _tmpMobileCreatedAt = (_cursormobileCreatedAtColumnIndex == -1) ? null : _cursor.getString(_cursormobileCreatedAtColumnIndex);
        // True when any user column is present and non-null, the same rule getUserProfile applies;
        // e.g. a cursor carrying only id has all seven indexes at -1, so the User is null.
        if ((_cursoruserEmailColumnIndex != -1 && !_cursor.isNull(_cursoruserEmailColumnIndex))
                || (_cursoruserNameColumnIndex != -1 && !_cursor.isNull(_cursoruserNameColumnIndex))
                || (_cursoruserMobileColumnIndex != -1 && !_cursor.isNull(_cursoruserMobileColumnIndex))
                || (_cursoruserLanguageColumnIndex != -1 && !_cursor.isNull(_cursoruserLanguageColumnIndex))
                || (_cursoruserPhotoColumnIndex != -1 && !_cursor.isNull(_cursoruserPhotoColumnIndex))
                || (_cursoruserUpdatedAtColumnIndex != -1 && !_cursor.isNull(_cursoruserUpdatedAtColumnIndex))
                || (_cursoruserAcademyIdColumnIndex != -1 && !_cursor.isNull(_cursoruserAcademyIdColumnIndex))) {
            _tmpEmail = (_cursoruserEmailColumnIndex == -1) ? null : _cursor.getString(_cursoruserEmailColumnIndex);
            _tmpName = (_cursoruserNameColumnIndex == -1) ? null : _cursor.getString(_cursoruserNameColumnIndex);
            _tmpMobile = (_cursoruserMobileColumnIndex == -1) ? null : _cursor.getString(_cursoruserMobileColumnIndex);
            _tmpLanguage = (_cursoruserLanguageColumnIndex == -1 || _cursor.isNull(_cursoruserLanguageColumnIndex)) ? null : _cursor.getInt(_cursoruserLanguageColumnIndex);
            _tmpPhoto = (_cursoruserPhotoColumnIndex == -1) ? null : _cursor.getString(_cursoruserPhotoColumnIndex);
            _tmpUpdatedAt = (_cursoruserUpdatedAtColumnIndex == -1) ? null : _cursor.getString(_cursoruserUpdatedAtColumnIndex);

            ArrayList<String> _tmpAcademyId;
            // An absent academy id column gives a null list without calling the converter; a
            // present column, even a NULL one, goes through splitToList.
            if (_cursoruserAcademyIdColumnIndex == -1) {
                _tmpAcademyId = null;
            } else {
                final String _tmp = _cursor.getString(_cursoruserAcademyIdColumnIndex);
                _tmpAcademyId = stringListConverter.splitToList(_tmp);
            }

            _tmpUser = new User(_tmpEmail, _tmpName, _tmpMobile, _tmpLanguage, _tmpPhoto, _tmpUpdatedAt, _tmpAcademyId);
        }
        else
        {
            _tmpUser=null;
        }

        final String _tmpTxnId;
        final String _tmpName_1;
        final String _tmpGender;
        final String _tmpDob;
        final String _tmpMobileAlternateOne;
        final String _tmpMobileAlternateTwo;
        final String _tmpAccountHolderName;
        final String _tmpAccountNumber;
        final String _tmpIfsc;
        final String _tmpBankName;
        final String _tmpPan;
        final String _tmpAadhaar;
        final String _tmpLatitude;
        final String _tmpLongitude;
        final String _tmpUpdatedAt_1;
        UserProfile userProfile;
        // The profile is null only when each of its 15 columns is absent or NULL, so a missing
        // column counts the same as a NULL one.
        if ((_cursoruserProfileTxnIdColumnIndex == -1 || _cursor.isNull(_cursoruserProfileTxnIdColumnIndex)) && (_cursoruserProfileNameColumnIndex == -1 || _cursor.isNull(_cursoruserProfileNameColumnIndex)) && (_cursoruserProfileGenderColumnIndex == -1 || _cursor.isNull(_cursoruserProfileGenderColumnIndex)) && (_cursoruserProfileDobColumnIndex == -1 || _cursor.isNull(_cursoruserProfileDobColumnIndex)) && (_cursoruserProfileMobileAlternateOneColumnIndex == -1 || _cursor.isNull(_cursoruserProfileMobileAlternateOneColumnIndex)) && (_cursoruserProfileMobileAlternateTwoColumnIndex == -1 || _cursor.isNull(_cursoruserProfileMobileAlternateTwoColumnIndex)) && (_cursoruserProfileAccountHolderNameColumnIndex == -1 || _cursor.isNull(_cursoruserProfileAccountHolderNameColumnIndex)) && (_cursoruserProfileAccountNumberColumnIndex == -1 || _cursor.isNull(_cursoruserProfileAccountNumberColumnIndex)) && (_cursoruserProfileIfscColumnIndex == -1 || _cursor.isNull(_cursoruserProfileIfscColumnIndex)) && (_cursoruserProfileBankNameColumnIndex == -1 || _cursor.isNull(_cursoruserProfileBankNameColumnIndex)) && (_cursoruserProfilePanColumnIndex == -1 || _cursor.isNull(_cursoruserProfilePanColumnIndex)) && (_cursoruserProfileAadhaarColumnIndex == -1 || _cursor.isNull(_cursoruserProfileAadhaarColumnIndex)) && (_cursoruserProfileLatitudeColumnIndex == -1 || _cursor.isNull(_cursoruserProfileLatitudeColumnIndex)) && (_cursoruserProfileLongitudeColumnIndex == -1 || _cursor.isNull(_cursoruserProfileLongitudeColumnIndex)) && (_cursoruserProfileUpdatedAtColumnIndex == -1 || _cursor.isNull(_cursoruserProfileUpdatedAtColumnIndex))) {
            userProfile = null;
        } else {
            _tmpTxnId = _cursoruserProfileTxnIdColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileTxnIdColumnIndex);
            _tmpName_1 = _cursoruserProfileNameColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileNameColumnIndex);
            _tmpGender = _cursoruserProfileGenderColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileGenderColumnIndex);
            _tmpDob = _cursoruserProfileDobColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileDobColumnIndex);
            _tmpMobileAlternateOne = _cursoruserProfileMobileAlternateOneColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileMobileAlternateOneColumnIndex);
            _tmpMobileAlternateTwo = _cursoruserProfileMobileAlternateTwoColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileMobileAlternateTwoColumnIndex);
            _tmpAccountHolderName = _cursoruserProfileAccountHolderNameColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileAccountHolderNameColumnIndex);
            _tmpAccountNumber = _cursoruserProfileAccountNumberColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileAccountNumberColumnIndex);
            _tmpIfsc = _cursoruserProfileIfscColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileIfscColumnIndex);
            _tmpBankName = _cursoruserProfileBankNameColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileBankNameColumnIndex);
            _tmpPan = _cursoruserProfilePanColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfilePanColumnIndex);
            _tmpAadhaar = _cursoruserProfileAadhaarColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileAadhaarColumnIndex);
            _tmpLatitude = _cursoruserProfileLatitudeColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileLatitudeColumnIndex);
            _tmpLongitude = _cursoruserProfileLongitudeColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileLongitudeColumnIndex);
            _tmpUpdatedAt_1 = _cursoruserProfileUpdatedAtColumnIndex == -1 ? null : _cursor.getString(_cursoruserProfileUpdatedAtColumnIndex);
            userProfile = new UserProfile(_tmpTxnId, _tmpName_1, _tmpGender, _tmpDob, _tmpMobileAlternateOne, _tmpMobileAlternateTwo, _tmpAccountHolderName, _tmpAccountNumber, _tmpIfsc, _tmpBankName, _tmpPan, _tmpAadhaar, _tmpLatitude, _tmpLongitude, _tmpUpdatedAt_1);
        }
        // Always returns a record, even when every column is absent, so callers find null fields
        // inside it instead of a null result.
        return new UserProfileSaved(_tmpId, _tmpuploadStatus, _tmpMobileCreatedAt, _tmpUser, userProfile);
    }
}
