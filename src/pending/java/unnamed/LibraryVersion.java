/*
 * Immutable pair of a library name and a version, with equality, hashing and text built from both
 * fields.
 */
package unnamed;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            NullErrors.throwNullPointer("Null version");
            throw null;
        }
        this.version = version;
    }

    /**
     * Returns true for the same reference, or for another LibraryVersion whose libraryName and
     * version are both equal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other != this) {
            check: {
                if (other instanceof LibraryVersion) {
                    LibraryVersion that = (LibraryVersion) other;
                    if (this.libraryName.equals(that.libraryName) && this.version.equals(that.version)) {
                        result = true;
                        break check;
                    }
                }

                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Mixes both fields by multiplying by 1000003 and XORing. Equal instances hash alike because
     * equals compares exactly these two fields.
     */
    @Override
    public final int hashCode() {
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        String name = this.libraryName;
        return TextJoiner.concat(new StringBuilder("LibraryVersion{libraryName=").append(name).append(", version="), this.version, "}");
    }
}
