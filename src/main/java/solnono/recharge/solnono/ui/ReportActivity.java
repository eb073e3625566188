/*
 * Menu that opens the report screens. onCreate shows the user-list and user-bank-details cards
 * only for the stored role codes "4", "5" and "6". Every other method opens one report activity or
 * goes back.
 */
package solnono.recharge.solnono.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import solnono.recharge.solnono.R;

public class ReportActivity extends AppCompatActivity {
    CardView userlist_card,user_bank_details_card,bank_list_card;
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        userlist_card=findViewById(R.id.userlist_card);
        user_bank_details_card=findViewById(R.id.user_bank_details_card);
        // bank_list_card is found but its visibility is not changed here, so it stays as the
        // layout defines it.
        bank_list_card=findViewById(R.id.bank_list_card);

        // The role is read once. With nothing stored, the empty default falls to the else branch
        // and both cards are hidden.
        type = getSharedPreferences("usertype", MODE_PRIVATE).getString("user","");

        if (type.equalsIgnoreCase("4") || type.equalsIgnoreCase("5") || type.equalsIgnoreCase("6")) {
            userlist_card.setVisibility(View.VISIBLE);
            user_bank_details_card.setVisibility(View.VISIBLE);
        }else {
            userlist_card.setVisibility(View.GONE);
            user_bank_details_card.setVisibility(View.GONE);
        }

    }

    /**
     * Each of these methods takes a View so it can serve as a click handler, and none reads the
     * argument. Each starts its screen without extras and does not finish, so this menu stays
     * underneath.
     */
    public void recharge_report(View view)
    {
        Intent it=new Intent(ReportActivity.this,Recharge_Report.class);
        startActivity(it);
    }

    public void moneytransferreport(View view)
    {
        Intent it=new Intent(ReportActivity.this,DMTListActivity.class);
        startActivity(it);
    }
    public void commission_report(View view)
    {
        Intent it=new Intent(ReportActivity.this,CommissionActivity.class);
        startActivity(it);
    }
    public void transaction_report(View view)
    {
        Intent it=new Intent(ReportActivity.this,TransactionActivity.class);
        startActivity(it);
    }
    public void compilentreport(View view)
    {
        Intent it=new Intent(ReportActivity.this,ComplientActivity.class);
        startActivity(it);
    }
    public void Userreport(View view)
    {
        Intent it=new Intent(ReportActivity.this,UsersList.class);
        startActivity(it);
    }
    public void banklist(View view)
    {
        Intent it=new Intent(ReportActivity.this,BankListActivity.class);
        startActivity(it);
    }
    public void User_bank_report(View view)
    {
        Intent it=new Intent(ReportActivity.this,BankDetails.class);
        startActivity(it);
    }
    /**
     * Runs the normal back action, closing this menu.
     */
    public void back(View view)
    {
        onBackPressed();
    }
}
