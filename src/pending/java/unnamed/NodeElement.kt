package unnamed

/**
 * LazyListMeasurePolicy 노드를 생성하고 갱신하는 모디파이어 요소.
 * @param state 노드에 전달되는 상태 객체
 * @param source 노드에 전달되는 보조 객체
 * @param config 노드에 전달되는 설정 값
 */
internal class NodeElement(
    val state: GridMeasurer,
    val source: Source2,
    val config: Config2,
) : ModifierNodeElement<LazyListMeasurePolicy>() {

    /**
     * 새로운 모디파이어 노드를 생성
     * LazyListMeasurePolicy에 state, source, config를 전달
     */
    override fun create(): LazyListMeasurePolicy {
        val node = LazyListMeasurePolicy()
        node.itemProvider = state
        node.density = source
        node.orientation = config
        return node
    }

    /**
     * 기존 노드의 속성을 현재 값으로 갱신함.
     */
    override fun update(node: LazyListMeasurePolicy) {
        // All three values are overwritten on every update, even when they are unchanged.
        node.itemProvider = state
        node.density = source
        node.orientation = config

    }

    /** 두개의 NodeElement 객체가 동일한 properties 를 가지고있는지 비교 */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false
        if (state != other.state) return false
        if (source != other.source) return false
        // config is compared by identity, while state and source use equals. An equal but distinct
        // config therefore counts as a change.
        return config === other.config
    }

    /** 각 속성과 상수 false 값을 31 배수로 조합한 해시 코드 생성 */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + source.hashCode()
        // false.hashCode() is the constant 1237. It shifts every hash equally and has no effect on
        // equality.
        result = 31 * result + false.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

}
