/*
 * Turns pointer, key and semantics scroll requests into scrolls on one shared `scrollLogic`
 * object, and wires lazily created overscroll and fling effects to pointer events. The init block
 * builds the scroll logic from the constructor values, falling back to a spline-decay default
 * fling when none is given. It then delegates the indicator, layout, nested-scroll and item-layout
 * child nodes. `updateState` pushes new parameters into `scrollLogic` and `scrollNode`, then tells
 * the base drag node whether state, orientation or direction changed. Density changes rebuild the
 * default decay and refresh both effects.
 */
package unnamed

import android.view.KeyEvent

/**
 * 핵심 스크롤 로직과 OverscrollEffect/FlingEffect 연결.
 * 스크롤 하위 노드(ComposeContent, LayoutNode2 등)를 위임 노드로 관리.
 */
class ScrollableNode(
    overscroll: StretchOverscrollState?,
    bringIntoViewSpec: BringIntoViewSpec?,
    flingBehavior: FlingBehavior?,
    interactionSource: InteractionSource?,
    orientation: Orientation,
    state: DerivedState,
    enabled: Boolean,
    reverseDirection: Boolean,
) : ScrollableBaseNode(Utils.defaultCanDrag, enabled, interactionSource, orientation), ScrollableHandler, AnimationEvent {

    /**
     * Created in applySemantics while enabled and cleared by updateState whenever `enabled` flips,
     * so the semantics actions are rebuilt or dropped on the next semantics pass.
     */
    var pointerHandler: SwitchLambda2? = null
    var keyHandler: KeyHandler? = null

    // 오버스크롤 및 플링 효과
    var overscrollInitialized = false
    /**
     * These flags are never reset, so each effect is constructed at most once per node; later
     * density changes only update the existing instance.
     */
    var flingInitialized = false
    var overscrollEffect: OverscrollEffect? = null
    var flingEffect: FlingEffect? = null

    // 내부 도우미 인스턴스
    val scrollScope = ScrollScope()

    /**
     * Used whenever the caller passes a null fling behavior, both here and in updateState. Its
     * decay is replaced in refreshDensity and onReset.
     */
    val defaultFlingBehavior: DefaultFlingBehavior

    val scrollLogic: TimeTracker2

    val nestedConnection: NestedConnection

    val scrollIndicator: ComposeContent

    val scrollNode: LayoutNode2

    init {
        // Starts from ScrollDefaults.defaultDensity; refreshDensity and onReset later swap in the
        // attached layout node's density.
        defaultFlingBehavior = DefaultFlingBehavior(DecayAnimation(SplineDecay(ScrollDefaults.defaultDensity)))
        // The node passes itself and two ScrollableNodeAction callbacks, told apart only by the
        // index 0 or 1.
        scrollLogic = TimeTracker2(
            state,
            overscroll,
            flingBehavior ?: defaultFlingBehavior,
            orientation,
            reverseDirection,
            scrollScope,
            this,
            ScrollableNodeAction(this, 0)
        )
        // Starts with the constructor's `enabled` value; updateState keeps it in sync when
        // `enabled` changes.
        nestedConnection = NestedConnection(scrollLogic, enabled)

        scrollIndicator = delegate(ComposeContent(2, null, 10))
        scrollNode = delegate(LayoutNode2(orientation, scrollLogic, reverseDirection, bringIntoViewSpec, ScrollableNodeAction(this, 1)))
        delegate(ScrollableDelegate(nestedConnection, scrollScope))
        // The item-layout holder is pointed at the same `scrollNode` instance delegated just
        // above, so both share one layout node.
        delegate(ItemLayoutHolder().apply { node = scrollNode })
    }

    override val shouldAutoInvalidate: Boolean get() = false

    /**
     * Base drag handling runs only if at least one change's type passes `canDrag`. Everything
     * after that runs only while enabled.
     */
    override fun processPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        if (pointerEvent.changes.any { canDrag(it.type) }) {
            super.processPointerEvent(pointerEvent, pass, bounds)
        }
        if (enabled) {
            // The pointer input node is created and delegated on the first enabled event only.
            if (pointerInputNode == null) pointerInputNode = PointerInputUtils.createPointerInputNode(this).also { delegate(it) }
            // Event type 6 on the Initial pass creates the overscroll effect once. It calls
            // `start` again on every such event.
            if (pass == PointerEventPass.Initial && pointerEvent.eventType == 6) {
                if (!overscrollInitialized) {
                    overscrollEffect = OverscrollEffect(
                        scrollLogic,
                        ScrollConfigUtils.scrollConfig(this),
                        ScrollableNodeCallback(this, 0),
                        Utils.requireLayoutNode(this).density
                    )
                    overscrollInitialized = true
                }
                overscrollEffect?.start(scope())
            }
            // Once the effect exists, every event on every pass is forwarded to it, including
            // events that did not start it.
            overscrollEffect?.onPointerEvent(pointerEvent, pass, bounds)
            // Types 10, 11 and 12 on the Initial pass do the same for the fling effect.
            if (pass == PointerEventPass.Initial && (pointerEvent.eventType == 10 || pointerEvent.eventType == 11 || pointerEvent.eventType == 12)) {
                if (!flingInitialized) {
                    flingEffect = FlingEffect(scrollLogic, ScrollableNodeCallback(this, 1), Utils.requireLayoutNode(this).density)
                    flingInitialized = true
                }
                flingEffect?.start(scope())
            }
            flingEffect?.onPointerEvent(pointerEvent, pass, bounds)
        }
    }

    override fun onPreKeyEvent(event: KeyEvent): Boolean = false

    /**
     * Consumes only the two keys compared below, when the key type is 2 and Ctrl is not held;
     * every other event returns false.
     */
    override fun handleKeyEvent(event: KeyEvent): Boolean {
        if (enabled) {
            val key = event.toKeyData()
            if ((key.equals(Tile.getSpacingMax()) || key.equals(Tile.getSpacingMicro())) &&
                Banner.typeEquals(event.keyType(), 2) && !event.isCtrlPressed()
            ) {
                val isVertical = scrollLogic.orientation == Orientation.Vertical
                val node = scrollNode
                // x, y 두 Float 값을 64비트 Long 하나에 패킹
                val offset: Long
                if (isVertical) {
                    // `viewportSize` packs width into the high 32 bits and height into the low 32
                    // bits. For example, 0x00000438_00000960 gives width 1080 and height 2400.
                    val height = (node.viewportSize() and 0xffffffffL).toInt()
                    // The SpacingMicro key pages forward by one full height, the other key
                    // backward; height 2400 gives y = 2400f or -2400f.
                    val y = if (key.equals(Tile.getSpacingMicro())) height.toFloat() else -height.toFloat()
                    // The raw bits of -2400f form a negative Int that sign-extends when widened to
                    // Long. The mask keeps those bits out of the x half, so the packed offset is
                    // (0f, y).
                    offset = (0.0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                } else {
                    val width = (node.viewportSize() shr 32).toInt()
                    val x = (if (key.equals(Tile.getSpacingMicro())) width.toFloat() else -width.toFloat()).toRawBits().toLong()
                    // The horizontal case mirrors this, with x in the high half and 0f in the low
                    // half.
                    offset = (0.0f.toRawBits().toLong() and 0xffffffffL) or (x shl 32)
                }
                // The scroll is launched in the node's scope and true is returned at once, so the
                // key is consumed before the scroll finishes.
                ComposeTextUtils.launch(scope(), null, null, ContextScope(this, offset, null, 0), 3)
                return true
            }
        }
        return false
    }

    /**
     * Runs the caller's block at UserInput priority, wrapped in a DynamicFilterNode bound to the
     * same logic.
     */
    override suspend fun dispatchScrollInput(block: ScrollBlock) {
        val logic = scrollLogic
        logic.scroll(ScrollPriority.UserInput, DynamicFilterNode(block, logic, null, 17))
    }

    /**
     * Handlers are rebuilt when either one is null while enabled. When disabled after updateState
     * cleared them, neither scroll action is set.
     */
    override fun applySemantics(receiver: SemanticsReceiver) {
        if (enabled && (pointerHandler == null || keyHandler == null)) {
            pointerHandler = SwitchLambda2(this, 1)
            keyHandler = KeyHandler(this, null)
        }
        val handler = pointerHandler
        if (handler != null) receiver.set(AnimationHelper.scrollBy, PointerEntry(null, handler))
        val offsetHandler = keyHandler
        if (offsetHandler != null) receiver.set(AnimationHelper.scrollByOffset, offsetHandler)
    }

    fun updateState(
        overscroll: StretchOverscrollState?,
        bringIntoViewSpec: BringIntoViewSpec?,
        flingBehavior: FlingBehavior?,
        interactionSource: InteractionSource?,
        orientation: Orientation,
        state: DerivedState,
        enabled: Boolean,
        reverseDirection: Boolean,
    ) {
        // A change of `enabled` drops both semantics handlers and invalidates semantics, so
        // applySemantics recreates them or leaves them out.
        if (this.enabled != enabled) {
            nestedConnection.enabled = enabled
            pointerHandler = null
            keyHandler = null
            NodeInvalidation.invalidateSemantics(this)
        }
        val resolvedFling = flingBehavior ?: defaultFlingBehavior

        val logic = scrollLogic
        var changed = false
        // `changed` counts only state, orientation and direction changes. Overscroll, fling
        // behavior and dispatcher are reassigned every call without marking a change.
        if (logic.state != state) {
            logic.state = state
            changed = true
        }
        logic.overscroll = overscroll
        var resolvedOrientation = logic.orientation
        if (resolvedOrientation != orientation) {
            logic.orientation = orientation
            resolvedOrientation = orientation
            changed = true
        }
        if (logic.reverseDirection != reverseDirection) {
            logic.reverseDirection = reverseDirection
            changed = true
        }
        logic.flingBehavior = resolvedFling
        logic.dispatcher = scrollScope

        val node = scrollNode
        node.orientation = orientation
        node.reverseDirection = reverseDirection
        node.bringIntoViewSpec = bringIntoViewSpec

        // Any orientation other than Vertical is passed on as Horizontal, together with the
        // accumulated `changed` flag.
        updateDragNode(
            Utils.defaultCanDrag,
            enabled,
            interactionSource,
            if (resolvedOrientation != Orientation.Vertical) Orientation.Horizontal else Orientation.Vertical,
            changed
        )
    }

    /**
     * Input arriving while detached is dropped; otherwise it is handled in a job on the scroll
     * scope's coroutine scope.
     */
    override fun onPointerInput(event: PointerEventHolder) {
        if (!isAttached) return
        ComposeTextUtils.launch(scrollScope.coroutineScope(), null, null, PointerJob(event, this, null, 19), 3)
    }

    /**
     * Effect densities are updated before the attach check, while the default decay is rebuilt
     * only when attached.
     */
    override fun refreshDensity() {
        overscrollEffect?.updateDensity(Utils.requireLayoutNode(this).density)
        flingEffect?.updateDensity(Utils.requireLayoutNode(this).density)

        if (!isAttached) return

        val density = Utils.requireLayoutNode(this).density
        defaultFlingBehavior.decay = DecayAnimation(SplineDecay(density))
    }

    /**
     * Pointer input is cancelled both before and after the effect densities are refreshed; the
     * rest mirrors refreshDensity.
     */
    override fun onReset() {
        onCancelPointerInput()
        overscrollEffect?.updateDensity(Utils.requireLayoutNode(this).density)
        flingEffect?.updateDensity(Utils.requireLayoutNode(this).density)
        onCancelPointerInput()
        if (!isAttached) return
        val density = Utils.requireLayoutNode(this).density
        defaultFlingBehavior.decay = DecayAnimation(SplineDecay(density))
    }
}
