package utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files of the app: the cached lists and config in the cache folder (by name, so the settings'
 * clear cache removes them), the unzipped
 * pictures under items/, and plain file reads, copies and deletes (by path). Reads return null
 * when the file is missing or unreadable.
 */
public final class FileStore {

    private FileStore() {
    }

    /** Folder that pictures are unzipped into, one sub-folder per item id. */
    public static String getItemsDir(Context context) {
        File dir = new File(context.getFilesDir(), "items");
        dir.mkdirs();
        return dir.getPath();
    }

    /** Text of a file in the cache folder. */
    public static String read(Context context, String fileName) {
        return readText(new File(context.getCacheDir(), fileName).getPath());
    }

    public static String readText(Context context, String fileName) {
        return read(context, fileName);
    }

    public static void write(Context context, String fileName, String text) {
        try (OutputStream out = new FileOutputStream(new File(context.getCacheDir(), fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The file's text; a missing or unreadable file reads as empty text. */
    public static String readText(String path) {
        ByteArrayInputStream stream = readStream(path);
        if (stream == null) {
            return "";
        }
        byte[] bytes = new byte[stream.available()];
        stream.read(bytes, 0, bytes.length);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The whole file in memory. */
    public static ByteArrayInputStream readStream(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return new ByteArrayInputStream(readAll(in));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ByteArrayInputStream openStream(String path) {
        return readStream(path);
    }

    public static void deleteDirectory(String path) {
        delete(new File(path));
    }

    public static void deleteDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Copies a saved picture to the item's share path. */
    public static void copyFile(Context context, String source, String itemId) {
        copy(source, BitmapUtils.getSharePath(itemId));
    }

    private static void copy(String source, String target) {
        File out = new File(target);
        out.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream os = new FileOutputStream(out)) {
            os.write(readAll(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Everything the stream still holds. */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
