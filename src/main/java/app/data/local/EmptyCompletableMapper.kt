package app.data.local

object EmptyCompletableMapper : e0.a.t.f<h0.j0_2, e0.a.a> {
    /**
     * Ignores the response content. Every input maps to the same constant result.
     */
    override fun apply(response: h0.j0_2): e0.a.a {
        return e0.a.u.e.a.c.a;
    }

}
