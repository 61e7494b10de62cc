/*
 * Wraps a File as a Glide Resource so the file itself can pass through Glide's resource handling.
 * It reports a fixed size of 1 and releases nothing on recycle.
 */
package app.cache;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class FileResource implements Resource {
  public final Object file;

  public FileResource(File file) {
    Preconditions.checkNotNull(file);
    this.file = file;
  }

  @Override
  public Class<File> getResourceClass() {
    return (Class<File>) file.getClass();
  }

  @Override
  public Object get() {
    return file;
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public void recycle() {}
}
