package start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvofen.config.RequestClient;
import com.calvofen.jesus.Launcher;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.ContentServer;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import testutil.UserActions;

/**
 * The start: does the host's part and no more. It runs the content server stand-in on the address
 * the app's setting names (127.0.0.1:8089), lets Robolectric create GameApp and Launcher through the
 * manifest, runs the main looper through the splash and the privacy row to the home screen, and
 * writes what the screen shows to target/start.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = ContentServer.start(Paths.get("stubs/server/files"), 8089);
        try {
            // back from where TestGameApp points tests to the app's own setting
            RequestClient.init(RuntimeEnvironment.getApplication());
            Launcher launcher = AppDriver.startToHome();
            // the covers come from the server on Glide's threads
            AppDriver.idleUntil(() -> coverShown(launcher.getWindow().getDecorView()));
            Bitmap bitmap = UserActions.screen(launcher);
            File out = new File("target/start.png");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("home screen written to " + out.getAbsolutePath());
        } finally {
            server.stop(0);
        }
    }

    /** Whether a picture's cover under the view shows a loaded image. */
    private static boolean coverShown(View view) {
        if (view.getId() == R.id.frg_explore_item_image) {
            Drawable drawable = ((ImageView) view).getDrawable();
            return drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() <= 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (coverShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
