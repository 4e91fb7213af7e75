/*
 * Callback for a failed inspector open whose kind selects the reaction: kind 0 prints a tag and
 * the error message to standard output when Controller.loggingEnabled is set, and every other kind
 * ignores the failure.
 */
package unnamed;

public final class OpenCallback implements OpenCallback4 {

    public final byte kind;

    @Override
    public final void onInspectorOpenFailed(AdInspectorError testError) {
        switch (kind) {
            default:
                return;
            case 0:
                String tag = AppUtils6.describeObject(InspectorTag.INSTANCE);
                if (Controller.loggingEnabled) {
                    String sb2 = HashHelper.join("", tag, ": ", ResourceUtils.concatTwo("Error opening ad inspector: ", testError != null ? testError.message : null));
                    System.out.println((Object) sb2);
                }
        }
    }

    private final void ignoreError(AdInspectorError error) {
    }

    public OpenCallback(byte b) {
        kind = b;
    }
}
