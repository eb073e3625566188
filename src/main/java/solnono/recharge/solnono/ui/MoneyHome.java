/*
 * Shows a customer's money-transfer name, mobile number and limits, read from the "dmt_Detail"
 * preferences, and works out the remaining limit as total minus used. The other public methods
 * each take a View so they can be used as click handlers; they open the add-beneficiary,
 * beneficiary-list and report screens or go back.
 */
package solnono.recharge.solnono.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import solnono.recharge.solnono.R;

public class MoneyHome extends AppCompatActivity {
    TextView total_limit,Used_limit,remaning_limit,name,pro_number;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_home);
        total_limit=(TextView)findViewById(R.id.total_limit);
        Used_limit=(TextView)findViewById(R.id.Used_limit);
        remaning_limit=(TextView)findViewById(R.id.remaning_limit);
        name=(TextView)findViewById(R.id.name);
        pro_number=(TextView)findViewById(R.id.pro_number);

        SharedPreferences detils;
        detils = getSharedPreferences("dmt_Detail", MODE_PRIVATE);

        String custmobile=detils.getString("custmobile","");
        String custname=detils.getString("custname","");
        String total_limits=detils.getString("total_limit","");
        String Used_limits=detils.getString("Used_limit","");
        total_limit.setText(total_limits);
        Used_limit.setText(Used_limits);
        // A limit that is missing or not a number leaves the remaining limit blank.
        try {
            float totalValue=Float.parseFloat(total_limits);
            float usedValue=Float.parseFloat(Used_limits);
            // Example: total "5000" and used "1200.5" give 3799.5, shown as "3799.5" through float
            // string conversion.
            float remainingValue=totalValue-usedValue;
            remaning_limit.setText(""+remainingValue);
        } catch (NumberFormatException e) {
            remaning_limit.setText("");
        }
        name.setText(custname);
        pro_number.setText(custmobile);


    }
    public void Add_beneficary_method(View view) {
        Intent it=new Intent(this, AddBanefeciary.class);
        startActivity(it);
    }
    public void beneficiarylist_method(View view) {

        Intent it=new Intent(this, BeneficeryList.class);
        startActivity(it);
    }
    /**
     * Goes back the same way as the system back button.
     */
    public void back_data(View view) {

        onBackPressed();
    }
    public void moneytransferreport_method(View view) {

        Intent it=new Intent(this, DMTListActivity.class);
        startActivity(it);
    }




}
