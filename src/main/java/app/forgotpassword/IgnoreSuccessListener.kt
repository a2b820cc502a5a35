/*
 * Success listener for the SMS retriever task that does nothing.
 */
package app.forgotpassword

import com.google.android.gms.tasks.OnSuccessListener

object IgnoreSuccessListener : OnSuccessListener<Void?> {

    override fun onSuccess(result: Void?) {
        // Intentionally empty.
    }

}
