/*
 * Immutable value object holding one application's event data: execution info, two lists of
 * attributes and keys, a nullable background flag, the current process details, a list of other
 * process details and an int UI orientation. Value equality, hashing and the text form all cover
 * the same seven fields in the same order, so two instances that compare equal also hash the same.
 * Every field except execution and uiOrientation may be null and is compared null-safely;
 * execution is dereferenced directly in equals and hashCode, so it must not be null.
 */
package unnamed;

import java.util.List;

public final class ApplicationData extends EventApplication {
    public final ExecutionInfo execution;
    public final List customAttributes;
    public final List internalKeys;
    public final Boolean background;
    public final ProcessIdentity currentProcessDetails;
    public final List appProcessDetails;
    public final int uiOrientation;

    public ApplicationData(ExecutionInfo execution, List customAttributes, List internalKeys, Boolean background, ProcessIdentity currentProcessDetails, List appProcessDetails, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
        this.uiOrientation = uiOrientation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventApplication) {
            EventApplication application = (EventApplication) obj;
            ApplicationData other = (ApplicationData) application;
            // Fields are compared in declaration order, and the first mismatch falls through to
            // the final return false.
            if (this.execution.equals(other.execution)) {
                List list = other.customAttributes;
                List list2 = this.customAttributes;
                // Null-safe comparison: two nulls match, while a null and a non-null never do.
                if (list2 != null ? list2.equals(list) : list == null) {
                    List list3 = other.internalKeys;
                    List list4 = this.internalKeys;
                    if (list4 != null ? list4.equals(list3) : list3 == null) {
                        Boolean bool = other.background;
                        Boolean bool2 = this.background;
                        if (bool2 != null ? bool2.equals(bool) : bool == null) {
                            ProcessIdentity processIdentity = other.currentProcessDetails;
                            ProcessIdentity processIdentity2 = this.currentProcessDetails;
                            if (processIdentity2 != null ? processIdentity2.equals(processIdentity) : processIdentity == null) {
                                List list5 = other.appProcessDetails;
                                List list6 = this.appProcessDetails;
                                // uiOrientation is a primitive int, so it is compared with == as
                                // the last check.
                                if ((list6 != null ? list6.equals(list5) : list5 == null) && this.uiOrientation == ((ApplicationData) application).uiOrientation) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running hash with one field's hash (0 for null) and multiplies by
        // 1000003, so field order matters; int overflow simply wraps. The orientation is XORed in
        // at the end without a final multiply.
        int hash = (this.execution.hashCode() ^ 1000003) * 1000003;
        List list = this.customAttributes;
        int hash2 = (hash ^ (list == null ? 0 : list.hashCode())) * 1000003;
        List list2 = this.internalKeys;
        int hash3 = (hash2 ^ (list2 == null ? 0 : list2.hashCode())) * 1000003;
        Boolean bool = this.background;
        int hash4 = (hash3 ^ (bool == null ? 0 : bool.hashCode())) * 1000003;
        ProcessIdentity processIdentity = this.currentProcessDetails;
        int hash5 = (hash4 ^ (processIdentity == null ? 0 : processIdentity.hashCode())) * 1000003;
        List list3 = this.appProcessDetails;
        return ((hash5 ^ (list3 != null ? list3.hashCode() : 0)) * 1000003) ^ this.uiOrientation;
    }

    @Override
    public final String toString() {
        // Builds text of the form Application{execution=..., customAttributes=..., ...,
        // uiOrientation=N}; the last value and the closing brace go to a helper, which returns the
        // finished string.
        StringBuilder sb = new StringBuilder("Application{execution=");
        sb.append(this.execution);
        sb.append(", customAttributes=");
        sb.append(this.customAttributes);
        sb.append(", internalKeys=");
        sb.append(this.internalKeys);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", currentProcessDetails=");
        sb.append(this.currentProcessDetails);
        sb.append(", appProcessDetails=");
        sb.append(this.appProcessDetails);
        sb.append(", uiOrientation=");
        return HashHelper.appendIntAndClose(sb, this.uiOrientation, "}");
    }
}
