/*
 * Lists the members the server returns for the saved token, one per row. onCreate reads the app
 * version code, makes the back image call onBackPressed, sets up a single-column grid
 * RecyclerView, then calls userlistdata with the token from the tokenvalue preferences.
 * userlistdata shows a progress dialog and enqueues the Retrofit call. On reply it turns each
 * member into a Userlistmenu for UserLitAdapter, or shows the empty-data image for one known
 * no-record message, opens Dilog.authdialog on ERROR "9", or toasts the server message.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.Context;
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

import solnono.recharge.solnono.Adapters.UserLitAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.Userlistmenu;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.UserListPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsersList extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Cleared on each reply with ERROR "0" before it is refilled, so rows don't repeat across
     * loads.
     */
    ArrayList<Userlistmenu> userlistmenus=new ArrayList<>();
    LinearLayout frameLayout;
    ImageView back;
    PackageInfo pInfo = null;
    String versionCode="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);
        try {
            // Flags of 0 ask only for basic package info, which is enough to read versionCode.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode =  String.valueOf(pInfo.versionCode);
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        frameLayout=findViewById(R.id.frameLayout);
        recyclerView=findViewById(R.id.recycleviewdata);

        recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the rows out as a single column, like a vertical list.
        RecyclerView.LayoutManager layoutManger = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences nightModePrefs3 = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // Defaults to an empty string when no token is saved, where the pending fragment uses
        // null.
        String tokenvalue = nightModePrefs3.getString("token", "");
        userlistdata(tokenvalue);
    }

    private void userlistdata(String tokenid) {
        // Dilog.dialog builds the dialog; both callbacks dismiss it.
        final ProgressDialog progressDialog =Dilog.dialog( UsersList.this);
        progressDialog.show();
        Call<UserListPojo> call = Api.getClint().userlistdata(tokenid,versionCode);
        call.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, Response<UserListPojo> response) {
                progressDialog.dismiss();
                // A missing body, as with an unsuccessful HTTP status, leaves the screen unchanged
                // apart from closing the dialog.
                if (response.body() != null ) {
                    if (response.body().getERROR().equals("0")) {
                        userlistmenus.clear();
                        if (response.body().getMEMBERLIST()!=null){
                        for (int i = 0; i < response.body().getMEMBERLIST().size(); i++) {
                            String id = String.valueOf(response.body().getMEMBERLIST().get(i).getUserid());
                            String name = response.body().getMEMBERLIST().get(i).getFullName();
                            String emaile = response.body().getMEMBERLIST().get(i).getEmail();
                            String phon = response.body().getMEMBERLIST().get(i).getMobileNumber();
                            String usertype = response.body().getMEMBERLIST().get(i).getType();
                            String status= response.body().getMEMBERLIST().get(i).getStatus();
                            String currentbalnce = String.valueOf(response.body().getMEMBERLIST().get(i).getBalance());
                            // Every member is added with no filtering on status or type, in server
                            // order.
                            userlistmenus.add(new Userlistmenu(id, name, emaile, phon, usertype, currentbalnce,status));

                        }
                        // The activity is passed both as the context and as the adapter's third
                        // argument.
                        UserLitAdapter adapter = new UserLitAdapter(UsersList.this, userlistmenus,UsersList.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        }else if (response.body().getMESSAGE().equals("No Record Availble")){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(UsersList.this,R.drawable.empty_data_set));
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(UsersList.this,response.body().getMESSAGE(),UsersList.this);
                    }else{
                        Toast.makeText(UsersList.this,response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }


                }
                }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                // Shows the Throwable's toString text, which gives the exception class and its
                // message.
                Toast.makeText(UsersList.this,""+t,Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });




    }


}
