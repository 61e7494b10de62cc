/*
 * Keeps one RemoteDataLoader per kind of content (category list, banner, themes, more list), keyed
 * by the canonical name of a class, and turns their cached JSON files into each factory's data.
 * init must register the loaders first. refreshAll then walks them and calls loadData on each
 * cache file, logging a data-loaded event for each success. RemoteDataLoader also calls loadData
 * after it writes a fresh response to disk. When a file yields null, the matching factory reads
 * its bundled asset config instead.
 */
package cover.loader;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.config.RequestClient;
import com.calvofen.jesus.GameApp;
import com.calvofen.jesus.item.AllFactory;
import com.calvofen.jesus.item.BannerFactory;
import com.calvofen.jesus.item.MoreData;
import com.calvofen.jesus.item.MoreDataFactory;
import com.calvofen.jesus.item.Themes;
import com.calvofen.jesus.item.ThemesFactory;
import com.google.gson.GsonBuilder;

import app.util.EventLogger;
import utils.FileStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public final class DataManager {
    /**
     * Raw map from class name to RemoteDataLoader. Because it is a LinkedHashMap, it keeps
     * insertion order, so refreshAll visits catList, banner, themes and more in that order.
     */
    public final LinkedHashMap tasks = new LinkedHashMap<>();
    /**
     * These names serve both as the tasks keys and as the values loadData compares against. Banner
     * and catList are keyed by their factory class, while themes and more are keyed by their item
     * class.
     */
    public static final String bannerClassName = BannerFactory.class.getCanonicalName();
    public static final String allClassName = AllFactory.class.getCanonicalName();
    public static final String themesClassName = Themes.class.getCanonicalName();
    public static final String moreDataClassName = MoreData.class.getCanonicalName();
    /**
     * Holds loaders that RemoteDataLoader's callback queues after a request error or a bad
     * response. This class only stores them.
     */
    public final LinkedBlockingDeque pendingQueue = new LinkedBlockingDeque<>();
    public static DataManager instance;
    public Context context;

    /**
     * synchronized makes concurrent first calls share one lazily created instance.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Must run before refreshAll or any response callback. It sets the context used for the cache
     * files, points RequestClient at the server setting and fills tasks. Calling it again replaces
     * each loader under the same key.
     */
    public final void init(GameApp context) {
        this.context = context;
        RequestClient.init(context);
        // The last argument is the type id that refreshAll logs and that is posted with
        // DataResponseEvent: catList 1, banner 0, themes 2, more 6.
        RemoteDataLoader remoteDataLoader = new RemoteDataLoader(AllFactory.class, "catList", "catList.dat", 1);
        // Each loader needs the context so its callback can write the cache file.
        remoteDataLoader.context = this.context;
        this.tasks.put(allClassName, remoteDataLoader);

        remoteDataLoader = new RemoteDataLoader(BannerFactory.class, "banner", "banner.dat", 0);
        remoteDataLoader.context = this.context;
        this.tasks.put(bannerClassName, remoteDataLoader);


        remoteDataLoader = new RemoteDataLoader(Themes.class, "themesList", "themesList.dat", 2);
        remoteDataLoader.context = this.context;
        this.tasks.put(themesClassName, remoteDataLoader);

        remoteDataLoader = new RemoteDataLoader(MoreData.class, "moreList", "more.dat", 6);
        remoteDataLoader.context = this.context;
        this.tasks.put(moreDataClassName, remoteDataLoader);
    }

    public final void refreshAll() {
        for (Object key : this.tasks.keySet()) {
            RemoteDataLoader remoteDataLoader = (RemoteDataLoader) this.tasks.get(key);
            // The loader's class name selects the matching branch in loadData. For example, the
            // loader built from AllFactory.class yields allClassName.
            if (loadData(remoteDataLoader.targetClass.getCanonicalName(), remoteDataLoader.fileName)) {
                EventLogger.onDataLoaded(remoteDataLoader.type);
            }
        }
    }

    // Once the cached data has been parsed, a failure while applying it still counts as loaded.
    public final boolean loadData(String targetClass, String fileName) {
        // Stays false for an unrecognised class name. A null parse falls back to the bundled
        // asset config and returns false.
        boolean loaded = false;
        try {
            if (bannerClassName.equals(targetClass)) {
                // The file's text goes to fastjson. A null result counts as no usable cache and
                // triggers the asset fallback.
                BannerFactory bannerFactory = JSON.parseObject(FileStore.read(context, fileName), BannerFactory.class);
                if (bannerFactory != null) {
                    loaded = true;
                    BannerFactory.create().init(bannerFactory);
                } else {
                    BannerFactory.create().readAssetConfig(context);
                    return false;
                }
            } else if (allClassName.equals(targetClass)) {
                AllFactory allFactory = JSON.parseObject(FileStore.read(context, fileName), AllFactory.class);
                if (allFactory != null) {
                    loaded = true;
                    AllFactory.create().init(allFactory, false);
                } else {
                    AllFactory.create().readAssetConfig(context);
                    return false;
                }
            } else if (themesClassName.equals(targetClass)) {
                // The themes cache is a JSON array, so it is parsed with parseArray, using Themes
                // as the element type.
                List themes = JSON.parseArray(FileStore.read(context, fileName), Themes.class);
                if (themes != null) {
                    loaded = true;
                    ThemesFactory.create().init(themes);
                } else {
                    ThemesFactory.create().readAssetConfig(context);
                    return false;
                }
            } else if (moreDataClassName.equals(targetClass)) {
                // The more-list cache is parsed by Gson in lenient mode. MoreDataTypeToken
                // supplies the List<MoreData> type.
                GsonBuilder builder = new GsonBuilder();
                builder.setLenient();
                List list = builder.create().fromJson(FileStore.read(context, fileName),
                        new MoreDataTypeToken().getType());
                if (list != null) {
                    // Unlike the other branches, loaded is set after init here, so an exception
                    // thrown by MoreDataFactory.init leaves the result false.
                    MoreDataFactory.create().init(list);
                    loaded = true;
                } else {
                    MoreDataFactory.create().readAssetConfig(context);
                    return false;
                }
            }
        } catch (Exception ex) {
            // Any read, parse or init exception ends up here. It is logged as "unexpected" with
            // the class name, file name and message, and no asset fallback runs.
            ex.printStackTrace();
            JSONObject object = new JSONObject();
            object.put("target", targetClass);
            object.put("data", fileName);
            object.put("message", ex.getMessage());
            EventLogger.logEvent("unexpected", object.toString());
        }
        return loaded;
    }
}
