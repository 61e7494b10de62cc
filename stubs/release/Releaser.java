// Stand-in for a releasable resource of the merged SDK code under the renamed name: release closes
// what it holds, once.
package release;

import java.io.Closeable;
import java.io.IOException;

public final class Releaser {
    public final Closeable resource;
    public boolean released;

    public Releaser(Closeable resource) {
        this.resource = resource;
    }

    public static void release(Releaser releaser) {
        if (releaser.released) {
            return;
        }
        releaser.released = true;
        try {
            releaser.resource.close();
        } catch (IOException e) {
            // a failed close leaves nothing more to release
        }
    }
}
