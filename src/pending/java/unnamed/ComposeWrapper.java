/*
 * Function2 that captures every argument of a StyledButton call and replays that call when
 * invoked. invoke casts its first argument to ComposerContext and ignores the second. Both
 * captured flag words pass through ChangedFlagsUtil.update first, with bit 1 forced on in the
 * first word, and the method returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
  public final ContentState content;
  
  public final Config2 shape;
  
  public final ConstraintsState colors;
  
  public final Modifier2 elevation;
  
  public final ContentModifier border;
  
  public final PaddingSpec contentPadding;
  
  public final boolean enabled;
  
  public final StretchOverscrollState interactionSource;
  
  public final float width;
  
  public final float height;
  
  public final Function1 extraFlags;
  
  public final int flags;
  
  public final int flags1;
  
  public ComposeWrapper(ContentState paramContent, Config2 paramConfig2, ConstraintsState paramConstraintsState, Modifier2 paramModifier2, ContentModifier paramContentModifier1, PaddingSpec paramPadding, boolean paramBoolean, StretchOverscrollState paramStretchOverscrollState, float paramFloat1, float paramFloat2, Function1 paramFunction11, int paramInt1, int paramInt2) {
    this.content = paramContent;
    this.shape = paramConfig2;
    this.colors = paramConstraintsState;
    this.elevation = paramModifier2;
    this.border = paramContentModifier1;
    this.contentPadding = paramPadding;
    this.enabled = paramBoolean;
    this.interactionSource = paramStretchOverscrollState;
    this.width = paramFloat1;
    this.height = paramFloat2;
    this.extraFlags = paramFunction11;
    this.flags = paramInt1;
    this.flags1 = paramInt2;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    ComposerContext paramComposer = (ComposerContext) paramObject1;
    // The first word always has bit 1 set before update; the second word is updated exactly as
    // captured.
    int i = ChangedFlagsUtil.update(this.flags | 1);
    int j = ChangedFlagsUtil.update(this.flags1);
    // Arguments reach StyledButton in the order the constructor received them, followed by the
    // composer and the two updated flag words.
    DateFormatter.StyledButton(this.content, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.enabled, this.interactionSource, this.width, this.height, this.extraFlags, paramComposer, i, j);
    return Unit.INSTANCE;
  }
}
