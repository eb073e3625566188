/*
 * Runs the sign-in and registration flow for a money-transfer remitter. A ten-digit mobile number
 * is looked up through Login, and a reply with status code 1 reveals the registration card.
 * Registration is checked locally and confirmed in an alert, then an OTP is requested through
 * otpCheck. Once the OTP request succeeds, a verification dialog opens, and its button passes the
 * form values and typed code to RegisterMethod. Every request sends the stored token and the
 * version code read in onCreate, shows a progress dialog while it is pending, and hands status
 * code 9 to Dilog.authdialog.
 */
package solnono.recharge.solnono.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.DMTPojo;
import solnono.recharge.solnono.pojo.OtpDmtPojo;
import solnono.recharge.solnono.pojo.RegisterPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferActivity extends AppCompatActivity {

    /**
     * register_card is made visible only when Login answers code 1, and it is hidden again when
     * login or registration succeeds.
     */
    CardView register_card,domtic_card;
    /**
     * otp is found in open_dialog's layout, not the activity's; the other fields are the
     * registration form plus the remitter number that every request sends.
     */
    EditText fname,pincode,address,lname,remetter_mobilrnumber,otp;
    TextView dob;
    ImageView cancle;
    /**
     * Built once in onCreate and shown again by each successful OTP or resend request, so the same
     * views and listeners serve every attempt.
     */
    Dialog open_dialog;
    /**
     * Holds the last picked birth date and seeds the date picker, so reopening the picker starts
     * from the previous choice, or from today on first open.
     */
    final Calendar myCalendar = Calendar.getInstance();
    PackageInfo pInfo = null;
    /**
     * Both are filled in onCreate and then read by every request; tokenvalue falls back to an
     * empty string when no token has been stored.
     */
    String versionCode="",tokenvalue="";

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);

        // The permission is requested with request code 1, and onCreate carries on with setup
        // without waiting for the user's answer.
        requestSMSPermission();

        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The numeric version code is sent as a string with every API call below.
        versionCode = String.valueOf(pInfo.versionCode);

        SharedPreferences tk = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        tokenvalue = tk.getString("token", "");

        register_card=findViewById(R.id.register_card);
        domtic_card   = findViewById(R.id.domtic_card);

        fname = findViewById(R.id.fname);
        pincode=findViewById(R.id.pincode);
        dob=findViewById(R.id.dob);
        address=findViewById(R.id.address);
        lname=findViewById(R.id.lname);
        remetter_mobilrnumber=findViewById(R.id.remetter_mobilrnumber);

        open_dialog = new Dialog(this);
        open_dialog.setContentView(R.layout.customerverifyed);
        // Touches outside the dialog are ignored, so it closes through the cancel icon, the
        // register button or the back key.
        open_dialog.setCanceledOnTouchOutside(false);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;

        otp = open_dialog.findViewById(R.id.cus_name);
        final TextView statetmnet = open_dialog.findViewById(R.id.statetmnet);
        cancle = open_dialog.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_dialog.dismiss();
            }
        });

        Button registers = open_dialog.findViewById(R.id.register_button);

        statetmnet.setText("Please type the verification code sent to Your Register Mobile Number");

        final TextView countdownTimerText = open_dialog.findViewById(R.id.countdownText);
        final TextView resend = open_dialog.findViewById(R.id.resend);

        // This first countdown starts when the activity is created, not when open_dialog is shown;
        // after 120 seconds it shows 00:00 and makes the resend link visible.
        new CountDownTimer(120000, 1000) {
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {

                // Minutes are the whole minutes left and seconds are the remainder, so 90,000 ms
                // gives 1 and 90 − 60 = 30, which prints as "01 : 30"; a leading 0 is always added
                // to the minutes.
                countdownTimerText.setText("" + String.format("0%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            public void onFinish() {
                countdownTimerText.setText("00:00");
                resend.setVisibility(View.VISIBLE);
            }
        }.start();

        // Stretches the dialog to the full screen width, while its height follows the content.
        open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this class, resend becomes visible only in a timer's onFinish, so a new
                // two-minute timer starts only after the previous one has ended. The OTP box is
                // cleared so that only the freshly sent code gets typed in.
                otp.setText("");
                // Sends whatever the remitter number field holds now, which may differ from the
                // number used for the first OTP request.
                resendotpCheck(remetter_mobilrnumber.getText().toString());
                resend.setVisibility(View.GONE);
                new CountDownTimer(120000, 1000) {
                    @SuppressLint("DefaultLocale")
                    public void onTick(long millisUntilFinished) {

                        countdownTimerText.setText("" + String.format("0%d : %d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                        ));
                    }

                    public void onFinish() {
                        countdownTimerText.setText("00:00");
                        resend.setVisibility(View.VISIBLE);
                    }
                }.start();
            }
        });

        registers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is read again at submit time, so any edits made while the dialog is
                // open are what get registered. Only the OTP is checked here, because the other
                // fields were checked in refreshbuttonregister.
                String fname_str=fname.getText().toString();
                String lname_str=lname.getText().toString();
                String pincode_str=pincode.getText().toString();
                String dob_str=dob.getText().toString();
                String address_str=address.getText().toString();

                if(otp.getText().toString().equalsIgnoreCase("")){
                    Toasty.error(MoneyTransferActivity.this, "Please enter Otp", Toast.LENGTH_SHORT).show();
                }else {
                    // The dialog closes before the request is queued, and the OTP field is cleared
                    // only after its text has been passed into RegisterMethod.
                    open_dialog.dismiss();
                    RegisterMethod(remetter_mobilrnumber.getText().toString(), fname_str, address_str, dob_str, lname_str, otp.getText().toString(), pincode_str);
                    otp.setText("");
                }
            }
        });

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored without
                // any adjustment.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        dob.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens on the date stored in myCalendar, and a confirmed choice goes
                // back through the listener above into updateLabel.
                new DatePickerDialog(MoneyTransferActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Click handler for the lookup button. It checks only that the number is exactly 10 characters
     * long; the characters themselves are not checked here.
     */
    public void go_button(View view) {
        String remetter_mobilrnumber_str=remetter_mobilrnumber.getText().toString();
        if(remetter_mobilrnumber.length()!=10){
            Toasty.error(this, "Please enter Remitter Mobile No.", Toast.LENGTH_SHORT).show();
        }else {

            Login(tokenvalue, remetter_mobilrnumber_str);

        }
    }

    /**
     * Checks the registration form in a fixed order and shows a toast for the first failing rule
     * only. Only when all rules pass does it ask for confirmation and then request an OTP.
     */
    public void refreshbuttonregister(View view) {
        String fname_str=fname.getText().toString();
        String lname_str=lname.getText().toString();
        String pincode_str=pincode.getText().toString();
        String dob_str=dob.getText().toString();
        String address_str=address.getText().toString();

        if(fname.length()<2){
            Toasty.error(this, "enter  Min 2 length Character  of first name", Toast.LENGTH_SHORT).show();
        }
        else if(lname.length()<2){
            Toasty.error(this, "enter  Min 2 length Character  of Last name", Toast.LENGTH_SHORT).show();
        }
        else if(pincode.length()!=6){
            // The pincode must be exactly 6 characters long, not merely at least 6.
            Toasty.error(this, "Please enter Min 6 length pincode", Toast.LENGTH_SHORT).show();
        }
        else if(dob_str.equalsIgnoreCase("")){
            Toasty.error(this, "Please select Dob", Toast.LENGTH_SHORT).show();
        }
        else if(address.length()<3){
            Toasty.error(this, "Please enter  Min 3 length  address", Toast.LENGTH_SHORT).show();
        }
        else{
            // The OTP goes to the number currently in the remitter field, and that number is not
            // checked again at this point.
            AlertDialog.Builder builder = new AlertDialog.Builder(MoneyTransferActivity.this)
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setCancelable(false)
                    .setMessage("Are you sure you want to Register Dmt ?")
                    .setPositiveButton("OK", null)
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            SharedPreferences tk = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                            String   tokenvalue = tk.getString("token", "");
                            // A successful reply opens open_dialog, where the typed code completes
                            // registration through RegisterMethod.
                            otpCheck(remetter_mobilrnumber.getText().toString());

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    /**
     * Formats the picked date as month-day-year in the US locale; for example, 5 March 1990
     * becomes "03-05-1990", and this text is sent as DOB at registration.
     */
    private void updateLabel() {
        String myFormat = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dob.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Looks up the remitter and chooses what to do from the reply's status code. Code 0 opens
     * MoneyHome and saves the customer details, code 1 shows the registration card, code 9 goes to
     * Dilog.authdialog, and any other code shows the server message.
     */
    private void Login(String tokenid, String number) {

        final ProgressDialog progressDialog = Dilog.dialog(MoneyTransferActivity.this);
        progressDialog.show();

        Call<DMTPojo> call = Api.getClint().dmtlogin_method(tokenid,number,versionCode);
        call.enqueue(new Callback<DMTPojo>() {
            @Override
            public void onResponse(Call<DMTPojo> call, Response<DMTPojo> response) {

                progressDialog.dismiss();

                // Retrofit gives a null body for non-2xx replies, and in that case nothing is
                // shown beyond closing the progress dialog.
                if (response==null || response.body()==null){

                }else {

                    if (response.body().getStatuscode().equals("0")) {
                        // The registration card and the number field are reset, so the screen
                        // starts clean if the user comes back to it from MoneyHome.
                        register_card.setVisibility(View.GONE);
                        remetter_mobilrnumber.setText("");
                        Toasty.success(MoneyTransferActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent it=new Intent(MoneyTransferActivity.this,MoneyHome.class);
                        startActivity(it);
                        // Saves name, limits and mobile under "dmt_Detail". commit() writes
                        // synchronously, so the values are stored by the time this callback
                        // returns.
                        SharedPreferences detils =getSharedPreferences("dmt_Detail", Context.MODE_PRIVATE);
                        SharedPreferences.Editor details_editorrr =detils.edit();
                        details_editorrr.putString("custname",response.body().getCustname());
                        details_editorrr.putString("total_limit",response.body().getTotal_limit());
                        details_editorrr.putString("Used_limit",response.body().getUsed_limit());
                        details_editorrr.putString("custmobile",response.body().getCustmobile());
                        details_editorrr.commit();
                    }

                    else  if (response.body().getStatuscode().equals("1")) {
                            // Code 1 reveals the form for a remitter who is not yet registered,
                            // along with the server's message.
                            register_card.setVisibility(View.VISIBLE);
                        Toasty.error(MoneyTransferActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    else if (response.body().getStatuscode().equals("9")) {
                        Dilog.authdialog(MoneyTransferActivity.this,response.body().getMessage(),MoneyTransferActivity.this);
                    }
                    else{
                        Toast.makeText(MoneyTransferActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<DMTPojo> call, Throwable t) {
                // On a network or parse failure, the raw throwable text is shown to the user.
                Toast.makeText(MoneyTransferActivity.this, ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Asks the server to send a registration OTP to phon. On code 0 it shows open_dialog, on code
     * 9 it defers to Dilog.authdialog, and otherwise it shows the server message.
     */
    public void otpCheck(String phon){

        final ProgressDialog progressDialog = Dilog.dialog(MoneyTransferActivity.this);
        progressDialog.show();

        Call<OtpDmtPojo> call = Api.getClint().dmtotp_method(tokenvalue,phon,versionCode);
        call.enqueue(new Callback<OtpDmtPojo>() {
            @Override
            public void onResponse(Call<OtpDmtPojo> call, Response<OtpDmtPojo> response) {

                progressDialog.dismiss();
                if (response==null || response.body()==null){

                }else {

                    if (response.body().getStatusCode().equalsIgnoreCase("0")) {

                        Toasty.success(MoneyTransferActivity.this,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        open_dialog.show();
                    }
                    else if (response.body().getStatusCode().equals("9")) {
                        Dilog.authdialog(MoneyTransferActivity.this,response.body().getMessage(),MoneyTransferActivity.this);
                    }
                    else{

                        Toasty.info(MoneyTransferActivity.this,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<OtpDmtPojo> call, Throwable t) {
                progressDialog.dismiss();
                // Every failure, whatever its cause, is reported with the same "Connection time
                // out" text.
                Toast.makeText(MoneyTransferActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Same request and reply handling as otpCheck, but it calls the resend endpoint with the fixed
     * action "ResendOTP".
     */
    public void resendotpCheck(String phon){

        final ProgressDialog progressDialog = Dilog.dialog(MoneyTransferActivity.this);
        progressDialog.show();

        Call<OtpDmtPojo> call = Api.getClint().resenddmtotp_method(tokenvalue,phon,"ResendOTP",versionCode);
        call.enqueue(new Callback<OtpDmtPojo>() {
            @Override
            public void onResponse(Call<OtpDmtPojo> call, Response<OtpDmtPojo> response) {

                progressDialog.dismiss();
                if (response==null || response.body()==null){

                }else {

                    if (response.body().getStatusCode().equalsIgnoreCase("0")) {

                        Toasty.success(MoneyTransferActivity.this,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        // Calling show on a dialog that is already visible leaves it on screen, so
                        // the user can type the new code right away.
                        open_dialog.show();
                    }
                    else if (response.body().getStatusCode().equals("9")) {
                        Dilog.authdialog(MoneyTransferActivity.this,response.body().getMessage(),MoneyTransferActivity.this);
                    }
                    else{

                        Toasty.info(MoneyTransferActivity.this,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<OtpDmtPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(MoneyTransferActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Requests the permission only when it has not been granted yet, so later launches do not
     * prompt again once the user has allowed it.
     */
    private void requestSMSPermission() {
        String permission = Manifest.permission.RECEIVE_SMS;
        int grant = ContextCompat.checkSelfPermission(this, permission);
        if (grant != PackageManager.PERMISSION_GRANTED) {
            String[] permission_list = new String[1];
            permission_list[0] = permission;
            ActivityCompat.requestPermissions(this, permission_list, 1);
        }
    }

    /**
     * Submits the registration. The API argument order differs from this method's order: token,
     * mobile, version, name, address, DOB, last name, OTP, pincode.
     */
    public void RegisterMethod(String MobileNo, String Name, String Address, String DOB, String LastName, String OTP, String PinCode) {

        final ProgressDialog progressDialog = Dilog.dialog(MoneyTransferActivity.this);
        progressDialog.show();

        Call<RegisterPojo> call = Api.getClint().dmtrigester_method(tokenvalue,MobileNo,versionCode,Name,Address,DOB,LastName,OTP,PinCode);
        call.enqueue(new Callback<RegisterPojo>() {
            @Override
            public void onResponse(Call<RegisterPojo> call, Response<RegisterPojo> response) {

                progressDialog.dismiss();
                if (response==null || response.body()==null){

                }else {

                    if (response.body().getStatusCode().equalsIgnoreCase("0")) {
                        // On success the form is hidden, but Login is not run again, so the user
                        // presses the lookup button to continue.
                        register_card.setVisibility(View.GONE);
                        Toasty.success(MoneyTransferActivity.this,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();

                    }
                    else if (response.body().getStatusCode().equals("9")) {
                        Dilog.authdialog(MoneyTransferActivity.this,response.body().getMessage(),MoneyTransferActivity.this);
                    }
                    else{

                        Toasty.info(MoneyTransferActivity.this,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<RegisterPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(MoneyTransferActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Click handler that behaves like the system back key.
     */
    public void back_method_1(View view) {

        onBackPressed();
    }
}
