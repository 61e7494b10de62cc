/*
 * Loads the remote config. It reads config.dat, falls back to the bundled asset
 * bin/data/config.json when that text is null or empty, parses the result with fastjson into a
 * RemoteConfig, installs it as the singleton instance and applies it to AdConfig.
 */
package app.callbacks2;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calvofen.jesus.Launcher;

import app.config.AdConfig;

import utils.FileStore;

import app.config.RemoteConfig;

public final class LoadConfigRunnable implements Runnable {
    public final Launcher launcher;
    public LoadConfigRunnable(Launcher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void run() {
        Context context = launcher.getApplicationContext();
        try {
            String json = FileStore.readText(context, "config.dat");
            json = (json == null || "".equals(json)) ? FileStore.readAsset(
                    context, "bin/data/config.json") : json;
            RemoteConfig config = JSON.parseObject(json, RemoteConfig.class);
            RemoteConfig.getInstance();
            RemoteConfig.instance = config;
            AdConfig.applyConfig();
        } catch (Exception e) {
            // A read or parse exception stops the run before the assignment, so the earlier
            // instance stays in place.
            e.printStackTrace();
        }
    }
}
