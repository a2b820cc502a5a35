package app.academy.picker

object ErrorLogConsumer2 : e0.a.t.d<Throwable> {
    override fun a(error: Throwable) {
        // Hands the throwable on unchanged; nothing is rethrown or handled here.
        l0.a.a.d.c(error)
    }
}
