/*
 * Checks that inserting an installed app whose package is already stored replaces that row instead
 * of adding a second one. It uses an in-memory Room database whose queries run on the calling
 * thread.
 */
package com.apps.locker.fingerprint.lock.database.newdatabse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppDaoTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static InstalledAppEntity app(String packageName, String name, boolean needLock) {
        // Only the package, name and need-lock flag vary. The other constructor arguments are
        // fixed at zero, empty or false.
        return new InstalledAppEntity(packageName, name, 0, "", 0, 0, 0, 0, "", false, false, false,
                needLock, 0, 0L);
    }

    @Test
    public void rescanReplacesTheRowOfTheSamePackage() {
        // Main-thread queries and a direct executor make the inserts and the LiveData query run
        // synchronously, so idling the main looper is enough to deliver the result.
        MyAppDataBase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyAppDataBase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        InstalledAppDao dao = db.getInstalledAppDao();

        dao.insert(app("com.example.mail", "Mail", false));
        dao.insert(app("com.example.chat", "Chat", false));
        dao.insert(app("com.example.mail", "Mail 2", true));

        LiveData<List<InstalledAppEntity>> all = dao.getAll();
        List<InstalledAppEntity> seen = new ArrayList<>();
        // Each emission is appended with addAll, so the two-row assertion holds only if the
        // observer fires exactly once by the time of the idle.
        all.observeForever(seen::addAll);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, seen.size());
        // No row order is assumed from getAll, so the mail row is picked out by its package.
        InstalledAppEntity mail = seen.get(0).getPackageName().equals("com.example.mail") ? seen.get(0) : seen.get(1);
        assertEquals("Mail 2", mail.getName());
        assertEquals(true, mail.isNeedLock());
        db.close();
    }
}
