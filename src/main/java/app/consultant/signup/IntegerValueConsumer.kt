/*
 * Posts each received value, cast to a nullable Int, to the view model's resultCode.
 */
package app.consultant.signup

import io.reactivex.functions.Consumer

internal class IntegerValueConsumer<T>(private var viewModel: AddConsultantViewModel) : Consumer<T> {

    override fun accept(resultCode: T) {
        viewModel.resultCode.postValue(resultCode as Int?)
    }

}
