/*
 * Runs the home dashboard screen. onCreate reads a saved token, user type and pin flag from
 * SharedPreferences, shows one of three role cards, and starts two Retrofit requests through
 * Api.getClint(): dashbord_data fills the balance figures, and get_image fills the slider. When
 * the slider request succeeds it appends slides to viepager, builds the page dots and then calls
 * userdata, which caches profile fields in "User_Detail" for bottomsheet to display. A Timer
 * started in onCreate moves the pager every three seconds and is cancelled in onDestroy. The
 * profile-sheet handlers dismiss bottomSheetDialog, which is only assigned inside bottomsheet.
 */
package solnono.recharge.solnono.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import es.dmoral.toasty.Toasty;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import solnono.recharge.solnono.Adapters.ViewPagerAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.DashBordPojo;
import solnono.recharge.solnono.pojo.UserProfilePojo;
import solnono.recharge.solnono.pojo.slider_pojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomActivity extends AppCompatActivity {


    LinearLayout sliderDotspanel;
    ViewPager viewPager;
    TextView marquee;

    TextView balance;
    TextView commission;
    TextView topup;
    TextView main_balance;
    TextView name;
    TextView mobile_number;
    TextView emailid;
    /**
     * User type from the "usertype" preferences, or "" when unset; "4" and "5" select the
     * distributor card, "6" the FOS card, and anything else the retailer card.
     */
    String type;
    LinearLayout changepinlayout;
    /**
     * Stays null when the package lookup in onCreate throws.
     */
    PackageInfo pInfo = null;
    /**
     * String form of the package versionCode; it is sent with the dashboard and profile requests
     * and shown in the profile sheet.
     */
    String versionCode = "";
    /**
     * Pin flag from the "Statuscheck" preferences, or "" when unset; read only by bottomsheet.
     */
    String PinCheck;
    CardView retailercard, distributor_card, fos_card;
    /**
     * Saved login token, or "" when none is stored; passed to both dashbord_data and userdata.
     */
    String tokenvalue;

    String url = "";
    /**
     * Assigned only in bottomsheet, and a new sheet is built on each call; the sheet click
     * handlers dismiss whichever one was built last.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Created in timer() and cancelled in onDestroy.
     */
    Timer timer;

    /**
     * Slides appended by each successful slider response; the timer reads its size to decide when
     * to wrap back to page 0.
     */
    ArrayList<slider_pojo.AppSilderlistBean> viepager = new ArrayList<>();
    /**
     * One indicator image per adapter page, rebuilt in the slider callback and recoloured on each
     * page change.
     */
    private ImageView[] dots;
    /**
     * Page count taken from the adapter; it bounds both loops over dots.
     */
    private int dotscount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom);

        retailercard = findViewById(R.id.retailercard);
        distributor_card = findViewById(R.id.distributor_card);
        fos_card = findViewById(R.id.fos_card);
        commission = findViewById(R.id.commission);
        balance = findViewById(R.id.balance);
        topup = findViewById(R.id.topup);
        main_balance = findViewById(R.id.main_balance);
        marquee = findViewById(R.id.marqueeText);

        // The token must be read before dashbord_data runs, because the request sends it.
        SharedPreferences tokensharedpreferencess = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        tokenvalue = tokensharedpreferencess.getString("token", "");


        // If the lookup throws NameNotFoundException, the stack trace is printed and pInfo stays
        // null.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // For example, a package versionCode of 12 becomes "12" here and "Version12.0" in the
        // profile sheet.
        versionCode = String.valueOf(pInfo.versionCode);

        // The request is asynchronous. Its callback writes into commission, balance, topup,
        // main_balance and marquee, so those views are bound above first.
        dashbord_data(tokenvalue);
        SharedPreferences pinregister = getSharedPreferences("Statuscheck", MODE_PRIVATE);
        PinCheck = pinregister.getString("PinCheck", "");

        SharedPreferences type_ = getSharedPreferences("usertype", MODE_PRIVATE);
        type = type_.getString("user", "");


        // The match ignores case. For example, "5" shows only the distributor card, and an empty
        // type (nothing saved) falls through to the retailer card.
        if (type.equalsIgnoreCase("4") || type.equalsIgnoreCase("5")) {
            distributor_card.setVisibility(View.VISIBLE);
            retailercard.setVisibility(View.GONE);
            fos_card.setVisibility(View.GONE);

        } else if (type.equalsIgnoreCase("6")) {
            distributor_card.setVisibility(View.GONE);
            retailercard.setVisibility(View.GONE);
            fos_card.setVisibility(View.VISIBLE);

        } else {
            retailercard.setVisibility(View.VISIBLE);
            distributor_card.setVisibility(View.GONE);
            fos_card.setVisibility(View.GONE);
        }


        // Both views must be bound before get_image and timer run, because both of their callbacks
        // use them.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        sliderDotspanel = (LinearLayout) findViewById(R.id.SliderDots);

        // The slider request is asynchronous while the timer starts at once, so the first ticks
        // run against an empty viepager.
        get_image();
        timer();
    }

    public void moreicon(View view) {
        bottomsheet();
    }

    /**
     * Inflates profilelayout into a new BottomSheetDialog on each call and fills it with the
     * version and the cached user details.
     */
    public void bottomsheet() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        View sheetview = getLayoutInflater().inflate(R.layout.profilelayout, null);
        bottomSheetDialog.setContentView(sheetview);
        name = sheetview.findViewById(R.id.name);
        changepinlayout = sheetview.findViewById(R.id.changepinlayout);
        mobile_number = sheetview.findViewById(R.id.mobile_number);
        emailid = sheetview.findViewById(R.id.emailid);
        TextView version = sheetview.findViewById(R.id.version);

        // Each branch here, including both outcomes of the PinCheck test, sets changepinlayout to
        // GONE.
        if (type.equalsIgnoreCase("4")) {
            changepinlayout.setVisibility(View.GONE);
        } else if (type.equalsIgnoreCase("5")) {
            changepinlayout.setVisibility(View.GONE);
        } else if (type.equalsIgnoreCase("6")) {
            changepinlayout.setVisibility(View.GONE);
        } else {
            if (PinCheck.equalsIgnoreCase("1") || PinCheck.equalsIgnoreCase(null) || PinCheck == null) {
                changepinlayout.setVisibility(View.GONE);
            } else {
                changepinlayout.setVisibility(View.GONE);
            }
        }

        // The text has no space before the number, so versionCode "7" shows as "Version7.0".
        version.setText("Version" + versionCode + ".0");

        // Any missing key yields "". EMAIL and MOBILENUMBER are the keys userdata writes, so they
        // reflect the latest profile response once it has arrived.
        SharedPreferences detils = getSharedPreferences("User_Detail", MODE_PRIVATE);
        String SHOPNAME = detils.getString("SHOPNAME", "");
        String MOBILENUMBER = detils.getString("MOBILENUMBER", "");
        String EMAIL = detils.getString("EMAIL", "");
        String USERTYPE = detils.getString("USERTYPE", "");
        emailid.setText(EMAIL);
        name.setText(SHOPNAME);
        mobile_number.setText(MOBILENUMBER);
        bottomSheetDialog.show();

    }

    /**
     * This and the plain navigation handlers below ignore the View they receive and only start the
     * named activity.
     */
    public void todayReport(View view) {
        Intent it = new Intent(BottomActivity.this, TodayActivity.class);
        startActivity(it);
    }

    public void mobileRecharge(View view) {
        Intent it = new Intent(BottomActivity.this, MobileRechargeActivity.class);
        startActivity(it);
    }

    public void dth(View view) {
        Intent it = new Intent(BottomActivity.this, DthRecharge.class);
        startActivity(it);
    }

    public void billpayment(View view) {
        Intent it = new Intent(BottomActivity.this, BillpaymentActivity.class);
        startActivity(it);

    }

    public void payment_request(View view) {
        Intent it = new Intent(BottomActivity.this, PaymetRequest.class);
        startActivity(it);
    }

    /**
     * Delegates the whole logout flow to Dilog.logoutdilo with this activity as context.
     */
    public void logout(View view) {

        Dilog.logoutdilo(BottomActivity.this);

    }


    public void PaymentSatus(View view) {
        Intent it = new Intent(BottomActivity.this, PaymentSatusActivity.class);
        startActivity(it);
    }

    public void reportmethod(View view) {

        Intent it = new Intent(BottomActivity.this, ReportActivity.class);
        startActivity(it);
    }

    /**
     * Shows a dialog whose text starts as today's date from currentDate. Tapping the text opens a
     * date-range picker, and okbutton passes the chosen text to UserDayBook.
     */
    public void daybook(View view) {

        final Dialog dialog = new Dialog(BottomActivity.this);
        dialog.setContentView(R.layout.custom);
        dialog.setTitle("Title...");
        TextView text = (TextView) dialog.findViewById(R.id.text);

        text.setText("" + currentDate());
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                        new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                            @Override
                            public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                       int yearStart, int monthStart,
                                                       int dayStart, int yearEnd,
                                                       int monthEnd, int dayEnd) {
                                // The picker reports zero-based months, so 1 is added, and no zero
                                // padding is applied. For example, monthStart 2 and dayStart 9
                                // give "3/9/" followed by the year, whereas currentDate would give
                                // "03/09/".
                                String startDate = String.valueOf((monthStart + 1)) + "/" + String.valueOf(dayStart) + "/" + String.valueOf(yearStart);
                                String endDate = String.valueOf((monthEnd + 1)) + "/" + String.valueOf(dayEnd) + "/" + String.valueOf(yearEnd);
                                // Only the start of the range is written back to the dialog text.
                                text.setText(startDate);
                            }
                        });


                // The picker is shown through the framework FragmentManager from
                // getFragmentManager, not a support one.
                android.app.FragmentManager fm = getFragmentManager();
                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
            }
        });


        // dialogButtonOK only closes the dialog, while okbutton also opens the day book.
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        final Button dialogButton1 = (Button) dialog.findViewById(R.id.okbutton);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The static UserDayBook.date is set before startActivity so the new screen can
                // read the chosen date.
                UserDayBook.date = text.getText().toString();
                Intent it = new Intent(BottomActivity.this, UserDayBook.class);
                startActivity(it);

            }
        });
        dialog.show();


    }

    public void moneytransfer(View view) {
        Intent it = new Intent(BottomActivity.this, MoneyTransferActivity.class);
        startActivity(it);
    }

    public void changepassword_method(View view) {
        // Dismisses the sheet first, so the sheet is not left showing when the user returns from
        // the new screen.
        bottomSheetDialog.dismiss();
        Intent it = new Intent(BottomActivity.this, ChangePasswordActivity.class);
        startActivity(it);
    }

    /**
     * Builds a plain-text ACTION_SEND share whose message ends with a store link made from this
     * app's package name.
     */
    public void shere_freiends(View view) {
        bottomSheetDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Acme Corp");
        String sAux = "\nI love using Acme Topup a mobile recharge b2b, it's simple and incredible.You should try it here:\n";
        sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivity(intent);

    }

    public void contact_us(View view) {
        bottomSheetDialog.dismiss();
        Intent it = new Intent(BottomActivity.this, ContactUsActivity.class);
        startActivity(it);
    }

    /**
     * Closes the sheet and only shows a warning toast; no screen is opened.
     */
    public void change_pin(View view) {
        bottomSheetDialog.dismiss();
        Toasty.warning(this, "Service not Available", Toast.LENGTH_SHORT, true).show();
    }

    public void about_us(View view) {
        bottomSheetDialog.dismiss();
        Intent it = new Intent(BottomActivity.this, AboutUsActivity.class);
        startActivity(it);
    }

    public void shere_feedback(View view) {
        bottomSheetDialog.dismiss();
        Toasty.warning(this, "Service not Available", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Tries the market: scheme first. If no activity handles it, startActivity throws
     * ActivityNotFoundException and the web store page opens instead.
     */
    public void rateapp(View view) {
        bottomSheetDialog.dismiss();
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of this task's back stack. NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


    public void editprofile(View view) {
        // The inner braces only scope the intent; the sheet is dismissed before the profile screen
        // starts.
        bottomSheetDialog.dismiss(); {
            Intent it = new Intent(BottomActivity.this, ProfileActivity.class);
            startActivity(it);
        }
    }

    public void adduser_method(View view) {


        Intent it = new Intent(BottomActivity.this, AddUserActivity.class);
        startActivity(it);
    }

    public void wallet_method(View view) {


        Intent it = new Intent(BottomActivity.this, WalletActivity.class);
        startActivity(it);
    }

    public void addbank_method(View view) {

        Intent it = new Intent(BottomActivity.this, AddBankActivity.class);
        startActivity(it);
    }

    public void userPaymetRequst_method(View view) {
        Intent it = new Intent(BottomActivity.this, UserPaymentRequestActivity.class);
        startActivity(it);
    }

    /**
     * Shows a progress dialog and requests the dashboard figures with the token and versionCode.
     * The dialog is dismissed on both response and failure, and a failure shows nothing else.
     */
    private void dashbord_data(String tokenid) {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<DashBordPojo> call = Api.getClint().dashbourdhome(tokenid, versionCode);
        call.enqueue(new Callback<DashBordPojo>() {
            @Override
            public void onResponse(Call<DashBordPojo> call, Response<DashBordPojo> response) {
                progressDialog.dismiss();
                // A null body is skipped, leaving the fields at their previous values.
                if (response != null && response.body() != null) {
                    // ERROR "0" means success. The five figures go to their views, and the closing
                    // balance is shown as the main balance.
                    if (response.body().getERROR().equals("0")) {
                        String Commission = response.body().getCommission();
                        String OpeningBalance = response.body().getOpeningBalance();
                        String ClosingBalance = response.body().getClosingBalance();
                        String Notification = response.body().getNotification();
                        String TopUpAmount = response.body().getTopUpAmount();

                        commission.setText(Commission);
                        balance.setText(OpeningBalance);
                        topup.setText(TopUpAmount);
                        marquee.setText(Notification);
                        // A marquee TextView only scrolls while it is selected, so selection is
                        // set after the text.
                        marquee.setSelected(true);
                        main_balance.setText(ClosingBalance);
                        // The closing balance is also cached under "balance" in the "ammount"
                        // preferences. commit writes synchronously, so the value is stored before
                        // this callback returns.
                        SharedPreferences prefs = getSharedPreferences("ammount", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = prefs.edit();
                        editor1.putString("balance", response.body().getClosingBalance());
                        editor1.commit();

                    }
                    // ERROR "9" hands the server message to Dilog.authdialog. Any other code is
                    // ignored apart from dismissing the progress dialog.
                    if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(BottomActivity.this,response.body().getMESSAGE(),BottomActivity.this);

                    }
                }
            }

            @Override
            public void onFailure(Call<DashBordPojo> call, Throwable t) {

                progressDialog.dismiss();

            }
        });
    }

    /**
     * Opens the same UsersList screen as Userreport.
     */
    public void User_list_data(View view) {
        Intent it = new Intent(BottomActivity.this, UsersList.class);
        startActivity(it);
    }

    public void Transaction_method(View view) {
        Intent it = new Intent(BottomActivity.this, TransactionActivity.class);
        startActivity(it);
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation. "yes" brings up the home screen through an
        // ACTION_MAIN/CATEGORY_HOME intent and then finishes this activity, and "no" only closes
        // the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.logo)
                .setTitle(R.string.app_name)
                .setMessage("Do you want to exit?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();


                    }
                })

                .setNegativeButton("no", null)
                .show();

    }

    /**
     * Requests the slider list with a fixed argument under a non-cancelable progress dialog. Only
     * a successful HTTP response whose MESSAGE is "SUCCESS" fills the pager.
     */
    private void get_image() {

        final ProgressDialog dialog = new ProgressDialog(BottomActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<slider_pojo> mslider_webservice = Api.getClint().slider_pojo_method("2133");
        mslider_webservice.enqueue(new Callback<slider_pojo>() {
                                       @Override
                                       public void onResponse(Call<slider_pojo> call, Response<slider_pojo> response) {
                                           dialog.dismiss();
                                           if (response.isSuccessful()) {
                                               slider_pojo slides = response.body();

                                               if (slides.getMESSAGE().equals("SUCCESS")) {
                                                   // The profile request is chained here, so userdata
                                                   // only starts after a successful slider response.
                                                   userdata(tokenvalue);
                                                   // Each entry is copied into a new AppSilderlistBean
                                                   // and appended to viepager. The list is not cleared
                                                   // first, so entries from earlier responses remain.
                                                   for (int i = 0; i < response.body().getAppSilderlist().size(); i++) {
                                                       String imagedataa = response.body().getAppSilderlist().get(i).getImageUrl();
                                                       String Title = response.body().getAppSilderlist().get(i).getTitle();
                                                       String Priorities = response.body().getAppSilderlist().get(i).getPriorities();

                                                       viepager.add(new slider_pojo.AppSilderlistBean(Title, imagedataa, Priorities));
                                                   }

                                                   // A new adapter is built over the whole viepager on
                                                   // each success.
                                                   ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(BottomActivity.this, viepager);
                                                   viewPager.setAdapter(viewPagerAdapter);
                                                   viewPagerAdapter.notifyDataSetChanged();

                                                   // The dot count follows the adapter. For example,
                                                   // three slides give three non-active dots, each with
                                                   // 8 px side margins, appended to sliderDotspanel.
                                                   dotscount = viewPagerAdapter.getCount();
                                                   dots = new ImageView[dotscount];

                                                   for (int i = 0; i < dotscount; i++) {

                                                       dots[i] = new ImageView(BottomActivity.this);
                                                       dots[i].setImageDrawable(ContextCompat.getDrawable(BottomActivity.this, R.drawable.non_active_dot));

                                                       LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                                       params.setMargins(8, 0, 8, 0);

                                                       sliderDotspanel.addView(dots[i], params);

                                                   }

                                                   // The first dot is marked active to match the
                                                   // pager's initial page 0; the guard skips this when
                                                   // there are no slides.
                                                   if (dotscount > 0) {
                                                       dots[0].setImageDrawable(ContextCompat.getDrawable(BottomActivity.this, R.drawable.active_dot));
                                                   }

                                                   viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                       @Override
                                                       public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                       }

                                                       @Override
                                                       public void onPageSelected(int position) {

                                                           for (int j = 0; j < dotscount; j++) {
                                                               dots[j].setImageDrawable(ContextCompat.getDrawable(BottomActivity.this, R.drawable.non_active_dot));
                                                           }
                                                           dots[position].setImageDrawable(ContextCompat.getDrawable(BottomActivity.this, R.drawable.active_dot));
                                                       }

                                                       @Override
                                                       public void onPageScrollStateChanged(int state) {

                                                       }
                                                   });
                                               }
                                           }
                                       }

                                       @Override
                                       public void onFailure(Call<slider_pojo> call, Throwable t) {
                                           // On a network failure the progress dialog is closed
                                           // and a long toast reports a timeout.
                                           dialog.dismiss();
                                           Toast.makeText(BottomActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                                       }
                                   }
        );

    }

    /**
     * Started from onCreate before the slider request returns. The first tick fires after 300 ms
     * and then one every 3000 ms. Each tick reads viepager.size(), so the slides are picked up
     * once get_image has filled the list. onDestroy cancels it.
     */
    private void timer() {
        timer = new Timer();


        // advance the slider every 3 seconds, wrapping back to the first page
        timer.scheduleAtFixedRate(new TimerTask() {
                                      @Override
                                      public void run() {
                                          // TimerTask runs on the Timer's background thread, while
                                          // ViewPager may only be changed on the main thread,
                                          // hence runOnUiThread.
                                          runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {
                                                  // With three slides, page 1 moves to 2 and page 2
                                                  // wraps to 0. With an empty list the bound is -1, so
                                                  // every tick selects page 0.
                                                  if (viewPager.getCurrentItem() < viepager.size() - 1) {
                                                      viewPager.setCurrentItem(
                                                              viewPager.getCurrentItem() + 1,
                                                              true);
                                                  } else {
                                                      viewPager.setCurrentItem(0, true);
                                                  }
                                              }
                                          });
                                      }
                                  }, 300, 3000

        );


    }

    @Override
    protected void onDestroy() {
        // Stops future ticks so no more page changes are posted after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Re-runs the dashboard request with the same token, showing a fresh progress dialog.
     */
    public void refreshbutton_home(View view) {
        dashbord_data(tokenvalue);

    }

    /**
     * Formats the current moment as zero-padded MM/dd/yyyy in the default locale and time zone,
     * using a new SimpleDateFormat on each call.
     */
    public static String currentDate() {
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date date = new Date();

        return dateFormat.format(date);
    }

    public void admin_method(View view) {
        Intent it = new Intent(BottomActivity.this, Admin_detail.class);
        startActivity(it);
    }

    /**
     * Like the other sheet handlers, it assumes bottomsheet has already assigned
     * bottomSheetDialog.
     */
    public void support_method(View view) {
        bottomSheetDialog.dismiss();
        Intent it = new Intent(BottomActivity.this, SpportActivity.class);
        startActivity(it);
    }

    /**
     * Opens a fixed support web page through ACTION_VIEW with CATEGORY_BROWSABLE, so any installed
     * browser can handle it.
     */
    public void chat_method(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("http://support.example/PhoneixChat.html"));
        startActivity(intent);

    }

    public void Userreport(View view) {
        Intent it = new Intent(BottomActivity.this, UsersList.class);
        startActivity(it);
    }

    /**
     * Fetches the profile with no progress dialog. ERROR "0" caches the name, email and mobile
     * number in "User_Detail", "9" opens Dilog.authdialog, and any other code toasts the server
     * message. A failure is silently ignored.
     */
    private void userdata(String tokenid) {

        Call<UserProfilePojo> call = Api.getClint().userprofiledata(tokenid, versionCode);
        call.enqueue(new Callback<UserProfilePojo>() {
            @Override
            public void onResponse(Call<UserProfilePojo> call, Response<UserProfilePojo> response) {

                if (response != null && response.body() != null) {
                    // The constant is the receiver, so a null ERROR does not throw and falls
                    // through to the else branch.
                    if ("0".equalsIgnoreCase(response.body().getERROR())) {
                        String MOBILENUMBER = response.body().getMOBILENUMBER();
                        String EMAIL = response.body().getEMAIL();
                        String USERNAME = response.body().getUSERNAME();


                        SharedPreferences prefss = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorr = prefss.edit();
                        editorr.putString("Name", USERNAME);
                        editorr.putString("EMAIL", EMAIL);
                        editorr.putString("MOBILENUMBER", MOBILENUMBER);
                        // The values are stored under "Name", "EMAIL" and "MOBILENUMBER";
                        // bottomsheet reads the last two.
                        editorr.commit();


                    } else if ("9".equalsIgnoreCase(response.body().getERROR())) {
                        Dilog.authdialog(BottomActivity.this,response.body().getMESSAGE(),BottomActivity.this);
                    } else {
                        Toast.makeText(BottomActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfilePojo> call, Throwable t) {
            }
        });
    }

    /**
     * This handler, microatm_method and pencard_method each show only an error toast.
     */
    public void Aps_method(View view) {
        Toasty.error(BottomActivity.this, "Service not available", Toast.LENGTH_SHORT).show();

    }

    public void microatm_method(View view) {
        Toasty.error(BottomActivity.this, "Service not available", Toast.LENGTH_SHORT).show();
    }

    public void pencard_method(View view) {
        Toasty.error(BottomActivity.this, "Service not available", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a fixed chat link through ACTION_VIEW, handled by whichever installed app claims it.
     */
    public void whatssapmethod(View view) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("https://wa.me/910000000000"));
        startActivity(intent);
    }
}
