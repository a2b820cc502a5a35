/*
 * Interface that delivers one result of type T to a caller.
 */
package app.utils

interface Callback<T> { fun onResult(value: T) }
