/*
 * Value type for a denied permission result. It carries whether a rationale should be shown, and
 * its equality, hash and text depend only on that flag.
 */
package unnamed;

public final class PermissionDenied implements PermissionResult {
    public final boolean shouldShowRationale;

    public PermissionDenied(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    public boolean getShouldShowRationale() {
        return this.shouldShowRationale;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PermissionDenied)) {
            return false;
        }
        PermissionDenied permissionDenied = (PermissionDenied) object;
        return this.shouldShowRationale == permissionDenied.shouldShowRationale;
    }

    public int hashCode() {
        return Boolean.hashCode(this.shouldShowRationale);
    }

    public String toString() {
        // Starts the text with the Denied(shouldShowRationale= prefix, then passes the flag and
        // the closing parenthesis to HashUtil.appendField.
        return HashUtil.appendField(new StringBuilder("Denied(shouldShowRationale="), this.shouldShowRationale, ')');
    }
}
