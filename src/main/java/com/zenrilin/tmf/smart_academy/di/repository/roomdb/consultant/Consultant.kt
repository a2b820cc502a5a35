package com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant

import androidx.annotation.Keep

import androidx.room.Entity

/**
 * Annotated names differ from property names, e.g. "mid" for id. status defaults to "1", and
 * userId and txnId default to "" rather than null.
 */
@Keep
@Entity(tableName = Consultant.TABLE_NAME)
data class Consultant(
    @j.e.d.z.b("mid") var id : Int?= null,
    @j.e.d.z.b("user_id") var userId : String ?= "",
    @j.e.d.z.b("txn_id") var txnId : String ?= "",
    @j.e.d.z.b("name") var name : String?= null,
    @j.e.d.z.b("academy_id") var academyId : String?= null,
    @j.e.d.z.b("user_profile_created_at") var createAt : String ?= null,
    @j.e.d.z.b("photo") var photo : String ?= null,
    @j.e.d.z.b("user_profile_status") var status : String ?= "1"){

    /**
     * TABLE_NAME also sets the entity's table name, so changing it renames the table.
     */
    companion object{
        const val TABLE_NAME = "Consultant"
    }
}
