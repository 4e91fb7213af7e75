/*
 * Holds a named colour scheme made of three parts. Four primary shades are stored by resource id,
 * an optional accent palette supplies the accent colours through its own primary shades, and a
 * TextIconPalette supplies the text colours. Subclasses call the three-argument constructor, which
 * defaults the text colours to WhiteTextIconPalette, and then fill in the colours. The
 * six-argument constructor builds an unnamed custom palette directly. The class is Serializable so
 * palettes can be passed as intent extras, which puts the accent and text palettes into the
 * serialized form as well.
 */
package se.velrivik.livescore.palette;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.util.HashMap;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.StyleableIds;
import se.velrivik.livescore.misc.ForzaLogger;

public class ForzaPalette implements Serializable {

	private static final long serialVersionUID = -2071454438263864534L;
	/**
	 * Keys are R.id values boxed as Integer and values are ARGB ints; colorFor casts them back, so
	 * only Integer values may be stored here.
	 */
	protected HashMap colors = new HashMap(4);
	private String internalName;
	private int displayNameResource;

	private ForzaPalette accentPalette;
	private TextIconPalette textIconPalette;
	private boolean useTextColorForIcons = false;

	/**
	 * Leaves internalName null and displayNameResource 0. The primary colour is logged in hex, so
	 * 0xFF2196F3 logs "ff2196f3 ".
	 */
	public ForzaPalette(int primary, int primaryDark, int primaryLight, int primaryExtraLight, TextIconPalette textIconPalette, ForzaPalette accentPalette) {
		colors.put(R.id.primary, primary);
		colors.put(R.id.primaryDark, primaryDark);
		colors.put(R.id.primaryLight, primaryLight);
		colors.put(R.id.primaryExtraLight, primaryExtraLight);

		ForzaLogger.log("custompalette", Integer.toHexString(primary) + " ");
		this.accentPalette = accentPalette;
		this.textIconPalette = textIconPalette;
	}

	public ForzaPalette(String internalName, int displayNameResource, ForzaPalette accentPalette, TextIconPalette textIconPalette) {
		this.internalName = internalName;
		this.displayNameResource = displayNameResource;
		this.accentPalette = accentPalette;
		this.textIconPalette = textIconPalette;
	}

	public ForzaPalette(String internalName, int displayNameResource, ForzaPalette accentPalette) {
		// Text colours default to a new WhiteTextIconPalette; setTextIconPalette can replace it
		// later.
		this(internalName, displayNameResource, accentPalette, new WhiteTextIconPalette());
	}

	public String getInternalName() {
		return this.internalName;
	}

	public int getPrimaryColor() {
		Integer color = colorFor(R.id.primary);
		// A stored 0 counts the same as a missing entry, so fully transparent black can never
		// serve as a primary shade. Both cases throw instead of returning a colour.
		if (color == null || color == 0) {
			throw new RuntimeException("Current theme " + internalName + " does not define a PRIMARY color with the id 2131558427");
		}
		return color;
	}

	public int getPrimaryDarkColor() {
		Integer color = colorFor(R.id.primaryDark);
		if (color == null || color == 0) {
			throw new RuntimeException("Current theme " + internalName + " does not define a PRIMARY DARK color with the id 2131558428");
		}
		return color;
	}

	public int getPrimaryLightColor() {
		Integer color = colorFor(R.id.primaryLight);
		if (color == null || color == 0) {
			throw new RuntimeException("Current theme " + internalName + " does not define a PRIMARY LIGHT color with the id 2131558429");
		}
		return color;
	}

	public int getPrimaryExtraLightColor() {
		Integer color = colorFor(R.id.primaryExtraLight);
		if (color == null || color == 0) {
			throw new RuntimeException("Current theme " + internalName + " does not define a PRIMARY EXTRA LIGHT color with the id 2131558430");
		}
		return color;
	}

	/**
	 * The text colours come from textIconPalette, which must be non-null.
	 */
	public int getTextColor() {
		return textIconPalette.getPrimary();
	}

	public int getSecondaryTextColor() {
		return textIconPalette.getSecondary();
	}

	public int getDisabledTextColor() {
		return textIconPalette.getDisabled();
	}


	/**
	 * The accent getters read the accent palette's primary shades; for example, a BluePalette
	 * returns its RedPalette accent's primary. A palette built with withAccent false has no accent
	 * until setAccentPalette is called.
	 */
	public int getAccentColor() {
		return accentPalette.getPrimaryColor();
	}

	public int getAccentDarkColor() {
		return accentPalette.getPrimaryDarkColor();
	}

	public int getAccentLightColor() {
		return accentPalette.getPrimaryLightColor();
	}

	public int getAccentExtraLightColor() {
		return accentPalette.getPrimaryExtraLightColor();
	}

	/**
	 * Returns the accent palette's text colour, which comes from its own TextIconPalette, not this
	 * palette's.
	 */
	public int getAccentTextColor() {
		return accentPalette.getTextColor();
	}

	private Integer colorFor(int id) {
		return (Integer) colors.get(id);
	}

	/**
	 * Reads the Palette styleable attributes for a view and colours the view from the
	 * application's current palette. At index 0 the attribute names a colour id, and that colour
	 * becomes the background. Attributes not set in XML yield -1 and are skipped.
	 */
	public static void setUpView(Context context, AttributeSet attr, View view) {
		ForzaPalette palette = ((ForzaApplication) context.getApplicationContext()).getPaletteHandler().getCurrentPalette();
		TypedArray array = context.obtainStyledAttributes(attr, StyleableIds.Palette);
		for (int i = 0; i < array.length(); i++) {
			int id = array.getResourceId(i, -1);
			if (id != -1) {
				if (i == 0) {
					// On API 21 and later the background is tinted, keeping its shape; earlier
					// versions replace the background with a flat colour.
					if (Build.VERSION.SDK_INT >= 21) {
						// A ColorStateList with one empty state set matches every state, so the
						// tint stays the same whether the view is pressed, focused or idle.
						ColorStateList stateList = new ColorStateList(new int[][]{new int[0]}, new int[]{palette.colorFor(id)});
						view.setBackgroundTintList(stateList);
					} else {
						view.setBackgroundColor(palette.colorFor(id));
					}
				} else if (i == 1 && view instanceof TextView) {
					// nothing is applied to text views
				}
			}
		}
		// A TypedArray has to be recycled once read so the framework can reuse it.
		array.recycle();
	}
	public void setAccentPalette(ForzaPalette accentPalette) {
		this.accentPalette = accentPalette;
	}


	public int getDisplayNameResource() {
		return displayNameResource;
	}

	public String getDisplayName(Context context) {
		return context.getString(displayNameResource);
	}

	public ForzaPalette getAccentPalette() {
		return accentPalette;
	}

	/**
	 * With useTextColorForIcons set, icons use the text palette's primary colour; otherwise they
	 * use this palette's primary colour, which throws if it is unset.
	 */
	public Integer getIconColor() {
		return useTextColorForIcons ? textIconPalette.getPrimary() : getPrimaryColor();
	}

	public TextIconPalette getTextIconPalette() {
		return textIconPalette;
	}

	public void setTextIconPalette(TextIconPalette textIconPalette) {
		this.textIconPalette = textIconPalette;
	}

	public boolean isUseTextColorForIcons() {
		return useTextColorForIcons;
	}

	public void setUseTextColorForIcons(boolean useTextColorForIcons) {
		this.useTextColorForIcons = useTextColorForIcons;
	}
}
