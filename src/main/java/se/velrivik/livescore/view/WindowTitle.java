/*
 * Builds a title bar from the header_with_title layout. The back button finishes the hosting
 * Activity, or is hidden when the context is not an Activity. Optional "title" and "icon" XML
 * attributes fill in the title text and back icon.
 */
package se.velrivik.livescore.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.velrivik.livescore.R;

public class WindowTitle extends LinearLayout {

	public WindowTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		init(context, attrs);
	}

	public WindowTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public WindowTitle(Context context) {
		super(context);
		init(context, null);
	}
	
	
	
	private void init(final Context  context, final AttributeSet attrs) {
		// Inflating with this as root attaches the layout's children to this LinearLayout, so v is
		// this view itself.
		View v = inflate(getContext(), R.layout.header_with_title, this);
		
		if(context instanceof Activity) {
			v.findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					((Activity)getContext()).finish();
					
				}
			});
		} else {
			v.findViewById(R.id.btn_back).setVisibility(View.GONE);
		}
		
		if(!isInEditMode() && attrs != null) {
			// Attributes are read with a null namespace, so they are plain attributes without a
			// prefix. Each value must be a resource reference, and 0 means absent. Edit mode skips
			// this step.
			int titleResource = attrs.getAttributeResourceValue(null, "title", 0);
			if(titleResource != 0) {
				((TextView)v.findViewById(R.id.header_title)).setText(titleResource);
			}
			
			int iconResource = attrs.getAttributeResourceValue(null, "icon", 0);
			if(iconResource != 0) {
				((ImageView)v.findViewById(R.id.back_icon)).setImageResource(iconResource);
			}
		}
		
		if(getBackground() == null) {
			setBackgroundColor(getResources().getColor(R.color.action_bar_bg));
		}
		
	}

	public void setTitle(String title) {
		((TextView)findViewById(R.id.header_title)).setText(title);
		
	}

	/**
	 * Replaces the back button's listener, including the default finish, instead of listening on
	 * the whole bar.
	 */
	@Override
	public void setOnClickListener(OnClickListener ocl) {
		findViewById(R.id.btn_back).setOnClickListener(ocl);
	}
	
	

}
