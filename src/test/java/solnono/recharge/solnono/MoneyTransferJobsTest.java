/*
 * Drives the money-transfer screens end to end under Robolectric. Each test logs a retailer in,
 * opens the transfer entry of the home screen, and moves on by calling the screens' click handlers
 * and following each started activity with next(). Answers come from a backend object built fresh
 * in setUp; tests read its OTPs and wallet balance, and replace the answer of single endpoints.
 * Private helpers wrap the repeated steps: entering a remitter, opening its beneficiary list or
 * pay screen, confirming the latest alert, typing an OTP, waiting for a toast and laying out list
 * rows. Each helper waits with idleUntil for the asynchronous answer it depends on.
 */
package solnono.recharge.solnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import static solnono.recharge.solnono.support.JobTestSupport.text;
import static solnono.recharge.solnono.support.JobTestSupport.type;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import backend.StandInBackend;
import solnono.recharge.solnono.ui.AddBanefeciary;
import solnono.recharge.solnono.ui.BeneficeryList;
import solnono.recharge.solnono.ui.BottomActivity;
import solnono.recharge.solnono.ui.DMTListActivity;
import solnono.recharge.solnono.ui.DmtTransferActivity;
import solnono.recharge.solnono.ui.MoneyHome;
import solnono.recharge.solnono.ui.MoneyTansferPrint;
import solnono.recharge.solnono.ui.MoneyTransferActivity;
import solnono.recharge.solnono.ui.ReportActivity;

