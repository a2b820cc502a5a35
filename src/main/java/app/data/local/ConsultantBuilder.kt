package app.data.local

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant

import java.util.concurrent.Callable

class ConsultantBuilder(val owner: ApiRepository.ConsultantCreation) : Callable<Consultant> {

    /**
     * uid starts null and uploadStatus "1"; each field is null when its source userCreate or
     * userProfileCreate is null.
     */
    override fun call(): Consultant = Consultant(uid = null,
            firebaseId = "",
            txnId = owner.userProfileCreate?.txnId,
            name = owner.userCreate?.name,
            academyId = owner.userCreate?.academyId?.toString(),
            time_of_creation_on_mobile_str = owner.userProfileCreate?.mobileCreatedAt,
            photo = owner.userCreate?.photo
            ,uploadStatus = "1")
}
