/*
 * Builds a period result for a scope, an environment and a start position.
 */
package unnamed;

public interface MediaPeriodFactory extends ScopedNode {
    PeriodResult createPeriod(ComposeScope composeScope, Environment2 environment2, long startPosition);
}
