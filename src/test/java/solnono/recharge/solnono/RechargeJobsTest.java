/*
 * Drives the mobile and DTH recharge screens under Robolectric. Each test logs the retailer in,
 * opens a screen from the home screen, fills its fields and presses its pay handlers. It then
 * checks the success dialog, toasts, the wallet balance and the recharges the backend recorded.
 * Setting backend.pinCheck to "0" routes payment through the PIN screen, where pinAndConfirm taps
 * the keypad. Screen state lives partly in static fields of the two recharge activities, which
 * setUp clears; a small ContentProvider serves one contact for the picker, and helpers lay out
 * lists and the plans pager so their rows exist.
 */
package solnono.recharge.solnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StandInBackend;
import solnono.recharge.solnono.ui.BottomActivity;
import solnono.recharge.solnono.ui.BrowserFrag;
import solnono.recharge.solnono.ui.BrowserOffer_frgmnet;
import solnono.recharge.solnono.ui.DthActivity;
import solnono.recharge.solnono.ui.DthRecharge;
import solnono.recharge.solnono.ui.MobileRechargeActivity;
import solnono.recharge.solnono.ui.OTPsubmit;
import solnono.recharge.solnono.ui.RofferActivity;

/** Mobile and DTH recharges, offers, plans, balance, DTH info and heavy refresh. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    private static final String RETAILER = "9000000007";
    /**
     * Fresh per test from backend(); it holds the wallet, the recorded recharges and the
     * per-endpoint answers.
     */
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = backend();
        // Static fields of the activity classes keep their values from one test to the next in the
        // same run, so each is reset to what a first opening sees.
        MobileRechargeActivity.mobilenumber_str = "";
        MobileRechargeActivity.amount_str = "";
        MobileRechargeActivity.spinnerPosition = 0;
        MobileRechargeActivity.spinnerPosition1 = 0;
        MobileRechargeActivity.opname = "";
        DthRecharge.spinnerPosition = 0;
        DthRecharge.opname = "";
    }

    // ---- jobs ----

    @Test
    public void prepaidRechargeDetectsOperatorAndCircleThenDebits() {
        MobileRechargeActivity mobile = mobile();
        // Typing the number must select operator position 1 by detection alone.
        detect(mobile, "9829012345", 1, "AIRTEL");
        // Circle detection picks position 20 of the 23 circles, and the toast joins the operator
        // and circle names.
        assertEquals(20, spinner(mobile, R.id.circle_spinner).getSelectedItemPosition());
        assertEquals("Rajasthan", spinner(mobile, R.id.circle_spinner).getSelectedItem());
        assertEquals("AIRTEL - Rajasthan", ShadowToast.getTextOfLatestToast());
        type(mobile, R.id.amount, "199");
        mobile.pay(null);
        confirm();
        assertTrue(success().contains("Recharge of Rs 199 to 9829012345 is SUCCESS"));
        // 5000 − 199 = 4801.
        assertEquals(4801, retailer().balance, 0.001);
        StandInBackend.Recharge recharge = backend.recharges.get(0);
        // One joined string checks four fields of the only recharge recorded.
        assertEquals("AIRTEL|Prepaid|9829012345|SUCCESS", recharge.operatorName + "|" + recharge.kind + "|"
                + recharge.number + "|" + recharge.status);
        // A successful recharge clears the number field.
        assertEquals("", text(mobile, R.id.mobilenumber));
    }

    @Test
    public void prepaidRechargeThroughThePinScreen() {
        // A pinCheck of "0" makes pay open the PIN screen instead of going straight to the confirm
        // alert.
        backend.pinCheck = "0";
        MobileRechargeActivity mobile = mobile();
        detect(mobile, "9829012345", 1, "AIRTEL");
        type(mobile, R.id.amount, "50");
        mobile.pay(null);
        OTPsubmit pin = next(mobile, OTPsubmit.class);
        // The PIN screen reads the state code under "stateCode".
        assertEquals("21", pin.getIntent().getStringExtra("stateCode"));
        pinAndConfirm(pin, "4567");
        assertTrue(success().contains("is SUCCESS"));
        // 5000 − 50 = 4950.
        assertEquals(4950, retailer().balance, 0.001);
    }

    @Test
    public void postpaidRechargeHidesTheLinksAndUsesModeFour() {
        MobileRechargeActivity mobile = mobile();
        // Switching to postpaid reloads the operator list with 5 entries instead of prepaid's 7,
        // and hides the offer and plan links.
        click(mobile, R.id.postpaid);
        idleUntil(() -> spinner(mobile, R.id.spinner).getCount() == 5);
        assertEquals(View.GONE, mobile.findViewById(R.id.roffer).getVisibility());
        assertEquals(View.GONE, mobile.findViewById(R.id.browser).getVisibility());
        // The operator is chosen by hand, waiting until the static opname follows the spinner.
        select(mobile, 2, "IDEA POSTPAID");
        type(mobile, R.id.mobilenumber, "9983012345");
        type(mobile, R.id.amount, "450");
        mobile.pay(null);
        confirm();
        assertTrue(success().contains("is SUCCESS"));
        assertEquals("IDEA POSTPAID|Postpaid", backend.recharges.get(0).operatorName + "|" + backend.recharges.get(0).kind);
        // 5000 − 450 = 4550.
        assertEquals(4550, retailer().balance, 0.001);
    }

    @Test
    public void pickingAContactFillsTheNumberAndDetectsItsOperator() {
        MobileRechargeActivity mobile = mobile();
        // A number with a +91 prefix and spaces becomes its plain ten digits.
        pick(mobile, "+91 98290 12345");
        assertEquals("9829012345", text(mobile, R.id.mobilenumber));
        // Filling the number from a contact also starts operator detection.
        idleUntil(() -> "AIRTEL".equals(MobileRechargeActivity.opname));
    }

    @Test
    public void offersListForTheNumberAndATapOpensTheRechargeWithItsAmount() {
        MobileRechargeActivity mobile = mobile();
        detect(mobile, "9829012345", 1, "AIRTEL");
        click(mobile, R.id.roffer);
        RofferActivity offers = next(mobile, RofferActivity.class);
        // Row 1, the second offer, is the one tapped.
        View row = row(offers.findViewById(R.id.credit_recycle), 1);
        assertEquals("Airtel data: 6 GB for 28 days", text(row, R.id.offtxt));
        // Tapping the price opens a new recharge screen with the offer's amount and the same
        // number, and finishes the offers screen.
        row.findViewById(R.id.price).performClick();
        MobileRechargeActivity again = next(offers, MobileRechargeActivity.class);
        assertEquals("49", text(again, R.id.amount));
        assertEquals("9829012345", text(again, R.id.mobilenumber));
        assertTrue(offers.isFinishing());
    }

    @Test
    public void offersOfAnOperatorWithoutThemShowTheToast() {
        MobileRechargeActivity mobile = mobile();
        // Detection gives operator position 3, which offers no offers list.
        detect(mobile, "9414012345", 3, "BSNL");
        click(mobile, R.id.roffer);
        assertEquals("This service not available for this operator!", ShadowToast.getTextOfLatestToast());
        // Only the toast; no offers screen is started.
        assertNull(shadowOf(mobile).getNextStartedActivity());
    }

    @Test
    public void plansByStateAndCategoryAndATapOpensTheRechargeWithItsAmount() {
        MobileRechargeActivity mobile = mobile();
        detect(mobile, "9829012345", 1, "AIRTEL");
        BrowserFrag plans = plans(mobile);
        View row = row(plansOf(plans), 1);
        // The second plan of the first tab shows NA when it has no validity.
        assertEquals("Talktime Rs 423.73", text(row, R.id.offtxt));
        assertEquals("Validity : NA", text(row, R.id.validate));
        row.findViewById(R.id.price).performClick();
        MobileRechargeActivity again = next(plans, MobileRechargeActivity.class);
        assertEquals("500", text(again, R.id.amount));
    }

    @Test
    public void refreshShowsTheWalletBalanceOnMobileAndDthScreens() {
        MobileRechargeActivity mobile = mobile();
        // post changes the wallet on the backend only; the screen shows it after a refresh, 5000 +
        // 250 = 5250.00 with two decimals.
        backend.post(retailer(), 250, "Credit", "T1", "top-up");
        mobile.refreshbutton(null);
        idleUntil(() -> "5250.00".equals(text(mobile, R.id.main_balance)));
        DthRecharge dth = dth();
        // A 50 debit read through the DTH screen's refresh gives 5250 − 50 = 5200.00.
        backend.post(retailer(), -50, "Debit", "T2", "charge");
        type(dth, R.id.mobilenumber, "1012345678");
        click(dth, R.id.txt_refresh);
        idleUntil(() -> "5200.00".equals(text(dth, R.id.main_balance)));
        // The DTH refresh also clears the number field.
        assertEquals("", text(dth, R.id.mobilenumber));
    }

    @Test
    public void dthRechargeDirectAndThroughThePinScreen() {
        DthRecharge dth = dth();
        selectDth(dth, 4, "TATA SKY");
        type(dth, R.id.mobilenumber, "1012345678");
        type(dth, R.id.amount, "350");
        dth.dthpay(null);
        confirm();
        assertTrue(success().contains("Recharge of Rs 350 to 1012345678 is SUCCESS"));
        assertEquals("TATA SKY|DTH", backend.recharges.get(0).operatorName + "|" + backend.recharges.get(0).kind);
        // 5000 − 350 = 4650.
        assertEquals(4650, retailer().balance, 0.001);

        backend.pinCheck = "0";
        DthRecharge second = dth();
        selectDth(second, 2, "DISH TV");
        type(second, R.id.mobilenumber, "02512345678");
        type(second, R.id.amount, "275");
        second.dthpay(null);
        // A second DTH screen pays through the PIN screen: 4650 − 275 = 4375.
        pinAndConfirm(next(second, OTPsubmit.class), "4567");
        assertTrue(success().contains("is SUCCESS"));
        assertEquals(4375, retailer().balance, 0.001);
    }

    @Test
    public void dthInfoShowsTheSubscriberAndFillsTheMonthlyAmount() {
        DthRecharge dth = dth();
        selectDth(dth, 4, "TATA SKY");
        type(dth, R.id.mobilenumber, "1012345678");
        // dthinfo opens DthActivity for the typed number and the chosen operator.
        click(dth, R.id.dthinfo);
        DthActivity info = next(dth, DthActivity.class);
        idleUntil(() -> "Suresh Meena".equals(text(info, R.id.username)));
        assertEquals("07/04/2025|302006|45.50", text(info, R.id.rcdate) + "|" + text(info, R.id.pincode) + "|"
                + text(info, R.id.balnce));
        // The info answer also fills the recharge screen's amount field with 350.
        assertEquals("350", text(dth, R.id.amount));

        // A number the backend does not know ends in a toast instead of details.
        type(dth, R.id.mobilenumber, "1099999999");
        click(dth, R.id.dthinfo);
        next(dth, DthActivity.class);
        idleUntil(() -> "No subscriber found for this number".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dthHeavyRefreshIsTakenWithoutCharge() {
        DthRecharge dth = dth();
        selectDth(dth, 1, "AIRTEL DIGITAL TV");
        type(dth, R.id.mobilenumber, "3001234567");
        type(dth, R.id.amount, "300");
        // dthpay_heavy asks for a heavy refresh behind the same confirm alert.
        dth.dthpay_heavy(null);
        confirm();
        assertTrue(success().contains("Heavy refresh request HR1001 taken for 3001234567 (AIRTEL DIGITAL TV)"));
        // The number field is cleared but the amount is kept.
        assertEquals("|300", text(dth, R.id.mobilenumber) + "|" + text(dth, R.id.amount));
        // A heavy refresh charges nothing, so the wallet stays at 5000.
        assertEquals(5000, retailer().balance, 0.001);
    }

    // ---- refusals ----

    @Test
    public void rechargePastTheBalanceOrWithAWrongPinIsRefused() {
        MobileRechargeActivity mobile = mobile();
        detect(mobile, "9829012345", 1, "AIRTEL");
        // 5001 is one more than the 5000 wallet.
        type(mobile, R.id.amount, "5001");
        mobile.pay(null);
        confirm();
        // After the refusal no dialog is left showing; wait for that before the second case.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        backend.pinCheck = "0";
        MobileRechargeActivity second = mobile();
        detect(second, "9829012345", 1, "AIRTEL");
        type(second, R.id.amount, "10");
        second.pay(null);
        // 1111 is the wrong PIN here, unlike the 4567 that other tests accept.
        pinAndConfirm(next(second, OTPsubmit.class), "1111");
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Neither refusal debits the wallet or records a recharge.
        assertEquals(5000, retailer().balance, 0.001);
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void emptyNumberOrAmountIsRefusedOnTheForm() {
        MobileRechargeActivity mobile = mobile();
        // With both fields empty the number field gets the error; the amount is checked only once
        // a number is there.
        mobile.pay(null);
        assertEquals("Please enter mobile number", ((EditText) mobile.findViewById(R.id.mobilenumber)).getError());
        detect(mobile, "9829012345", 1, "AIRTEL");
        mobile.pay(null);
        assertEquals("Please enter amount", ((EditText) mobile.findViewById(R.id.amount)).getError());
        DthRecharge dth = dth();
        dth.dthpay(null);
        assertEquals("Please enter dth number", ((EditText) dth.findViewById(R.id.mobilenumber)).getError());
        type(dth, R.id.mobilenumber, "1012345678");
        dth.dthpay(null);
        assertEquals("Please enter amount", ((EditText) dth.findViewById(R.id.amount)).getError());
        assertNull(shadowOf(mobile).getNextStartedActivity());
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void offersAndPlansOpenedTwiceKeepTheOperator() {
        MobileRechargeActivity mobile = mobile();
        detect(mobile, "9829012345", 1, "AIRTEL");
        // Each pass opens a new offers screen from the same form, and both must still list the
        // detected operator's offers.
        for (int i = 0; i < 2; i++) {
            click(mobile, R.id.roffer);
            RofferActivity offers = next(mobile, RofferActivity.class);
            assertTrue(text(row(offers.findViewById(R.id.credit_recycle), 0), R.id.offtxt).startsWith("Airtel"));
            // Finished before the next pass so it cannot be the screen next() finds.
            offers.finish();
        }
        for (int i = 0; i < 2; i++) {
            BrowserFrag plans = plans(mobile);
            // The first plan of the first tab must be the same on both openings.
            assertEquals("Talktime Rs 7.47", text(row(plansOf(plans), 0), R.id.offtxt));
            plans.finish();
        }
    }

    @Test
    public void choosingPrepaidAgainShowsTheOfferAndPlanLinks() {
        MobileRechargeActivity mobile = mobile();
        click(mobile, R.id.postpaid);
        click(mobile, R.id.prepaid);
        // Back on prepaid, the 7 operators reload and all three links show again.
        idleUntil(() -> spinner(mobile, R.id.spinner).getCount() == 7);
        for (int id : new int[]{R.id.roffer, R.id.or, R.id.browser}) {
            assertEquals(View.VISIBLE, mobile.findViewById(id).getVisibility());
        }
    }

    @Test
    public void contactCleanUpRemovesOnlyALeading91() {
        MobileRechargeActivity mobile = mobile();
        // A 91 inside the number stays; only a leading one is removed.
        pick(mobile, "98912 34567");
        assertEquals("9891234567", text(mobile, R.id.mobilenumber));
        // Twelve digits starting with 91 lose those two, leaving ten.
        pick(mobile, "919829012345");
        assertEquals("9829012345", text(mobile, R.id.mobilenumber));
    }

    // ---- the way in and the screens' parts ----

    private MobileRechargeActivity mobile() {
        // Each call logs in afresh, so one test can hold two independent recharge screens.
        BottomActivity home = login(RETAILER, "retail123");
        home.mobileRecharge(null);
        MobileRechargeActivity mobile = next(home, MobileRechargeActivity.class);
        // Waits for both the operator list (7) and the circle list (23), since detection selects
        // into both.
        idleUntil(() -> spinner(mobile, R.id.spinner).getCount() == 7
                && spinner(mobile, R.id.circle_spinner).getCount() == 23);
        return mobile;
    }

    private DthRecharge dth() {
        BottomActivity home = login(RETAILER, "retail123");
        home.dth(null);
        DthRecharge dth = next(home, DthRecharge.class);
        // The DTH screen is ready once its 7 operators have loaded.
        idleUntil(() -> spinner(dth, R.id.spinner).getCount() == 7);
        return dth;
    }

    private StandInBackend.User retailer() {
        // Read from the backend on each call, so the balance reflects the latest debit.
        return backend.userByMobile(RETAILER);
    }

    private static Spinner spinner(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Types a prepaid number and waits for the auto-detected operator. */
    private static void detect(MobileRechargeActivity mobile, String number, int position, String operator) {
        type(mobile, R.id.mobilenumber, number);
        // Waits until the spinner and the static opname both agree on the detected operator.
        idleUntil(() -> spinner(mobile, R.id.spinner).getSelectedItemPosition() == position
                && operator.equals(MobileRechargeActivity.opname));
    }

    private static void select(MobileRechargeActivity mobile, int position, String operator) {
        spinner(mobile, R.id.spinner).setSelection(position);
        idleUntil(() -> operator.equals(MobileRechargeActivity.opname));
    }

    private static void selectDth(DthRecharge dth, int position, String operator) {
        spinner(dth, R.id.spinner).setSelection(position);
        idleUntil(() -> operator.equals(DthRecharge.opname));
    }

    /** OK on the confirm dialog. */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A confirm that is not showing fails here rather than through a click that does nothing.
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void pinAndConfirm(OTPsubmit pin, String digits) {
        // keys[d] is the keypad button for digit d; '4' − '0' = 4 picks t9_key_4. Only digit
        // characters index into it.
        int[] keys = {R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4,
                R.id.t9_key_5, R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9};
        for (char digit : digits.toCharArray()) {
            click(pin, keys[digit - '0']);
        }
        confirm();
    }

    /** The message of the success dialog, once it shows. */
    private static String success() {
        // A showing dialog with a msg view is the success dialog, not the confirm alert before it.
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.msg) != null;
        });
        return text(ShadowDialog.getLatestDialog(), R.id.msg);
    }

    /** The i-th row of a list, laid out. */
    private static View row(RecyclerView list, int i) {
        // Waits until the adapter holds at least i + 1 rows.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        // Measuring and laying out at 1000×4000 px creates the child views. getChildAt(i) is
        // adapter position i only while the list is at its top and row i fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    /** Browse plans, Rajasthan in the state dialog, and the plan screen. */
    private static BrowserFrag plans(MobileRechargeActivity mobile) {
        click(mobile, R.id.browser);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.statelist) != null);
        ListView states = ShadowDialog.getLatestDialog().findViewById(R.id.statelist);
        // The state dialog must list Rajasthan at index 3.
        assertEquals("Rajasthan", states.getAdapter().getItem(3));
        // Position and id 3 pick that state, which starts the plans screen.
        states.performItemClick(null, 3, 3);
        return next(mobile, BrowserFrag.class);
    }

    /** The first tab's (Full Topup) list of the plan screen. */
    private static RecyclerView plansOf(BrowserFrag plans) {
        ViewPager pager = plans.findViewById(R.id.viewpviewp);
        // The pager's adapter arrives with the plans answer.
        idleUntil(() -> pager.getAdapter() != null);
        // Laying the pager out attaches its page fragments, so their views exist to be searched.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 4000);
        // The first BrowserOffer_frgmnet found is taken; fragments of other types are skipped.
        for (Fragment fragment : plans.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BrowserOffer_frgmnet) {
                return fragment.getView().findViewById(R.id.credit_recycle);
            }
        }
        throw new AssertionError("no Full Topup tab");
    }

    /** Taps the number field's contact icon and picks a contact whose first phone is number (null: none). */
    private static void pick(Activity screen, String number) {
        // Static, so the provider instance Robolectric creates reads the number set here.
        Contacts.number = number;
        // Registered under the contacts authority, so the screen's contact queries reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // An ACTION_UP at x 100000 lands far to the right of the field, where its contact icon
        // sits.
        screen.findViewById(R.id.mobilenumber).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100000, 10, 0));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the picker also tops the started stack that next() reads
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The result points at contact 1, the _id the provider returns.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
        idleUntil(() -> true); // the picked number's operator look-up answers within this test
    }

    /** The device's contacts: one contact with one phone number, or with none while number is null. */
    public static class Contacts extends ContentProvider {
        /**
         * The first phone number returned for the contact; null gives the contact no phone at all.
         */
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A query whose path contains phones gets the number column data1; any other query
            // gets the id column _id.
            boolean phones = uri.getPath().contains("phones");
            MatrixCursor cursor = new MatrixCursor(new String[]{phones ? "data1" : "_id"});
            // With number null, the phones query returns no rows while the id query still returns
            // "1".
            if (!phones || number != null) {
                cursor.addRow(new Object[]{phones ? number : "1"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- server errors, a lost network, a missing operator list or phone ----

    @Test
    public void mobileScreenOpensAndRefreshesThroughServerErrors() {
        // With CircleList failing, the operators still load but the circle spinner stays empty.
        serverError(backend, "CircleList");
        BottomActivity home = login(RETAILER, "retail123");
        home.mobileRecharge(null);
        MobileRechargeActivity mobile = next(home, MobileRechargeActivity.class);
        idleUntil(() -> spinner(mobile, R.id.spinner).getCount() == 7);
        assertEquals(0, spinner(mobile, R.id.circle_spinner).getCount());
        String balance = text(mobile, R.id.main_balance);
        // A failing dashboard refresh must keep the balance already shown and the screen open.
        serverError(backend, "DashboardHome");
        mobile.refreshbutton(null);
        idleUntil(() -> true);
        assertEquals(balance, text(mobile, R.id.main_balance));
        assertFalse(mobile.isFinishing());
    }

    @Test
    public void rechargeServerErrorIsReportedDirectAndThroughThePinScreen() {
        MobileRechargeActivity mobile = mobile();
        detect(mobile, "9829012345", 1, "AIRTEL");
        // The recharge call fails; its error text is the toast, first on the direct path, then on
        // the PIN path.
        serverError(backend, "/Recharge/RechargeCall1");
        type(mobile, R.id.amount, "199");
        mobile.pay(null);
        confirm();
        idleUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));

        backend.pinCheck = "0";
        MobileRechargeActivity second = mobile();
        detect(second, "9829012345", 1, "AIRTEL");
        type(second, R.id.amount, "50");
        second.pay(null);
        OTPsubmit pin = next(second, OTPsubmit.class);
        pinAndConfirm(pin, "4567");
        idleUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // The PIN screen stays open after the failure.
        assertFalse(pin.isFinishing());
        assertEquals(5000, retailer().balance, 0.001);
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void dthServerErrorsAreReported() {
        DthRecharge dth = dth();
        selectDth(dth, 4, "TATA SKY");
        String balance = text(dth, R.id.main_balance);
        // The failing refresh must leave the shown balance unchanged.
        serverError(backend, "DashboardHome");
        click(dth, R.id.txt_refresh);
        idleUntil(() -> true);
        assertEquals(balance, text(dth, R.id.main_balance));

        serverError(backend, "/Recharge/RechargeCall1");
        type(dth, R.id.mobilenumber, "1012345678");
        type(dth, R.id.amount, "350");
        dth.dthpay(null);
        confirm();
        idleUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));

        serverError(backend, "DTHHeavyRequest");
        // Counted because the latest toast already reads Internal Server Error from the pay step,
        // so text alone would not show a new one.
        int shown = ShadowToast.shownToastCount();
        type(dth, R.id.mobilenumber, "1012345678");
        dth.dthpay_heavy(null);
        confirm();
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, retailer().balance, 0.001);
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void theChosenCircleReachesTheServerDirectAndThroughThePinScreen() {
        MobileRechargeActivity mobile = mobile();
        detect(mobile, "9829012345", 1, "AIRTEL");
        // The circle is changed by hand after detection.
        spinner(mobile, R.id.circle_spinner).setSelection(4);
        idleUntil(() -> "Delhi NCR".equals(spinner(mobile, R.id.circle_spinner).getSelectedItem()));
        type(mobile, R.id.amount, "199");
        mobile.pay(null);
        confirm();
        assertTrue(success().contains("is SUCCESS"));
        // Position 4 reaches the server as "5", and the detected circle at position 20 reaches it
        // as "21" below.
        assertEquals("5", backend.recharges.get(0).circle);

        backend.pinCheck = "0";
        MobileRechargeActivity second = mobile();
        detect(second, "9829012345", 1, "AIRTEL");
        type(second, R.id.amount, "50");
        second.pay(null);
        pinAndConfirm(next(second, OTPsubmit.class), "4567");
        assertTrue(success().contains("is SUCCESS"));
        assertEquals("21", backend.recharges.get(1).circle);
    }

    @Test
    public void aContactWithoutAPhoneLeavesTheNumberAsItIs() {
        MobileRechargeActivity mobile = mobile();
        // A partial number stays as typed when the picked contact has no phone.
        type(mobile, R.id.mobilenumber, "98290");
        pick(mobile, null);
        assertEquals("98290", text(mobile, R.id.mobilenumber));

        DthRecharge dth = dth();
        type(dth, R.id.mobilenumber, "10123");
        pick(dth, null);
        assertEquals("10123", text(dth, R.id.mobilenumber));
    }

    @Test
    public void operatorLookupWithoutANetworkClosesItsDialog() {
        MobileRechargeActivity mobile = mobile();
        // Offline only after the screen has loaded, so only the operator lookup fails.
        offline();
        type(mobile, R.id.mobilenumber, "9829012345");
        // The toast ends with a space and must match exactly.
        idleUntil(() -> "Connection time out! ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9829012345", text(mobile, R.id.mobilenumber));
    }

    @Test
    public void offerLinkAndPayWithoutTheOperatorListAskForTheOperator() {
        MobileRechargeActivity.opcode = null; // as on the first opening after the app starts
        BottomActivity home = login(RETAILER, "retail123");
        // The operator list fails after login but before the screen opens, leaving the operator
        // spinner empty while the circles still load.
        serverError(backend, "Operator");
        home.mobileRecharge(null);
        MobileRechargeActivity mobile = next(home, MobileRechargeActivity.class);
        idleUntil(() -> spinner(mobile, R.id.circle_spinner).getCount() == 23);
        type(mobile, R.id.mobilenumber, "9829012345");
        idleUntil(() -> true);
        assertEquals(0, spinner(mobile, R.id.spinner).getCount());
        click(mobile, R.id.roffer);
        // The prompt is searched for among the window's views.
        idleUntil(() -> shows(mobile.getWindow().getDecorView(), "please select Operator"));
        assertNull(shadowOf(mobile).getNextStartedActivity());
        type(mobile, R.id.amount, "199");
        // pay must open no new dialog, counted against the dialogs shown so far.
        int dialogs = ShadowDialog.getShownDialogs().size();
        mobile.pay(null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void dthInfoAndPayWithoutTheOperatorListAskForTheOperator() {
        BottomActivity home = login(RETAILER, "retail123");
        // Without an operator list the DTH spinner stays empty.
        serverError(backend, "Operator");
        home.dth(null);
        DthRecharge dth = next(home, DthRecharge.class);
        idleUntil(() -> true);
        assertEquals(0, spinner(dth, R.id.spinner).getCount());
        type(dth, R.id.mobilenumber, "1012345678");
        click(dth, R.id.dthinfo);
        assertEquals("Please select Opretor", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dth).getNextStartedActivity());
        type(dth, R.id.amount, "350");
        int shown = ShadowToast.shownToastCount();
        dth.dthpay(null);
        dth.dthpay_heavy(null);
        // Each pay handler shows its own toast at once, two in total.
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        assertEquals("Please select Opretor", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> true);
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void anOfferTappedWhileTheOperatorsFailToLoadRechargesItsOperator() {
        MobileRechargeActivity mobile = mobile();
        detect(mobile, "9829012345", 1, "AIRTEL");
        click(mobile, R.id.roffer);
        RofferActivity offers = next(mobile, RofferActivity.class);
        View row = row(offers.findViewById(R.id.credit_recycle), 1);
        // The operator list fails only after the offers have loaded, so the reopened recharge
        // screen has no operators.
        serverError(backend, "Operator");
        row.findViewById(R.id.price).performClick();
        MobileRechargeActivity again = next(offers, MobileRechargeActivity.class);
        idleUntil(() -> spinner(again, R.id.circle_spinner).getCount() == 23);
        assertEquals(0, spinner(again, R.id.spinner).getCount());
        // The offer still carries its operator and its amount of 49; no amount is typed.
        again.pay(null);
        confirm();
        assertTrue(success().contains("Recharge of Rs 49 to 9829012345 is SUCCESS"));
        assertEquals("AIRTEL", backend.recharges.get(0).operatorName);
    }

    @Test
    public void plansLeftWithinTwoSecondsLoadNothingMore() {
        MobileRechargeActivity mobile = mobile();
        detect(mobile, "9829012345", 1, "AIRTEL");
        click(mobile, R.id.browser);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.statelist) != null);
        ListView states = ShadowDialog.getLatestDialog().findViewById(R.id.statelist);
        states.performItemClick(null, 3, 3);
        // Waits until the plans screen has been started, then builds it by hand so it can be
        // destroyed.
        idleUntil(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        ActivityController<BrowserFrag> plans =
                Robolectric.buildActivity(BrowserFrag.class, shadowOf(mobile).getNextStartedActivity()).setup();
        ViewPager pager = plans.get().findViewById(R.id.viewpviewp);
        idleUntil(() -> pager.getAdapter() != null);
        // Leaves the plans screen as soon as its pager has an adapter.
        plans.pause().stop().destroy();
        int shown = ShadowToast.shownToastCount();
        // Any later plans answer would now be an error and would show a toast.
        backend.on("Operatorplan", form -> StandInBackend.answer("ERROR", "1", "MESSAGE", "late plans"));
        // Runs the main looper's clock 3 s ahead, past the two seconds in the test's name, so any
        // delayed load runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Then idles repeatedly for up to 2 s of wall time, stopping early at the first new toast.
        long end = System.nanoTime() + 2_000_000_000L;
        while (System.nanoTime() < end && ShadowToast.shownToastCount() == shown) {
            idleUntil(() -> true);
        }
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
