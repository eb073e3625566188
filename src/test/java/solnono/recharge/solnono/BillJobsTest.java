/*
 * Drives the electricity bill screens end to end under Robolectric and checks both what the
 * screens show and what the backend records. Each test starts from electricity(), which logs the
 * retailer in, opens the electricity card and selects the first real operator. The pinCheck flag
 * set there decides the route: with "1", pay and fetch go straight to the server; with "0", they
 * pass through the OTPsubmit PIN keypad. The helpers fill the form, type a PIN and wait for the
 * custom dialog or toast that carries the result. balance() and last() then read the backend's
 * ledger to confirm what was or was not charged.
 */
package solnono.recharge.solnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solnono.recharge.solnono.support.JobTestSupport.backend;
import static solnono.recharge.solnono.support.JobTestSupport.click;
import static solnono.recharge.solnono.support.JobTestSupport.idleUntil;
import static solnono.recharge.solnono.support.JobTestSupport.login;
import static solnono.recharge.solnono.support.JobTestSupport.next;
import static solnono.recharge.solnono.support.JobTestSupport.serverError;
import static solnono.recharge.solnono.support.JobTestSupport.text;
import static solnono.recharge.solnono.support.JobTestSupport.type;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInBackend;
import solnono.recharge.solnono.ui.AllBillpaymentActivity;
import solnono.recharge.solnono.ui.BillInfoActivity;
import solnono.recharge.solnono.ui.BillpaymentActivity;
import solnono.recharge.solnono.ui.BottomActivity;
import solnono.recharge.solnono.ui.OTPsubmit;

