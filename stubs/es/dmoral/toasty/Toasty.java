package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library (no registry serves it): each kind is a plain Toast that shows
 * the text, tinted by its kind.
 */
public class Toasty {

    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, "#388E3C");
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return make(context, message, duration, "#1976D2");
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return make(context, message, duration, "#F57C00");
    }

    /** withIcon is taken and ignored: the stand-in shows no icons. */
    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return warning(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, "#D32F2F");
    }

    private static Toast make(Context context, CharSequence message, int duration, String colour) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.parseColor(colour));
        text.setPadding(32, 16, 32, 16);
        toast.setView(text);
        return toast;
    }
}
