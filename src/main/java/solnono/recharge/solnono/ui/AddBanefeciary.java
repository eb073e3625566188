/*
 * Collects a new beneficiary's name, mobile, account number and bank, then registers it with the
 * server in two steps: a request that triggers an OTP, then a verification call carrying that OTP.
 * onCreate reads the session token, customer mobile and app version from shared preferences and
 * the package manager. It loads the bank list into the spinner through Volley and prepares the OTP
 * dialog with its two-minute countdown and resend link. The Retrofit calls share those fields. A
 * successful register or resend opens the OTP dialog, and a successful verification clears the
 * form and moves to MoneyHome.
 */
package solnono.recharge.solnono.ui;

import android.app.AlertDialog;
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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.BenficiaryPojo;
import solnono.recharge.solnono.pojo.DMTBankListPojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class AddBanefeciary extends AppCompatActivity {

    Spinner ben_spinner;
    EditText add_name,ifcecode;
    EditText add_mobile,add_account,otp;
    /**
     * Package version code as text, sent with every Retrofit request; it stays empty if the
     * package lookup fails.
     */
    String versionCode = "";
    PackageInfo pInfo = null;
    Dialog open_dialog;
    /**
     * Bank entries in server order; spinner position i maps to index i here because names is built
     * from this list in the same order.
     */
    ArrayList<DMTBankListPojo> bankDetaleMenus = new ArrayList<>();
    /**
     * IFSC of the selected bank, with the literal text "null" turned into an empty string.
     */
    String Ifce = "";
    private String URLstring = Api.baseUrl() + "DMTBankList";
    /**
     * Spinner labels; only ever appended to, so positions match bankDetaleMenus as long as
     * retrieveJSON runs once per screen, as onCreate does.
     */
    private ArrayList<String> names = new ArrayList<String>();
    ImageView cancle;
    /**
     * Static, so the static show and remove helpers can reach the single loading dialog; it is
     * shared by every instance of this class.
     */
    private static ProgressDialog mProgressDialog;
    /**
     * Id of the selected bank; it is sent in the BankName parameter of the register and resend
     * calls.
     */
    String bankid = "";

    /**
     * Session token and customer mobile are read from shared preferences, default to empty
     * strings, and are sent with every Retrofit call.
     */
    String tokenvalue = "";
    String custmobile = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_banefeciary);
        ben_spinner = (Spinner) findViewById(R.id.ben_spinner);
        add_name = (EditText) findViewById(R.id.add_name);
        ifcecode = (EditText) findViewById(R.id.ifcecode);
        add_mobile = (EditText) findViewById(R.id.add_mobile);
        add_account = (EditText) findViewById(R.id.add_account);

        //============================================= Customer profile values =================================//
        SharedPreferences sharedpreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        tokenvalue = sharedpreferences.getString("token", "");

        SharedPreferences sharedpreferences2 = getSharedPreferences("dmt_Detail", Context.MODE_PRIVATE);
        custmobile = sharedpreferences2.getString("custmobile", "");

        SharedPreferences sharedpreferencesType = getSharedPreferences("usertype", Context.MODE_PRIVATE);
        String usertype = sharedpreferencesType.getString("user", "");

        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            // The integer version code, turned into text for the request parameters.
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //============================== Customer profile value end ================================================//



        retrieveJSON();
