/*
 * Captures every argument of one ComposeSupport.renderSelectableCard call so that the call can be
 * replayed later. When invoked with a Composer and an Integer, it rebuilds the changed mask and
 * repeats the render with the same captured values, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for renderSelectableCard
public final class ComposeWrapperLambda implements Function2 {
  public final Function0 content;
  public final Modifier modifier;
  public final boolean enabled;
  public final SizeSpec colorScheme;
  public final BorderSpec border;
  public final InsetMeasure typography;
  public final ThreeArgFunction shape;
  public final int changed;
  public final short flags;

  public ComposeWrapperLambda(Function0 content, Modifier modifier, boolean enabled, SizeSpec colorScheme, BorderSpec border, InsetMeasure typography, ThreeArgFunction shape, int changed, int flags) {
    this.content = content;
    this.modifier = modifier;
    this.enabled = enabled;
    this.colorScheme = colorScheme;
    this.border = border;
    this.typography = typography;
    this.shape = shape;
    this.changed = changed;
    // The int is narrowed to 16 bits, so only its low 16 bits reach renderSelectableCard; for
    // example 0x10003 is stored as 3.
    this.flags = (short) flags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer p1c = (Composer) p1;
    ((Integer) p2).getClass();
    // Bit 0 is set on the saved mask before it goes through updateChangedFlags, so the replay
    // always carries that bit; for example a saved mask of 6 goes in as 7.
    int changedFlags = ChangedFlagsUtil.updateChangedFlags(changed | 1);
    ComposeSupport.renderSelectableCard(
        content,
        modifier,
        enabled,
        colorScheme,
        border,
        typography,
        shape,
        p1c,
        changedFlags,
        flags);
    return Unit.INSTANCE;
  }
}
