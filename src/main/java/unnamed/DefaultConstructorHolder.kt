package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * 기본 생성자 표식만 받는 빈 홀더.
 */
class DefaultConstructorHolder(
    marker: DefaultConstructorMarker?,
)
