package app.net;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/** Maps a java.util.logging level to android.util.Log's: above INFO is WARN, INFO is INFO, below is DEBUG. */
final class LogLevels {
    static int toLevel(LogRecord record) {
        int level = record.getLevel().intValue();
        return level > Level.INFO.intValue() ? Log.WARN : level == Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
    }
}
