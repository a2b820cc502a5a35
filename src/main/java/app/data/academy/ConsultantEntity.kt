/*
 * Holds a consultant's profile, login, academy and location fields as nullable strings that
 * default to empty, and is Serializable so the whole object can go wherever a java.io.Serializable
 * is expected.
 */
package app.data.academy

import java.io.Serializable

data class ConsultantEntity(
        var userName: String? = "",
        var password: String? = "",
        var name: String? = "",
        var gender: String? = "",
        var dob: String? = "",
        var contactNumber: String? = "",
        var alternativeContactNumber1: String? = "",
        var alternativeContactNumber2: String? = "",
        var emailId: String? = "",
        var academy: String? = "",
        var academyType: String? = "",
        var typeConsultation: String? = "",
        var mobalizerCode: String? = "",
        var latitude: String? = "",
        var longitude: String? = "") : Serializable
