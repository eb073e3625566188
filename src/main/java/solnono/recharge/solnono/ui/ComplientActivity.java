/*
 * Loads the complaint list once when the screen opens. It reads the stored token and versionCode,
 * shows a progress dialog, and calls complentlistdata for page 1 with a size of 100. On ERROR "9"
 * it opens Dilog.authdialog. On "0" with a list it turns each entry into a Complentlistmenu for
 * ComplentlistAdapter, and on "0" without a list it hides the list behind the empty image. Any
 * other code shows MESSAGE in a Snackbar, and a network failure shows a timeout toast.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.ComplentlistAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.Complentlistmenu;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.ComplentlistPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the complaints booked with the stored token, newest first as the server sends them.
 */
public class ComplientActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout frameLayout;
    ArrayList<Complentlistmenu> list = new ArrayList<>();
    String versionCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complient);
        try {
            versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        frameLayout = findViewById(R.id.frameLayout);
        recyclerView = findViewById(R.id.recycleviewdata);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Gives "" when no token was saved, and the call is still made with it.
        String tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        // This one page is the only request the screen makes, so it lists no more than the server
        // returns for a size of 100.
        Api.getClint().complentlistdata(tokenvalue, 1, 100, versionCode).enqueue(new Callback<ComplentlistPojo>() {
            @Override
            public void onResponse(Call<ComplentlistPojo> call, Response<ComplentlistPojo> response) {
                // The dialog is dismissed before any branch, so the spinner goes away on every
                // reply, including non-2xx ones that otherwise show nothing.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    ComplentlistPojo complaints = response.body();
                    // ERROR "9" is tested first, so an expired session shows the auth dialog and
                    // no rows.
                    if (complaints.getERROR().equals("9")) {
                        Dilog.authdialog(ComplientActivity.this, complaints.getMESSAGE(), ComplientActivity.this);
                    } else if (complaints.getERROR().equals("0") && complaints.getComplainList() != null) {
                        for (ComplentlistPojo.ComplainListBean c : complaints.getComplainList()) {
                            // The nine values are passed by position, so Complentlistmenu's
                            // constructor must take them in this order: recharge ID, amount, date,
                            // mobile, status, complaint ID, complaint status, remark, admin
                            // message.
                            list.add(new Complentlistmenu(c.getRechargeID(), c.getAmount(), c.getDate(), c.getMobileNO(), c.getStatus(),
                                    c.getComplainID(), c.getComplainStatus(), c.getRemark(), c.getAdminMessage()));
                        }
                        recyclerView.setAdapter(new ComplentlistAdapter(ComplientActivity.this, list));
                    } else if (complaints.getERROR().equals("0")) {
                        recyclerView.setVisibility(View.GONE);
                        frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(ComplientActivity.this, R.drawable.empty_data_set));
                    } else {
                        Snackbar.make(frameLayout, complaints.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ComplentlistPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ComplientActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
