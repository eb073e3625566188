package solnono.recharge.solnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solnono.recharge.solnono.support.JobTestSupport.backend;
import static solnono.recharge.solnono.support.JobTestSupport.click;
import static solnono.recharge.solnono.support.JobTestSupport.idleUntil;
import static solnono.recharge.solnono.support.JobTestSupport.launch;
import static solnono.recharge.solnono.support.JobTestSupport.login;
import static solnono.recharge.solnono.support.JobTestSupport.next;
import static solnono.recharge.solnono.support.JobTestSupport.serverError;
import static solnono.recharge.solnono.support.JobTestSupport.shows;
import static solnono.recharge.solnono.support.JobTestSupport.text;
import static solnono.recharge.solnono.support.JobTestSupport.type;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.StandInBackend;
import solnono.recharge.solnono.ui.BillpaymentActivity;
import solnono.recharge.solnono.ui.BottomActivity;
import solnono.recharge.solnono.ui.ForgotActivity;
import solnono.recharge.solnono.ui.LoginActivity;

/** The sign-in jobs, from LoginActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Opens one of the app's private SharedPreferences files by name, so a test can read what the
     * app stored, such as the "token" key in "tokenvalue".
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Waits for a dialog other than before that holds the view id. */
    private static Dialog dialogWith(Dialog before, int id) {
        // The latest dialog counts only if it is not null, is not the before dialog, is showing
        // and holds the view id. Passing null for before accepts any dialog, and passing the
        // previous dialog skips it while it is still the latest.
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing() && d.findViewById(id) != null;
        });
        // Read again after the wait, which is the same latest dialog the condition accepted.
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the app's alert (a shown AlertDialog other than the "Please wait..." ProgressDialog). */
    private static AlertDialog alert() {
        // ProgressDialog extends AlertDialog, so without the instanceof check the wait dialog
        // shown during a request would be taken for the answer.
        idleUntil(() -> {
            AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
            return a != null && !(a instanceof ProgressDialog) && a.isShowing();
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog alert) {
        // The shadow gives the message the dialog was built with as a CharSequence, and it is
        // compared as a String.
        return shadowOf(alert).getMessage().toString();
    }

    /**
     * Sets the EditText inside a dialog directly, since the type helper is used here only with
     * activities.
     */
    private static void typeIn(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Fills the phone, then the password, then taps login, so one call sends whatever both fields
     * now hold, including blank values.
     */
    private static void signIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.phone, mobile);
        type(login, R.id.password, password);
        click(login, R.id.login);
    }

    @Test
    public void logInGoesHomeWithTheSessionStoredAndRememberMeFillsTheNextStart() {
        StandInBackend backend = backend();
        LoginActivity login = launch();
        // Ticks remember-me before the first sign-in, so the second launch can check that the
        // fields were filled in.
        click(login, R.id.checkbox);
        signIn(login, "9000000005", "dist123");
        next(login, BottomActivity.class);

        // The token the app stored must map, in the backend's token table, to the very same user
        // object as the mobile number.
        assertSame(backend.userByMobile("9000000005"), backend.tokens.get(prefs("tokenvalue").getString("token", null)));
        assertEquals("5", prefs("usertype").getString("user", null));
        assertEquals("login_success", prefs("login_store").getString("value", null));
        SharedPreferences details = prefs("User_Detail");
        assertEquals("Sharma Distributors", details.getString("SHOPNAME", null));
        assertEquals("9000000005", details.getString("MOBILENUMBER", null));
        assertEquals("deepak@example.com", details.getString("EMAIL", null));
        assertEquals("Distributor", details.getString("USERTYPE", null));

        // A fresh LoginActivity shows the remembered mobile, password and checked box.
        LoginActivity again = launch();
        assertEquals("9000000005", text(again, R.id.phone));
        assertEquals("dist123", text(again, R.id.password));
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());
        // Unticking the box before logging in makes the next launch show an empty phone field,
        // which the check on the last line confirms.
        click(again, R.id.checkbox);
        click(again, R.id.login);
        next(again, BottomActivity.class);
        assertEquals("", text(launch(), R.id.phone));
    }

    @Test
    public void aNewDeviceIsVerifiedByOtpAndResendMakesANewCode() {
        StandInBackend backend = backend();
        LoginActivity login = launch();
        signIn(login, "9000000006", "fos123");
        Dialog otp = dialogWith(null, R.id.cus_name);
        // Until the OTP is verified the app holds no token, so a new device cannot skip
        // verification.
        assertNull(prefs("tokenvalue").getString("token", null));
        String first = backend.latestOtp("9000000006");
        assertNotNull(first);

        // Moves the main looper's clock 121 seconds ahead, after which the test expects the resend
        // view to be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        View resend = otp.findViewById(R.id.resend);
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("OTP sent to 9000000006", ShadowToast.getTextOfLatestToast());
        String second = backend.latestOtp("9000000006");
        // Resending must replace the code, so the second code differs from the first.
        assertNotEquals(first, second);

        typeIn(otp, R.id.cus_name, second);
        otp.findViewById(R.id.register_button).performClick();
        AlertDialog verified = alert();
        assertEquals("Device verified, please log in again", message(verified));
        // Confirming the alert returns to a new LoginActivity, and signing in again from there now
        // succeeds with a stored token.
        verified.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        LoginActivity again = next(login, LoginActivity.class);
        signIn(again, "9000000006", "fos123");
        next(again, BottomActivity.class);
        assertSame(backend.userByMobile("9000000006"), backend.tokens.get(prefs("tokenvalue").getString("token", null)));
    }

    @Test
    public void afterLoginPinCheckStoresTheFlagAndTheEnabledServicesThatBillPaymentShows() {
        StandInBackend backend = backend();
        // The backend's fields are changed while holding the backend's own monitor, so the change
        // does not mix with other code that locks the same object.
        synchronized (backend) {
            backend.pinCheck = "0";
            // Index 1 is switched off and index 3 on, so the first login should store ELECTRICITY,
            // LANDLINE and BROADBAND.
            backend.services.get(1).Status = "0";
            backend.services.get(3).Status = "1";
        }
        BottomActivity home = login("9000000007", "retail123");
        idleUntil(() -> prefs("Statuscheck").contains("PinCheck"));
        assertEquals("0", prefs("Statuscheck").getString("PinCheck", null));
        assertServices(home, List.of("ELECTRICITY", "LANDLINE", "BROADBAND"), R.id.card_brodband);

        // a second login with other services: only these are stored and shown
        synchronized (backend) {
            backend.pinCheck = "1";
            // Index 2 is switched on and index 3 off, so WATER takes BROADBAND's place in both the
            // stored list and the shown cards.
            backend.services.get(2).Status = "1";
            backend.services.get(3).Status = "0";
        }
        BottomActivity again = login("9000000007", "retail123");
        // Waits for the value "1" rather than for the key, because "0" from the first login is
        // already stored and contains would pass at once.
        idleUntil(() -> "1".equals(prefs("Statuscheck").getString("PinCheck", null)));
        assertServices(again, List.of("ELECTRICITY", "LANDLINE", "WATER"), R.id.card_water);
    }

    /** The stored services are the names; bill payment shows electricity, landline and the third card. */
    private static void assertServices(BottomActivity home, List<String> names, int third) {
        // Collects the names in the order the database returns them, so the assertion checks both
        // membership and order.
        List<String> stored = new ArrayList<>();
        for (PinCheck.ServicespBean service : new DatabaseHelper(home).getallservices()) {
            stored.add(service.getName());
        }
        assertEquals(names, stored);

        // Calls the click handler directly, passing null for the view.
        home.billpayment(null);
        BillpaymentActivity bills = next(home, BillpaymentActivity.class);
        for (int card : new int[]{R.id.card_eletricity, R.id.card_landline, R.id.card_brodband, R.id.card_water, R.id.card_gas}) {
            // Only electricity, landline and the third card given by the caller must be VISIBLE;
            // every other card in the list must be GONE.
            boolean shown = card == R.id.card_eletricity || card == R.id.card_landline || card == third;
            assertEquals(shown ? View.VISIBLE : View.GONE, bills.findViewById(card).getVisibility());
        }
    }

    @Test
    public void forgotPasswordSetsANewPasswordByOtp() {
        StandInBackend backend = backend();
        LoginActivity login = launch();
        click(login, R.id.forgot);
        ForgotActivity forgot = next(login, ForgotActivity.class);
        type(forgot, R.id.mobilenumber, "9000000007");
        click(forgot, R.id.reset);
        // The first dialog holds only the success text and an OK button; the OTP dialog follows
        // it.
        Dialog sent = dialogWith(null, R.id.sucesstxt);
        assertEquals("OTP sent to 9000000007", text(sent, R.id.sucesstxt));
        sent.findViewById(R.id.buttonOk).performClick();

        // Passing sent makes sure the new OTP dialog is found, not the success dialog that may
        // still be the latest.
        Dialog otp = dialogWith(sent, R.id.cus_name);
        typeIn(otp, R.id.cus_name, backend.latestOtp("9000000007"));
        typeIn(otp, R.id.password, "fresh456");
        typeIn(otp, R.id.confirmpass, "fresh456");
        otp.findViewById(R.id.register_button).performClick();
        Dialog changed = dialogWith(otp, R.id.sucesstxt);
        assertEquals("Password changed, please log in with the new one", text(changed, R.id.sucesstxt));
        changed.findViewById(R.id.buttonOk).performClick();

        LoginActivity back = next(forgot, LoginActivity.class);
        // The old password now gets the server's refusal, and only the new one opens home.
        signIn(back, "9000000007", "retail123");
        assertEquals("Invalid mobile number or password", message(alert()));
        signIn(back, "9000000007", "fresh456");
        next(back, BottomActivity.class);
    }

    @Test
    public void logOutAndAnExpiredSessionBothReturnToLoginWithTheTokenCleared() {
        StandInBackend backend = backend();
        BottomActivity home = login("9000000004", "master123");
        // Waits until home has stored the balance, so its first requests are done before the
        // session is ended.
        idleUntil(() -> prefs("ammount").contains("balance"));
        synchronized (backend) {
            // Clearing every token makes the backend treat the current session as expired.
            backend.tokens.clear();
        }
        // A refresh with the stale token opens the error dialog, and its button clears the token
        // and marks the login store as logged out.
        home.refreshbutton_home(null);
        Dialog expired = dialogWith(null, R.id.error_button);
        assertFalse(text(expired, R.id.error).isEmpty());
        expired.findViewById(R.id.error_button).performClick();
        assertFalse(prefs("tokenvalue").contains("token"));
        assertEquals("logout_success", prefs("login_store").getString("value", null));
        next(home, LoginActivity.class);

        home = login("9000000004", "master123");
        assertTrue(prefs("tokenvalue").contains("token"));
        home.logout(null);
        // Skips the expired-session dialog, which could still be the latest one found.
        Dialog confirm = dialogWith(expired, R.id.buttonOk);
        confirm.findViewById(R.id.buttonOk).performClick();
        assertFalse(prefs("tokenvalue").contains("token"));
        assertEquals("logout_success", prefs("login_store").getString("value", null));
        assertEquals("Logout Successfully", ShadowToast.getTextOfLatestToast());
        next(home, LoginActivity.class);
    }

    @Test
    public void loginRefusesAnEmptyFieldOnTheFormAndShowsTheServerMessageForAWrongPassword() {
        StandInBackend backend = backend();
        LoginActivity login = launch();
        // A single space counts as an empty password and sets an error on the field.
        signIn(login, "9000000007", " ");
        assertNotNull(((EditText) login.findViewById(R.id.password)).getError());
        signIn(login, "", "retail123");
        assertNotNull(((EditText) login.findViewById(R.id.phone)).getError());
        // No dialog at all, not even the wait dialog, so neither empty-field case sent a request.
        assertNull(ShadowDialog.getLatestDialog());

        signIn(login, "9000000007", "retail124");
        assertEquals("Invalid mobile number or password", message(alert()));
        // A refused login stores no token, starts no activity and leaves the backend with no
        // tokens.
        assertNull(prefs("tokenvalue").getString("token", null));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(backend.tokens.isEmpty());
    }

    @Test
    public void aWrongOrSupersededOtpIsRefusedAndLeavesTheDeviceAndPasswordAsTheyWere() {
        StandInBackend backend = backend();
        LoginActivity login = launch();
        signIn(login, "9000000006", "fos123");
        Dialog otp = dialogWith(null, R.id.cus_name);
        String code = backend.latestOtp("9000000006");
        // Picks a code that cannot match the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        typeIn(otp, R.id.cus_name, code.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.register_button).performClick();
        assertEquals("Invalid OTP", message(alert()));
        // A refused OTP adds no device to the user.
        assertTrue(backend.userByMobile("9000000006").devices.isEmpty());

        ForgotActivity forgot = next(launchForgot(), ForgotActivity.class);
        type(forgot, R.id.mobilenumber, "9000000099");
        click(forgot, R.id.reset);
        // An unregistered number is reported by a toast, with no OTP dialog.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This mobile number is not registered", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.mobilenumber, "9000000006");
        click(forgot, R.id.reset);
        // Passing the old login OTP dialog skips it, so the dialog found belongs to the forgot
        // screen.
        Dialog sent = dialogWith(otp, R.id.sucesstxt);
        sent.findViewById(R.id.buttonOk).performClick();
        Dialog reset = dialogWith(sent, R.id.cus_name);
        String fresh = backend.latestOtp("9000000006");
        assertNotEquals(code, fresh);
        // Types the code from the first request, which the reset request has replaced.
        typeIn(reset, R.id.cus_name, code);
        typeIn(reset, R.id.password, "other789");
        typeIn(reset, R.id.confirmpass, "other789");
        reset.findViewById(R.id.register_button).performClick();
        idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // The password is unchanged and the latest code stays the fresh one, so a failed attempt
        // does not use up or replace it.
        assertEquals("fos123", backend.userByMobile("9000000006").password);
        assertEquals(fresh, backend.latestOtp("9000000006"));
    }

    /** Asks the forgot screen for 9000000007's OTP and opens the dialog it is typed in. */
    private static Dialog resetOtpDialog(ForgotActivity forgot) {
        // Fixed to the 9000000007 account; callers read that number's OTP from the backend.
        type(forgot, R.id.mobilenumber, "9000000007");
        click(forgot, R.id.reset);
        Dialog sent = dialogWith(null, R.id.sucesstxt);
        sent.findViewById(R.id.buttonOk).performClick();
        // Skips the success dialog, so the dialog returned is the one with the code, password and
        // confirm fields.
        return dialogWith(sent, R.id.cus_name);
    }

    /**
     * Returns the login screen after the forgot tap, and callers pass it to next to get the
     * started ForgotActivity.
     */
    private static LoginActivity launchForgot() {
        LoginActivity login = launch();
        click(login, R.id.forgot);
        return login;
    }

    @Test
    public void aServerErrorAtLoginShowsServerErrorAndAtThePinCheckStillOpensHome() {
        StandInBackend backend = backend();
        serverError(backend, "Login");
        LoginActivity login = launch();
        signIn(login, "9000000007", "retail123");
        // Taken right after the tap, so it is the wait dialog of the login request.
        Dialog wait = ShadowDialog.getLatestDialog();
        // The wait dialog must close and "Server Error" must appear on the login screen, which
        // stays open with no token.
        idleUntil(() -> !wait.isShowing() && shows(login.getWindow().getDecorView(), "Server Error"));
        assertFalse(login.isFinishing());
        assertNull(prefs("tokenvalue").getString("token", null));

        // The backend is fetched again before the second half, so the failing pin check is set on
        // the object returned now.
        backend = backend();
        AtomicInteger pinChecks = failing(backend, "PinCheck");
        BottomActivity home = login("9000000007", "retail123");
        // the pin check was sent before home opened; home's profile comes after its slides
        idleUntil(() -> pinChecks.get() == 1 && prefs("User_Detail").contains("Name"));
        // A failed pin check still leaves home open, with no PinCheck flag stored.
        assertFalse(home.isFinishing());
        assertFalse(prefs("Statuscheck").contains("PinCheck"));
    }

    @Test
    public void aServerErrorAtOtpVerifyOrResendKeepsTheOtpDialogOpen() {
        StandInBackend backend = backend();
        LoginActivity login = launch();
        signIn(login, "9000000006", "fos123");
        Dialog otp = dialogWith(null, R.id.cus_name);

        serverError(backend, "OTPVerify");
        typeIn(otp, R.id.cus_name, backend.latestOtp("9000000006"));
        otp.findViewById(R.id.register_button).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        // The request opens its own wait dialog, so the OTP dialog stays separate and must still
        // be showing once the wait dialog closes.
        assertNotSame(otp, wait);
        idleUntil(() -> !wait.isShowing());
        assertTrue(otp.isShowing());
        // The failed verify added no device.
        assertTrue(backend.userByMobile("9000000006").devices.isEmpty());

        serverError(backend, "ResendOTP");
        // Runs the clock past the resend delay so the resend view can be tapped while ResendOTP
        // fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        View resend = otp.findViewById(R.id.resend);
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        idleUntil(() -> true);
        assertTrue(otp.isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aServerErrorInForgotPasswordLeavesTheScreenAndPasswordAsTheyWere() {
        StandInBackend backend = backend();
        ForgotActivity forgot = next(launchForgot(), ForgotActivity.class);
        Dialog otp = resetOtpDialog(forgot);

        serverError(backend, "ForgetPass");
        typeIn(otp, R.id.cus_name, backend.latestOtp("9000000007"));
        typeIn(otp, R.id.password, "fresh456");
        typeIn(otp, R.id.confirmpass, "fresh456");
        otp.findViewById(R.id.register_button).performClick();
        idleUntil(() -> true);
        assertTrue(otp.isShowing());

        serverError(backend, "ResendOTP");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(View.VISIBLE, otp.findViewById(R.id.resend).getVisibility());
        otp.findViewById(R.id.resend).performClick();
        idleUntil(() -> true);
        assertTrue(otp.isShowing());
        // Closes the OTP dialog, and a new reset tap must still start a request, seen as the wait
        // dialog being the latest one.
        otp.findViewById(R.id.cancle).performClick();
        click(forgot, R.id.reset);
        idleUntil(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(otp.isShowing());
        assertFalse(forgot.isFinishing());
        // Neither the failed reset nor the failed resend changed the stored password.
        assertEquals("retail123", backend.userByMobile("9000000007").password);
    }

    @Test
    public void forgotPasswordRefusesAConfirmationDifferingOnlyInLetterCase() {
        StandInBackend backend = backend();
        ForgotActivity forgot = next(launchForgot(), ForgotActivity.class);
        Dialog otp = resetOtpDialog(forgot);
        String code = backend.latestOtp("9000000007");
        typeIn(otp, R.id.cus_name, code);
        typeIn(otp, R.id.password, "fresh456");
        // Differs from the password only in letter case, and the app must treat it as a mismatch.
        typeIn(otp, R.id.confirmpass, "FRESH456");
        otp.findViewById(R.id.register_button).performClick();
        // The error text is matched as the app shows it.
        idleUntil(() -> shows(otp.getWindow().getDecorView(), "Please Enter Vaild Password"));
        assertTrue(otp.isShowing());
        assertEquals("retail123", backend.userByMobile("9000000007").password);
        // The code is neither used up nor replaced, because the check fails in the dialog before
        // any reset is applied.
        assertEquals(code, backend.latestOtp("9000000007"));
    }

    /** Answers the path with HTTP 500 as serverError does, and counts the requests it got. */
    private static AtomicInteger failing(StandInBackend backend, String path) {
        AtomicInteger requests = new AtomicInteger();
        // The handler counts the request before it throws, so a request that gets the error still
        // adds one to the count.
        backend.on(path, form -> {
            requests.incrementAndGet();
            throw new IllegalStateException("the test's server error for " + path);
        });
        return requests;
    }
}
