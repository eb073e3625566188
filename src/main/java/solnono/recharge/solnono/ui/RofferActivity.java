/*
 * Fetches the operator offers for one mobile number and lets the user pick one to recharge with.
 * Callers set the static opretorcode, mobilenumber and spinnerPosition before starting it.
 * onCreate converts the operator code, sets up the list and calls roffer, which posts the request
 * and fills the list from the reply. Picking an offer copies the number, rounded amount, caller's
 * operator code and spinner position into MobileRechargeActivity's static fields, opens that
 * screen and finishes this one.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.PlansAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.RofferInterface;
import solnono.recharge.solnono.pojo.PojoRoffer;
import solnono.recharge.solnono.pojo.RDATum;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RofferActivity extends AppCompatActivity implements RofferInterface {
    Fragment fragment;
    PlansAdapter plansAdapter;
    RecyclerView recyclerView;
    /**
     * Static, so callers set it before starting the activity. It is read in onCreate and again
     * when an offer is picked.
     */
    public static String opretorcode = "";
    public static String mobilenumber = "";
    /**
     * id and pass are sent as the first two arguments of the offer request.
     */
    String pass = "YOUR_ROFFER_PASSWORD";
    String id = "YOUR_ROFFER_ID";
    /**
     * Replaced by the list from a successful reply and handed to the adapter.
     */
    ArrayList<RDATum> list = new ArrayList<RDATum>();
    public static int spinnerPosition;
    ImageView back;
    TextView page_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);
        // Converts the caller's operator code to the code the offer service expects, e.g. "5"
        // becomes "11"; codes not listed pass through unchanged. The static field keeps the
        // caller's code.
        String opretorcode = RofferActivity.opretorcode;
        if (opretorcode.equalsIgnoreCase("1")) {
            opretorcode = "2";
        } else if (opretorcode.equalsIgnoreCase("3")) {
            opretorcode = "4";
        } else if (opretorcode.equalsIgnoreCase("5")) {
            opretorcode = "11";
        } else if (opretorcode.equalsIgnoreCase("6")) {
            opretorcode = "23";
        } else if (opretorcode.equalsIgnoreCase("2")) {
            opretorcode = "6";
        }
        page_title=findViewById(R.id.page_title);
        page_title.setText("Roffer");
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        roffer(opretorcode);
    }

    /**
     * Left empty; picks from the list go to the separate callback built in roffer, not here.
     */
    @Override
    public void price(String value) {

    }

    /**
     * The dialog cannot be closed by touching outside it and is dismissed in both callbacks. The
     * request carries id, pass, the static mobile number, the converted operator code and a fixed
     * "2".
     */
    private void roffer(String opretorcode) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<PojoRoffer> rofferCall = Api.getRoffer().getOffer(id, pass, mobilenumber, opretorcode, "2");
        rofferCall.enqueue(new Callback<PojoRoffer>() {
            @Override
            public void onResponse(Call<PojoRoffer> call, Response<PojoRoffer> response) {
                dialog.dismiss();
                // Only an HTTP success is read; any other status just closes the dialog. Within
                // it, STATUS "1" fills the list and any other status shows the reply's message.
                if (response.isSuccessful()) {
                    PojoRoffer roffer = response.body();
                    if (roffer.getSTATUS().equals("1")) {
                        list = roffer.getRDATA();
                        RofferInterface rofferInterface = new RofferInterface() {
                            @Override
                            public void price(String value) {
                                Intent it = new Intent(RofferActivity.this, MobileRechargeActivity.class);
                                MobileRechargeActivity.mobilenumber_str = mobilenumber;
                                // The price arrives as text and is rounded to a whole number, so
                                // "149.50" gives 150 and "149.49" gives 149. Text that is not a
                                // number throws NumberFormatException.
                                int val = Math.round(Float.parseFloat(value));
                                MobileRechargeActivity.amount_str = String.valueOf(val);
                                // The recharge screen takes the caller's code, not the offer
                                // service's.
                                MobileRechargeActivity.opcode = RofferActivity.opretorcode;
                                MobileRechargeActivity.spinnerPosition = spinnerPosition;
                                startActivity(it);
                                // Finishing removes this list, so going back from the recharge
                                // screen does not land here.
                                finish();
                            }
                        };
                        // The adapter takes each plan kind in its own argument slot; only the
                        // offer list (second) and the callback (third) are filled here.
                        plansAdapter = new PlansAdapter(RofferActivity.this, list, rofferInterface, null, null, null, null, null, null, null, null);
                        recyclerView.setAdapter(plansAdapter);
                    } else {
                        Toast.makeText(RofferActivity.this, roffer.getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoRoffer> call, Throwable t) {
                dialog.dismiss();
                // Every failure, not only a timeout, is reported with this message.
                Toast.makeText(RofferActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
