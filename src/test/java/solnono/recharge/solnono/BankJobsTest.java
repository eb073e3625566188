/*
 * Runs the bank screens end to end under Robolectric against the backend object from
 * JobTestSupport. Each test logs in, walks from the home screen through the reports menu to a bank
 * screen, and checks the lists, dialogs and toasts that result. setUp builds a fresh backend and
 * resets the static AddBankActivity.flagevalue, so each test starts from the same state.
 */
package solnono.recharge.solnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solnono.recharge.solnono.support.JobTestSupport.backend;
import static solnono.recharge.solnono.support.JobTestSupport.click;
import static solnono.recharge.solnono.support.JobTestSupport.idleUntil;
import static solnono.recharge.solnono.support.JobTestSupport.login;
import static solnono.recharge.solnono.support.JobTestSupport.next;
import static solnono.recharge.solnono.support.JobTestSupport.offline;
import static solnono.recharge.solnono.support.JobTestSupport.serverError;
import static solnono.recharge.solnono.support.JobTestSupport.type;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import solnono.recharge.solnono.ui.AddBankActivity;
import solnono.recharge.solnono.ui.BankDetails;
import solnono.recharge.solnono.ui.BankListActivity;
import solnono.recharge.solnono.ui.BottomActivity;
import solnono.recharge.solnono.ui.LoginActivity;
import solnono.recharge.solnono.ui.ReportActivity;

/** The company bank list and the user's own bank accounts. */
@RunWith(RobolectricTestRunner.class)
public class BankJobsTest {

    /**
     * Rebuilt for every test; tests reach into it, for example to clear its tokens, and pass it to
     * serverError.
     */
    private backend.StandInBackend backend;

    @Before
    public void setUp() {
        backend = backend();
        AddBankActivity.flagevalue = "";
    }

    /** Home -> reports menu -> the card with that onClick -> the screen it opens. */
    private static <T extends Activity> T fromReports(BottomActivity home, int card, Class<T> type) {
        // Passes null for the View argument, since no view is clicked here.
        home.reportmethod(null);
        ReportActivity reports = next(home, ReportActivity.class);
        click(reports, card);
        return next(reports, type);
    }

