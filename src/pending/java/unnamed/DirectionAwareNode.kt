/*
 * Picks an effect holder, jwState normally or fallbackJw when isReversed, passes its effect node
 * to X0 and remembers it in cachedInstance. It also mirrors all layout inputs plus a computed
 * isLtr flag into a k3a delegate. applyParams stores new inputs, redoes the effect only when the
 * chosen holder may have changed, and then updates the delegate. P0 computes isLtr, sets up the
 * effect and creates the delegate on its first run; until then, updates land only in fields.
 * refreshLayout reapplies everything when the layout direction flips, and dismiss redoes the
 * effect when the EffectFactory read through Locals changes.
 */
package unnamed

class DirectionAwareNode : oa3(), ExtendedMarker, Dismissable {
    /**
     * Last EffectFactory seen by dismiss; a different value forces the effect to be redone.
     */
    var savedKey: EffectFactory? = null
    var fallbackJw: EffectHolder? = null
    var isLtr: Boolean = false
    var layoutState: l3a? = null
    var orientation: Config2? = null
    var reverse: Boolean = false
    var density: MotionSpec? = null
    var layoutDirection: ItemProvider2? = null
    var measurer: Constraints2? = null
    /**
     * Selects the holder that drives the effect: fallbackJw when true, jwState when false.
     */
    var isReversed: Boolean = false
    var jwState: EffectHolder? = null
    /**
     * Null until P0 first runs; after that it is updated in place, never replaced.
     */
    var delegateNode: k3a? = null
    /**
     * The effect node last passed to X0, or null when none is held.
     */
    var cachedInstance: AttachedNode? = null

    override fun M0(): Boolean = false

    fun applyParams(
        jwState: EffectHolder?,
        measurer: Constraints2?,
        density: MotionSpec?,
        layoutDirection: ItemProvider2?,
        orientation: Config2?,
        layoutState: l3a?,
        isReversed: Boolean,
        reverse: Boolean,
    ) {
        // orientation must be stored before computeLtr runs below, because that result depends on
        // it.
        this.layoutState = layoutState
        this.orientation = orientation

        var reversedChanged = false
        if (this.isReversed != isReversed) {
            this.isReversed = isReversed
            reversedChanged = true
        }
        var effectChanged = false
        if (this.jwState != jwState) {
            this.jwState = jwState
            effectChanged = true
        }

        // A jwState change alone matters only when not reversed, because a reversed node takes its
        // effect from fallbackJw.
        if (reversedChanged || (effectChanged && !isReversed)) {
            cachedInstance?.let { Y0(it) }
            cachedInstance = null
            updateEffect()
        }

        this.reverse = reverse
        this.density = density
        this.layoutDirection = layoutDirection
        this.measurer = measurer

        val ltr = computeLtr()
        isLtr = ltr

        delegateNode?.updateState(
                if (isReversed) fallbackJw else jwState,
                measurer,
                density,
                layoutDirection,
                orientation,
                layoutState,
                reverse,
                isLtr,
        )
    }

    /**
     * Creates and passes the delegate to X0 only on the first call; later calls reuse it.
     */
    override fun P0() {
        isLtr = computeLtr()
        updateEffect()
        if (delegateNode == null) {
            val node =
                    k3a(
                            if (isReversed) fallbackJw else jwState,
                            measurer,
                            density,
                            layoutDirection,
                            orientation,
                            layoutState,
                            reverse,
                            isLtr,
                    )
            X0(node)
            delegateNode = node
        }
    }

    override fun Q0() {
        // cachedInstance is kept rather than nulled, so the next updateEffect passes the same node
        // to X0 again instead of choosing anew.
        cachedInstance?.let { Y0(it) }
    }

    override fun refreshLayout() {
        val ltr = computeLtr()
        // Acts only when the direction actually flipped. applyParams then recomputes isLtr itself
        // and pushes it to the delegate; unchanged holders do not redo the effect.
        if (isLtr != ltr) {
            isLtr = ltr
            applyParams(
                jwState,
                measurer,
                density,
                layoutDirection,
                orientation,
                layoutState,
                isReversed,
                reverse,
            )
        }
    }

    override fun dismiss() {
        // If the factory equals savedKey, nothing happens. Otherwise fallbackJw and the cached
        // effect are dropped, the effect is redone and the delegate is updated.
        val key = hme.t(this, Locals.effectFactory) as EffectFactory?
        if (key != savedKey) {
            savedKey = key
            fallbackJw = null
            cachedInstance?.let { Y0(it) }
            cachedInstance = null
            updateEffect()
            delegateNode?.updateState(
                    if (isReversed) fallbackJw else jwState,
                    measurer,
                    density,
                    layoutDirection,
                    orientation,
                    layoutState,
                    reverse,
                    isLtr,
            )
        }
    }

    fun updateEffect() {
        val inst = cachedInstance
        if (inst == null) {
            if (isReversed) {
                // When reversed, the node task runs under NodeReads.observe before fallbackJw is
                // read below.
                NodeReads.observe(this, NodeTask(this, 17))
            }
            val effect = if (isReversed) fallbackJw else jwState
            if (effect != null) {
                val effectNode = effect.effectNode
                // A holder whose effect node is already attached is neither passed on nor cached,
                // so cachedInstance stays null and a later call tries again.
                if (!effectNode.node.isAttached) {
                    X0(effectNode)
                    cachedInstance = effectNode
                    return
                }
            }
        } else {
            // Covers a cached node left by Q0 that is no longer attached.
            if (!(inst as BaseNode).node.isAttached) {
                X0(inst)
            }
        }
    }

    fun computeLtr(): Boolean {
        // Before attachment no layout node is consulted, so direction defaults to Ltr.
        var ltr = u86.Ltr
        if (isAttached) {
            ltr = NodeLookup.layoutNodeOf(this).layoutDirection
        }
        // For example, Rtl with any orientation other than Vertical gives false; Rtl with
        // Vertical, or any Ltr, gives true.
        return ltr != u86.Rtl ||
            orientation == Config2.Vertical
    }
}
