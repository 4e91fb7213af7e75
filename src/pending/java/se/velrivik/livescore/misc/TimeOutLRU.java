/*
 * Picasso bitmap LRU cache that empties itself in time windows: once the current time passes
 * expiryTimeStamp, get clears every entry, starts a new window of timeOut milliseconds and returns
 * null.
 */
package se.velrivik.livescore.misc;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.LruCache;

public class TimeOutLRU extends LruCache {

	

	private long timeOut;

	private long expiryTimeStamp;

	private void setNewTimeStamp(long currentTime){
		expiryTimeStamp = currentTime + timeOut;
	}
	
	@Override
	public Bitmap get(String key) {
		long now = System.currentTimeMillis();
		if(now > expiryTimeStamp){
			clear();
			
			setNewTimeStamp(now);
			
			return null;
		}
		
		return super.get(key);
	}
	
	protected TimeOutLRU(Context context) {
		super(context);
	}
	
}
