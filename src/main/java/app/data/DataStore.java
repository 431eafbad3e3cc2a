package app.data;

import app.training.api.DeviceService;
import app.training.api.RecordRepository;
import app.training.api.RecordStore;
import app.training.api.ServiceController;
import app.training.api.StudentSource;
import app.training.api.TrainingNavigator;
import app.training.api.TrainingRouteProvider;
import app.training.api.TrainingSession;
import app.training.api.TrainingStateHolder;
import app.training.api.TrainingViewModel;

/**
 * This is a single process-wide holder. Every field starts null, and nothing here synchronizes
 * access, so readers must cope with a value that is unset or replaced.
 */
public enum DataStore {
    INSTANCE;

    public TrainingSession answerCache;

    public StudentSource classGroupCache;

    public TrainingStateHolder classCache;

    public TrainingViewModel courseCache;

    public TrainingNavigator deviceCache;

    public RecordStore lessonCache;

    public ServiceController schoolCache;

    public TrainingRouteProvider studentCache;

    public DeviceService themeCache;

    public RecordRepository userCache;
}
