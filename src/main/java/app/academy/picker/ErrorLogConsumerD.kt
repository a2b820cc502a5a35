package app.academy.picker

object ErrorLogConsumerD : e0.a.t.d<Throwable> {
                override fun a(th: Throwable) {
                    // Hands the throwable on unchanged; nothing is rethrown or handled here.
                    l0.a.a.d.c(th)
                }
            }
