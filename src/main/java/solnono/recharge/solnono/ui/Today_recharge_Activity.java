/*
 * Lists recharge report rows for one status filter over today's date. onCreate reads the token,
 * formats today's date, and calls ststusdata with the static status set by the launching screen,
 * using today as both start and end date. Each successful response clears the shared row list and
 * installs a new RechargeReportAdapter. A scroll listener tracks when the list nears its end and
 * advances page_number. performPaging fetches the report page for that number, ten items at a
 * time, and replaces the list contents the same way; both requests store their Call in the same
 * field.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import solnono.recharge.solnono.Adapters.RechargeReportAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.Rechargreportmenu;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.RechargReportPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Today_recharge_Activity extends AppCompatActivity {
    int pastVisible;
    /**
     * Filter written by the launching screen before startActivity and read once in onCreate; an
     * empty string is sent to the server unchanged.
     */
    public static  String status="";
     /**
      * Static title label, set in onCreate from the "title" extra.
      */
     public static TextView title;
    RecyclerView recycleview;
    ImageView back;
    /**
     * isLoading starts true and previousTotal starts at 0, so the first downward scroll over a
     * non-empty list clears the flag. page_number starts at 1 and item_count is the page size sent
     * to the server.
     */
    boolean isLoading = true;
    int page_number =1;
    int item_count =10;
    int previousTotal = 0;
    AVLoadingIndicatorView pagingProgress;
    /**
     * Number of items before the end at which the next page is triggered.
     */
    int viewThrshold = 1;
     String con = "scroll";
    LinearLayoutManager linearLayoutManager;
    int visibleItem;
    int totalItemCount;
    TextView amount,textAmount;
    /**
     * Formats today as two-digit month, two-digit day and four-digit year separated by slashes;
     * the same string is used for both the from and to dates.
     */
    SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Shared row list. Both requests clear it before refilling, so each response replaces the rows
     * rather than appending to them.
     */
    ArrayList<Rechargreportmenu>rechargreportmenus=new ArrayList<>();
    String tokenvalue,thisDate;
     /**
      * Holds the most recent request from either ststusdata or performPaging.
      */
     Call<RechargReportPojo> call;
        LinearLayout layoutvalue;
    String title_Name;

    String versionCode="";
    PackageInfo pInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_recharge_);
        pagingProgress = findViewById(R.id.pagingprogress);
        layoutvalue=(LinearLayout) findViewById(R.id.layoutvalue);

        title=(TextView) findViewById(R.id.title);

        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");


        // The version code is sent with the status report request and stays empty if the lookup
        // fails.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        back = (ImageView) findViewById(R.id.back);
        recycleview=(RecyclerView) findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        // A GridLayoutManager with span count 1 gives a single column and is still a
        // LinearLayoutManager, which the scroll listener needs for findFirstVisibleItemPosition.
        linearLayoutManager=new GridLayoutManager(getApplicationContext(),1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());



        SharedPreferences pref = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
          tokenvalue = pref.getString("token", "");
          Date thialldate = new Date();
           thisDate = currentDate.format(thialldate);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

       // The launching Intent must carry a "title" extra, because getExtras() returns null for an
       // Intent without extras; TodayActivity sets it on every tile.
       title_Name= getIntent().getExtras().getString("title");
        title.setText(title_Name);

        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Child count is the number of rows on screen, item count is the number of rows in
                // the adapter, and pastVisible is the first visible position.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls (positive dy) update the paging state.
                if (dy > 0) { //check for scroll down
                    if (isLoading) {
                        // When the list has grown since the last load, that load is treated as
                        // finished: the flag is cleared and the new size is remembered.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // The end is reached when the items beyond the visible window fit within the
                    // threshold. For example, 10 items with 5 visible and first visible position 4
                    // gives 10 − 5 = 5 ≤ 4 + 1, so the flag is set again and page_number goes to
                    // 2.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        // End has been reached
                        isLoading = true;
                        page_number++;
                        con.equals("null");
                    }
                }
            }
        });

        // The initial load uses the static status and today's date for both ends of the range.
        ststusdata(tokenvalue,status,thisDate,thisDate);

    }

    /**
     * Requests page page_number of size item_count, with an empty last argument, and shows the
     * paging spinner until a response or failure arrives.
     */
    public void performPaging() {


                call = Api.getClint().rechargreportdata(tokenvalue,page_number,item_count,"");
                recycleview.setVisibility(View.VISIBLE);
                pagingProgress.setVisibility(View.VISIBLE);
                pagingProgress.show();
                call.enqueue(new Callback<RechargReportPojo>() {
                    @Override
                    public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                        pagingProgress.hide();
                        pagingProgress.setVisibility(View.GONE);
                       // A non-2xx response only hides the spinner.
                       if(response.isSuccessful()) {
                           RechargReportPojo rechargReportPojo = response.body();
                           // ERROR "9" opens the auth dialog, "0" rebuilds the list, and any other
                           // code shows the server message in a Snackbar; a duration of 0 equals
                           // Snackbar.LENGTH_LONG.
                           if (rechargReportPojo.getERROR().equals("9")) {
                               if (response.body().getERROR().equals("9")) {

                                   Dilog.authdialog(Today_recharge_Activity.this, response.body().getMESSAGE(), Today_recharge_Activity.this);
                               }
                           } else if (rechargReportPojo.getERROR().equals("0")) {
                               // The list is cleared before the null check, so a null REPORT
                               // leaves it empty without installing a new adapter.
                               rechargreportmenus.clear();
                               if (response.body().getREPORT() != null) {
                                   for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                       String FullName = String.valueOf(response.body().getREPORT().get(i).getFullName());
                                       String Date = response.body().getREPORT().get(i).getDate();
                                       String ammount = response.body().getREPORT().get(i).getAmount();
                                       String optype = response.body().getREPORT().get(i).getOperator();

                                       String mobiless = response.body().getREPORT().get(i).getMobileNO();
                                       String satus = response.body().getREPORT().get(i).getStatus();
                                       String rechargid = String.valueOf(response.body().getREPORT().get(i).getRechargeID());

                                       String opretoroid = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());

                                       String image = response.body().getREPORT().get(i).getImages();


                                       // Two empty strings fill the constructor's sixth and
                                       // seventh slots, with the same field mapping that
                                       // ststusdata uses.
                                       Rechargreportmenu rechargreportmenu = new Rechargreportmenu(FullName, ammount, optype, mobiless, satus, "", "", rechargid, opretoroid, Date, image);
                                       rechargreportmenus.add(rechargreportmenu);
                                   }

                                   // A new adapter is built for every response and replaces the
                                   // previous one on the RecyclerView.
                                   RechargeReportAdapter adapter = new RechargeReportAdapter(Today_recharge_Activity.this, rechargreportmenus);
                                   recycleview.setAdapter(adapter);
                                   adapter.notifyDataSetChanged();

                               }

                           } else {

                               Snackbar.make(layoutvalue, rechargReportPojo.getMESSAGE(), 0).show();

                           }
                       }
                    }



                    @Override
                    public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                        pagingProgress.setVisibility(View.GONE);
                        pagingProgress.hide();

                        Toast.makeText(Today_recharge_Activity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                    }
                });



    }


    /**
     * Shows a progress dialog and requests the report by token, status, from date, to date and
     * version code. A null body or a network failure only dismisses the dialog.
     */
    private void ststusdata(String tokenid, String status,String Formdate,String todate) {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
         call = Api.getClint().successrechargreport(tokenid, status,Formdate,todate,versionCode);
        call.enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        rechargreportmenus.clear();
                         // The no-record message is matched case-insensitively. It hides the list
                         // and sets empty_data_set as the background of layoutvalue; the rows were
                         // already cleared above.
                         if(response.body().getMESSAGE().equalsIgnoreCase("No Record Availble"))
                        {
                            recycleview.setVisibility(View.GONE);
                            layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(Today_recharge_Activity.this,
                                    R.drawable.empty_data_set)) ;
                        }else {



                            // Each REPORT entry becomes one row, in the order the server returns
                            // them.
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {

                                String FullName = String.valueOf(response.body().getREPORT().get(i).getFullName());
                                String Date = response.body().getREPORT().get(i).getDate();
                                String ammount = response.body().getREPORT().get(i).getAmount();
                                String optype = response.body().getREPORT().get(i).getOperator();
                                String mobiless = response.body().getREPORT().get(i).getMobileNO();
                                String satus = response.body().getREPORT().get(i).getStatus();
                                String rechargid = String.valueOf(response.body().getREPORT().get(i).getRechargeID());

                                String opretoroid = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());
                                String image = response.body().getREPORT().get(i).getImages();

                                Rechargreportmenu rechargreportmenu = new Rechargreportmenu(FullName, ammount, optype, mobiless, satus, "", "", rechargid, opretoroid, Date, image);
                                rechargreportmenus.add(rechargreportmenu);
                            }
                             RechargeReportAdapter adapter = new RechargeReportAdapter(Today_recharge_Activity.this, rechargreportmenus);
                            recycleview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }else if (response.body().getERROR().equals("9")) {

                           Dilog.authdialog(Today_recharge_Activity.this,response.body().getMESSAGE(), Today_recharge_Activity.this);
                       }
                    else
                    {
                        // Any other ERROR code shows the server message in a short toast.
                        Toast.makeText(Today_recharge_Activity.this, response.body().getMESSAGE(),
                                Toast.LENGTH_SHORT) .show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


}
