/*
 * Holds an ImagesConfig and a ColorsConfig as a serializable value whose equality and hash are
 * built from both, with images defaulting to a new ImagesConfig.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class ContentSpec
internal constructor(
    public val images: ImagesConfig = ImagesConfig(),
    public val colors: ColorsConfig,
) {
    public companion object
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentSpec) return false
        
        if (images != other.images) return false
        if (colors != other.colors) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = images.hashCode()
        result = 31 * result + colors.hashCode()
        return result
    }
    
    override fun toString(): String {
        // The printed name is Content, not ContentSpec.
        return "Content(images=$images, colors=$colors)"
    }
}
