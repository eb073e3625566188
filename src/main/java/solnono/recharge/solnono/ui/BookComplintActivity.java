/*
 * Shows the details of one recharge, passed in as Intent extras, and lets the user book a
 * complaint against it with a remark. Submit rejects an empty remark and asks for confirmation.
 * Only on "Yes" does it call bookComplaint, which sends the saved token, the transaction id, the
 * remark and the app's version code through Api, then reacts to the message, error and status
 * fields of the reply. Success alerts close the screen by calling onBackPressed 1.5 seconds after
 * they appear.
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
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.BookComplentPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookComplintActivity extends AppCompatActivity {
    TextView com_date, com_txnid, com_mobile, com_amount, com_rechargeid, com_operatorid, com_operator, com_status;
    EditText remark;
    Button com_Submit;
    Animation down;
    SharedPreferences sharedPreferences;
    String token;
    ImageView exit;
    /**
     * Holds the "rechid" extra. It identifies the transaction to the complaint API and is shown in
     * both the transaction and recharge id fields.
     */
    String txnId;
    View view;
    PackageInfo pInfo = null;
    /**
     * App version code as a string, filled in onCreate from PackageManager and sent with each
     * complaint.
     */
    String versionCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_complint);


        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);

        com_date = findViewById(R.id.com_date);
        com_txnid = findViewById(R.id.com_txn);
        com_mobile = findViewById(R.id.com_mobile);
        com_amount = findViewById(R.id.com_amount);
        com_rechargeid = findViewById(R.id.com_recharge);
        com_operatorid = findViewById(R.id.com_operatorid);
        com_operator = findViewById(R.id.com_operator);
        com_status = findViewById(R.id.com_status);
        remark = findViewById(R.id.com_edit);
        com_Submit = findViewById(R.id.com_subbutton);
        exit = findViewById(R.id.close);

        // Read with a null default and passed unchanged as the first argument of the complaint
        // call.
        sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_down);
        down.setRepeatMode(Animation.RESTART);

        // getExtras() must be non-null here, so whoever starts this screen has to supply rechid,
        // date, mobile, amount, operaid, status and opera.
        txnId = getIntent().getExtras().getString("rechid");
        com_date.setText(getIntent().getExtras().getString("date"));
        com_txnid.setText(txnId);
        com_mobile.setText(getIntent().getExtras().getString("mobile"));
        // The amount is prefixed with the rupee sign, so an extra of "50" shows as "₹ 50".
        com_amount.setText("\u20B9 " + getIntent().getExtras().getString("amount"));
        com_rechargeid.setText(getIntent().getExtras().getString("rechid"));
        com_operatorid.setText(getIntent().getExtras().getString("operaid"));
        com_status.setText(getIntent().getExtras().getString("status"));
        com_operator.setText(getIntent().getExtras().getString("opera"));

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        com_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty remark is rejected; whitespace-only text passes and is
                // sent.
                if (remark.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar
                            .make(view, "Please give remark!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                    return;
                }

                // The later setPositiveButton and setNegativeButton calls replace the null
                // listeners set first, so Yes books the complaint and No only dismisses. The
                // dialog is not cancelable, so one of the two must be chosen.
                new android.app.AlertDialog.Builder(BookComplintActivity.this)
                        .setIcon(R.drawable.ic_warning_black_24dp)
                        .setTitle(" Complaint").setCancelable(false)
                        .setMessage("Are you sure you want to Complaint this Recharge ?").setPositiveButton("Yes", null)
                        .setNegativeButton("No", null).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        bookComplaint();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    private void bookComplaint() {
        String edit_complaint = remark.getText().toString();
        // Touches outside the dialog do not close it while the request runs, and both callbacks
        // dismiss it first.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // enqueue runs the request asynchronously, and on Android Retrofit delivers the callbacks
        // on the main thread, which lets them touch views directly.
        Call<BookComplentPojo> complaint_callback = Api.getClint().complaint_callback(token, txnId, edit_complaint, versionCode);
        complaint_callback.enqueue(new Callback<BookComplentPojo>() {
            @Override
            public void onResponse(Call<BookComplentPojo> call, Response<BookComplentPojo> response) {
                dialog.dismiss();
                // A non-successful HTTP response only closes the progress dialog and shows nothing
                // else.
                if (response.isSuccessful()) {
                    final BookComplentPojo report = response.body();
                    // Checks run in a fixed order. The exact text "Already complain done" wins
                    // over everything, then error "9" opens the auth dialog from Dilog, then
                    // status "1" and then "3". For example, status "1" with error "0" reaches the
                    // auto-closing success alert.
                    if (report.getMessage().equals("Already complain done")) {
                        final AlertDialog alert = new AlertDialog.Builder(BookComplintActivity.this).create();
                        alert.setTitle("Message !");
                        alert.setMessage(report.getMessage());
                        alert.setIcon(R.drawable.success);
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(false);
                        alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        alert.show();
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        };
                        // Leaves the alert on screen for 1500 ms, then goes back to close this
                        // screen.
                        handler.postDelayed(runnable, 1500);
                    } else if (response.body().getError().equalsIgnoreCase("9")) {
                        Dilog.authdialog(BookComplintActivity.this, response.body().getMessage(), BookComplintActivity.this);
                    }
                    else if (report.getStatus().equals("1")) {
                        final AlertDialog alert = new AlertDialog.Builder(BookComplintActivity.this).create();
                        alert.setTitle("Message !");
                        alert.setMessage(report.getMessage());
                        alert.setIcon(R.drawable.success);
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(false);
                        alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        alert.show();
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        };
                        handler.postDelayed(runnable, 1500);
                    } else if (report.getStatus().equals("3")) {
                        final AlertDialog alert = new AlertDialog.Builder(BookComplintActivity.this).create();
                        alert.setTitle("Message !");
                        alert.setMessage(report.getMessage());
                        alert.setIcon(R.drawable.success);
                        alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        alert.show();
                    } else {
                        // Any other status, for example "0", shows the server's message as a
                        // Snackbar on the content root.
                        Snackbar snackbar = Snackbar
                                .make(findViewById(android.R.id.content), report.getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BookComplentPojo> call, Throwable t) {
                // On any failure, such as a network error or timeout, the dialog is closed and the
                // same timeout toast is shown whatever the throwable is.
                dialog.dismiss();
                Toast.makeText(BookComplintActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Keeps the default back behaviour; the delayed runnables call it after a successful complaint
     * to leave the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
