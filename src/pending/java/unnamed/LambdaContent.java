/*
 * Composable content lambda whose body is chosen by kind. Kind 0 renders a card from the
 * ConfigContext held in owner.value. Any other kind renders the content through wg4.a, but only
 * when owner is an enabled ConfigState. Both branches take the composer and a changed bit mask,
 * and every path returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LambdaContent implements Function2 {
    public final byte kind;
    public final ConfigBase owner;
    public final Function0 content;

    public LambdaContent(ConfigBase owner, Function0 content, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeObj, Object paramsObj) {
        o12 composer = (o12) scopeObj;
        int changed = ((Number) paramsObj).intValue();
        switch (this.kind) {
            case 0:
                // Case 0 needs owner.value to be a ConfigContext; anything else fails this cast.
                ConfigContext context = (ConfigContext) this.owner.value;
                // When the low two bits of changed equal 2 and E() returns true, the branch calls
                // V() instead and draws nothing; otherwise it renders.
                if ((changed & 3) != 2 || !((xt4) composer).E()) {
                    String title = context.title;
                    // A missing title is shown as an empty string, while a null weight is passed
                    // on as is.
                    if (title == null) {
                        title = "";
                    }

                    Integer weight = context.weight;
                    xt4 composerImpl = (xt4) composer;
                    // Each colour read sits between a c0 call with its own int key and q(false),
                    // kept as balanced pairs.
                    composerImpl.c0(1124473084);
                    long background = context.background.value;
                    composerImpl.q(false);
                    composerImpl.c0(1124476507);
                    long border = context.border.value;
                    composerImpl.q(false);
                    // The two colour longs read above go to renderCard alongside the stored
                    // content lambda.
                    ComposeUtils.renderCard(
                        null,
                        title,
                        null,
                        null,
                        null,
                        this.content,
                        weight,
                        false,
                        background,
                        border,
                        0L,
                        null,
                        null,
                        composerImpl,
                        0,
                        0,
                        7325);
                    return Unit.INSTANCE;
                } else {
                    ((xt4) composer).V();
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 lands here, not just one value.
            default:
                if ((changed & 3) != 2 || !((xt4) composer).E()) {
                    // An owner that is not a ConfigState, or one that is disabled, skips rendering
                    // but still returns Unit.
                    if (this.owner instanceof ConfigState && ((ConfigState)this.owner).isEnabled) {
                        xt4 composerImpl = (xt4) composer;
                        composerImpl.c0(159743073);
                        // Both colours come from the ThemeValues that k() returns for
                        // ThemeLocals.current.
                        long textColor = ((ThemeValues)composerImpl.k(ThemeLocals.current)).textColor;
                        composerImpl.q(false);
                        composerImpl.c0(159743073);
                        long containerColor = ((ThemeValues)composerImpl.k(ThemeLocals.current)).containerColor;
                        composerImpl.q(false);
                        Function0 content = this.content;
                        rj7 modifier = s31.d0(
                            oj7.a, 
                            0.0f, 0.0f, 0.0f, 16.0f, 7
                        );
                        bt9 messageList = ct9.a;
                        yx1 block = dz1.b;
                        wg4.a(
                            content, 
                            modifier, 
                            messageList, 
                            textColor, 
                            containerColor, 
                            null, 
                            block, 
                            composer, 
                            12582960, 
                            96
                        );
                    }
                    return Unit.INSTANCE;
                } else {
                    ((xt4) composer).V();
                    return Unit.INSTANCE;
                }
        }
    }
}
