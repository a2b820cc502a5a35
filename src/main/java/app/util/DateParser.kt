/*
 * Turns date and time strings in many layouts into Joda DateTime values, and formats DateTime
 * values back into fixed layouts. parseDate matches the input's shape against an ordered list of
 * regexes, picks the first matching Joda pattern and parses with it. The other helpers and the two
 * extension functions build on parseDate or on fixed output patterns.
 */
package app.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object DateParser {

    @JvmStatic
    fun parseDate(s: String?): DateTime? {
        // Null, empty and the all-zero date give null before any matching.
        if (s.isNullOrEmpty() || s == "0000-00-00") return null
        var pattern = ""
        if (!s.isNullOrEmpty()) {
            pattern =
                when {
                    // The first matching regex wins, and '.' matches any character, so shape
                    // rather than content picks the pattern. For example, "12:30" picks HH:mm, and
                    // any ten-character string with dashes at positions five and eight picks
                    // yyyy-MM-dd.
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
                    // Unlike the rules around it, this one also accepts a one-digit day and month.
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
        // A string whose shape matches no rule and a string that fits a rule but fails to parse,
        // such as letters where digits belong, both give null.
        return if (pattern.isNotEmpty()) {
            try {
                DateTime.parse(s, DateTimeFormat.forPattern(pattern))
            } catch (e: Exception) {
                null
            }
        } else null
    }

    fun normalizeDate(s: String?): String {
        // Returns an empty string, never null, when the input cannot be parsed.
        return parseDate(s)?.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) ?: ""
    }

    fun toDateTimeString(dateTime: DateTime) : String {
        return dateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
    }

    fun toDayMonthYearString(dateTime: DateTime?) : String {
        return dateTime?.toString(DateTimeFormat.forPattern("dd-MM-yyyy")) ?: ""
    }
}

fun String?.parseDate(): DateTime? = DateParser.parseDate(this)

fun DateTime?.toDayMonthYearString(): String = DateParser.toDayMonthYearString(this)
