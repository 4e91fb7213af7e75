/*
 * Builds elliptic-curve parameter sets and does point arithmetic over prime fields.
 * createCurveSpec builds the three static specs, and checkOnCurve checks an affine point against a
 * curve, using getFieldPrime to refuse curves that are not over a prime field. randomizeProjective
 * lifts an affine point into Jacobian coordinates (X, Y, Z), which stand for (X/Z², Y/Z³).
 * addPoints and doublePoint combine such points, with a Z of zero meaning the point at infinity.
 * The BigInteger constants are shared multipliers in those formulas.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public abstract class EcCurveMath {
	public static final ECParameterSpec curve256Spec = createCurveSpec("115792089210356248762697446949407573530086143415290314195533631308867097853951", "115792089210356248762697446949407573529996955224135760342422259061068512044369", "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b", "6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296", "4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5");
	public static final ECParameterSpec curve384Spec = createCurveSpec("39402006196394479212279040100143613805079739270465446667948293404245721771496870329047266088258938001861606973112319", "39402006196394479212279040100143613805079739270465446667946905279627659399113263569398956308152294913554433653942643", "b3312fa7e23ee7e4988e056be3f82d19181d9c6efe8141120314088f5013875ac656398d8a2ed19d2a85c8edd3ec2aef", "aa87ca22be8b05378eb1c71ef320ad746e1d3b628ba79b9859f741e082542a385502f25dbf55296c3a545e3872760ab7", "3617de4a96262c6f5d9e98bf9292dc29f8f41dbd289a147ce9da3113b5f0b8c00a60b1ce1d7e819d7a431d7c90ea0e5f");
	public static final ECParameterSpec curve521Spec = createCurveSpec("6864797660130609714981900799081393217269435300143305409394463459185543183397656052122559640661454554977296311391480858037121987999716643812574028291115057151", "6864797660130609714981900799081393217269435300143305409394463459185543183397655394245057746333217197532963996371363321113864768612440380340372808892707005449", "051953eb9618e1c9a1f929a21a0b68540eea2da725b99b315f3b8b489918ef109e156193951ec7e937b1652c0bd3bb1bf073573df883d2c34f1ef451fd46b503f00", "c6858e06b70404e9cd9e3ecb662395b4429c648139053fb521f828af606b4d3dbaa14b5e77efe75928fe1dc127a2ffa8de3348b3c1856a429bf97e7e31c2e5bd66", "11839296a789a3bc0045c8a5fb42c7d1bd998f54449579b446817afbd17273e662c97ee72995ef42640c550b9013fad0761353c7086a272c24088be94769fd16650");
	public static final BigInteger TWO = BigInteger.valueOf(2L);
	public static final BigInteger THREE = BigInteger.valueOf(3L);
	public static final BigInteger FOUR = BigInteger.valueOf(4L);
	public static final BigInteger EIGHT = BigInteger.valueOf(8L);

	/**
	 * Curve equality covers field, a and b; the cofactor is an int, so it is compared with ==.
	 */
	public static boolean equalSpecs(ECParameterSpec spec, ECParameterSpec other) {
		return spec.getCurve().equals(other.getCurve()) && spec.getGenerator().equals(other.getGenerator()) && spec.getOrder().equals(other.getOrder()) && spec.getCofactor() == other.getCofactor();
	}

	/**
	 * Each failed check passes a message to CryptoChecks.throwGeneralSecurity and stops; ECPoint
	 * gives null affine coordinates for the point at infinity.
	 */
	public static void checkOnCurve(ECPoint point, EllipticCurve curve) {
		BigInteger fieldPrime = getFieldPrime(curve);
		BigInteger affineX = point.getAffineX();
		BigInteger affineY = point.getAffineY();
		if (affineX == null || affineY == null) {
			CryptoChecks.throwGeneralSecurity("point is at infinity");
			return;
		}
		if (affineX.signum() == -1 || affineX.compareTo(fieldPrime) >= 0) {
			CryptoChecks.throwGeneralSecurity("x is out of range");
			return;
		}
		if (affineY.signum() == -1 || affineY.compareTo(fieldPrime) >= 0) {
			CryptoChecks.throwGeneralSecurity("y is out of range");
			return;
		}
		// Tests y² ≡ (x² + a)·x + b = x³ + ax + b (mod p); with p = 7, a = 4, b = 2 and point (1,
		// 0), the left side is 0 and the right is ((1 + 4)·1 + 2) mod 7 = 0, so the point passes.
		if (affineY.multiply(affineY).mod(fieldPrime).equals(affineX.multiply(affineX).add(curve.getA()).multiply(affineX).add(curve.getB()).mod(fieldPrime))) {
			return;
		}
		CryptoChecks.throwGeneralSecurity("Point is not on curve");
	}

	public static BigInteger getFieldPrime(EllipticCurve curve) {
		ECField field = curve.getField();
		if (field instanceof ECFieldFp) {
			return ((ECFieldFp) field).getP();
		}
		// Binary-field curves end up here, and the method returns null after the call.
		CryptoChecks.throwGeneralSecurity("Only curves over prime order fields are supported");
		return null;
	}

	// curve y^2 = x^3 - 3x + b over the prime field p, with cofactor 1
	public static ECParameterSpec createCurveSpec(String prime, String order, String coefficientB, String generatorX, String generatorY) {
		BigInteger p = new BigInteger(prime);
		BigInteger n = new BigInteger(order);
		// Prime and order are read as decimal strings; b and the generator coordinates are read as
		// hexadecimal.
		BigInteger b = new BigInteger(coefficientB, 16);
		BigInteger gx = new BigInteger(generatorX, 16);
		BigInteger gy = new BigInteger(generatorY, 16);
		// EllipticCurve over ECFieldFp needs coefficients in [0, p), so a = -3 is supplied as p -
		// 3.
		return new ECParameterSpec(new EllipticCurve(new ECFieldFp(p), p.subtract(new BigInteger("3")), b), new ECPoint(gx, gy), n, 1);
	}

	// converts an affine point to Jacobian coordinates with a random z
	public static EcPoint randomizeProjective(ECPoint point, BigInteger prime) {
		if (point.equals(ECPoint.POINT_INFINITY)) {
			return EcPoint.INFINITY;
		}
		BigInteger affineX = point.getAffineX();
		BigInteger affineY = point.getAffineY();
		// (bitLength + 8) / 8 bytes give 7 or 8 more bits than p before reduction, which keeps the
		// bias of mod small: 33 bytes (264 bits) for a 256-bit p and 66 bytes (528 bits) for a
		// 521-bit p.
		BigInteger z = new BigInteger(1, SecureRandomBytes.randomBytes((prime.bitLength() + 8) / 8)).mod(prime);
		// X = x·z² and Y = y·z³, so the same affine point is written with a random z.
		return new EcPoint(affineX.multiply(z.multiply(z).mod(prime)).mod(prime), affineY.multiply(z.multiply(z).mod(prime).multiply(z).mod(prime)).mod(prime), z);
	}

	/**
	 * An operand with Z of zero is infinity, so the other operand is returned unchanged.
	 */
	public static EcPoint addPoints(EcPoint first, EcPoint second, BigInteger a, BigInteger prime) {
		if (first.z.equals(BigInteger.ZERO)) {
			return second;
		}
		if (second.z.equals(BigInteger.ZERO)) {
			return first;
		}
		// U1, U2 and S1, S2 put both points on a shared scale (x·Z_other², y·Z_other³), so they
		// can be compared without any inversion.
		BigInteger z1Squared = first.z.multiply(first.z).mod(prime);
		BigInteger z2Squared = second.z.multiply(second.z).mod(prime);
		BigInteger u1 = first.x.multiply(z2Squared).mod(prime);
		BigInteger u2 = second.x.multiply(z1Squared).mod(prime);
		BigInteger s1 = first.y.multiply(second.z).mod(prime).multiply(z2Squared).mod(prime);
		BigInteger s2 = second.y.multiply(first.z).mod(prime).multiply(z1Squared).mod(prime);
		// Equal scaled x means the points are equal (equal S, so the result is doubling) or
		// negatives of each other (the sum is infinity).
		if (u1.equals(u2)) {
			return s1.equals(s2) ? doublePoint(first, a, prime) : EcPoint.INFINITY;
		}
		// H = U2 - U1, I = 4H², J = H·I, r = 2(S2 - S1) and V = U1·I; BigInteger.mod always yields
		// a value in [0, p), so negative results from subtract are fine.
		BigInteger h = u2.subtract(u1).mod(prime);
		BigInteger i = h.multiply(FOUR).multiply(h).mod(prime);
		BigInteger j = h.multiply(i).mod(prime);
		BigInteger r = s2.subtract(s1).multiply(TWO).mod(prime);
		BigInteger v = u1.multiply(i).mod(prime);
		BigInteger x3 = r.multiply(r).mod(prime).subtract(j).subtract(v.multiply(TWO)).mod(prime);
		// Z3 uses (Z1 + Z2)² - Z1² - Z2² = 2·Z1·Z2, multiplied by H.
		return new EcPoint(x3, r.multiply(v.subtract(x3)).subtract(s1.multiply(TWO).multiply(j)).mod(prime), first.z.add(second.z).multiply(first.z.add(second.z)).mod(prime).subtract(z1Squared).subtract(z2Squared).multiply(h).mod(prime));
	}

	public static EcPoint doublePoint(EcPoint point, BigInteger a, BigInteger prime) {
		// y = 0 means a vertical tangent, so doubling gives infinity.
		if (point.y.equals(BigInteger.ZERO)) {
			return EcPoint.INFINITY;
		}
		BigInteger xx = point.x.multiply(point.x).mod(prime);
		BigInteger yy = point.y.multiply(point.y).mod(prime);
		BigInteger yyyy = yy.multiply(yy).mod(prime);
		BigInteger zz = point.z.multiply(point.z).mod(prime);
		// S = 2((X + YY)² - XX - YYYY) = 4·X·Y² and M = 3X² + a·Z⁴; both are left unreduced
		// because later steps reduce mod p.
		BigInteger s = point.x.add(yy).multiply(point.x.add(yy)).mod(prime).subtract(xx).subtract(yyyy).multiply(TWO);
		BigInteger m = THREE.multiply(xx).add(a.multiply(zz).multiply(zz).mod(prime));
		BigInteger x3 = m.multiply(m).mod(prime).subtract(s.multiply(TWO)).mod(prime);
		// X3 = M² - 2S, Y3 = M(S - X3) - 8Y⁴ and Z3 = (Y + Z)² - YY - ZZ = 2·Y·Z.
		return new EcPoint(x3, m.multiply(s.subtract(x3)).mod(prime).subtract(yyyy.multiply(EIGHT)).mod(prime), point.y.add(point.z).multiply(point.y.add(point.z)).mod(prime).subtract(yy).subtract(zz).mod(prime));
	}
}
