/*
 * Robolectric tests that log into the app against a local backend and drive its report screens:
 * the day book picked through a date dialog, today's figures and tile lists, complaints, the
 * reports menu with its receipt and slab screens, and paged transactions. Each test gets a fresh
 * backend from setUp, logs in as a seeded user, and sometimes adds recharges through the app's API
 * client before opening a screen. Screens are reached by calling the home or menu activity's click
 * handlers and taking the started activity with next. Because lists and figures load
 * asynchronously, every check first waits with idleUntil, and RecyclerView rows are bound by
 * scrolling to them in the row helper. Error tests make the backend fail one endpoint, or go
 * offline, and check that the screen stays open and empty.
 */
package solnono.recharge.solnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static solnono.recharge.solnono.support.JobTestSupport.backend;
import static solnono.recharge.solnono.support.JobTestSupport.click;
import static solnono.recharge.solnono.support.JobTestSupport.idleUntil;
import static solnono.recharge.solnono.support.JobTestSupport.login;
import static solnono.recharge.solnono.support.JobTestSupport.next;
import static solnono.recharge.solnono.support.JobTestSupport.offline;
import static solnono.recharge.solnono.support.JobTestSupport.serverError;
import static solnono.recharge.solnono.support.JobTestSupport.shows;
import static solnono.recharge.solnono.support.JobTestSupport.text;
import static solnono.recharge.solnono.support.JobTestSupport.type;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.StandInBackend;
import solnono.recharge.solnono.ui.BookComplintActivity;
import solnono.recharge.solnono.ui.BottomActivity;
import solnono.recharge.solnono.ui.CommissionActivity;
import solnono.recharge.solnono.ui.ComplientActivity;
import solnono.recharge.solnono.ui.MoneyTansferPrint;
import solnono.recharge.solnono.ui.ReportActivity;
import solnono.recharge.solnono.ui.Recharge_Report;
import solnono.recharge.solnono.ui.SlabActivity;
import solnono.recharge.solnono.ui.TodayActivity;
import solnono.recharge.solnono.ui.Today_recharge_Activity;
import solnono.recharge.solnono.ui.TransactionActivity;
import solnono.recharge.solnono.ui.UserDayBook;

