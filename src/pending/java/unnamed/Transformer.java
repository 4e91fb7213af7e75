/*
 * An interface that turns a value into a result using a Config3.
 */
package unnamed;

public interface Transformer extends TransformerBase {

   Object transform(Config3 config, Object value);
}
