package storage;

import com.calvofen.jesus.GameApp;

/**
 * Where downloaded pictures are kept: their zips lie under <root>/celebrity/<itemId>.zip.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static String getRootDir() {
        return GameApp.instance.getFilesDir().getPath();
    }
}
