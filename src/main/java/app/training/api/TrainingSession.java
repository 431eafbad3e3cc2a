package app.training.api;

import androidx.lifecycle.LiveData;

import app.data.model.User;

import b1.m;
import b1.q.d;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The focus coins are an AtomicInteger, so updates made through it are atomic across threads. refresh
 * and fetchFocusCoins declare Exception, but logout does not.
 */
public interface TrainingSession extends TrainingSessionSync {
    LiveData<User> getUserLiveData();

    LiveData<Long> getCurrentClassIdLiveData();

    AtomicInteger getFocusCoins();

    boolean isProfileCheckPending();

    String getCurrentClassName();

    boolean hasHeadbandDevices();

    boolean isTeacher();

    void reset();

    String getName();

    void setProfileCheckPending(boolean value);

    String getAuthorization();

    void setCurrentClassName(String value);

    long getCurrentClassId();

    void setCurrentClassId(long value);

    String getLoginName();

    String getDisplayName();

    void setClassNames(List<String> tags);

    void setClassIds(List<Long> list);




    boolean isLoggedIn();
}
