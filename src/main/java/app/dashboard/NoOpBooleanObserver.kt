/*
 * Boolean LiveData observer whose callback does nothing with the values it gets.
 */
package app.dashboard

import androidx.lifecycle.Observer

internal object NoOpBooleanObserver : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
        }
    }
