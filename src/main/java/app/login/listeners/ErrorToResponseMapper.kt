/*
 * Maps a Throwable to a failed UserResponse with HTTP 500. An UnknownHostException gets a fixed
 * hint to check the connection, and any other error carries its own message, which may be null.
 */
package app.login.listeners

import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse
import io.reactivex.functions.Function
import java.net.HttpURLConnection
import java.net.UnknownHostException

object ErrorToResponseMapper : Function<Throwable, UserResponse> {
    override fun apply(t: Throwable): UserResponse {
        return if (t is UnknownHostException) {
            UserResponse(
                false,
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                "Check Internet and try again",
                0,
                ""
            )
        } else {
            UserResponse(
                false,
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                t.message,
                0,
                ""
            )
        }
    }
}
