/*
 * Loads recharge plans for one circle and operator from a remote plan service through Retrofit and
 * shows them as eight swipeable tabs. onCreate turns the static opretorcode into plancode, runs
 * browserPlan once behind a progress dialog, and posts a second browserPlan two seconds later with
 * i set to 1 so no dialog is shown. Each successful response copies the eight RDATA lists into
 * fields. setupViewPager writes them into one shared Bundle under fixed keys, and ViewPagerAdapter
 * hands that same Bundle to every tab fragment as its arguments, with TabLayout taking its titles
 * from the adapter.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.COMBO;
import solnono.recharge.solnono.pojo.FRC;
import solnono.recharge.solnono.pojo.FULLTT;
import solnono.recharge.solnono.pojo.PojoBrowser;
import solnono.recharge.solnono.pojo.RATECUTTER;
import solnono.recharge.solnono.pojo.RDATA;
import solnono.recharge.solnono.pojo.Romaing;
import solnono.recharge.solnono.pojo.SM;
import solnono.recharge.solnono.pojo.TOPUP;
import solnono.recharge.solnono.pojo._3G4G;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowserFrag extends AppCompatActivity {

    /**
     * Callers set this before launching; onCreate maps it to the plan service's code, so for
     * example "1" is sent as "2".
     */
    public static String opretorcode = "";
    /**
     * Sent unchanged as the third argument of every plan request, read afresh on each browserPlan
     * call.
     */
    public static String circle = "";

    /**
     * Passed as the first two arguments of each browserplan request.
     */
    public static String id = "YOUR_API_ID";
    public static String pass = "YOUR_API_PASSWORD";

    ViewPager viewPager;
    TabLayout tab;
    /**
     * Load counter: 0 during the first load, 1 once the delayed runnable runs; browserPlan and its
     * callbacks only create or dismiss the progress dialog while it is 0.
     */
    int i = 0;
    /**
     * One Bundle reused for every load; setupViewPager writes the lists into it and the adapter
     * gives this same instance to all eight fragments.
     */
    Bundle bundle;
    /**
     * Filled from RDATA only on a successful response with ERROR "0"; they stay null until then.
     */
    ArrayList<FULLTT> fulltts;
    ArrayList<TOPUP> topups;
    ArrayList<_3G4G> threeGFourGs;
    ArrayList<RATECUTTER> ratecutters;
    ArrayList<SM> sms;
    ArrayList<Romaing> romaings;
    ArrayList<COMBO> combos;
    ArrayList<FRC> frcs;
    ProgressDialog dialog;
    /**
     * Mapped operator code sent to the service; a code missing from the table passes through
     * unchanged, so "4" is sent as "4".
     */
    String plancode;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_frag);

        viewPager = (ViewPager) findViewById(R.id.viewpviewp);
        tab = (TabLayout) findViewById(R.id.tabtab);

        // Map the app's operator codes to the plan service's codes
        String opretorcode = BrowserFrag.opretorcode;
        // The local variable shadows the static field, so the static keeps the caller's value; for
        // example "6" is sent as "23", "20" as "29".
        if (opretorcode.equalsIgnoreCase("1")) {
            opretorcode = "2";
        } else if (opretorcode.equalsIgnoreCase("3")) {
            opretorcode = "4";
        } else if (opretorcode.equalsIgnoreCase("5")) {
            opretorcode = "11";
        } else if (opretorcode.equalsIgnoreCase("6")) {
            opretorcode = "23";
        } else if (opretorcode.equalsIgnoreCase("2")) {
            opretorcode = "6";
        } else if (opretorcode.equalsIgnoreCase("7")) {
            opretorcode = "24";
        } else if (opretorcode.equalsIgnoreCase("9")) {
            opretorcode = "25";
        } else if (opretorcode.equalsIgnoreCase("10")) {
            opretorcode = "26";
        } else if (opretorcode.equalsIgnoreCase("11")) {
            opretorcode = "27";
        } else if (opretorcode.equalsIgnoreCase("12")) {
            opretorcode = "28";
        } else if (opretorcode.equalsIgnoreCase("20")) {
            opretorcode = "29";
        }
        // Captured once here, so both loads use the same code even if the static field changes in
        // between.
        plancode = opretorcode;


        // Must exist before browserPlan, because the response callback writes the lists into it
        // through setupViewPager.
        bundle = new Bundle();

        // First load: i is still 0, so a progress dialog is shown until the response or failure
        // arrives.
        browserPlan();

        // Load the plans once more after two seconds, without the progress dialog
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // i must be 1 before browserPlan runs, or that call would create a second dialog;
                // dismiss closes the first dialog if the first response is still pending and has
                // no effect otherwise.
                i = 1;
                dialog.dismiss();
                browserPlan();
            }
        }, 2000);


    }

    /**
     * A screen left within two seconds drops the pending second load.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Builds a fresh adapter and fragment set on every successful response, so the second load
     * replaces the tabs of the first; each key must match the one its tab fragment reads, as
     * "fulltts" does for the first tab.
     */
    private void setupViewPager(ViewPager viewPager) {

        bundle.putSerializable("fulltts", fulltts);
        bundle.putSerializable("topups", topups);
        bundle.putSerializable("gg", threeGFourGs);
        bundle.putSerializable("ratecutters", ratecutters);
        bundle.putSerializable("sms", sms);
        bundle.putSerializable("romaings", romaings);
        bundle.putSerializable("combos", combos);
        bundle.putSerializable("frcs", frcs);


        // The order of addFragment calls fixes tab positions 0 to 7 and their titles.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), bundle);
        viewPagerAdapter.addFragment(new BrowserOffer_frgmnet(), "Full Topup");
        viewPagerAdapter.addFragment(new SelectTopup(), "Topup");
        viewPagerAdapter.addFragment(new SelectthreeGFourG(), "3G/4G");
        viewPagerAdapter.addFragment(new SelectRateCutter(), "Rate Cutter");
        viewPagerAdapter.addFragment(new SelectSms(), "SMS");
        viewPagerAdapter.addFragment(new SelectRomaing(), "Romaing");
        viewPagerAdapter.addFragment(new SelectCombo(), "Combo");
        viewPagerAdapter.addFragment(new SelectFRC(), "FRC");

        viewPager.setAdapter(viewPagerAdapter);
    }


    /**
     * Keeps fragments and titles as parallel lists, so the title at an index belongs to the
     * fragment at the same index.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        int tabCount;
        Bundle fragmentBundle;

        public ViewPagerAdapter(FragmentManager Manager, Bundle fragmentBundle) {
            super(Manager);
            this.fragmentBundle = fragmentBundle;
        }

        @Override
        public Fragment getItem(int position) {
            // Attaches the shared Bundle as the fragment's arguments just before the pager uses
            // it, so every tab sees all eight lists and picks its own key.
            fragments.get(position).setArguments(fragmentBundle);
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String Title) {
            fragments.add(fragment);
            titles.add(Title);
        }

        @Override
        public int getCount() {
            // Page count follows the number of addFragment calls, eight here.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Sends one asynchronous plan request; with ERROR "0" and RDATA present it stores the lists
     * and rebuilds the tabs, with ERROR "0" and no RDATA it shows "Plans not found...", with any
     * other ERROR it shows the server's message, and an unsuccessful HTTP response shows nothing.
     */
    private void browserPlan() {

        if (i == 0) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        // Argument order is id, password, circle, mapped operator code.
        Call<PojoBrowser> RofferCall = Api.getRoffer().browserplan(id, pass, circle, plancode);
        RofferCall.enqueue(new Callback<PojoBrowser>() {
            @Override
            public void onResponse(Call<PojoBrowser> call, Response<PojoBrowser> response) {
                // Only the first load owns a dialog; on the second the runnable has already
                // dismissed it.
                if (i == 0) {
                    dialog.dismiss();
                }
                if (response.isSuccessful()) {
                    PojoBrowser roffer = response.body();
                    // ERROR is compared as the string "0".
                    if (roffer.getERROR().equals("0")) {
                        RDATA rdata = roffer.getRDATA();
                        if (rdata != null) {
                            fulltts = rdata.getFULLTT();
                            topups = rdata.getTOPUP();
                            threeGFourGs = rdata.get3G4G();
                            ratecutters = rdata.getRATECUTTER();
                            sms = rdata.getSMS();
                            romaings = rdata.getRomaing();
                            combos = rdata.getCOMBO();
                            frcs = rdata.getFRC();

                            setupViewPager(viewPager);
                            // Linking the tabs after the adapter is set lets TabLayout build one
                            // tab per page with the adapter's titles.
                            tab.setupWithViewPager(viewPager);

                        } else {
                            Toast.makeText(BrowserFrag.this, "Plans not found...", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(BrowserFrag.this, roffer.getMESSAGE(), Toast.LENGTH_SHORT).show();

                    }
                }

            }

            @Override
            public void onFailure(Call<PojoBrowser> call, Throwable t) {
                if (i == 0) {
                    dialog.dismiss();
                }
                // Shown on every failed call, including the silent second load.
                Toast.makeText(BrowserFrag.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });

    }

}