//======================================================= validate OTP Layout for Add Banefeciary ====================================================//

        open_dialog = new Dialog(AddBanefeciary.this);
        // The OTP dialog is built once here and reused by the register, resend and verify steps;
        // tapping outside does not close it, only the cancel icon or a result does.
        open_dialog.setContentView(R.layout.customerverifyed);
        open_dialog.setCanceledOnTouchOutside(false);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        // The OTP field is looked up with the cus_name id from the dialog layout.
        otp = (EditText) open_dialog.findViewById(R.id.cus_name);
        TextView tvstate = (TextView) open_dialog.findViewById(R.id.statetmnet);
        cancle = (ImageView) open_dialog.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_dialog.dismiss();
            }
        });
        Button registers = (Button) open_dialog.findViewById(R.id.register_button);
        tvstate.setText("Please type the verification code sent to Your Register Mobile Number");
        final TextView countdownTimerText = (TextView)open_dialog.findViewById(R.id.countdownText);
        final TextView resend = (TextView) open_dialog.findViewById(R.id.resend);


        // The first two-minute countdown, ticking each second, starts when the screen is created,
        // not when the dialog opens; when it ends, the resend link appears.
        new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows whole minutes and leftover seconds: 95000 ms gives 1 minute and 95 - 60 =
                // 35 seconds, printed as "01 : 35".
                countdownTimerText.setText(""+String.format("0%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                countdownTimerText.setText("00:00");
                resend.setVisibility(View.VISIBLE);

            }
        }.start();

        // Stretches the dialog to full screen width while its height wraps the content.
        open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //============================================= resend otp =============================================

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the form again at click time, so edits made after the first submit go into
                // the resend request.
                String bname = add_name.getText().toString();
                String bmobile = add_mobile.getText().toString();
                String accname = add_account.getText().toString();
                String ifccodestr = ifcecode.getText().toString();

                // Clears any partly typed code before a new OTP is requested.
                otp.setText("");
               RegisterresendMethod(bname,bmobile,accname,bankid,ifccodestr);
                // The link stays hidden until the fresh countdown below finishes, which allows at
                // most one resend per two minutes.
                resend.setVisibility(View.GONE);
                new CountDownTimer(120000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        countdownTimerText.setText(""+String.format("0%d : %d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                    }

                    public void onFinish() {
                        countdownTimerText.setText("00:00");
                        resend.setVisibility(View.VISIBLE);

                    }
                }.start();
            }
        });
