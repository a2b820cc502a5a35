package app.incentive.listeners

/**
 * The given percentage of the amount, as text: for example ("25", "2000") gives "500.0". Null when
 * either value is missing or not a number.
 */
fun percentOf(percentage: String?, amount: String?): String? {
    val percent = percentage?.trim()?.toDoubleOrNull() ?: return null
    val total = amount?.trim()?.toDoubleOrNull() ?: return null
    return (total * percent / 100).toString()
}
