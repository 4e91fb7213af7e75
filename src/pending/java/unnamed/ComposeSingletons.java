/*
 * Builds composable lambdas in the static initializer and keeps the one wrapping
 * SingletonContent.FIRST, with a fixed key and false flag, in content.
 */
package unnamed;

public abstract class ComposeSingletons {
	public static final ComposableLambdaImpl content;

	static {
		SingletonContent firstContent = SingletonContent.FIRST;
		content = new ComposableLambdaImpl(887023412, false, firstContent);
		new ComposableLambdaImpl(-846171541, false, SingletonContent.SECOND);
		new ComposableLambdaImpl(1484343804, false, SingletonContent.THIRD);
		new ComposableLambdaImpl(-1852008205, false, SingletonContent.FOURTH);
		new ComposableLambdaImpl(-1068101837, false, SingletonContent.FIFTH);
	}
}
