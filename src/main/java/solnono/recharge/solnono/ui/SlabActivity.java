/*
 * Loads the account's commission slabs from the server and shows them in a RecyclerView, or an
 * empty-data background when none come back. onCreate reads the app version code and the saved
 * token, sets up the list and calls commison, which sends the token, the static id and the version
 * code through Api and handles the reply asynchronously. An ERROR of "0" fills the list, "9"
 * passes the message to Dilog.authdialog, any other code shows the server message in a Snackbar,
 * and a missing body shows "nodata". A network failure shows a toast.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.SlabAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.SlabPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabActivity extends AppCompatActivity {
    ImageView back;
    LinearLayout frameLayout;
    RecyclerView recyclerView;
    /**
     * Rebuilt on every successful reply, so it always holds the latest server list.
     */
    ArrayList<SlabPojo.CommissionlistBean> commissionList = new ArrayList<>();
    SharedPreferences sharedPreferences;
    String token;
    PackageInfo pInfo = null;
    String versionCode = "";
    /**
     * Static, so it is shared across instances and sent with the request as it stands, empty
     * unless set before this activity starts.
     */
    public static String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slab);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sent with each request as text; for example, a versionCode of 12 is sent as "12".
        versionCode = String.valueOf(pInfo.versionCode);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        frameLayout = (LinearLayout) findViewById(R.id.frameback);
        sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // null if no token has been saved, and that null is passed straight into the request.
        token = sharedPreferences.getString("token", null);

        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);

        commison();

    }

    private void commison() {
        recyclerView.setVisibility(View.VISIBLE);
        // Resets the background to plain grey, so an empty-data drawable left from an earlier load
        // is cleared before the new reply arrives.
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(SlabActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Arguments go in this order: token, slab id, version code.
        Call<SlabPojo> slabCall = Api.getClint().slabdeata(token, id, versionCode);
        slabCall.enqueue(new Callback<SlabPojo>() {
            @Override
            public void onResponse(Call<SlabPojo> call, Response<SlabPojo> response) {
                // Dismissed first in both callbacks, so the dialog closes whatever the outcome.
                dialog.dismiss();
                if (response.body() != null) {
                    SlabPojo report = response.body();
                    // "0" marks success; the body's list decides between showing rows and the
                    // empty-data background.
                    if (report.getERROR().equals("0")) {
                        // Cleared before refilling, so a repeated load does not duplicate rows.
                        commissionList.clear();
                        // A null list is treated as no data: the RecyclerView is hidden and the
                        // frame shows the empty-data drawable.
                        if (report.getCommissionlist() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(SlabActivity.this, R.drawable.empty_data_set));
                        } else {
                            // Each server row is copied into a new CommissionlistBean, with the
                            // non-string fields turned into text by String.valueOf; for example, a
                            // MinAmt of 10 becomes "10".
                            for (int i = 0; i < response.body().getCommissionlist().size(); i++) {
                                String id = response.body().getCommissionlist().get(i).getId();
                                String Name = response.body().getCommissionlist().get(i).getName();
                                String OperatorType = response.body().getCommissionlist().get(i).getOperatorType();
                                String margintype = String.valueOf(response.body().getCommissionlist().get(i).getMargintype());
                                String CommissionMode = String.valueOf(response.body().getCommissionlist().get(i).getCommissionMode());
                                String CommAmt = String.valueOf(response.body().getCommissionlist().get(i).getCommAmt());
                                String MinAmt = String.valueOf(response.body().getCommissionlist().get(i).getMinAmt());
                                String MaxAmt = String.valueOf(response.body().getCommissionlist().get(i).getMaxAmt());
                                commissionList.add(new SlabPojo.CommissionlistBean(id, Name, OperatorType, margintype, CommissionMode, CommAmt, MinAmt, MaxAmt));
                            }

                            if (commissionList != null) {
                                // A new adapter is built over the filled list on each successful
                                // load.
                                SlabAdapter adapter = new SlabAdapter(getApplicationContext(), commissionList);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else if (report.getMESSAGE().equals("No Record Availble")) {
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(SlabActivity.this, R.drawable.empty_data_set));

                            }
                        }
                    } else if (report.getERROR().equals("9")) {
                        // "9" hands the server message to Dilog.authdialog along with this
                        // activity.
                        Dilog.authdialog(SlabActivity.this, response.body().getMESSAGE(), SlabActivity.this);
                    } else {
                        // Any other error code shows the server's own message.
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(frameLayout, "nodata", Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SlabPojo> call, Throwable t) {
                dialog.dismiss();
                // Shows the same "Connection Time OUT!" toast for any failure, whatever its cause.
                Toast.makeText(SlabActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
