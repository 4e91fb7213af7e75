/*
 * Draws a team's shirt pattern as a view. setUpTeamColors reads a Team's colour fields, chooses
 * one ShirtType, and sets the front colour, background colour and type. onDraw then strokes that
 * pattern in the front colour over the background, and draws nothing until a type is set. equals
 * and hashCode compare the background colour, front colour and type, so two views showing the same
 * shirt count as equal.
 */
package se.velrivik.livescore.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import se.velrivik.livescore.model.remote.Team;

public class TeamColorsView extends View {
	
	protected int frontColor;
	/**
	 * Kept in step with the real background by the setBackgroundColor override, so equals,
	 * hashCode and getBgColor see it.
	 */
	protected int bgColor;
	protected Paint paint = new Paint();
	protected ShirtType type;
	/**
	 * Widths are in pixels. The stripe loops step by twice the width, so each stripe is followed
	 * by a gap of the same width.
	 */
	protected float squareStrokeWidth = 60;
	protected float verticalStrokeWidth = 140;

	@SuppressWarnings("unused")
	public TeamColorsView(Context context) {
		super(context);
	}
	
	
	public TeamColorsView(Context context, AttributeSet attr) {
		super(context, attr);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(80);
		
	}
	
	
	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(Canvas canvas) {
		if(type != null) {
			// Tilts the whole pattern 20 degrees, which is why the loops below start at negative
			// coordinates and run past the view size: the tilted lines must still cover the view.
			canvas.rotate(20);
			
			
			paint.setColor(frontColor);
			paint.setStyle(Paint.Style.STROKE);
			switch (type) {
			case SQUARE:
				paint.setStrokeWidth(squareStrokeWidth);
				break;
	
			case HORIZONTAL:
			case VERTICAL:
				paint.setStrokeWidth(verticalStrokeWidth);
				
	
			default:
				break;
			}
			
			
			// SPLIT undoes the tilt and passes the top-left, bottom-left and top-right corners
			// with the front colour to DrawUtils.
			if (type == ShirtType.SPLIT) {
				canvas.rotate(-20);
				DrawUtils.drawTriangle(canvas, paint, frontColor, new Point(0, 0), new Point(0, getHeight()),
						new Point(getWidth(), 0));
	
			} else if (type == ShirtType.SIMPLE || this.type == ShirtType.SQUARE) {
				// SIMPLE draws nothing here, so the background colour is the whole shirt. SQUARE
				// passes a region three view widths across and twice the view height down.
				if (this.type == ShirtType.SQUARE) {
					DrawUtils.drawCheckboardPattern(canvas, -getWidth(), getWidth() * 2,getWidth(), getHeight() * 2, paint);
				}
				
				
	
			} else {
				// draw vertical/horizontal stripes
				if (type == ShirtType.HORIZONTAL) {
					// With the 140 px stroke and a 100 px wide view, lines sit at y = -100, 180,
					// 460 and so on up to twice the height, each spanning x from -100 to 200.
					for (float i = -getWidth(); i < getHeight() * 2; i+=paint.getStrokeWidth() * 2) {
						canvas.drawLine(-getWidth(), i, getWidth() * 2, i, paint);
					}
				} else {
					for (float i = -getWidth(); i < getWidth() * 2; i+=paint.getStrokeWidth() * 2) {
						canvas.drawLine(i, -(float)(getHeight() * 2.5), i, getHeight(), paint);
					}
				}
			}
			super.onDraw(canvas);
		}
	}

	public void setFrontColor(int frontColor) {
		this.frontColor = frontColor;
	}

	public void setType(ShirtType type) {
		this.type = type;

	}
	
	@Override
	public void setBackgroundColor(int bgColor) {
		this.bgColor = bgColor;
		super.setBackgroundColor(bgColor);
		
	}
	
