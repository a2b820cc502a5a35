/*
 * Writes the joined academy names into the activity's academy view, and skips the write when that
 * holder's value is null.
 */
package app.profile.observers

import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity
import io.reactivex.functions.Consumer

class AcademyNamesConsumer(private val activity:ProfileActivity): Consumer<String> {
    override fun accept(t: String?) {
        activity.academyView.value?.text = t
    }
}
