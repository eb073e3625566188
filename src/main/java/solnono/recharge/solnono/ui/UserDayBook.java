/*
 * Shows a day book for the logged-in user. onCreate sends the saved token and the static date to
 * the userdaybook endpoint. The reply fills eight summary TextViews and a one-column list of
 * per-operator rows. Error "0" shows the data, "9" opens the auth dialog, and any other code shows
 * the server message in a Toast; a network failure shows a fixed Toast.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.UserDayBookAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.UserdataPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDayBook extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView currntamt,opbal,reamt,transferamt,requestamt,amt,commission,hscom;

    ArrayList<UserdataPojo.TodayDataBean> todayDataBeanArrayList =new ArrayList<>();
    /**
     * Static and read only in onCreate, so the caller must set it before starting the activity;
     * the empty default is sent as it is.
     */
    public static String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_day_book);
        currntamt = findViewById(R.id.currntamt);
        opbal = findViewById(R.id.opbal);
        reamt = findViewById(R.id.reamt);
        transferamt = findViewById(R.id.transferamt);
        requestamt = findViewById(R.id.requestamt);
        amt = findViewById(R.id.amt);
        commission = findViewById(R.id.commission);
        hscom = findViewById(R.id.hscom);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with span count 1 places items in a single vertical column, the same
        // as a plain linear list.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences preferences = getSharedPreferences("tokenvalue",
                MODE_PRIVATE);
        // Falls back to an empty token when none is stored; the request is still sent, and the
        // server's reply decides what happens.
        String tokenvalue=preferences.getString("token","");
        userdaybook(tokenvalue, date);

    }

    /**
     * Runs the request asynchronously; the progress dialog stays up until one of the callbacks
     * dismisses it.
     */
    private void userdaybook(String tokenid, String date) {
        final ProgressDialog progressDialog = Dilog.dialog(UserDayBook.this);
        progressDialog.show();
        Call<UserdataPojo> call = Api.getClint().userdaybook(tokenid, date);
        call.enqueue(new Callback<UserdataPojo>() {
            @Override
            public void onResponse(Call<UserdataPojo> call, Response<UserdataPojo> response) {
                progressDialog.dismiss();
                // A null body, as on a non-2xx response, only dismisses the dialog and leaves the
                // screen as it was.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Each value is shown exactly as the server sent it, with no parsing or
                        // formatting.
                        String curramt = response.body().getCurrentamount();
                        String opbl = response.body().getOpeningbalance();
                        String reamtt = response.body().getReceive();
                        String transfer = response.body().getTransfer();
                        String requst = response.body().getReqAmt();
                        String amtt = response.body().getAmount();
                        String comm = response.body().getCommission();
                        String hccomm = response.body().getHccommission();

                        currntamt.setText(curramt);
                        opbal.setText(opbl);
                        reamt.setText(reamtt);
                        transferamt.setText(transfer);
                        requestamt.setText(requst);
                        amt.setText(amtt);
                        commission.setText(comm);
                        hscom.setText(hccomm);

                        // If todayData is null, the earlier rows and adapter stay in place;
                        // otherwise the list is cleared and rebuilt in server order.
                        if (response.body().getTodayData() != null) {
                            todayDataBeanArrayList.clear();
                            for (int i = 0; i < response.body().getTodayData().size(); i++) {
                                String OpId = response.body().getTodayData().get(i).getOpId();
                                String name = response.body().getTodayData().get(i).getName();
                                String SuccessAmount = response.body().getTodayData().get(i).getSuccessAmount();
                                String SuccessCount = response.body().getTodayData().get(i).getSuccessCount();
                                String Recharge_Commision = response.body().getTodayData().get(i).getRecharge_Commision();
                                String Images = response.body().getTodayData().get(i).getImages();

                                todayDataBeanArrayList.add(new UserdataPojo.TodayDataBean(OpId, name, SuccessAmount, SuccessCount, Recharge_Commision, Images));

                            }
                            UserDayBookAdapter adapter = new UserDayBookAdapter(UserDayBook.this, todayDataBeanArrayList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(UserDayBook.this, response.body().getMESSAGE(), UserDayBook.this);
                    } else {
                        Toast.makeText(UserDayBook.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserdataPojo> call, Throwable t) {
                progressDialog.dismiss();
                // Every failure cause gets the same message.
                Toast.makeText(UserDayBook.this, "Connection Time Out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Has the public void(View) form that an XML android:onClick handler needs, and behaves like
     * the system Back action.
     */
    public void back_method_data(View view) {
        onBackPressed();
    }
}
