/*
 * Turns a minimum aspect ratio into a node element: create builds a new MinAspectRatioNode
 * carrying the value, and update writes the same value onto a node that already exists. Equality
 * and hashing depend only on aspectRatio.
 */
package com.zenromex.ads.ui

import layout.MinAspectRatioNode

import node.NodeElement

/**
 * Node element that creates a [MinAspectRatioNode] and keeps its minimum aspect ratio set to [aspectRatio].
 */
private class MinAspectRatioElement(
    val aspectRatio: Float
) : NodeElement<MinAspectRatioNode>() {
    override fun create(): MinAspectRatioNode = MinAspectRatioNode().apply {
        this.min = aspectRatio
    }

    override fun update(node: MinAspectRatioNode) {
        node.min = aspectRatio
    }

    /**
     * Two elements with the same ratio compare equal, so an element with an unchanged ratio can be
     * told apart from one whose ratio changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MinAspectRatioElement) {
            return false
        }
        return aspectRatio == other.aspectRatio
    }

    override fun hashCode(): Int = aspectRatio.hashCode()

    override fun toString(): String = "MinAspectRatioElement(aspectRatio=$aspectRatio)"
}