	/**
	 * The pattern fields are checked in a fixed order: square, horizontal, vertical, split. The
	 * first one that is set and not -1 wins, and SIMPLE is the last resort. Each branch sets the
	 * background again, replacing the secondary colour set above.
	 */
	public static void setUpTeamColors(Team team, TeamColorsView teamlogo, int fallBackColor) {
		
		
		
		if(team.getMainColor() != null) {
			teamlogo.setFrontColor(team.getMainColorRGB()); 
		}
		if(team.getSecondaryColor() != null) {
			teamlogo.setBackgroundColor(team.getSecondaryColorRGB());
		}
		
		
		//find right color type
		if(team.getSquareColor() != null && team.getSquareColor() != -1) {
			teamlogo.setType(TeamColorsView.ShirtType.SQUARE);
			teamlogo.setBackgroundColor(team.getSquareColorRGB());
		} else if(team.getHorizontalColor() != null && team.getHorizontalColor() != -1) {
			teamlogo.setType(TeamColorsView.ShirtType.HORIZONTAL);
			// If the stripe colour equals the main colour, front and background would be the same
			// colour. A positive sleeve colour then becomes the background; without one, the
			// stripe colour is used anyway.
			if(team.getHorizontalColor().equals(team.getMainColor())) {
				//main color is the stripe color, bg is the sleeve color if set
				if(team.getSleeveColor() != null && team.getSleeveColor() > 0) {
					teamlogo.setBackgroundColor(team.getSleeveColorRGB());
				} else {
					teamlogo.setBackgroundColor(team.getHorizontalColorRGB());
				}
			} else {
				teamlogo.setBackgroundColor(team.getHorizontalColorRGB());
			}
		} else if(team.getVerticalColor() != null && team.getVerticalColor() != -1) {
			teamlogo.setType(TeamColorsView.ShirtType.VERTICAL);
			if(team.getVerticalColor().equals(team.getMainColor())) {
				//main color is the stripe color, bg is the sleeve color if set
				if(team.getSleeveColor() != null && team.getSleeveColor() > 0) {
					teamlogo.setBackgroundColor(team.getSleeveColorRGB());
				} else {
					teamlogo.setBackgroundColor(team.getVerticalColorRGB());
				}
			} else {
				teamlogo.setBackgroundColor(team.getVerticalColorRGB());
			}
		} else if(team.getSplit() != null && team.getSplit() != -1) {
			//split
			teamlogo.setType(TeamColorsView.ShirtType.SPLIT);
			teamlogo.setBackgroundColor(team.getSplitColorRGB());
		} else {
			//simple
			
			teamlogo.setType(TeamColorsView.ShirtType.SIMPLE);
			// SIMPLE shows only the background, so the main colour goes there. Without a main
			// colour, both colours take the fallback.
			if(team.getMainColor() != null) {
				teamlogo.setBackgroundColor(team.getMainColorRGB());
			} else {
				teamlogo.setBackgroundColor(fallBackColor);
				teamlogo.setFrontColor(fallBackColor);
			}
		}
		
	}
	
	/**
	 * Uses the one-argument constructor and a fallback of -1, which as an ARGB int is opaque
	 * white.
	 */
	public static TeamColorsView createTeamColorsViewFromTeam(Context context, Team team) {
		TeamColorsView ret = new TeamColorsView(context);
		TeamColorsView.setUpTeamColors(team, ret, -1);
		return ret;

	}

	public enum ShirtType {
		SQUARE, HORIZONTAL, VERTICAL, SPLIT, SIMPLE;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bgColor;
		result = prime * result + frontColor;
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TeamColorsView other = (TeamColorsView) obj;
		if (bgColor != other.bgColor)
			return false;
		if (frontColor != other.frontColor)
			return false;
		if (type != other.type)
			return false;
		return true;
	}

	//getters

	public int getFrontColor() {
		return frontColor;
	}


	public int getBgColor() {
		return bgColor;
	}


	public Paint getPaint() {
		return paint;
	}


	public ShirtType getType() {
		return type;
	}



	
	
}
