/*
 * Pairs a curve name with its ECParameterSpec from EcCurveMath; three shared instances cover P256,
 * P384 and P521.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

/** NIST elliptic curve. */
public final class NistCurve {

  /** NIST p256 curve. */
  public static final NistCurve P256 = new NistCurve("NIST_P256", EcCurveMath.curve256Spec);

  /** NIST p384 curve. */
  public static final NistCurve P384 = new NistCurve("NIST_P384", EcCurveMath.curve384Spec);

  /** NIST p521 curve. */
  public static final NistCurve P521 = new NistCurve("NIST_P521", EcCurveMath.curve521Spec);

  /**
   * Returned by toString, so this name is what a curve prints as.
   */
  public final String curveName;

  public final ECParameterSpec parameterSpec;

  public NistCurve(String curveName, ECParameterSpec parameterSpec) {
    this.curveName = curveName;
    this.parameterSpec = parameterSpec;
  }

  @Override
  public final String toString() {
    return curveName;
  }
}
