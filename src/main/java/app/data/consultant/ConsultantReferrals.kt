/*
 * Carries one referral: consultant name, lead name and lead add date.
 */
package app.data.consultant

data class ConsultantReferrals(
    val id: Int?,
    val consultantName: String?,
    val leadName: String?,
    val leadAddDate: String?
)
