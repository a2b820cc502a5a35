/*
 * Holds the three numeric parts of a version, which VersionCheckTask compares field by field.
 */
package app.utils

data class VersionHolder(val major: Int, val minor: Int, val build: Int)
