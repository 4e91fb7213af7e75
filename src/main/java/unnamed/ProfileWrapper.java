/*
 * Wraps a support-library ProfileBoundaryInterface in a final field that is set once by the
 * constructor.
 */
package unnamed;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

public final class ProfileWrapper {
    public final ProfileBoundaryInterface profile;

    public ProfileWrapper(ProfileBoundaryInterface profileBoundaryInterface) {
        this.profile = profileBoundaryInterface;
    }
}
