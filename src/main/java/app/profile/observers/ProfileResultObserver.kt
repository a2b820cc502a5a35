/*
 * Turns a save result into a message. Any Boolean posts the success text, and a NetworkWrapper
 * whose success is not true posts its message. A successful wrapper, or any other type, posts
 * nothing.
 */
package app.profile.observers

import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import io.reactivex.functions.Consumer

class ProfileResultObserver(private val viewModel:ProfileViewModel):Consumer<Any?> {
    override fun accept(t: Any?) {
        if (t is Boolean) {
            viewModel.successMessage.postValue(
                 R.string.success
            )
        } else if (t is NetworkWrapper<*>) {
            if (t.success != true) {
                if (t.error == null || t.error!!.isEmpty()) {
                    viewModel.message.postValue(t.message)
                } else {
                    viewModel.message.postValue(t.message)
                }
            }
        }
    }
}
