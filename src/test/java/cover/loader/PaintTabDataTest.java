/*
 * Checks DataManager's remote list loaders against their cached .dat files. With no cache, no list
 * counts as loaded and the factories give the bundled lists. A request that fails, or an answer
 * that is broken JSON, leaves the cached file as it was and puts the loader on pendingQueue.
 * DataManager is one shared instance, so the test polls each queued loader off as it checks it.
 */
package cover.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calvofen.config.RequestClient;
import com.calvofen.jesus.item.AllFactory;
import com.calvofen.jesus.item.MoreDataFactory;
import com.calvofen.jesus.item.ThemesFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.AppDriver;
import utils.FileStore;

@RunWith(AppTestRunner.class)
public class PaintTabDataTest {

    private final DataManager manager = DataManager.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void withoutCacheEachListTakesTheBundledOne() {
        // No list has been fetched in this app yet, so no .dat file exists and none counts as
        // loaded.
        for (Object loader : manager.tasks.values()) {
            RemoteDataLoader list = (RemoteDataLoader) loader;
            // The file name is the failure message, so a failing assertion names the list.
            assertFalse(list.fileName, manager.loadData(list.targetClass.getCanonicalName(), list.fileName));
        }
        // The bundled lists hold one category of four pictures, no themes and no more items.
        assertEquals(1, AllFactory.create().getCategories().size());
        assertEquals(4, AllFactory.create().getCategories().get(0).getItems().size());
        assertTrue(ThemesFactory.create().getThemes().isEmpty());
        assertTrue(MoreDataFactory.create().getItems().isEmpty());
    }

    @Test
    public void aFailedOrBrokenAnswerKeepsTheCacheAndQueuesTheList() throws Exception {
        RemoteDataLoader catList = (RemoteDataLoader) manager.tasks.get(DataManager.allClassName);
        String cached = "{\"categories\": [{\"name\": \"All\", \"items\": [{\"itemId\": \"10001\", \"src\": 1}]}]}";
        // The cache is written first, so each later read shows whether the failed answer overwrote
        // it.
        FileStore.write(context, catList.fileName, cached);

        // The server has no such list: a 404 goes to onError, never to onResponse.
        AppDriver.serveContent();
        RequestClient.request(RequestClient.buildUrl(RequestClient.baseUrl, "missing.json"), catList.callback);
        // The answer arrives on another thread, so the looper runs until the loader is queued, for
        // at most 20 s of real time.
        assertTrue(AppDriver.idleUntil(() -> !manager.pendingQueue.isEmpty()));
        assertSame(catList, manager.pendingQueue.poll());
        assertEquals(cached, FileStore.read(context, catList.fileName));

        // Text that is not JSON is refused before the cache is written.
        catList.callback.onResponse("{\"categories\": [");
        // The callback is called on this thread, so the loader is queued at once. The earlier poll
        // emptied the queue, so this entry can only come from the broken answer.
        assertSame(catList, manager.pendingQueue.poll());
        assertEquals(cached, FileStore.read(context, catList.fileName));
    }
}
