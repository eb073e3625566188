/*
 * Shows one receipt from values held in static fields rather than from the Intent. onCreate reads
 * STATUSDATA to choose the title and four field labels, then copies da, txid, opiddd, benyficry,
 * amount and accountnumber into the matching text views. The statics keep whatever the last caller
 * set until something overwrites them.
 */
package solnono.recharge.solnono.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import solnono.recharge.solnono.R;

/**
 * Receipt of one report row. The caller sets the static fields before starting it:
 * STATUSDATA "TRUE" for a recharge (RechargeReportAdapter), "FALSE" for a money transfer (DmtAdapter).
 */
public class MoneyTansferPrint extends AppCompatActivity {
    /**
     * All start as "", so opening the screen without setting them shows blank values under the
     * money transfer labels.
     */
    public static String STATUSDATA = "", da = "", txid = "", opiddd = "", benyficry = "", amount = "", accountnumber = "";
    ImageView back;
    TextView receipt_title, date, txidtxt, opidddtxt, benyficrytxt, amounttxt, accountnumbertxt;
    TextView txid_label, opiddd_label, benyficry_label, accountnumber_label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_tansfer_print);

        back = (ImageView) findViewById(R.id.back);
        receipt_title = (TextView) findViewById(R.id.receipt_title);
        date = (TextView) findViewById(R.id.date);
        txidtxt = (TextView) findViewById(R.id.txid);
        opidddtxt = (TextView) findViewById(R.id.opiddd);
        benyficrytxt = (TextView) findViewById(R.id.benyficry);
        amounttxt = (TextView) findViewById(R.id.amount);
        accountnumbertxt = (TextView) findViewById(R.id.accountnumber);
        txid_label = (TextView) findViewById(R.id.txid_label);
        opiddd_label = (TextView) findViewById(R.id.opiddd_label);
        benyficry_label = (TextView) findViewById(R.id.benyficry_label);
        accountnumber_label = (TextView) findViewById(R.id.accountnumber_label);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Case is ignored, so "true" or "True" also pick the recharge layout; any other value,
        // including "", picks the money transfer one.
        if (STATUSDATA.equalsIgnoreCase("TRUE")) {
            receipt_title.setText("Recharge Receipt");
            txid_label.setText("Recharge ID");
            opiddd_label.setText("Operator ID");
            benyficry_label.setText("Operator Type");
            accountnumber_label.setText("Mobile Number");
        } else {
            receipt_title.setText("Money Transfer Receipt");
            txid_label.setText("Transaction ID");
            opiddd_label.setText("Bank Ref. No.");
            benyficry_label.setText("Beneficiary");
            accountnumber_label.setText("Account Number");
        }
        // Both cases fill the same six views and only the labels change, so opiddd shows the
        // operator ID on a recharge and the bank reference on a transfer.
        date.setText(da);
        txidtxt.setText(txid);
        opidddtxt.setText(opiddd);
        benyficrytxt.setText(benyficry);
        amounttxt.setText(amount);
        accountnumbertxt.setText(accountnumber);
    }
}
