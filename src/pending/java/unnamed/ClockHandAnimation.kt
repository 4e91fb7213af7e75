package unnamed

suspend fun animateClockHand(
    owner: ClockView,
    angle: Float,
    isHour: Boolean,
    animSpec: z20,
): Any? {
    val model = owner.model
    if (model.currentMode() == 0) {
        // 12 positions 30° apart; the offset is a quarter turn plus half a step so the value rounds to the nearest one.
        owner.hourValue = ((angle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 * 0.5235988f
        model.setHour(
            ((owner.hourValue + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 +
                (if (ClockUtils.isPm(owner)) 12 else 0),
        )
    } else {
        // 60 positions 6° apart, rounded the same way.
        owner.minuteValue = ((angle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60 * 0.10471976f
        model.setMinute(((owner.minuteValue + 1.6231562058117728) / 0.10471975803375244).toInt() % 60)
    }

    // The hour hand animates to its new angle, while the minute hand snaps straight to it.
    if (isHour) {
        // A negative result is wrapped by adding a full turn. For example, -π becomes -π/2 and
        // then 3π/2.
        val rotated = angle + 1.5707964f
        val normalizedAngle = owner.normalizeAngle(if (rotated < 0.0f) rotated + 6.2831855f else rotated)
        return owner.animation.animate(normalizedAngle, animSpec)
    }
    val rotated = angle + 1.5707964f
    owner.animation.snapTo(if (rotated < 0.0f) rotated + 6.2831855f else rotated)
    return Unit
}
