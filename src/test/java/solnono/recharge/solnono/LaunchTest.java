/*
 * Checks that the app's launcher entry resolves to LoginActivity. It then starts that screen with
 * the same intent and checks it shows a phone field, a password field with a transition drawable
 * at its end, and a labelled login button.
 */
package solnono.recharge.solnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.TransitionDrawable;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solnono.recharge.solnono.ui.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void theLauncherOpensTheLoginScreen() {
        // setPackage limits the lookup to this app, so only its own launcher activity can answer.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);

        // The screen is started with the launcher intent itself, as the system would start it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        EditText password = login.findViewById(R.id.password);
        // getCompoundDrawables returns start, top, end and bottom drawables in that order, so
        // index 2 is the drawable at the right-hand end.
        assertTrue(password.getCompoundDrawables()[2] instanceof TransitionDrawable);
        assertTrue(login.findViewById(R.id.phone).isShown());
        assertTrue(((Button) login.findViewById(R.id.login)).getText().length() > 0);
    }
}
