package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenromex.client.Media.Data.Type")
enum class MediaDataType {
	@SerialName("video") Video,
	@SerialName("story") Story,
	@SerialName("news") News;
	
	/**
	 * @return The name of the entry in lower case.
	 */
	override fun toString(): String = when (this) {
		Video -> "video"
		Story -> "story"
		News -> "news"
	}
}
