/*
 * Shows a playoff tree as a single Compose row in a RecyclerView, or no row when the tree is null.
 * The row's content is set once, when the view holder is created, inside context, user and theme
 * wrappers. Its show-all action opens the full tree screen and then records an analytics event.
 */
package se.velrivik.livescore.screens.playoff_trees

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.features.model.PlayoffTree
import se.velrivik.livescore.platform.components.User
import se.velrivik.livescore.platform.components.LocalAnalyticsEngine
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.utils.tracking.Value

class PlayoffTreeAdapter(
    private val tree: PlayoffTree?,
    private val treeId: Long,
    private val title: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null tree gives an empty list; otherwise there is exactly one row.
     */
    override fun getItemCount() = if (tree == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ComposeView(parent.context)
        // When the tree has no url, no content is set and the row stays blank.
        tree?.url?.let { url ->
            view.setContent {
                val context = LocalContext.current
                // A null constructor title falls back to the string resource, and the full screen
                // receives this resolved title.
                val title = this@PlayoffTreeAdapter.title ?: stringResource(id = R.string.playoff_tree_title)
                ProvideContext {
                    User {
                        ForzaTheme(rememberThemeState(), false) {
                            val analytics = LocalAnalyticsEngine.current
                            TournamentsPlayoffTree(url, showAll = {
                                PlayoffTreeActivity.start(context, treeId, title, url)
                                analytics.track(ViewLoadedEvent(Value.PLAYOFF_TREE.value, Value.TOURNAMENT_PAGE.value))
                            })
                        }
                    }
                }
            }
        }
        view.disableForceDarkHack()
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Nothing to bind, since all content is fixed in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
