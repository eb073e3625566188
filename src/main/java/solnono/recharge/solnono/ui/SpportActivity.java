/*
 * Fetches the support contact entries from the server and lists them, or shows an empty-data
 * background when the server reports no records. onCreate reads the app version code and the saved
 * token, sets up a single-column list and calls userlistdata, which sends the token and version
 * code through Api and handles the reply asynchronously. An ERROR of "0" with a list fills the
 * adapter, "9" passes the message to Dilog.authdialog, and any other code shows the message in a
 * toast; a reply without a body only closes the dialog.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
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

import solnono.recharge.solnono.Adapters.SupportReportAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.SupportPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpportActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView back;
    LinearLayout frameLayout;
    /**
     * Cleared and refilled on each successful reply, so rows do not pile up across loads.
     */
    ArrayList<SupportPojo.ListBean> supportList = new ArrayList<>();
    PackageInfo pInfo = null;
    String versionCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spport);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sent with the request as text, e.g. versionCode 7 becomes "7".
        versionCode = String.valueOf(pInfo.versionCode);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        frameLayout = (LinearLayout) findViewById(R.id.frameLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recycleviewdata);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with one span lays items out like a vertical list; it can be held in
        // a LinearLayoutManager variable because it extends that class.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences preferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // Defaults to an empty string when no token has been saved.
        String tokenid = preferences.getString("token", "");
        userlistdata(tokenid);
    }

    private void userlistdata(String tokenid) {
        // Dismissed in both callbacks, so it closes on success and on failure.
        final ProgressDialog progressDialog = Dilog.dialog(SpportActivity.this);
        progressDialog.show();
        Call<SupportPojo> call = Api.getClint().Support_method(tokenid,versionCode);
        call.enqueue(new Callback<SupportPojo>() {
            @Override
            public void onResponse(Call<SupportPojo> call, Response<SupportPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    // "0" means success; the list may still be null, and then only the "No Record
                    // Availble" message leads to the empty-data view.
                    if (response.body().getERROR().equals("0")) {

                        supportList.clear();
                        if (response.body().getList() != null) {
                            // Each server entry is rebuilt as a ListBean in the order id, name,
                            // value, priority.
                            for (int i = 0; i < response.body().getList().size(); i++) {
                                String name = response.body().getList().get(i).getPName();
                                String valu = response.body().getList().get(i).getPValue();
                                String id = response.body().getList().get(i).getID();
                                String prority = response.body().getList().get(i).getPriority();

                                supportList.add(new SupportPojo.ListBean(id, name, valu, prority));
                            }

                            // A new adapter is made over the refilled list on every successful
                            // reply.
                            SupportReportAdapter adapter = new SupportReportAdapter(SpportActivity.this, supportList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else if (response.body().getMESSAGE().equals("No Record Availble")) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(SpportActivity.this, R.drawable.empty_data_set));

                        }


                    } else if (response.body().getERROR().equals("9")) {
                        // "9" sends the server message to Dilog.authdialog with this activity.
                        Dilog.authdialog(SpportActivity.this,response.body().getMESSAGE(),SpportActivity.this);
                    }else {
                        // Any other error code shows the server's message briefly.
                        Toast.makeText(SpportActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SupportPojo> call, Throwable t) {
                // Shows the throwable's string form, so the toast carries the exception type and
                // message.
                Toast.makeText(SpportActivity.this, ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
