/*
 * Holds two shared modifiers built on the same chain. They differ only in the values passed to
 * s31.b0: 10 and 0 with flag 2 in one, 0 and 10 with flag 1 in the other.
 */
package unnamed;

public abstract class ListPaddings {
    public static final Modifier horizontalPadding = s31.b0(o9a.b(vp2.g0(oj7.a, new LambdaDispatcher4((byte) 0)), true, new ChromeDialogHandler((byte) 1)), 10.0f, 0.0f, 2);
    public static final Modifier verticalPadding = s31.b0(o9a.b(vp2.g0(oj7.a, new LambdaDispatcher4((byte) 1)), true, new ChromeDialogHandler((byte) 2)), 0.0f, 10.0f, 1);
}
