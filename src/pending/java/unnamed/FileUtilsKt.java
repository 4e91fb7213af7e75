/*
 * Copies, deletes and resolves file paths. copyRecursively deletes any existing destination, then
 * copies a single file, or only creates the target directory when the source is a directory.
 * deleteRecursively walks the tree bottom-up so that contents are visited before their directory.
 * resolveFile joins a child path onto a base unless the child already has a root prefix. Checked
 * exceptions leave copyRecursively unwrapped through a generic cast.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.FileWalkDirection;
import kotlin.io.NoSuchFileException;
import kotlin.text.StringsKt;

public class FileUtilsKt extends FilesBase {
    public FileUtilsKt() {
        super(0);
    }

    /**
     * Precondition: the source exists. An existing destination is deleted first; delete fails on a
     * non-empty directory, which raises FileAlreadyExistsException. A directory source only yields
     * an empty destination directory and an immediate return, with no children copied. A file
     * source gets missing parent directories, then is streamed across in 8192-byte chunks.
     */
    public static void copyRecursively(File file, File file2) throws IOException {
        try {
            // getClass() acts as a null check, so a null source fails with NullPointerException
            // before any file system access.
            file.getClass();
            if (!file.exists()) {
                throw new NoSuchFileException(file, (File) null, "The source file doesn't exist.");
            }
            if (file2.exists() && !file2.delete()) {
                throw new FileAlreadyExistsException(file, file2, "Tried to overwrite the destination, but failed to delete it.");
            }
            if (file.isDirectory()) {
                if (file2.mkdirs()) {
                    return;
                }
                throw new FileSystemException(file, file2, "Failed to create target directory.");
            }
            File parentFile = file2.getParentFile();
            if (parentFile != null) {
                // The result of mkdirs is ignored; if the parent still can't be made, opening the
                // output stream below fails instead.
                parentFile.mkdirs();
            }
            FileInputStream input = io.sentry.p.b(new FileInputStream(file), file);
            try {
                FileOutputStream output = io.sentry.p.e(new FileOutputStream(file2), file2);
                try {
                    UiHelpers.copyStream(input, output, 8192);
                } catch (Throwable th) {
                    // On a copy failure the output stream and the pending throwable go to
                    // closeFinally before the original error is rethrown.
                    CloseableUtils.closeFinally(output, th);
                    throw th;
                }
                // On success the output is closed before the input, the reverse of the order they
                // were opened.
                output.close();
            } catch (Throwable th) {
                CloseableUtils.closeFinally(input, th);
                throw th;
            }
            input.close();
        } catch (Throwable throwable) {
            // Any throwable, including an IOException, is rethrown as-is rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns true only when each walked entry was deleted or no longer exists. A failed delete
     * marks the result false but the walk continues, so as much as possible is still removed.
     * Bottom-up order lets a directory's delete succeed once its contents are gone.
     */
    public static boolean deleteRecursively(File file) {
        file.getClass();
        FileWalk walk = FilesBase.walk(file, FileWalkDirection.BOTTOM_UP);
        StatefulIterator iterator = new FileWalkIterator(walk);
        boolean deleted = true;
        while (iterator.hasNext()) {
            File file2 = (File) iterator.next();
            // The exists() check counts an entry that vanished before its delete as removed.
            if (!file2.delete() && file2.exists()) {
                deleted = false;
            }
        }
        return deleted;
    }

    public static File resolveFile(File file, String str) {
        file.getClass();
        str.getClass();
        File file2 = new File(str);
        String path = file2.getPath();
        path.getClass();
        char separator = File.separatorChar;
        // Length of the root prefix of the path; a rooted path is returned unchanged.
        int rootLength = 0;
        int first = StringsKt.J(path, separator, 0, 4);
        if (first == 0) {
            // Two leading separators give a longer prefix built from the next two positions in
            // second and third; with no third, the whole path counts as root.
            if (path.length() > 1 && path.charAt(1) == separator) {
                int second = StringsKt.J(path, separator, 2, 4);
                if (second >= 0) {
                    int third = StringsKt.J(path, separator, second + 1, 4);
                    rootLength = third >= 0 ? third + 1 : path.length();
                } else {
                    rootLength = 1;
                }
            } else {
                rootLength = 1;
            }
        } else if (first > 0 && path.charAt(first - 1) == ':') {
            rootLength = first + 1;
        } else if (first == -1 && StringsKt.H(path, ':')) {
            rootLength = path.length();
        }
        // Any nonzero root length means str is already anchored, so the base is ignored entirely.
        if (rootLength > 0) {
            return file2;
        }
        String file3 = file.toString();
        file3.getClass();
        // A separator is inserted only when the base is non-empty and doesn't already end with
        // one. For example, base "a" with "c" gives "a" + separator + "c"; base "a" + separator
        // gives the same; an empty base gives just "c".
        return (file3.length() == 0 || StringsKt.H(file3, separator)) ? new File(new StringBuilder(file3).append(file2).toString()) : new File(new StringBuilder(file3).append(separator).append(file2).toString());
    }

    /**
     * The unchecked cast is erased at run time, so the original throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
