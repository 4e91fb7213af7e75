/*
 * Enum of feature kinds with a hand-built serial descriptor; serializer() returns a descriptor
 * that is created lazily once and then cached, whose serial names are the lower-case forms of the
 * constants.
 */
package unnamed

import java.lang.annotation.Annotation

@cca
enum class FeatureType {
    Release,
    Experiment,
    Permission,
    Ops,
    ;

    companion object {
        private val cachedSerializer: jb6 =
            LazyBuilderKt.lazy(
                InitializationMode.PUBLICATION,
            ) { FeatureType.initDescriptor() }

        /**
         * The name and annotation arrays are matched to entries by position, so adding or
         * reordering a constant needs matching edits to both arrays.
         */
        private fun initDescriptor(): p46 =
            buildEnumDescriptor(
                "com.zenromex.devcycle.Feature.Type",
                entries.toTypedArray(),
                arrayOf(
                    "release",
                    "experiment",
                    "permission",
                    "ops",
                ),
                arrayOf<Array<Annotation>?>(
                    null,
                    null,
                    null,
                    null,
                ),
            )

        fun serializer(): p46 = cachedSerializer.value as p46
    }
}
