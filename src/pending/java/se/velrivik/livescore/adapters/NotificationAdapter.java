/*
 * Lists notification types as checkbox rows, showing each type's localized label and icon. It
 * extends BaseCheckboxListAdapter and passes an empty string as the third constructor argument.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.NotificationType;

public class NotificationAdapter extends BaseCheckboxListAdapter<NotificationType> {

	private static class ViewTag extends BaseCheckboxListAdapter.ViewTag<NotificationType> {
		TextView textView;
		ImageView imageView;
	}

	public NotificationAdapter(Context context) {
		super(context, R.layout.notifications_list_item, "");
	}

	/**
	 * A custom item layout must still provide R.id.text and R.id.image, because createCheckboxTag
	 * looks both up.
	 */
	public NotificationAdapter(Context context, int itemLayout) {
		super(context, itemLayout, "");
	}

	@Override
	protected void updateItemViewAndTag(View view, NotificationType item, BaseCheckboxListAdapter.ViewTag<NotificationType> tag, ViewGroup parent) {
		ViewTag myTag = (ViewTag) tag;
		myTag.textView.setText(item.getLanguageString());
		myTag.imageView.setImageResource(item.getImageResource());
	}

	@Override
	protected BaseCheckboxListAdapter.ViewTag<NotificationType> createCheckboxTag(View view) {
		ViewTag tag = new ViewTag();
		tag.textView = (TextView) view.findViewById(R.id.text);
		tag.imageView = (ImageView) view.findViewById(R.id.image);
		return tag;
	}

}
