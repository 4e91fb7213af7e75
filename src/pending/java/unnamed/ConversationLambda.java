/*
 * Compose callback that takes a composer and changed flags, with the branch chosen by the kind
 * byte. Kind 0 draws the conversation content itself. Any other kind draws a scaffold whose slot
 * holds a kind-0 instance built from the same conversation and action.
 */
package unnamed;

import io.intercom.android.sdk.models.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConversationLambda implements Function2 {

    public final byte kind;
    public final AppConfig action;

    public final Conversation conversation;

    public ConversationLambda(Conversation conversation, AppConfig action, byte kind) {
        this.kind = kind;
        this.conversation = conversation;
        this.action = action;
    }

    @Override
    public final Object invoke(Object b, Object c) {
        // Both branches skip when the low two bits of the flags equal 2 and the composer reports
        // it is skipping; then only skipToGroupEnd runs and nothing is drawn, while flags such as
        // 0 or 1 always draw.
        switch (kind) {
            case 0:
                Composer composer = (Composer) b;
                int flags = ((Number) c).intValue();
                if ((flags & 0x3) != 0x2 || !((Composer2) composer).getSkipping()) {
                    ConversationContent.render(conversation, action, null, composer, 0);
                } else {
                    ((Composer2) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) b;
                flags = ((Number) c).intValue();
                if ((flags & 0x3) != 0x2 || !((Composer2) composer).getSkipping()) {
                    // The inner kind-0 lambda passes through LambdaHolders.rememberValueHolder
                    // under a fixed key, so the scaffold's content renders this same conversation
                    // and action.
                    ScaffoldLayout.Scaffold(
                            null,
                            null,
                            null,
                            LambdaHolders.rememberValueHolder(583177563, true, new ConversationLambda(conversation, action, (byte) 0), composer),
                            composer,
                            0xc00,
                            0x7);
                } else {
                    ((Composer2) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
