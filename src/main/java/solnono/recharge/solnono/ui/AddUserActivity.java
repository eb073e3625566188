/*
 * Registers a new user under the signed-in account. The user types offered depend on the stored
 * "usertype" value. On submit, the form is checked field by field, the chosen type is mapped to a
 * package id and the data goes to adduserdetaile with the stored token and the app version code.
 * Each reply is routed by its error code to a success dialog, a toast or the auth dialog from
 * Dilog. otpcheck, rsendCheck and getDeviceIMEI follow the same pattern for OTP verification and
 * resend: a progress dialog, an enqueued Retrofit call, and UI feedback chosen by the reply codes.
 */
package solnono.recharge.solnono.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import es.dmoral.toasty.Toasty;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.AddMemberPojo;
import solnono.recharge.solnono.pojo.OtpVerify;
import solnono.recharge.solnono.pojo.ResendPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserActivity extends AppCompatActivity {
    ImageView back;
    EditText namee,phone,emaile,password,name_opendilog;
    Spinner selcetbank,mode;
    Button register,submit;
    Spinner useSpinner;
    String namedata,phondata,emailedata,passworddata;
    /**
     * Index 0 is a placeholder label; submit rejects it by comparing its text, so it must match
     * the string checked there.
     */
    String[] name = {"Select User Type", "FOS","Retailer"};
    String[] name1 = {"Select User Type", "Distributor"};
    PackageInfo pInfo = null;
    String versionCode = "";
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView; calling it afterwards throws
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_add_user);
        useSpinner=findViewById(R.id.user_spinner);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
       selcetbank=findViewById(R.id.selcetbank);
        namee=findViewById(R.id.name);
        phone=findViewById(R.id.phone);
        emaile=findViewById(R.id.emaile);
        password=findViewById(R.id.password);
        submit=findViewById(R.id.submit);

       final SharedPreferences sharedPreferences=getSharedPreferences("tokenvalue",MODE_PRIVATE);
       // This token is read once here, but each submit branch reads the token again at click time.
       final String tokenid=sharedPreferences.getString("token","");
        SharedPreferences perferences=getSharedPreferences("usertype",MODE_PRIVATE);
        String user_typevalue=perferences.getString("user","");
        // Only "5" gets the FOS and Retailer list; any other value, including the empty default,
        // gets the Distributor list.
        if (user_typevalue.equalsIgnoreCase("5"))
        {
            spinMethode(name);
        }
        else
        {
            spinMethode1(name1);
        }


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                namedata=namee.getText().toString();
                phondata=phone.getText().toString();
                emailedata=emaile.getText().toString();
                passworddata=password.getText().toString();
                // The choice is identified by its label text, so the strings in name and name1
                // must match the names compared below.
                String usertypedata=useSpinner.getSelectedItem().toString();
                if (usertypedata.equalsIgnoreCase("Select User Type"))
                {
                    Toast.makeText(AddUserActivity.this,"Please Select User Type",Toast.LENGTH_SHORT).show();
                }
                else if(namedata.equalsIgnoreCase(""))
                {
                    namee.setError("Please enter your name");
                }
                else if(phondata.equalsIgnoreCase(""))
                {
                    phone.setError("plaese enter your valid mobile number");
                }
                else if(phondata.length()<10 || phondata.length()>10)
                {
                    phone.setError("please enter your valid mobile number");
                }
                else if(emailedata.equalsIgnoreCase(""))
                {
                    emaile.setError("please enter your valid email id");
                }
                else if(!Patterns.EMAIL_ADDRESS.matcher(emaile.getText().toString()).matches())
                {
                    emaile.setError("please enter your valid email id");
                }
                else if(passworddata.equalsIgnoreCase(""))
                {
                    password.setError("please  enter your password ");
                }
                else if(password.getText().toString().length()<6)
                {
                    password.setError("Please enter  min  6 digit passsword ");
                }
                else {
                    // The label is mapped to a package id: FOS sends "6" and Retailer sends "7".
                    if(usertypedata.equalsIgnoreCase("FOS"))
                    {
                        SharedPreferences sharedPreferences1=getSharedPreferences("tokenvalue",MODE_PRIVATE);
                        String token=sharedPreferences1.getString("token","");
                        adduserdetaile(token,namedata,phondata,emailedata,passworddata,"6",versionCode);
                    }
                    else if(usertypedata.equalsIgnoreCase("Retailer"))
                    {
                        SharedPreferences sharedPreferences1=getSharedPreferences("tokenvalue",MODE_PRIVATE);
                        String token=sharedPreferences1.getString("token","");
                        adduserdetaile(token,namedata,phondata,emailedata,passworddata,"7",versionCode);
                    }
                    else
                    {
                        // This branch is reached only by "Distributor", the only other
                        // non-placeholder label, and sends package id "5".
                        SharedPreferences sharedPreferences1=getSharedPreferences("tokenvalue",MODE_PRIVATE);
                        String token=sharedPreferences1.getString("token","");
                        adduserdetaile(token,namedata,phondata,emailedata,passworddata,"5",versionCode);

                    }

                }
            }
        });

       back=findViewById(R.id.back);
       back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               AddUserActivity.super.onBackPressed();
           }
       });
        // The handlers are empty; the selection is only read when submit is tapped.
        useSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Binds the given labels to the user-type spinner with an application-context adapter and
     * selects index 0, the placeholder; spinMethode1 has the same body.
     */
    private void spinMethode(String[] nam) {

        ArrayAdapter arrayAdapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, nam);
        arrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        useSpinner.setAdapter(arrayAdapter);
        useSpinner.setSelection(0);

    }

    private void spinMethode1(String[] nam) {

        ArrayAdapter arrayAdapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, nam);
        arrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        useSpinner.setAdapter(arrayAdapter);
        useSpinner.setSelection(0);

    }

    /**
     * The last argument, named ip, gets the versionCode passed by the submit handler, and the name
     * value fills two argument positions of addmemberdata.
     */
    private void adduserdetaile(String token, String name, String mobilenumber,String emailevalue,String password,String PackageId,String ip)
    {
        final ProgressDialog progressDialog = Dilog.dialog(AddUserActivity.this);
        progressDialog.show();
        Call<AddMemberPojo> call = Api.getClint().addmemberdata(token,name,name,mobilenumber,emailevalue,password,PackageId,ip);
        call.enqueue(new Callback<AddMemberPojo>() {
            @Override
            public void onResponse(Call<AddMemberPojo> call, Response<AddMemberPojo> response) {
                progressDialog.dismiss();
                // With a null body nothing is shown; a network failure only closes the progress
                // dialog as well.
                if (response.body() != null) {
                    if(response.body().getError().equals("0")) {
                        String message = response.body().getMessage();
                        // With error "0", the success dialog opens only when the message is
                        // exactly "Registration Successfull" (case ignored); any other message is
                        // shown as an error toast.
                        if(response.body().getMessage().equalsIgnoreCase("Registration Successfull"))
                        {
                            Dilog.showCustomDialog(AddUserActivity.this, response.body().getMessage().toString());
                        }
                       else
                        {
                            Toasty.error(getApplicationContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(response.body().getError().equals("9"))
                    {
                        // Code "9" shows the auth dialog; its button leads to the login.
                        Dilog.authdialog(AddUserActivity.this,response.body().getMessage(),AddUserActivity.this);
                    }
                   else {
                        // Any code other than "0" or "9" shows the server message as an info
                        // toast.
                        Toasty.info(AddUserActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<AddMemberPojo> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }


    //**********************************************Otp Verify  ***************************

    private void otpcheck(String mobilevalue,String passwordvalue) {
        final ProgressDialog dialog = new ProgressDialog(AddUserActivity.this);
        dialog.setMessage("Please wait...");
        dialog.show();

        // Sends the mobile number, the version code, the id from getDeviceIMEI and the password.
        final Call<OtpVerify> loginCall = Api.getClint().otpverify(mobilevalue,versionCode,getDeviceIMEI(),passwordvalue);

        loginCall.enqueue(new Callback<OtpVerify>() {
            @Override
            public void onResponse(final Call<OtpVerify> call, final Response<OtpVerify> response) {

                dialog.dismiss();
                if (response.body() != null) {
                    // On "0" the password and phone fields are cleared, and the dialog's "yes"
                    // button leaves the screen through the superclass back handling.
                    if (response.body().getError().equals("0")) {
                        password.setText("");
                        phone.setText("");
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddUserActivity.this);
                        alertDialogBuilder.setIcon(R.drawable.success);
                        alertDialogBuilder.setMessage(response.body().getMessage());
                        alertDialogBuilder.setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        AddUserActivity.super.onBackPressed();
                                        arg0.dismiss();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (response.body().getError().equals("4")) {
                        Snackbar snackbar = Snackbar.make(password, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                        snackbar.show();

                    }
                    else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddUserActivity.this);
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
                dialog.dismiss();
                Snackbar snackbar = Snackbar.make(password, "Connection Time OUT!", Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
        });
    }
    /**
     * Asks the server to resend for the given number. A success toast appears only when the error
     * is "0" and the status is "1"; error "0" with any other status shows nothing, and other
     * errors show the message as an info toast.
     */
    public void rsendCheck(String phon) {
        final ProgressDialog progressDialog = Dilog.dialog(AddUserActivity.this);
        progressDialog.show();
        Call<ResendPojo> call = Api.getClint().resendrequest(phon,versionCode);
        call.enqueue(new Callback<ResendPojo>() {
            @Override
            public void onResponse(Call<ResendPojo> call, Response<ResendPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if(response.body().getError().equalsIgnoreCase("0")) {
                        if(response.body().getStatus().equalsIgnoreCase("1")) {
                            Toasty.success(AddUserActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                    else {
                        Toasty.info(AddUserActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }

                }

            }

            @Override
            public void onFailure(Call<ResendPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AddUserActivity.this,"Connection time out",Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Returns TelephonyManager.getDeviceId, which needs the READ_PHONE_STATE permission. When that
     * id is null or empty, or no TelephonyManager is available, it falls back to
     * Settings.Secure.ANDROID_ID.
     */
    public String getDeviceIMEI() {

        String deviceUniqueIdentifier = null;
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            deviceUniqueIdentifier = tm.getDeviceId();
        }
        if (null == deviceUniqueIdentifier || 0 == deviceUniqueIdentifier.length()) {
            deviceUniqueIdentifier = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceUniqueIdentifier;
    }

}
