/*
 * Turns each log call into one comma-separated text line and passes it to a HandlerLogPrinter.
 * That printer's handler is a HandlerLogPrinter.FileLogHandler running on its own HandlerThread
 * for the logger folder under the external cache directory. Construction also hands an
 * OldLogsCleanup task for that folder to i.l0, with this object as the CoroutineScope that
 * getCoroutineContext describes. Every log call reuses one Date and one SimpleDateFormat. When
 * setup fails, logStrategy stays null, and log still formats each line but drops it.
 */
package app.logger;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.appstate.AppHolder;
import kotlin.Unit;
import b1.o.e_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.y.f;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import t0.a.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;

import y0.l.a.FormatStrategy;
import y0.l.a.LogStrategy;
import y0.o.a.i;

public final class FileFormatStrategy implements FormatStrategy, CoroutineScope {
    /**
     * Read once from the system property. log() checks it for null before using it as the pattern
     * for in-message line breaks, then appends it as each line's terminator.
     */
    public static final String NEW_LINE = System.getProperty("line.separator");
    /**
     * Shared with dateFormat: log() overwrites this one Date with the current time on each call,
     * so a line's epoch millis and formatted time come from the same instant.
     */
    public final Date date = new Date();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * handler stays null if setup throws before it is assigned. logStrategy is assigned last, so
     * any exception during setup leaves it null and log() drops its lines.
     */
    public Handler handler;
    public LogStrategy logStrategy;
    /**
     * Base tag on every written line; a differing caller tag is appended to it after a hyphen.
     */
    public final String tag;

    /**
     * Coroutine body that prunes the log folder. create binds a new copy to the given scope, while
     * invoke and invokeSuspend run the same pruning on the folder this instance holds.
     */
    public final class OldLogsCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;
        private final File directory;

        public OldLogsCleanup(File directory, Continuation continuation) {
            super(2, continuation);
            this.directory = directory;
        }

