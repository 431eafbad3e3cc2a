/*
 * Holds one process-wide slot per training and headband service object in public static fields, so
 * any code can reach them without passing references around. Every field starts null and any class
 * may read or replace a slot at any time, so readers must handle null and later reassignment.
 */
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
import app.service.api.HeadbandService;

/**
 * INSTANCE holds no state of its own; all shared data lives in the static fields below.
 */
public enum DataStore {
    INSTANCE;

    public static RecordStore answerCache;

    public static RecordRepository classGroupCache;

    public static TrainingNavigator classCache;

    public static StudentSource courseCache;

    public static TrainingRouteProvider deviceCache;

    public static TrainingSession lessonCache;

    public static TrainingViewModel schoolCache;

    public static TrainingStateHolder studentCache;

    public static DeviceService themeCache;

    public static ServiceController userCache;

    public static HeadbandService headbandService;

    /**
     * Has the same ServiceController type as userCache, but the two are separate slots and may
     * hold different objects.
     */
    public static ServiceController sessionManager;
}
