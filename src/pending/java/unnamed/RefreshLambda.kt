package unnamed

// Runs one of four snap or stop actions on the owner's animations, selected by [variant].
internal suspend fun refreshLambda(owner: TransformState, variant: Byte) {
    return when(variant){
        0.toByte() -> {
            owner.scaleAnimatable.e(1f)
        }
        // Variant 1 zeroes the offset in both the animation and the owner, then clears the
        // transformed flag.
        1.toByte() -> {
            owner.offsetAnimatable.e(fr5(0L))
            owner.updateOffset(0L)
            owner.isTransformed.setValue(false)
        }
        2.toByte() -> {
            owner.offsetAnimatable.f()
        }
        else -> {
            owner.scaleAnimatable.f()
        }
    }
}
