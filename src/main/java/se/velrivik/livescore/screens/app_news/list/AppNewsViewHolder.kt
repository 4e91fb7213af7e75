package se.velrivik.livescore.screens.app_news.list

import android.graphics.Typeface
import se.velrivik.livescore.domain.AppNews
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.app_news.R
import se.velrivik.livescore.screens.app_news.databinding.AppNewsListItemBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AppNewsViewHolder(
	private val binding: AppNewsListItemBinding,
	private var appTheme: AppTheme,
	private val onClickCallback: ((AppNews) -> Unit),
) : DelegateViewHolder(binding.root) {

	// Re-applies colors only when the theme has actually changed
	private fun processTheme(appTheme: AppTheme) {
		// Only identifiers are compared, so a theme sharing the stored identifier leaves the
		// colors as they are, even on the first bind.
		if (this.appTheme.identifier != appTheme.identifier) {
			this.appTheme = appTheme

			val context = itemView.context

			// Null theme colors fall back to the module's default resources.
			binding.container.setBackgroundColor(appTheme.cellBackgroundColor ?: context.getColor(
				R.color.default_cell_background))
			binding.header.header.rootView.setBackgroundColor(appTheme.sectionHeaderDividerColor
				?: context.getColor(R.color.default_section_header_divider))
		}
	}

	fun bind(appNews: AppNews, appTheme: AppTheme) {
		processTheme(appTheme)
		binding.titleText.apply {
			text = appNews.headline
			// Unread headlines are shown bold.
			setTypeface(null, if (appNews.isRead) Typeface.NORMAL else Typeface.BOLD)
		}
		// Re-set on every bind so a recycled holder reports the item it currently shows.
		binding.contentFrame.setOnClickListener { onClickCallback.invoke(appNews) }
	}
}
