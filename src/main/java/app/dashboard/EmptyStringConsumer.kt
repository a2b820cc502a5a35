/*
 * Discards the String a Single emits, such as loadProfile's user name.
 */
package app.dashboard

object EmptyStringConsumer : io.reactivex.functions.Consumer<String> {

    override fun accept(t: String) {
        // Do nothing.
    }

}