        @Override
        public final Object invoke(Object obj, Object completionArg) {
            Continuation continuation = (Continuation) completionArg;
            Intrinsics.e(continuation, "completion");
            OldLogsCleanup task = FileFormatStrategy.this.new OldLogsCleanup(directory, continuation);
            task.scope = (CoroutineScope) obj;
            Unit unit = Unit.INSTANCE;
            i.g1(unit);
            FileFormatStrategy fileFormatStrategy = FileFormatStrategy.this;
            String lineSeparator = FileFormatStrategy.NEW_LINE;
            Objects.requireNonNull(fileFormatStrategy);
            // A missing folder, or a plain file at that path, skips pruning. Positions 0 to 4 in
            // the FileModifiedComparator order are kept and each later entry is deleted; with 8
            // entries, those at positions 5, 6 and 7 go. The result of delete() is not checked, so
            // an entry that cannot be removed stays.
            if (directory.exists() && directory.isDirectory()) {
                File[] listFiles = directory.listFiles();
                Intrinsics.d(listFiles, "directory.listFiles()");
                Iterable sortedFiles = e_2.E(e_2.b(listFiles), new FileModifiedComparator<>());
                int index = 0;
                for (Object item : sortedFiles) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        e_2.G();
                        throw null;
                    } else if (index >= 5) {
                        ((File) item).delete();
                    }
                    index = nextIndex;
                }
            }
            return unit;
        }

        // Keeps the five most recent log files and deletes the rest.
        @Override
        public final Object invokeSuspend(Object result) {
            i.g1(result);
            String lineSeparator = FileFormatStrategy.NEW_LINE;
            Objects.requireNonNull(FileFormatStrategy.this);
            if (directory.exists() && directory.isDirectory()) {
                File[] listFiles = directory.listFiles();
                Intrinsics.d(listFiles, "directory.listFiles()");
                Iterable sortedFiles = e_2.E(e_2.b(listFiles), new FileModifiedComparator<>());
                int index = 0;
                for (Object item : sortedFiles) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        e_2.G();
                        throw null;
                    } else if (index >= 5) {
                        ((File) item).delete();
                    }
                    index = nextIndex;
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.e(completion, "completion");
            OldLogsCleanup task = FileFormatStrategy.this.new OldLogsCleanup(directory, completion);
            task.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) task;
        }
    }

    /**
     * An exception anywhere in this setup is caught, including the one thrown when
     * AppHolder.sApplication is unset, so the object is still usable but writes nothing.
     */
    public FileFormatStrategy(String tag) {
        Intrinsics.e(tag, "tag");
        this.tag = tag;
        try {
            Application application = AppHolder.sApplication;
            if (application == null) {
                Intrinsics.k("sApplication");
                throw null;
            }
            Context applicationContext = application.getApplicationContext();
            Intrinsics.d(applicationContext, "Utils.app.applicationContext");
            File directory = new File(applicationContext.getExternalCacheDir(), "logger");
            // The cleanup task is handed off with this object as its scope before the handler
            // thread starts, so pruning does not wait for the printer.
            i.l0(this, Dispatchers.b_3, null, new OldLogsCleanup(directory, null), 2, null);
            String absolutePath = directory.getAbsolutePath();
            HandlerThread handlerThread = new HandlerThread("FocusFileLogger." + absolutePath);
            // The thread must be started before getLooper, which returns no looper for a thread
            // that is not running.
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            Intrinsics.d(looper, "handlerThread.looper");
            Intrinsics.d(absolutePath, "folder");
            this.handler = new HandlerLogPrinter.FileLogHandler(looper, absolutePath, 2097152);
            Handler handler = this.handler;
            if (handler != null) {
                this.logStrategy = new HandlerLogPrinter(handler);
            } else {
                Intrinsics.k("handler");
                throw null;
            }
        } catch (Exception e) {
            // File logging stays disabled when the log directory cannot be set up.
        }
    }

    @Override
    public void log(int priority, String tag, String message) {
        boolean isBlank;
        Intrinsics.e(message, "message");
        // Tag rule: null, a tag f.l accepts, or one equal to this.tag yields this.tag; any other
        // tag becomes this.tag plus a hyphen plus the tag. With this.tag App and tag Net, the line
        // carries App-Net.
        if (tag == null || f.l(tag)) {
            isBlank = true;
        } else {
            isBlank = false;
        }
        if (isBlank || Intrinsics.areEqual(tag, this.tag)) {
            tag = this.tag;
        } else {
            tag = this.tag + "-" + tag;
        }
        Date date = this.date;
        date.setTime(System.currentTimeMillis());
        // Line layout is millis,formatted time,LEVEL,tag,message followed by NEW_LINE. For
        // example, priority 4, tag null and message hi give <millis>,<time>,INFO,App,hi.
        StringBuilder builder = new StringBuilder();
        builder.append(this.date.getTime());
        builder.append(",");
        builder.append(this.dateFormat.format(this.date));
        builder.append(",");
        String level;
        // Priorities 2 to 7 follow the android.util.Log values VERBOSE to ASSERT; anything else is
        // written as UNKNOWN.
        switch (priority) {
            case 2:
                level = "VERBOSE";
                break;
            case 3:
                level = "DEBUG";
                break;
            case 4:
                level = "INFO";
                break;
            case 5:
                level = "WARN";
                break;
            case 6:
                level = "ERROR";
                break;
            case 7:
                level = "ASSERT";
                break;
            default:
                level = "UNKNOWN";
                break;
        }
        builder.append(level);
        builder.append(",");
        builder.append(tag);
        builder.append(",");
        String newLine = NEW_LINE;
        // When f.b matches the separator in the message, each occurrence is replaced by " <br> "
        // so one call stays on one line: a, NEW_LINE, b becomes "a <br> b".
        if (newLine != null && f.b(message, newLine, false, 2)) {
            String replacement = " <br> ";
            Intrinsics.e(newLine, "pattern");
            Pattern compile = Pattern.compile(newLine);
            Intrinsics.d(compile, "Pattern.compile(pattern)");
            Intrinsics.e(compile, "nativePattern");
            Intrinsics.e(message, "input");
            Intrinsics.e(replacement, "replacement");
            message = compile.matcher(message).replaceAll(replacement);
            Intrinsics.d(message, "nativePattern.matcher(in…).replaceAll(replacement)");
        }
        builder.append(message);
        builder.append(newLine);
        String line = builder.toString();
        Intrinsics.d(line, "StringBuilder().apply(builderAction).toString()");
        LogStrategy logStrategy = this.logStrategy;
        if (logStrategy != null) {
            logStrategy.log(priority, tag, line);
        }
    }

    /**
     * Context for the cleanup task launched from the constructor: the CompletableJob from i.b
     * combined with Dispatchers.b_3, recomputed on every call rather than stored.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        CompletableJob job = i.b(null, 1, null);
        CoroutineDispatcher dispatcher = Dispatchers.b_3;
        return CoroutineContext.Element.DefaultImpls.plus((Job) job, dispatcher);
    }
}
