/*
 * Tracks one cache key's clean and dirty file paths, its readable and writable flags, any current
 * editor, and a sequence counter. newEditor returns a snapshot only while all clean files still
 * exist on disk.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskEditorSlot {
  public boolean readable;
  public boolean writable;
  public SlotEditor currentEditor;
  public int sequence;
  public final BlobCipherReader cache;
  public final String key;
  public final long[] lengths;
  public final ArrayList cleanFiles;
  public final ArrayList dirtyFiles;

  public DiskEditorSlot(BlobCipherReader cache, String key) {
    this.cache = cache;
    this.key = key;
    lengths = new long[2];
    cleanFiles = new ArrayList(2);
    dirtyFiles = new ArrayList(2);
    // Builds the names key.0, key.0.tmp, key.1 and key.1.tmp. For key "a", the loop appends "0" to
    // get "a.0", then ".tmp" to get "a.0.tmp", and setLength resets the builder to "a." before "1"
    // is appended.
    StringBuilder fileBuilder = new StringBuilder(key).append('.');
    int truncateTo = fileBuilder.length();
    for (int i = 0; i < 2; i++) {
      fileBuilder.append(i);
      cleanFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
      fileBuilder.append(".tmp");
      dirtyFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
      fileBuilder.setLength(truncateTo);
    }
  }

  public final SlotSnapshot newEditor() {
    // Returns null unless the slot is readable, no editor is open and no write is in progress.
    if (!readable || currentEditor != null || writable) {
      return null;
    }
    ArrayList cleanFiles = this.cleanFiles;
    int n = cleanFiles.size();
    BlobCipherReader owner = this.cache;
    for (int i = 0; i < n; i++) {
      ResourcePath path = (ResourcePath) cleanFiles.get(i);
      // If any clean file is missing, the entry is removed from its owner and null is returned, so
      // no snapshot points at partial data.
      if (!owner.fileSystem.exists(path)) {
        try {
          // removeEntry does not declare IOException
          if (false) {
            throw (IOException) null;
          }
          owner.removeEntry(this);
        } catch (IOException e) {
        }
        return null;
      }
    }
    // The counter is bumped only after every clean file has been confirmed, and before the
    // snapshot is created.
    sequence++;
    return new SlotSnapshot(owner, this);
  }
}
