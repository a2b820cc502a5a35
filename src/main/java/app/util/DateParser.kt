package app.util

object DateParser {

    /**
     * Returns null for null, empty or "0000-00-00" input, for text matching none of the shapes
     * below, and when parsing the matched shape throws.
     */
    fun parseDate(s: String?): j0.a.a.b? {
        if (s.isNullOrEmpty() || s == "0000-00-00") return null
        var pattern = ""
        if (!s.isNullOrEmpty()) {
            // The whole string must match, and the first matching shape wins, so order matters.
            // "." matches any character, so a shape checks only length and separators, and parsing
            // can still fail.
            pattern =
                when {
                    s matches Regex("..:..") -> "HH:mm"
                    s matches Regex("..:..:..") -> "HH:mm:ss"
                    s matches Regex("[a-zA-Z]{3,9} [0-9]{2},....") -> "MMMM dd,yyyy"
                    s matches Regex("[a-zA-Z]{3,9} [0-9]{2} ....") -> "MMMM dd yyyy"
                    s matches Regex("....-..-..") -> "yyyy-MM-dd"
                    s matches Regex("....-[a-zA-Z]{3}-..") -> "yyyy-MMM-dd"
                    s matches Regex("....-[a-zA-Z]{3}-..") -> "yyyy-MMM-dd"
                    s matches Regex(".... [a-zA-Z]{3} ..") -> "yyyy MMM dd"
                    s matches Regex("..-..-....") -> "dd-MM-yyyy"
                    s matches Regex("..-[a-zA-Z]{3}-....") -> "dd-MMM-yyyy"
                    s matches Regex(".. [a-zA-Z]{3} ....") -> "dd MMM yyyy"
                    s matches Regex("..../../..") -> "yyyy/MM/dd"
                    s matches Regex("..../[a-zA-Z]{3}/..") -> "yyyy/MMM/dd"
                    // Day and month may have one or two digits here, e.g. "5/7/2021".
                    s matches Regex("([1-9]|[12][0-9]|3[01])/([1-9]|1[012])/....") -> "dd/MM/yyyy"
                    s matches Regex("....-..-.. ..:..:..") -> "yyyy-MM-dd kk:mm:ss"
                    s matches Regex("....-..-... ..:..:..") -> "yyyy-MM-DD kk:mm:ss"
                    s matches Regex("....-[a-zA-Z]{3}-.. ..:..:..") -> "yyyy-MMM-dd kk:mm:ss"
                    s matches Regex("../../.... ..:..:..") -> "MM/dd/yyyy HH:mm:ss"
                    s matches Regex("[a-zA-Z]{3}/../.... ..:..:..") -> "MMM/dd/yyyy HH:mm:ss"
                    s matches Regex("[a-zA-Z]{3} .. .... ..:..:..") -> "MMM dd yyyy HH:mm:ss"
                    else -> ""
                }
        }
        return if (pattern.isNotEmpty()) {
            try {
                j0.a.a.b.w(s, j0.a.a.t.a.a(pattern))
            } catch (e: Exception) {
                null
            }
        } else null
    }

    /**
     * Returns "" when the input cannot be parsed.
     */
    fun normalizeDate(s: String?): String {
        return parseDate(s)?.e(j0.a.a.t.a.a("yyyy-MM-dd")) ?: ""
    }

    fun toDateTimeString(dateTime: j0.a.a.b) : String {
        return dateTime.e(j0.a.a.t.a.a("yyyy-MM-dd HH:mm:ss"))
    }

    fun toDayMonthYearString(dateTime: j0.a.a.b?) : String {
        return dateTime?.e(j0.a.a.t.a.a("dd-MM-yyyy")) ?: ""
    }
}
