/*
 * Captures every argument of a PoweredByContent call so that invoking it with a Composer repeats
 * that call and returns Unit; the second invoke argument is ignored.
 */
package unnamed;

import io.intercom.android.sdk.models.PoweredBy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PoweredByRecomposeAction
implements Function2 {
  public final String text;
  public final PoweredBy.PoweredByIconType iconType;
  public final Function0 onClick;
  public final Modifier2 modifier;
  public final long startColor;
  public final long endColor;
  public final int flags;
  public final byte extraFlags;

  public PoweredByRecomposeAction(String text, PoweredBy.PoweredByIconType iconType, Function0 onClick, Modifier2 modifier, long startColor, long endColor, int flags, int extraFlags) {
    this.text = text;
    this.iconType = iconType;
    this.onClick = onClick;
    this.modifier = modifier;
    this.startColor = startColor;
    this.endColor = endColor;
    this.flags = flags;
    // Stored as a byte, so only the low 8 bits of extraFlags reach PoweredByContent.
    this.extraFlags = (byte)extraFlags;
  }

  @Override
  public final Object invoke(Object object, Object changed) {
    Composer composer = (Composer)object;
    // The low bit is forced on before ChangedFlagsUtil.updateChangedFlags, and the result is used
    // for this call only; the stored flags never change.
    int updatedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
    PoweredByContentKt.PoweredByContent(this.text, this.iconType, this.onClick, this.modifier, this.startColor, this.endColor, composer, updatedFlags, this.extraFlags);
    return Unit.INSTANCE;
  }
}
