/*
 * Stores the arguments of a UiHelpersKt.EditableTextField call and replays that call when invoked
 * with a Composer, returning Unit and ignoring the second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction2
implements Function2 {
  public final String title;
  public final String subtitle;
  public final String actionLabel;
  public final boolean enabled;
  public final Modifier2 modifier;
  public final Function1 onClick;
  public final Function0 content;
  public final int flags;

  public RecomposeAction2(String title, String subtitle, String actionLabel, boolean enabled, Modifier2 modifier, Function1 onClick, Function0 content, int flags) {
    this.title = title;
    this.subtitle = subtitle;
    this.actionLabel = actionLabel;
    this.enabled = enabled;
    this.modifier = modifier;
    this.onClick = onClick;
    this.content = content;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object object, Object changed) {
    Composer composer = (Composer)object;
    // Bit 0 of the captured flags is set before ChangedFlagsUtil.updateChangedFlags, so captured
    // flags of 6 give updateChangedFlags(7); the field itself stays 6.
    int updatedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
    UiHelpersKt.EditableTextField(this.title, this.subtitle, this.actionLabel, this.enabled, this.modifier, this.onClick, this.content, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
