package transitions

import android.app.SharedElementCallback

/**
 * The shared-element callback a screen sets for its exit transition (EntityActivity); it keeps the
 * framework's default mapping of shared elements.
 */
class ExitSharedElementCallback : SharedElementCallback()
