package solnono.recharge.solnono.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.ui.BottomActivity;
import solnono.recharge.solnono.ui.LoginActivity;

/**
 * What the job tests share: the stand-in backend, waiting for the app's calls, the way in from the launcher, and
 * reading what a screen shows.
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** The stand-in backend, back at its seed, with the app's clients pointed at it. */
    public static StandInBackend backend() {
        StandInBackend backend = StandInBackend.startOnce();
        backend.reset();
        return backend;
    }

    /**
     * Makes the stand-in answer the ApiInterface path with HTTP 500 and no usable body, as a failing
     * server does, until the next backend().
     */
    public static void serverError(StandInBackend backend, String path) {
        backend.on(path, form -> {
            throw new IllegalStateException("the test's server error for " + path);
        });
    }

    /**
     * Points the app's clients at a port of this machine where nothing listens, so that every call
     * fails as without a network, until the next backend().
     */
    public static void offline() {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty(StandInBackend.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + StandInBackend.BASE_PATH);
    }

    /**
     * Runs the main looper (where Retrofit delivers its answers) until done holds and no progress
     * dialog shows: the calls the app has started have answered within this test, so that none
     * reaches the next one, even where done already held from an earlier test's statics.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.nanoTime() + 10_000_000_000L;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            main.idle();
            if (done.getAsBoolean() && ShadowDialog.getShownDialogs().stream()
                    .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing())) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("not done within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.findViewById(id));
    }

    /** Whether a shown view under view has the text (a Snackbar's message, for one). */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The launcher's activity, as the launcher starts it. */
    public static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Waits until the activity has started another one, checks its class and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in from the launcher with the login button and opens home. */
    public static BottomActivity login(String mobile, String password) {
        LoginActivity login = launch();
        type(login, R.id.phone, mobile);
        type(login, R.id.password, password);
        click(login, R.id.login);
        return next(login, BottomActivity.class);
    }
}
