/*
 * Shows one bill's details read from public static strings, so whoever opens this screen must set
 * those fields first. onCreate binds the text views, sets the title, and copies each static value
 * into its view once.
 */
package solnono.recharge.solnono.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import solnono.recharge.solnono.R;

public class BillInfoActivity extends AppCompatActivity {
    TextView page_title,refrencenumber,username,billnumber,billdate,duedate,dueammount,tvmessage;
    ImageView back;
    /**
     * Static fields outlive any instance and keep their last values, starting as empty strings,
     * until another caller overwrites them.
     */
    public static String Customername="";
    public static String Reference_id="";
    public static String Billno="";
    public static String Billdate="";
    public static String Duedate="";
    public static String DueAmt="";
    public static String message="";
    String id="YOUR_ID";
    String pass="YOUR_PASSWORD";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_info);
        refrencenumber=(TextView)findViewById(R.id.refrencenumber);
        username=(TextView)findViewById(R.id.username);
        billnumber=(TextView)findViewById(R.id.billnumber);
        billdate=(TextView)findViewById(R.id.billdate);
        duedate=(TextView)findViewById(R.id.duedate);
        dueammount=(TextView)findViewById(R.id.dueammount);
        page_title=(TextView)findViewById(R.id.page_title);
        // The title is fixed in code rather than taken from the layout.
        page_title.setText("Bill Info");
        back=(ImageView)findViewById(R.id.back);
        tvmessage=(TextView)findViewById(R.id.tvmessage);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Copied once at creation; changes to the static fields after this point are not reflected
        // on screen.
        tvmessage.setText(message);
        username.setText(Customername);
        refrencenumber.setText(Reference_id);
        billnumber.setText(Billno);
        billdate.setText(Billdate);
        duedate.setText(Duedate);
        dueammount.setText(DueAmt);
    }
}
