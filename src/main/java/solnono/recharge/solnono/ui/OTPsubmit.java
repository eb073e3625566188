/*
 * Collects a four-digit PIN on an on-screen keypad and, after the user confirms, sends a recharge,
 * a bill payment or a bill fetch over Retrofit. The choice is made by the "status" extra.
 * initViews copies Intent extras and SharedPreferences values into fields. onCreate then loads the
 * token and the app version code, which the confirm handler later passes to the request methods.
 * Each request shows a progress dialog and reacts to the server's ERROR code in its callback. A
 * successful bill fetch hands its values to BillInfoActivity through that class's static fields
 * and closes this screen.
 */
package solnono.recharge.solnono.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.BillFatchPojonew;
import solnono.recharge.solnono.pojo.RechargPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPsubmit extends AppCompatActivity implements View.OnClickListener {
    /**
     * The four PIN boxes each hold one digit. onClick fills them left to right and backspace
     * empties them right to left.
     */
    private EditText mPasswordField;
    private EditText password_field2;
    private EditText password_field3;
    private EditText password_field4;

    TextView message_txt, verificationtxt;
    /**
     * tokenvalue and versionCode are set in onCreate; the rest come from Intent extras in
     * initViews. The recharge request reads tokenvalue and versionCode from these fields when it
     * is sent.
     */
    String tokenvalue = "", opcode = "", mobilenumber_str = "", sataecode = "", versionCode = "";
    /**
     * pin is built only when the fourth box is filled. satatus selects which request the OK button
     * sends.
     */
    String amount = "", pin = "",satatus="";
    PackageInfo pInfo = null;
    ImageView backpress;
    /**
     * op1str to op4str and accountnostr are passed unchanged to both bill requests. cust_name,
     * refrenceid and apiidd are each read from their own preferences file, defaulting to "" when
     * absent.
     */
    String op1str,op2str,op3str,op4str,accountnostr="",paymode,paychannel,cust_name="",refrenceid="",apiidd="";

    private void init() {
        initViews();
    }

    /**
     * Reads the extras and binds the keypad. It must run after setContentView so that findViewById
     * can find these views.
     */
    private void initViews() {
        mPasswordField = (EditText) findViewById(R.id.password_field1);
        verificationtxt = (TextView)findViewById(R.id.vertext);
        password_field2 = (EditText) findViewById(R.id.password_field2);
        password_field3 = (EditText) findViewById(R.id.password_field3);
        password_field4 = (EditText) findViewById(R.id.password_field4);
        message_txt=(TextView)findViewById(R.id.message_txt);
        Intent it=getIntent();
        opcode=it.getStringExtra("opretor");
        mobilenumber_str=it.getStringExtra("phon_number");
        // "+91" is added only to the label. The request methods get the bare mobilenumber_str.
        verificationtxt.setText(" " + "+91"+ mobilenumber_str);
        sataecode=it.getStringExtra("stateCode");
        amount=it.getStringExtra("amount");
        satatus=it.getStringExtra("status");
        op1str = it.getStringExtra("op1str");
        op2str = it.getStringExtra("op2str");
        op3str = it.getStringExtra("op3str");
        op4str = it.getStringExtra("op4str");
        accountnostr=it.getStringExtra("accountnostr");
        // Each value lives in a separate preferences file under its own key, and an empty string
        // is returned when nothing was saved.
        cust_name=getSharedPreferences("Customer_Name",MODE_PRIVATE).getString("Name","");
        refrenceid=getSharedPreferences("refid",MODE_PRIVATE).getString("reiddd","");
        apiidd=getSharedPreferences("apiid",MODE_PRIVATE).getString("apiiddd","");
        verificationtxt.setText(" " + "+91"+ mobilenumber_str);
        // All twelve keypad keys share this activity's onClick. Digit keys are recognised there by
        // their "number_button" tag, and clear and backspace by their view ids.
        findViewById(R.id.t9_key_0).setOnClickListener(this);
        findViewById(R.id.t9_key_1).setOnClickListener(this);
        findViewById(R.id.t9_key_2).setOnClickListener(this);
        findViewById(R.id.t9_key_3).setOnClickListener(this);
        findViewById(R.id.t9_key_4).setOnClickListener(this);
        findViewById(R.id.t9_key_5).setOnClickListener(this);
        findViewById(R.id.t9_key_6).setOnClickListener(this);
        findViewById(R.id.t9_key_7).setOnClickListener(this);
        findViewById(R.id.t9_key_8).setOnClickListener(this);
        findViewById(R.id.t9_key_9).setOnClickListener(this);
        findViewById(R.id.t9_key_clear).setOnClickListener(this);
        findViewById(R.id.t9_key_backspace).setOnClickListener(this);

        backpress=(ImageView)findViewById(R.id.backpress);

        // The back arrow calls onBackPressed, so it behaves like the system back button.
        backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpsubmit);
        init();
        // The token defaults to an empty string if it was never stored. The bill methods read it
        // again at call time instead of using this field.
        SharedPreferences prefs_moneytrans = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        tokenvalue = prefs_moneytrans.getString("token", "");
        // pInfo stays null when the package lookup throws.
        try {
            pInfo = OTPsubmit.this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
         // The version code goes to every request: rechargcall reads the field, and the bill
         // methods receive it as an argument.
         versionCode=String.valueOf(pInfo.versionCode);

    }

    @Override
    public void onClick(View v) {
        // acnumber only feeds the confirmation message.
        String acnumber="";
        // Number keys fill the four PIN boxes in order; the fourth digit asks for confirmation.
        if (v.getTag() != null && "number_button".equals(v.getTag())) {
            // The digit goes into the first empty box and focus moves to the next box. For
            // example, with boxes "4","7","","" a press of 2 fills the third box. Once all four
            // boxes are full, more digit presses change nothing.
            if (mPasswordField.getText().toString().equalsIgnoreCase("") || mPasswordField.getText().toString() == null) {
                mPasswordField.append(((TextView) v).getText());
                mPasswordField.setBackgroundResource(R.drawable.circle_full);
                password_field2.requestFocus();
            } else {
                if (password_field2.getText().toString().equalsIgnoreCase("") || password_field2.getText().toString() == null) {
                    password_field2.append(((TextView) v).getText());
                    password_field2.setBackgroundResource(R.drawable.circle_full);
                    password_field3.requestFocus();
                } else {
                    if (password_field3.getText().toString().equalsIgnoreCase("") || password_field3.getText().toString() == null) {
                        password_field3.append(((TextView) v).getText());
                        password_field3.setBackgroundResource(R.drawable.circle_full);
                        password_field4.requestFocus();
                    } else {
                        if (password_field4.getText().toString().equalsIgnoreCase("") || password_field4.getText().toString() == null) {
                            password_field4.append(((TextView) v).getText());
                            password_field4.setBackgroundResource(R.drawable.circle_full);
                            // The four boxes are joined in order, so "4","7","2","9" gives pin
                            // "4729".
                            pin = mPasswordField.getText().toString() + password_field2.getText().toString() + password_field3.getText().toString() + password_field4.getText().toString();
                            // Recharges show no account line; the other statuses show "Ac no. :- "
                            // followed by accountnostr.
                            if (satatus.equalsIgnoreCase("recharge")) {
                                acnumber = "";
                            } else {
                                acnumber = "Ac no. :- "+accountnostr;
                            }
                            // The dialog cannot be cancelled, so the user must choose OK or
                            // Cancel. After OK the digits stay in the boxes.
                            new AlertDialog.Builder(OTPsubmit.this)
                                    .setIcon(R.drawable.ic_warning_black_24dp)
                                    .setTitle("Your No. :- " + mobilenumber_str + "" +
                                            "\nAmount :- " + "\u20B9" + amount)
                                    .setCancelable(false)
                                    .setMessage(""+acnumber+"\nAre you sure you want to Recharge ?")
                                    .setPositiveButton("OK", null)
                                    .setNegativeButton("Cancel", null)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            // The launching Intent must carry a "status" extra.
                                            // Only "recharge", "billpayment" and "billinfo" start
                                            // a request, so any other value makes OK do nothing.
                                            // Both bill requests send the fixed circle "10".
                                            if (satatus.equalsIgnoreCase("recharge")) {
                                                // getLocalIpAddress runs when OK is pressed, not
                                                // when the screen opens.
                                                rechargcall(tokenvalue, opcode, amount, mobilenumber_str, sataecode, "0", pin, getLocalIpAddress());
                                            } else if (satatus.equalsIgnoreCase("billpayment")) {
                                                billpayment(mobilenumber_str, opcode, "10", amount, pin, accountnostr, versionCode, op1str, op2str, op3str, op4str);
                                            }else if (satatus.equalsIgnoreCase("billinfo")) {
                                                infocheck(mobilenumber_str, opcode, "10", amount, pin, accountnostr, versionCode, op1str, op2str, op3str, op4str);
                                            }
                                        }
                                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel empties every box and restores its border, so the
                                    // next PIN entry starts again at the first box.
                                    dialog.dismiss();
                                    mPasswordField.setText(null);
                                    mPasswordField.setBackgroundResource(R.drawable.circle_border);
                                    password_field2.setText(null);
                                    password_field2.setBackgroundResource(R.drawable.circle_border);
                                    password_field3.setText(null);
                                    password_field3.setBackgroundResource(R.drawable.circle_border);
                                    password_field4.setText(null);
                                    password_field4.setBackgroundResource(R.drawable.circle_border);
                                }
                            }).show();
                        }
                    }
                }
            }
        } else {
            Editable original;
            Editable original2;
            Editable original3;
            Editable original4;

            switch (v.getId()) {
                // Clear resets the boxes the same way as the dialog's Cancel.
                case R.id.t9_key_clear:
                    mPasswordField.setText(null);
                    mPasswordField.setBackgroundResource(R.drawable.circle_border);
                    password_field2.setText(null);
                    password_field2.setBackgroundResource(R.drawable.circle_border);
                    password_field3.setText(null);
                    password_field3.setBackgroundResource(R.drawable.circle_border);
                    password_field4.setText(null);
                    password_field4.setBackgroundResource(R.drawable.circle_border);
                    break;
                // getText returns the live Editable, so each delete below edits the box directly.
                case R.id.t9_key_backspace:
                    original = mPasswordField.getText();
                    int len = original.length();

                    original2 = password_field2.getText();
                    int len2 = original2.length();

                    original3 = password_field3.getText();
                    int len3 = original3.length();

                    original4 = password_field4.getText();
                    int len4 = original4.length();

                    // Only the rightmost non-empty box loses its digit. For example, "4","7","",""
                    // becomes "4","","","". With all boxes empty nothing happens. Because a box
                    // holds one digit, deleting len-1 to len clears it.
                    if (len4 > 0) {
                        original4.delete(len4 - 1, len4);
                        password_field4.setBackgroundResource(R.drawable.circle_border);
                    } else {
                        if (len3 > 0) {
                            original3.delete(len3 - 1, len3);
                            password_field3.setBackgroundResource(R.drawable.circle_border);
                        } else {
                            if (len2 > 0) {
                                original2.delete(len2 - 1, len2);
                                password_field2.setBackgroundResource(R.drawable.circle_border);
                            } else {
                                if (len > 0) {
                                    original.delete(len - 1, len);
                                    mPasswordField.setBackgroundResource(R.drawable.circle_border);
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Sends a recharge with the token, operator, amount, number, circle and PIN. A DTH recharge
     * brings no circle and sends "12" as before; the version comes from the field set in onCreate.
     */
    private void rechargcall(String tokenid, String Operatorcode, String amounts, String number, String circle, String RCSecondAmount, String pinvalue, String IP) {
        // The shared progress dialog is dismissed in both the response and the failure callback.
        final ProgressDialog progressDialog = Dilog.dialog(OTPsubmit.this);
        progressDialog.show();
        Call<RechargPojo> call = Api.getdata().recharg(tokenid, Operatorcode, amounts, number, circle == null ? "12" : circle, pinvalue, versionCode);
        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, so they may touch the UI.
        call.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, Response<RechargPojo> response) {
                progressDialog.dismiss();
                // A null body, as with a non-2xx reply, shows the HTTP reason phrase as a toast.
                if (response.body() != null) {
                    // Only codes "0" and "9" give feedback here. Any other ERROR value closes the
                    // progress dialog silently.
                    if (response.body().getERROR().equals("0")) {
                        String data = response.body().getMESSAGE();
                        progressDialog.dismiss();
                        Dilog.showCustomDialog(OTPsubmit.this,response.body().getMESSAGE());
                    }
                    if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(OTPsubmit.this,response.body().getMESSAGE(),OTPsubmit.this);
                    }
                } else {
                    Toast.makeText(OTPsubmit.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                // t.toString shows the exception class and its message.
                Toast.makeText(OTPsubmit.this, t.toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
        }

    /**
     * Walks the interfaces and their addresses in enumeration order and stops at the first
     * non-loopback address, whatever its family. It passes that address's hashCode to
     * Formatter.formatIpAddress, which writes an int as four dotted octets. It returns null if no
     * such address exists or if the interface list throws SocketException.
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

    private void billpayment(String MobileNo, String Operator, String CricleID, String Amount, String Pin, String AccountNo, String Version, String Optional1, String Optional2, String Optional3, String Optional4) {

        // Touches outside this dialog do not close it; only the callbacks dismiss it.
        final ProgressDialog dialog = new ProgressDialog(OTPsubmit.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // This local token shadows the field and is read fresh from preferences for each call.
        SharedPreferences prefs_moneytrans = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String tokenvalue = prefs_moneytrans.getString("token", "");


        // After the token, the arguments go to the API in the same order as this method's
        // parameters.
        Call<RechargPojo> billCall = Api.getdata().billpayment(tokenvalue,MobileNo,Operator,CricleID,Amount,Pin,AccountNo,Version,Optional1,Optional2,Optional3,Optional4);
        billCall.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, Response<RechargPojo> response) {
                dialog.dismiss();
                // Only 2xx responses are handled. Any other status just closes the dialog, and the
                // body is used without a null check.
                if (response.isSuccessful()) {
                    RechargPojo bill = response.body();
                    // Codes "0" and "11" both show the message in the custom dialog, "9" opens the
                    // auth dialog, and any other code shows a toast.
                    if (bill.getERROR().equals("0")) {
                        Dilog.showCustomDialog(OTPsubmit.this,response.body().getMESSAGE());
                    } else if (response.body().getERROR().equals("11")) {
                        Dilog.showCustomDialog(OTPsubmit.this,response.body().getMESSAGE());
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(OTPsubmit.this, response.body().getMESSAGE(), OTPsubmit.this);
                    } else {
                        Toast.makeText(OTPsubmit.this, bill.getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                dialog.dismiss();
                // The same time-out text is shown for every failure, whatever the cause.
                Toast.makeText(OTPsubmit.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });


    }
    /**
     * Fetches bill details with the same arguments as billpayment. On code "0" it opens
     * BillInfoActivity with the fetched values.
     */
    private void infocheck(String MobileNo, String Operator, String CricleID, String Amount, String Pin, String AccountNo, String Version, String Optional1, String Optional2, String Optional3, String Optional4) {

        final ProgressDialog dialog = new ProgressDialog(OTPsubmit.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        SharedPreferences prefs_moneytrans = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String tokenvalue = prefs_moneytrans.getString("token", "");


        // billfetchnew gets the same argument list as billpayment but returns BillFatchPojonew,
        // whose DATA holds the bill details.
        Call<BillFatchPojonew> billCall = Api.getdata().billfetchnew(tokenvalue,MobileNo,Operator,CricleID,Amount,Pin,AccountNo,Version,Optional1,Optional2,Optional3,Optional4);
        billCall.enqueue(new Callback<BillFatchPojonew>() {
            @Override
            public void onResponse(Call<BillFatchPojonew> call, Response<BillFatchPojonew> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    BillFatchPojonew bill = response.body();
                    if (bill.getERROR().equals("0")) {
                        // Each value is read straight from the DATA object of the response.
                        String DueAmt = response.body().getDATA().getDueAmt();
                        String Duedate = response.body().getDATA().getDuedate();
                        String Customername = response.body().getDATA().getCustomername();
                        String Billno = response.body().getDATA().getBillno();
                        String Billdate = response.body().getDATA().getBilldate();
                        String Reference_id = response.body().getDATA().getReference_id();
                        // The values go to BillInfoActivity through its static fields, not Intent
                        // extras. They must be assigned before startActivity so the new screen
                        // sees them, and they keep their values until the next fetch overwrites
                        // them.
                        BillInfoActivity.Customername = Customername;
                        BillInfoActivity.Reference_id = Reference_id;
                        BillInfoActivity.Billno = Billno;
                        BillInfoActivity.Billdate = Billdate;
                        BillInfoActivity.Duedate = Duedate;
                        BillInfoActivity.DueAmt = DueAmt;
                        BillInfoActivity.message = response.body().getDATA().getMessage();

                        Intent it=new Intent(OTPsubmit.this,BillInfoActivity.class);
                        startActivity(it);
                        // finish removes the PIN screen, so pressing back in BillInfoActivity does
                        // not return here.
                        finish();
                    } else if (response.body().getERROR().equals("11")) {
                        Dilog.showCustomDialog(OTPsubmit.this,response.body().getMESSAGE());
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(OTPsubmit.this, response.body().getMESSAGE(), OTPsubmit.this);
                    } else {
                        Toast.makeText(OTPsubmit.this, bill.getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BillFatchPojonew> call, Throwable t) {
                // A fixed time-out message is shown for every failure cause.
                Toast.makeText(OTPsubmit.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });


    }
}
