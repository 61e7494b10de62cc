package q4;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calvofen.config.RequestClient;

import app.config.RemoteConfig;
import utils.FileStore;

/**
 * Stores the config that the server sent as config.dat, where LoadConfigRunnable reads it at the
 * next start. Text that does not parse as RemoteConfig is dropped, so the stored one stays.
 */
public final class ConfigCallback implements RequestClient.Callback {
    public final Context context;

    public ConfigCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        try {
            if (JSON.parseObject(response, RemoteConfig.class) != null) {
                FileStore.write(context, "config.dat", response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
    }
}
