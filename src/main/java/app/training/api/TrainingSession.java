package app.training.api;

import androidx.lifecycle.LiveData;

import app.data.model.User;

import b1.m;
import b1.q.d;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The counter is an AtomicInteger, so updates made through it are atomic across threads. refresh
 * and countRecords declare Exception, but syncSession does not.
 */
public interface TrainingSession extends TrainingSessionSync {
    LiveData<User> getControllerLiveData();

    LiveData<Long> getLiveTimestamp();

    AtomicInteger getCounter();

    boolean isVisible();

    String getId();

    boolean isReady();

    boolean isDone();

    void reset();

    String getName();

    void setFlag(boolean value);

    String getLabel();

    void setLabel(String value);

    long getTimestamp();

    void setDuration(long value);

    String getCode();

    String getTitle();

    void setTags(List<String> tags);

    void setIds(List<Long> list);




    boolean hasData();
}
