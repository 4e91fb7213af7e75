/*
 * Caches one content lambda per key, so repeated requests for the same item get the same lambda
 * back. lambdaFor looks up the ListItemHolder stored in slots under the key. If the holder's index
 * and content type still match, it returns that holder's lambda and builds it on first use.
 * Otherwise it stores a fresh holder and builds a new lambda for it. findValue reads the content
 * type back from slots, and falls back to the ItemProvider returned by the exception function.
 */
package unnamed

class ComposableLambdaCache(val execute: StateStore, val exception: StateReaderFunction) {
    val slots = HolderMap()

    fun lambdaFor(index: Int, key: Any?, contentType: Any?): Function2<*, *, *> {
        val dd = slots
        val candidate = dd.get(key) as ListItemHolder?
        if (candidate != null && candidate.index == index && candidate.value == contentType) {
            var cached = candidate.pending
            if (cached == null) {
                // The handler is built with the holder's own owner, which may differ from this
                // cache.
                val handler = PagerItem(candidate.owner, candidate, 9)
                cached = ItemContentLambda(818252804, true, handler)
                candidate.pending = cached
            }
            return cached
        }
        // A mismatch in index or content type replaces the stored holder, so its old cached lambda
        // is dropped.
        val dd1 = ListItemHolder(this, index, key, contentType)
        dd.set(key, dd1)
        val cached = dd1.pending
        if (cached == null) {
            val handler = PagerItem(this, dd1, 9)
            val contentLambda = ItemContentLambda(818252804, true, handler)
            dd1.pending = contentLambda
            return contentLambda
        } else {
            return cached
        }
    }

    /**
     * Returns the value cached for [key], or asks the current item provider when nothing is cached.
     */
    fun findValue(key: Any?): Any? {
        if (key != null) {
            val holder = slots.get(key) as ListItemHolder?
            if (holder != null) {
                return holder.value
            }
            // This is reached only when nothing is cached for the key. If indexOf returns -1, the
            // provider lacks the key and the result is null.
            val items = exception.invoke() as ItemProvider
            val i = items.indexOf(key)
            if (i != -1) {
                return items.contentTypeAt(i)
            }
        }
        return null
    }
}
