/*
 * Passes each error that an RxJava subscription reports to Timber.e, which logs it at error level.
 */
package com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger:Consumer<Throwable>{
    override fun accept(e: Throwable?) {
        Timber.e(e)
    }
}
