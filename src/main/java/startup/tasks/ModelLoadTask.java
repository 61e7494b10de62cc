/*
 * Runnable that processes PendingWork for type 0 and loads models into ModelStore for any other
 * type. The models are cached as JSON in SharedPreferences together with the time of the last
 * fetch. The cache is reused only if ModelRequest is enabled, the cache is non-empty and it is
 * under three days old. Otherwise ModelStore.fetchModels is called and its result is stored with
 * the current time. The chosen models are then added to ModelStore, which is enabled.
 */
package startup.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.internal.FeatureManager;

import models.ModelStore;

import org.json.JSONObject;

import safety.SafeCall;

import sdk.AppContext;

public final class ModelLoadTask implements Runnable {

    public final int type;

    public ModelLoadTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Same guarded PendingWork step as InitTask type 0.
                if (!SafeCall.isCrashing(PendingWork.class)) {
                    try {
                        PendingWork.INSTANCE.process();
                    } catch (Throwable th) {
                        SafeCall.handleThrowable(PendingWork.class, th);
                    }
                }
                break;
            default:
                if (!SafeCall.isCrashing(ModelStore.class)) {
                    try {
                        Context context = AppContext.getApplicationContext();
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.MODEL_STORE",
                                Context.MODE_PRIVATE);
                        String cached = sharedPreferences.getString("models", null);
                        JSONObject models;
                        // A missing or empty string gives an empty JSONObject, which makes the
                        // cache count as invalid below.
                        if (cached != null && cached.length() != 0) {
                            models = new JSONObject(cached);
                        } else {
                            models = new JSONObject();
                        }
                        // 0 means no fetch has been recorded, and it skips the age check.
                        long timestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                        boolean cacheValid = false;
                        // Reuse needs all four: ModelRequest enabled, at least one cached entry,
                        // ModelStore not marked crashing, and a non-zero timestamp.
                        if (FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest) && models.length() != 0) {
                            ModelStore store = ModelStore.INSTANCE;
                            if (!SafeCall.isCrashing(store) && timestamp != 0L) {
                                // 259200000 ms = 3 × 24 × 60 × 60 × 1000. For example, a fetch 2
                                // days ago (172800000 ms) is reused, and one 3 days ago is not.
                                try {
                                    // cached models are reused for three days
                                    if (System.currentTimeMillis() - timestamp < 259200000L) {
                                        cacheValid = true;
                                    }
                                } catch (Throwable th) {
                                    SafeCall.handleThrowable(store, th);
                                }
                            }
                        }
                        if (!cacheValid) {
                            // A null fetch result ends run: nothing is added, ModelStore is not
                            // enabled, and the stored cache is kept.
                            models = ModelStore.INSTANCE.fetchModels();
                            if (models == null) {
                                return;
                            }
                            // The timestamp is the moment of storing, which starts the next
                            // three-day window. apply writes asynchronously.
                            sharedPreferences.edit().putString("models", models.toString())
                                    .putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                        }
                        // Runs for both cached and fetched models, adding them before enable is
                        // called.
                        ModelStore.INSTANCE.addModels(models);
                        ModelStore.INSTANCE.enable();
                    } catch (Exception e) {
                        // failures while loading models are ignored
                    } catch (Throwable th) {
                        // Exceptions are caught by the previous clause, so only Errors and other
                        // throwables that are not Exceptions reach SafeCall.
                        SafeCall.handleThrowable(ModelStore.class, th);
                    }
                }
                break;
        }
    }
}
