/*
 * Lists DMT reports in a single-column RecyclerView. onCreate binds the views, reads the saved
 * token and calls userlistdata. That method requests the report list with the token and the
 * version code. On success it rebuilds the reports list and attaches a new DmtAdapter over it.
 * When the server reports no records, an empty-state background replaces the list.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.DmtAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.DMTListPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DMTListActivity extends AppCompatActivity {
    ImageView back;
    PackageInfo pInfo = null;
    String versionCode = "", tokenvalue = "";
    LinearLayout frameLayout;
    /**
     * Backing list for the adapter; it is cleared at the start of each successful reply, so a
     * repeated request replaces the rows instead of appending to them.
     */
    ArrayList<DMTListPojo.REPORTBean> reports = new ArrayList<>();
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmtlist);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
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
        // A grid with a span count of 1 lays the rows out as a plain vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences prefs2 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // Token saved in the "tokenvalue" preferences under "token"; if nothing was saved, an
        // empty string is sent.
        tokenvalue = prefs2.getString("token", "");
        userlistdata(tokenvalue);
    }

    /**
     * Both callbacks dismiss the progress dialog first, so it closes whatever the outcome. A null
     * body changes nothing else on screen.
     */
    private void userlistdata(String value) {
        final ProgressDialog progressDialog = Dilog.dialog(DMTListActivity.this);
        progressDialog.show();
        Call<DMTListPojo> call = Api.getClint().dmtlistPojo(value,
                versionCode);
        call.enqueue(new Callback<DMTListPojo>() {
            @Override
            public void onResponse(Call<DMTListPojo> call, Response<DMTListPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        reports.clear();
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                // String.valueOf turns the id into text whatever type getId
                                // returns.
                                String Id = String.valueOf(response.body().getREPORT().get(i).getId());
                                String Operator = response.body().getREPORT().get(i).getOperator();
                                String Accno = response.body().getREPORT().get(i).getAccountNo();
                                String Amt = response.body().getREPORT().get(i).getAmount();
                                String Date = response.body().getREPORT().get(i).getDate();
                                String Status = response.body().getREPORT().get(i).getStatus();
                                String ORGId = response.body().getREPORT().get(i).getOrignalOperatorId();
                                String FullName = response.body().getREPORT().get(i).getFullName();
                                // The constructor order differs from the order the values are read
                                // in: id, full name, account number, operator, amount, date,
                                // status, original operator id. Swapping arguments here would
                                // store values in the wrong fields.
                                reports.add(new DMTListPojo.REPORTBean(Id, FullName, Accno, Operator, Amt, Date, Status, ORGId));
                            }
                            // A new adapter is built and set on every successful reply that has a
                            // report list.
                            DmtAdapter mAdapter = new DmtAdapter(reports, DMTListActivity.this);
                            recyclerView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        } else if (response.body().getMESSAGE().equals("No Record Availble")) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(DMTListActivity.this, R.drawable.empty_data_set));
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        // Code "9" goes to Dilog.authdialog; every other non-zero code shows the
                        // message in a toast.
                        Dilog.authdialog(DMTListActivity.this, response.body().getMESSAGE(), DMTListActivity.this);
                    } else {
                        Toast.makeText(DMTListActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DMTListPojo> call, Throwable t) {
                // The throwable's string form is shown as is.
                Toast.makeText(DMTListActivity.this, "" + t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
