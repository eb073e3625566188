/*
 * Displays a customer's money-transfer beneficiaries in a RecyclerView and runs the actions on
 * each row: verify, start a transfer, and activate an unverified beneficiary by OTP. Each bind
 * reads the app version, plus the token and customer mobile from shared preferences, into adapter
 * fields that the network methods reuse later. Activation runs in a fixed order: a confirm dialog,
 * then otpCheck requests a code and shows open_dialog, then the dialog's submit button calls
 * BeneficaryOTPVerfy for the beneficiary stored in tapped. On success that call relaunches
 * BeneficeryList. All four network methods share one pattern: show a progress dialog, make an
 * asynchronous Retrofit call, then show toasts keyed on a status code, where "0" is success and
 * "9" opens the auth dialog.
 */
package solnono.recharge.solnono.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.BenficiaryPojo;
import solnono.recharge.solnono.pojo.DMTPojo;
import solnono.recharge.solnono.pojo.OtpDmtPojo;
import solnono.recharge.solnono.pojo.VerfyBenePojo;
import solnono.recharge.solnono.ui.BeneficeryList;
import solnono.recharge.solnono.ui.DmtTransferActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficeryListAdapter extends RecyclerView.Adapter<BeneficeryListAdapter.MyViewHolder> {
    /**
     * Holds the row's views, looked up once per inflated row. layout contains the actions for
     * verified rows, and inactive is the activate button for every other row; onBindViewHolder
     * toggles between the two.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView id,name,mobile,account,bank, ifsc,status;
         LinearLayout layout;
        public Button verify,money_Transfer,reSendOtp,inactive;
        public MyViewHolder(View itemView) {
            super(itemView);
            layout=itemView.findViewById(R.id.layout);
            id =  itemView.findViewById(R.id.text_reqid);
            name =  itemView.findViewById(R.id.text_agentid);
            mobile = itemView.findViewById(R.id.text_by);
            account = itemView.findViewById(R.id.account);
            bank =  itemView.findViewById(R.id.text_paymentmode);
            ifsc = itemView.findViewById(R.id.text_reference);
            status=itemView.findViewById(R.id.text_status);
            inactive=itemView.findViewById(R.id.inactive);
            money_Transfer=itemView. findViewById(R.id.ben_mny_txn);
            reSendOtp=itemView.findViewById(R.id.ben_resend_otp);
            verify=itemView.findViewById(R.id.verify);


        }
    }
    /**
     * Backing data, read by position in onBindViewHolder; when it is null, getItemCount reports
     * zero rows.
     */
    ArrayList <DMTPojo.BenelistsBean> list;
    Activity context;
    /**
     * Set again on every bind and read later by the click handlers and network methods.
     * versionCode, tokenvalue and custmobile stay empty strings until the first bind runs.
     */
    PackageInfo pInfo = null;
    String versionCode = "" ,tokenvalue="",custmobile="";
    Dialog open_dialog;
    /**
     * Beneficiary chosen in the activation confirm. It is set just before otpCheck so the OTP
     * submit button knows which account to verify.
     */
    DMTPojo.BenelistsBean tapped;
    ImageView cancle;
    /**
     * Code input of the OTP dialog built most recently; it is cleared on resend and after submit.
     */
    EditText otp;

    /**
     * context is an Activity because BeneficaryOTPVerfy finishes it after a successful activation
     * and all dialogs and toasts use it.
     */
    public BeneficeryListAdapter(ArrayList<DMTPojo.BenelistsBean> list, Activity context) {
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public BeneficeryListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is used only for layout params and is not attached, because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.beneficary_list_layout,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {

        final DMTPojo.BenelistsBean bene = list.get(i);

        // The version code is looked up on each bind and sent with every API request the adapter
        // makes.
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode=String.valueOf(pInfo.versionCode);
        // Falls back to an empty string when no token or customer mobile is stored, and the value
        // is passed to the API as-is.
        tokenvalue=context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token","");
        custmobile=context.getSharedPreferences("dmt_Detail", Context.MODE_PRIVATE).getString("custmobile","");



        myViewHolder.id.setText(String.valueOf(bene.getID()));
        myViewHolder.name.setText(String.valueOf(bene.getBenename()));
        myViewHolder.mobile.setText(String.valueOf(bene.getBenemobile()));
        myViewHolder.account.setText(String.valueOf(bene.getBeneaccno()));
        myViewHolder.bank.setText(String.valueOf(bene.getBankname()));
        myViewHolder.ifsc.setText(String.valueOf(bene.getIFSCCode()));
        // Only status "V" counts as verified: green "Verified" text and the action layout. Any
        // other status shows red "Not Verify" and only the activate button. Both branches set both
        // visibilities, so a recycled holder never keeps the previous row's state.
        if(bene.getStatus().equals("V")){
            myViewHolder.status.setText("Verified");
            myViewHolder.status.setTextColor(Color.parseColor("#23c11d"));
            myViewHolder.layout.setVisibility(View.VISIBLE);
            myViewHolder.inactive.setVisibility(View.GONE);

        }else {
            myViewHolder.status.setText("Not Verify");
            myViewHolder.status.setTextColor(Color.parseColor("#e92929"));
            myViewHolder.layout.setVisibility(View.GONE);
            myViewHolder.inactive.setVisibility(View.VISIBLE);

        }

        // Verification sends this row's beneficiary details with MediumId "1"; the bank ID is
        // passed in the BankName parameter slot.
        myViewHolder.verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Varifytransafer(tokenvalue,custmobile,versionCode,bene.getBenename(),bene.getBenemobile(),bene.getBeneaccno(),bene.getBankID(),bene.getIFSCCode(),"1");
            }
        });

        // Hands the beneficiary to DmtTransferActivity through its static fields instead of Intent
        // extras. The fields must therefore be assigned before startActivity.
        myViewHolder.money_Transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DmtTransferActivity.bankname=bene.getBankname();
                DmtTransferActivity.bankid=bene.getBankID();
                DmtTransferActivity.accountno=bene.getBeneaccno();
                DmtTransferActivity.bname=bene.getBenename();
                DmtTransferActivity.bmobileno=bene.getBenemobile();
                DmtTransferActivity.ifcecode=bene.getIFSCCode();
                Intent i = new Intent(context, DmtTransferActivity.class);
                context.startActivity(i);

            }
        });

        // This dialog is rebuilt on every bind into the single open_dialog/otp fields. otpCheck
        // and resendotpCheck show whichever dialog was built last, and its register button submits
        // the beneficiary whose activate button was tapped (tapped).
        open_dialog = new Dialog(context);
        open_dialog.setContentView(R.layout.customerverifyed);
        open_dialog.setCanceledOnTouchOutside(false);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        otp = open_dialog.findViewById(R.id.cus_name);
        TextView tex=open_dialog.findViewById(R.id.statetmnet);
        cancle = open_dialog.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_dialog.dismiss();
            }
        });
        Button registers = open_dialog.findViewById(R.id.register_button);
        tex.setText("Please type the verification code sent to Your Register Mobile Number");
        final TextView countdownTimerText = (TextView) open_dialog.findViewById(R.id.countdownText);
        final TextView resend = (TextView) open_dialog.findViewById(R.id.resend);

        // Two-minute countdown ticking every second; it starts when the row is bound, not when the
        // dialog is shown. Example: 90000 ms left gives minutes 1 and seconds 90 - 60 = 30,
        // displayed as "01 : 30". When it finishes, the resend link appears.
        new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // update TextView here!
                countdownTimerText.setText("" + String.format("0%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                countdownTimerText.setText("00:00");
                resend.setVisibility(View.VISIBLE);
            }
        }.start();
        // The width is applied after setContentView so the dialog spans the full screen width.
        open_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);


        // Resend clears the typed code, requests a fresh OTP, hides the link and restarts the same
        // two-minute countdown on the same label.
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otp.setText("");
                resendotpCheck(custmobile);
                resend.setVisibility(View.GONE);
                new CountDownTimer(120000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // update TextView here!
                        countdownTimerText.setText("" + String.format("0%d : %d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                    }

                    public void onFinish() {
                        countdownTimerText.setText("00:00");
                        resend.setVisibility(View.VISIBLE);
                    }
                }.start();
            }
        });
        registers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows an error and leaves the dialog open. Otherwise the dialog
                // closes before the verification request goes out, and the field is cleared for
                // the next attempt.
                if (otp.getText().toString().equalsIgnoreCase("")) {
                    Toasty.error(context, "Please enter Otp", Toast.LENGTH_SHORT).show();
                } else {
                    open_dialog.dismiss();
                    // Uses tapped rather than this row's bene, because the listener belongs to
                    // whichever dialog was built last, not to the row that was tapped.
                    BeneficaryOTPVerfy(tapped.getBenemobile(),tapped.getBeneaccno(),otp.getText().toString());
                    otp.setText("");
                }
            }
        });

        myViewHolder.inactive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Asks for confirmation before any OTP is requested. The second setPositiveButton
                // and setNegativeButton calls replace the null listeners set by the first pair, so
                // OK starts activation and Cancel dismisses.
                new AlertDialog.Builder(context).setIcon(R.drawable.ic_warning_black_24dp)
                        .setCancelable(false)
                        .setMessage("Are you sure you want to Active Benefiary")
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", new Dialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Stored before the OTP request so the later submit targets this
                                // beneficiary.
                                tapped = bene;
                                otpCheck(custmobile);
                            }
                        })
                        .setNegativeButton("Cancel", new Dialog.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .show();

            }

        });
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Sends a beneficiary verification request. On ERROR "0", the toast text is STATUS when
     * MESSAGE is null and MESSAGE otherwise; it is an error toast when STATUS equals "FAILED"
     * ignoring case and a success toast otherwise. ERROR "9" opens the auth dialog, any other code
     * shows MESSAGE as an info toast, and a null body only dismisses the progress dialog.
     */
    public void Varifytransafer(String token, String mobile, String Version, String BeneName, String BeneMobileNo,
                                String AccountNo, String BankName, String IFSC, String MediumId) {
        final ProgressDialog progressDialog = Dilog.dialog(context);
        progressDialog.show();
        Call<VerfyBenePojo> call = Api.getdata().VerfyBene_method(token, mobile, Version, BeneName, BeneMobileNo, AccountNo, BankName,

                IFSC, MediumId);
        call.enqueue(new Callback<VerfyBenePojo>() {
            @Override
            public void onResponse(Call<VerfyBenePojo> call, Response<VerfyBenePojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equalsIgnoreCase("0")) {

                        if (response.body().getMESSAGE() == null) {
                            if (response.body().getSTATUS().equalsIgnoreCase("FAILED")) {
                                Toasty.error(context, "" + response.body().getSTATUS(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toasty.success(context, "" + response.body().getSTATUS(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.body().getSTATUS().equalsIgnoreCase("FAILED")) {
                            Toasty.error(context, "" + response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toasty.success(context, "" + response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(context, response.body().getMESSAGE(), context);

                    } else {
                        Toasty.info(context, "" + response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<VerfyBenePojo> call, Throwable t) {
                // Any network or conversion failure dismisses the progress dialog and shows the
                // same timeout toast, whatever the actual cause.
                progressDialog.dismiss();
                Toast.makeText(context, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Requests a new OTP for the customer mobile with the action "ResendOTP". Status "0" shows
     * open_dialog again, "9" opens the auth dialog, and any other status shows the message as an
     * info toast.
     */
    public void resendotpCheck(String phon) {
        final ProgressDialog progressDialog = Dilog.dialog(context);
        progressDialog.show();
        Call<OtpDmtPojo> call = Api.getClint().resenddmtotp_method(tokenvalue, phon,"ResendOTP", versionCode);
        call.enqueue(new Callback<OtpDmtPojo>() {
            @Override
            public void onResponse(Call<OtpDmtPojo> call, Response<OtpDmtPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equalsIgnoreCase("0")) {
                        Toasty.success(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        open_dialog.show();
                    }
                    else if (response.body().getStatusCode().equals("9")) {
                        Dilog.authdialog(context, response.body().getMessage(), context);

                    }
                    else {
                        Toasty.info(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpDmtPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * First OTP request after the activation confirm, using the same status handling as
     * resendotpCheck. open_dialog only appears when the status is "0".
     */
    public void otpCheck(final String phon) {
        final ProgressDialog progressDialog = Dilog.dialog(context);
        progressDialog.show();
        Call<OtpDmtPojo> call = Api.getClint().dmtotp_method(tokenvalue,phon, versionCode);
        call.enqueue(new Callback<OtpDmtPojo>() {
            @Override
            public void onResponse(Call<OtpDmtPojo> call, Response<OtpDmtPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equalsIgnoreCase("0")) {
                        Toasty.success(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        open_dialog.show();
                    } else if (response.body().getStatusCode().equals("9")) {
                        Dilog.authdialog(context, response.body().getMessage(), context);

                    }
                    else {
                        Toasty.info(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<OtpDmtPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Submits the typed OTP for the beneficiary's mobile and account, together with the stored
     * token, customer mobile and version.
     */
    public void BeneficaryOTPVerfy(String BeneMobileNo, String AccountNo,String Otp) {
        final ProgressDialog progressDialog = Dilog.dialog(context);
        progressDialog.show();
        Call<BenficiaryPojo> call = Api.getClint().BeneficaryOTPVerfy(tokenvalue, custmobile,versionCode, BeneMobileNo, AccountNo,Otp);
        call.enqueue(new Callback<BenficiaryPojo>() {
            @Override
            public void onResponse(Call<BenficiaryPojo> call, Response<BenficiaryPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    // Status "0" replaces the current activity with a fresh BeneficeryList, so the
                    // list reloads with the updated status. The OTP dialog is hidden in every
                    // branch that has a body.
                    if (response.body().getStatus().equalsIgnoreCase("0")) {
                        open_dialog.hide();
                        Toasty.success(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(context, BeneficeryList.class);
                        context.startActivity(i);
                        context.finish();

                    }
                    else if (response.body().getStatus().equals("9")) {
                        open_dialog.hide();
                        Dilog.authdialog(context, response.body().getMessage(), context);


                    } else {
                        open_dialog.hide();
                        Toasty.info(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BenficiaryPojo> call, Throwable t) {
                // On failure the OTP dialog has already been dismissed by the submit button, so
                // only the progress dialog needs closing here.
                progressDialog.dismiss();
                Toast.makeText(context, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
