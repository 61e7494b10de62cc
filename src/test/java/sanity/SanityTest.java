package sanity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class) @org.robolectric.annotation.Config(application = android.app.Application.class)
public class SanityTest {
  @Test public void runs() { assertEquals("Coloring Book", RuntimeEnvironment.getApplication().getString(sun.moon.coloring.book.painting.R.string.app_name)); }
}
