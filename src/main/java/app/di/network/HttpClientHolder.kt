/*
 * Builds an OkHttp logging interceptor that writes request and response lines, headers and bodies
 * to Timber under the Net tag.
 */
package app.di.network

import okhttp3.logging.HttpLoggingInterceptor

class HttpClientHolder {
    class NetworkLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            timber.log.Timber.tag("Net")
            timber.log.Timber.d(message)
        }
    }
    val interceptor = HttpLoggingInterceptor(NetworkLogger()).apply {
        this.level = HttpLoggingInterceptor.Level.BODY
        // keep the session token out of the log output
        redactHeader("token")
    }
}
