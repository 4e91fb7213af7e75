package unnamed

/**
 * No ad is ever loaded here, so callers of show() must expect it to throw.
 */
public class InterstitialAdWrapper : AdDisplay {
    // The ad property is never assigned, so showing always fails as an uninitialized lateinit access.
    override fun show() {
        throw UninitializedPropertyAccessException("lateinit property interstitialAd has not been initialized")
    }
}