/** Day book, today, complaints, the reports menu and its screens, the receipt. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /**
     * Home screen of the user logged in by the current test; the helpers that recharge or open
     * screens read it, so each test sets it before calling them.
     */
    private BottomActivity home;
    /**
     * Backend built anew in setUp for each test, so recharges and injected errors never leak
     * between tests.
     */
    private StandInBackend backend;

    @Before
    public void setUp() {
        // Runs before every test, so seeded balances such as the 5000 opening stay the same for
        // every test.
        backend = backend();
    }

    // ---- jobs ----

    @Test
    public void dayBookOfADatePickedInItsDialog() {
        home = login("9000000007", "retail123");
        home.daybook(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView date = dialog.findViewById(R.id.text);
        // The date dialog opens already filled with today's date, in the same format
        // BottomActivity.currentDate produces.
        assertEquals(BottomActivity.currentDate(), date.getText().toString());
        date.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May; the label below shows it one-based
        // as 5/30/2025.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2025, 4, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label changes only after the picker's positive button has been handled, so the test
        // waits for it before pressing OK.
        idleUntil(() -> "5/30/2025".contentEquals(date.getText()));
        dialog.findViewById(R.id.okbutton).performClick();
        UserDayBook book = next(home, UserDayBook.class);
        // The current amount is the last figure filled in, so waiting for it ensures the others
        // have loaded.
        idleUntil(() -> !text(book, R.id.currntamt).isEmpty());
        // 3500 opening, a 2000 top-up, AIRTEL 199 (3% commission) and a refunded JIO 149: 5301 at the day's end.
        assertEquals("5301.00|3500.00|2000.00|0.00|0.00|199.00|5.97|0.00", String.join("|", text(book, R.id.currntamt),
                text(book, R.id.opbal), text(book, R.id.reamt), text(book, R.id.transferamt), text(book, R.id.requestamt),
                text(book, R.id.amt), text(book, R.id.commission), text(book, R.id.hscom)));
        // Row 0 is the operator breakdown for AIRTEL: one successful recharge of 199 earning 3%,
        // which is 5.97.
        View row = row(book, R.id.recyclerView, 0);
        assertEquals("AIRTEL|199.00|1|5.97", String.join("|", text(row, R.id.name), text(row, R.id.seamt),
                text(row, R.id.suceesscount), text(row, R.id.rechrgecomm)));
        // The refunded JIO recharge adds no row, leaving only AIRTEL in the list.
        assertEquals(1, ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void todayShowsFiguresTilesLastRechargeAndEachTilesList() throws Exception {
        home = login("9000000007", "retail123");
        // The top-up is posted while holding the backend's monitor, the same object the test reads
        // back later.
        synchronized (backend) {
            backend.post(backend.userByMobile("9000000007"), 500, "TOPUP", "WT1", "Received from Farhan Khan");
        }
        // Leaves the balance unchanged at 5000 on the tile because the figures shown are the
        // opening balance plus the top-up; 199 and 301 both succeed, which the success tile's list
        // confirms.
        recharge("1", "199", "9829012345");
        recharge("11", "301", "1012345678");
        TodayActivity today = today();
        // opening 5000, a 500 top-up, commission 3% of 199 and 4% of 301: 5.97 + 12.04
        assertEquals("₹ 5000.00|₹ 500.00|₹ 18.01|Bal ₹ 5000.00", String.join("|", text(today, R.id.balance),
                text(today, R.id.topup), text(today, R.id.commission), text(today, R.id.main_balance)));
        // The refund tile shows 500.0 even though the only refund-like entry is the 500 top-up;
        // its format differs from the other tiles.
        assertEquals("500|0|0|500.0", String.join("|", text(today, R.id.successRs),
                text(today, R.id.pendingRs), text(today, R.id.failedRs), text(today, R.id.refundRs)));
        // The last-recharge card shows the most recent one, the 301 recharge on operator 11.
        assertEquals("₹301.00|Your Recharge SUCCESS|Recharge of TATA SKY Mobile", String.join("|",
                text(today, R.id.amt), text(today, R.id.msg), text(today, R.id.opretor)));
        click(today, R.id.success_layout);
        Today_recharge_Activity success = next(today, Today_recharge_Activity.class);
        assertEquals("Success Txns", text(success, R.id.title));
        // Newest first: RC100002 (the 301 recharge) is above RC100001 (the 199 one).
        assertEquals("Recharge Id : RC100002", text(row(success, R.id.recycleview, 0), R.id.txtno));
        assertEquals("Recharge Id : RC100001", text(row(success, R.id.recycleview, 1), R.id.txtno));
        click(today, R.id.failed_layout);
        Today_recharge_Activity failed = next(today, Today_recharge_Activity.class);
        // No recharge failed, so the list is hidden and the frame behind it shows the empty-data
        // image.
        idleUntil(() -> failed.findViewById(R.id.recycleview).getVisibility() == View.GONE);
        assertEquals(R.drawable.empty_data_set,
                shadowOf(failed.findViewById(R.id.layoutvalue).getBackground()).getCreatedFromResId());
    }

    @Test
    public void complaintOnASuccessfulRechargeRowAndASecondOneIsRefused() throws Exception {
        home = login("9000000007", "retail123");
        recharge("1", "199", "9829012345");
        TodayActivity today = today();
        click(today, R.id.success_layout);
        Today_recharge_Activity list = next(today, Today_recharge_Activity.class);
        // The same row is used twice: the first submission books complaint CP5002, and the second
        // on the same recharge is refused with the backend's message.
        for (String answer : new String[]{"Complaint CP5002 booked on recharge RC100001", "Already complain done"}) {
            row(list, R.id.recycleview, 0).findViewById(R.id.bookcomplinet).performClick();
            BookComplintActivity book = next(list, BookComplintActivity.class);
            assertEquals("RC100001|₹ 199.00", text(book, R.id.com_recharge) + "|" + text(book, R.id.com_amount));
            type(book, R.id.com_edit, "Balance not credited");
            click(book, R.id.com_subbutton);
            // Submitting asks for confirmation first; pressing the positive button sends the
            // complaint and the answer replaces the latest dialog.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleUntil(() -> answer.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        }
    }

    @Test
    public void reportsMenuOpensEachReportAndARowsReceipt() {
        home = login("9000000007", "retail123");
        home.reportmethod(null);
        ReportActivity menu = next(home, ReportActivity.class);

        menu.recharge_report(null);
        Recharge_Report recharges = next(menu, Recharge_Report.class);
        // Row 1 is a failed recharge, which has no print button; row 0 is a successful one whose
        // print opens the receipt.
        View failed = row(recharges, R.id.recycleviewdata, 1);
        assertEquals("Your Recharge FAILED", text(failed, R.id.msg));
        assertEquals(View.GONE, failed.findViewById(R.id.print).getVisibility());
        row(recharges, R.id.recycleviewdata, 0).findViewById(R.id.print).performClick();
        MoneyTansferPrint receipt = next(recharges, MoneyTansferPrint.class);
        assertEquals("Recharge Receipt|RC090003|TA77120345|TATA SKY|₹301.00|1012345678", String.join("|",
                text(receipt, R.id.receipt_title), text(receipt, R.id.txid), text(receipt, R.id.opiddd),
                text(receipt, R.id.benyficry), text(receipt, R.id.amount), text(receipt, R.id.accountnumber)));

        menu.commission_report(null);
        CommissionActivity commission = next(menu, CommissionActivity.class);
        // Row 5 is TATA SKY, whose commission depends on the amount, so its amount column says
        // Range and it has a slab button; row 0 AIRTEL has a flat 3%.
        View dth = row(commission, R.id.recycleviewdata, 5);
        assertEquals("TATA SKY|Range", text(dth, R.id.opname) + "|" + text(dth, R.id.amount).trim());
        assertEquals("AIRTEL|3.00 %", text(row(commission, R.id.recycleviewdata, 0), R.id.opname) + "|"
                + text(row(commission, R.id.recycleviewdata, 0), R.id.amount));
        dth.findViewById(R.id.slab).performClick();
        SlabActivity slabs = next(commission, SlabActivity.class);
        // Slab 1 covers 200 to 999 at 4%, which is why the 301 recharge in the today test earned
        // 12.04.
        View slab = row(slabs, R.id.credit_recycle, 1);
        assertEquals("4.00 Percent|Min Amt :₹200.00|Max Amt :₹999.00", String.join("|", text(slab, R.id.amount),
                text(slab, R.id.minamount), text(slab, R.id.maxamount)));

        menu.compilentreport(null);
        ComplientActivity complaints = next(menu, ComplientActivity.class);
        View complaint = row(complaints, R.id.recycleviewdata, 0);
        assertEquals("TXNID:  RC090001|CP5001|Resolved", String.join("|", text(complaint, R.id.comtxn),
                text(complaint, R.id.comid), text(complaint, R.id.compltstatus)));

        menu.transaction_report(null);
        TransactionActivity transactions = next(menu, TransactionActivity.class);
        View last = row(transactions, R.id.credit_recycle, 0);
        // Newest transaction first: the 301 debit takes the opening 5301 to a closing 5000.
        assertEquals("Txn IDRC090003|₹5301.00|₹301.00|₹5000.00", String.join("|", text(last, R.id.transectionid),
                text(last, R.id.opening_amount), text(last, R.id.debit_amount), text(last, R.id.closing_amount)));
    }

    @Test
    public void reportsOfAUserWithoutHistoryShowTheEmptyImage() {
        // This seeded user has no recharges, commissions, complaints or transactions, so each
        // report falls back to its empty image.
        home = login("9000000004", "master123");
        home.reportmethod(null);
        ReportActivity menu = next(home, ReportActivity.class);
        menu.recharge_report(null);
        empty(next(menu, Recharge_Report.class), R.id.recycleviewdata, R.id.frameLayout);
        menu.commission_report(null);
        empty(next(menu, CommissionActivity.class), R.id.recycleviewdata, R.id.frameLayout);
        menu.compilentreport(null);
        empty(next(menu, ComplientActivity.class), R.id.recycleviewdata, R.id.frameLayout);
        // Transactions are opened from the home screen, whose list and frame ids differ from the
        // other reports'.
        home.Transaction_method(null);
        empty(next(home, TransactionActivity.class), R.id.credit_recycle, R.id.layoutvalue);
    }

    @Test
    public void todayShowsTheLastRechargesOperatorImageAndStoresTheBalanceWhereItIsRead() throws Exception {
        home = login("9000000007", "retail123");
        recharge("11", "301", "1012345678");
        TodayActivity today = today();
        // The balance after the 301 recharge, 5000 minus 301, is saved under the preference file
        // and key it is later read from.
        assertEquals("4699.00", today.getSharedPreferences("ammount", 0).getString("balance", ""));
        // Same reflective read as glideModel: the Glide request attached to the view holds the URL
        // built for the last recharge's operator.
        Object request = today.findViewById(R.id.imageView).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://images.example/images/operator/tatasky.png", model.get(request));
    }

    @Test
    public void transactionsKeepEachPageAndGoOnPaging() throws Exception {
        TransactionActivity transactions = transactionsAfterTwentyRecharges();
        RecyclerView list = transactions.findViewById(R.id.credit_recycle);
        // Pages arrive ten at a time: after each page the test scrolls far down to trigger the
        // next, reaching 25 rows, 20 new recharges plus five older entries.
        for (int count : new int[]{10, 20, 25}) {
            idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
            list.scrollBy(0, 100000);
        }
        // The oldest entry, a wallet top-up, ends the list, and the newest recharge starts it, so
        // earlier pages were kept when later ones were appended.
        assertEquals("Txn IDWT90001", text(row(transactions, R.id.credit_recycle, 24), R.id.transectionid));
        assertEquals("Txn IDRC100020", text(row(transactions, R.id.credit_recycle, 0), R.id.transectionid));
    }

    // ---- server errors, a lost page, a row without an image ----

    @Test
    public void todayOnAServerErrorStaysOpenWithoutFigures() {
        home = login("9000000007", "retail123");
        serverError(backend, "DashboardHome");
        home.todayReport(null);
        TodayActivity today = next(home, TodayActivity.class);
        // An always-true condition ends the wait at its first check; it only lets queued work run
        // before the assertions.
        idleUntil(() -> true);
        assertEquals("", text(today, R.id.main_balance));
        assertFalse(today.isFinishing());
    }

    @Test
    public void todaysTileListOnAServerErrorStaysEmpty() throws Exception {
        home = login("9000000007", "retail123");
        recharge("1", "199", "9829012345");
        TodayActivity today = today();
        serverError(backend, "RechargeReport");
        click(today, R.id.success_layout);
        Today_recharge_Activity success = next(today, Today_recharge_Activity.class);
        idleUntil(() -> true);
        // With the report endpoint failing, no adapter is ever attached to the list.
        assertNull(((RecyclerView) success.findViewById(R.id.recycleview)).getAdapter());
        assertFalse(success.isFinishing());
    }

    @Test
    public void dayBookOnAServerErrorStaysOpenWithoutFigures() {
        home = login("9000000007", "retail123");
        serverError(backend, "UserDayBook");
        // Day 30 of May, the same day the first day book test reads successfully.
        UserDayBook book = dayBook(30);
        idleUntil(() -> true);
        assertEquals("", text(book, R.id.currntamt));
        assertFalse(book.isFinishing());
    }

    @Test
    public void dayBookRowWithoutAnImageShowsTheOperatorIcon() throws Exception {
        home = login("9000000005", "dist123");
        UserDayBook book = dayBook(29);
        View row = row(book, R.id.recyclerView, 0);
        assertEquals("MTNL|99.00|1", String.join("|", text(row, R.id.name), text(row, R.id.seamt),
                text(row, R.id.suceesscount)));
        // With no image URL in the row, Glide is given the bundled operator icon's resource id
        // instead.
        assertEquals(R.drawable.operatoricon, glideModel(row.findViewById(R.id.image)));
    }

    @Test
    public void slabsOnAServerErrorSayNoData() {
        home = login("9000000007", "retail123");
        home.reportmethod(null);
        ReportActivity menu = next(home, ReportActivity.class);
        menu.commission_report(null);
        CommissionActivity commission = next(menu, CommissionActivity.class);
        View dth = row(commission, R.id.recycleviewdata, 5);
        // The error is set after the commission list has loaded, so only the slab request fails.
        serverError(backend, "OperatorSlabCommission");
        dth.findViewById(R.id.slab).performClick();
        SlabActivity slabs = next(commission, SlabActivity.class);
        // The slab screen shows a nodata text and attaches no adapter.
        idleUntil(() -> shows(slabs.getWindow().getDecorView(), "nodata"));
        assertNull(((RecyclerView) slabs.findViewById(R.id.credit_recycle)).getAdapter());
    }

    @Test
    public void transactionsPageLostToTheNetworkIsAskedForAgain() throws Exception {
        TransactionActivity transactions = transactionsAfterTwentyRecharges();
        RecyclerView list = transactions.findViewById(R.id.credit_recycle);
        // The first page of ten loads while the network works.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        offline();
        list.scrollBy(0, 100000);
        // The lost second page is reported with a timeout toast instead of ending the list.
        idleUntil(() -> "Connection Time OUT!".equals(ShadowToast.getTextOfLatestToast()));
        // Points the base-URL property back at the backend so the next request reaches it again.
        System.setProperty(StandInBackend.BASE_URL_PROPERTY, backend.baseUrl());
        // Scrolling up and then down again gives the scroll listener a new event, so the same page
        // is asked for again.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 20);
        // Rows 0 to 9 are RC100020 down to RC100011, so row 10 being RC100010 shows the retried
        // page arrived once and in order.
        assertEquals("Txn IDRC100010", text(row(transactions, R.id.credit_recycle, 10), R.id.transectionid));
    }

    // ---- helpers ----

    /** A recharge through the stand-in's recharge endpoint, with the session the app stored. */
    private void recharge(String operator, String amount, String number) throws Exception {
        // The app keeps the session token in its tokenvalue preferences after login; an empty
        // string is passed if it is missing.
        String token = home.getSharedPreferences("tokenvalue", 0).getString("token", "");
        // The call is made synchronously with execute, and an ERROR of "0" is the backend's
        // success answer; any other value fails the test at once.
        assertEquals("0", Api.getdata().recharg(token, operator, amount, number, "21", "", "2").execute().body().getERROR());
    }

    /** The retailer's transactions screen, after 20 recharges that fill two pages and part of a third. */
    private TransactionActivity transactionsAfterTwentyRecharges() throws Exception {
        // Twenty recharges of 10 on operator 1, on top of the retailer's older entries, give 25
        // transactions: pages of 10, 10 and 5.
        home = login("9000000007", "retail123");
        for (int i = 0; i < 20; i++) {
            recharge("1", "10", "9829012345");
        }
        home.Transaction_method(null);
        return next(home, TransactionActivity.class);
    }

    private TodayActivity today() {
        home.todayReport(null);
        TodayActivity today = next(home, TodayActivity.class);
        // The main balance is filled with a "Bal" prefix only once the dashboard figures arrive,
        // so this waits for the screen to load.
        idleUntil(() -> text(today, R.id.main_balance).startsWith("Bal"));
        return today;
    }

    /** The day book of the given day of May 2025, picked in the home screen's date dialog. */
    private UserDayBook dayBook(int day) {
        // Follows the same steps as the first day book test, for any day of May 2025.
        home.daybook(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView date = dialog.findViewById(R.id.text);
        date.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2025, 4, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label is compared without zero padding, e.g. day 29 gives 5/29/2025.
        idleUntil(() -> ("5/" + day + "/2025").contentEquals(date.getText()));
        dialog.findViewById(R.id.okbutton).performClick();
        return next(home, UserDayBook.class);
    }

    /** What Glide was asked to load into the view. */
    private static Object glideModel(View view) throws Exception {
        // Glide stores its request as a tag on the target view; the private model field holds what
        // was passed to load, a URL string or a resource id. getDeclaredField finds only fields
        // declared on the request's own class.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static void empty(Activity report, int listId, int frameId) {
        // A report with no rows hides its list and shows the empty-data image on the given frame;
        // the list id and frame id differ per screen.
        idleUntil(() -> report.findViewById(listId).getVisibility() == View.GONE);
        assertEquals(R.drawable.empty_data_set, shadowOf(report.findViewById(frameId).getBackground()).getCreatedFromResId());
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Waits until the adapter exists and has more rows than the position, since data arrives
        // asynchronously.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // RecyclerView only binds holders for visible rows, so the list is scrolled to the
        // position and the test waits until its holder exists.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that returns the first view of the given type, starting with the view
     * itself, or null if none matches; used to reach the DatePicker inside the dialog.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // A view that is not a ViewGroup ends the loop at once, so leaves are checked only by the
        // instance test above.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
