/*
 * Abstract view that tracks connected, contacted and low-power flags plus an attention value, and
 * forwards each real change to subclass hooks. Its data source depends on isFocusEnabled, which is
 * read once from the lesson cache. When it is true, the view observes a count LiveData from the
 * user cache; each value marks the view connected and contacted, then sets attention. Otherwise it
 * binds three repository flows to handler classes on inflate and re-reads repository state on
 * attach and on becoming visible. Both paths require the context to be a LifecycleOwner and throw
 * otherwise.
 */
package app.norvotor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.data.DataStore
import app.common.lifecycle.bindLifecycle
import y0.l.a.g

/**
 * Base View for any type of focus view
 */
abstract class BaseFocusView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Starting attention value; a later assignment of the same value is ignored by the setter.
         */
        const val DEFAULT_ATTENTION = 0

        // The forms the view's stream handlers call its private setters in
        @JvmStatic
        fun applyContacted(view: BaseFocusView, contacted: Boolean) = view.setContacted(contacted)

        @JvmStatic
        fun applyLowPower(view: BaseFocusView, lowPower: Boolean) = view.setLowPower(lowPower)

        @JvmStatic
        fun applyConnected(view: BaseFocusView, connected: Boolean) = view.setConnected(connected)
    }

    /**
     * A value that is unchanged or arrives while contacted is false is dropped, not stored.
     * Example: attention 0, contacted false, set 5, so it stays 0; once contacted is true, setting
     * 5 again stores it and calls onAttentionChanged(5).
     */
    var attention: Int = DEFAULT_ATTENTION
        set(value) {
            if (field == value) return
            if (contacted) {
                field = value
                onAttentionChanged(value)
            }
        }
    /**
     * Written only through the private setters; subclasses read these flags directly.
     */
    @JvmField protected var connected = false
    @JvmField protected var lowPower = false
    @JvmField protected var contacted = false

    /**
     * Evaluated on first access and cached for the view's lifetime, so a later change in the
     * lesson cache does not switch modes; a null cache gives false.
     */
    private val enabledLazy = lazy {
        DataStore.lessonCache?.isTeacher() ?: false
    }

    /**
     * Captured once at construction; if it is null, repository refresh and flow binding do
     * nothing.
     */
    private val focusRepository = DataStore.schoolCache

    /**
     * The attention source currently observed, so that it is observed only once.
     */
    private var observedCount: Any? = null

    /**
     * whether focus mode is enabled, false when no value is available
     */
    fun isFocusEnabled(): Boolean = enabledLazy.value

    /**
     * Each setter stores the flag and calls the matching hook only on an actual change, so a
     * stream repeating a value causes no hook call.
     */
    private fun setConnected(connected: Boolean) {
        if (this.connected == connected) return
        this.connected = connected
        onConnectedChanged(connected)
    }

    private fun setContacted(contacted: Boolean) {
        if (this.contacted == contacted) return
        this.contacted = contacted
        onContactedChanged(contacted)
    }

    private fun setLowPower(lowPower: Boolean) {
        if (this.lowPower == lowPower) return
        this.lowPower = lowPower
        onLowPowerChanged(lowPower)
    }

    /**
     * Reads the current connected, contacted and low power states from the repository
     */
    fun refreshFromRepository() {
        // Maps repository state onto the flags: running to connected, paused to contacted,
        // cancelled to low power.
        focusRepository?.let {
            setConnected(it.isRunning())
            setContacted(it.isPaused())
            setLowPower(it.isCancelled())
        }

    }

    /**
     * Called when attention is changed
     * Only called when contacted is true
     */
    abstract fun onAttentionChanged(attention: Int)
    /**
     * Optional hooks, called after the new flag value is stored.
     */
    open fun onConnectedChanged(connected: Boolean) {}
    open fun onContactedChanged(contacted: Boolean) {}
    open fun onLowPowerChanged(lowPower: Boolean) {}

    /**
     * On finish inflate, we listen to attention or to the repository streams
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isFocusEnabled()) {
            observeAttention()
        } else {
            // The context is cast to LifecycleOwner to scope the flow subscriptions; any other
            // context makes inflation fail with the exception below.
            if (context is LifecycleOwner) {
                focusRepository?.let { repository ->
                    repository.getDurationFlow().bindLifecycle(context as LifecycleOwner, onNext = AttentionUpdateHandler(this))
                    repository.getVibrationFlow().bindLifecycle(context as LifecycleOwner, onNext = NorvoTorVisibilityHandler(this))
                    repository.getSoundFlow().bindLifecycle(context as LifecycleOwner, onNext = NorvoTorSourceHandler(repository, this))
                }
            } else {
                throw IllegalAccessException("Cannot use focus ball in without LifecycleOwner!")
            }
        }
    }

    /**
     * Observe the attention data in a LifecycleOwner
     */
    fun observeAttention() {
        g.a("BaseFocusView, receiveGroupHeadbandData")
        if (context is LifecycleOwner) {
            // Both onFinishInflate and each change to visible call here, so this early return
            // keeps a single observer.
            if (observedCount != null) return
            // If the user cache or its count is null, observedCount stays null and a later call
            // tries again.
            val disAt = DataStore.userCache?.getCount()
            observedCount = disAt
            // Marking the view contacted before assigning attention lets the value pass the
            // setter's contacted check.
            disAt?.observe((context as LifecycleOwner), Observer { t ->
                setConnected(true)
                setContacted(true)
                attention = t
            })
        } else {
            throw IllegalAccessException("Cannot use focus ball without LifecycleOwner!")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In focus mode attention comes from the observer, so only the repository path needs a
        // refresh on attach.
        if (!isFocusEnabled()) {
            refreshFromRepository()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Checks this view's own visibility, since the callback also fires when an ancestor's
        // visibility changes.
        if (this.visibility == VISIBLE) {
            if (isFocusEnabled()) {
                observeAttention()
            } else {
                refreshFromRepository()
            }
        }
    }
}
