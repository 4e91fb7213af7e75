/*
 * Carries nineteen graphics-layer settings and writes them into a GraphicsLayerNode: scale, alpha,
 * translation, shadow elevation, rotation, camera distance, origin, shape, clip, shadow colors,
 * compositing strategy, blend mode, color filter and outsets. create builds and fills a new node
 * and gives it an invalidator. update refills an existing node and, when that node is attached,
 * passes the same invalidator to D1 on its coordinator's v. equals and hashCode both cover all
 * nineteen values, and toString prints them with the origin, colors, strategy and blend mode
 * formatted by helpers.
 */
package unnamed

/**
 * transformOrigin and both shadow colors are packed Long values, so they are compared, hashed and
 * printed through helpers rather than as plain numbers.
 */
class GraphicsLayerElement(
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
    val translationX: Float,
    val translationY: Float,
    val shadowElevation: Float,
    val rotationX: Float,
    val rotationY: Float,
    val rotationZ: Float,
    val cameraDistance: Float,
    val transformOrigin: Long,
    val shape: SizeSpec,
    val clip: Boolean,
    val ambientShadowColor: Long,
    val spotShadowColor: Long,
    val compositingStrategy: Int,
    val blendMode: Int,
    val colorFilter: ColorFilter?,
    val outsets: Insets
) : yj7<BaseNode>() {
    /**
     * Copies every value into a fresh GraphicsLayerNode and only then sets a LayerInvalidator
     * built from the node and 14; update reads this invalidator but never replaces it, so the node
     * keeps the one made here.
     */
    override fun create(): BaseNode {
        val node = GraphicsLayerNode()
        
        with(node) {
            this.scaleX = this@GraphicsLayerElement.scaleX
            this.scaleY = this@GraphicsLayerElement.scaleY
            this.alpha = this@GraphicsLayerElement.alpha
            this.translationX = this@GraphicsLayerElement.translationX
            this.translationY = this@GraphicsLayerElement.translationY
            this.shadowElevation = this@GraphicsLayerElement.shadowElevation
            this.rotationX = this@GraphicsLayerElement.rotationX
            this.rotationY = this@GraphicsLayerElement.rotationY
            this.rotationZ = this@GraphicsLayerElement.rotationZ
            this.cameraDistance = this@GraphicsLayerElement.cameraDistance
            this.transformOrigin = this@GraphicsLayerElement.transformOrigin
            this.shape = this@GraphicsLayerElement.shape
            this.clip = this@GraphicsLayerElement.clip
            this.ambientShadowColor = this@GraphicsLayerElement.ambientShadowColor
            this.spotShadowColor = this@GraphicsLayerElement.spotShadowColor
            this.compositingStrategy = this@GraphicsLayerElement.compositingStrategy
            this.blendMode = this@GraphicsLayerElement.blendMode
            this.colorFilter = this@GraphicsLayerElement.colorFilter
            this.outsets = this@GraphicsLayerElement.outsets
            this.invalidator = LayerInvalidator(this, 14)
        }
        return node
    }

    /**
     * Overwrites all nineteen values but leaves the invalidator in place; the cast throws
     * ClassCastException for any node that is not a GraphicsLayerNode.
     */
    override fun update(node: BaseNode) {
        val graphicsNode = node as GraphicsLayerNode
        
        with(graphicsNode) {
            this.scaleX = this@GraphicsLayerElement.scaleX
            this.scaleY = this@GraphicsLayerElement.scaleY
            this.alpha = this@GraphicsLayerElement.alpha
            this.translationX = this@GraphicsLayerElement.translationX
            this.translationY = this@GraphicsLayerElement.translationY
            this.shadowElevation = this@GraphicsLayerElement.shadowElevation
            this.rotationX = this@GraphicsLayerElement.rotationX
            this.rotationY = this@GraphicsLayerElement.rotationY
            this.rotationZ = this@GraphicsLayerElement.rotationZ
            this.cameraDistance = this@GraphicsLayerElement.cameraDistance
            this.transformOrigin = this@GraphicsLayerElement.transformOrigin
            this.shape = this@GraphicsLayerElement.shape
            this.clip = this@GraphicsLayerElement.clip
            this.ambientShadowColor = this@GraphicsLayerElement.ambientShadowColor
            this.spotShadowColor = this@GraphicsLayerElement.spotShadowColor
            this.compositingStrategy = this@GraphicsLayerElement.compositingStrategy
            this.blendMode = this@GraphicsLayerElement.blendMode
            this.colorFilter = this@GraphicsLayerElement.colorFilter
            this.outsets = this@GraphicsLayerElement.outsets
        }
        val layerBlock = graphicsNode.invalidator
        // Only an attached node is asked for its coordinator, with the node and 2; a detached node
        // just keeps the new values, and D1 runs with true and the invalidator only when that
        // coordinator's v is non-null.
        if (graphicsNode.node.isAttached) {
            val wrapped = CoordinatorLookup.requireCoordinator(graphicsNode, 2).v
            wrapped?.D1(true, layerBlock)
        }
    }

    /**
     * Folds the same nineteen values that equals compares, in declaration order, with multiplier
     * 31 through the LongHash, IntHash and ArcBuilderKt helpers, and adds outsets last without a
     * further multiply.
     */
    override fun hashCode(): Int {
        // For scaleX = 1.0f the seed is 1065353216 * 31, which wraps in Int arithmetic to
        // -1333788672.
        var result = scaleX.hashCode() * 31
        // hashFloat takes the value, the running result and the multiplier in that order, unlike
        // hashLong below, which takes the result first.
        result = LongHash.hashFloat(scaleY, result, 31)
        result = LongHash.hashFloat(alpha, result, 31)
        result = LongHash.hashFloat(translationX, result, 31)
        result = LongHash.hashFloat(translationY, result, 31)
        result = LongHash.hashFloat(shadowElevation, result, 31)
        result = LongHash.hashFloat(rotationX, result, 31)
        result = LongHash.hashFloat(rotationY, result, 31)
        result = LongHash.hashFloat(rotationZ, result, 31)
        result = LongHash.hashFloat(cameraDistance, result, 31)

        // TransformOrigin
        result = LongHash.hashLong(result, transformOrigin, 31)

        // shape
        result = (shape.hashCode() + result) * 31

        // clip; 961 = 31 * 31 also covers the render effect, which is always null
        result = ArcBuilderKt.hashBoolean(clip, result, 961)

        // ambientShadowColor and spotShadowColor
        result = LongHash.hashLong(LongHash.hashLong(result, ambientShadowColor, 31), spotShadowColor, 31)

        // compositingStrategy
        result = IntHash.hashInt(compositingStrategy, result, 31)

        // blendMode
        result = IntHash.hashInt(blendMode, result, 31)

        // colorFilter
        result = (result + (colorFilter?.hashCode() ?: 0)) * 31

        // outsets
        return outsets.hashCode() + result
    }

    /**
     * Floats are compared with compareTo, so NaN matches NaN and 0.0f differs from -0.0f, in line
     * with the Float hash codes used in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphicsLayerElement) return false

        if (scaleX.compareTo(other.scaleX) != 0) return false
        if (scaleY.compareTo(other.scaleY) != 0) return false
        if (alpha.compareTo(other.alpha) != 0) return false
        if (translationX.compareTo(other.translationX) != 0) return false
        if (translationY.compareTo(other.translationY) != 0) return false
        if (shadowElevation.compareTo(other.shadowElevation) != 0) return false
        if (rotationX.compareTo(other.rotationX) != 0) return false
        if (rotationY.compareTo(other.rotationY) != 0) return false
        if (rotationZ.compareTo(other.rotationZ) != 0) return false
        if (cameraDistance.compareTo(other.cameraDistance) != 0) return false

        if (!TransformOrigin.equalsPacked(transformOrigin, other.transformOrigin)) return false

        // shape, colorFilter and outsets rely on their own equals, and a null colorFilter matches
        // only another null.
        if (shape != other.shape) return false
        if (clip != other.clip) return false
        if (!UnsignedLong.equalsImpl(ambientShadowColor, other.ambientShadowColor)) return false
        if (!UnsignedLong.equalsImpl(spotShadowColor, other.spotShadowColor)) return false

        if (compositingStrategy != other.compositingStrategy) return false
        if (blendMode != other.blendMode) return false
        if (colorFilter != other.colorFilter) return false
        if (outsets != other.outsets) return false

        return true
    }



    /**
     * Formats the packed origin, both colors, the compositing strategy and the blend mode before
     * building the string, and prints renderEffect as a literal null that no field backs.
     */
    override fun toString(): String {
        val transformOriginStr = TransformOrigin.describe(transformOrigin)
        val ambientShadowStr = ColorState.describe(ambientShadowColor)
        val spotShadowStr = ColorState.describe(spotShadowColor)
        val compositingStrategyStr = ArcBuilderKt.wrapInt(compositingStrategy, "CompositingStrategy(value=", ")")
        val blendModeStr = ComposeContent.blendModeName(blendMode)

        return StringBuilder().apply {
            append("GraphicsLayerElement(scaleX=")
            append(scaleX)
            append(", scaleY=")
            append(scaleY)
            append(", alpha=")
            append(alpha)
            append(", translationX=")
            append(translationX)
            append(", translationY=")
            append(translationY)
            append(", shadowElevation=")
            append(shadowElevation)
            append(", rotationX=")
            append(rotationX)
            append(", rotationY=")
            append(rotationY)
            append(", rotationZ=")
            append(rotationZ)
            append(", cameraDistance=")
            append(cameraDistance)
            append(", transformOrigin=")
            append(transformOriginStr)
            append(", shape=")
            append(shape)
            append(", clip=")
            append(clip)
            append(", renderEffect=null, ambientShadowColor=")
            append(ambientShadowStr)
            append(", spotShadowColor=")
            // Hands this builder, the spot color, the compositing-strategy label and value, and
            // the blend-mode label to LongHash.appendAll; the next append supplies the blend-mode
            // value.
            LongHash.appendAll(this, spotShadowStr, ", compositingStrategy=", compositingStrategyStr, ", blendMode=")
            append(blendModeStr)
            append(", colorFilter=")
            append(colorFilter)
            append(", outsets=")
            append(outsets)
            append(")")
        }.toString()
    }
}
