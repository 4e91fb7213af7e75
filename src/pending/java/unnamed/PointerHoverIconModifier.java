/*
 * Pointer hover-icon node that shows an icon through the hover icon service read from the
 * composition local. Nothing happens when no service is present.
 */
package unnamed;

public final class PointerHoverIconModifier extends TransitionFilter {
    @Override
    public final void displayIcon(HoverIcon icon) {
        HoverIconService service = (HoverIconService) ClientUtils.readCompositionLocal(this, ComposeKeys.localHoverIconService);
        if (service != null) {
            ViewHoverIconService viewService = (ViewHoverIconService) service;
            // A null icon falls back to ComposeContent.defaultIcon.
            if (icon == null) {
                HoverIcon.Companion.getClass();
                icon = ComposeContent.defaultIcon;
            }
            PointerIconApi.INSTANCE.setIcon(viewService.view, icon);
        }
    }

    @Override
    public final Object getNodeKey() {
        // Fixed string key identifying this node kind.
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconModifier(HoverIconSpec iconSpec, HoverCallback callback) {
        super(iconSpec, callback);
    }
}
