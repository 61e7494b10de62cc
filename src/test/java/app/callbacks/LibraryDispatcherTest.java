package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;

import store.EventStore;

/** The datatransport case merged into CallbackDispatcher. */
@RunWith(AppTestRunner.class)
public class LibraryDispatcherTest {

    @Test
    public void expiredEventsAreRecordedAsDroppedPerTransport() {
        // one row per transport: how many of its events are too old, and its name
        EventStore store = new EventStore();
        try (MatrixCursor expired = new MatrixCursor(new String[] {"count", "transport_name"})) {
            expired.addRow(new Object[] {3, "FIREPERF"});
            expired.addRow(new Object[] {1, "CCT"});
            assertNull(new CallbackDispatcher(store, 9).apply(expired));
        }
        assertEquals(3L, (long) store.droppedCounts.get("FIREPERF/MESSAGE_TOO_OLD"));
        assertEquals(1L, (long) store.droppedCounts.get("CCT/MESSAGE_TOO_OLD"));
    }
}
