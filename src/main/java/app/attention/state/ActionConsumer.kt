package app.attention.state

import io.reactivex.functions.Consumer

/** Runs the action for each item, whatever it is (a timer's tick). */
class ActionConsumer<T>(private val action: () -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        action()
    }
}
