/*
 * Shows the list of admin users fetched from the server. On creation it reads the app's version
 * code and a stored token, sets up a one-column list, and sends both to the admin-detail request.
 * On ERROR "0" the callback copies each returned entry into admins and attaches a new
 * AdminReportAdapter. A missing list with the message "No Record Availble" hides the list and
 * shows an empty-data background instead. ERROR "9" goes to Dilog.authdialog, any other code shows
 * the server message as a toast, and a network failure shows the throwable's text.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.AdminReportAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.Admin_Pojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Admin_detail extends AppCompatActivity {
    ImageView back;
    LinearLayout frameLayout;
    RecyclerView recyclerView;
    /**
     * Rebuilt from each successful response and cleared first, so a repeated response replaces the
     * entries instead of appending to them.
     */
    ArrayList<Admin_Pojo.ListBean> admins = new ArrayList<>();
    PackageInfo pInfo = null;
    String versionCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_detail);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sent with the request as text, so a version code of 12 becomes "12".
        versionCode = String.valueOf(pInfo.versionCode);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        frameLayout = findViewById(R.id.frameLayout);
        recyclerView = findViewById(R.id.recycleviewdata);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 puts one item on each row, like a vertical
        // linear list. It can be held as a LinearLayoutManager because GridLayoutManager extends
        // it.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // If no token was ever stored this is the empty string, and it is still sent.
        String tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        userlistdata(tokenvalue);
    }

    private void userlistdata(String tokenid) {
        // Shown before the request is queued and dismissed in both callbacks, so it closes whether
        // the call succeeds or fails.
        ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<Admin_Pojo> call = Api.getClint().admindetail_method(tokenid, versionCode);
        call.enqueue(new Callback<Admin_Pojo>() {
            @Override
            public void onResponse(Call<Admin_Pojo> call, Response<Admin_Pojo> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for non-2xx responses; in that case only the dialog
                // is dismissed and nothing else changes.
                if (response.body() != null) {

                    if (response.body().getERROR().equals("0")) {
                        admins.clear();
                        // When the list is null and the message is anything other than "No Record
                        // Availble", the screen is left as it is.
                        if (response.body().getList() != null) {
                            for (int i = 0; i < response.body().getList().size(); i++) {
                                String name = response.body().getList().get(i).getFullName();
                                String emaile = response.body().getList().get(i).getEmail();
                                String phon = response.body().getList().get(i).getMobileNumber();
                                String roll = response.body().getList().get(i).getRolename();
                                // The constructor takes role first, then name, email and mobile
                                // number.
                                admins.add(new Admin_Pojo.ListBean(roll, name, emaile, phon));
                            }
                            AdminReportAdapter adapter = new AdminReportAdapter(Admin_detail.this, admins);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else if (response.body().getMESSAGE().equals("No Record Availble")) {
                            recyclerView.setVisibility(View.GONE);
                            // The empty-data drawable replaces the container's background, so it
                            // shows in place of the hidden list.
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(Admin_detail.this, R.drawable.empty_data_set));
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(Admin_detail.this, response.body().getMESSAGE(), Admin_detail.this);
                    } else {
                        Toast.makeText(Admin_detail.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Admin_Pojo> call, Throwable t) {
                // Concatenating with "" turns the throwable into its toString text, which is its
                // class name plus its message.
                Toast.makeText(Admin_detail.this, "" + t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