//=========================================================verify otp button =======================================================================//
       registers.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
              String bname = add_name.getText().toString();
              String bmobile = add_mobile.getText().toString();
              String accname = add_account.getText().toString();
              String ifccodestr = ifcecode.getText().toString();
               // An empty code keeps the dialog open with an error; otherwise the dialog closes
               // before verification, so after a failed check only another successful register or
               // resend reopens it.
               if (otp.getText().toString().equalsIgnoreCase("")) {
                   Toasty.error(AddBanefeciary.this, "Please enter Otp", Toast.LENGTH_SHORT).show();
            } else {
                   open_dialog.dismiss();
                    // Verification identifies the beneficiary by mobile and account number,
                    // together with the typed code.
                    BeneficaryOTPVerfy(bmobile,accname,otp.getText().toString());
                    otp.setText("");
               }
           }
       });


    }

    /**
     * Posts to the DMTBankList endpoint with Volley and expects a bare JSON array of bank objects.
     * It rebuilds bankDetaleMenus, appends the bank names to names and binds them to the spinner.
     * Only after that does it install the selection listener.
     */
    public void retrieveJSON() {

        // Title and message for the shared loading dialog; it is cancelable, so back can dismiss
        // it before the list arrives.
        showSimpleProgressDialog(this, "Loading...", "Fetching Json", true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URLstring,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);
                        try {
                            // A fresh list per response, so spinner positions line up with the
                            // entries just parsed.
                            bankDetaleMenus = new ArrayList<>();
                            JSONArray dataArray = new JSONArray(response);
                            for (int i = 0; i < dataArray.length(); i++) {
                                DMTBankListPojo bank = new DMTBankListPojo();
                                JSONObject dataobj = dataArray.getJSONObject(i);
                                // getString throws when any of the four keys is missing. That
                                // stops the parse, the trace is printed, and the loading dialog is
                                // left for onDestroy to remove.
                                bank.setBankid(dataobj.getString("bankid"));
                                bank.setBankcode(dataobj.getString("bankcode"));
                                bank.setBankName(dataobj.getString("bankName"));
                                bank.setIFSCCode(dataobj.getString("IFSCCode"));
                                bankDetaleMenus.add(bank);
                            }
                            for (int i = 0; i < bankDetaleMenus.size(); i++) {
                                names.add(bankDetaleMenus.get(i).getBankName().toString());
                            }

                            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(AddBanefeciary.this, android.R.layout.simple_spinner_item, names);
                            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            ben_spinner.setAdapter(spinnerArrayAdapter);
                            removeSimpleProgressDialog();
                            // A Spinner reports its first item as selected once the adapter is
                            // set, so the IFSC field is filled for the default bank without user
                            // action.
                            ben_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    Ifce = bankDetaleMenus.get(position).getIFSCCode();
                                    bankid = bankDetaleMenus.get(position).getBankid();
                                    // A literal "null" string becomes empty, so the user must type
                                    // an IFSC, and submit rejects an empty one.
                                    if (Ifce.equalsIgnoreCase("null")) {
                                        Ifce = "";
                                    }
                                    ifcecode.setText(Ifce);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors close the loading dialog and show Volley's message as a toast.
                        removeSimpleProgressDialog();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
/////////////////CLOSE PROGRESS BAR//////////////////////////////////
    public static void removeSimpleProgressDialog() {
        // Dismisses the shared dialog if it is showing and clears the field, so the next show
        // creates a new dialog for the given context. Any exception is printed and swallowed.
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                mProgressDialog = null;
            }
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();

        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
/////////////////SHOW PROGRESS BAR///////////////////////////////////
    public static void showSimpleProgressDialog(Context context, String title,
                                                String msg, boolean isCancelable) {
        // ProgressDialog.show both creates and displays the dialog; the isShowing check below
        // shows again a kept dialog that is hidden.
        try {
            // The dialog is created when none is kept. Removing it, also when this screen is
            // destroyed, drops it, so each screen shows its own.
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(context, title, msg);
                // Cancelability is set only when the dialog is created, so later calls with a
                // different flag keep the first value.
                mProgressDialog.setCancelable(isCancelable);
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }

        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();

        } catch (RuntimeException re) {
            re.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    //===============================================Register Button Method for Beneficiary========================================================//
    public void submitbutton_method(View view) {
        // Validation runs top to bottom and stops at the first failing field, each with its own
        // error toast.
        String bname = add_name.getText().toString();
        String bmobile = add_mobile.getText().toString();
        String accname = add_account.getText().toString();
        String ifccodestr = ifcecode.getText().toString();
        if (bname.equalsIgnoreCase("")) {
            Toasty.error(this, "Enter Beneficiary Name", Toast.LENGTH_SHORT).show();
        } else if (add_mobile.length() != 10) {
            Toasty.error(this, "Enter Beneficiary Mobile No.", Toast.LENGTH_SHORT).show();
        } else if (accname.equalsIgnoreCase("")) {
            Toasty.error(this, "Enter Account No.", Toast.LENGTH_SHORT).show();
        } else if (ben_spinner.getSelectedItem() == null) {
            Toasty.error(this, "Select Bank", Toast.LENGTH_SHORT).show();
        } else if (ifccodestr.equalsIgnoreCase("")) {
            Toasty.error(this, "Enter Ifsc Code", Toast.LENGTH_SHORT).show();
        } else {
//=========================================== Confirm before adding the beneficiary ===========================================//
new AlertDialog.Builder(this)
        .setIcon(R.drawable.ic_warning_black_24dp)
        .setCancelable(false)
        .setMessage("Are you sure you want to Add Benefiary")
        .setPositiveButton("OK", null)
        .setNegativeButton("Cancel", null)
        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
            // These later setPositiveButton and setNegativeButton calls replace the null listeners
            // set just above, so OK starts registration and Cancel closes the prompt.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The texts were read when submit was pressed, but bankid is read when OK is
                // tapped, so it reflects the spinner at that moment.
                RegisterMethod(bname,bmobile,accname,bankid,ifccodestr);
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
//=============================================================== Register Mthod =====================================================================//
public void RegisterMethod(String Bname, String BeneMobileNo, String AccountNo, String BankName, String IFSC) {
    // Sends the beneficiary details with token, customer mobile and version. Status "0" opens the
    // OTP dialog and "9" goes to Dilog.authdialog. Other statuses show the server text as an info
    // toast.
    final ProgressDialog progressDialog = Dilog.dialog(this);
    progressDialog.show();
    Call<BenficiaryPojo> call = Api.getClint().addbaneficiary_method(tokenvalue, custmobile,versionCode,Bname,BeneMobileNo,AccountNo,BankName,IFSC);
    call.enqueue(new Callback<BenficiaryPojo>() {
        @Override
        public void onResponse(Call<BenficiaryPojo> call, retrofit2.Response<BenficiaryPojo> response) {
            progressDialog.dismiss();
            // A null body leaves only the dismissed progress dialog, with no message.
            if (response != null && response.body() != null) {
                if (response.body().getStatus().equalsIgnoreCase("0")) {
                    open_dialog.show();
                    Toasty.success(AddBanefeciary.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatus().equals("9")) {
                    Dilog.authdialog(AddBanefeciary.this, response.body().getMessage(), AddBanefeciary.this);
                } else {
                    Toasty.info(AddBanefeciary.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onFailure(Call<BenficiaryPojo> call, Throwable t) {
            progressDialog.dismiss();
            // Every transport or conversion failure is reported with the same timeout text.
            Toast.makeText(AddBanefeciary.this, "Connection time out", Toast.LENGTH_SHORT).show();
        }
    });
}


//=============================================================== Resend Otp Otp Method =====================================================================//
    public void RegisterresendMethod(String Bname,String BeneMobileNo,String AccountNo, String BankName, String IFSC) {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        // Same parameters as registration plus the fixed "ResendOTP" value, through a separate
        // endpoint method; success shows the OTP dialog again in case it was closed.
        Call<BenficiaryPojo> call = Api.getClint().resensaddbaneficiary_method(tokenvalue, custmobile,versionCode,Bname,BeneMobileNo,AccountNo,BankName,IFSC,"ResendOTP");
        call.enqueue(new Callback<BenficiaryPojo>() {
            @Override
            public void onResponse(Call<BenficiaryPojo> call, retrofit2.Response<BenficiaryPojo> response) {
                progressDialog.dismiss();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("0")) {
                        open_dialog.show();
                        Toasty.success(AddBanefeciary.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getStatus().equals("9")) {
                        Dilog.authdialog(AddBanefeciary.this, response.body().getMessage(), AddBanefeciary.this);
                    } else {
                        Toasty.info(AddBanefeciary.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BenficiaryPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AddBanefeciary.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //=============================================================== Submit Otp Method =====================================================================//
    public void BeneficaryOTPVerfy(String BeneMobileNo, String AccountNo,String Otp) {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        // Results follow the same status rules as registration: "0" success, "9" to
        // Dilog.authdialog, anything else an info toast.
        Call<BenficiaryPojo> call = Api.getClint().BeneficaryOTPVerfy(tokenvalue, custmobile, versionCode, BeneMobileNo, AccountNo, Otp);
        call.enqueue(new Callback<BenficiaryPojo>() {
            @Override
            public void onResponse(Call<BenficiaryPojo> call, retrofit2.Response<BenficiaryPojo> response) {
                progressDialog.dismiss();
                if (response != null && response.body() != null) {
                    // On success the form is cleared, the dialog hidden and MoneyHome started;
                    // finish removes this screen, so going back from MoneyHome does not return
                    // here.
                    if (response.body().getStatus().equalsIgnoreCase("0")) {
                        add_name.setText("");
                        add_mobile.setText("");
                        add_account.setText("");
                        ifcecode.setText("");
                        open_dialog.hide();
                        Toasty.success(AddBanefeciary.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        Intent it = new Intent(AddBanefeciary.this, MoneyHome.class);
                        startActivity(it);
                        finish();
                    } else if (response.body().getStatus().equals("9")) {
                        open_dialog.hide();
                        Dilog.authdialog(AddBanefeciary.this, response.body().getMessage(), AddBanefeciary.this);
                    } else {
                        // Any failing status leaves the OTP dialog closed, so the user has to
                        // submit the form again to get a new code.
                        open_dialog.hide();
                        Toasty.info(AddBanefeciary.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BenficiaryPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AddBanefeciary.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Back handler that behaves like the system back button.
     */
    public void backbutton_method(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the static dialog before destruction, so it is not kept in the static field after
        // this activity's window is gone.
        removeSimpleProgressDialog();
        super.onDestroy();
    }
}
