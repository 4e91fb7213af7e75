/*
 * Abstract layer base that passes 3 to BaseLayer and starts with SizeSpec.DEFAULT as its size
 * spec.
 */
package unnamed;

public abstract class BaseSizedLayer extends BaseLayer {

    public SizeSpec defaultValue = SizeSpec.DEFAULT;

    public BaseSizedLayer() {
        super(3);
    }
}
