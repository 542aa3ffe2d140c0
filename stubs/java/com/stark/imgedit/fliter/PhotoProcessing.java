// Stand-in for the maker's image-editing library (not served by any registry): twelve
// colour filters computed in plain Java.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * Colour filters applied to a bitmap in place. Levels: 0 Grayscale, 1 Sepia, 2 Invert, 3 Warm,
 * 4 Cool, 5 Vivid, 6 Fade, 7 Bright, 8 Dark, 9 High contrast, 10 Black &amp; White, 11 Vintage.
 */
public class PhotoProcessing {
    /** Number of filters; levels run from 0 to COUNT - 1. */
    private static final int COUNT = 12;

    private PhotoProcessing() {
    }

    /**
     * Applies filter {@code level} to the bitmap in place; an unknown level or a null bitmap
     * leaves it unchanged. The bitmap must be mutable.
     */
    public static void a(Bitmap bitmap, int level) {
        if (bitmap == null || level < 0 || level >= COUNT) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] rgb = new int[3];
        for (int n = 0; n < pixels.length; n++) {
            int p = pixels[n];
            rgb[0] = (p >> 16) & 0xff;
            rgb[1] = (p >> 8) & 0xff;
            rgb[2] = p & 0xff;
            filter(level, rgb);
            pixels[n] = (p & 0xff000000) | (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Replaces rgb[0..2] with the filtered, clamped colour.
     */
    private static void filter(int level, int[] rgb) {
        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];
        float lum = 0.299f * r + 0.587f * g + 0.114f * b;
        float nr;
        float ng;
        float nb;
        switch (level) {
            case 0: // Grayscale
                nr = ng = nb = lum;
                break;
            case 1: // Sepia
                nr = sepiaR(r, g, b);
                ng = sepiaG(r, g, b);
                nb = sepiaB(r, g, b);
                break;
            case 2: // Invert
                nr = 255 - r;
                ng = 255 - g;
                nb = 255 - b;
                break;
            case 3: // Warm
                nr = r + 30;
                ng = g + 10;
                nb = b - 30;
                break;
            case 4: // Cool
                nr = r - 30;
                ng = g + 5;
                nb = b + 30;
                break;
            case 5: // Vivid: saturation x1.6
                nr = lum + (r - lum) * 1.6f;
                ng = lum + (g - lum) * 1.6f;
                nb = lum + (b - lum) * 1.6f;
                break;
            case 6: // Fade
                nr = fade(r);
                ng = fade(g);
                nb = fade(b);
                break;
            case 7: // Bright
                nr = r + 40;
                ng = g + 40;
                nb = b + 40;
                break;
            case 8: // Dark
                nr = r - 40;
                ng = g - 40;
                nb = b - 40;
                break;
            case 9: // High contrast: x1.5 around 128
                nr = (r - 128) * 1.5f + 128;
                ng = (g - 128) * 1.5f + 128;
                nb = (b - 128) * 1.5f + 128;
                break;
            case 10: // Black & White
                nr = ng = nb = lum >= 128 ? 255 : 0;
                break;
            case 11: // Vintage: half sepia, half fade
                nr = (sepiaR(r, g, b) + fade(r)) / 2;
                ng = (sepiaG(r, g, b) + fade(g)) / 2;
                nb = (sepiaB(r, g, b) + fade(b)) / 2;
                break;
            default:
                return;
        }
        rgb[0] = clamp(nr);
        rgb[1] = clamp(ng);
        rgb[2] = clamp(nb);
    }

    private static float sepiaR(float r, float g, float b) {
        return 0.393f * r + 0.769f * g + 0.189f * b;
    }

    private static float sepiaG(float r, float g, float b) {
        return 0.349f * r + 0.686f * g + 0.168f * b;
    }

    private static float sepiaB(float r, float g, float b) {
        return 0.272f * r + 0.534f * g + 0.131f * b;
    }

    /** Low contrast with lifted blacks: 0 becomes 40, 255 becomes about 218. */
    private static float fade(float c) {
        return 40 + c * 0.7f;
    }

    private static int clamp(float v) {
        int i = Math.round(v);
        return i < 0 ? 0 : Math.min(255, i);
    }
}
