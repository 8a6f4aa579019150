// Stand-in for Google Mobile Ads (renamed): the media content shown by the native ad's MediaView.
package h.i.b.a.g.a;

import android.graphics.drawable.Drawable;

public class uo2 {
    public Drawable drawable;

    public uo2(Drawable drawable) {
        this.drawable = drawable;
    }
}
