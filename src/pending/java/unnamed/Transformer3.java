/*
 * Single-method contract mapping a value to a result under a TransformContext.
 */
package unnamed;

public interface Transformer3 extends BaseTransformer {
	Object transform(TransformContext context, Object value);
}
