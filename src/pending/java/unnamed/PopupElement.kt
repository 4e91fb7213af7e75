/*
 * Describes a popup modifier for Compose: create builds a PopupNode from the element's settings,
 * and update copies them into a node that already exists. Compose compares elements with equals
 * and hashCode when deciding whether to reuse a node, so every setting takes part in both. In
 * update, only a change of anchor or dismissOnOutside sets the invalidate flag passed to
 * updateNode; the offset and size providers and the clipping flag are reassigned on every call.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class PopupElement(
    val anchor: CompiledStringReference,
    val config: ElementConfig,
    val focusable: Boolean,
    val provider: ItemProvider?,
    val clipped: Boolean,
    offsetProvider: DefaultOffsetProvider,
    val sizeProvider: Function3<*, *, *, *>,
    val dismissOnOutside: Boolean
) : ModifierNodeElement<PopupNode>() {
    /**
     * The DefaultOffsetProvider from the constructor is kept under the wider Function3 type, the
     * type in which it is handed to the node.
     */
    val offsetProvider: Function3<*, *, *, *> = offsetProvider

    /**
     * DEFAULTS lives in the companion object, so every node created here gets the same instance.
     */
    override fun create() = PopupNode(
        DEFAULTS,
        focusable,
        provider,
        config
    ).apply {
        this.anchor = this@PopupElement.anchor
        this.clipped = this@PopupElement.clipped
        this.offsetProvider = this@PopupElement.offsetProvider
        this.sizeProvider = this@PopupElement.sizeProvider
        this.dismissOnOutside = this@PopupElement.dismissOnOutside
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != PopupElement::class) return false
        other as PopupElement

        if (anchor != other.anchor) return false
        // config is compared by identity, so two separate config objects with equal contents still
        // make the elements unequal.
        if (config !== other.config) return false
        if (focusable != other.focusable) return false
        if (provider != other.provider) return false
        if (clipped != other.clipped) return false
        if (offsetProvider != other.offsetProvider) return false
        if (sizeProvider != other.sizeProvider) return false
        if (dismissOnOutside != other.dismissOnOutside) return false

        return true
    }

    override fun hashCode(): Int {
        var result = anchor.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + focusable.hashCode()
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + clipped.hashCode()
        result = 31 * result + offsetProvider.hashCode()
        result = 31 * result + sizeProvider.hashCode()
        result = 31 * result + dismissOnOutside.hashCode()
        return result
    }

    override fun update(node: PopupNode) {
        var invalidate = false
        if (node.anchor != anchor) {
            node.anchor = anchor
            invalidate = true
        }
        if (node.dismissOnOutside != dismissOnOutside) {
            node.dismissOnOutside = dismissOnOutside
            invalidate = true
        }
        node.offsetProvider = offsetProvider
        node.sizeProvider = sizeProvider
        node.clipped = clipped
        // invalidate is true only when anchor or dismissOnOutside differed from the node's current
        // value; the other arguments are passed on every call, changed or not.
        node.updateNode(DEFAULTS, focusable, provider, config, invalidate)
    }

    companion object {
        val DEFAULTS = ByteSwitchFunction(9)
    }
}
