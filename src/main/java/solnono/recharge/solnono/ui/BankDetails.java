/*
 * Shows the signed-in user's saved bank accounts in a one-column list and offers a button that
 * opens AddBankActivity. onCreate reads the app's version code and the stored token, then calls
 * userlistdata, which sends both to the bank-list endpoint through Retrofit's asynchronous
 * enqueue. The callback rebuilds bankDetaleMenus from the response and hands it to a new
 * BankListAdapter, or hides the list and shows an empty-data background; error code "9" is passed
 * to Dilog.authdialog instead. A progress dialog stays up from the request until the callback
 * ends, by response or by failure.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.GestureDetector;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.BankListAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.YourBankListPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetails extends AppCompatActivity {
    ImageView back;
    RecyclerView recyclerView;
    LinearLayout frmlayout;
    FloatingActionButton fab;
    GestureDetector gestureDetector;
    /**
     * Starts empty, so the request still sends a value if the package lookup below fails.
     */
    String versionCode = "";
    PackageInfo pInfo = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        try {
            // Looking up this app's own package with flags 0 yields its manifest data; when the
            // lookup throws, versionCode keeps its empty default.
            pInfo = this.getPackageManager().getPackageInfo(BankDetails.this.getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        frmlayout = (LinearLayout) findViewById(R.id.frmlayout);
        // Tells RecyclerView that content changes do not change its own size, so it can skip a
        // full re-layout when items change.
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with span count 1 lays rows out in a single column; it can be held
        // as a LinearLayoutManager because it extends that class.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // A missing token yields the empty string, which is still sent to the server.
        final String tokenvalue = prefs.getString("token", "");
        SharedPreferences prefval = getSharedPreferences("usertype", MODE_PRIVATE);
        final String roleid = prefval.getString("user", "");
        // The views the callback touches (recyclerView, frmlayout) are bound above, before the
        // load starts, so they are ready whenever the response arrives.
        userlistdata(tokenvalue);

        fab = (FloatingActionButton)findViewById(R.id.fab);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is loaded only in onCreate, so accounts added on that screen are not
                // shown on return unless this activity is created again.
                Intent it=new Intent(BankDetails.this,AddBankActivity.class);
                startActivity(it);
            }
        });
    }
    /**
     * Declared between methods but initialised at construction; it holds the adapter's rows and is
     * cleared before each refill.
     */
    ArrayList<YourBankListPojo.BANKLISTBean> bankDetaleMenus = new ArrayList<>();
    private void userlistdata(String tokenid)
    {
        // Dismissed as the first step of both onResponse and onFailure, so it is gone once the
        // call finishes either way.
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<YourBankListPojo> call = Api.getClint().YourBankListdata(tokenid,versionCode);
        call.enqueue(new Callback<YourBankListPojo>() {
            @Override
            public void onResponse(Call<YourBankListPojo> call, Response<YourBankListPojo> response) {
                progressDialog.dismiss();
                // Retrofit leaves body() null for non-2xx responses, so in that case the HTTP
                // status message is toasted.
                if(response.body()!=null)
                {
                    // ERROR "0" fills the list and "9" opens the auth dialog; any other code
                    // leaves the screen unchanged apart from the dismissed dialog.
                    if(response.body().getERROR().equals("0"))
                    {
                        bankDetaleMenus.clear();
                        if(response.body().getBANKLIST()!=null)
                        {
                            // Each server entry is copied field by field into a new bean, with the
                            // id turned into text, e.g. id 12 becomes "12".
                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getId());
                                String bankname = response.body().getBANKLIST().get(i).getBankName();
                                String holdername = response.body().getBANKLIST().get(i).getHolderName();
                                String ifcecode = response.body().getBANKLIST().get(i).getIFSC();
                                String accountnumber = response.body().getBANKLIST().get(i).getAccountNo();
                                String branchname = response.body().getBANKLIST().get(i).getBranch();
                                bankDetaleMenus.add(new YourBankListPojo.BANKLISTBean(id, holdername, bankname, accountnumber, branchname, ifcecode));
                            }
                            // A fresh adapter is built on every successful load; the notify call
                            // after setAdapter asks it to redraw all rows.
                            BankListAdapter adapter = new BankListAdapter(BankDetails.this, bankDetaleMenus, BankDetails.this);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        else
                        {
                            // A null list hides the RecyclerView and paints the empty-data image
                            // on the container instead.
                            recyclerView.setVisibility(recyclerView.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankDetails.this, R.drawable.empty_data_set));
                        }
                        // This test runs after whichever list branch ran, so a success response
                        // carrying this message hides the list even when entries were added.
                        if(response.body().getMESSAGE().equals("No Record Availble"))
                        {
                            recyclerView.setVisibility(recyclerView.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankDetails.this, R.drawable.empty_data_set));
                        }
                    }
                    else if(response.body().getERROR().equals("9"))
                    {
                        // The activity is passed twice, as context and as the third argument.
                        Dilog.authdialog(BankDetails.this,response.body().getMESSAGE(),BankDetails.this);
                    }
                }
                else
                {
                    Toast.makeText(BankDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<YourBankListPojo> call, Throwable t) {
                // Only the dialog is dismissed on failure; the user sees no message.
                progressDialog.dismiss();
            }
        });
    }
}
