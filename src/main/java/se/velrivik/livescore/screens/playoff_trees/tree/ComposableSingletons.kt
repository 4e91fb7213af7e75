/*
 * Keeps two composable lambdas as shared instances. One is a back-arrow icon with an empty content
 * description. The other is preview content rendering PlayoffTree with id 0, a sample name, a JSON
 * tree URL and a no-op callback.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

internal object `ComposableSingletons$Playoff_treeKt` {
    // Back arrow icon.
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(rememberVectorPainter(Icons.Default.ArrowBack), "")
    }

    // Preview content of the playoff tree.
    internal val `lambda-2`: @Composable () -> Unit = {
        PlayoffTree(0L, "Tournament Name", "https://assets.example/PlayoffTrees/playoff-tree-656.json", { })
    }
}
