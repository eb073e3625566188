/*
 * Exercises the home screen after login and the screens reached from it. These include the
 * dashboard figures and slider, the role cards, the profile bottom sheet and its entries, profile
 * and password edits, the info screens, and exit on back. Most tests start from home(), which
 * clears the ammount and User_Detail preferences, logs in and waits until loaded() sees a stored
 * balance, a stored Name and three slider dots. That way every assertion runs against the current
 * login's own answers. Navigation goes through clickText(), which finds a label and clicks the
 * nearest ancestor that handles clicks, and through entry(), which opens the profile sheet first.
 * Failure tests switch endpoints off with serverError and check that screens stay open and the
 * backend is left unchanged.
 */
package solnono.recharge.solnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solnono.recharge.solnono.support.JobTestSupport.backend;
import static solnono.recharge.solnono.support.JobTestSupport.click;
import static solnono.recharge.solnono.support.JobTestSupport.idleUntil;
import static solnono.recharge.solnono.support.JobTestSupport.launch;
import static solnono.recharge.solnono.support.JobTestSupport.login;
import static solnono.recharge.solnono.support.JobTestSupport.next;
import static solnono.recharge.solnono.support.JobTestSupport.serverError;
import static solnono.recharge.solnono.support.JobTestSupport.text;
import static solnono.recharge.solnono.support.JobTestSupport.type;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInBackend;
import solnono.recharge.solnono.ui.AboutUsActivity;
import solnono.recharge.solnono.ui.Admin_detail;
import solnono.recharge.solnono.ui.BottomActivity;
import solnono.recharge.solnono.ui.ChangePasswordActivity;
import solnono.recharge.solnono.ui.ContactUsActivity;
import solnono.recharge.solnono.ui.LoginActivity;
import solnono.recharge.solnono.ui.ProfileActivity;
import solnono.recharge.solnono.ui.SpportActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The retailer account used by most tests; it logs in with retail123 and starts with a balance
     * of 5000.
     */
    private static final String RETAILER = "9000000007";

    private StandInBackend backend;

    @Before
    public void startBackend() {
        backend = backend();
    }

    @Test
    public void homeShowsDashboardSlidesAndFetchedProfileAndRefreshes() {
        LoginActivity login = launch();
        type(login, R.id.phone, RETAILER);
        type(login, R.id.password, "retail123");
        click(login, R.id.login);
        // Waiting until login has started its next activity places the email change after login's
        // own answer but before home is created.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // changed on the server after login: only the profile fetched on home brings it to the sheet
        synchronized (backend) {
            backend.userByMobile(RETAILER).email = "ritu.singh@example.com";
        }
        BottomActivity home = next(login, BottomActivity.class);
        idleUntil(() -> loaded(home));

        // The main balance, balance, commission and top-up figures are all shown with two
        // decimals.
        assertEquals("5000.00", text(home, R.id.main_balance));
        assertEquals("5000.00", text(home, R.id.balance));
        assertEquals("0.00", text(home, R.id.commission));
        assertEquals("0.00", text(home, R.id.topup));
        assertEquals(backend.seed.getAsJsonObject("home").get("notification").getAsString(),
                text(home, R.id.marqueeText));
        // Home also stores the balance in the ammount preferences, and loaded() relies on that
        // stored value.
        assertEquals("5000.00", prefs(home, "ammount").getString("balance", ""));
        // A retailer sees only the retailer card.
        assertEquals(View.VISIBLE, home.findViewById(R.id.retailercard).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.distributor_card).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fos_card).getVisibility());
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        int shown = pager.getCurrentItem();
        assertActiveDot(home, shown);
        // The slider moves on by itself. If it showed page 2, the next page is (2 + 1) % 3 = 0,
        // and the lit dot follows it.
        idleUntil(() -> pager.getCurrentItem() == (shown + 1) % 3);
        assertActiveDot(home, (shown + 1) % 3);

        synchronized (backend) {
            // A debit of 250 made on the server only shows after Refresh, as 5000 - 250 = 4750.
            backend.post(backend.userByMobile(RETAILER), -250, "Recharge", "T1", "test");
        }
        clickText(home.getWindow().getDecorView(), "Refresh");
        idleUntil(() -> "4750.00".equals(text(home, R.id.main_balance)));
        assertEquals("4750.00", prefs(home, "ammount").getString("balance", ""));
        // The sheet's email reflects the profile fetched on home, not the one seen at login.
        assertEquals("ritu.singh@example.com", text(sheet(home).findViewById(R.id.emailid)));
    }

    @Test
    public void profileSheetShowsTheUserAndOpensEachEntry() {
        BottomActivity home = home(RETAILER, "retail123");
        Dialog sheet = sheet(home);
        assertEquals("Ritu Mobile Shop", text(sheet.findViewById(R.id.name)));
        assertEquals(RETAILER, text(sheet.findViewById(R.id.mobile_number)));
        assertEquals("ritu@example.com", text(sheet.findViewById(R.id.emailid)));
        assertEquals("Version2.0", text(sheet.findViewById(R.id.version)));
        // The change-PIN row is hidden for this user.
        assertEquals(View.GONE, sheet.findViewById(R.id.changepinlayout).getVisibility());

        // tap() also asserts that the sheet closes after the tap.
        tap(sheet, "Edit Profile");
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Each pair is {sheet label, expected activity}. getNextStartedActivity removes the intent
        // it returns, so each check sees only the intent from its own tap.
        Object[][] screens = {{"Change Password", ChangePasswordActivity.class}, {"Support", SpportActivity.class},
                {"Contact Us", ContactUsActivity.class}, {"About Us", AboutUsActivity.class}};
        for (Object[] screen : screens) {
            entry(home, (String) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        entry(home, "Share with Friends");
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the store path for this package's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=solnono.recharge.solnono"));
        entry(home, "Rate App");
        assertEquals("market://details?id=solnono.recharge.solnono",
                shadowOf(home).getNextStartedActivity().getDataString());
        for (String entry : new String[] {"Change PIN", "Feedback"}) {
            // The reset makes the latest toast come from this entry and not from the one before.
            ShadowToast.reset();
            entry(home, entry);
            assertEquals("Service not Available", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void editedProfileNameComesBackFromProfile() {
        BottomActivity home = home(RETAILER, "retail123");
        ProfileActivity profile = openProfile(home, "Ritu Singh");
        assertEquals(RETAILER, text(profile, R.id.mobilenumber));
        assertEquals("ritu@example.com", text(profile, R.id.emaileid));
        assertEquals("Retailer", text(profile, R.id.usertype));

        // A saved name finishes the screen with a toast, and reopening the profile then shows the
        // new name as fetched from the server.
        type(profile, R.id.name, "Ritu Kumari Singh");
        click(profile, R.id.savedata);
        idleUntil(profile::isFinishing);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        openProfile(home, "Ritu Kumari Singh");
    }

    @Test
    public void changedPasswordLogsOutAndTheNewOneLogsIn() {
        BottomActivity home = home(RETAILER, "retail123");
        entry(home, "Change Password");
        ChangePasswordActivity change = next(home, ChangePasswordActivity.class);
        type(change, R.id.old_password, "retail123");
        type(change, R.id.new_password, "fresh456");
        type(change, R.id.con_password, "fresh456");
        click(change, R.id.changepassword);
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sucesstxt) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        // The success dialog needs its OK button to be pressed before the app logs out.
        assertEquals("Password changed, please log in again", text(done.findViewById(R.id.sucesstxt)));

        done.findViewById(R.id.buttonOk).performClick();
        assertTrue(change.isFinishing());
        // OK empties the stored token, marks login_store as logged out and opens LoginActivity.
        assertEquals("", prefs(change, "tokenvalue").getString("token", ""));
        assertEquals("logout_success", prefs(change, "login_store").getString("value", ""));
        LoginActivity login = next(change, LoginActivity.class);
        type(login, R.id.phone, RETAILER);
        type(login, R.id.password, "fresh456");
        // Clears the preferences the old home wrote, so that loaded() waits for the new home's own
        // answers.
        fresh();
        click(login, R.id.login);
        BottomActivity again = next(login, BottomActivity.class);
        idleUntil(() -> loaded(again));
    }

    @Test
    public void infoScreensShowAboutContactSupportAndUpline() {
        BottomActivity home = home(RETAILER, "retail123");
        entry(home, "About Us");
        AboutUsActivity about = next(home, AboutUsActivity.class);
        // About Us fills its fields after a request, so the test waits for the title before
        // reading the text.
        idleUntil(() -> "Acme Corp".equals(text(about, R.id.titlevalue)));
        assertTrue(text(about, R.id.aboutusdata).startsWith("We run a business-to-business platform"));

        entry(home, "Contact Us");
        ContactUsActivity contact = next(home, ContactUsActivity.class);
        idleUntil(() -> "9000000100".equals(text(contact, R.id.customersupport)));
        assertEquals("Acme Corp", text(contact, R.id.companyname));
        assertEquals("12 Market Road, Jaipur 302001", text(contact, R.id.address));
        assertEquals("acme.support", text(contact, R.id.hangeoutid));
        assertEquals("support@acme.example", text(contact, R.id.supportemaile));
        // The call button dials the customer-support number shown on the screen.
        click(contact, R.id.calldata);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000100", dial.getDataString());

        entry(home, "Support");
        SpportActivity support = next(home, SpportActivity.class);
        assertEquals("Helpline=9000000100 | Support e-mail=support@acme.example | "
                + "Support hours=9:00 to 21:00, Monday to Saturday", rows(support, 3, R.id.PName, R.id.PValue));
        synchronized (backend) {
            // Emptying the seed's support array makes the next Support screen show the empty state
            // instead of rows.
            backend.seed.getAsJsonObject("home").add("support", new JsonArray());
        }
        entry(home, "Support");
        assertEmptyList(next(home, SpportActivity.class));

        clickText(home.getWindow().getDecorView(), "Admin Details");
        Admin_detail upline = next(home, Admin_detail.class);
        // The upline is listed as role=name, from the nearest upline member to the top.
        assertEquals("FOS=Farhan Khan | Distributor=Deepak Sharma | Master=Mohan Verma",
                rows(upline, 3, R.id.rollname, R.id.fullname));
        RecyclerView list = upline.findViewById(R.id.recycleviewdata);
        // Each upline row also shows that person's mobile number and email.
        assertEquals("9000000006", text(list.getChildAt(0).findViewById(R.id.mobilenumber)));
        assertEquals("farhan@example.com", text(list.getChildAt(0).findViewById(R.id.email)));
    }

    @Test
    public void homeLinksFireIntentsUnavailableServicesSayNotAvailableAndBackAsksToLeave() {
        BottomActivity home = home(RETAILER, "retail123");
        View root = home.getWindow().getDecorView();
        clickText(root, "Live Chat");
        assertEquals("http://support.example/PhoneixChat.html", shadowOf(home).getNextStartedActivity().getDataString());
        clickText(root, "WhatsApp");
        assertEquals("https://wa.me/910000000000", shadowOf(home).getNextStartedActivity().getDataString());
        // These services only show a toast; the ShadowToast.reset keeps each assertion tied to its
        // own tap.
        for (String service : new String[] {"AEPS", "Micro ATM", "PAN Card"}) {
            ShadowToast.reset();
            clickText(root, service);
            assertEquals("Service not available", ShadowToast.getTextOfLatestToast());
        }

        // Back asks first: the negative button dismisses the dialog and keeps home, while the
        // positive button finishes home and starts an intent with the HOME category.
        home.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> !ask.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(home::isFinishing);
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    // ---- the rules and branches these jobs rest on ----

    @Test
    public void eachRoleSeesItsOwnCard() {
        synchronized (backend) {
            // Copies the retailer's device entries onto the FOS user before that user logs in
            // below.
            backend.userByMobile("9000000006").devices.addAll(backend.userByMobile(RETAILER).devices);
        }
        // The master login is also expected to see the distributor card, so the third column gives
        // the card expected, not the user's role.
        String[][] logins = {{"9000000004", "master123", "distributor"}, {"9000000005", "dist123", "distributor"},
                {"9000000006", "fos123", "fos"}};
        for (String[] user : logins) {
            BottomActivity home = home(user[0], user[1]);
            // The role is the assertion message. For "fos", the distributor card is expected GONE
            // and the FOS card VISIBLE.
            assertEquals(user[2], user[2].equals("distributor") ? View.VISIBLE : View.GONE,
                    home.findViewById(R.id.distributor_card).getVisibility());
            assertEquals(user[2], user[2].equals("fos") ? View.VISIBLE : View.GONE,
                    home.findViewById(R.id.fos_card).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.retailercard).getVisibility());
        }
    }

    @Test
    public void refusedNameEditShowsTheReasonAndStays() {
        ProfileActivity profile = openProfile(home(RETAILER, "retail123"), "Ritu Singh");
        // A name of only a space is refused with a toast: the screen stays open and the backend
        // keeps the old name.
        type(profile, R.id.name, " ");
        click(profile, R.id.savedata);
        idleUntil(() -> "Please enter your name".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(profile.isFinishing());
        assertEquals("Ritu Singh", backend.userByMobile(RETAILER).name);
    }

    @Test
    public void passwordChangeChecksFieldsThenTheOldPassword() {
        BottomActivity home = home(RETAILER, "retail123");
        entry(home, "Change Password");
        ChangePasswordActivity change = next(home, ChangePasswordActivity.class);
        // Each row is {current, new, confirm, expected toast}, in the order the checks fire.
        // "abc12" has 5 characters, so it fails the 6-character rule. The match is case-sensitive,
        // so FRESH456 is refused.
        String[][] cases = {{"", "fresh456", "fresh456", "Please enter  Current  passsword"},
                {"retail123", "", "", "Please enter new   passsword"},
                {"retail123", "abc12", "abc12", "Please enter 6 digit passsword"},
                {"retail123", "fresh456", "FRESH456", "Password Not matching"},
                {"retail123", "fresh456", "fresh457", "Password Not matching"}};
        for (String[] fields : cases) {
            type(change, R.id.old_password, fields[0]);
            type(change, R.id.new_password, fields[1]);
            type(change, R.id.con_password, fields[2]);
            click(change, R.id.changepassword);
            // Read without waiting, so these field checks finish before any request is sent.
            assertEquals(fields[3], ShadowToast.getTextOfLatestToast());
        }
        // The new password still holds fresh456 from the last case, so only the current and
        // confirm fields are typed again.
        type(change, R.id.old_password, "retail999");
        type(change, R.id.con_password, "fresh456");
        click(change, R.id.changepassword);
        idleUntil(() -> "Old password is not correct".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void uplineOfTheTopUserShowsTheEmptyList() {
        // The master user has no upline, so Admin Details shows the empty state.
        BottomActivity home = home("9000000004", "master123");
        clickText(home.getWindow().getDecorView(), "Admin Details");
        assertEmptyList(next(home, Admin_detail.class));
    }

    @Test
    public void infoScreensStayOpenWhenTheServerFails() {
        BottomActivity home = home(RETAILER, "retail123");
        // All three info endpoints fail before any screen opens.
        serverError(backend, "AdminParentDetail");
        serverError(backend, "Support");
        serverError(backend, "Contact");
        clickText(home.getWindow().getDecorView(), "Admin Details");
        Admin_detail upline = next(home, Admin_detail.class);
        idleUntil(() -> true);
        assertFalse(upline.isFinishing());
        // With the request failed, the list stays empty and the screen does not close.
        assertEquals(0, ((RecyclerView) upline.findViewById(R.id.recycleviewdata)).getChildCount());

        entry(home, "Support");
        SpportActivity support = next(home, SpportActivity.class);
        idleUntil(() -> true);
        assertFalse(support.isFinishing());
        assertEquals(0, ((RecyclerView) support.findViewById(R.id.recycleviewdata)).getChildCount());

        entry(home, "Contact Us");
        ContactUsActivity contact = next(home, ContactUsActivity.class);
        idleUntil(() -> true);
        assertFalse(contact.isFinishing());
        // The contact fields keep their empty text when the request fails.
        assertEquals("", text(contact, R.id.customersupport));
    }

    @Test
    public void profileStaysOpenWhenTheServerFailsToLoadOrSaveIt() {
        BottomActivity home = home(RETAILER, "retail123");
        serverError(backend, "Profile");
        serverError(backend, "UpdateUserprofile");
        entry(home, "Edit Profile");
        ProfileActivity profile = next(home, ProfileActivity.class);
        idleUntil(() -> true);
        // A failed profile load leaves the name field empty.
        assertEquals("", text(profile, R.id.name));

        type(profile, R.id.name, "Ritu Kumari Singh");
        click(profile, R.id.savedata);
        idleUntil(() -> true);
        assertFalse(profile.isFinishing());
        // A failed save keeps the screen open and leaves the server's name unchanged.
        assertEquals("Ritu Singh", backend.userByMobile(RETAILER).name);
    }

    @Test
    public void homeRecreatedOnRotationStopsTheOldSlider() throws InterruptedException {
        BottomActivity home = home(RETAILER, "retail123");
        // Keeps the old instance's pager, so its page can still be read after recreate replaces
        // the activity.
        ViewPager old = home.findViewById(R.id.viewPager);
        home.recreate();
        idleUntil(home::isDestroyed);
        // The real-time sleep followed by an idle lets any work already posted to the main looper
        // run before the starting page is read.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        int page = old.getCurrentItem();
        // longer than one 3 s tick of the slider
        for (long end = System.nanoTime() + 4_000_000_000L; System.nanoTime() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An unchanged page shows that the destroyed home's slider timer no longer advances the
        // old pager.
        assertEquals(page, old.getCurrentItem());
    }

    // ---- helpers ----

    /** Logs in and waits until home has its figures, its slides and the fetched profile. */
    private static BottomActivity home(String mobile, String password) {
        fresh();
        BottomActivity home = login(mobile, password);
        idleUntil(() -> loaded(home));
        return home;
    }

    /** Drops what a previous home wrote, so loaded() sees the next home's own answers. */
    private static void fresh() {
        // commit() writes at once, so the clear is complete before the next login starts.
        prefs(RuntimeEnvironment.getApplication(), "ammount").edit().clear().commit();
        prefs(RuntimeEnvironment.getApplication(), "User_Detail").edit().clear().commit();
    }

    private static boolean loaded(BottomActivity home) {
        // All three must hold: the balance answer, the profile answer and the slides are loaded
        // separately.
        return prefs(home, "ammount").contains("balance") && prefs(home, "User_Detail").contains("Name")
                && ((LinearLayout) home.findViewById(R.id.SliderDots)).getChildCount() == 3;
    }

    private static ProfileActivity openProfile(BottomActivity home, String name) {
        entry(home, "Edit Profile");
        ProfileActivity profile = next(home, ProfileActivity.class);
        idleUntil(() -> name.equals(text(profile, R.id.name)));
        return profile;
    }

    private static Dialog sheet(BottomActivity home) {
        clickText(home.getWindow().getDecorView(), "Profile");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The Profile label must open a bottom sheet, and that sheet is the latest dialog.
        assertTrue(sheet instanceof BottomSheetDialog);
        return sheet;
    }

    /** Opens the profile sheet and taps its entry. */
    private static void entry(BottomActivity home, String label) {
        tap(sheet(home), label);
    }

    private static void tap(Dialog sheet, String label) {
        clickText(sheet.getWindow().getDecorView(), label);
        // Every sheet entry is expected to close the sheet.
        assertFalse(sheet.isShowing());
    }

    /** Taps the view carrying the handler of the text shown (the text itself or a card around it). */
    private static void clickText(View root, String label) {
        View view = find(root, label);
        assertNotNull(label, view);
        // The label may sit inside a card that holds the handler, so this climbs from the label to
        // the first ancestor that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String label) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth first in child order, so the first match in layout order wins. It returns
        // null when nothing matches, and clickText reports that with the label.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's rows, once it shows count of them, as "first=second | ...". */
    private static String rows(Activity activity, int count, int first, int second) {
        RecyclerView list = activity.findViewById(R.id.recycleviewdata);
        // Waits for exactly count rows, then builds a string such as "a=b | c=d" from the two
        // views in each row.
        idleUntil(() -> list.getChildCount() == count);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View row = list.getChildAt(i);
            rows.append(i == 0 ? "" : " | ").append(text(row.findViewById(first))).append('=')
                    .append(text(row.findViewById(second)));
        }
        return rows.toString();
    }

    private static void assertEmptyList(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycleviewdata);
        // The empty state hides the list and shows a background on the frame behind it.
        idleUntil(() -> list.getVisibility() == View.GONE);
        assertNotNull(activity.findViewById(R.id.frameLayout).getBackground());
    }

    private static void assertActiveDot(BottomActivity home, int active) {
        LinearLayout dots = home.findViewById(R.id.SliderDots);
        // Drawables loaded from the same resource share one ConstantState, so comparing by
        // identity finds the dot that shows active_dot.
        Object lit = ContextCompat.getDrawable(home, R.drawable.active_dot).getConstantState();
        for (int i = 0; i < dots.getChildCount(); i++) {
            assertEquals("dot " + i, i == active,
                    ((ImageView) dots.getChildAt(i)).getDrawable().getConstantState() == lit);
        }
    }

    private static android.content.SharedPreferences prefs(Context context, String name) {
        // MODE_PRIVATE is 0, the same mode BillJobsTest passes when it reads preferences.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
