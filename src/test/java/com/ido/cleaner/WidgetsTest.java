/*
 * Robolectric tests of two custom views: GuideClickButton takes its colour from the guideColor
 * attribute or from a default, and draws a circle whose alpha fades each frame and then restarts;
 * SquareImageView measures its height to equal its width.
 */
package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.wx.widget.GuideClickButton;
import com.wx.widget.SquareImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @Test
    public void guideClickButtonGrowsAndFadesItsCircleThenRestarts() {
        // The attribute set gives guideColor "#FF0000", which is Color.RED, 0xFFFF0000.
        GuideClickButton button = new GuideClickButton(Phone.app(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.guideColor, "#FF0000").build());
        assertEquals(Color.RED, button.getGuideColor());
        // The mask keeps only the RGB bits, because the paint's alpha changes from frame to frame.
        assertEquals(0xFF0000, button.getCirclePaint().getColor() & 0xFFFFFF);
        button.layout(0, 0, 120, 60);
        Canvas canvas = new Canvas(Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888));
        // the radius grows by 6 a frame: it passes the half width of 60 on the 11th frame and restarts
        int[] alphas = new int[12];
        // Each draw advances the animation one frame, and the alpha is read after that draw.
        for (int i = 0; i < alphas.length; i++) {
            button.draw(canvas);
            alphas[i] = button.getCirclePaint().getAlpha();
        }
        assertEquals(135, alphas[0]);
        // Frames 1 to 9 must each be strictly fainter than the frame before.
        for (int i = 1; i < 10; i++) {
            assertTrue(alphas[i] < alphas[i - 1]);
        }
        assertEquals(0, alphas[10]);
        // Index 11 is back at the starting 135, which shows the circle restarted after frame 10
        // reached 0.
        assertEquals(135, alphas[11]);
    }

    @Test
    public void guideColorDefaultsToTheCodesColour() {
        // With a null attribute set no guideColor is given, so the button must fall back to the
        // colour parsed from this decrypted string.
        assertEquals(Color.parseColor(StringDecryptor.decrypt("Yil/BUBHWg==")), new GuideClickButton(Phone.app(), null).getGuideColor());
    }

    @Test
    public void squareImageViewIsAsTallAsItIsWide() {
        SquareImageView view = new SquareImageView(Phone.app());
        // Height is limited to at most 100, yet 300 is expected, so the view must follow the exact
        // width and not the height limit.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        assertEquals(300, view.getMeasuredHeight());
    }
}
