package unnamed

    // Walks the blocks in steps of six and hands every position that has an owner to the scope.
    internal suspend fun scanOwner(owner: SlotTable, scope: PositionCollector) {
        // pos is global across blocks: if the first block holds 12 ints, the second block's first
        // record is at 12.
        var pos = 0
        for (seg in owner.blocks) {
            for (ci in (seg as IntArray).indices step 6) {
                val ownerId = owner.ownerAt(pos)
                if (ownerId != -1) {
                    scope.accept(pos)
                }
                pos += 6
            }
        }
    }
