package unnamed

/**
 * 런타임 타입 정보 홀더 (Java 타입 + 선택적 Kotlin 타입).
 */
class TypeInfo(
    val javaType: TypeClass,
    val kotlinType: ContentSnapshot?,
) {
    /**
     * If either side has a kotlinType, equality uses kotlinType alone. javaType is compared only
     * when both lack one, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false
        if (kotlinType != null || other.kotlinType != null) return kotlinType == other.kotlinType
        return javaType == other.javaType
    }

    /**
     * [kotlinType]이 있으면 그 해시 코드를, 없으면 [javaType]의 해시 코드를 사용합니다.
     */
    override fun hashCode(): Int = if (kotlinType != null) kotlinType.hashCode() else javaType.hashCode()

    /**
     * [TypeInfo] 의 문자열 표현은 `TypeInfo($kotlinType)` 형태를 가집니다. 또는 [kotlinType]을 사용할 수 없는 경우 `TypeInfo($javaType)`을 가집니다.
     */
    override fun toString(): String = "TypeInfo(${kotlinType ?: javaType})"
}
