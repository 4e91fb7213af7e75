/*
 * Modifier element that carries three optional animation specs, for fade-in, placement and
 * fade-out, onto a LazyLayoutAnimateItemNode. create builds a node with the specs, and update
 * copies them onto an existing node. equals and hashCode compare the same three specs, so elements
 * with equal specs count as the same element.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.IntOffset

internal class LazyLayoutAnimateItemElement(
    val fadeInSpec: AnimationSpec<Float>?,
    val placementSpec: AnimationSpec<IntOffset>?,
    val fadeOutSpec: AnimationSpec<Float>?
) : ModifierNodeElement<LazyLayoutAnimateItemNode>() {
    override fun create(): LazyLayoutAnimateItemNode {
        val node = LazyLayoutAnimateItemNode()
        node.fadeInSpec = fadeInSpec
        node.placementSpec = placementSpec
        node.fadeOutSpec = fadeOutSpec
        return node
    }

    /**
     * Must assign every field create does, so a new spec needs adding here, in create, equals,
     * hashCode and toString.
     */
    override fun update(node: LazyLayoutAnimateItemNode) {
        node.fadeInSpec = fadeInSpec
        node.placementSpec = placementSpec
        node.fadeOutSpec = fadeOutSpec
    }

    override fun hashCode(): Int {
        // A null spec hashes to 0, so three null specs give a hash of 0.
        var result = fadeInSpec.hashCode()
        result = 31 * result + placementSpec.hashCode()
        result = 31 * result + fadeOutSpec.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyLayoutAnimateItemElement) return false

        if (fadeInSpec != other.fadeInSpec) return false
        if (placementSpec != other.placementSpec) return false
        if (fadeOutSpec != other.fadeOutSpec) return false

        return true
    }

    override fun toString(): String =
        "LazyLayoutAnimateItemElement(fadeInSpec=$fadeInSpec, placementSpec=$placementSpec, fadeOutSpec=$fadeOutSpec)"
}
