/*
 * A one-argument callback whose kind byte picks the expected argument: kind 0 treats it as a List,
 * any other kind as a Block. Either way it calls ComposerInputHelpers.collectTranscribedText with
 * the stored scope and state, then passes the argument to the wrapped callback and returns Unit.
 */
package unnamed;

import io.intercom.android.sdk.blocks.lib.models.Block;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListOrBlockHandler implements Function1 {
    public final byte kind;
    public final Function1 callback;
    public final TaskScope context;
    public final ValueState target;

    public ListOrBlockHandler(Function1 onArticleTap, TaskScope scope, ValueState flags, byte kind) {
        this.kind = kind;
        this.callback = onArticleTap;
        this.context = scope;
        this.target = flags;
    }

    @Override
    public final Object invoke(Object articles) {
        byte kind = this.kind;

        ValueState target = this.target;
        TaskScope context = this.context;

        Function1 callback = this.callback;

        switch (kind) {
            case 0: {

                articles = (List) articles;
                // getClass throws NullPointerException on a null argument before any side effect.
                articles.getClass();

                ComposerInputHelpers.collectTranscribedText(context, target);
                callback.invoke(articles);

                return Unit.INSTANCE;
            }

            default: {
                articles = (Block) articles;
                articles.getClass();

                ComposerInputHelpers.collectTranscribedText(context, target);
                callback.invoke(articles);

                return Unit.INSTANCE;
            }
        }
    }
}
