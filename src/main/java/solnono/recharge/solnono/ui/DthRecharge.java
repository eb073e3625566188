/*
 * Recharge form for DTH numbers. onCreate shows the cached balance, reads the PIN setting and
 * token from SharedPreferences, and loads the operator list into the spinner through meberList.
 * The spinner listener keeps opcode, opname and spinnerPosition matched to the chosen row. Three
 * user actions check the number and operator first. The info button then opens DthActivity. dthpay
 * either hands off to OTPsubmit or confirms and calls rechargcall. dthpay_heavy confirms and calls
 * dthheavy. The static mobilenumber, amount, opname and spinnerPosition are shared across
 * instances and with DthActivity, which writes amount.
 */
package solnono.recharge.solnono.ui;

import android.app.AlertDialog;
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
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import solnono.recharge.solnono.pojo.DashBordPojo;
import solnono.recharge.solnono.pojo.DthHaeavePojo;
import solnono.recharge.solnono.pojo.OpretorsPojo;
import solnono.recharge.solnono.pojo.RechargPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DthRecharge extends AppCompatActivity {

    /**
     * Starts from the "balance" value cached in the "ammount" preferences; dashbord_data replaces
     * both.
     */
    TextView main_balance;
    /**
     * Static so the chosen row survives a recreated activity; both back paths reset it to 0, so a
     * later visit starts on the placeholder row.
     */
    public static int spinnerPosition = 0;
    /**
     * opcode stays null until the spinner reports a selection; the placeholder row sets it to "0".
     */
    String tokenvalue, opcode;
    /**
     * Holds "Select Operator" while the placeholder row is chosen; every validation checks it
     * because opcode is then "0", not null.
     */
    public static String opname = "";
    Spinner spinner;
    /**
     * Static so DthActivity can write the monthly charge into amount; each onCreate points them at
     * the newest instance's views.
     */
    public static EditText mobilenumber, amount;
    String mobile_str, amt_str;
    ImageView txt_refresh;
    TextView dthinfo;
    /**
     * After a successful load, index 0 is the placeholder row and the server rows follow, so list
     * indices match spinner positions.
     */
    ArrayList<OpretorsPojo.OperatorBean> spinnerlist4 = new ArrayList<>();
    /**
     * Sent as text with each of the four server requests in this class.
     */
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * Request code that onActivityResult matches to handle a picked contact.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * "0" sends dthpay to OTPsubmit; any other value, including the empty default, takes the
     * confirm-and-recharge path.
     */
    String PinCheck = "";
    String stateCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_recharge);
        dthinfo = findViewById(R.id.dthinfo);
        spinner = findViewById(R.id.spinner);
        mobilenumber = findViewById(R.id.mobilenumber);
        txt_refresh = findViewById(R.id.txt_refresh);
        txt_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // amount is bound a few lines below; that is enough because this code runs only on
                // a later click.
                mobilenumber.setText("");
                amount.setText("");
                dashbord_data(tokenvalue);
            }
        });
        amount = findViewById(R.id.amount);
        // Shows the last cached balance at once, or an empty string if none has been stored yet.
        SharedPreferences prefs = getSharedPreferences("ammount", MODE_PRIVATE);
        String bal_str = prefs.getString("balance", "");
        main_balance = findViewById(R.id.main_balance);
        main_balance.setText(bal_str);
        // Read once here, so a change to this preference while the screen is open takes effect
        // only on the next onCreate.
        PinCheck = getSharedPreferences("Statuscheck", MODE_PRIVATE).getString("PinCheck", "");
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionCode = String.valueOf(pInfo.versionCode);

        SharedPreferences prefs1 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // An empty token is used if none is stored; meberList and the refresh button both send
        // this value.
        tokenvalue = prefs1.getString("token", "");

        // Until this returns, opcode stays null and the buttons ask for an operator.
        meberList(tokenvalue, "2");

        dthinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phondata = mobilenumber.getText().toString();
                // Checks run in order, empty number first and then operator. The opname test is
                // what rejects the placeholder row, because its opcode is "0", not null.
                if (phondata.equalsIgnoreCase("")) {
                    Toasty.error(DthRecharge.this, "please enter your  valid mobile number!", Toast.LENGTH_LONG).show();
                } else if (opcode == null || opname.equalsIgnoreCase("Select Operator")) {
                    Toasty.error(DthRecharge.this, "Please select Opretor", Toast.LENGTH_LONG).show();
                } else {

                    Intent it = new Intent(DthRecharge.this, DthActivity.class);
                    startActivity(it);
                    // Assigned after startActivity but still before DthActivity.onCreate runs.
                    // DthActivity maps a copy of its static; opcode here keeps the spinner's
                    // code.
                    DthActivity.mobilenumber = phondata;
                    DthActivity.opretorcode = opcode;
                }
            }
        });
        mobilenumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
                // drawable.
                final int DRAWABLE_RIGHT = 2;
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // Tap on the right drawable opens the contact picker
                    if (event.getRawX() >= (mobilenumber.getRight() - mobilenumber.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        startActivityForResult(intent, PICK_CONTACT);
                        // Consumes the release so the EditText does not also handle this tap.
                        return true;
                    }
                }

                // Other events and taps elsewhere fall through to the EditText's own handling.
                return false;
            }
        });
    }

    /**
     * Click handler that checks number, then amount, then operator, and reports only the first
     * failure. When PinCheck is "0", it passes the data to OTPsubmit as extras. Otherwise it asks
     * for confirmation and then recharges directly.
     */
    public void dthpay(View view) {
        mobile_str = mobilenumber.getText().toString();
        amt_str = amount.getText().toString();
        if (mobile_str.equalsIgnoreCase("")) {
            mobilenumber.setError("Please enter dth number");
            amount.requestFocus();
        } else if (amt_str.equalsIgnoreCase("")) {
            amount.setError("Please enter amount");
        } else if (opcode == null || opname.equalsIgnoreCase("Select Operator")) {
            Toasty.error(DthRecharge.this, "Please select Opretor", Toast.LENGTH_LONG).show();
        } else if (PinCheck.equalsIgnoreCase("0")) {
            Intent it = new Intent(this, OTPsubmit.class);
            it.putExtra("opretor", opcode);
            it.putExtra("phon_number", mobile_str);
            it.putExtra("amount", amt_str);
            it.putExtra("status", "recharge");
            startActivity(it);
            // The inputs can be cleared right away because their values are already copied into
            // the extras.
            amount.setText("");
            mobilenumber.setText("");
        } else {
            // Later setPositiveButton and setNegativeButton calls replace the earlier null
            // listeners, so OK runs the recharge and Cancel dismisses.
            new AlertDialog.Builder(DthRecharge.this)
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setTitle("Your No. :- " + mobile_str + "\nAmount :- ₹" + amt_str)
                    .setCancelable(false)
                    .setMessage("Are you sure you want to Recharge ?")
                    .setPositiveButton("OK", null)
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // Re-reads the token at click time instead of using the field loaded
                            // in onCreate.
                            String tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
                            // Passes stateCode, "0" and "0000" in the circle, second-amount and
                            // PIN positions, plus the address from getLocalIpAddress.
                            rechargcall(tokenvalue, opcode, amt_str, mobile_str, stateCode, "0", "0000", getLocalIpAddress());
                            // The fields are cleared while the request is still pending;
                            // mobile_str and amt_str keep the values already sent.
                            amount.setText("");
                            mobilenumber.setText("");

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })

                    .show();
        }
    }

    /**
     * Loads the operators for the given mode and rebuilds the spinner from them. Error "9" goes to
     * authdialog, and other error codes show the server message in a Snackbar. A non-2xx reply
     * only dismisses the dialog.
     */
    private void meberList(String tokenid, String mode) {
        final ProgressDialog dialog = new ProgressDialog(DthRecharge.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<OpretorsPojo> operatorCall = Api.getClint().opretorsdetaile(tokenid, mode, versionCode);
        operatorCall.enqueue(new Callback<OpretorsPojo>() {

            @Override
            public void onResponse(@NonNull Call<OpretorsPojo> call, @NonNull Response<OpretorsPojo> response) {
                dialog.dismiss();

                if (response.isSuccessful()) {
                    OpretorsPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(DthRecharge.this, response.body().getMESSAGE(), DthRecharge.this);
                    } else if (report.getERROR().equals("0")) {
                        // Clearing first keeps a repeated load from stacking duplicate rows.
                        spinnerlist4.clear();
                        spinnerlist4.add(new OpretorsPojo.OperatorBean("0", "Select Operator", ""));
                        for (int i = 0; i < response.body().getOperator().size(); i++) {
                            String code = response.body().getOperator().get(i).getOpcodenew();
                            String name_code = response.body().getOperator().get(i).getOperatorname();
                            String img_code = response.body().getOperator().get(i).getOperator_img();
                            spinnerlist4.add(new OpretorsPojo.OperatorBean(code, name_code, img_code));
                        }
                        SpinnerAdap spinnerAdap = new SpinnerAdap(DthRecharge.this, spinnerlist4);
                        spinner.setAdapter(spinnerAdap);
                        // Restores the row from the static position, which stays set across
                        // instances until back is pressed.
                        spinner.setSelection(spinnerPosition);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Picking the placeholder row yields opcode "0" and opname "Select
                                // Operator", which the validations then reject.
                                opcode = String.valueOf(spinnerlist4.get(i).getOpcodenew());
                                opname = spinnerlist4.get(i).getOperatorname();

                                spinnerPosition = i;

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });


                    } else {
                        Snackbar snackbar = Snackbar.make(spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OpretorsPojo> call, @NonNull Throwable t) {
                dialog.dismiss();
                Toast.makeText(DthRecharge.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends token, operator, amount and number, a fixed "12", the PIN value and versionCode
     * through Api.getdata().recharg.
     */
    private void rechargcall(String tokenid, String Operatorcode, String amounts, String number, String circle, String RCSecondAmount, String pinvalue, String ip) {
        final ProgressDialog progressDialog = Dilog.dialog(DthRecharge.this);
        progressDialog.show();
        Call<RechargPojo> call = Api.getdata().recharg(tokenid, Operatorcode, amounts, number,"12", pinvalue, versionCode);

        call.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(@NonNull Call<RechargPojo> call, @NonNull Response<RechargPojo> response) {
                progressDialog.dismiss();
                // A null body toasts the HTTP status message. Error "0" shows the server message
                // through Dilog.showCustomDialog, and "9" goes to authdialog; other codes show
                // nothing.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        response.body().getMESSAGE();
                        Dilog.showCustomDialog(DthRecharge.this, response.body().getMESSAGE());
                    }
                    if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(DthRecharge.this, response.body().getMESSAGE(), DthRecharge.this);
                    }
                } else {
                    Toast.makeText(DthRecharge.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<RechargPojo> call, @NonNull Throwable t) {

                // The toast shows the throwable's toString, meaning its class name and message.
                Toast.makeText(DthRecharge.this, t.toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Walks every network interface and address in enumeration order and returns the first
     * non-loopback address. It is turned into dotted text by passing its hashCode to
     * Formatter.formatIpAddress. Returns null when no such address exists or the interface list
     * cannot be read.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only the contact-pick request is handled, and resultCode is not checked; a null data
        // intent, as after a cancel, changes nothing.
        switch (requestCode) {
            case (PICK_CONTACT):
                if (data != null) {
                    Uri contactData = data.getData();
                    // managedQuery ties this cursor's lifecycle to the activity.
                    Cursor ca = managedQuery(contactData, null, null, null, null);
                    if (ca.moveToFirst()) {
                        // The contact's _ID is the key used to find its rows in the phone table.
                        String id = ca.getString(ca.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        Cursor phones = getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        // A contact without a phone number leaves the field as it is.
                        if (!phones.moveToFirst()) {
                            break;
                        }
                        // "data1" is the column that Phone.NUMBER names, so the first phone row's
                        // number fills the field even when the contact has several.
                        String cNumber = phones.getString(phones.getColumnIndex("data1"));
                        mobilenumber.setText(cNumber);
                    }
                }
                break;
        }
    }

    /**
     * Refreshes the balance. On error "0" it shows ClosingBalance and stores it under "balance" in
     * the "ammount" preferences, the same place onCreate reads from. Error "9" goes to authdialog,
     * and failures close the dialog silently.
     */
    private void dashbord_data(String tokenid) {

        final ProgressDialog progressDialog = Dilog.dialog(DthRecharge.this);
        progressDialog.show();
        Call<DashBordPojo> call = Api.getClint().dashbourdhome(tokenid, versionCode);

        call.enqueue(new Callback<DashBordPojo>() {
            @Override
            public void onResponse(@NonNull Call<DashBordPojo> call, @NonNull Response<DashBordPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        response.body().getCommission();
                        response.body().getOpeningBalance();
                        String ClosingBalance = response.body().getClosingBalance();
                        response.body().getNotification();
                        response.body().getTopUpAmount();
                        main_balance.setText(ClosingBalance);
                        SharedPreferences prefs = DthRecharge.this.getSharedPreferences("ammount", MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = prefs.edit();

                        editor1.putString("balance", response.body().getClosingBalance());
                        // commit writes before returning, on the main thread.
                        editor1.commit();

                    }
                    if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(DthRecharge.this, response.body().getMESSAGE(), DthRecharge.this);
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<DashBordPojo> call, @NonNull Throwable t) {

                progressDialog.dismiss();

            }
        });
    }

    /**
     * Resets the static position so the next DthRecharge starts on the placeholder row;
     * onBackPressed resets it again.
     */
    public void backbutton(View view) {
        spinnerPosition = 0;
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Resets here too, so the system back key also clears the stored spinner row.
        spinnerPosition = 0;
        super.onBackPressed();
    }

    /**
     * Same checks as dthpay except the amount, which this request does not send. After
     * confirmation it calls dthheavy and clears only the number field.
     */
    public void dthpay_heavy(View view) {
        mobile_str = mobilenumber.getText().toString();
        amt_str = amount.getText().toString();
        if (mobile_str.equalsIgnoreCase("")) {
            mobilenumber.setError("Please enter dth number");
        } else if (opcode == null || opname.equalsIgnoreCase("Select Operator")) {
            Toasty.error(DthRecharge.this, "Please select Opretor", Toast.LENGTH_LONG).show();
        } else {
            new AlertDialog.Builder(DthRecharge.this)
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setTitle("Your No. :- " + mobile_str)
                    .setCancelable(false)
                    .setMessage("Are you sure you want to Dth Heavy Recharge ?")
                    .setPositiveButton("OK", null)
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            String tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
                            dthheavy(tokenvalue, opcode, mobile_str);
                            mobilenumber.setText("");

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })

                    .show();
        }
    }

    /**
     * Sends token, operator, number and versionCode through Api.getClint().dthheavy. It handles
     * the reply the same way rechargcall does: error "0" shows the message, "9" goes to
     * authdialog, and a null body toasts the HTTP status message.
     */
    private void dthheavy(String tokenid, String Operatorcode, String number) {
        final ProgressDialog progressDialog = Dilog.dialog(DthRecharge.this);
        progressDialog.show();
        Call<DthHaeavePojo> call = Api.getClint().dthheavy(tokenid, Operatorcode, number, versionCode);

        call.enqueue(new Callback<DthHaeavePojo>() {
            @Override
            public void onResponse(@NonNull Call<DthHaeavePojo> call, @NonNull Response<DthHaeavePojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getError().equals("0")) {
                        response.body().getMessage();
                        Dilog.showCustomDialog(DthRecharge.this, response.body().getMessage());
                    }
                    if (response.body().getError().equals("9")) {
                        Dilog.authdialog(DthRecharge.this, response.body().getMessage(), DthRecharge.this);
                    }
                } else {
                    Toast.makeText(DthRecharge.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<DthHaeavePojo> call, @NonNull Throwable t) {

                // Shows the throwable's toString, then dismisses the dialog.
                Toast.makeText(DthRecharge.this, t.toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });
    }
}
