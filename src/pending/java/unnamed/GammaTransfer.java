/*
 * Maps a number through a power curve. Negative inputs are clamped to 0; then kind 0 raises the
 * value to 1/gamma, and every other kind raises it to gamma.
 */
package unnamed;

public final class GammaTransfer implements TransferFunction {

    public final byte kind;

    public final double gamma;

    public GammaTransfer(byte b, double d) {
        this.kind = b;
        this.gamma = d;
    }

    @Override
    public final double transform(double d) {
        switch (this.kind) {
            case 0:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                // With gamma 2.2, an input of 0.25 becomes about 0.533 in this branch and about
                // 0.047 in the other.
                return Math.pow(d, 1.0d / this.gamma);
            default:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, this.gamma);
        }
    }
}
