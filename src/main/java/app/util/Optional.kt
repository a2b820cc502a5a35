/*
 * Wraps a possibly null value; equality compares only the wrapped values.
 */
package app.util

data class Optional<T>(val value: T?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Optional<*> && value == other.value) return true
        return false
    }
}
