/*
 * Lets a signed-in user change their password and then forces a fresh login. The change button
 * checks the three fields in a fixed order and, when all pass, sends the stored token, the current
 * password, the new password and the app's version code through Retrofit. On error "0" a dialog
 * shows the server's message, and either of its buttons clears the stored session, marks the user
 * as logged out and opens LoginActivity; error "9" is passed to Dilog.authdialog and other errors
 * are shown as a warning toast. An eye icon on the current and new password fields switches them
 * between masked and visible text.
 */
package solnono.recharge.solnono.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.ChangepasswordPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    EditText old_password, new_password, confirm_password;
    Button changepassword;
    ImageView back;
    /**
     * Set from the tapped field before each toggle: 1 means the next tap on the icon reveals the
     * text, 0 means it hides it.
     */
    int setType = 1;
    /**
     * The package's version code as text, sent with each change request; stays "" if the package
     * lookup fails.
     */
    String versionCode="";
    PackageInfo pInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        old_password = (EditText) findViewById(R.id.old_password);
        new_password = (EditText) findViewById(R.id.new_password);
        confirm_password = (EditText) findViewById(R.id.con_password);
        try {
            // Looks up this app's own package; on NameNotFoundException the stack trace is printed
            // and versionCode keeps "".
            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode=String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        changepassword = (Button) findViewById(R.id.changepassword);
        changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String current = old_password.getText().toString();
                String newpass = new_password.getText().toString();
                String retypepass = confirm_password.getText().toString();
                // Checks run in order and the first failure wins with no request sent: current
                // empty, new empty, new shorter than 6, then mismatch; for example current "abc"
                // and new "12345" stop at the length check.
                if (current.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter  Current  passsword", Toast.LENGTH_SHORT).show();
                    new_password.requestFocus();
                } else if (newpass.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter new   passsword", Toast.LENGTH_SHORT).show();
                } else if (new_password.getText().toString().length() < 6) {
                    Toast.makeText(getApplicationContext(), "Please enter 6 digit passsword", Toast.LENGTH_SHORT).show();
                    confirm_password.requestFocus();
                } else if (!retypepass.equals(newpass)) {
                    Toast.makeText(getApplicationContext(), "Password Not matching", Toast.LENGTH_SHORT).show();
                } else {
                    // The token stored under "token" in "tokenvalue"; if none is stored, "" is
                    // sent.
                    SharedPreferences pref1 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String tokenvalue = pref1.getString("token", "");
                    // The confirmation text is what gets sent as the new password. It equals
                    // newpass exactly, letter case included.
                    changepasswordvalue(tokenvalue, current, retypepass);
                }
            }
        });

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Gives the field a right-hand drawable, which showPassword needs because it reads
        // getCompoundDrawables()[2] for the hit test and the transition.
        old_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        old_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPassword(v, event, old_password);
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement keep working.
                return false;
            }
        });

        new_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        new_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPassword(v, event, new_password);
                return false;
            }
        });

    }


    // Toggles password visibility when the drawable at the right end of the field is tapped
    private void showPassword(View v, MotionEvent event, EditText password) {
        // Acts only on finger up, and only when the tap's X lies within the icon's width of the
        // field's right edge.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[2].getBounds().width())) {
                // Derived from the current input type: exactly TYPE_CLASS_TEXT (1) means visible
                // and gives 0; a masked field is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
                // (0x81), which differs from 1 and gives 1, so the tap reveals the text.
                setType = password.getInputType() == InputType.TYPE_CLASS_TEXT ? 0 : 1;
                if (setType == 1) {
                    // On an empty field the tap changes nothing, in either direction.
                    if (password.getText().length() > 0) {
                        setType = 0;
                        // Setting the drawable again gives a new drawable to animate; the cast
                        // below needs this resource to be a transition drawable.
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
                        password.setInputType(InputType.TYPE_CLASS_TEXT);
                        // Shows the characters as typed instead of as dots.
                        password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[2];
                        transitionDrawable.startTransition(1000);
                    }
                } else if (setType == 0) {
                    if (password.getText().length() > 0) {
                        setType = 1;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition_off, 0);
                        // Setting the password variation makes the field mask its text again.
                        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[2];
                        transitionDrawable.startTransition(1000);
                    }
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The back icon routes through this, so both ways of leaving behave the same.
        super.onBackPressed();
    }


    /**
     * Shows a progress dialog, sends the change request asynchronously, and dismisses the dialog
     * before handling either the response or the failure.
     */
    private void changepasswordvalue(String tokenid, String oldpas, String Newpass) {
        final ProgressDialog progressDialog = Dilog.dialog(ChangePasswordActivity.this);
        progressDialog.show();

        Call<ChangepasswordPojo> call = Api.getClint().changepassworddata(tokenid, oldpas, Newpass,versionCode);
        call.enqueue(new Callback<ChangepasswordPojo>() {
            @Override
            public void onResponse(Call<ChangepasswordPojo> call, Response<ChangepasswordPojo> response) {
                progressDialog.dismiss();
                // A null body, as with an unsuccessful HTTP status, leads to a toast with the HTTP
                // status message.
                if (response.body() != null) {
                    if (response.body().getError().equals("0")) {
                            response.body().getMessage();
                            Dialog dialog1 = new Dialog(ChangePasswordActivity.this, R.style.SheetDialog);
                            dialog1.setContentView(R.layout.my_dialog);
                            Button buttonCancle = (Button) dialog1.findViewById(R.id.buttonCancle);
                            TextView sucesstxt = (TextView) dialog1.findViewById(R.id.sucesstxt);
                            // The dialog text is the server's success message.
                            sucesstxt.setText(response.body().getMessage());
                            buttonCancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both buttons run this same logout sequence, so a change to
                                    // one should be made to the other: mark "login_store" as
                                    // "logout_success", clear every key in "tokenvalue" including
                                    // "token", open LoginActivity and finish this screen.
                                    SharedPreferences prefs1 = getSharedPreferences("login_store", MODE_PRIVATE);
                                    SharedPreferences.Editor editor11 = prefs1.edit();
                                    editor11.putString("value", "logout_success");
                                    editor11.commit();
                                    SharedPreferences share = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = share.edit();
                                    editor1.clear();
                                    editor1.apply();
                                    editor1.commit();
                                    Intent i = new Intent(ChangePasswordActivity.this,
                                            LoginActivity.class);
                                    startActivity(i);
                                    finish();

                                    // The dialog is dismissed explicitly so it does not stay
                                    // attached to the finishing activity.
                                    dialog1.dismiss();
                                    Toasty.success(ChangePasswordActivity.this,"Logout Successfully",Toast.LENGTH_SHORT).show();

                                }
                            });
                            // Same logout sequence as the cancel button.
                            Button buttonOk = (Button) dialog1.findViewById(R.id.buttonOk);
                            buttonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferences prefs1 = getSharedPreferences("login_store", MODE_PRIVATE);
                                    SharedPreferences.Editor editor11 = prefs1.edit();
                                    editor11.putString("value", "logout_success");
                                    editor11.commit();
                                    SharedPreferences share = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = share.edit();
                                    editor1.clear();
                                    editor1.apply();
                                    editor1.commit();
                                    Intent i = new Intent(ChangePasswordActivity.this,
                                            LoginActivity.class);
                                    startActivity(i);
                                    finish();

                                    dialog1.dismiss();
                                    Toasty.success(ChangePasswordActivity.this,"Logout Successfully",Toast.LENGTH_SHORT).show();
                                }
                            });
                            dialog1.show();
                    } else if (response.body().getError().equals("9")) {
                        Dilog.authdialog(ChangePasswordActivity.this, response.body().getMessage(), ChangePasswordActivity.this);
                    } else {
                        // Any other error code shows the server's message as a warning.
                        Toasty.warning(ChangePasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toasty.warning(ChangePasswordActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChangepasswordPojo> call, Throwable t) {
                // A failed call only closes the progress dialog; the user sees no message.
                progressDialog.dismiss();
            }
        });
    }
}
