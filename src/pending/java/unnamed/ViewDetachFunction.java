/*
 * A one-argument function acting on an AdPresenter. Type 0 stores the argument as the presenter's
 * adConfig. Other types take a Context and detach the presenter's container layout from its
 * parent, if that parent is a ViewGroup, then return it. Android throws IllegalStateException when
 * a view that still has a parent is added elsewhere.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewDetachFunction implements Function1 {
    public final byte type;
    public final AdPresenter presenter;

    public ViewDetachFunction(AdPresenter adPresenter, byte type) {
        this.type = type;
        this.presenter = adPresenter;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.type) {
            case 0:
                PainterState config = (PainterState) it;
                config.getClass();
                this.presenter.adConfig = config;
                return Unit.INSTANCE;
            default:
                Context context = (Context) it;
                // getClass only rejects a null argument with NullPointerException; the context is
                // not otherwise used.
                context.getClass();
                ViewParent parent = this.presenter.getContainerLayout().getParent();
                ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (vg != null) {
                    vg.removeView(this.presenter.getContainerLayout());
                }

                return this.presenter.getContainerLayout();
        }
    }
}
