/*
 * Yields true only when DataStore.INSTANCE.lessonCache is non-null and its isTeacher() returns
 * true; a missing session gives false. BaseFragment uses this INSTANCE as the source of its
 * ttsEnabled value.
 */
package app.base;

import app.data.DataStore;
import app.training.api.TrainingSession;
import b1.t.b.Function0;
import b1.t.c.Lambda;

public final  class TtsEnabledCheck extends Lambda
implements Function0<Boolean> {

    public static final TtsEnabledCheck INSTANCE=new TtsEnabledCheck();

    @Override
    public Boolean invoke() {
        TrainingSession trainingSession = DataStore.INSTANCE.lessonCache;
        return Boolean.valueOf(trainingSession != null ? trainingSession.isTeacher() : false);
    }
    public TtsEnabledCheck(){
        super(0);
    }
}
