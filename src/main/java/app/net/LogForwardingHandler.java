/*
 * Bridges java.util.logging to OkHttp's Android logging. publish maps each record's level through
 * LogLevels.toLevel and passes the logger name, message and attached throwable to AndroidLog.
 * close and flush do nothing because this handler buffers nothing.
 */
package app.net;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.android.AndroidLog;

/**
 * A [java.util.logging.Handler] implementation which forwards logging output to the
 * [AndroidLog].
 */
public final class LogForwardingHandler extends Handler {
    public static final LogForwardingHandler instance = new LogForwardingHandler();

    private LogForwardingHandler() {}

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        AndroidLog router = AndroidLog.INSTANCE;
        String loggerName = record.getLoggerName();
        // Throws if the record has no logger name, and the same check is made on the message
        // below, so a null is never forwarded.
        Intrinsics.checkNotNullExpressionValue(loggerName, "record.loggerName");
        int level = LogLevels.toLevel(record);
        String message = record.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "record.message");
        router.androidLog$okhttp(loggerName, level, message, record.getThrown());
    }
}
