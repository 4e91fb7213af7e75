package se.velrivik.livescore.screens.discover.view

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper
import se.velrivik.livescore.screens.discover.model.domain.DiscoverStory
import se.velrivik.livescore.theme.ThemeService

/** The discover list's adapter as DiscoverFragment uses it: it is handed the stories to show. */
interface DiscoverStoryAdapter {
    fun setDiscoverStories(stories: List<DiscoverStory>)
}

/** One row a story (DiscoverSegmentView), in the order the stories come. */
class DiscoverStoryAdapterImpl(
    private val activity: Activity,
    private val themeService: ThemeService,
    private val picassoImageHelper: PicassoImageHelper
) : RecyclerView.Adapter<ViewHolder>(), DiscoverStoryAdapter {

    private val stories = mutableListOf<DiscoverStory>()

    override fun setDiscoverStories(stories: List<DiscoverStory>) {
        this.stories.clear()
        this.stories.addAll(stories)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DiscoverSegmentView(activity, themeService, picassoImageHelper))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.segmentView.setStory(stories[position])
    }

    override fun getItemCount(): Int = stories.size
}
