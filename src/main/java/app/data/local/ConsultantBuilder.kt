package app.data.local

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant

import java.util.concurrent.Callable

class ConsultantBuilder(val owner: ApiRepository.ConsultantCreation) : Callable<Consultant> {

    /**
     * uid starts null and uploadStatus "1"; each field is null when its source userCreate or
     * userProfileCreate is null.
     * The academy ids are joined with commas.
     */
    override fun call(): Consultant = Consultant(id = null,
            userId = "",
            txnId = owner.userProfileCreate?.txnId,
            name = owner.userCreate?.name,
            academyId = owner.userCreate?.academyId?.joinToString(","),
            createAt = owner.userProfileCreate?.mobileCreatedAt,
            photo = owner.userCreate?.photo
            ,status = "1")
}
