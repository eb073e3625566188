/*
 * Shows a form for one bank account and sends it to the server, either as a new record or as an
 * update to an existing one. The caller picks the mode before launch by setting the static
 * flagevalue and the prefilled static fields; "editbank" fills the form and changes the title. On
 * submit, the fields are checked in a fixed order and the token is read from the "tokenvalue"
 * preferences. The form then goes to addbankdata with type "update" and the record id iddd, or
 * with type "Add" and an empty id. Leaving through the back key, the back icon or finish resets
 * flagevalue, so the next launch opens in add mode unless the caller sets it again.
 */
package solnono.recharge.solnono.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import solnono.recharge.solnono.pojo.AddbankPojo;
import solnono.recharge.solnono.pojo.UpdateBankPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankActivity extends AppCompatActivity {
    ImageView back;
    EditText accountnumber,accountholdername,ifccode,bankname,branchname;
    Button submit;
    /**
     * Stays "" when the package lookup fails, and that empty string is then sent with the request.
     */
    String versionCode = "";
    TextView title;

    PackageInfo pInfo = null;

  /**
   * These are static, so they outlive the activity and act as input for the next launch.
   * flagevalue is reset to "" whenever this screen finishes, so a later open starts in add mode.
   */
  public static String flagevalue="",banknamevalue="",idvalue="",accounnumbervalue="",holdernamevalue="",ifcecodevalue="",Branchnamestr="",iddd="";
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        branchname=findViewById(R.id.branchname);
        try {
            // The version comes from this app's own package info; NameNotFoundException is only
            // logged, so onCreate carries on.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        back=findViewById(R.id.back);
        bankname=findViewById(R.id.bankname);
        title=findViewById(R.id.title);
        accountnumber=findViewById(R.id.accountnumber);
        accountholdername=findViewById(R.id.accountholdername);
        ifccode=findViewById(R.id.ifccode);
        submit=findViewById(R.id.submit);
        final SharedPreferences sharedPreferences=getSharedPreferences("tokenvalue",MODE_PRIVATE);
        // The match ignores case, so "EditBank" also opens in update mode; in add mode the fields
        // keep their layout defaults.
        if(flagevalue.equalsIgnoreCase("editbank"))
        {

            bankname.setText(banknamevalue);
            accountnumber.setText(accounnumbervalue);
            accountholdername.setText(holdernamevalue);
            ifccode.setText(ifcecodevalue);
            branchname.setText(Branchnamestr);
            title.setText("Update Bank");
        }
        else {
            // Any other value becomes a single space, which never equals "editbank", so the submit
            // handler takes the add branch.
            flagevalue=" ";
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bnknamekdata=bankname.getText().toString();
                String accountnumberdata=accountnumber.getText().toString();
                String ifccodedata=ifccode.getText().toString();
                String acctholderdata=accountholdername.getText().toString();

                String bname=branchname.getText().toString();

                // The checks stop at the first empty field, so each tap marks at most one field.
                // There is no trim, so a field holding only spaces passes.
                if(bnknamekdata.equalsIgnoreCase(""))
                {
                    bankname.setError(" please enter Bank name");
                    branchname.requestFocus();
                }
              else if(bname.equalsIgnoreCase(""))
                {
                   branchname.setError(" please enter Branch name");
                    accountnumber.requestFocus();
                }
               else if(accountnumberdata.equalsIgnoreCase(""))
                {
                    accountnumber.setError(" please enter Account number");
                    ifccode.requestFocus();
                }
                else if(ifccodedata.equalsIgnoreCase(""))
                {
                    ifccode.setError(" please enter IFSC code");
                    accountholdername.requestFocus();
                }
                else if(acctholderdata.equalsIgnoreCase(""))
                {
                    accountholdername.setError(" please enter Account holder name ");
                }
                else {
                    // The token is read at click time, so a token saved while this screen is open
                    // is still used.
                    String tokenvalue=sharedPreferences.getString("token","");

                    if(flagevalue.equalsIgnoreCase("editbank"))
                    {
                      // The record id sent is iddd, not idvalue.
                      addbankdata(tokenvalue,bnknamekdata,accountnumberdata,ifccodedata,acctholderdata,"update",iddd,bname);

                    }
                    else {
                        // The four fields are cleared right after the call is queued, before any
                        // reply, so they are empty even if the request fails; the branch name is
                        // kept.
                        addbankdata(tokenvalue,bnknamekdata,accountnumberdata,ifccodedata,acctholderdata,"Add","",bname);
                        bankname.setText("");
                        accountnumber.setText("");
                        ifccode.setText("");
                        accountholdername.setText("");
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
               // This runs after onBackPressed, which has already cleared the flag through its own
               // override and finish.
               flagevalue="";
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back and finish both reset the flag, so no way out of the screen leaves "editbank"
        // behind for the next launch.
        super.onBackPressed();
        flagevalue="";
    }

    @Override
    public void finish() {
        super.finish();
        flagevalue="";
    }

    /**
     * Sends the form together with versionCode. A reply with error "0" shows the server message in
     * a dialog, and "9" hands the message to Dilog.authdialog. Other codes only close the progress
     * dialog; an HTTP error shows its status text and a network failure "Connection time out".
     */
    private void addbankdata(String tokenid,String bnkname,String AccountNumber,String IFSC,String AccountHolderName,String type,String id,String bname)
    {
        final ProgressDialog progressDialog = Dilog.dialog(AddBankActivity.this);
        progressDialog.show();
        Call<AddbankPojo> call = Api.getClint().addbankdata(tokenid,bnkname,AccountNumber,IFSC,AccountHolderName,type,id,versionCode,bname);
        call.enqueue(new Callback<AddbankPojo>() {
            @Override
            public void onResponse(Call<AddbankPojo> call, Response<AddbankPojo> response) {
                // The progress dialog is closed first, so it goes away for every reply, with or
                // without a body.
                progressDialog.dismiss();
                // Retrofit gives a null body for non-2xx replies; the toast then shows the HTTP
                // status text from response.message().
                if (response.body() != null) {
               if(response.body().getError().equals("0")) {
                   String message = response.body().getMessage();
                    Dilog.showCustomDialog(AddBankActivity.this, response.body().getMessage());
                }
               // This is a separate if rather than an else-if, but "0" and "9" cannot both match,
               // so at most one dialog opens.
               if(response.body().getError().equals("9"))
                {
                Dilog.authdialog(AddBankActivity.this,response.body().getMessage(),AddBankActivity.this);
                }

                }
                else{
                    Toasty.warning(AddBankActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddbankPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AddBankActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Follows the same reply handling as addbankdata but calls updatebankdata, sending neither
     * versionCode nor the branch name; this reply type uses the upper-case getters getERROR and
     * getMESSAGE.
     */
    private void editbankdetaile(String tokenid,String bnkname,String AccountNumber,String IFSC,String AccountHolderName,String id)
    {
        final ProgressDialog progressDialog = Dilog.dialog(AddBankActivity.this);
        progressDialog.show();
        Call<UpdateBankPojo> call = Api.getClint().updatebankdata(tokenid,bnkname,AccountNumber,IFSC,AccountHolderName,id);
        call.enqueue(new Callback<UpdateBankPojo>() {
            @Override
            public void onResponse(Call<UpdateBankPojo> call, Response<UpdateBankPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if(response.body().getERROR().equals("0")) {
                        String message = response.body().getMESSAGE();
                        Dilog.showCustomDialog(AddBankActivity.this, response.body().getMESSAGE());
                    }
                    if(response.body().getERROR().equals("9"))
                    {
                        Dilog.authdialog(AddBankActivity.this,response.body().getMESSAGE(),AddBankActivity.this);
                    }

                }
                else{
                    Toasty.warning(AddBankActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBankPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AddBankActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