/** Bill payment and bill fetch from home's billpayment entry. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {

    /**
     * Payable bill number; a direct fetch of it is expected to show a due amount of 1250.00.
     */
    private static final String BILL = "K1120034567";
    private StandInBackend backend;

    @Before
    public void setUp() {
        // Each test keeps the backend that backend() returns, so that the ledger and the user
        // records can be checked after the screens act.
        backend = backend();
        // AllBillpaymentActivity keeps spinnerPosition and opname in static fields, so they
        // outlive the activity. Clearing them keeps electricity()'s wait on opname from being
        // satisfied by a value left over from an earlier test.
        AllBillpaymentActivity.spinnerPosition = 0;
        AllBillpaymentActivity.opname = "";
    }

    /** Logs the retailer in with the given PIN flag, opens the electricity card and picks the first operator. */
    private AllBillpaymentActivity electricity(String pinCheck) {
        // Set before login, because home fetches the flag and stores it under
        // Statuscheck/PinCheck. The wait below makes sure this test's flag is the one stored
        // before pay or fetch branch on it.
        backend.pinCheck = pinCheck;
        BottomActivity home = login("9000000007", "retail123");
        idleUntil(() -> !home.getSharedPreferences("Statuscheck", 0).getString("PinCheck", "").isEmpty());
        home.billpayment(null);
        BillpaymentActivity services = next(home, BillpaymentActivity.class);
        // Each pair is {card id, expected visibility}: electricity, broadband and water are shown,
        // while gas and landline are hidden.
        for (int[] card : new int[][]{{R.id.card_eletricity, View.VISIBLE}, {R.id.card_brodband, View.VISIBLE},
                {R.id.card_water, View.VISIBLE}, {R.id.card_gas, View.GONE}, {R.id.card_landline, View.GONE}}) {
            assertEquals(card[1], services.findViewById(card[0]).getVisibility());
        }
        click(services, R.id.card_eletricity);
        AllBillpaymentActivity bill = next(services, AllBillpaymentActivity.class);
        Spinner spinner = bill.findViewById(R.id.spinner);
        // The operator list arrives asynchronously, and the spinner has no adapter until it does.
        idleUntil(() -> spinner.getAdapter() != null);
        // Position 0 is the "Select Operator" placeholder (see payRefusals), so three entries mean
        // two real operators.
        assertEquals(3, spinner.getAdapter().getCount());
        spinner.setSelection(1);
        // Waiting for the static opname proves the selection listener has run before the form is
        // used.
        idleUntil(() -> "JAIPUR VIDYUT VITRAN NIGAM".equals(AllBillpaymentActivity.opname));
        return bill;
    }

    /**
     * Empty strings are passed on purpose by payRefusals to trip each field check; the account
     * number is the same in every call.
     */
    private static void fill(Activity bill, String number, String amount) {
        type(bill, R.id.billno, number);
        type(bill, R.id.amount, amount);
        type(bill, R.id.accountno, "AC-77");
    }

    /** Types the PIN on OTPsubmit's keypad and confirms it. */
    private static void pin(OTPsubmit screen, String pin) {
        for (char digit : pin.toCharArray()) {
            // Keypad buttons are found by resource name, so digit 4 maps to the id named t9_key_4.
            click(screen, screen.getResources().getIdentifier("t9_key_" + digit, "id", screen.getPackageName()));
        }
        // After the digits, the latest AlertDialog is the PIN confirmation, and its positive
        // button submits the PIN.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the app's custom dialog (Dilog.showCustomDialog) and gives its message. */
    private static String customDialog() {
        // Checks that the dialog is showing and has the msg view, so that an earlier dialog
        // without that view is not mistaken for the result.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        return text(ShadowDialog.getLatestDialog(), R.id.msg);
    }

    private static void toast(String text) {
        // Waits rather than asserting at once, because the toast only appears after the request
        // returns.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private double balance() {
        // These tests expect the retailer to start at 5000, so each payment shows as a drop from
        // that figure.
        return backend.userByMobile("9000000007").balance;
    }

    private StandInBackend.Recharge last() {
        // Reads the newest ledger entry; it throws on an empty list, so it is only called after a
        // payment has succeeded.
        return backend.recharges.get(backend.recharges.size() - 1);
    }

    @Test
    public void payBillDirectly() {
        // With pinCheck "1", pay goes straight to the server: 5000 - 500 = 4500, recorded as one
        // Bill entry with operator code "301".
        AllBillpaymentActivity bill = electricity("1");
        fill(bill, BILL, "500");
        click(bill, R.id.pay);
        assertTrue(customDialog().contains("SUCCESS"));
        assertEquals(4500, balance(), 0.001);
        assertEquals("Bill", last().kind);
        assertEquals(BILL, last().number);
        assertEquals("301", last().operator);
        assertEquals(500, last().amount, 0.001);
    }

    @Test
    public void payBillThroughPinScreenRefusesWrongPin() {
        AllBillpaymentActivity bill = electricity("0");
        fill(bill, BILL, "700");
        click(bill, R.id.pay);
        pin(next(bill, OTPsubmit.class), "1111");
        toast("Invalid PIN");
        // The wrong PIN charges nothing, so the balance stays at 5000.
        assertEquals(5000, balance(), 0.001);

        // Filling and pressing pay again opens a new PIN screen, and the correct PIN charges 5000
        // - 700 = 4300.
        fill(bill, BILL, "700");
        click(bill, R.id.pay);
        pin(next(bill, OTPsubmit.class), "4567");
        assertTrue(customDialog().contains("SUCCESS"));
        assertEquals(4300, balance(), 0.001);
        assertEquals("Bill", last().kind);
    }

    @Test
    public void fetchBillDirectlyThenAnotherThroughPinScreen() {
        AllBillpaymentActivity direct = electricity("1");
        type(direct, R.id.billno, BILL);
        click(direct, R.id.billinfo);
        BillInfoActivity info = next(direct, BillInfoActivity.class);
        // The four fields are joined with | so that one assertion reports every difference.
        assertEquals("Ramesh Gupta|1250.00|05/20/2025|Payment due by 05/20/2025", String.join("|", text(info, R.id.username),
                text(info, R.id.dueammount), text(info, R.id.duedate), text(info, R.id.tvmessage)));
        // A direct fetch also copies the due amount back into the pay form's amount field.
        assertEquals("1250.00", ((EditText) direct.findViewById(R.id.amount)).getText().toString());

        // Through the PIN screen, OTPsubmit itself opens BillInfoActivity and then finishes; the
        // assertion further down checks that it is finishing.
        AllBillpaymentActivity bill = electricity("0");
        type(bill, R.id.billno, "K1120098765");
        click(bill, R.id.billinfo);
        OTPsubmit screen = next(bill, OTPsubmit.class);
        pin(screen, "4567");
        BillInfoActivity second = next(screen, BillInfoActivity.class);
        assertEquals("Sunita Jain|K1120098765|No amount due", String.join("|", text(second, R.id.username),
                text(second, R.id.billnumber), text(second, R.id.tvmessage)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownAccountShowsServerMessage() {
        AllBillpaymentActivity direct = electricity("1");
        type(direct, R.id.billno, "X999");
        click(direct, R.id.billinfo);
        // On the direct route, the server's refusal text is shown in the custom dialog.
        assertEquals("No bill found for bill no. X999", customDialog());

        // Through the PIN screen the same answer is a toast; it must not end the session.
        AllBillpaymentActivity bill = electricity("0");
        type(bill, R.id.billno, "X999");
        click(bill, R.id.billinfo);
        OTPsubmit screen = next(bill, OTPsubmit.class);
        pin(screen, "4567");
        toast("No bill found for bill no. X999");
        // The token is still stored, which shows that the refusal did not clear the session.
        assertTrue(screen.getSharedPreferences("tokenvalue", 0).contains("token"));
    }

    @Test
    public void expiredSessionOnFetchThroughPinScreenAsksToLogIn() {
        AllBillpaymentActivity bill = electricity("0");
        type(bill, R.id.billno, BILL);
        click(bill, R.id.billinfo);
        OTPsubmit screen = next(bill, OTPsubmit.class);
        // Clearing the backend's tokens after the PIN screen opens makes the fetch that follows
        // carry a token the server no longer accepts.
        backend.tokens.clear();
        pin(screen, "4567");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.error) != null);
        Dialog auth = ShadowDialog.getLatestDialog();
        assertEquals("Session expired, please log in again", text(auth, R.id.error));
    }

    @Test
    public void payRefusals() {
        // Four refusals are checked in order: an empty bill number and an empty amount set field
        // errors, 6000 against a balance of 5000 gives a toast, and the placeholder operator gives
        // a toast. None of them reaches the ledger.
        AllBillpaymentActivity bill = electricity("1");
        fill(bill, "", "100");
        click(bill, R.id.pay);
        assertEquals("Please enter valid bill no.", ((EditText) bill.findViewById(R.id.billno)).getError().toString());

        fill(bill, BILL, "");
        click(bill, R.id.pay);
        assertEquals("Please enter Amount.", ((EditText) bill.findViewById(R.id.amount)).getError().toString());

        fill(bill, BILL, "6000");
        click(bill, R.id.pay);
        toast("Insufficient balance");

        ((Spinner) bill.findViewById(R.id.spinner)).setSelection(0);
        idleUntil(() -> "Select Operator".equals(AllBillpaymentActivity.opname));
        fill(bill, BILL, "100");
        click(bill, R.id.pay);
        // Asserted without waiting, so the operator check runs synchronously when pay is pressed.
        assertEquals("Please select Opretor", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, balance(), 0.001);
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void payAndFetchWithoutTheOperatorListAskForTheOperator() {
        electricity("1"); // an earlier opening leaves its operator's name behind
        // Makes the operator request fail, so this new screen's spinner never gets an adapter even
        // though opname still holds a name.
        serverError(backend, "Operator");
        BottomActivity home = login("9000000007", "retail123");
        home.billpayment(null);
        BillpaymentActivity services = next(home, BillpaymentActivity.class);
        click(services, R.id.card_eletricity);
        AllBillpaymentActivity bill = next(services, AllBillpaymentActivity.class);
        idleUntil(() -> true);
        assertNull(((Spinner) bill.findViewById(R.id.spinner)).getAdapter());

        fill(bill, BILL, "500");
        click(bill, R.id.pay);
        assertEquals("Please select Opretor", ShadowToast.getTextOfLatestToast());
        // The fetch button refuses the same way: exactly one more toast, and no activity started.
        int shown = ShadowToast.shownToastCount();
        click(bill, R.id.billinfo);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("Please select Opretor", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> true);
        assertNull(shadowOf(bill).getNextStartedActivity());
        assertEquals(5000, balance(), 0.001);
        assertTrue(backend.recharges.isEmpty());
    }
}
