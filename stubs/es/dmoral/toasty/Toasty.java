package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library, which the registries here do not serve: a plain Toast.
 */
public class Toasty {

    public static Toast success(Context context, CharSequence message, int duration) {
        // Unstyled here; Toasty adds colour and an icon.
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
