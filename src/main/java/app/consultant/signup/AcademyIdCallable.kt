/*
 * Reads the stored user profile's academy IDs and passes them to an Optional joined by commas, or
 * passes null when the profile, user or ID list is absent.
 */
package app.consultant.signup

import app.util.Optional
import java.util.concurrent.Callable

internal class AcademyIdCallable<V>(private val viewModel: AddConsultantViewModel): Callable<Optional<String?>> {
    override fun call(): Optional<String?> {
        return Optional<String?>(
            viewModel.dataRepository.getPrefs().getDatabase().getUserProfileDao().getUserProfile()?.user?.academyId?.joinToString(",")
        )
    }
}
