/*
 * Handles bill payment and bill lookup for one service, whose title, mode and remembered operator
 * position arrive through static fields. On creation it shows the stored balance, reads PinCheck
 * and the token, and loads the operators for that mode into a spinner. The spinner's listener sets
 * opcode and opname. The pay button checks the bill number, operator and amount. It then either
 * hands off to OTPsubmit when PinCheck is "0" or calls billpayment directly. The bill-info button
 * runs the same checks except the amount, and ends either in OTPsubmit or in infocheck. On
 * success, infocheck fills BillInfoActivity's static fields and opens it.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.SpinnerAdap;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.BillFatchPojonew;
import solnono.recharge.solnono.pojo.OpretorsPojo;
import solnono.recharge.solnono.pojo.RechargPojo;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllBillpaymentActivity extends AppCompatActivity {
    /**
     * These fields are static and assigned in onCreate, so they always point at the views of the
     * most recently created instance.
     */
    public static EditText billno, amount, accountno, op1, op2;
    /**
     * The service type sent with the operator request, which decides which operators are returned.
     */
    public static String mode = "";
    public static String Title = "";
    /**
     * Holds the name of the chosen spinner entry. It equals "Select Operator" when the placeholder
     * is chosen, and both buttons reject that value.
     */
    public static String opname = "";
    TextView page_title, main_balance;
    /**
     * Being static, this survives between launches. meberList restores it once the operators load,
     * and onBackPressed and back_method_1 reset it to 0.
     */
    public static int spinnerPosition = 0;
    Spinner spinner;
    /**
     * Stays null until the spinner listener runs; both buttons treat null as "no operator chosen".
     */
    String opcode;
    ArrayList<OpretorsPojo.OperatorBean> operatorList = new ArrayList<>();
    Button pay, billinfo;
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * A value of "0" sends requests through the OTP screen. Any other value, including the empty
     * string when nothing is stored, calls the server directly.
     */
    String PinCheck = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_billpayment);
        page_title = findViewById(R.id.page_title);
        spinner = findViewById(R.id.spinner);
        main_balance = findViewById(R.id.main_balance);
        page_title.setText(Title);
        pay = findViewById(R.id.pay);
        billinfo = findViewById(R.id.billinfo);

        // Shown exactly as stored, or empty if no balance has been saved.
        String bal_str = getSharedPreferences("ammount", MODE_PRIVATE).getString("balance", "");
        main_balance.setText(bal_str);

        PinCheck = getSharedPreferences("Statuscheck", MODE_PRIVATE).getString("PinCheck", "");

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);

        String tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        billno = findViewById(R.id.billno);
        amount = findViewById(R.id.amount);
        accountno = findViewById(R.id.accountno);
        op1 = findViewById(R.id.op1);
        op2 = findViewById(R.id.op2);

        // opcode and opname are filled only by the spinner listener that meberList attaches once
        // the operator list arrives. Until then opcode is null and both buttons ask for an operator.
        meberList(tokenvalue, mode);

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String billnostr = billno.getText().toString();
                String amountstr = amount.getText().toString();
                String accountnostr = accountno.getText().toString();
                String op1str = op1.getText().toString();
                String op2str = op2.getText().toString();


                // The checks run in order: bill number, then operator, then amount. Only the first
                // one that fails is reported.
                if (billnostr.equalsIgnoreCase("")) {
                    billno.setError("Please enter valid bill no.");
                } else if (opcode == null || opname.equalsIgnoreCase("Select Operator")) {
                    Toasty.error(AllBillpaymentActivity.this, "Please select Opretor", Toast.LENGTH_LONG).show();
                } else if (amountstr.equalsIgnoreCase("")) {
                    amount.setError("Please enter Amount.");
                } else {

                    // PinCheck "0": the request continues on the OTP screen
                    if (PinCheck.equalsIgnoreCase("0")) {
                        // Passes everything OTPsubmit needs to make the payment later. The status
                        // "billpayment" marks this as a payment rather than a bill lookup.
                        Intent it = new Intent(AllBillpaymentActivity.this, OTPsubmit.class);
                        it.putExtra("opretor", opcode);
                        it.putExtra("phon_number", billnostr);
                        it.putExtra("stateCode", "");
                        it.putExtra("amount", amountstr);
                        it.putExtra("status", "billpayment");
                        it.putExtra("accountnostr", accountnostr);
                        it.putExtra("op1str", op1str);
                        it.putExtra("op2str", op2str);
                        it.putExtra("op3str", "");
                        it.putExtra("op4str", "");
                        startActivity(it);
                        // Both inputs are cleared as soon as the next screen starts, whatever the
                        // final outcome.
                        amount.setText("");
                        billno.setText("");
                    } else {
                        // Sends a fixed circle ID of "10" and a fixed pin of "0000". The third and
                        // fourth optional values are always empty from this screen.
                        billpayment(billnostr, opcode, "10", amountstr, "0000", accountnostr, versionCode, op1str, op2str, "", "");
                        amount.setText("");
                        billno.setText("");
                    }
                }
            }
        });

        billinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String billnostr = billno.getText().toString();
                String amountstr = amount.getText().toString();
                String accountnostr = accountno.getText().toString();
                String op1str = op1.getText().toString();
                String op2str = op2.getText().toString();

                // Bill lookup needs only a bill number and an operator; the amount is optional
                // here.
                if (billnostr.equalsIgnoreCase("")) {
                    billno.setError("Please enter valid bill no.");
                } else if (opcode == null || opname.equalsIgnoreCase("Select Operator")) {
                    Toasty.error(AllBillpaymentActivity.this, "Please select Opretor", Toast.LENGTH_LONG).show();
                } else {

                    if (PinCheck.equalsIgnoreCase("0")) {
                        Intent it = new Intent(AllBillpaymentActivity.this, OTPsubmit.class);
                        it.putExtra("opretor", opcode);
                        it.putExtra("phon_number", billnostr);
                        it.putExtra("stateCode", "");
                        // A blank amount is replaced with "10" (blank becomes "10", while "250" is
                        // sent as "250"), so a value is always passed on.
                        if (amountstr.equalsIgnoreCase("")) {
                            it.putExtra("amount", "10");
                        } else {
                            it.putExtra("amount", amountstr);
                        }
                        it.putExtra("status", "billinfo");
                        it.putExtra("accountnostr", accountnostr);
                        it.putExtra("op1str", op1str);
                        it.putExtra("op2str", op2str);
                        it.putExtra("op3str", "");
                        it.putExtra("op4str", "");
                        startActivity(it);
                        // Only the amount is cleared; the bill number stays so the same bill can
                        // be paid next.
                        amount.setText("");
                    } else {
                        if (amountstr.equalsIgnoreCase("")) {
                            // With no amount entered, both the circle ID and the amount are sent
                            // as "10".
                            infocheck(billnostr, opcode, "10", "10", "0000", accountnostr, versionCode, op1str, op2str, "", "");
                        } else {
                            infocheck(billnostr, opcode, "10", amountstr, "0000", accountnostr, versionCode, op1str, op2str, "", "");
                        }
                        amount.setText("");
                    }
                }
            }
        });
    }

    private void meberList(String tokenid, String mode) {
        // Touching outside the dialog does not close it, so the user waits until the operator list
        // arrives or fails.
        final ProgressDialog dialog = new ProgressDialog(AllBillpaymentActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<OpretorsPojo> operatorCall = Api.getClint().opretorsdetaile(tokenid, mode, versionCode);
        operatorCall.enqueue(new Callback<OpretorsPojo>() {
            @Override
            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                dialog.dismiss();

                // Only 2xx responses are handled; any other response just closes the dialog.
                if (response.isSuccessful()) {
                    if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(AllBillpaymentActivity.this, response.body().getMESSAGE(),AllBillpaymentActivity.this);
                    } else if (response.body().getERROR().equals("0")) {
                        operatorList.clear();
                        // A placeholder with code "0" and name "Select Operator" sits at index 0,
                        // so real operators start at index 1. Choosing position 0 gives opcode
                        // "0", and it is the opname check in the buttons that rejects it.
                        operatorList.add(new OpretorsPojo.OperatorBean("0", "Select Operator", ""));
                        for (int i = 0; i < response.body().getOperator().size(); i++) {
                            String code = response.body().getOperator().get(i).getOpcodenew();
                            String name_code = response.body().getOperator().get(i).getOperatorname();
                            String img_code = response.body().getOperator().get(i).getOperator_img();
                            operatorList.add(new OpretorsPojo.OperatorBean(code, name_code, img_code));
                        }

                        SpinnerAdap spinnerAdap = new SpinnerAdap(AllBillpaymentActivity.this, operatorList);
                        spinner.setAdapter(spinnerAdap);
                        // Restores the operator chosen on an earlier launch. For example, if the
                        // last choice was index 3, index 3 is selected again, as long as the new
                        // list is at least that long.
                        spinner.setSelection(spinnerPosition);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                // Stores the code of the chosen entry, so opcode becomes non-null
                                // from the first selection onward.
                                opcode = String.valueOf(operatorList.get(i).getOpcodenew());
                                opname = operatorList.get(i).getOperatorname();

                                spinnerPosition = i;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // Any error code other than 0 or 9 shows the server message in a snackbar
                        // anchored to the spinner.
                        Snackbar snackbar = Snackbar
                                .make(spinner, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                dialog.dismiss();
                // Every network or parsing failure shows the same time-out text.
                Toast.makeText(AllBillpaymentActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Sends the payment request using the token read from preferences. ERROR "0" and "11" both
     * show the server message in Dilog's custom dialog, "9" goes to the auth dialog, and any other
     * code shows a toast.
     */
    private void billpayment(String MobileNo, String Operator, String CricleID, String Amount,
                           String Pin, String AccountNo, String Version, String Optional1, String Optional2,String Optional3, String Optional4) {
        final ProgressDialog dialog = new ProgressDialog(AllBillpaymentActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        String tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        Call<RechargPojo> billCall = Api.getdata().billpayment(tokenvalue, MobileNo, Operator, CricleID, Amount, Pin, AccountNo, Version, Optional1, Optional2,Optional3,Optional4);
        billCall.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, Response<RechargPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // The body is assumed to be non-null once the response is 2xx.
                    RechargPojo bill = response.body();

                    if (bill.getERROR().equals("0")) {
                        Dilog.showCustomDialog(AllBillpaymentActivity.this, response.body().getMESSAGE());
                    } else if (response.body().getERROR().equals("11")) {
                        Dilog.showCustomDialog(AllBillpaymentActivity.this, response.body().getMESSAGE());
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(AllBillpaymentActivity.this, response.body().getMESSAGE(),AllBillpaymentActivity.this);
                    } else {
                        Toast.makeText(AllBillpaymentActivity.this, bill.getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AllBillpaymentActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Fetches the bill details for the given bill number and operator. It uses the same parameter
     * order as billpayment but calls the bill-fetch endpoint instead.
     */
    private void infocheck(String MobileNo, String Operator, String CricleID, String Amount,
                           String Pin, String AccountNo, String Version, String Optional1, String Optional2,String Optional3, String Optional4) {
        final ProgressDialog dialog = new ProgressDialog(AllBillpaymentActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        String tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        // Logs every request value except the pin and the token.
        Log.e("infocheck","         "+MobileNo+"   "+Operator+"   "+CricleID+"   "+
                Amount+"    "+AccountNo+"   "+Optional1+"    "+Optional2);
        Call<BillFatchPojonew> billCall = Api.getdata().billfetchnew(tokenvalue, MobileNo, Operator, CricleID,
                Amount, Pin, AccountNo, Version, Optional1, Optional2,Optional3  ,Optional4);
        billCall.enqueue(new Callback<BillFatchPojonew>() {
            @Override
            public void onResponse(Call<BillFatchPojonew> call, Response<BillFatchPojonew> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    BillFatchPojonew bill = response.body();

                    try {
                        // The body is turned back into JSON with Gson only so it can be logged. A
                        // JSONException here is printed and does not stop the handling below.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        Log.e("jsonObject","                      "+jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (bill.getERROR().equals("0")) {
                        String DueAmt = response.body().getDATA().getDueAmt();
                        String Duedate = response.body().getDATA().getDuedate();
                        String Customername = response.body().getDATA().getCustomername();
                        String Billno = response.body().getDATA().getBillno();
                        String Billdate = response.body().getDATA().getBilldate();
                        String Reference_id = response.body().getDATA().getReference_id();
                        String message = response.body().getDATA().getMessage();

                        // These static fields are filled before startActivity, so they are in
                        // place when BillInfoActivity is launched.
                        BillInfoActivity.Customername=Customername;
                        BillInfoActivity.Reference_id=Reference_id;
                        BillInfoActivity.Billno=Billno;
                        BillInfoActivity.Billdate=Billdate;
                        BillInfoActivity.Duedate=Duedate;
                        BillInfoActivity.DueAmt=DueAmt;
                        BillInfoActivity.message=message;
                        // Copies the due amount into the amount field, so a later pay on this
                        // screen uses it unless the user edits it.
                        amount.setText(DueAmt);
                        Intent it = new Intent(AllBillpaymentActivity.this,BillInfoActivity.class);
                        startActivity(it);
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(AllBillpaymentActivity.this, response.body().getMESSAGE(),AllBillpaymentActivity.this);
                    } else {
                        // Unlike billpayment, any other error code shows the server message in the
                        // custom dialog rather than a toast.
                        Dilog.showCustomDialog(AllBillpaymentActivity.this, response.body().getMESSAGE());
                    }
                }
            }

            @Override
            public void onFailure(Call<BillFatchPojonew> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AllBillpaymentActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Resetting here means the next launch starts at the placeholder instead of the last
        // operator chosen.
        spinnerPosition = 0;
        super.onBackPressed();
    }

    /**
     * Has the View parameter that Android's android:onClick handlers require. It resets the
     * position and then goes back through onBackPressed, which resets it again.
     */
    public void back_method_1(View view) {
        spinnerPosition = 0;
        onBackPressed();
    }
}
