package app.logger;

import java.io.File;
import java.util.Comparator;

import y0.o.a.i;

// Sorts files by last modification time, newest first.
public final class FileModifiedComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // The arguments are swapped to get that order; non-File elements throw ClassCastException.
        return i.z(((File) second).lastModified(), ((File) first).lastModified());
    }
}
