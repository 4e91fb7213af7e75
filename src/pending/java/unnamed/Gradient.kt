/*
 * Fill style made from a color list, with a fade flag returned by shouldFade.
 */
package unnamed

data class Gradient(
    val colors: List<*>,
    val fade: Boolean
) : FillStyle() {

    override fun shouldFade(): Boolean = fade
}
