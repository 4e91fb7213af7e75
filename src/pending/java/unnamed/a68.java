/*
 * An lc8 that wraps an mc8 delegate: a through d simply forward to it. e first turns the delegate
 * into a g91 according to its concrete type, then wraps that value in a z81 with the reporter and
 * the delegate's a value. Both the nl1 case and the final step run their task through wa1.g with
 * kx4.a and the time source, taking the b field of the result.
 */
package unnamed;

public final class a68 extends lc8 {
    public final mc8 a;
    public final kh7 c;
    public final d4b b;

    public a68(mc8 delegate, d4b timeSource, kh7 reporter) {
        super();
        delegate.getClass();

        this.a = delegate;
        this.b = timeSource;
        this.c = reporter;
    }

    public final mc8 f() {
        return this.a;
    }

    @Override
    public final Long a() {
        return this.a.a();
    }

    @Override
    public final jb2 b() {
        return this.a.b();
    }

    @Override
    public final x25 c() {
        return this.a.c();
    }

    @Override
    public final se5 d() {
        return this.a.d();
    }

    @Override
    public final g91 e() {
        g91 bodyError;
        mc8 delegate = this.a;
        // The type checks run in order, so a delegate that is both kc8 and lc8 takes the kc8 path.
        if (delegate instanceof kc8) {
            bodyError = qs2.e(((kc8) delegate).e());
        } else {
            if (delegate instanceof dr3) {
                g91.a.getClass();
                bodyError = f91.b;
            } else {
                if (delegate instanceof lc8) {
                    bodyError = ((lc8) delegate).e();
                } else {
                    if (delegate instanceof nl1) {
                        kx4 format2 = kx4.a;
                        d4b dur2 = this.b;
                        bodyError = (t81) wa1.g(format2, dur2, new z58(this.a, null, (byte) 0)).b;
                    } else {
                        ov9.d();
                        bodyError = null;
                    }
                }
            }
        }
        Long a = this.a.a();
        g91 errorHolder = bodyError;
        // Throws NullPointerException when no branch produced a value, as in the last one.
        errorHolder.getClass();

        kx4 format3 = kx4.a;
        d4b dur = this.b;
        kh7 reporter = this.c;
        z81 observeTask = new z81(errorHolder, reporter, a, null);
        t81 mergedOutcomeHandler = (t81) wa1.g(format3, dur, observeTask).b;
        return mergedOutcomeHandler;
    }
}
