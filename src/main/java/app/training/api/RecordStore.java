package app.training.api;

import b1.m;
import b1.q.d;

/**
 * The id is a String here, whereas RecordRepository.loadRecord takes a long.
 */
public interface RecordStore {
    Object saveRecord(String id, d<? super m> continuation);
}
