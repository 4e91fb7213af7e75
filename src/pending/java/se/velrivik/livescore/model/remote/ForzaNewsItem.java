/*
 * Builds a fixed news entry from app string and drawable resources, with id -1, the largest float
 * score, and the current time as its publish date.
 */
package se.velrivik.livescore.model.remote;

import android.content.Context;

import java.util.Date;

import se.velrivik.livescore.R;

public class ForzaNewsItem extends TeamNewsItem{

	public ForzaNewsItem(Context context) {
		setFeedTitle(context.getString(R.string.velrivik));
		setUrl(context.getString(R.string.forza_news_store_link));
		setId(-1L);
		setLocalImageResource(R.drawable.forza_news_app_icon);
		setTitle(context.getString(R.string.powered_by_X, context.getString(R.string.forza_news)));
		setScore(Float.MAX_VALUE);
		setPublishedAt(new Date());
	}
}