/** Money transfer from the home screen's moneytransfer entry against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferJobsTest {

    private static final String AMIT = "9812345670";   // beneficiaries: Rakesh (P), Sunita (V), Pooja (P)
    private static final String NEHA = "9812345671";   // no beneficiaries
    /**
     * Built per test by backend(). Tests read OTPs and balances from it and change the answer of a
     * single endpoint with on() or serverError().
     */
    private StandInBackend backend;
    /**
     * The home screen after the retailer's login. Every flow here starts from one of its entries,
     * and each test gets its own.
     */
    private BottomActivity home;

    @Before
    public void setUp() {
        backend = backend();
        // SMS already allowed, so the transfer screen starts no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        // The retailer's wallet starts at 5000, which the balance checks below count from (5000 −
        // 1500 = 3500).
        home = login("9000000007", "retail123");
    }

    @Test
    public void knownRemitterOpensMoneyHomeWithLimits() {
        MoneyHome money = remitter(transferScreen(), AMIT);
        assertEquals("Amit Kumar", text(money, R.id.name));
        assertEquals(AMIT, text(money, R.id.pro_number));
        assertEquals("25000", text(money, R.id.total_limit));
        assertEquals("5000", text(money, R.id.Used_limit));
        // The remaining limit shows as a decimal, 25000 − 5000 = 20000.0, while the total and used
        // limits show as whole numbers.
        assertEquals("20000.0", text(money, R.id.remaning_limit));
    }

    @Test
    public void remitterNumberMustBeTenDigits() {
        MoneyTransferActivity screen = transferScreen();
        // Nine digits, one short of a valid remitter number.
        type(screen, R.id.remetter_mobilrnumber, "981234567");
        screen.go_button(null);
        assertEquals("Please enter Remitter Mobile No.", ShadowToast.getTextOfLatestToast());
        // Lets 300 ms of wall time pass while idling. Any answer still on its way would have
        // started a screen or shown the register card before the two checks below.
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(View.GONE, screen.findViewById(R.id.register_card).getVisibility());
    }

    @Test
    public void registersANewRemitterWithTheOtp() {
        MoneyTransferActivity screen = transferScreen();
        type(screen, R.id.remetter_mobilrnumber, "9812345679");
        // An unknown ten-digit number gets this toast and shows the register card instead of
        // opening the remitter's home.
        assertEquals("Remitter not registered, please register", toastAfter(() -> screen.go_button(null)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.register_card).getVisibility());
        type(screen, R.id.fname, "Kiran");
        type(screen, R.id.lname, "Patel");
        type(screen, R.id.pincode, "380001");
        type(screen, R.id.address, "7 Ring Road, Ahmedabad");
        click(screen, R.id.dob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March and the field reads 03-05-1990 as
        // month-day-year.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Waits until the picked date has been written into the field.
        idleUntil(() -> !text(screen, R.id.dob).isEmpty());
        assertEquals("03-05-1990", text(screen, R.id.dob));

        // Registering first asks for confirmation; the OTP dialog appears only once the OTP
        // request has answered.
        screen.refreshbuttonregister(null);
        confirm();
        Dialog otp = otpDialog();
        // Resend is pressed before the code is read, so latestOtp below returns the code issued
        // last for this number.
        assertEquals("OTP sent again to 9812345679", toastAfter(() -> otp.findViewById(R.id.resend).performClick()));
        assertEquals("Remitter registered, please log in",
                toastAfter(() -> enterOtp(otp, backend.latestOtp("9812345679"))));
        // Successful registration hides the register card again. The same screen can then log the
        // new remitter in, who gets the 25000 limit.
        assertEquals(View.GONE, screen.findViewById(R.id.register_card).getVisibility());

        MoneyHome money = remitter(screen, "9812345679");
        assertEquals("Kiran Patel", text(money, R.id.name));
        assertEquals("25000", text(money, R.id.total_limit));
    }

    @Test
    public void addsABeneficiaryConfirmedByOtp() {
        MoneyHome money = remitter(transferScreen(), NEHA);
        money.Add_beneficary_method(null);
        AddBanefeciary add = next(money, AddBanefeciary.class);
        Spinner banks = add.findViewById(R.id.ben_spinner);
        // The bank spinner fills asynchronously: four entries, with the IFSC field showing the
        // first entry's code.
        idleUntil(() -> banks.getCount() == 4 && text(add, R.id.ifcecode).equals("SBIN0000001"));
        // Choosing position 2 must rewrite the IFSC field with that entry's code.
        banks.setSelection(2);
        idleUntil(() -> text(add, R.id.ifcecode).equals("ICIC0000001"));
        type(add, R.id.add_name, "Vikas Jain");
        type(add, R.id.add_mobile, "9822000009");
        type(add, R.id.add_account, "112233445566");
        add.submitbutton_method(null);
        // The OTP toast names the remitter's number, not the new beneficiary's mobile.
        assertEquals("OTP sent to " + NEHA, toastAfter(this::confirm));
        enterOtp(otpDialog(), backend.latestOtp(NEHA));
        // Once the OTP is accepted, the add screen starts MoneyHome and finishes itself.
        next(add, MoneyHome.class);
        assertEquals("Beneficiary Vikas Jain verified", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void listsVerifiedAndPendingBeneficiariesOrTheEmptyImage() {
        MoneyTransferActivity screen = transferScreen();
        // This remitter has three beneficiaries, listed pending, verified, pending.
        List<View> rows = rows(beneficiaries(screen, AMIT));
        assertEquals(3, rows.size());
        assertEquals("Rakesh Kumar", text(rows.get(0), R.id.text_agentid));
        assertEquals("Not Verify", text(rows.get(0), R.id.text_status));
        assertEquals("Sunita Kumar", text(rows.get(1), R.id.text_agentid));
        assertEquals("Verified", text(rows.get(1), R.id.text_status));
        // A verified row shows the bank's IFSC in its reference field.
        assertEquals("HDFC0001234", text(rows.get(1), R.id.text_reference));

        BeneficeryList empty = beneficiaries(screen, NEHA);
        // A remitter with no beneficiaries gets the list hidden and a background image on the
        // frame layout instead.
        idleUntil(() -> empty.findViewById(R.id.recycleviewdata).getVisibility() == View.GONE);
        assertNotNull(empty.findViewById(R.id.frameLayout).getBackground());
    }

    /** Rakesh's row is not the one bound last (Pooja, also pending): the tapped row must be the one verified. */
    @Test
    public void activatingAPendingRowVerifiesThatRow() {
        BeneficeryList list = beneficiaries(transferScreen(), AMIT);
        // inactive is the button on a pending row. It asks for confirmation, then an OTP sent for
        // the remitter.
        rows(list).get(0).findViewById(R.id.inactive).performClick();
        confirm();
        enterOtp(otpDialog(), backend.latestOtp(AMIT));
        // Verification opens a new BeneficeryList, so the rows are read from that screen, not the
        // old one.
        List<View> rows = rows(next(list, BeneficeryList.class));
        assertEquals("Rakesh Kumar", text(rows.get(0), R.id.text_agentid));
        assertEquals("Verified", text(rows.get(0), R.id.text_status));
        // The third row, also pending, must stay unverified.
        assertEquals("Not Verify", text(rows.get(2), R.id.text_status));
    }

    @Test
    public void checksAVerifiedBeneficiarysAccount() {
        // Row 1 is the only verified beneficiary, the one whose verify button checks an account.
        View sunita = rows(beneficiaries(transferScreen(), AMIT)).get(1);
        assertEquals("Account verified: Sunita Kumar, HDFC Bank",
                toastAfter(() -> sunita.findViewById(R.id.verify).performClick()));
    }

    @Test
    public void sendsMoneyFromTheWalletWithinTheLimit() {
        MoneyTransferActivity screen = transferScreen();
        DmtTransferActivity pay = payScreen(screen);
        assertEquals("50100012345678", text(pay, R.id.add_account));
        // send returns the toast that follows the confirm. A success starts with the amount and
        // the beneficiary.
        assertTrue(send(pay, "1500").startsWith("Rs 1500 sent to Sunita Kumar"));
        // A successful transfer finishes the pay screen.
        assertTrue(pay.isFinishing());
        assertEquals(3500, backend.userByMobile("9000000007").balance, 0.001);
        MoneyHome money = remitter(screen, AMIT);
        // A new login of the same remitter shows the used limit 5000 + 1500 = 6500 and the
        // remaining 25000 − 6500 = 18500.0.
        assertEquals("6500", text(money, R.id.Used_limit));
        assertEquals("18500.0", text(money, R.id.remaning_limit));
    }

    @Test
    public void transferPastTheLimitOrTheWalletIsRefused() {
        DmtTransferActivity pay = payScreen(transferScreen());
        // 20001 is one over the remaining 20000. The limit refusal is the answer, though the 5000
        // wallet is also short.
        assertEquals("Amount exceeds the remitter's remaining limit of 20000", send(pay, "20001"));
        // 6000 fits the limit but exceeds the 5000 wallet.
        assertEquals("Insufficient wallet balance", send(pay, "6000"));
        // Refusals keep the pay screen open and debit nothing.
        assertFalse(pay.isFinishing());
        assertEquals(5000, backend.userByMobile("9000000007").balance, 0.001);
    }

    @Test
    public void reportListsTheTransferAndPrintsItsReceipt() {
        // One 1500 transfer makes the first report row, with id DMT1001.
        send(payScreen(transferScreen()), "1500");
        // Reports are reached from the home screen, not from the pay flow.
        home.reportmethod(null);
        ReportActivity reports = next(home, ReportActivity.class);
        reports.moneytransferreport(null);
        DMTListActivity report = next(reports, DMTListActivity.class);
        View row = rows(report).get(0);
        assertEquals("DMT1001", text(row, R.id.text_reqid));
        assertEquals("HDFC Bank", text(row, R.id.Operator));
        assertEquals("1500", text(row, R.id.Amount));
        assertEquals("SUCCESS", text(row, R.id.text_status));
        // The operator reference is not fixed by this test, so it is read from the row and
        // compared with the receipt.
        String ref = text(row, R.id.OperatorId);
        row.findViewById(R.id.print).performClick();
        MoneyTansferPrint receipt = next(report, MoneyTansferPrint.class);
        assertEquals("Money Transfer Receipt", text(receipt, R.id.receipt_title));
        // The receipt must copy the row's date exactly as shown.
        assertEquals(text(row, R.id.date), text(receipt, R.id.date));
        assertEquals("DMT1001", text(receipt, R.id.txid));
        assertEquals(ref, text(receipt, R.id.opiddd));
        assertEquals("Sunita Kumar", text(receipt, R.id.benyficry));
        assertEquals("1500", text(receipt, R.id.amount));
        assertEquals("50100012345678", text(receipt, R.id.accountnumber));
    }

    /** A server error on each call of the beneficiary list leaves the list open, without a crash. */
    @Test
    public void beneficiaryListSurvivesAServerErrorOnEachCall() {
        MoneyHome money = remitter(transferScreen(), AMIT);
        money.beneficiarylist_method(null);
        BeneficeryList list = next(money, BeneficeryList.class);
        List<View> rows = rows(list);

        // serverError makes the named endpoint fail. Each step after it must leave the list screen
        // open and the app running.
        serverError(backend, "DMT/VerfyBene");
        rows.get(1).findViewById(R.id.verify).performClick();
        idleUntil(() -> true);

        serverError(backend, "BeneficaryOTPVerfy");
        rows.get(0).findViewById(R.id.inactive).performClick();
        confirm();
        enterOtp(otpDialog(), backend.latestOtp(AMIT));
        idleUntil(() -> true);

        // With the OTP request failing, no OTP dialog appears, so only the confirm is pressed.
        serverError(backend, "DMTOTPRequest");
        rows.get(2).findViewById(R.id.inactive).performClick();
        confirm();
        idleUntil(() -> true);
        // None of the three failures may close the list or start another screen.
        assertFalse(list.isFinishing());
        assertNull(shadowOf(list).getNextStartedActivity());

        // With the remitter login failing, the reopened list never gets an adapter, yet stays
        // open.
        serverError(backend, "DMTLogin");
        money.beneficiarylist_method(null);
        BeneficeryList failed = next(money, BeneficeryList.class);
        idleUntil(() -> true);
        assertNull(((RecyclerView) failed.findViewById(R.id.recycleviewdata)).getAdapter());
        assertFalse(failed.isFinishing());
    }

    /** A remitter whose limits the service leaves out still opens MoneyHome. */
    @Test
    public void remitterWithoutLimitsOpensMoneyHome() {
        // The login answer is replaced by one that carries no limit fields at all.
        backend.on("DMTLogin", form -> StandInBackend.answer("statuscode", "0", "message", "Remitter logged in",
                "custname", "Ravi Das", "custmobile", "9812345672"));
        MoneyHome money = remitter(transferScreen(), "9812345672");
        assertEquals("Ravi Das", text(money, R.id.name));
        // Missing limits show as empty text rather than keeping MoneyHome from opening.
        assertEquals("", text(money, R.id.total_limit));
        assertEquals("", text(money, R.id.remaning_limit));
    }

    /** A transfer the server fails is shown to the user, and the transfer screen stays. */
    @Test
    public void transferServerErrorIsShownAndNothingIsSent() {
        DmtTransferActivity pay = payScreen(transferScreen());
        // The transfer endpoint fails; its error text becomes the toast, and the wallet stays at
        // 5000.
        serverError(backend, "DMT/BeneAmount");
        assertEquals("Internal Server Error", send(pay, "1500"));
        assertFalse(pay.isFinishing());
        assertEquals(5000, backend.userByMobile("9000000007").balance, 0.001);
    }

    /** A report row without a status is listed without a print button; a server error keeps the screen. */
    @Test
    public void reportListsARowWithoutStatusAndSurvivesAServerError() {
        // A report answer with one row that has no status field.
        backend.on("DMTReport", form -> StandInBackend.answer("ERROR", "0", "MESSAGE", "Success", "REPORT",
                List.of(StandInBackend.answer("Id", "DMT1001", "FullName", "Sunita Kumar", "AccountNo", "50100012345678",
                        "Operator", "HDFC Bank", "Amount", "1500", "Date", "12/18/2026 10:15:00"))));
        home.reportmethod(null);
        ReportActivity reports = next(home, ReportActivity.class);
        reports.moneytransferreport(null);
        View row = rows(next(reports, DMTListActivity.class)).get(0);
        assertEquals("DMT1001", text(row, R.id.text_reqid));
        assertEquals("1500", text(row, R.id.Amount));
        // A row without a status hides its print button.
        assertEquals(View.GONE, row.findViewById(R.id.print).getVisibility());

        // The second opening of the report meets a failing endpoint and must open without rows.
        serverError(backend, "DMTReport");
        reports.moneytransferreport(null);
        DMTListActivity failed = next(reports, DMTListActivity.class);
        idleUntil(() -> true);
        assertNull(((RecyclerView) failed.findViewById(R.id.recycleviewdata)).getAdapter());
        assertFalse(failed.isFinishing());
    }

    /** The bank list failing for a lost network closes its loading dialog. */
    @Test
    public void addBeneficiaryOfflineClosesTheLoadingDialog() {
        MoneyHome money = remitter(transferScreen(), NEHA);
        // Going offline only after MoneyHome has opened, so the bank-list request is the call that
        // meets the lost network.
        offline();
        int shown = ShadowToast.shownToastCount();
        money.Add_beneficary_method(null);
        AddBanefeciary add = next(money, AddBanefeciary.class);
        // Waits for the toast count to grow, so an older toast cannot satisfy the wait.
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        // No banks are loaded, and the add screen stays open.
        assertEquals(0, ((Spinner) add.findViewById(R.id.ben_spinner)).getCount());
        assertFalse(add.isFinishing());
    }

    /** After the loading dialog was cancelled with back, the next add screen shows its own. */
    @Test
    public void reopenedAddBeneficiaryShowsItsOwnLoadingDialog() {
        // No permits at the start, so each bank-list answer waits on the backend side until the
        // test releases one. Meanwhile the loading dialog stays up.
        Semaphore answers = new Semaphore(0);
        backend.on("DMTBankList", form -> {
            try {
                // Waits at most 5 s and ignores the result, so a missing release delays the answer
                // rather than hanging the test.
                answers.tryAcquire(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return List.of(StandInBackend.answer("bankid", "1", "bankcode", "SBIN", "bankName", "State Bank of India",
                    "IFSCCode", "SBIN0000001"));
        });
        MoneyHome money = remitter(transferScreen(), NEHA);
        money.Add_beneficary_method(null);
        // Built by hand instead of with next(), so its controller can destroy this first screen
        // later.
        ActivityController<AddBanefeciary> first =
                Robolectric.buildActivity(AddBanefeciary.class, shadowOf(money).getNextStartedActivity()).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        // Back cancels the loading dialog while its request is still held.
        loading.onBackPressed();
        // Releasing now lets the first request answer after its dialog is already gone.
        answers.release();
        Spinner banks = first.get().findViewById(R.id.ben_spinner);
        idleUntil(() -> banks.getCount() == 1);
        first.get().backbutton_method(null);
        // The first screen is fully destroyed before the second one opens.
        first.pause().stop().destroy();

        money.Add_beneficary_method(null);
        AddBanefeciary second = Robolectric.buildActivity(AddBanefeciary.class,
                shadowOf(money).getNextStartedActivity()).setup().get();
        Dialog reloading = ShadowDialog.getLatestDialog();
        assertTrue(reloading instanceof ProgressDialog && reloading.isShowing());
        // The new dialog must belong to the second screen, not to the destroyed first one.
        assertSame(second, ((ContextWrapper) reloading.getContext()).getBaseContext());
        answers.release();
        idleUntil(() -> ((Spinner) second.findViewById(R.id.ben_spinner)).getCount() == 1);
    }

    /**
     * Opens a new MoneyTransferActivity from the home screen on every call.
     */
    private MoneyTransferActivity transferScreen() {
        home.moneytransfer(null);
        return next(home, MoneyTransferActivity.class);
    }

    /**
     * Types the mobile and presses go. next() expects MoneyHome, so the number must be one the
     * backend knows as a remitter.
     */
    private static MoneyHome remitter(MoneyTransferActivity screen, String mobile) {
        type(screen, R.id.remetter_mobilrnumber, mobile);
        screen.go_button(null);
        return next(screen, MoneyHome.class);
    }

    /**
     * Opens the beneficiary list through a new MoneyHome for the given remitter.
     */
    private static BeneficeryList beneficiaries(MoneyTransferActivity screen, String mobile) {
        MoneyHome money = remitter(screen, mobile);
        money.beneficiarylist_method(null);
        return next(money, BeneficeryList.class);
    }

    /** The transfer screen of Amit's verified beneficiary Sunita, from her row's button. */
    private static DmtTransferActivity payScreen(MoneyTransferActivity screen) {
        BeneficeryList list = beneficiaries(screen, AMIT);
        // ben_mny_txn on a row starts the pay screen for that beneficiary.
        rows(list).get(1).findViewById(R.id.ben_mny_txn).performClick();
        return next(list, DmtTransferActivity.class);
    }

    /**
     * Types the amount, submits, confirms the alert and returns the toast that follows. It serves
     * successes and refusals alike.
     */
    private String send(DmtTransferActivity pay, String amount) {
        type(pay, R.id.amount, amount);
        pay.submitbutton_method_dmt(null);
        return toastAfter(this::confirm);
    }

    private void confirm() {
        // Presses OK on the latest alert dialog; this fails if no alert has been shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The OTP dialog, once the OTP request has answered and shown it. */
    private static Dialog otpDialog() {
        // A showing dialog that holds register_button is the OTP dialog, not a confirm or progress
        // dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.register_button) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void enterOtp(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.cus_name)).setText(code);
        dialog.findViewById(R.id.register_button).performClick();
    }

    private static String toastAfter(Runnable action) {
        // The count is taken before the action, so only a toast the action causes ends the wait.
        int shown = ShadowToast.shownToastCount();
        action.run();
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows of the screen's list, once its answer has come and the list is laid out. */
    private static List<View> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycleviewdata);
        // The adapter is present only once the list's answer has been handled.
        idleUntil(() -> list.getAdapter() != null);
        // A RecyclerView has no child views until it is measured and laid out. 1080×6000 px leaves
        // room for the rows these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<View> rows = new ArrayList<>();
        // Children follow layout order, so index i is adapter position i while the list sits at
        // its top.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
