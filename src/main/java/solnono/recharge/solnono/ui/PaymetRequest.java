/*
 * Lets the user file a payment request. Two network calls fill a mode spinner and a bank spinner,
 * and the submit button validates the form and posts the request. Both lists arrive
 * asynchronously, and the spinner listeners copy the chosen entry's id, name or type into fields
 * that submit reads later, so submit uses whatever was selected last. Every call carries the saved
 * token and the app version code. The responses share one convention: ERROR "0" means success, "9"
 * opens the auth dialog and anything else shows the server message.
 */
package solnono.recharge.solnono.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.SpinnerAdapter;
import solnono.recharge.solnono.Adapters.SpinnerAdaptermode;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.BankDetaleMenu;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.BankDetalePojo;
import solnono.recharge.solnono.pojo.ModePojo;
import solnono.recharge.solnono.pojo.PaymentRequestPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymetRequest extends AppCompatActivity {
    EditText refrence, ammount;
    Button submit;
    Dialog dialog;
    /**
     * modestr and modeid mirror the mode spinner's current row; submit compares modestr with CASH.
     */
    String modestr = "";
    String modeid = "";
    ImageView back;
    Spinner mode, selcetbank;
    /**
     * Mirror the bank spinner's current row; selecctbankname stays empty until the loaded bank
     * list reports a selection.
     */
    String selecctbankid = "", selecctbankname = "";
    Animation leftanim, rightanim;
    /**
     * Stays empty if the package lookup fails, but it is still sent with every API call.
     */
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * Backs the bank spinner. Once the list loads, index 0 is the Select Bank placeholder, so
     * spinner positions index this list directly.
     */
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    /**
     * Backs the mode spinner and has no placeholder, so position 0 is the first mode the server
     * returned.
     */
    ArrayList<ModePojo.BANKLISTBean> banklistBeans = new ArrayList<>();
    String issue_cat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymet_request);

        back = findViewById(R.id.back);
        // The session token saved under tokenvalue/token goes with every request; it defaults to
        // an empty string if absent.
        SharedPreferences pref = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        final String tokenvalue = pref.getString("token", "");
        SharedPreferences sharedPreferences = getSharedPreferences("usertype", MODE_PRIVATE);
        sharedPreferences.getString("user", "");
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The request is asynchronous and Retrofit runs its callback on the main thread after
        // onCreate returns, so mode is assigned before the adapter is set on it.
        modevalue(tokenvalue);
        ammount = findViewById(R.id.ammount);
        refrence = findViewById(R.id.refrence);
        submit = findViewById(R.id.submit);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mode = findViewById(R.id.mode);
        selcetbank = findViewById(R.id.selcetbank);
        leftanim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        rightanim = AnimationUtils.loadAnimation(this, R.anim.slide_right);

        // Provisional listener. When the bank list arrives, userlistdata replaces it with one that
        // also records the bank name and shows the bank's image.
        selcetbank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selecctbankid = bankDetaleMenus.get(position).getId();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes banklistBeans because the mode adapter is built from that same
                // list.
                modestr = banklistBeans.get(position).getTypeName();
                modeid = banklistBeans.get(position).getID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        userlistdata(tokenvalue);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio group is looked up only to anchor the amount snackbar.
                RadioGroup g = findViewById(R.id.rBtnDigits);
                String ammounttt = ammount.getText().toString();
                String ref = refrence.getText().toString();
                // Checks run in order: amount, bank, the CASH shortcut, then reference. The first
                // that fails shows a snackbar and stops. The literal hint texts count as empty
                // input.
                if (ammounttt.equalsIgnoreCase("") || ammounttt.equalsIgnoreCase("Amount")) {
                    Snackbar snackbar = Snackbar.make(g, "Please Enter Amount !", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else if (selecctbankname.equalsIgnoreCase("Select Bank")) {
                    Snackbar snackbar = Snackbar.make(mode, "Please select Bank", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else if (modestr.equalsIgnoreCase("CASH")) {
                    SharedPreferences pref = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String tokenvalue = pref.getString("token", "");
                    paymentrequestshow(tokenvalue, "Admin", ammounttt, modeid, selecctbankid, "CASH");
                    // The fields are cleared as soon as the request is queued, before any response
                    // arrives, so a failed request has to be entered again.
                    ammount.setText("");
                    refrence.setText("");
                } else if (ref.equalsIgnoreCase("") || ref.equalsIgnoreCase("Reference No.")) {
                    Snackbar snackbar = Snackbar.make(mode, "Please enter Reference No. ", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else {
                    SharedPreferences pref = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String tokenvalue = pref.getString("token", "");
                    paymentrequestshow(tokenvalue, "Admin", ammounttt, modeid, selecctbankid, ref);
                    ammount.setText("");
                    refrence.setText("");
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void userlistdata(String tokenid) {
        Call<BankDetalePojo> call = Api.getClint().bankdetailedata(tokenid, versionCode);
        call.enqueue(new Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Clearing first keeps a repeated response from duplicating rows.
                        bankDetaleMenus.clear();
                        if (response.body().getBANKLIST() != null) {
                            // Placeholder row with id 0 and no image. Keeping it at index 0 keeps
                            // spinner positions equal to list indices and lets submit detect an
                            // unchosen bank by its name.
                            bankDetaleMenus.add(new BankDetaleMenu("0", "Select Bank", "",
                                    "", "",""));
                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getBankid());
                                String bankname = response.body().getBANKLIST().get(i).getBank_name();
                                String image=response.body().getBANKLIST().get(i).getImages();
                                response.body().getBANKLIST().get(i).getIFSC();
                                response.body().getBANKLIST().get(i).getAccount_id();


                                // Only the id, name and image are kept; the other BankDetaleMenu
                                // slots stay empty.
                                bankDetaleMenus.add(new BankDetaleMenu(id, bankname, "",
                                        "", "",image));
                            }


                            SpinnerAdapter adapter = new SpinnerAdapter(PaymetRequest.this, bankDetaleMenus);
                            selcetbank.setAdapter(adapter);
                            // Starts on the placeholder, so the listener below first sees the
                            // Select Bank row.
                            selcetbank.setSelection(0);
                            selcetbank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    selecctbankid = bankDetaleMenus.get(position).getId();
                                    selecctbankname = bankDetaleMenus.get(position).getBankname();
                                    // A new non-cancelable dialog is built on each selection; only
                                    // its cancle button dismisses it.
                                    dialog = new Dialog(PaymetRequest.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dilog_image);
                                    Button dialogButton = (Button) dialog.findViewById(R.id.cancle);
                                    ImageView image=dialog.findViewById(R.id.image);

                                    dialogButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                  // String.valueOf turns a null image into the text null, which
                                  // the check below treats as a missing image. The placeholder's
                                  // empty image also lands in the hide branch.
                                  String   imgurl=String.valueOf(bankDetaleMenus.get(position).getImages());

                                    // show the selected bank's image, if it has one
                                    if (selecctbankid.equalsIgnoreCase("Select Bank") || imgurl.equalsIgnoreCase("")||imgurl==null|| imgurl.equalsIgnoreCase("null") )
                                    {
                                        dialog.hide();

                                    } else if(imgurl!=null) {
                                        // Stored paths carry a tilde, so ~/logos/a.png becomes
                                        // /logos/a.png before the fixed host prefix is added.
                                        imgurl =imgurl.replace("~", "");
                                        String    picurl="http://images.example/".concat(imgurl);
                                        // Glide loads the image asynchronously into the dialog's
                                        // ImageView without its default transformations; the
                                        // dialog is shown straight away.
                                        Glide.with(PaymetRequest.this)
                                                .load(picurl)
                                                .dontTransform()
                                                .into(image);
                                        dialog.show();
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // ERROR 0 without a BANKLIST leaves the spinner with no adapter, so no
                            // bank can be chosen.
                            Snackbar snackbar = Snackbar.make(mode, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_SHORT);
                            snackbar.show();

                        }
                    }else if (response.body().getERROR().equals("9")) {
                        // ERROR 9 hands off to the shared auth dialog with the server's message.
                        Dilog.authdialog( PaymetRequest.this,response.body().getMESSAGE(),PaymetRequest.this);
                    } else {
                        Toast.makeText(PaymetRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {

            }
        });
    }

    /**
     * Posts one payment request and reports the outcome; both callers pass Admin as request_to.
     * Both callbacks dismiss the progress dialog before doing anything else.
     */
    public void paymentrequestshow(final String token, String request_to, String final_amount, String mode_value, String bank_idd, String final_reference) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final Call<PaymentRequestPojo> walletReqSubmitCall = Api.getClint().wallet_reqSubmit_callback(token, request_to, final_amount, mode_value, bank_idd, final_reference, versionCode);
        walletReqSubmitCall.enqueue(new Callback<PaymentRequestPojo>() {
            @Override
            public void onResponse(Call<PaymentRequestPojo> call, Response<PaymentRequestPojo> response) {
                dialog.dismiss();
                // A null body, as Retrofit gives for a non-2xx reply, only closes the progress
                // dialog and shows no message.
                if (response.body() != null) {
                    PaymentRequestPojo report = response.body();

                    // Code 9 is checked first, then 0, which opens a custom success dialog; any
                    // other code shows the server message on a snackbar.
                    if (report.getError().equals("9")){
                        Dilog.authdialog(PaymetRequest.this,response.body().getMessage(),PaymetRequest.this);
                    }
                    else if (report.getError().equals("0")) {
                        Dilog.showCustomDialog(PaymetRequest.this, response.body().getMessage());
                    } else {
                        Snackbar snackbar = Snackbar.make(selcetbank, report.getMessage(), Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentRequestPojo> call, Throwable t) {
                dialog.dismiss();
                // Network or parsing failures show the throwable's text.
                Toast.makeText(PaymetRequest.this, t.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the payment modes into banklistBeans and binds them to the mode spinner.
     */
    private void modevalue(String tokenid) {
        Call<ModePojo> call = Api.getClint().modedata(tokenid, versionCode);
        call.enqueue(new Callback<ModePojo>() {
            @Override
            public void onResponse(Call<ModePojo> call, Response<ModePojo> response) {
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Clearing first keeps a repeated response from duplicating modes.
                        banklistBeans.clear();
                        if (response.body().getBANKLIST() != null) {

                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getID());
                                String bankname = response.body().getBANKLIST().get(i).getTypeName();

                                banklistBeans.add(new ModePojo.BANKLISTBean(id, bankname));
                            }
                            SpinnerAdaptermode adapter = new SpinnerAdaptermode(PaymetRequest.this, banklistBeans);
                            mode.setAdapter(adapter);
                            // Once the spinner reports this selection, the listener set in
                            // onCreate copies the first mode into modestr and modeid, so submit
                            // has a mode even if the user never touches the spinner.
                            mode.setSelection(0);
                        } else {
                            // Without a BANKLIST the mode spinner gets no adapter, and modestr and
                            // modeid stay empty.
                            Snackbar snackbar = Snackbar.make(mode, " Mode not available ", Snackbar.LENGTH_SHORT);
                            snackbar.show();
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(PaymetRequest.this,response.body().getMESSAGE(),PaymetRequest.this);
                    }  else {
                        Toast.makeText(PaymetRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModePojo> call, Throwable t) {

            }
        });
    }

}
