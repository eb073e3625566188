/*
 * Shows the beneficiaries registered for one customer mobile number, read from the "dmt_Detail"
 * preferences. onCreate reads the version code, binds the views, loads the token and mobile, then
 * calls userlistdata. That method enqueues a Retrofit request with all three values; the callback
 * copies each returned beneficiary into a new BenelistsBean list for BeneficeryListAdapter. Status
 * "9" goes to Dilog.authdialog, other non-zero codes and failures are toasted, and a no-records
 * message switches to an empty-data background.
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

import solnono.recharge.solnono.Adapters.BeneficeryListAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.DMTPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficeryList extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Rows for the adapter; cleared before each refill so a reload does not duplicate entries.
     */
    ArrayList<DMTPojo.BenelistsBean> beneficiaries = new ArrayList<>();
    LinearLayout frameLayout;
    ImageView back;
    PackageInfo pInfo = null;
    String versionCode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficery_list);
        try {
            pInfo = BeneficeryList.this.getPackageManager().getPackageInfo(BeneficeryList.this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // This screen's container id is frameLayout, unlike the sibling list screens.
        frameLayout=(LinearLayout)findViewById(R.id.frameLayout);
        recyclerView=(RecyclerView)findViewById(R.id.recycleviewdata);
        recyclerView.setHasFixedSize(true);
        // Single-span grid, i.e. one column of rows.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        final String tokenvalue = prefs.getString("token", "");
        SharedPreferences bank=getSharedPreferences("dmt_Detail", MODE_PRIVATE);
         // Must be assigned before userlistdata runs, because the request reads this field rather
         // than a parameter.
         custmobile=bank.getString("custmobile","");
        userlistdata(tokenvalue);
    }
    /**
     * Initialised at construction to "", then overwritten in onCreate; a missing preference keeps
     * it empty.
     */
    String custmobile = "";
    private void userlistdata(String tokenid)
    {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        // The request carries the token, the customer mobile and the version code, in that order.
        Call<DMTPojo> call = Api.getClint().dmtlogin_method(tokenid,custmobile,versionCode);
        call.enqueue(new Callback<DMTPojo>() {
            @Override
            public void onResponse(Call<DMTPojo> call, Response<DMTPojo> response) {
                // Dismissed before any branch, so it also goes away when the body is null, which
                // here produces no other feedback.
                progressDialog.dismiss();
                if(response.body()!=null)
                {
                    // Status "0" is success; the message text then decides the empty-state view
                    // when no list came back.
                    if(response.body().getStatuscode().equals("0"))
                    {
                        beneficiaries.clear();
                        if(response.body().getBenelists()!=null)
                        {
                            // Nine fields are copied per beneficiary; ID and BankID are turned
                            // into text, e.g. 5 becomes "5".
                            for (int i = 0; i < response.body().getBenelists().size(); i++) {
                                String id = String.valueOf(response.body().getBenelists().get(i).getID());
                                String name = response.body().getBenelists().get(i).getBenename();
                                String acc = response.body().getBenelists().get(i).getBeneaccno();
                                String phon = response.body().getBenelists().get(i).getBenemobile();
                                String bankname = response.body().getBenelists().get(i).getBankname();
                                String url = response.body().getBenelists().get(i).getURL();
                                String bankid = String.valueOf(response.body().getBenelists().get(i).getBankID());
                                String ifec = response.body().getBenelists().get(i).getIFSCCode();
                                String status = response.body().getBenelists().get(i).getStatus();
                                beneficiaries.add(new DMTPojo.BenelistsBean(id, name,acc, phon, bankname, url, bankid, ifec, status));
                            }
                            // This adapter takes the list first and the activity second.
                            BeneficeryListAdapter adapter = new BeneficeryListAdapter(beneficiaries, BeneficeryList.this);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        else if(response.body().getMessage().equals("No Record Availble"))
                        {
                            recyclerView.setVisibility(recyclerView.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(BeneficeryList.this, R.drawable.empty_data_set));
                        }
                    }
                    else if(response.body().getStatuscode().equals("9"))
                    {
                        Dilog.authdialog(BeneficeryList.this,response.body().getMessage(),BeneficeryList.this);
                    }
                    else
                    {
                        // Any status other than "0" or "9" shows the server's message text.
                        Toast.makeText(BeneficeryList.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();                    }
                }
            }

            @Override
            public void onFailure(Call<DMTPojo> call, Throwable t) {
                // Concatenating with "" shows the Throwable's toString, usually its class name and
                // message.
                Toast.makeText(BeneficeryList.this, ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
