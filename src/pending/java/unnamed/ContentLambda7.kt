/*
 * Renders one of three composable bodies through a single three-argument invoke, chosen by the
 * kind byte each constructor sets: 0 for a Part header, 1 for a Block, 2 for a ScreenState2. model
 * and extra hold different types per kind and invoke casts them back, so a kind only works with
 * the values its own constructor stored. The caller supplies the per-call value, a Composer and an
 * Int of change flags, and every branch closes each replaceable group it opens.
 */
package unnamed

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.models.Part

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ContentLambda7 : ThreeArgFunction {
    /**
     * Fixed at construction; invoke treats any value other than 0 and 1 as kind 2.
     */
    @JvmField val kind: Byte
    /**
     * Holds a Part, FinRowStyle or ScreenState2 depending on kind, while extra holds the matching
     * Function0, Block or Function2.
     */
    @JvmField val model: Any?
    @JvmField val extra: Any?
    @JvmField val isSelected: Boolean
    /**
     * Passed on to MessageHeader and ImageContentView, and for kind 1 it turns off the selected
     * highlight.
     */
    @JvmField val isCompact: Boolean

    // Content를 받아서 타입에 따라 렌더링
    constructor(model: ScreenState2, extra: Function2<*, *, *>, isSelected: Boolean, isCompact: Boolean) {
        kind = 2
        this.model = model
        this.extra = extra
        this.isSelected = isSelected
        this.isCompact = isCompact
    }

    // Block을 받아서 실제 콘텐츠만 렌더링
    constructor(isSelected: Boolean, model: FinRowStyle, extra: Block, isCompact: Boolean) {
        kind = 1
        this.isSelected = isSelected
        this.model = model
        this.extra = extra
        this.isCompact = isCompact
    }

    // Part를 받아서 MessageHeader에 전달
    constructor(isSelected: Boolean, model: Part, isCompact: Boolean, extra: Function0<Unit>) {
        kind = 0
        this.isSelected = isSelected
        this.model = model
        this.isCompact = isCompact
        this.extra = extra
    }

    /**
     * Each branch casts input, composerArg and changedArg to the types its kind expects, so a
     * mismatch throws ClassCastException before anything is drawn.
     */
    override fun invoke(input: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0.toByte() -> { // Part를 받아서 MessageHeader에 전달
                input as Boolean
                composerArg as Composer
                changedArg as Int
                val card = this.model as Part
                val onCardClick = this.extra as Function0<Unit>
                val isTimestampVisible = input
                val composer = composerArg
                var changed: Int = changedArg

                // When the low bits are 0 the caller gave no change info, so the composer is
                // asked: 4 marks the timestamp flag as changed, 2 as unchanged. Example:
                // changedArg 16 with an unchanged flag becomes 18.
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composer.changed(isTimestampVisible)) 4 else 2)
                }
                // Skips only when masking with 19 leaves exactly 18 and the composer allows
                // skipping, so 18 skips while 20 or 2 recompose. Nothing is drawn when isSelected
                // is true or metadata is null. MessageHeader gets changed shifted left 24 and
                // masked with 0xe000000, so 4 becomes 0x4000000.
                if (changed and 19 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!isSelected) {
                    // 선택되지 않은 경우에만 MessageHeader 표시
                    card.metadata?.let { metadata ->
                        val metaAvatars =
                            metadata.avatars.map { AdminAvatar(it, false) }

                        // 메시지 헤더 표시 (아바타, 이름, AI 정보, 타임스탬프)
                        MessageHeader(
                            avatars = metaAvatars,
                            participantName = metadata.title,
                            messageDeliveryStatus = null,
                            purpose = metadata.suffix,
                            timestamp = metadata.timestamp,
                            aiAnswerInfo = card.aiAnswerInfo,
                            isCompact,
                            onCardClick,
                            isTimestampVisible,
                            composer,
                            changed shl 24 and 0xe000000,
                            4, // 세 번째 인자는 기본값 사용
                        )
                    }
                }
            }

            1.toByte() -> { // Block을 받아서 실제 콘텐츠만 렌더링
                // The input Block is what gets drawn; the stored extra Block is only compared with
                // it by identity.
                input as Block
                composerArg as Composer
                changedArg as Int
                // model here is a FinRowStyle whose contentShape clips the content in both states.
                val block = this.model as FinRowStyle
                val onBlockClick = this.extra as Block
                val currentBlock = input
                val composer = composerArg

                // 콘텐츠에 적용할 모양
                val shape = block.contentShape

                // Each state uses its own group key, so the composer can tell them apart when
                // isSelected changes between calls.
                if (isSelected) {
                    // 선택된 상태
                    composer.startReplaceableGroup(-499017248)

                    val paddedModifier: Modifier = Modifier.withShape(shape)

                    // The highlight flag is true only when the stored Block is the same instance
                    // as the input and isCompact is false; an equal but distinct Block gives
                    // false.
                    ErrorHelper.SelectableContent(
                        BlockContent2.rememberContent(currentBlock, block, composer),
                        onBlockClick === currentBlock && !isCompact,
                        paddedModifier,
                        composer,
                        0,
                    )

                    composer.endReplaceableGroup()
                } else {
                    // 선택되지 않은 상태: 직접 블록 렌더링 (IconSets 사용)
                    composer.startReplaceableGroup(-498684742)
                    // 32764: 앞의 두 인자 외에는 모두 기본값 사용
                    IconSets.PlainContent(
                        Modifier.withShape(shape),
                        BlockContent2.rememberContent(currentBlock, block, composer),
                        false,
                        null,
                        false,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        0,
                        0,
                        32764,
                    )
                    composer.endReplaceableGroup()
                }
            }

            else -> { // Content를 받아서 타입에 따라 렌더링
                input as InsetMeasure
                composerArg as Composer
                changedArg as Int
                val insets = input
                val composer = composerArg
                var changed: Int = changedArg
                val onContentClick = this.extra as Function2<*, *, *>
                val screenState = this.model as ScreenState2

                // Same change-flag check as kind 0, here for the insets.
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composer.changed(insets)) 4 else 2)
                }
                when {
                    // Loading and Empty are matched by equality, TextContent and ImageContent by
                    // type, and the first matching case wins.
                    changed and 19 == 18 && composer.skipping -> composer.skipToGroupEnd()

                    // 표시할 콘텐츠가 없는 상태
                    screenState == NoContent.Loading || screenState == NoContent.Empty -> {
                        composer.startReplaceableGroup(1534755126)
                        NoContentIndicator(Modifier.withInsets(insets), composer, 0)
                        composer.endReplaceableGroup()
                    }

                    // 텍스트 콘텐츠 처리
                    screenState is TextContent -> {
                        composer.startReplaceableGroup(332915065)
                        val textModifier = Modifier.withInsets(insets)
                        MessageText(screenState.text, textModifier, composer, 0)
                        composer.endReplaceableGroup()
                    }

                    // 이미지 콘텐츠 처리
                    screenState is ImageContent -> {
                        composer.startReplaceableGroup(333140962)
                        val composeModifier = Modifier.withInsets(insets)
                        composer.startReplaceableGroup(1534773769)

                        // The handler is rebuilt only when the callback, the state or isSelected
                        // changed, or when the slot still holds Composer.Empty on first
                        // composition; otherwise the remembered instance is reused across
                        // recompositions.
                        val changed1 = composer.changed(onContentClick) or composer.changed(screenState) or composer.changed(isSelected)
                        var localClickHandler = composer.rememberedValue()
                        if (changed1 || localClickHandler === Composer.Empty) {
                            val clickHandler = ContentClickHandler(onContentClick, screenState, isSelected)
                            composer.updateRememberedValue(clickHandler)
                            localClickHandler = clickHandler
                        }
                        composer.endReplaceableGroup()
                        // 이미지 콘텐츠 렌더링 (클릭 핸들러 포함)
                        ResourceUtils.ImageContentView(composeModifier, screenState, localClickHandler as Function1<*, *>, isCompact, composer, 0)
                        composer.endReplaceableGroup()
                    }

                    else -> {
                        // Any other ScreenState2 opens and closes an empty group and then throws
                        // NoWhenBranchMatchedException, so an unhandled state type fails while
                        // rendering.
                        composer.startReplaceableGroup(1534752204)
                        composer.endReplaceableGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        return Unit
    }
}
