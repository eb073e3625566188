/*
 * Resets an account password with a one-time code sent to a phone number. The reset button passes
 * the typed number to rsendCheck, which asks the server to send a code. When the server reports
 * success, a sheet dialog shows its message, and that dialog's OK button restarts the two-minute
 * timer and opens the code dialog built in onCreate. Submitting that dialog checks the fields and
 * calls userforget, which sends the number, new password, code and versionCode; success offers a
 * dialog whose OK opens LoginActivity and closes this screen. The fields versionCode,
 * mobilenumber, open_dialog and countDownTimer are filled in onCreate and read by these later
 * callbacks.
 */
package solnono.recharge.solnono.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import es.dmoral.toasty.Toasty;

import java.util.concurrent.TimeUnit;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.ForgotPasswordPojo;
import solnono.recharge.solnono.pojo.ResendPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotActivity extends AppCompatActivity {
    ImageView back;
    EditText mobilenumber;

    Button reset;
    /**
     * Holds the app's version code as a decimal string (version code 12 becomes "12"), set once in
     * onCreate and sent with every request this screen makes.
     */
    String versionCode = "";
    PackageInfo pInfo = null;
    EditText name;
    Button register;
    /**
     * The code-entry dialog, built once in onCreate and reused; it is shown only from the OK
     * button of rsendCheck's success dialog.
     */
    Dialog open_dialog;
    /**
     * The timer of the code dialog, restarted from a full two minutes each time rsendCheck's OK
     * button opens that dialog.
     */
    CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView, otherwise Android throws;
        // the fades set in setupWindowAnimations depend on this.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_forgot);

        reset=(Button)findViewById(R.id.reset);
        back=(ImageView)findViewById(R.id.back);

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Read here once, so every later request reuses the same string instead of querying the
        // package manager again.
        versionCode = String.valueOf(pInfo.versionCode);
        mobilenumber=(EditText)findViewById(R.id.mobilenumber);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The dialog and its views are looked up once here; the click handlers below capture these
        // views, so they refer to the same widgets each time the dialog opens.
        open_dialog=new Dialog(ForgotActivity.this);
        open_dialog.setContentView(R.layout.customerverifyed);
        name=open_dialog.findViewById(R.id.cus_name);
        register=open_dialog.findViewById(R.id.register_button);
        ImageView cancle= open_dialog.findViewById(R.id.cancle);
        // A tap outside the dialog does not close it; only the cancel icon dismisses it, and the
        // typed code and passwords stay in their fields for the next opening.
        open_dialog.setCanceledOnTouchOutside(false);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        register.setText("Submit");

        final TextView text=open_dialog.findViewById(R.id.statetmnet);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_dialog.dismiss();
            }
        });
        final EditText password=open_dialog.findViewById(R.id.password);
        final EditText confirmpass=open_dialog.findViewById(R.id.confirmpass);

        // Both password fields are shown because this dialog collects the new password along with
        // the code.
        confirmpass.setVisibility(View.VISIBLE);
        password.setVisibility(View.VISIBLE);

        text.setText("Please type the verification code sent" +
                " to " + "Your Register Mobile Number");

        final TextView countdownTimerText = (TextView)open_dialog.findViewById(R.id.countdownText);

        // The resend link is shown by the timers' onFinish and hidden again when it is tapped, so
        // a new code can be requested only after a countdown runs out.
        final TextView resend = (TextView)open_dialog.findViewById(R.id.resend);

        // Counts down two minutes in one-second ticks from when the OTP dialog opens, and the
        // resend link appears only when the count reaches zero. For 95000 ms left, minutes is 1
        // and seconds is 95 - 60 = 35, shown as "01 : 35".
        countDownTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Seconds are not zero-padded: for 65000 ms left, minutes is 1 and seconds is 65 -
                // 60 = 5, shown as "01 : 5".
                countdownTimerText.setText("" + String.format("0%d : %d" , TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // The final text "00:00" has no spaces, unlike the tick format above.
                countdownTimerText.setText("00:00");
                resend.setVisibility(View.VISIBLE);
            }

        };


        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // rsendChecks only shows the server's message; the code dialog is already open, so
                // it does not reopen it or touch the countDownTimer field.
                rsendChecks(mobilenumber.getText().toString());

                resend.setVisibility(View.GONE);

                // A fresh timer object is started on each tap; it is separate from the
                // countDownTimer field and writes to the same countdown text and resend link.
                new CountDownTimer(120000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        countdownTimerText.setText("" + String.format("0%d : %d" , TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                    }

                    public void onFinish() {
                        countdownTimerText.setText("00:00");
                        resend.setVisibility(View.VISIBLE);
                    }

                }.start();


            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: OTP present, password present, then confirmation matching
                // the password exactly, letter case included. Only the first failing check is
                // reported.
                if(name.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar.make(name, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                else if(password.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar.make(name, "Please Enter password", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }else if(!confirmpass.getText().toString().equals(password.getText().toString())){
                    Snackbar snackbar = Snackbar.make(name, "Please Enter Vaild Password", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                else{

                // The confirmation text is sent as the new password. The check above makes it
                // equal to the password field.
                userforget(mobilenumber.getText().toString(),confirmpass.getText().toString(),name.getText().toString());}
            }
        });

        // Makes the dialog span the screen width while its height wraps its content; done after
        // the content view is set.
        open_dialog.getWindow().setLayout((int)(WindowManager.LayoutParams.MATCH_PARENT), WindowManager.LayoutParams.WRAP_CONTENT);






        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number=mobilenumber.getText().toString();
                // Only an empty field is rejected here; any other text, whatever its length, is
                // sent to the server as the phone number.
                if (number.equals("")){
                    Toast.makeText(getApplicationContext(), "Please enter 10 digit number", Toast.LENGTH_SHORT).show();
                }
                else{
                    rsendCheck(number);
                }

            }
        });


        setupWindowAnimations();
    }

    /**
     * Applies one-second fades when the screen enters and when it returns; on versions before API
     * 21 neither transition is set.
     */
    private void setupWindowAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(1000);
            getWindow().setEnterTransition(fade);

            Fade fade2 = new Fade();
            fade2.setDuration(1000);
            getWindow().setReturnTransition(fade2);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }



    /**
     * Arguments are the phone number, the new password and the code, but the request takes them as
     * phone, password, versionCode, code. The server must report error "0" and status "1",
     * compared ignoring case, for success; any other error or status shows the server's message as
     * a warning. A null body only dismisses the progress dialog.
     */
    private void userforget(String phone,String forgotpassword,String forgototp) {
        final ProgressDialog progressDialog = Dilog.dialog(ForgotActivity.this);
        progressDialog.show();

        Call<ForgotPasswordPojo> call = Api.getClint().forgetpasswordvalue(phone,forgotpassword,versionCode,forgototp);
        call.enqueue(new Callback<ForgotPasswordPojo>() {
            @Override
            public void onResponse(Call<ForgotPasswordPojo> call, Response<ForgotPasswordPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getError().equalsIgnoreCase("0")) {
                        if (response.body().getStatus().equalsIgnoreCase("1")) {
                            // The success dialog shows the server message twice, as title text and
                            // as body text.
                            final Dialog dialog1 = new Dialog(ForgotActivity.this, R.style.SheetDialog);
                            dialog1.setContentView(R.layout.my_dialog);

                            Button buttonCancle = (Button) dialog1.findViewById(R.id.buttonCancle);
                            TextView sucesstxt = (TextView) dialog1.findViewById(R.id.sucesstxt);
                            TextView msg=(TextView)dialog1.findViewById(R.id.msg);
                            sucesstxt.setText(response.body().getMessage());
                            msg.setText(response.body().getMessage());

                            buttonCancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });

                            Button buttonOk = (Button) dialog1.findViewById(R.id.buttonOk);
                            buttonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Finishing after opening the login screen means back from
                                    // login does not return to this form.
                                    Intent it=new Intent(ForgotActivity.this,LoginActivity.class);
                                    startActivity(it);
                                    finish();
                                }

                            });

                            dialog1.show();
                        } else {
                            Toasty.warning(ForgotActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();
                        }

                    }
                    else {
                        Toasty.warning(ForgotActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordPojo> call, Throwable t) {
                // A network failure only removes the progress dialog; no message is shown and the
                // code dialog stays open for another try.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Called from the reset button. With error "0" and status "1" it shows the server message
     * through Dilog and also a sheet dialog whose OK opens the code dialog. With error "0" and any
     * other status nothing is shown. Any other error shows the message as a warning, and a failure
     * shows a time-out toast.
     */
    public void rsendCheck(String phon) {
        final ProgressDialog progressDialog = Dilog.dialog(ForgotActivity.this);
        progressDialog.show();

        Call<ResendPojo> call = Api.getClint().resendrequest(phon,versionCode);
        call.enqueue(new Callback<ResendPojo>() {
            @Override
            public void onResponse(Call<ResendPojo> call, Response<ResendPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getError().equalsIgnoreCase("0")) {
                        if (response.body().getStatus().equalsIgnoreCase("1")) {
                            Dilog.showCustomDialog(ForgotActivity.this,response.body().getMessage());
                            final Dialog dialog1 = new Dialog(ForgotActivity.this, R.style.SheetDialog);
                            dialog1.setContentView(R.layout.my_dialog);

                            Button buttonCancle = (Button) dialog1.findViewById(R.id.buttonCancle);
                            TextView sucesstxt = (TextView) dialog1.findViewById(R.id.sucesstxt);
                            sucesstxt.setText(response.body().getMessage());

                            buttonCancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });
                            Button buttonOk = (Button) dialog1.findViewById(R.id.buttonOk);
                            buttonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                    // Cancelling before starting makes the countdown begin again
                                    // from two minutes even when an earlier run is still ticking.
                                    countDownTimer.cancel();
                                    countDownTimer.start();
                                    open_dialog.show();
                                }

                            });

                            dialog1.show();
                        }
                    }
                    else {
                        Toasty.warning(ForgotActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();

                    }
                }
            }
            @Override
            public void onFailure(Call<ResendPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ForgotActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the same request as rsendCheck but only reports the result; it opens no dialog and
     * leaves the timers to its caller, the resend link.
     */
    public void rsendChecks(String phon) {
        final ProgressDialog progressDialog = Dilog.dialog(ForgotActivity.this);
        progressDialog.show();

        Call<ResendPojo> call = Api.getClint().resendrequest(phon,versionCode);
        call.enqueue(new Callback<ResendPojo>() {
            @Override
            public void onResponse(Call<ResendPojo> call, Response<ResendPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getError().equalsIgnoreCase("0")) {
                        if (response.body().getStatus().equalsIgnoreCase("1")) {
                            Dilog.showCustomDialog(ForgotActivity.this,response.body().getMessage());

                        }
                    }
                    else {
                        Toasty.warning(ForgotActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();

                    }
                }
            }
            @Override
            public void onFailure(Call<ResendPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ForgotActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
