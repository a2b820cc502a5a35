/*
 * Dashboard counts that LeadDao.getDashboardSummary fills; each one defaults to 0.
 */
package app.dao.summary

data class DashboardData(
    val totalConsultant: Int? = 0,
    val totalReferralsBySelf: Int? = 0,
    val totalReferralsByConsultant: Int? = 0,
    val totalAdmissions: Int? = 0,
    val totalRegistrations: Int? = 0
)
