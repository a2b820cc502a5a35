/*
 * Room data-access object for saved user profiles: one query reads the row with the highest userId
 * among rows whose LP column is set, and the insert stores a profile, replacing any row with the
 * same key.
 */
package app.notification.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.academy.BaseDao
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved

@Dao
abstract class UserProfileDao : BaseDao<UserProfileSaved>("UserProfileSaved") {

    /**
     * The one saved profile, or null when none is saved.
     */
    @Query("select * from UserProfileSaved where LP is not null order by userId DESC limit 1")
    abstract fun getUserProfile(): UserProfileSaved

    /*  Save UserProfile */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveUserProfile(userProfileSaved: UserProfileSaved)

}
