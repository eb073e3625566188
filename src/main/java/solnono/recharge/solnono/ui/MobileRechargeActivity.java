/*
 * Drives a mobile recharge screen: the user types or picks a number, chooses prepaid or postpaid,
 * an operator, a circle and an amount, and then goes to an OTP screen or calls the recharge API
 * directly. meberList fills the operator spinner and circlelist fills the circle spinner. A
 * ten-digit prepaid number triggers opretorfactch, which sets spinnerPosition and spinnerPosition1
 * and then reloads both lists, so the looked-up operator and circle come back selected. Selections
 * land in opcode, opname and stateCode, which pay reads, and several of them are copied into
 * static fields of the offer screens before those screens start. Every network call is an
 * asynchronous Retrofit enqueue whose callback runs on the main thread and updates views directly.
 */
package solnono.recharge.solnono.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import es.dmoral.toasty.Toasty;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import solnono.recharge.solnono.Adapters.SpinnerAdap;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.CircleListPojo;
import solnono.recharge.solnono.pojo.DashBordPojo;
import solnono.recharge.solnono.pojo.OpretorFatchPojo;
import solnono.recharge.solnono.pojo.OpretorsPojo;
import solnono.recharge.solnono.pojo.PojoStateList;
import solnono.recharge.solnono.pojo.RechargPojo;
import solnono.recharge.solnono.pojo.StateData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileRechargeActivity extends AppCompatActivity implements TextWatcher {
    Spinner spinner, circle_spinner;
    /**
     * Static, so these are the fields of the most recently created instance; onCreate fills them
     * from mobilenumber_str and amount_str.
     */
    public static EditText mobilenumber, amount;
    /**
     * Prefill values applied in each onCreate; back_method and onBackPressed reset both to empty.
     */
    public static String mobilenumber_str = "", amount_str = "";
    /**
     * Operator code of the current operator spinner selection; it stays null until the spinner
     * reports a selection, which is why roffer and pay check it for null.
     */
    public static String opcode;
    /**
     * spinnerPosition indexes the operator spinner, where 0 is the "Select Operator" placeholder,
     * and spinnerPosition1 indexes the circle spinner; each is applied only when its list is
     * rebuilt, so callers set it before reloading.
     */
    public static int spinnerPosition = 0, spinnerPosition1 = 0;
    /**
     * Request code that onActivityResult matches to recognise the contact pick.
     */
    private static final int PICK_CONTACT = 1;
    TextView browser, roffer, main_balance, or;
    String mobile_str, amt_str;
    /**
     * Name of the selected operator; the placeholder name "Select Operator" means no real operator
     * is chosen.
     */
    public static String opname = "";
    /**
     * Backing list of the operator spinner, cleared and refilled in place by meberList and read by
     * position in its selection listener.
     */
    ArrayList<OpretorsPojo.OperatorBean> spinnerlist4 = new ArrayList<>();
    SpinnerAdap spinnerAdap = null;
    /**
     * Circle or state sent with a recharge; it starts as "21" and is overwritten by a circle
     * spinner selection (entry id) or a state list click (state code), whichever happens last; pay
     * sends "0" if it is empty.
     */
    String stateCode = "21";
    /**
     * Sent with the operator, recharge, balance and order calls as the app's version code.
     */
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * The value "0" routes pay to the OTP screen; any other value, including the empty default,
     * shows the confirm dialog and recharges directly.
     */
    String PinCheck = "";
    /**
     * Built by the browser click handler before statelist runs, because statelist's callback fills
     * listView and shows this dialog.
     */
    Dialog statedialog;
    ListView listView;

    /**
     * Both are sent with the number lookup in opretorfactch.
     */
    String pass = "YOUR_API_PASSWORD";
    String id = "YOUR_API_ID";
    /**
     * Read once in onCreate and passed to the operator, circle and balance calls.
     */
    String tokenvalue;

    /**
     * Beans behind the circle spinner, kept so that a selected circle name can be mapped back to
     * its id.
     */
    final ArrayList<CircleListPojo.CircleListBean> circleListBeans = new ArrayList<>();

    RadioButton prepaid, postpaid;
    Animation leftanim, rightanim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);
        circle_spinner = (Spinner) findViewById(R.id.circle_spinner);
        prepaid = (RadioButton) findViewById(R.id.prepaid);
        postpaid = (RadioButton) findViewById(R.id.postpaid);
        browser = (TextView) findViewById(R.id.browser);
        roffer = (TextView) findViewById(R.id.roffer);
        or = (TextView) findViewById(R.id.or);
        leftanim = AnimationUtils.loadAnimation(this, R.anim.top_to_down);
        rightanim = AnimationUtils.loadAnimation(this, R.anim.top_to_down);
        prepaid.startAnimation(leftanim);
        postpaid.startAnimation(rightanim);

        spinner = (Spinner) findViewById(R.id.spinner);
        mobilenumber = (EditText) findViewById(R.id.mobilenumber);

        amount = (EditText) findViewById(R.id.amount);
        // Restores any prefilled values from the static strings.
        amount.setText(amount_str + "");
        mobilenumber.setText(mobilenumber_str + "");
        // Shows the balance that dashbord_data last saved, before any refresh.
        SharedPreferences ammount = getSharedPreferences("ammount", MODE_PRIVATE);
        String bal_str = ammount.getString("balance", "");
        main_balance = (TextView) findViewById(R.id.main_balance);
        main_balance.setText(bal_str);

        mobilenumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
                // icon. A release whose raw X lies within the icon's width of the field's right
                // edge opens the contact picker; for example, a right edge of 1000 and an icon 64
                // wide catches X of 936 or more.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (mobilenumber.getRight() - mobilenumber.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("vnd.android.cursor.dir/contact");
                        startActivityForResult(intent, PICK_CONTACT);
                        // Returning true consumes the tap so the field does not also handle it.
                        return true;
                    }
                }
                return false;
            }
        });

        // Lets onTextChanged react whenever the number's length changes.
        mobilenumber.addTextChangedListener(this);

        SharedPreferences Statuscheck = getSharedPreferences("Statuscheck", MODE_PRIVATE);
        PinCheck = Statuscheck.getString("PinCheck", "");

        try {
            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version code is read from the installed package info.
        versionCode = String.valueOf(pInfo.versionCode);
        SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        tokenvalue = sharedPreferences.getString("token", "");

        // The listener fires on both check and uncheck, so only the button that becomes checked
        // shows the offer links, resets both spinner indexes, clears the number and reloads the
        // lists with mode "1".
        prepaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (prepaid.isChecked()) {
                    roffer.setVisibility(View.VISIBLE);
                    browser.setVisibility(View.VISIBLE);
                    or.setVisibility(View.VISIBLE);
                    spinnerPosition = 0;
                    spinnerPosition1 = 0;
                    mobilenumber.setText("");

                    circlelist("");
                    meberList(tokenvalue, "1");
                }

            }
        });

        // Mirrors the prepaid listener but hides the offer links and loads operators with mode
        // "4".
        postpaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (postpaid.isChecked()) {
                    roffer.setVisibility(View.GONE);
                    browser.setVisibility(View.GONE);
                    or.setVisibility(View.GONE);
                    spinnerPosition = 0;
                    spinnerPosition1 = 0;
                    mobilenumber.setText("");
                    circlelist("");
                    meberList(tokenvalue, "4");


                }
            }
        });

        // Initial load uses prepaid mode "1" and the stored token.
        meberList(tokenvalue, "1");
        circlelist(tokenvalue);

        roffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phondata = mobilenumber.getText().toString();
                String amountval = amount.getText().toString();
                // Checks run in order: number present, then an operator chosen, then an operator
                // code that has this screen.
                if (phondata.equalsIgnoreCase("")) {
                    Toasty.warning(MobileRechargeActivity.this, "please enter your  valid mobile number!", Toast.LENGTH_LONG).show();
                } else if (opcode == null || opname.equalsIgnoreCase("Select Operator")) {
                    Snackbar snackbar1 = Snackbar.make(mobilenumber, "please select Operator", Snackbar.LENGTH_SHORT);
                    snackbar1.show();
                } else if (opcode.equals("1") || opcode.equals("2") || opcode.equals("6")) {
                    RofferActivity.mobilenumber = phondata;
                    Intent it = new Intent(MobileRechargeActivity.this, RofferActivity.class);
                    it.addCategory(Intent.CATEGORY_HOME);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                } else {
                    Toasty.warning(MobileRechargeActivity.this, "This service not available for this operator!", Toast.LENGTH_LONG).show();
                }

            }
        });

        browser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a number and a chosen operator before the state picker opens.
                if (mobilenumber.getText().toString().equalsIgnoreCase("")) {
                    Toasty.error(MobileRechargeActivity.this, "Please enter mobile number", Toast.LENGTH_LONG).show();
                } else if (opname.equalsIgnoreCase("Select Operator")) {
                    Snackbar snackbar1 = Snackbar.make(mobilenumber, "please select Operator", Snackbar.LENGTH_SHORT);
                    snackbar1.show();
                } else {
                    // The dialog is only built here; statelist shows it once the states have
                    // arrived.
                    statedialog = new Dialog(MobileRechargeActivity.this);
                    statedialog.setContentView(R.layout.statelayout);
                    listView = (ListView) statedialog.findViewById(R.id.statelist);

                    statelist();
                    Window window = statedialog.getWindow();
                    // Stretches the state dialog to fill the screen.
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                }
            }
        });

    }


    /**
     * Validates the number (present and at least 10 characters), then the amount, then a real
     * operator. The first failure sets an error or shows a snackbar and stops.
     */
    public void pay(View view) {
        mobile_str = mobilenumber.getText().toString();
        amt_str = amount.getText().toString();
        if (mobile_str.equalsIgnoreCase("")) {
            mobilenumber.setError("Please enter mobile number");
            amount.requestFocus();
        } else if (mobile_str.length() < 10) {
            mobilenumber.setError("Please enter valid mobile number");
            amount.requestFocus();
        } else if (amt_str.equalsIgnoreCase("")) {
            amount.setError("Please enter amount");
        } else if (opcode == null || opname.equalsIgnoreCase("Select Operator")) {
            Snackbar snackbar1 = Snackbar.make(mobilenumber, "please select Operator", Snackbar.LENGTH_SHORT);
            snackbar1.show();
        } else {
            // A PinCheck of "0" hands the values to OTPsubmit as extras instead of recharging
            // here.
            if (PinCheck.equalsIgnoreCase("0")) {
                Intent it = new Intent(this, OTPsubmit.class);
                it.putExtra("opretor", opcode);
                it.putExtra("phon_number", mobile_str);
                it.putExtra("amount", amt_str);
                it.putExtra("status", "recharge");
                // An empty stateCode is sent as "0".
                if (stateCode.equalsIgnoreCase("")) {
                    it.putExtra("stateCode", "0");
                } else {
                    it.putExtra("stateCode", stateCode + "");
                }
                startActivity(it);
                // The fields are cleared once the OTP screen starts, because the values already
                // travel in the extras.
                amount.setText("");
                mobilenumber.setText("");
            } else {
                // The later setPositiveButton and setNegativeButton calls replace the earlier
                // null-listener ones, so OK recharges and Cancel only dismisses.
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_warning_black_24dp)
                        .setTitle("Your No. :- " + mobile_str + "\nAmount :- \u20B9" + amt_str
                        )
                        .setCancelable(false)
                        .setMessage("Are you sure you want to Recharge ?")
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The token is read again from preferences here rather than taken
                                // from tokenvalue.
                                SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                String token = sharedPreferences.getString("token", "");
                                if (stateCode.equalsIgnoreCase("")) {
                                    // As in the OTP path, an empty stateCode becomes "0"; the pin
                                    // argument is "0000".
                                    rechargcall(token, opcode, amt_str, mobile_str, "0", "0", "0000", getLocalIpAddress());
                                } else {
                                    rechargcall(token, opcode, amt_str, mobile_str, stateCode, "0", "0000", getLocalIpAddress());
                                }
                                // The inputs are cleared as soon as the call is queued, before its
                                // result is known.
                                amount.setText("");
                                mobilenumber.setText("");
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                        .show();
            }
        }
    }

    /**
     * Fetches the operators for the given mode (the radio listeners pass "1" or "4") behind a
     * progress dialog that cannot be dismissed by touching outside it, then rebuilds the operator
     * spinner.
     */
    void meberList(String tokenid, String mode) {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        Call<OpretorsPojo> operatorCall = Api.getClint().opretorsdetaile(tokenid, mode, versionCode);
        operatorCall.enqueue(new Callback<OpretorsPojo>() {
            @Override
            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    OpretorsPojo report = response.body();
                    // ERROR "9" opens the auth dialog, "0" rebuilds the list, and any other value
                    // shows the server message.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(MobileRechargeActivity.this, response.body().getMESSAGE(), MobileRechargeActivity.this);
                    } else if (report.getERROR().equals("0")) {
                        spinnerlist4.clear();
                        // The placeholder at index 0 moves the server entries to 1..n, which is
                        // the index space that spinnerPosition and the opretorfactch mapping use.
                        spinnerlist4.add(new OpretorsPojo.OperatorBean("0", "Select Operator", ""));
                        for (int i = 0; i < report.getOperator().size(); i++) {
                            String code = response.body().getOperator().get(i).getOpcodenew();
                            String name_code = response.body().getOperator().get(i).getOperatorname();
                            String img_code = response.body().getOperator().get(i).getOperator_img();
                            spinnerlist4.add(new OpretorsPojo.OperatorBean(code, name_code, img_code));
                        }
                        spinnerAdap = new SpinnerAdap(MobileRechargeActivity.this, spinnerlist4);
                        spinner.setAdapter(spinnerAdap);
                        // Reapplies the saved index; for example, 5 after opretorfactch selects
                        // the sixth entry.
                        spinner.setSelection(spinnerPosition);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Each selection publishes the code and index to the static fields
                                // of the offer screens, so they open on the same operator.
                                opcode = String.valueOf(spinnerlist4.get(i).getOpcodenew());
                                opname = spinnerlist4.get(i).getOperatorname();
                                spinnerPosition = i;

                                BrowserFrag.opretorcode = opcode;
                                RofferActivity.opretorcode = opcode;
                                BrowserOffer_frgmnet.spinnerPosition = spinnerPosition;
                                SelectTopup.spinnerPosition = spinnerPosition;
                                SelectthreeGFourG.spinnerPosition = spinnerPosition;
                                SelectRateCutter.spinnerPosition = spinnerPosition;
                                SelectSms.spinnerPosition = spinnerPosition;
                                SelectRomaing.spinnerPosition = spinnerPosition;
                                SelectCombo.spinnerPosition = spinnerPosition;
                                SelectFRC.spinnerPosition = spinnerPosition;
                                RofferActivity.spinnerPosition = spinnerPosition;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        Snackbar snackbar = Snackbar.make(spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    // An unsuccessful HTTP response gets only a short toast.
                    Toast.makeText(MobileRechargeActivity.this, "no", Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(MobileRechargeActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Submits the recharge through Api.getdata() with token, operator, amount, number, circle, pin
     * and versionCode, showing Dilog's progress dialog until a reply or failure arrives.
     */
    private void rechargcall(String tokenid, String Operatorcode, String amounts, String number, String circle, String RCSecondAmount, String pinvalue, String ip) {

        ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();

        Call<RechargPojo> call = Api.getdata().recharg(tokenid, Operatorcode, amounts, number, circle, pinvalue, versionCode);
        call.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, Response<RechargPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    // ERROR "0" shows the server message in a custom dialog, and "9" opens the
                    // auth dialog.
                    if (response.body().getERROR().equals("0")) {
                        String msg = response.body().getMESSAGE();
                        Dilog.showCustomDialog(MobileRechargeActivity.this, response.body().getMESSAGE());
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(MobileRechargeActivity.this, response.body().getMESSAGE(), MobileRechargeActivity.this);
                    }

                } else {
                    // A null body, as Retrofit gives for an HTTP error, shows the HTTP status
                    // message.
                    Toast.makeText(MobileRechargeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                Toast.makeText(MobileRechargeActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Walks every interface in enumeration order and returns the first non-loopback address,
     * formatted by Formatter.formatIpAddress from the address's hashCode. It returns null when
     * none is found or when enumeration throws SocketException.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = Formatter.formatIpAddress(inetAddress.hashCode());
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }


    /**
     * Loads the state list through Api.getRoffer() with argument 1. Only when the list arrives
     * does it fill listView and show statedialog, which the browser handler must already have
     * created.
     */
    private void statelist() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<PojoStateList> stateListCall = Api.getRoffer().statelist(1);
        stateListCall.enqueue(new Callback<PojoStateList>() {
            @Override
            public void onResponse(Call<PojoStateList> call, Response<PojoStateList> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    PojoStateList report = response.body();
                    if (report.getError().equals("0")) {
                        final ArrayList<StateData> satelist = report.getDATA();
                        // Names are added in the same order as satelist, so a clicked position
                        // indexes the matching StateData.
                        ArrayList<String> sate = new ArrayList<>();
                        if (satelist != null) {
                            for (int i = 0; i < satelist.size(); i++) {
                                StateData stateData = satelist.get(i);
                                sate.add(stateData.getStateName());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(MobileRechargeActivity.this, R.layout.statename, R.id.stateName, sate);
                            listView.setAdapter(adapter);
                            statedialog.show();
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The chosen state code replaces stateCode, so it is also the
                                    // circle that a later pay sends. The number and code are
                                    // copied into static fields before BrowserFrag starts.
                                    stateCode = satelist.get(position).getStatecode();
                                    BrowserOffer_frgmnet.mobilenumber = mobilenumber.getText().toString();
                                    SelectTopup.mobilenumber = mobilenumber.getText().toString();
                                    SelectthreeGFourG.mobilenumber = mobilenumber.getText().toString();
                                    SelectRateCutter.mobilenumber = mobilenumber.getText().toString();
                                    SelectSms.mobilenumber = mobilenumber.getText().toString();
                                    SelectRomaing.mobilenumber = mobilenumber.getText().toString();
                                    SelectCombo.mobilenumber = mobilenumber.getText().toString();
                                    SelectFRC.mobilenumber = mobilenumber.getText().toString();
                                    BrowserFrag.circle = stateCode;
                                    Intent it = new Intent(MobileRechargeActivity.this, BrowserFrag.class);
                                    it.addCategory(Intent.CATEGORY_HOME);
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(it);
                                    // The dialog is dismissed after the next screen is started.
                                    statedialog.dismiss();
                                }
                            });

                        }
                    } else {
                        // A non-"0" error shows a generic snackbar, and an unsuccessful HTTP
                        // response shows nothing.
                        Snackbar snackbar = Snackbar.make(mobilenumber, "Somthing going wrong!", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoStateList> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(MobileRechargeActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == PICK_CONTACT && data != null) {
            Uri contactData = data.getData();
            // Reads the picked contact's _ID, then queries that contact's phone rows by
            // CONTACT_ID.
            Cursor ca = managedQuery(contactData, null, null, null, null);
            if (ca.moveToFirst()) {
                String id = ca.getString(ca.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                // A contact without a phone number leaves the field as it is.
                if (!phones.moveToFirst()) {
                    return;
                }
                // Takes the first phone row's data1 value with all spaces removed.
                String phoneNumber = phones.getString(phones.getColumnIndex("data1")).replaceAll(" ", "");
                String strNewMob;
                // Drops the country prefix: "+91 12345 67890" becomes "+911234567890" and then
                // "1234567890"; a 12-character "911234567890" loses its first two characters; a
                // 10-character number that starts with 91 is kept whole.
                if (phoneNumber.contains("+91")) {
                    strNewMob = phoneNumber.replace("+91", "").toString();
                } else if (phoneNumber.startsWith("91") && phoneNumber.length() > 10) {
                    strNewMob = phoneNumber.substring(2);
                } else {
                    strNewMob = phoneNumber;
                }

                // Setting the text runs onTextChanged, so a 10-character result in prepaid mode
                // starts the operator lookup.
                mobilenumber.setText(strNewMob);
            }
        }
    }

    /**
     * Fetches the closing balance and shows it. It saves the balance under "balance" in the
     * "ammount" preferences, which onCreate reads on the next open, and ERROR "9" opens the auth
     * dialog.
     */
    private void dashbord_data(String tokenid) {

        ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<DashBordPojo> call = Api.getClint().dashbourdhome(tokenid, versionCode);
        call.enqueue(new Callback<DashBordPojo>() {
            @Override
            public void onResponse(Call<DashBordPojo> call, Response<DashBordPojo> response) {

                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        String ClosingBalance = response.body().getClosingBalance();
                        main_balance.setText(ClosingBalance);
                        SharedPreferences ammount = getSharedPreferences("ammount", MODE_PRIVATE);
                        SharedPreferences.Editor editor = ammount.edit();
                        editor.putString("balance", response.body().getClosingBalance());
                        editor.commit();
                    }


                    if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(MobileRechargeActivity.this, response.body().getMESSAGE(), MobileRechargeActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<DashBordPojo> call, Throwable t) {

                // A failed call only closes the progress dialog; the shown balance stays as it
                // was.
                progressDialog.dismiss();

            }
        });

    }

    /**
     * Takes a View so it matches a click handler signature, and refreshes the balance with the
     * stored token.
     */
    public void refreshbutton(View view) {

        dashbord_data(tokenvalue);

    }

    /**
     * Resets the operator index and the prefill strings, which onBackPressed resets again before
     * finishing.
     */
    public void back_method(View view) {
        spinnerPosition = 0;
        mobilenumber_str = "";
        amount_str = "";
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        spinnerPosition = 0;
        mobilenumber_str = "";
        amount_str = "";
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (prepaid.isChecked()) {
            if (mobilenumber.getText().length() == 10) {
                opretorfactch(mobilenumber.getText().toString());
            } else if (mobilenumber.getText().length() == 0) {
                spinnerPosition = 0;
                meberList(tokenvalue, "1");
                spinnerPosition1 = 0;
                circlelist("");
            }
        }


    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Looks up the operator and circle for a number through Api.getRoffer() with id and pass. It
     * steers both spinners by setting their indexes and then reloading the lists that apply them.
     */
    private void opretorfactch(String number) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<OpretorFatchPojo> rofferCall = Api.getRoffer().geopretors(id, pass, number);
        rofferCall.enqueue(new Callback<OpretorFatchPojo>() {
            @Override
            public void onResponse(Call<OpretorFatchPojo> call, Response<OpretorFatchPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    OpretorFatchPojo roffer = response.body();
                    if (roffer.getSTATUS().equals("1")) {
                        // The circle name "Rajasthan" selects index 20 of the circle list, and any
                        // other circle selects index 0.
                        if (roffer.getCircle().equalsIgnoreCase("Rajasthan")) {
                            spinnerPosition1 = 20;
                            circlelist("");
                        } else {
                            spinnerPosition1 = 0;
                            circlelist("");
                        }
                        // Names are compared ignoring case against fixed spinner positions: AIRTEL
                        // 1, IDEA 2, BSNL GSM 3, Reliance Jio Infocomm Limited 5, VODAFONE 6. An
                        // unmatched name falls back to the placeholder at 0.
                        if (roffer.getOperator().equalsIgnoreCase("AIRTEL")) {

                            spinnerPosition = 1;
                        } else if (roffer.getOperator().equalsIgnoreCase("Reliance Jio Infocomm Limited")) {
                            spinnerPosition = 5;
                        } else if (roffer.getOperator().equalsIgnoreCase("VODAFONE")) {
                            spinnerPosition = 6;
                        } else if (roffer.getOperator().equalsIgnoreCase("BSNL GSM")) {
                            spinnerPosition = 3;
                        } else if (roffer.getOperator().equalsIgnoreCase("IDEA")) {
                            spinnerPosition = 2;
                        } else {
                            spinnerPosition = 0;
                        }

                        // Rebuilding the operator list is what makes the new spinnerPosition take
                        // effect.
                        meberList(tokenvalue, "1");
                    }
                    // STATUS "3" resets the operator spinner to the placeholder and reloads it.
                    if (roffer.getSTATUS().equals("3")) {
                        spinnerPosition = 0;
                        meberList(tokenvalue, "1");
                    }

                    else {
                        Toast.makeText(MobileRechargeActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<OpretorFatchPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(MobileRechargeActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the circles without a progress dialog and rebuilds the circle spinner from their
     * names, selecting spinnerPosition1; the beans are kept in circleListBeans for lookup.
     */
    void circlelist(String tokenid) {
        Call<CircleListPojo> call = Api.getClint().circlelist(tokenid);
        call.enqueue(new Callback<CircleListPojo>() {
            @Override
            public void onResponse(Call<CircleListPojo> call, Response<CircleListPojo> response) {

                if (response.body() != null) {

                    if (response.body().getError().equals("0")) {
                        // Cleared before refilling, so the name lookup sees only the latest list.
                        circleListBeans.clear();
                        ArrayList<String> circle = new ArrayList<>();
                        if (response.body().getCircleList() != null) {
                            for (int i = 0; i < response.body().getCircleList().size(); i++) {
                                String id = String.valueOf(response.body().getCircleList().get(i).getId());
                                String bankname = response.body().getCircleList().get(i).getCircleName();
                                String holdername = response.body().getCircleList().get(i).getCircleCode();
                                circle.add(bankname);
                                circleListBeans.add(new CircleListPojo.CircleListBean(id, bankname, holdername));
                            }


                            final ArrayAdapter requestAdapter = new ArrayAdapter<String>(MobileRechargeActivity.this, android.R.layout.simple_list_item_1, circle);
                            circle_spinner.setAdapter(requestAdapter);
                            circle_spinner.setSelection(spinnerPosition1);
                            circle_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {
                                    // Maps the chosen name back to the first bean with that name
                                    // and stores that bean's id, not its circle code, in
                                    // stateCode.
                                    String itemName = String.valueOf(requestAdapter.getItem(position));
                                    for (CircleListPojo.CircleListBean pojo : circleListBeans) {
                                        if (pojo.getCircleName().equals(itemName)) {
                                            stateCode = String.valueOf(pojo.getId());
                                            break;
                                        }
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else {
                            // Shown when the response has error "0" but carries no circle list.
                            Snackbar snackbar = Snackbar.make(circle_spinner, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    } else if (response.body().getError().equals("9")) {

                            Dilog.authdialog(MobileRechargeActivity.this, response.body().getMESSAGE(), MobileRechargeActivity.this);
                        } else {
                        Toast.makeText(MobileRechargeActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CircleListPojo> call, Throwable t) {
                // A failed call leaves the circle spinner as it was and shows a toast.
                Toast.makeText(MobileRechargeActivity.this, "Connection Time Out", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
