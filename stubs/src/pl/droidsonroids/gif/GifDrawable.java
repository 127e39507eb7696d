// Stand-in for android-gif-drawable's GifDrawable: wraps a still drawable as a one-frame GIF.
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class GifDrawable extends DrawableWrapper {
    public GifDrawable(Drawable drawable) {
        super(drawable);
    }

    public void stop() {
    }

    public void seekToFrame(int frameIndex) {
    }

    public int getNumberOfFrames() {
        return 1;
    }
}
