/*
 * BaseNode whose only added behaviour is printing as "<Head>".
 */
package unnamed;

public final class HeadPlaceholder extends BaseNode {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