    /**
     * Waits until the adapter is set or the list is hidden, then measures and lays out the list at
     * a fixed 1080×4000. Without that layout pass no view holders are bound, and
     * findViewHolderForAdapterPosition would return null for every row.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // Also ending the wait on GONE lets the empty-list case pass through this helper.
        idleUntil(() -> list.getAdapter() != null || list.getVisibility() == View.GONE);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Throws NullPointerException if the row was not bound by the layout in list.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Waits for the success dialog (Dilog.showCustomDialog) that follows the given one. */
    private static Dialog successAfter(Dialog before) {
        // Compares against the dialog that was latest before the action, so an older dialog is not
        // taken for the new one, and requires buttonOk, so any other dialog shown in between does
        // not match.
        idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Types the five fields in a fixed order; passing "" for the IFSC value is how
     * emptyListAndIncompleteForm leaves that field blank.
     */
    private static void fill(AddBankActivity add, String bank, String branch, String account, String ifsc, String holder) {
        type(add, R.id.bankname, bank);
        type(add, R.id.branchname, branch);
        type(add, R.id.accountnumber, account);
        type(add, R.id.ifccode, ifsc);
        type(add, R.id.accountholdername, holder);
    }

    @Test
    public void job9_companyBankListFromReports() {
        BottomActivity home = login("9000000007", "retail123");
        BankListActivity banks = fromReports(home, R.id.bank_list_card, BankListActivity.class);
        RecyclerView list = list(banks);
        // Row 1 is read, so these checks depend on the backend returning the three company
        // accounts in a fixed order.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("HDFC Bank", text(list, 1, R.id.bankname));
        assertEquals("50100123456789", text(list, 1, R.id.accountnumber2));
        assertEquals("HDFC0001122", text(list, 1, R.id.ifccode));
        assertEquals("Recharge Services Pvt Ltd", text(list, 1, R.id.accountholdername));
        // The company list must be read-only, so the first row's edit and delete views must be
        // GONE.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.editdetile).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.delete).getVisibility());
    }

    /** Edit from the row, OK on the success dialog, then "add bank" from home must open empty in add mode. */
    @Test
    public void job10_myBanksEditAddDeleteAndListShowsEachChange() {
        BottomActivity home = login("9000000004", "master123");
        BankDetails mine = fromReports(home, R.id.user_bank_details_card, BankDetails.class);
        RecyclerView list = list(mine);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Punjab National Bank", text(list, 0, R.id.bankname));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editdetile).performClick();
        AddBankActivity edit = next(mine, AddBankActivity.class);
        assertEquals("Update Bank", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        assertEquals("PUNB0123400", ((EditText) edit.findViewById(R.id.ifccode)).getText().toString());
        type(edit, R.id.accountholdername, "Mohan Lal Verma");
        // Kept so successAfter waits for a dialog newer than any shown before the submit.
        Dialog before = ShadowDialog.getLatestDialog();
        click(edit, R.id.submit);
        successAfter(before).findViewById(R.id.buttonOk).performClick();
        assertEquals(BottomActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(edit.isFinishing());

        home.addbank_method(null);
        AddBankActivity add = next(home, AddBankActivity.class);
        assertEquals("Add Bank", ((TextView) add.findViewById(R.id.title)).getText().toString());
        assertEquals("", ((EditText) add.findViewById(R.id.bankname)).getText().toString());
        fill(add, "Canara Bank", "Rajouri Garden", "0987654321", "CNRB0001234", "Mohan Verma");
        before = ShadowDialog.getLatestDialog();
        click(add, R.id.submit);
        assertEquals("Bank account added", ((TextView) successAfter(before).findViewById(R.id.msg)).getText().toString());

        // A fresh BankDetails is opened so the counts come from a new list request: 2 rows, with
        // the edited holder name on row 0 and the added account on row 1.
        mine = fromReports(home, R.id.user_bank_details_card, BankDetails.class);
        list = list(mine);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Mohan Lal Verma", text(list, 0, R.id.accountholdername));
        assertEquals("Punjab National Bank", text(list, 0, R.id.bankname));
        assertEquals("Canara Bank", text(list, 1, R.id.bankname));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        before = ShadowDialog.getLatestDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Bank account deleted", ((TextView) successAfter(before).findViewById(R.id.msg)).getText().toString());
        // The open list must drop the row right away, going from 2 to 1 without reopening the
        // screen.
        assertEquals(1, list.getAdapter().getItemCount());

        // Reopening the screen shows the server kept both the delete and the earlier edit.
        list = list(fromReports(home, R.id.user_bank_details_card, BankDetails.class));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Mohan Lal Verma", text(list, 0, R.id.accountholdername));
    }

    /** No saved account shows the empty image; a blank field is flagged and nothing is sent. */
    @Test
    public void emptyListAndIncompleteForm() {
        BottomActivity home = login("9000000005", "dist123");
        BankDetails mine = fromReports(home, R.id.user_bank_details_card, BankDetails.class);
        assertEquals(View.GONE, list(mine).getVisibility());

        click(mine, R.id.fab);
        AddBankActivity add = next(mine, AddBankActivity.class);
        fill(add, "Canara Bank", "Rajouri Garden", "0987654321", "", "Deepak Sharma");
        Dialog before = ShadowDialog.getLatestDialog();
        click(add, R.id.submit);
        // The blank IFSC field must carry an error, and the latest dialog must still be the old
        // one, proving no request dialog opened.
        assertNotNull(((EditText) add.findViewById(R.id.ifccode)).getError());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** An expired session on the bank list keeps the screen and its dialog up until the user logs in again. */
    @Test
    public void expiredSessionOnMyBanksLeadsToLogin() {
        BottomActivity home = login("9000000004", "master123");
        // Clearing the backend's tokens makes the stored token invalid, so the next bank request
        // gets the expired-session reply.
        backend.tokens.clear();
        BankDetails mine = fromReports(home, R.id.user_bank_details_card, BankDetails.class);
        // The auth dialog is recognised by its error_button.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.error_button) != null);
        Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(auth.isShowing());
        assertFalse(mine.isFinishing());
        auth.findViewById(R.id.error_button).performClick();
        Intent started = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(mine.isFinishing());
        // The stored token must read back as "", whether it was removed or emptied.
        assertEquals("", mine.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", ""));
    }

    /**
     * Records the toast count before running the action and waits for it to grow, so a toast shown
     * earlier is never returned as the new one.
     */
    private static String toastAfter(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void deleteFirst(RecyclerView list) {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** A server error on my banks, on a delete or on the company list, or a delete offline, is told. */
    @Test
    public void bankListsAndDeleteTellAServerErrorOrALostNetwork() {
        BottomActivity home = login("9000000004", "master123");
        // Two screens are opened up front so the offline delete at the end still has a list that
        // loaded while the network worked.
        RecyclerView first = list(fromReports(home, R.id.user_bank_details_card, BankDetails.class));
        RecyclerView second = list(fromReports(home, R.id.user_bank_details_card, BankDetails.class));

        // Each failure is set up just before the action that hits it, so earlier steps in this
        // test still succeed.
        serverError(backend, "deletebank");
        assertEquals("Internal Server Error", toastAfter(() -> deleteFirst(first)));

        serverError(backend, "YourBankList");
        // One-element arrays let the lambda store the screen it opens, since a lambda cannot
        // assign a local variable.
        BankDetails[] mine = new BankDetails[1];
        assertEquals("Internal Server Error",
                toastAfter(() -> mine[0] = fromReports(home, R.id.user_bank_details_card, BankDetails.class)));
        assertFalse(mine[0].isFinishing());

        serverError(backend, "BankDetails");
        BankListActivity[] banks = new BankListActivity[1];
        assertEquals("Internal Server Error",
                toastAfter(() -> banks[0] = fromReports(home, R.id.bank_list_card, BankListActivity.class)));
        assertFalse(banks[0].isFinishing());

        offline();
        assertEquals("Connection time out", toastAfter(() -> deleteFirst(second)));
    }

    /** Adding a bank that the server fails, or without a network, is told to the user. */
    @Test
    public void addBankTellsAServerErrorOrALostNetwork() {
        BottomActivity home = login("9000000004", "master123");
        home.addbank_method(null);
        AddBankActivity add = next(home, AddBankActivity.class);
        serverError(backend, "AddBank");
        fill(add, "Canara Bank", "Rajouri Garden", "0987654321", "CNRB0001234", "Mohan Verma");
        assertEquals("Internal Server Error", toastAfter(() -> click(add, R.id.submit)));

        offline();
        // The form is filled again before the offline submit, so the second attempt sends a
        // complete form whatever the failed first submit left behind.
        fill(add, "Canara Bank", "Rajouri Garden", "0987654321", "CNRB0001234", "Mohan Verma");
        assertEquals("Connection time out", toastAfter(() -> click(add, R.id.submit)));
        assertFalse(add.isFinishing());
    }
}
