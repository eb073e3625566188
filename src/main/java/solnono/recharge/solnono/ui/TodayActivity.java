/*
 * Shows today's recharge dashboard. onCreate binds the views, reads the stored token and the app
 * version code, and fires one asynchronous dashboard request. That request's callback fills the
 * balance, commission and top-up labels, the per-status totals and the most recent recharge card,
 * then loads the operator image. The closing balance from the response is saved to the "ammount"
 * preferences. Tapping a status tile sets the static Today_recharge_Activity.status filter and
 * opens that screen with a title extra, so the filter must be written before startActivity.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.DashBordPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayActivity extends AppCompatActivity implements View.OnClickListener{

    TextView balance,topup,commission,txtno,date,msg,opretor,mobilenumber,opid,amt,main_balance;
    /**
     * Closing balance from the latest successful dashboard response; empty until one arrives.
     */
    String  ClosingBalance="";

     LinearLayout success_Layout,pending_Layout,refund_Layout,failed_Layout;

    /**
     * imageView shows the operator image of the last recharge entry, loaded by pic().
     */
    ImageView imageView,back;
    TextView success_Price,pending_Price,refund_Price,failed_Price;

    /**
     * These point at the "ammount" preferences. They are assigned after the request is enqueued,
     * which still works because the response callback runs on the main thread only after onCreate
     * has returned.
     */
    SharedPreferences prefss;
    SharedPreferences.Editor editor1;
     /**
      * Version code as a string, sent with the dashboard request; stays empty if the package
      * lookup fails.
      */
     String versionCode="";
    PackageInfo pInfo = null;
    /**
     * Image path of the last LastRecharge entry processed; pic() turns it into a full image URL.
     */
    String imgurl="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_statement);

      txtno=(TextView) findViewById(R.id.txtno);
      date=(TextView) findViewById(R.id.date);
      msg=(TextView) findViewById(R.id.msg);
      opretor=(TextView) findViewById(R.id.opretor);
      mobilenumber=(TextView) findViewById(R.id.mobilenumber);
      amt=(TextView) findViewById(R.id.amt);
      imageView=(ImageView)findViewById(R.id.imageView);
      opid=(TextView) findViewById(R.id.opid);
      imageView=(ImageView) findViewById(R.id.imageView);
      back=(ImageView)findViewById(R.id.back);





        main_balance=(TextView) findViewById(R.id.main_balance);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The version lookup has to happen before dashbord() below, which sends versionCode; a
        // NameNotFoundException only leaves it empty.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        commission=(TextView) findViewById(R.id.commission);
        balance=(TextView) findViewById(R.id.balance);
        topup=(TextView) findViewById(R.id.topup);


        success_Layout=(LinearLayout)findViewById(R.id.success_layout);
        pending_Layout=(LinearLayout)findViewById(R.id.pending_layout);
        refund_Layout=(LinearLayout)findViewById(R.id.refund_layout);
        failed_Layout=(LinearLayout)findViewById(R.id.failed_layout);

        success_Layout.setOnClickListener(this);
        pending_Layout.setOnClickListener(this);
        refund_Layout.setOnClickListener(this);
        failed_Layout.setOnClickListener(this);

        success_Price=(TextView) findViewById(R.id.successRs);
        pending_Price=(TextView)findViewById(R.id.pendingRs);
        refund_Price=(TextView)findViewById(R.id.refundRs);
        failed_Price=(TextView)findViewById(R.id.failedRs);


        // The token is stored under "token" in the "tokenvalue" preferences; if it is missing, an
        // empty string is sent.
        SharedPreferences pref = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        String tokenvalue = pref.getString("token", "");
         dashbord(tokenvalue);
           prefss = getSharedPreferences("ammount", Context.MODE_PRIVATE);
           editor1 =prefss.edit();


    }

    @Override
    public void onClick(View view) {

        // Every tile opens the same report screen; only the title extra and the static status
        // differ. The status goes through a static field because Today_recharge_Activity reads it
        // in onCreate rather than from the Intent.
        switch (view.getId())
        {
            case R.id.pending_layout:
                Intent intent = new Intent(TodayActivity.this, Today_recharge_Activity.class);
                intent.putExtra("title","Pending Txns");
                Today_recharge_Activity.status="Processing";
                      startActivity(intent);
                break;


            case R.id.success_layout:
                 intent = new Intent(TodayActivity.this, Today_recharge_Activity.class);

                intent.putExtra("title","Success Txns");
                Today_recharge_Activity.status="success";
                startActivity(intent);
                break;

            case R.id.failed_layout:
                intent = new Intent(TodayActivity.this, Today_recharge_Activity.class);
                intent.putExtra("title","Failed Txns");
                Today_recharge_Activity.status="Failed";
                startActivity(intent);
                break;

            // The refund tile sends an empty status with the title "All Txns", so the report
            // screen queries with an empty status string.
            case R.id.refund_layout:
                intent = new Intent(TodayActivity.this, Today_recharge_Activity.class);
                intent.putExtra("title","All Txns");
                Today_recharge_Activity.status="";
                startActivity(intent);
                break;


        }

    }
    /**
     * Shows a progress dialog, enqueues the dashboard call with the token and version code, and
     * dismisses the dialog on both response and failure. Only ERROR "0" fills the screen; ERROR
     * "9" opens the auth dialog; other codes and network failures leave every label unchanged.
     */
    private void dashbord(String tokenid) {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();

        Call<DashBordPojo> call = Api.getClint().dashbourdhome(tokenid,versionCode);
        call.enqueue(new Callback<DashBordPojo>() {
            @Override
            public void onResponse(Call<DashBordPojo> call, Response<DashBordPojo> response) {
                progressDialog.dismiss();

                // A null body, as with a non-2xx HTTP status, skips all updates.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {


                        String Commission=response.body().getCommission();
                        String OpeningBalance=response.body().getOpeningBalance();
                               ClosingBalance=response.body().getClosingBalance();
                        response.body().getNotification();
                        String TopUpAmount=response.body().getTopUpAmount();

                        commission.setText("₹ "+Commission);
                        balance.setText("₹ "+OpeningBalance);
                        topup.setText("₹ "+TopUpAmount);

                        main_balance.setText("Bal ₹ "+ClosingBalance);

                        // The closing balance is stored under key "balance" in the "ammount"
                        // preferences, where the recharge screens read it. commit() writes
                        // synchronously before the loop below runs.
                        editor1.putString("balance",ClosingBalance).commit();

                        // The status totals, the last recharge card and the image all depend on
                        // TodayData being present; pic() is only reached through this branch.
                        if (response.body().getTodayData() != null) {

                            // Each entry overwrites its tile's label, so when a status repeats the
                            // last entry wins; PENDING, HOLD and PROCESSING all share the pending
                            // tile.
                            for(int i=0;i<response.body().getTodayData().size();i++) {

                                String    status = response.body().getTodayData().get(i).getStatusId();
                                              String    ammount =String.valueOf(response.body().getTodayData().get(i).getAmt());

                                  if(status.equalsIgnoreCase("SUCCESS")) {

                                      success_Price.setText(ammount);
                                  }

                                if(status.equalsIgnoreCase("FAILED")) {

                                    failed_Price.setText(ammount);
                                }
                                if(status.equalsIgnoreCase("PENDING")||status.equalsIgnoreCase("HOLD")||status.equalsIgnoreCase("PROCESSING")) {

                                    pending_Price.setText(ammount);
                                }


                                // On a REFUNDED entry the refund label first gets its own amount
                                // and is then replaced by the sum of all four labels as they stand
                                // at that moment. For example, success 100, failed 20, pending 5
                                // and refunded 10 show 135.0. parseFloat throws
                                // NumberFormatException if any label holds non-numeric text.
                                if(status.equalsIgnoreCase("REFUNDED")) {

                                    refund_Price.setText(""+ammount);

                                    float successKam = Float.parseFloat(success_Price.getText().toString());
                                    float failedKam = Float.parseFloat(failed_Price.getText().toString());
                                    float panddingkam= Float.parseFloat(pending_Price.getText().toString());
                                    float refundkam= Float.parseFloat(refund_Price.getText().toString());
                                    float total= successKam+failedKam+panddingkam+refundkam;
                                    refund_Price.setText(""+total);
                                }


                            }



                            // All entries write to the same card views, so only the last entry
                            // stays visible, and imgurl ends up holding that entry's image path.
                            if (response.body().getLastRecharge() != null) {

                                for (int j = 0; j < response.body().getLastRecharge().size(); j++) {
                                               imgurl    = response.body().getLastRecharge().get(j).getImages();
                                    String    rechargeDate=response.body().getLastRecharge().get(j).getDate();
                                    String ammount= response.body().getLastRecharge().get(j).getAmount();
                                    String optype= response.body().getLastRecharge().get(j).getOperator();
                                    String mobile= response.body().getLastRecharge().get(j).getMobileNO();
                                    String satus= response.body().getLastRecharge().get(j).getStatus();
                                    String rechargid= String.valueOf(response.body().getLastRecharge().get(j).getRechargeID());
                                    String opretoroid= String.valueOf(response.body().getLastRecharge().get(j).getOrignalOperatorId());

                                         amt.setText("₹"+ammount);
                                     date.setText(rechargeDate);
                                    msg.setText("Your Recharge "+satus);
                                    txtno.setText("Recharge Id : "+rechargid);
                                    mobilenumber.setText(mobile);
                                    opretor.setText("Recharge of "+optype+" Mobile");
                                    opid.setText("Opretor Id :"+opretoroid);


                                    // The message and amount turn green for SUCCESS in any letter
                                    // case and red for every other status.
                                    if (satus.equalsIgnoreCase("SUCCESS")) {
                                        msg.setTextColor(Color.GREEN);
                                        amt.setTextColor(Color.GREEN);
                                    }
                                    else
                                    {
                                        msg.setTextColor(Color.RED);
                                        amt.setTextColor(Color.RED);
                                    }


                                }
                            }
                            pic();

                        }
                    }
                    // This check is independent of the "0" branch; ERROR "9" opens
                    // Dilog.authdialog with the server's message.
                    if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(TodayActivity.this,response.body().getMESSAGE(),TodayActivity.this);
                    }
                }

            }

            @Override
            public void onFailure(Call<DashBordPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }
    /**
     * Removes every "~" from the stored path and appends the result to the image host, so
     * "~/op/a.png" becomes "/op/a.png" after the host. A null path loads the noimage drawable
     * instead, and noimage is also the placeholder while a remote image loads.
     */
    private void pic()
    {
        if(imgurl!=null) {
             imgurl = imgurl.replace("~", "");
            String imageUrl = "http://images.example".concat(imgurl);
            Glide.with(this).load(imageUrl).placeholder(R.drawable.noimage).into(imageView);
        }
        else
        {
            Glide.with(this).load(R.drawable.noimage).placeholder(R.drawable.noimage).into(imageView);

        }
    }
}
