package app.password

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.network.PasswordReset
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * [Function] to map the Server Result to local format, and
 * calls the update as local function
 */
class PasswordResetMapper(private val viewModel: ChangePasswordViewModel, private val reset: PasswordReset): Function<NetworkWrapper<Any>, Maybe<UserResponse>>{
    /**
     * A failed server reply is wrapped as a UserResponse with success false, keeping status,
     * message, timestamp and error.
     */
    override fun apply(t: NetworkWrapper<Any>): Maybe<UserResponse> {
        return if (t.success == true) {
            // Only after the server accepts the change is it applied to the locally stored user,
            // by logging in again with the saved user name and the new password.
            viewModel.dataRepository.getRepository().login(
                viewModel.dataRepository.getPrefs()
                    .getUserName(),
                reset.newPassword,
                4
            )
        } else {
            // Emits the failure as a value so the response handler reports it instead of the error
            // logger.
            Maybe.just(
                UserResponse(
                    false,
                    t.status,
                    t.message, t.timestamp,
                    null, null, t.error
                )
            )
        }
    }

}
