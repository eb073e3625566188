/*
 * Lists the bank accounts returned by the bank-detail endpoint in a one-column RecyclerView backed
 * by BankdetaileAdapter. onCreate binds the views, reads the version code and the stored token,
 * and calls userlistdata once. That method enqueues the Retrofit request; its callback copies each
 * returned entry into a BankDetaleMenu, shows an empty-data background when the list is absent or
 * the server reports no records, and hands error code "9" to Dilog.authdialog. A progress dialog
 * covers the request and is dismissed in both callback paths.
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

import solnono.recharge.solnono.Adapters.BankdetaileAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.BankDetaleMenu;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.BankDetalePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView back;
    LinearLayout frmlayout;
    String versionCode = "";
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    PackageInfo pInfo = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        // Bound before the load starts because the empty-state branches of the callback paint its
        // background.
        frmlayout=(LinearLayout)findViewById(R.id.frmlayout);
        try {
            pInfo = this.getPackageManager().getPackageInfo(BankListActivity.this.getPackageName(), 0);
            // On lookup failure the exception is only printed and versionCode stays "".
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        // Span count 1 gives a single vertical column of rows.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // Stored under key "token" in the "tokenvalue" preferences; absent means an empty token is
        // sent.
        final String tokenvalue = prefs.getString("token", "");
        SharedPreferences prefval = getSharedPreferences("usertype", MODE_PRIVATE);
        final String roleid = prefval.getString("user", "");
        userlistdata(tokenvalue);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Cleared and refilled on each successful response; the adapter receives this same list
     * object.
     */
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    private void userlistdata(String tokenid)
    {
        // Shown before enqueue and dismissed first thing in either callback method.
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        // Token and version code are the two request arguments passed to the service from
        // Api.getClint().
        Call<BankDetalePojo> call = Api.getClint().bankdetailedata(tokenid,versionCode);
        call.enqueue(new Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                progressDialog.dismiss();
                // A null body, which Retrofit gives for non-2xx replies, leads to a toast of the
                // HTTP status message.
                if(response.body()!=null)
                {
                    // "0" is success, "9" triggers the auth dialog, and other codes change nothing
                    // visible.
                    if(response.body().getERROR().equals("0"))
                    {
                        bankDetaleMenus.clear();
                        if(response.body().getBANKLIST()!=null)
                        {
                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                // The bank id is converted to text with String.valueOf before it
                                // is stored.
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getBankid());
                                String bankname = response.body().getBANKLIST().get(i).getBank_name();
                                String holdername = response.body().getBANKLIST().get(i).getHolderName();
                                String ifcecode = response.body().getBANKLIST().get(i).getIFSC();
                                String accountnumber = response.body().getBANKLIST().get(i).getAccount_id();
                                // Arguments go in the order id, bank name, account, IFSC, holder;
                                // the sixth is always an empty string here.
                                bankDetaleMenus.add(new BankDetaleMenu(id, bankname, accountnumber, ifcecode, holdername, ""));

                            }
                            BankdetaileAdapter adapter = new BankdetaileAdapter(BankListActivity.this, bankDetaleMenus, BankListActivity.this);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        else
                        {
                            // With no list in the response, the RecyclerView is hidden and the
                            // empty-data drawable fills the container.
                            recyclerView.setVisibility(recyclerView.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankListActivity.this, R.drawable.empty_data_set));
                        }
                        // Evaluated after either branch above, so this exact message alone is
                        // enough to hide the list.
                        if(response.body().getMESSAGE().equals("No Record Availble"))
                        {
                            recyclerView.setVisibility(recyclerView.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankListActivity.this, R.drawable.empty_data_set));
                        }
                    }
                    else if(response.body().getERROR().equals("9"))
                    {
                        Dilog.authdialog(BankListActivity.this,response.body().getMESSAGE(),BankListActivity.this);
                    }
                }
                else
                {
                    Toast.makeText(BankListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {
                // Failure dismisses the dialog without telling the user.
                progressDialog.dismiss();
            }
        });
    }
}
