/*
 * Released and tentative incentive amounts that LeadDao.getTotalAmountReleased returns.
 */
package app.dao.summary

data class Earnings (
 val amount_released: Long = 0,
 val tentative_amount: Long = 0)
