/*
 * Shows the stored wallet balance and the bill-payment cards, making visible each card whose
 * service name is in the local service table from DatabaseHelper. Tapping a card writes a mode
 * code and a title into static fields of AllBillpaymentActivity and then starts that activity, so
 * the choice travels through those fields rather than Intent extras. Every step happens once, in
 * onCreate.
 */
package solnono.recharge.solnono.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import solnono.recharge.solnono.DatabaseHelper;
import solnono.recharge.solnono.PinCheck;
import solnono.recharge.solnono.R;

public class BillpaymentActivity extends AppCompatActivity {
    /**
     * One card per bill type. The loop below only ever sets cards VISIBLE, so a card whose service
     * is absent keeps the visibility the layout gives it.
     */
    CardView card_eletricity, card_gas, card_water, card_brodband, card_landline;

    TextView main_balance;
    /**
     * Filled from DatabaseHelper in onCreate; its size bounds the loop that picks which cards to
     * show.
     */
    ArrayList<PinCheck.ServicespBean> servicespBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billpayment);
        card_eletricity = findViewById(R.id.card_eletricity);
        card_gas = findViewById(R.id.card_gas);
        card_water = findViewById(R.id.card_water);
        card_brodband = findViewById(R.id.card_brodband);
        card_landline = findViewById(R.id.card_landline);


        main_balance = findViewById(R.id.main_balance);
        // The balance is read as an already formatted string from the "ammount" preferences and
        // shown as is, falling back to the default when none has been saved.
        SharedPreferences sharedmobile = getSharedPreferences("ammount", Context.MODE_PRIVATE);
        String bal_str = sharedmobile.getString("balance", "");
        main_balance.setText(bal_str);

        servicespBeans.clear();
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        servicespBeans.addAll(databaseHelper.getallservices());
        // show only the bill cards for services stored locally
        for (int i = 0; i < servicespBeans.size(); i++) {
            // Names match case-insensitively, so "Gas" and "GAS" both show the gas card, and a
            // name matching none of the five branches is ignored. Each pass fetches the list from
            // the database again and indexes it by i, which assumes the same order and size as
            // servicespBeans.
            String s = databaseHelper.getallservices().get(i).getName();
            if (s.equalsIgnoreCase("ELECTRICITY")) {
                card_eletricity.setVisibility(View.VISIBLE);
            } else if (s.equalsIgnoreCase("LANDLINE")) {
                card_landline.setVisibility(View.VISIBLE);
            } else if (s.equalsIgnoreCase("BROADBAND")) {
                card_brodband.setVisibility(View.VISIBLE);
            } else if (s.equalsIgnoreCase("WATER")) {
                card_water.setVisibility(View.VISIBLE);
            } else if (s.equalsIgnoreCase("GAS")) {
                card_gas.setVisibility(View.VISIBLE);
            }
        }

        card_eletricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode and Title are static on the target activity, so they must be assigned
                // before startActivity. Each card writes its own pair: electricity "3", gas "5",
                // landline "6", broadband "7", water "8".
                AllBillpaymentActivity.mode = "3";
                AllBillpaymentActivity.Title = "ELECTRICITY";
                Intent it=new Intent(BillpaymentActivity.this,AllBillpaymentActivity.class);
                startActivity(it);
            }
        });
        card_landline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllBillpaymentActivity.mode = "6";
                AllBillpaymentActivity.Title = "Landline";
                Intent it=new Intent(BillpaymentActivity.this,AllBillpaymentActivity.class);
                startActivity(it);
            }
        });
        card_brodband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllBillpaymentActivity.mode = "7";
                AllBillpaymentActivity.Title = "BROADBAND";
                Intent it=new Intent(BillpaymentActivity.this,AllBillpaymentActivity.class);
                startActivity(it);
            }
        });
        card_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllBillpaymentActivity.mode = "8";
                AllBillpaymentActivity.Title = "Water";
                Intent it=new Intent(BillpaymentActivity.this,AllBillpaymentActivity.class);
                startActivity(it);
            }
        });
        card_gas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllBillpaymentActivity.mode = "5";
                AllBillpaymentActivity.Title = "Gas";
                Intent it=new Intent(BillpaymentActivity.this,AllBillpaymentActivity.class);
                startActivity(it);
            }
        });
    }
    /**
     * Takes a View so it can serve as a click handler, and simply goes back.
     */
    public void back_pay(View view) {
        onBackPressed();
    }
}
