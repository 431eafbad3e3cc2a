/*
 * Exposes the user LiveData of DataStore.lessonCache. items stays null if lessonCache was null
 * when the view model was built.
 */
package app.feedback;

import androidx.lifecycle.LiveData;
import app.data.DataStore;
import app.data.model.User;
import app.training.api.TrainingSession;
import x0.n.r0;

public final class ItemListViewModel extends r0 {
	public final TrainingSession repository = DataStore.INSTANCE.lessonCache;
	public final LiveData<User> items = repository != null ? repository.getUserLiveData() : null;
}
