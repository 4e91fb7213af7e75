/*
 * Groups five File locations and an AppConfig in public mutable fields, each null until a caller
 * assigns it.
 */
package unnamed;

import java.io.File;

// Basic struct for file paths
public final class AppFilePaths {
    public File cacheDirectory;
    public File dataDirectory;
    public File backupFile;
    public File tempDirectory;
    public File logDirectory;
    public AppConfig config;
}
