/*
 * Looks up and shows subscriber details for one DTH number. The caller fills the static
 * mobilenumber and opretorcode before the activity starts. onCreate binds the text views,
 * translates the operator code, and calls infocheck. infocheck sends id, pass, the translated code
 * and the number through Api.getRoffer().infodata without blocking, then fills the views from the
 * response's DATA block. The same callback also writes the monthly charge into DthRecharge's
 * static amount field, so it needs a DthRecharge instance to have bound that field first.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.RofferInterface;
import solnono.recharge.solnono.pojo.InfoDthPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DthActivity extends AppCompatActivity implements RofferInterface {
    /**
     * Number sent with the info request; read once, when onCreate calls infocheck, so it must be
     * assigned before this activity is created.
     */
    public static String mobilenumber = "";
    /**
     * The caller's operator code. onCreate maps it to the info-service code without changing this
     * field, and codes outside the mapping pass through unchanged.
     */
    public static String opretorcode = "";
    ImageView back;
    /**
     * Bound in onCreate and written one by one in the success branch of infocheck.
     */
    TextView page_title,vc,rmn,mobilenumber1,rcdate,monthlyammount,balnce;
    TextView username,pincode,addresss,distric,city,satte;
    /**
     * Sent as the first two arguments of the infodata request.
     */
    String id ="YOUR_API_ID";
    String pass  = "YOUR_API_PASSWORD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);
        pincode=findViewById(R.id.pincode);
        username=findViewById(R.id.username);
        vc=findViewById(R.id.vc);
        rmn=findViewById(R.id.rmn);
        mobilenumber1=findViewById(R.id.mobilenumber);
        rcdate=findViewById(R.id.rcdate);
        monthlyammount=findViewById(R.id.monthlyammount);
        balnce=findViewById(R.id.balnce);
        addresss=findViewById(R.id.addresss);
        distric=findViewById(R.id.distric);
        city=findViewById(R.id.city);
        satte=findViewById(R.id.satte);
        page_title=findViewById(R.id.page_title);
        page_title.setText("DTH");
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // Map the recharge operator code to the code used by the info service
        String opretorcode = DthActivity.opretorcode;
        // Each test compares the caller's value, and an else-if chain runs only one branch, so "1"
        // becomes "2" and stops there instead of being remapped again by the later "2" to "6"
        // test.
        if (opretorcode.equalsIgnoreCase("1")) {
            opretorcode = "2";
        } else if (opretorcode.equalsIgnoreCase("3")) {
            opretorcode = "4";
        } else if (opretorcode.equalsIgnoreCase("5")) {
            opretorcode = "11";
        }else if (opretorcode.equalsIgnoreCase("6")) {
            opretorcode = "23";
        }else if (opretorcode.equalsIgnoreCase("2")) {
            opretorcode = "6";
        } else if (opretorcode.equalsIgnoreCase("7")) {
            opretorcode = "24";
        }else if (opretorcode.equalsIgnoreCase("9")) {
            opretorcode = "25";
        }else if (opretorcode.equalsIgnoreCase("10")) {
            opretorcode = "26";
        }else if (opretorcode.equalsIgnoreCase("11")) {
            opretorcode = "27";
        }else if (opretorcode.equalsIgnoreCase("12")) {
            opretorcode = "28";
        }else if (opretorcode.equalsIgnoreCase("20")) {
            opretorcode = "29";
        }

        // The request starts after every view is bound, so the callback can write to them.
        infocheck(opretorcode);

    }

    /**
     * Shows a progress dialog, queues the request, and handles the reply in Retrofit's callbacks,
     * which on Android run on the main thread. Both onResponse and onFailure dismiss the dialog
     * first, so it never stays up after a reply or a failure.
     */
    private void infocheck(String opretorcode) {
        final ProgressDialog dialog = new ProgressDialog(DthActivity.this);
        dialog.setMessage("Please wait...");
        // This blocks only touches outside the dialog; other cancel paths are left at the dialog's
        // defaults.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<InfoDthPojo> rofferCall = Api.getRoffer().infodata(id,pass,opretorcode,mobilenumber);
        rofferCall.enqueue(new Callback<InfoDthPojo>() {
            @Override
            public void onResponse(@NonNull Call<InfoDthPojo> call, @NonNull Response<InfoDthPojo> response) {
                dialog.dismiss();
                // A non-2xx HTTP reply only dismisses the dialog and shows nothing.
                if (response.isSuccessful()) {
                    InfoDthPojo roffer = response.body();
                    // Error "1" and any unlisted code toast the server message; "0" fills the
                    // views; "9" goes to Dilog.authdialog.
                    if (roffer.getError().equals("1")) {
                        Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (roffer.getError().equals("0")) {
                        // An error of "0" with no DATA block still toasts the message, so the user
                        // is not left with blank views and no explanation.
                        if (response.body().getDATA() == null) {
                            Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {

                            String name = response.body().getDATA().getName();
                            String VC = response.body().getDATA().getVC();
                            String rmnn = response.body().getDATA().getRmn();
                            String Balance = response.body().getDATA().getBalance();
                            String monthly = response.body().getDATA().getMonthly();
                            String nrd = response.body().getDATA().getNextRechargeDate();
                            String addresssss = response.body().getDATA().getAddress();
                            String dis = response.body().getDATA().getDistrict();
                            String citys = response.body().getDATA().getCity();
                            String sate = response.body().getDATA().getState();
                            String pin = response.body().getDATA().getPINCode();
                            username.setText(name);
                            vc.setText(VC);
                            rmn.setText(rmnn);
                            rcdate.setText(nrd);
                            monthlyammount.setText(monthly);
                            balnce.setText(Balance);
                            // Prefills DthRecharge's static amount field with the monthly charge,
                            // so the recharge form shows it when the user goes back.
                            DthRecharge.amount.setText(monthly);
                            addresss.setText(addresssss);
                            distric.setText(dis);
                            city.setText(citys);
                            satte.setText(sate);
                            pincode.setText(pin);
                        }
                    } else if (response.body().getError().equals("9")) {
                        Dilog.authdialog(DthActivity.this, response.body().getMessage(), DthActivity.this);
                    } else {
                        Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<InfoDthPojo> call, @NonNull Throwable t) {
                dialog.dismiss();
                // Every transport failure, not only a timeout, shows this same text.
                Toast.makeText(DthActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });



    }

    /**
     * Required by RofferInterface; this screen ignores the value it is given.
     */
    @Override
    public void price(String value) {

    }
}
