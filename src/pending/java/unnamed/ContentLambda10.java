/*
 * Holds the arguments of one Surfaces.DrawSurface call and replays that call when invoked with a
 * Composer and an Integer. The variant byte selects a switch branch, but every value of it leads
 * to the same DrawSurface call with the stored fields, so the variant does not change the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for DrawSurface
public final class ContentLambda10 implements Function2 {
  public final byte variant;
  public final SyncStateHolder state;
  public final AdPresenter ctx;
  public final Modifier modifier;
  public final AdStyle colors;
  public final ThreeArgFunction shapes;
  public final int changed;
  public final byte defaultFlags;

  public ContentLambda10(SyncStateHolder state, AdPresenter ctx, Modifier modifier, AdStyle colors, ThreeArgFunction shapes, int changed, int defaultFlags, byte variant) {
    this.variant = variant;
    this.state = state;
    this.ctx = ctx;
    this.modifier = modifier;
    this.colors = colors;
    this.shapes = shapes;
    this.changed = changed;
    // The int is narrowed to 8 bits, so a value of 0x105 is stored as 5.
    this.defaultFlags = (byte) defaultFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (variant) {
      case 0:
        {
          Composer p1c = (Composer) p1;
          ((Integer) p2).getClass();
          // Bit 0 is forced on in the saved changed mask before it goes through
          // updateChangedFlags; for example 4 becomes 5.
          int andr = changed | 1;
          int changedFlags = ChangedFlagsUtil.updateChangedFlags(andr);
          Surfaces.DrawSurface(state, ctx, modifier, colors, shapes, p1c, changedFlags, defaultFlags);
          return Unit.INSTANCE;
        }
      default:
        {
          Composer p1c = (Composer) p1;
          ((Integer) p2).getClass();
          int andr = changed | 1;
          int changedFlags = ChangedFlagsUtil.updateChangedFlags(andr);
          Surfaces.DrawSurface(state, ctx, modifier, colors, shapes, p1c, changedFlags, defaultFlags);
          return Unit.INSTANCE;
        }
    }
  }
}
