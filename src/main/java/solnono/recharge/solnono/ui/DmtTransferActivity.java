/*
 * Collects and submits a money transfer to a beneficiary. The beneficiary details come from static
 * fields read in onCreate. The name and IFSC stay editable, while the mobile, bank and account are
 * shown as fixed text. The token and the customer mobile come from saved preferences. Submit
 * checks the inputs and asks for confirmation; only Yes calls RegisterresendMethod, which posts
 * the transfer, leaves the screen and reports the outcome in a toast.
 */
package solnono.recharge.solnono.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.VerfyBenePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DmtTransferActivity extends AppCompatActivity {
    TextView add_mobile, banknames, add_account;
    EditText add_name, ifcecodes, amount;
    /**
     * These static beneficiary fields are copied into the views only in onCreate, so they must
     * hold the chosen beneficiary before this activity starts. bankid, accountno and bmobileno are
     * read again at submit time.
     */
    public static String bankname = "";
    public static String bankid = "";
    public static String accountno = "";
    public static String bname = "";
    public static String bmobileno = "";
    public static String ifcecode = "";
    PackageInfo pInfo = null;
    String versionCode = "", tokenvalue = "", custmobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_transfer);
        add_name = (EditText) findViewById(R.id.add_name);
        add_mobile = (TextView) findViewById(R.id.add_mobile);
        banknames = (TextView) findViewById(R.id.bankname);
        add_account = (TextView) findViewById(R.id.add_account);
        ifcecodes = (EditText) findViewById(R.id.ifcecode);
        amount = (EditText) findViewById(R.id.amount);
        add_name.setText(bname);
        add_mobile.setText(bmobileno);
        banknames.setText(bankname);
        add_account.setText(accountno);
        ifcecodes.setText(ifcecode);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        SharedPreferences prefs2 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        tokenvalue = prefs2.getString("token", "");

        SharedPreferences prefs3 = getSharedPreferences("dmt_Detail", MODE_PRIVATE);
        // Customer mobile from the "dmt_Detail" preferences; it is sent as the mobile argument of
        // the transfer, separate from the beneficiary's mobile.
        custmobile = prefs3.getString("custmobile", "");
    }

    /**
     * Checks name, then IFSC, then amount, and reports only the first empty one. Only an empty
     * string fails, so text made of spaces passes. The confirmation shows the account number from
     * the static field and the IFSC and amount as typed.
     */
    public void submitbutton_method_dmt(View v) {
        final String bname_str = add_name.getText().toString();
        final String ifcecodes_str = ifcecodes.getText().toString();
        final String amount_str = amount.getText().toString();

        if (bname_str.equalsIgnoreCase("")) {
            Toasty.error(DmtTransferActivity.this, "Please enter Beneficiary Name", Toast.LENGTH_SHORT).show();
        } else if (ifcecodes_str.equalsIgnoreCase("")) {
            Toasty.error(DmtTransferActivity.this, "Please enter Ifsc code", Toast.LENGTH_SHORT).show();
        } else if (amount_str.equalsIgnoreCase("")) {
            Toasty.error(DmtTransferActivity.this, "Please enter amt", Toast.LENGTH_SHORT).show();
        } else {
            new AlertDialog.Builder(DmtTransferActivity.this).setIcon(R.drawable.ic_warning_black_24dp)
                    .setCancelable(false)
                    .setTitle("Are you sure you want to Money Transfer ? ")
                    .setMessage("Accoun No. : " + accountno + "\n" + "Ifsc code : " + ifcecodes_str + "\n" + "Amt: ₹ " + amount_str)
                    .setPositiveButton("Yes", null)
                    .setNegativeButton("No", null)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        // AlertDialog.Builder keeps the last listener set for each button, so
                        // these later calls replace the null listeners set above and Yes starts
                        // the transfer.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // bankid goes in the BankName parameter slot and the medium id is
                            // fixed at "1"; the name and IFSC are the typed values, not the static
                            // ones.
                            RegisterresendMethod(tokenvalue, custmobile, versionCode, bname_str, bmobileno, accountno, bankid, ifcecodes_str, "1", amount_str
                            );
                        }
                    })

                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).show();
        }

    }

    /**
     * Posts the transfer through Api.getdata(); every callback path dismisses the progress dialog
     * first.
     */
    public void RegisterresendMethod(String token, String mobile, String Version, String BeneName, String BeneMobileNo, String AccountNo, String BankName, String IFSC, String MediumId, String Amt) {
        final ProgressDialog progressDialog = Dilog.dialog(DmtTransferActivity.this);
        progressDialog.show();
        Call<VerfyBenePojo> call = Api.getdata().money_transfer(token, mobile, Version, BeneName, BeneMobileNo, AccountNo, BankName, IFSC, MediumId, Amt);
        call.enqueue(new Callback<VerfyBenePojo>() {
            @Override
            public void onResponse(Call<VerfyBenePojo> call, Response<VerfyBenePojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    // On ERROR "0" the toast shows STATUS when MESSAGE is null and MESSAGE
                    // otherwise. STATUS equal to "FAILED", ignoring case, gives an error toast,
                    // and anything else a success toast. Example: MESSAGE null and STATUS "failed"
                    // shows an error toast reading "failed".
                    if (response.body().getERROR().equalsIgnoreCase("0")) {
                        if (response.body().getMESSAGE() == null) {
                            if (response.body().getSTATUS().equalsIgnoreCase("FAILED")) {
                                // Each success-code branch closes the screen first, then builds
                                // the toast with this activity as its context.
                                DmtTransferActivity.this.onBackPressed();
                                Toasty.error(DmtTransferActivity.this, "" + response.body().getSTATUS(), Toast.LENGTH_SHORT).show();
                            } else {
                                DmtTransferActivity.this.onBackPressed();
                                Toasty.success(DmtTransferActivity.this, "" + response.body().getSTATUS(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (response.body().getSTATUS().equalsIgnoreCase("FAILED")) {
                                DmtTransferActivity.this.onBackPressed();
                                Toasty.error(DmtTransferActivity.this, "" + response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                            } else {
                                DmtTransferActivity.this.onBackPressed();
                                Toasty.success(DmtTransferActivity.this, "" + response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(DmtTransferActivity.this, response.body().getMESSAGE(), DmtTransferActivity.this);
                    } else {
                        Toasty.info(DmtTransferActivity.this, "" + response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // When there is no parsed body, the HTTP response's message text is shown.
                    Toasty.error(DmtTransferActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VerfyBenePojo> call, Throwable t) {
                // Every failure, whatever its cause, is reported with the same fixed text.
                progressDialog.dismiss();
                Toast.makeText(DmtTransferActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void backbutton_method(View v) {
        onBackPressed();
    }
}
