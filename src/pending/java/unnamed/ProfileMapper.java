/*
 * Ignores its input and returns the future that the owner's futureRef holds at call time, wrapped
 * by UiHelpers.wrapFuture.
 */
package unnamed;

public final class ProfileMapper implements AsyncTransform {
    public final FutureSource owner;

    public ProfileMapper(FutureSource owner) {
        this.owner = owner;
    }

    @Override
    public final FutureResult apply(Object obj) {
        return UiHelpers.wrapFuture((FutureResult) owner.futureRef.get());
    }
}
