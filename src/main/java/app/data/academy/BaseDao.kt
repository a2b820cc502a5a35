/*
 * Gives Room DAOs a raw query, an ignoring insert and a replacing update, with findById built on
 * the raw query. findById uses tableName, or, when that is empty, derives the table from the
 * subclass's type argument, then binds id as a query parameter.
 */
package app.data.academy

import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import timber.log.Timber
import java.lang.reflect.ParameterizedType

abstract class BaseDao<T>(val tableName: String) {

    @RawQuery
    abstract fun query(query: SupportSQLiteQuery): List<T>
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entity: T): Long
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(entity: T): Int

    /**
     * Returns the first matching row, or null when the query returns none.
     */
    open fun findById(id: String): T? {
        var tableName = this.tableName
        if (tableName.isEmpty()) {
            // Without an explicit table name, use the entity's table name (or class name) from the
            // type argument the DAO gives BaseDao (the generated DAO extends the declared one)
            tableName = ((this::class
                .java
                .superclass)
                .genericSuperclass as? ParameterizedType)
                ?.actualTypeArguments
                ?.getOrNull(0)
                ?.let { it as? Class<*> }
                ?.let {
                    try {
                        // An @Entity whose tableName is empty falls back to the class simple name;
                        // one declaring tableName "TimeStampTable" yields exactly that name.
                        it.getAnnotation(Entity::class.java)?.tableName?.ifEmpty { null } ?: it.simpleName
                    } catch (e: NullPointerException) {
                        Timber.e(e)
                        it.simpleName
                    }
                }.orEmpty()
        }
        val sqlStatement = "SELECT * FROM $tableName WHERE id=?"
        return query(SimpleSQLiteQuery(sqlStatement, arrayOf(id))).getOrNull(0)
    }
}
