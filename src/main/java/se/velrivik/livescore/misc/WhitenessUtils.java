/*
 * Decides whether a bitmap is mostly white in its top-right corner or its bottom strip.
 * isMostlyWhite shrinks the image with scaleDown, copies its pixels into one row-major array, then
 * counts pixels whose luminance exceeds 0.9 in each region; more than 10% white in either region
 * gives true.
 */
package se.velrivik.livescore.misc;

import android.graphics.Bitmap;
import android.graphics.Color;

public class WhitenessUtils {

    public static boolean isMostlyWhite(Bitmap original){
        Bitmap bitmap = scaleDown(original);

        int[] pixels= new int[bitmap.getWidth()*bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(),0,0, bitmap.getWidth(), bitmap.getHeight());

        int white = 0;
        // Top 20% of rows, right third of columns; a 200x100 scaled bitmap scans rows 0-19 and
        // columns 133-199, 1340 pixels.
        for(int y = 0; y < bitmap.getHeight()*0.2f; y++){
            for(int x = (int)(bitmap.getWidth()*0.66999996f); x < bitmap.getWidth(); x++){
                int pixel = pixels[y*bitmap.getWidth()+x];
                if(isWhitePixel(pixel))
                    white++;
            }
        }

        if(((float)white)/((int)(bitmap.getHeight()*bitmap.getWidth()*0.33f*0.2f)) > 0.1f)
            return true;

        white = 0;
        // Bottom 20% of rows across the full width; on 200x100 that is rows 80-99, 4000 pixels, so
        // more than 400 must be white.
        for(int y = (int)(bitmap.getHeight()*0.80f); y < bitmap.getHeight(); y++){
            for(int x = 0; x < bitmap.getWidth(); x++){
                int pixel = pixels[y*bitmap.getWidth()+x];
                if(isWhitePixel(pixel))
                    white++;
            }
        }

        if(((float)white)/((int)(bitmap.getHeight()*bitmap.getWidth()*0.20f)) > 0.1f)
            return true;

        return false;
    }


    private static boolean isWhitePixel(int color){
        return luminance(color) > 0.9f;
    }

    /**
     * Shrinks so the shorter side becomes 100 px while keeping the aspect ratio, so 1000x500
     * becomes 200x100; smaller images are used unchanged.
     */
    private static Bitmap scaleDown(Bitmap bitmap){
        int smaller = Math.min(bitmap.getWidth(), bitmap.getHeight());

        if(smaller <= 100)
            return bitmap;

        float scale = 100.0f/smaller;

        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth()*scale), Math.round(bitmap.getHeight()*scale), false);
    }

    /**
     * Weights the 0-255 channels with Rec. 709 luma coefficients and divides by 255, giving 0 for
     * black and 1 for white.
     */
    private static float luminance(int pixel) {
        return (0.2126f * Color.red(pixel)
                + 0.7152f * Color.green(pixel)
                + 0.0722f * Color.blue(pixel)) / 255;
    }

}
