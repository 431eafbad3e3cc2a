/*
 * Runs the update and restore hooks of every ThreadContextElement in a coroutine context.
 * countThreadContext classifies the context, updateThreadContext applies the elements and returns
 * a saved value, and that value must go back to restoreThreadContext afterwards. The saved value
 * is ZERO_MARKER when there are no elements, the single element's own old value, or a ThreadState
 * holding one old value per element.
 */
package app.threads.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContext {
    fun countThreadContext(context: CoroutineContext): Any {
        // Folding from 0 yields 0, the lone element, or the count; with no element the start value
        // 0 stays, so the result is never null.
        return context.fold<Any?>(0, CountElements)!!
    }

    @Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A caller may pass a count it already has to skip the fold; null means count now.
        val state = oldState ?: countThreadContext(context)
        return when {
            // No elements means nothing to update, and the marker makes restore return at once.
            state === 0 -> ZERO_MARKER
            state is Int -> {
                // With a count of two or more, e.g. 3, each element's update result goes into
                // values at index 0, 1 and 2 in fold order.
                context.fold(ThreadState(context, state), ContextOperation.UPDATE_OP)
            }
            else -> {
                // Otherwise state is the single element itself, so its old value is returned as
                // is.
                @Suppress("UNCHECKED_CAST")
                (state as ThreadContextElement<Any?>).updateThreadContext(context)
            }
        }
    }

    fun restoreThreadContext(context: CoroutineContext, value: Any?) {
        if (value === ZERO_MARKER) return
        if (value is ThreadState) {
            // Rewinding the index makes the restore fold read values in the same order the update
            // fold wrote them.
            value.index = 0
            context.fold(value, ContextOperation.RESTORE_OP)
        } else {
            // The value came from a single element, and FindUpdater returns the first
            // ThreadContextElement, which is that same element.
            @Suppress("UNCHECKED_CAST")
            (context.fold(null, FindUpdater) as ThreadContextElement<Any?>).restoreThreadContext(context, value)
        }
    }

    @JvmField
    val ZERO_MARKER = Symbol("ZERO")

    // Yields the single element when exactly one ThreadContextElement is present, else the element count
    private object CountElements : (Any?, CoroutineContext.Element) -> Any? {
        override fun invoke(countThreadContext: Any?, element: CoroutineContext.Element): Any? {
            return if (element is ThreadContextElement<*>) {
                val count = countThreadContext as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                countThreadContext
            }
        }
    }

    /**
     * Keeps the first ThreadContextElement seen and passes it through every later step unchanged.
     */
    private object FindUpdater : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
        override fun invoke(result: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
            return result ?: if (element is ThreadContextElement<*>) element else null
        }
    }

    /**
     * One fold step serves both directions: kind 0 restores and kind 1 updates, each moving
     * ThreadState.index forward once per ThreadContextElement.
     */
    private class ContextOperation private constructor(private val kind: Int) : (Any, CoroutineContext.Element) -> Any {
        companion object {
            val RESTORE_OP = ContextOperation(0)
            val UPDATE_OP = ContextOperation(1)
        }

        override fun invoke(state: Any, element: CoroutineContext.Element): Any {
            return when (kind) {
                0 -> {
                    state as ThreadState
                    if (element is ThreadContextElement<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.values[state.index++])
                    }
                    state
                }
                1 -> {
                    state as ThreadState
                    if (element is ThreadContextElement<*>) {
                        @Suppress("UNCHECKED_CAST") val updatedState = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
                        state.values[state.index++] = updatedState
                    }
                    state
                }
                else -> throw NullPointerException()
            }
        }
    }
}
