/*
 * Describes one kind of remote data: its target class, list name, cache file name and type id,
 * plus a RequestClient callback. On a response, the callback checks that the text is JSON, writes
 * it to the cache file, and asks DataManager.loadData to apply it. If that succeeds, it posts a
 * DataResponseEvent on the EventBus. A bad response or a request error puts the loader registered
 * for the same class into DataManager's pendingQueue.
 */
package cover.loader;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.config.RequestClient;
import com.calvofen.jesus.item.DataResponseEvent;

import app.util.EventLogger;
import utils.FileStore;

import org.greenrobot.eventbus.EventBus;

public final class RemoteDataLoader {
    public Context context;
    public Class<?> targetClass;
    public int type;
    public String listName;
    public String fileName;

    /**
     * Only this constructor creates callback. The no-argument constructor leaves callback and all
     * other fields null.
     */
    public RemoteDataLoader(Class cls, String listName, String fileName, int type) {
        this.targetClass = cls;
        this.listName = listName;
        this.fileName = fileName;
        this.type = type;
        callback = new RemoteDataCallback();
    }

    public RemoteDataLoader() {

    }

    public final class RemoteDataCallback implements RequestClient.Callback {
        @Override
        public final void onResponse(String response) {
            String name = RemoteDataLoader.this.targetClass.getCanonicalName();
            try {
                // The result is parsed only to validate it. Text that is not JSON throws before
                // the write, so the existing cache file stays untouched.
                JSON.parse(response);
                FileStore.write(RemoteDataLoader.this.context, RemoteDataLoader.this.fileName, response);
                // loadData re-reads the file just written, and the event is posted only when it
                // reports success.
                if (DataManager.getInstance().loadData(name, RemoteDataLoader.this.fileName)) {
                    EventBus.getDefault().post(new DataResponseEvent(RemoteDataLoader.this.type, name));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                JSONObject object = new JSONObject();
                object.put("target", RemoteDataLoader.this.targetClass.getCanonicalName());
                object.put("datName", RemoteDataLoader.this.fileName);
                object.put("message", ex.getMessage());
                EventLogger.logEvent("unexpected", object.toString());
                DataManager factory = DataManager.getInstance();
                String canonicalName = RemoteDataLoader.this.targetClass.getCanonicalName();
                // Queues the loader registered in DataManager under this class name, which is a
                // different instance if init ran again. Nothing is queued when the key is absent.
                if (factory.tasks.containsKey(canonicalName)) {
                    factory.pendingQueue.add((RemoteDataLoader) factory.tasks.get(canonicalName));
                }
            }
        }

        @Override
        public final void onError() {
            DataManager factory = DataManager.getInstance();
            String canonicalName = RemoteDataLoader.this.targetClass.getCanonicalName();
            if (factory.tasks.containsKey(canonicalName)) {
                factory.pendingQueue.add((RemoteDataLoader) factory.tasks.get(canonicalName));
            }
        }
    }

    public RequestClient.Callback callback;
}
