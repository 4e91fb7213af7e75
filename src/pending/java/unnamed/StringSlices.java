/*
 * Static slicing helpers for CharSequence and String: last character, first n, last four and all
 * but the first n. Counts larger than the length are clamped to the length. Negative counts go to
 * an illegal-argument helper, and a null receiver fails at getClass.
 */
package unnamed;

public class StringSlices extends kotlin.text.f {
	public StringSlices() {
		super(0);
	}

	public static char lastChar(CharSequence $this$last) {
		$this$last.getClass();
		// An empty sequence goes to the error helper with a fixed message instead of indexing at
		// -1.
		if ($this$last.length() != 0) {
			return $this$last.charAt($this$last.length() - 1);
		} else {
			Errors.throwWithMessage("Char sequence is empty.");
			return '\0';
		}
	}

	public static CharSequence takeFirstChars(CharSequence $this$take, int n) {
		$this$take.getClass();
		if (n >= 0) {
			int $this$coerceAtMost$iv = $this$take.length();
			// Clamps n to the length: "hello" with n 10 gives "hello", with n 2 gives "he".
			return $this$take.subSequence(0, n > $this$coerceAtMost$iv ? $this$coerceAtMost$iv : n);
		} else {
			ChaCha20Poly1305ProtoSerialization.throwIllegalArgumentObject(ResourceUtils.concatWithInt(n, "Requested character count ", " is less than zero."));
			return null;
		}
	}

	public static String takeFirstString(int n, String $this$take) {
		$this$take.getClass();
		if (n >= 0) {
			int $this$coerceAtMost$iv = $this$take.length();
			return $this$take.substring(0, n > $this$coerceAtMost$iv ? $this$coerceAtMost$iv : n);
		} else {
			ChaCha20Poly1305ProtoSerialization.throwIllegalArgumentObject(ResourceUtils.concatWithInt(n, "Requested character count ", " is less than zero."));
			return null;
		}
	}

	public static String takeLastFour(String $this$takeLast) {
		$this$takeLast.getClass();
		int $this$coerceAtMost$iv = $this$takeLast.length();
		int n = 4;
		// Start is length minus min(4, length): "123456" gives "3456", "ab" starts at 0 and stays
		// "ab".
		String substring = $this$takeLast.substring($this$coerceAtMost$iv - (n > $this$coerceAtMost$iv ? $this$coerceAtMost$iv : n));
		return substring;
	}

	public static String dropFirstString(int n, String $this$drop) {
		$this$drop.getClass();
		if (n >= 0) {
			int $this$coerceAtMost$iv = $this$drop.length();
			// Clamped start: "hello" with n 2 gives "llo", with n 9 gives "".
			String substring = $this$drop.substring(n > $this$coerceAtMost$iv ? $this$coerceAtMost$iv : n);
			return substring;
		} else {
			ChaCha20Poly1305ProtoSerialization.throwIllegalArgumentObject(ResourceUtils.concatWithInt(n, "Requested character count ", " is less than zero."));
			return null;
		}
	}
}
