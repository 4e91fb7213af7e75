/*
 * A single shared instance of a BaseConfig subclass that declares no members of its own.
 */
package unnamed;

public final class EmptyConfig extends BaseConfig {

    public static final EmptyConfig INSTANCE = new EmptyConfig();
}
