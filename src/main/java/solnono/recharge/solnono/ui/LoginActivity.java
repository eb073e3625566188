/*
 * Runs the sign-in screen: on creation it builds a spinning progress dialog, refills a remembered
 * phone and password, picks a device identifier and wires a tap-to-reveal password icon. show()
 * checks that both fields are filled before signIn() posts the credentials with the version code
 * and identifier. The server's ERROR and OTPCheck fields then choose between an OTP dialog, whose
 * submit goes through otpcheck() and whose resend goes through rsendCheck(), and a path that
 * stores the session in several preference files, starts pinchek() and moves to BottomActivity.
 * dialog1 is shown by signIn() and otpcheck() and dismissed in both callbacks of each.
 */
package solnono.recharge.solnono.ui;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.DatabaseHelper;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.PinCheck;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.LogInPojo;
import solnono.recharge.solnono.pojo.OtpVerify;
import solnono.recharge.solnono.pojo.ResendPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    EditText phone, password, name;
    Button login, register;
    TextView forgot, welcome;
    ImageView ezyImg;
    SharedPreferences settings;
    Animation leftanim, rightanim, fade;
    /**
     * Password visibility state for the touch handler: 1 means the text is masked and the next
     * icon tap reveals it, 0 means it is shown and the next tap masks it; it flips only when the
     * field holds text.
     */
    int setType = 1;

    String mobilenumber = "";

    /**
     * Filled by pinchek() with the services whose status is "0", each read back from the local
     * database and put at the front of the list.
     */
    ArrayList<PinCheck.ServicespBean> servicespBeans = new ArrayList<>();
    PackageInfo pInfo = null;
    /**
     * Package version code as a string, sent with the login, OTP and resend requests.
     */
    String versionCode = "";
    /**
     * Device identifier sent with the login and OTP requests; either the telephony device ID or
     * the Settings ANDROID_ID, chosen in onCreate.
     */
    String imei = "";

    /**
     * The "preferences" file holds the remembered phone and password under the two keys below;
     * savePreferences() writes it, onCreate and loadPreferences() read it, and preferenceclear()
     * empties it.
     */
    private static final String PREFS_NAME = "preferences";
    private static final String PREF_UNAME = "Username";
    private static final String PREF_PASSWORD = "Password";
    private String UnameValue, PasswordValue;
    /**
     * Shared progress dialog; because it is not cancelable, only the request callbacks close it.
     */
    Dialog dialog1;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    CheckBox checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        dialog1 = new Dialog(LoginActivity.this);
        dialog1.setContentView(R.layout.dialog_progress);
        dialog1.setCanceledOnTouchOutside(false);

        dialog1.setCancelable(false);
        ImageView iv_logo=(ImageView)dialog1.findViewById(R.id.iv_logo);
        dialog1.setCanceledOnTouchOutside(false);

        // Rotates the dialog logo about its centre, 0 to 360 degrees every 1000 ms, repeated
        // without end, so it acts as a spinner while requests run.
        RotateAnimation animation = new RotateAnimation (0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        iv_logo.startAnimation(animation);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The integer version code becomes its decimal string, e.g. 12 becomes "12".
        versionCode = String.valueOf(pInfo.versionCode);
        phone = (EditText) findViewById(R.id.phone);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        forgot = findViewById(R.id.forgot);
        password = findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        welcome = (TextView) findViewById(R.id.wel);
        ezyImg = findViewById(R.id.ezyImg);
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        UnameValue = settings.getString(PREF_UNAME, null);
        PasswordValue = settings.getString(PREF_PASSWORD, null);
        // Both remembered values must be present; the box is then ticked, so the refill branch
        // runs. If either value is missing, the fields stay empty and the box keeps its layout
        // state.
        if ((UnameValue != null) && (PasswordValue != null)) {
            checkbox.setChecked(true);
            if (checkbox.isChecked()) {
                loadPreferences();
            } else {
                preferenceclear();
            }
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // From API level Q on, ANDROID_ID is always used. Below Q, the telephony device ID is used
        // only when READ_PHONE_STATE is granted and the ID is non-null; every other case falls
        // back to ANDROID_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager mTelephony = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } else if (mTelephony.getDeviceId() != null) {
                imei = mTelephony.getDeviceId();
            } else {
                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        leftanim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        rightanim = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        fade = AnimationUtils.loadAnimation(this, R.anim.fade);

        // AnimationSet(false) lets each child keep its own interpolator; the welcome text and the
        // logo both get the slide-left plus fade set.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(leftanim);
        animationSet.addAnimation(fade);

        AnimationSet animationSet1 = new AnimationSet(false);
        animationSet1.addAnimation(rightanim);
        animationSet1.addAnimation(fade);

        welcome.startAnimation(animationSet);
        ezyImg.startAnimation(animationSet);

        // The icon is set before the listener so that getCompoundDrawables()[2] is present when
        // the touch handler measures its width.
        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        // Tapping the right-hand drawable toggles password visibility
        password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // A release counts as a tap on the icon when its raw X lies within the icon's
                    // width of the field's right edge, e.g. right 1000 and icon width 48 accept X
                    // of 952 or more.
                    if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[2].getBounds().width())) {
                        // Reveal branch: plain-text input with HideReturnsTransformationMethod
                        // shows the characters, and the icon's transition runs over 1000 ms.
                        if (setType == 1) {
                            if (password.getText().length() > 0) {
                                setType = 0;
                                password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
                                password.setInputType(InputType.TYPE_CLASS_TEXT);
                                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[2];
                                transitionDrawable.startTransition(1000);
                            }
                        } else if (setType == 0) {
                            if (password.getText().length() > 0) {
                                setType = 1;
                                password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition_off, 0);
                                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[2];
                                transitionDrawable.startTransition(1000);
                            }
                        }
                        // Returning true consumes taps on the icon; any other touch returns false
                        // so the field still handles focus and cursor normally.
                        return true;
                    }
                }
                return false;
            }
        });

        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentPhone = new Intent(LoginActivity.this, ForgotActivity.class);
                // makeSceneTransitionAnimation needs API 21 (Lollipop), so older devices start
                // ForgotActivity without the transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intentPhone,
                            ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this).toBundle());
                } else {
                    startActivity(intentPhone);
                }
            }
        });
    }

    /**
     * Sends the phone and password text, versionCode, imei and fcmid, then branches on the reply:
     * ERROR "0" leads on to OTP or session storage, "4" gives a snackbar, any other code gives an
     * alert, and a null body or a failed call gives a snackbar.
     */
    private void signIn() {

        dialog1.show();
        String fcmid = "";
        Log.e("login", "                  " + versionCode + "   " + imei + "    "+fcmid);
        Call<LogInPojo> loginCall = Api.getClint()
                .loginrequest(phone.getText().toString(), password.getText().toString(), versionCode, imei,fcmid);
        loginCall.enqueue(new Callback<LogInPojo>() {
            @Override
            public void onResponse(Call<LogInPojo> call, Response<LogInPojo> response) {
                dialog1.dismiss();
                // A null body, for instance from a non-successful HTTP response, is reported as
                // "Server Error".
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        mobilenumber = response.body().getMOBILENUMBER();
                        // OTPCheck "false" (any case) means the account must verify an OTP before
                        // any session data is stored. The dialog reuses the customerverifyed
                        // layout, hides its password fields and takes the code from cus_name.
                        if (response.body().getOTPCheck().equalsIgnoreCase("false")) {
                            final Dialog open_dialog = new Dialog(LoginActivity.this);
                            open_dialog.setContentView(R.layout.customerverifyed);

                            // The name and register fields are rebound to this new dialog on every
                            // such login.
                            name = (EditText) open_dialog.findViewById(R.id.cus_name);
                            register = (Button) open_dialog.findViewById(R.id.register_button);

                            open_dialog.setCanceledOnTouchOutside(false);


                            open_dialog.getWindow().getAttributes().windowAnimations
                                    = R.style.successDialog;
                            ImageView cancle = (ImageView) open_dialog.findViewById(R.id.cancle);
                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    open_dialog.dismiss();
                                }
                            });


                            TextView text = (TextView) open_dialog.findViewById(R.id.statetmnet);

                            // This local password is the dialog's hidden field and shadows the
                            // activity field only inside this block; the stored-session branch
                            // below still uses the activity field.
                            final EditText password = (EditText) open_dialog.findViewById(R.id.password);

                            EditText confirmpass = (EditText) open_dialog.findViewById(R.id.confirmpass);
                            confirmpass.setVisibility(View.GONE);
                            password.setVisibility(View.GONE);
                            text.setText("Please type the verification code sent to Your Register Mobile Number");

                            final TextView countdownTimerText = (TextView) open_dialog.findViewById(R.id.countdownText);
                            final TextView resend = (TextView) open_dialog.findViewById(R.id.resend);

                            CountDownTimer countDownTimer;
                            // Two-minute countdown ticking once per second. The format gives whole
                            // minutes and leftover seconds, e.g. 95000 ms gives 1 and 95 − 60 =
                            // 35, shown as "01 : 35"; seconds are not padded, so 65000 ms shows
                            // "01 : 5".
                            countDownTimer = new CountDownTimer(120000 , 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {

                                    countdownTimerText.setText("" + String.format("0%d : %d",
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                                }

                                // When the countdown ends, show 00:00 and allow a resend
                                public void onFinish() {
                                    // Only when the countdown ends does the resend link become
                                    // visible.
                                    countdownTimerText.setText("00:00");
                                    resend.setVisibility(View.VISIBLE);
                                }
                            }.start();

                            // Resend asks rsendCheck() for a new code for the phone typed on the
                            // main screen, hides the link and starts a fresh two-minute timer that
                            // shows it again at the end.
                            resend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rsendCheck(phone.getText().toString());
                                    resend.setVisibility(View.GONE);
                                    CountDownTimer countDownTimer;
                                    countDownTimer = new CountDownTimer(120000 , 1000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                            countdownTimerText.setText("" + String.format("0%d : %d",
                                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                                        }

                                        // When the countdown ends, show 00:00 and allow a resend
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
                                    // An empty code is refused with a snackbar; unlike validate(),
                                    // the text is not trimmed, so spaces pass.
                                    if (name.getText().toString().equals("")) {
                                        Snackbar snackbar = Snackbar
                                                .make(name, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                                        snackbar.show();
                                    } else {
                                      // The phone number comes from the main screen and the code
                                      // from the dialog's cus_name field.
                                      otpcheck(phone.getText().toString(),name.getText().toString());

                                    }
                                }
                            });
                            // The width and height are set after the content view, so the dialog
                            // fills the screen width and wraps its height.
                            open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            open_dialog.show();
                        } else {
                            // Session path: "tokenvalue" gets the password and TOKENID, "usertype"
                            // gets ROLEID under "user", "login_store" gets the login_success
                            // marker and "User_Detail" gets shop name, mobile, email and USERTYPE.
                            // commit() writes each file synchronously before the next screen
                            // starts.
                            String usertype = response.body().getROLEID();
                            sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("password", password.getText().toString());
                            editor.putString("token", response.body().getTOKENID());
                            editor.commit();
                            SharedPreferences sharedPreferencess;
                            sharedPreferencess = getSharedPreferences("usertype", MODE_PRIVATE);
                            SharedPreferences.Editor editorr = sharedPreferencess.edit();
                            editorr.putString("user", usertype);
                            editorr.commit();
                            SharedPreferences save;
                            save = getSharedPreferences("login_store", MODE_PRIVATE);
                            SharedPreferences.Editor editorrr= save.edit();
                            editorrr.putString("value", "login_success");
                            editorrr.commit();
                            SharedPreferences details;
                            details = getSharedPreferences("User_Detail", MODE_PRIVATE);
                            SharedPreferences.Editor details_editorrr= details.edit();
                            details_editorrr.putString("SHOPNAME",response.body().getSHOPNAME());
                            details_editorrr.putString("MOBILENUMBER",response.body().getMOBILENUMBER());
                            details_editorrr.putString("EMAIL",response.body().getEMAIL());
                            details_editorrr.putString("USERTYPE",response.body().getUSERTYPE());
                            details_editorrr.commit();
                            // The remember box decides whether the current phone and password are
                            // kept for the next launch or the stored pair is wiped.
                            if (checkbox.isChecked()) {
                                savePreferences();
                            } else {
                                preferenceclear();
                            }
                            // The fields are cleared only after savePreferences() has read them;
                            // clearing them first would store empty strings.
                            password.setText("");
                            phone.setText("");
                            // pinchek() is only enqueued here and does not delay the switch to
                            // BottomActivity; its callback runs later on its own.
                            pinchek("");
                            Intent i = new Intent(LoginActivity.this, BottomActivity.class);
                            startActivity(i);
                            finish();
                        }
                    } else if (response.body().getERROR().equals("4")) {
                        Snackbar snackbar = Snackbar
                                .make(checkbox, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {
                        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(LoginActivity.this);
                        alertDialogBuilder.setIcon(R.drawable.ic_warning_black_24dp);
                        alertDialogBuilder.setMessage(response.body().getMESSAGE());
                        alertDialogBuilder.setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                    }
                                });
                        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                } else {
                    Snackbar snackbar = Snackbar
                            .make(checkbox, "Server Error", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<LogInPojo> call, Throwable t) {
                // A network error or a reply that cannot be converted lands here; the spinner is
                // closed before the message shows.
                dialog1.dismiss();
                Snackbar snackbar = Snackbar
                        .make(checkbox, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }

    /**
     * Copies the current phone and password into UnameValue and PasswordValue and commits them to
     * the "preferences" file.
     */
    private void savePreferences() {

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        UnameValue = phone.getText().toString();
        PasswordValue = password.getText().toString();
        editor.putString(PREF_UNAME, UnameValue);
        editor.putString(PREF_PASSWORD, PasswordValue);
        editor.commit();
    }

    /**
     * Rereads the remembered pair and puts it into the phone and password fields.
     */
    private void loadPreferences() {
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        UnameValue = settings.getString(PREF_UNAME, null);
        PasswordValue = settings.getString(PREF_PASSWORD, null);
        phone.setText(UnameValue);
        password.setText(PasswordValue);
    }

    /**
     * clear() removes every key in the "preferences" file, so both remembered values go together.
     */
    public void preferenceclear() {
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }


    /**
     * Sends the phone, versionCode, imei and the typed code (passwordvalue). On ERROR "0" it
     * clears the fields and shows a success alert whose button starts a new LoginActivity and
     * finishes this one, so the user signs in again on a fresh screen. "4" gives a snackbar and
     * other codes give a warning alert.
     */
    private void otpcheck(String mobilevalue, String passwordvalue) {

        dialog1.show();
        Call<OtpVerify> loginCall = Api.getClint()
                .otpverify(mobilevalue, versionCode, imei, passwordvalue);
        loginCall.enqueue(new Callback<OtpVerify>() {
            @Override
            public void onResponse(Call<OtpVerify> call, Response<OtpVerify> response) {
                dialog1.dismiss();
                // On a null body the spinner is closed and nothing else is shown.
                if (response.body() != null) {
                    if (response.body().getError().equals("0")) {
                        password.setText("");
                        phone.setText("");
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                        alertDialogBuilder.setIcon(R.drawable.success);
                        alertDialogBuilder.setMessage(response.body().getMessage());
                        alertDialogBuilder.setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                        arg0.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (response.body().getError().equals("4")) {
                        Snackbar snackbar = Snackbar
                                .make(checkbox, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                        alertDialogBuilder.setIcon(R.drawable.ic_warning_black_24dp);
                        alertDialogBuilder.setMessage(response.body().getMessage());
                        alertDialogBuilder.setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpVerify> call, Throwable t) {
                dialog1.dismiss();
                Snackbar snackbar = Snackbar
                        .make(checkbox, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler. The && short-circuits, so an empty phone
     * stops the check before the password is looked at and only the phone shows an error.
     */
    public void show(View v) {
        if (validate(phone) && validate(password)) {
            signIn();
        }
    }

    /**
     * Trims before measuring, so a field of spaces fails. On failure it sets an error message and
     * moves focus to that field.
     */
    private boolean validate(EditText editText) {
        String text = editText.getText().toString().trim();
        if (text.length() > 0) {
            return true;
        }
        editText.setError("please fill the details...");
        editText.requestFocus();
        return false;
    }


    /**
     * Uses its own progress dialog from Dilog rather than dialog1. ERROR "0" with status "1" gives
     * a success toast, ERROR "0" with any other status shows nothing, and any other error gives an
     * info toast with the server's message.
     */
    public void rsendCheck(String phon) {
        final ProgressDialog progressDialog = Dilog.dialog(LoginActivity.this);

        progressDialog.show();

        Call<ResendPojo> call = Api.getClint().resendrequest(phon, versionCode);
        call.enqueue(new Callback<ResendPojo>() {
            @Override
            public void onResponse(Call<ResendPojo> call, Response<ResendPojo> response) {

                progressDialog.dismiss();

                if (response.body() != null) {
                    if (response.body().getError().equalsIgnoreCase("0")) {
                        if (response.body().getStatus().equalsIgnoreCase("1")) {
                            Toasty.success(LoginActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).
                                    show();
                        }

                    } else {
                        Toasty.info(LoginActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).
                                show();

                    }

                }

            }

            @Override
            public void onFailure(Call<ResendPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * On error code "0" it stores the PinCheck value, empties servicespBeans and the
     * DatabaseHelper table, then saves each service whose status is "0" and adds its stored row to
     * the list. Other codes give an info toast.
     */
    public void pinchek(String phon) {
        Call<PinCheck> call = Api.getClint().PinCheck_method("");
        call.enqueue(new Callback<PinCheck>() {
            @Override
            public void onResponse(Call<PinCheck> call, Response<PinCheck> response) {

                if (response.body() != null) {
                    if (response.body().getErrorCode().equalsIgnoreCase("0")) {
                        SharedPreferences Statuscheck;
                        Statuscheck = getSharedPreferences("Statuscheck", MODE_PRIVATE);
                        SharedPreferences.Editor editorrr = Statuscheck.edit();
                        editorrr.putString("PinCheck", response.body().getPinCheck().toString());
                        servicespBeans.clear();
                        // A delete with null selection removes every row, so the table holds only
                        // the services from this reply.
                        new DatabaseHelper(LoginActivity.this).getWritableDatabase().delete(DatabaseHelper.TABLE, null, null);

                        for (int i = 0; i < response.body().getServicesp().size(); i++) {
                            String serviceName = response.body().getServicesp().get(i).getName();
                            String status = response.body().getServicesp().get(i).getStatus();
                            String img = response.body().getServicesp().get(i).getIMG();

                            // A missing status counts as "1", so the service is skipped and
                            // equalsIgnoreCase is never called on null.
                            if (status == null) {
                                status = "1";
                            }

                            if (status.equalsIgnoreCase("0")) {


                                DatabaseHelper databaseHelper = new DatabaseHelper(LoginActivity.this);
                                long idd = databaseHelper.insertdata(img, status, serviceName);

                                PinCheck.ServicespBean service = databaseHelper.getallservice(idd);
                                if (service != null) {
                                    // Putting each service at index 0 reverses the reply order,
                                    // e.g. A, B, C all with status "0" end up as [C, B, A].
                                    servicespBeans.add(0, service);
                                }
                            }
                        }


                        // The PinCheck value is committed only after the loop has rebuilt the
                        // table.
                        editorrr.commit();


                    } else {

                        Toasty.info(LoginActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }

                }

            }

            @Override
            public void onFailure(Call<PinCheck> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }



}
