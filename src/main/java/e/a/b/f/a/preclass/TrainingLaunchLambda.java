/*
 * Starts a training when a pre-class entry is tapped. It shows the activity's loading indicator,
 * takes the shared navigator from DataStore.INSTANCE.classCache, builds a route postcard, and
 * navigates with a RouteCallback that carries a dismissLoading action. Relax entries go through
 * buildTrainingPostcard with the entry's id, name, video URL and audio URL. All other entries go
 * through buildResultPostcard with the entry's localIndex and duration.
 */
package e.a.b.f.a.preclass;

import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;

import com.alibaba.android.arouter.facade.Postcard;

import app.ui.util.RouteCallback;
import app.training.data.model.PreTrainingModel;
import app.data.DataStore;
import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.PromoteType;
import app.training.api.TrainingNavigator;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.training.ui.activity.PreClassTrainingActivity;

public final class TrainingLaunchLambda extends k implements l {
    public final PreClassTrainingActivity activity;
    public final boolean isRelax;

    public TrainingLaunchLambda(PreClassTrainingActivity preClassTrainingActivity, boolean z) {
        super(1);
        this.activity = preClassTrainingActivity;
        this.isRelax = z;
    }

    @Override
    public Object j(Object obj) {
        Postcard postcard;
        PreTrainingModel preTrainingModel = (PreTrainingModel) obj;
        DataStore dataStore = DataStore.INSTANCE;
        j.e(preTrainingModel, "it");
        // isRelax is fixed per list by PreClassListLambda, not read from the tapped model.
        if (this.isRelax) {
            this.activity.showLoading();
            TrainingNavigator trainingNavigator = dataStore.classCache;
            // Navigation runs only when both the navigator and the postcard it builds are
            // non-null.
            if (trainingNavigator != null) {
                postcard = trainingNavigator.buildTrainingPostcard(TrainingType.TRAINING, PromoteType.FOCUS, EvaluationType.FOCUS, true, preTrainingModel.id, preTrainingModel.name, "", "", preTrainingModel.videoUrl, preTrainingModel.audioUrl, true, true);
                if (postcard != null) {
                    postcard.navigation(this.activity, new RouteCallback(this.activity, new ActivityRetryLambda(this.activity)));
                }
            }
            return m.a;
        }
        this.activity.showLoading();
        TrainingNavigator trainingNavigator2 = dataStore.classCache;
        if (trainingNavigator2 != null) {
            // Empty strings, -1L, false and 0 fill the arguments that this path does not take from
            // the model.
            postcard = trainingNavigator2.buildResultPostcard(preTrainingModel.localIndex, TrainingType.TRAINING, PromoteType.FOCUS, EvaluationType.FOCUS, "", -1L, "", "", preTrainingModel.duration, "", true, "", "", false, 0);
            if (postcard != null) {
                postcard.navigation(this.activity, new RouteCallback(this.activity, new ActivityReloadLambda(this.activity)));
            }
        }
        return m.a;
    }
}
