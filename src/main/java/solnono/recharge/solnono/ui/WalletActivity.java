/*
 * Loads the agent list from the server into a spinner, lets the user pick an agent, enter an
 * amount, choose a transfer type and an SMS flag, and then sends a transfer request. onCreate
 * reads the saved token from the "tokenvalue" preferences and passes it to meberList. meberList
 * fills the spinner and installs the listener that stores the chosen agent's id in selecctagentid.
 * The send button checks the inputs and calls creditrequest with "TOPUP" or "PULLOUT". The public
 * static fields status, ids and bal are read when the screen opens to preset the wallet radio, the
 * agent entry and the amount, and ids and bal are cleared when the user leaves by back.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.CreditrechargPojo;
import solnono.recharge.solnono.pojo.UserListPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends AppCompatActivity {

    Spinner spinner;
    RadioButton walletRadio, creditRadio;
    EditText amount, current;
    Button proSwipeButton;
    RadioButton wallet;
    /**
     * Holds the first space-separated word of the selected spinner entry and is set only by the
     * spinner listener, so it stays "" until the list has loaded and a selection event has fired.
     */
    String selecctagentid = "";
    String slectmode = null;
    TextView show;
    List<UserListPojo.MEMBERLISTBean> usersLists = new ArrayList<>();
    String name, issue_cat;
    public static String id = "";
    /**
     * When this equals "true" (case ignored), the wallet radio starts checked.
     */
    public static String status = "";
    /**
     * Copied into the amount field only when ids is non-empty.
     */
    public static String bal = "";
    /**
     * Matched against whole spinner entries, so it must equal the full "userid fullName mobile"
     * text to select an agent.
     */
    public static String ids = "";
    PackageInfo pInfo = null;
    String versionCode = "";
    CheckBox smson;
    /**
     * Holds "ON" or "OFF" and is sent with every transfer; onCreate starts it at "OFF" and the
     * checkbox listener flips it.
     */
    String smsstatus = "";
    int spinnerPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        smson = findViewById(R.id.smson);

        smsstatus ="OFF";
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both server calls send the version code as a string.
        versionCode = String.valueOf(pInfo.versionCode);


        creditRadio = findViewById(R.id.creditRadio);

        spinner = findViewById(R.id.spinner_search);
        show = findViewById(R.id.show);
        current = findViewById(R.id.current);
        wallet = findViewById(R.id.wallet);
        proSwipeButton = findViewById(R.id.swipe_button);
        amount = findViewById(R.id.amount);
        walletRadio = findViewById(R.id.wallet);
        if (status.equalsIgnoreCase("true")) {
            walletRadio.setChecked(true);
        }
        SharedPreferences preferences_value_store = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String tokenvalue = preferences_value_store.getString("token", "");
        // The list loads asynchronously, so the spinner has no entries until the response arrives.
        meberList(tokenvalue);

        smson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The label and the value sent change together, so what the user sees matches the
                // flag in the request.
                if(smson.isChecked())
                {
                    smsstatus ="ON";
                    smson.setText("SMS ON");
                }
                else
                {
                    smson.setText("SMS OFF");
                    smsstatus ="OFF";
                }

            }
        });

        proSwipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup g = (RadioGroup) findViewById(R.id.rBtnDigits);
                final String amountdata = amount.getText().toString();
                // Checks run in order (amount, agent, transfer type), and only the first one that
                // fails shows a snackbar. Only an empty amount is rejected here.
                if (amountdata.equalsIgnoreCase("")) {
                    Snackbar snackbar = Snackbar
                            .make(amount, "please enter amount", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else if (spinner.getSelectedItem() == null || spinner.getSelectedItem().toString().equalsIgnoreCase("Select Agent Id")) {
                    Snackbar snackbar = Snackbar
                            .make(amount, "please select Agent Id ", Snackbar.LENGTH_SHORT);

                    snackbar.show();
                } else if (g.getCheckedRadioButtonId() == -1) {
                    Snackbar snackbar = Snackbar
                            .make(g, "Please select Transfer type !", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    SharedPreferences preferences_value_store = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String tokenvalue = preferences_value_store.getString("token", "");

                    // The credit radio maps to "PULLOUT" and the wallet radio to "TOPUP". The
                    // field is cleared as soon as the call is enqueued, because amountdata already
                    // holds the value to send.
                    switch (g.getCheckedRadioButtonId()) {
                        case R.id.creditRadio:
                            creditrequest(tokenvalue, selecctagentid, amountdata, "PULLOUT",smsstatus);

                            amount.setText("");
                            break;
                        case R.id.wallet:
                            creditrequest(tokenvalue, selecctagentid, amountdata, "TOPUP",smsstatus);
                            amount.setText("");
                            break;
                    }

                }
            }
        });

    }

    private void meberList(String token) {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Retrofit on Android runs these callbacks on the main thread, so they can update views
        // directly.
        Call<UserListPojo> viewMember_callback = Api.getClint().userlistdata(token, versionCode);
        viewMember_callback.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, Response<UserListPojo> response) {
                dialog.dismiss();
                // An unsuccessful HTTP response only dismisses the dialog and shows no message.
                if (response.isSuccessful()) {

                    UserListPojo report = response.body();
                    // ERROR "9" opens the auth dialog, "0" fills the list, and any other code
                    // shows the server's message.
                    if (report.getERROR().equals("9")) {

                        Dilog.authdialog(WalletActivity.this, response.body().getMESSAGE(),WalletActivity.this);
                    } else if (report.getERROR().equals("0")) {
                        usersLists = report.getMEMBERLIST();
                        ArrayList<String> name = new ArrayList<>();
                        if (usersLists != null) {
                            // The placeholder takes position 0, so member i appears at position
                            // i+1. For example, userid "101", name "Sam" and mobile "5550100" give
                            // the entry "101 Sam 5550100".
                            name.add("Select Agent Id");
                            for (int i = 0; i < usersLists.size(); i++) {
                                UserListPojo.MEMBERLISTBean member = usersLists.get(i);
                                name.add(member.getUserid() + " " + member.getFullName() + " "
                                        + member.getMobileNumber());
                            }

                            if (usersLists != null) {
                                ArrayAdapter<UserListPojo.MEMBERLISTBean> requestAdapter = new ArrayAdapter(WalletActivity.this,
                                        android.R.layout.simple_list_item_1,
                                        name);
                                spinner.setAdapter(requestAdapter);
                                if (!ids.equalsIgnoreCase("")) {
                                    // getPosition compares the whole entry text with ids.
                                    spinner.setSelection(((ArrayAdapter) spinner.getAdapter()).getPosition(ids));
                                    amount.setText(bal);
                                } else {
                                    spinner.setSelection(0);
                                }


                            }
                        }
                        // The listener is attached on every ERROR "0" response, even when the
                        // member list is null.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String userstring = String.valueOf(spinner.getSelectedItem());
                                // Splits on single spaces. arr[0] is the userid, and the
                                // placeholder entry gives "Select". That value is never sent,
                                // because the click check rejects the placeholder text.
                                String arr[] = userstring.split(" ");
                                final String userid = arr[0];
                                String userName = arr[1];

                                // Only the id is kept for the request. The name and mobile parts
                                // are dropped.
                                selecctagentid = userid;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {

                        Snackbar snackbar1 = Snackbar
                                .make(spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar1.show();


                    }


                }
            }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                dialog.dismiss();
                // Any failure, not only a timeout, shows this text.
                Toast.makeText(WalletActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Sends one transfer with the given token, agent id, amount, type and SMS flag, plus the
     * version code, and reacts to the server's error code.
     */
    private void creditrequest(String tokenid, String agentid, String amount, final String trnsfertype,String sms) {
        final ProgressDialog progressDialog = Dilog.dialog(WalletActivity.this);
        progressDialog.show();

        Call<CreditrechargPojo> call = Api.getClint().creditreportrequest(tokenid, agentid, amount, trnsfertype, versionCode,sms);
        call.enqueue(new Callback<CreditrechargPojo>() {
            @Override
            public void onResponse(Call<CreditrechargPojo> call, retrofit2.Response<CreditrechargPojo> response) {

                progressDialog.dismiss();
                // A null body, as with an HTTP error, only dismisses the dialog.
                if (null != response && response.body() != null) {

                    // Even with error "0", the low-balance message counts as a failure: it shows
                    // an error toast and leaves the screen. Any other "0" message shows a dialog
                    // and keeps the screen open for another transfer.
                    if (response.body().getError().equals("0")) {
                        if(response.body().getMessage().equalsIgnoreCase("Wallet balance has been low"))
                        {
                            Toasty.error(WalletActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        }
                        else {
                            Dilog.showCustomDialog(WalletActivity.this, response.body().getMessage());
                        }

                    } else if (response.body().getError().equals("9")){

                        // Error "9" goes to the same auth dialog that the member list uses.
                        Dilog.authdialog(WalletActivity.this, response.body().getMessage(),WalletActivity.this);




                    } else {
                        // Any other error code shows the server's message as a warning and closes
                        // the screen.
                        Toasty.warning(WalletActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        onBackPressed();

                    }

                }

            }

            @Override
            public void onFailure(Call<CreditrechargPojo> call, Throwable t) {
                // A network failure tells the user the transfer was not sent.
                progressDialog.dismiss();
                Toast.makeText(WalletActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Goes back and then clears the same statics that onBackPressed clears, so either path leaves
     * ids and bal empty.
     */
    public void back(View view) {

        onBackPressed();
        ids = "";
        bal = "";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the presets means the next opening starts with no chosen agent and no amount.
        ids = "";
        bal = "";
    }
}
