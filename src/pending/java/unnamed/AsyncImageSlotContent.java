/*
 * Supplies the content for an image's loading and error states. Kind 0 expects a Loading state and
 * any other kind an Error state. Both draw ChatAvatarRow for the held avatar and the two long
 * values, centred in the box scope. The Compose changed flags decide whether the row is drawn or
 * the group is skipped.
 */
package unnamed;

import coil.compose.AsyncImagePainter$State$Error;
import coil.compose.AsyncImagePainter$State$Loading;

import kotlin.Unit;

public final class AsyncImageSlotContent implements QuadFunction {
    public final long lowValue;
    public final long highValue;
    public final AdminAvatar holder;
    public final byte kind;

    public AsyncImageSlotContent(AdminAvatar holder, long lowValue, long highValue, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.lowValue = lowValue;
        this.highValue = highValue;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changed) {
        Unit unit;
        switch (this.kind) {
            case 0: {
                AlignScope scope2 = (AlignScope) scope;
                AsyncImagePainter$State$Loading loading = (AsyncImagePainter$State$Loading) state;
                Composer composer2 = (Composer) composer;
                int value = ((Number) changed).intValue();
                // getClass() here only makes a null scope or state throw.
                scope2.getClass();
                loading.getClass();
                int changedInt = value;
                // When bits 1 and 2 of the flags are both clear, nothing is yet known about the
                // scope, so composer.changed decides: 4 if the scope changed, 2 if not.
                if ((value & 6) == 0) {
                    int p = (((Composer2) composer2).changed(scope2)) ? 4 : 2;
                    changedInt = value | p;
                }
                // The row is skipped only when the masked flags equal 130 and the composer is
                // skipping. For example, flags 0 with an unchanged scope become 2, and 2 & 0x83 is
                // 2, so the row is drawn.
                if ((changedInt & 0x83) != 130 || !((Composer2) composer2).getSkipping()) {
                    LocalKey alignment = SessionConfigHelper.CENTER;
                    Modifier2 modifier = scope2.boxScope.align(ModifierCompanion.INSTANCE, alignment);
                    WidgetHelpers.ChatAvatarRow(this.holder, this.lowValue, this.highValue, modifier, composer2);
                } else {
                    ((Composer2) composer2).skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                AlignScope scope2 = (AlignScope) scope;
                AsyncImagePainter$State$Error error = (AsyncImagePainter$State$Error) state;
                Composer composer2 = (Composer) composer;
                int value = ((Number) changed).intValue();
                scope2.getClass();
                error.getClass();
                boolean z = true;
                int changedInt = value;
                if ((value & 6) == 0) {
                    if (!(((Composer2) composer2).changed(scope2))) {
                        z = false;
                    }
                    int p = z ? 4 : 2;
                    changedInt = value | p;
                }
                if ((changedInt & 0x83) != 130 || !((Composer2) composer2).getSkipping()) {
                    LocalKey alignment = SessionConfigHelper.CENTER;
                    Modifier2 modifier = scope2.boxScope.align(ModifierCompanion.INSTANCE, alignment);
                    WidgetHelpers.ChatAvatarRow(this.holder, this.lowValue, this.highValue, modifier, composer2);
                } else {
                    ((Composer2) composer2).skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
