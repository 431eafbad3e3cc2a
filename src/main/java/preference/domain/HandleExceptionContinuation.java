/*
 * Keeps the paused state of the suspending handleException function. On resume, invokeSuspend
 * stores the incoming value in result, sets the sign bit of label, and calls handleException again
 * with this object as its continuation.
 */
package preference.domain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import preference.AwardPoolRepositoryKt;

/** Continuation state of the suspending handleException function. */
@DebugMetadata(f = "AwardPoolRepository.kt", l = 101, m = "handleException", c = "tech.velvivan.jalrivia.preference.domain.AwardPoolRepositoryKt")
public final class HandleExceptionContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;

    /**
     * The caller's continuation becomes the completion that ContinuationImpl resumes once this one
     * finishes.
     */
    public HandleExceptionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return AwardPoolRepositoryKt.handleException(null, this);
    }
}
