package app.consultant.signup

internal object ErrorLogConsumer : e0.a.t.d<Any> {

    override fun a(error: Any) {
        // A value that isn't a Throwable fails the cast instead of being logged.
        l0.a.a.d.c(error as Throwable)
    }

}
