/*
 * Loads the commission list once when the screen opens. It reads the stored token and the app's
 * versionCode, shows a progress dialog, and calls commisiondeata. On ERROR "9" it hands over to
 * Dilog.authdialog. On "0" with rows it maps each row into a Commisionmenu for CommissionAdapter,
 * and on "0" without rows it hides the list behind the empty image. Any other code shows MESSAGE
 * in a Snackbar, and a failed call shows a timeout toast.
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

import solnono.recharge.solnono.Adapters.CommissionAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.Commisionmenu;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.CommissionPojo;
import solnono.recharge.solnono.pojo.SlabPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the commission per operator for the stored token; a Range row's slab button opens its slabs.
 */
public class CommissionActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout frameLayout;
    /**
     * Rows are only added, never cleared, because this screen makes one request per onCreate.
     */
    ArrayList<Commisionmenu> list = new ArrayList<>();
    /**
     * Stays "" when the package lookup fails, and that empty value is still sent as the version.
     */
    String versionCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        try {
            // Turns the int versionCode from PackageInfo into text, so 12 becomes "12".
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
        // Gives "" when no token was saved, and the request is still sent with it.
        String tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        Api.getClint().commisiondeata(tokenvalue, versionCode).enqueue(new Callback<CommissionPojo>() {
            @Override
            public void onResponse(Call<CommissionPojo> call, Response<CommissionPojo> response) {
                dialog.dismiss();
                // A non-2xx reply falls through silently, leaving an empty list with no message.
                if (response.isSuccessful()) {
                    CommissionPojo commission = response.body();
                    // ERROR "9" is tested before "0", so an expired session shows the auth dialog
                    // and never renders rows.
                    if (commission.getERROR().equals("9")) {
                        Dilog.authdialog(CommissionActivity.this, commission.getMESSAGE(), CommissionActivity.this);
                    } else if (commission.getERROR().equals("0") && commission.getCommissionlist() != null) {
                        for (SlabPojo.CommissionlistBean c : commission.getCommissionlist()) {
                            Commisionmenu row = new Commisionmenu();
                            // CommissionMode goes into the row's id while the bean's own Id goes
                            // into id2, so code reading the row's id gets the mode.
                            row.setId(c.getCommissionMode());
                            row.setCommiion(c.getCommAmt());
                            row.setOpname(c.getName());
                            row.setOptype(c.getOperatorType());
                            row.setMarjintype(c.getMargintype());
                            row.setId2(c.getId());
                            list.add(row);
                        }
                        recyclerView.setAdapter(new CommissionAdapter(CommissionActivity.this, list));
                    } else if (commission.getERROR().equals("0")) {
                        recyclerView.setVisibility(View.GONE);
                        frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(CommissionActivity.this, R.drawable.empty_data_set));
                    } else {
                        Snackbar.make(frameLayout, commission.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommissionPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(CommissionActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
