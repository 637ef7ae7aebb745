// Stand-in for Toasty (not served by the registry): the info toast the app shows.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    /** A toast with the text and duration; withIcon is ignored (the plain toast has no icon). */
    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
