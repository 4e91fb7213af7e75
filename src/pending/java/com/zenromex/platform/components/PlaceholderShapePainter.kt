package com.zenromex.platform.components

import unnamed.cga
import unnamed.gq5
import unnamed.ji8
import unnamed.tpa
import unnamed.yj3

class PlaceholderShapePainter(
    private val sizeSpec: cga,
    private val color: Long
) : ji8() {
    /**
     * Fills the shape sizeSpec gives for the current size and layout direction with one solid
     * color.
     */
    override fun j(scope: yj3) {
        val size = scope.e()
        val layoutDirection = scope.layoutDirection

        // 0f and mask 60 leave the trailing draw parameters at their defaults
        gq5.H(scope, sizeSpec.a(size, layoutDirection, scope), tpa(color), 0f, 60)
    }
}
