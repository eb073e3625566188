/*
 * Shows the signed-in user's profile and lets them save a new name. On creation it labels the role
 * from the stored "usertype" preference. It then fetches the profile with the stored token and the
 * app's version code, and fills the mobile, email and name fields from the reply. Tapping savedata
 * sends the token and the name field's current text to the update endpoint and, on success, leaves
 * the screen. Both requests handle replies the same way: ERROR "0" is success, "9" goes to
 * Dilog.authdialog, and any other code shows the server message.
 */
package solnono.recharge.solnono.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.UpdateUserProfilePojo;
import solnono.recharge.solnono.pojo.UserProfilePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    ImageView back;
    EditText dob,name;
    PackageInfo pInfo = null;
    String  versionCode = "";
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog datePickerDialog;
    TextView savedata,emaileid,mobilenumber,usertype;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Kept as text because it travels as a String beside the token in every profile request.
        versionCode = String.valueOf(pInfo.versionCode);
        back=findViewById(R.id.back);
        savedata=findViewById(R.id.savedata);
        mobilenumber=findViewById(R.id.mobilenumber);
        emaileid=findViewById(R.id.emaileid);
        name=findViewById(R.id.name);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The stored role code picks the label: "4" Master, "5" Distributer, "6" FOS, "7"
        // Retailer. Any other value, including the empty default when nothing is stored, leaves
        // the label blank.
        String type = getSharedPreferences("usertype", MODE_PRIVATE).getString("user","");

        usertype=findViewById(R.id.usertype);

        String rolltype = "";

        if (type.equalsIgnoreCase("4"))
        {
            rolltype="Master";
        }
        else if (type.equalsIgnoreCase("5"))
        {
            rolltype="Distributer";
        }
        else if (type.equalsIgnoreCase("6"))
        {
            rolltype="FOS";
        }
        else if (type.equalsIgnoreCase("7"))
        {
            rolltype="Retailer";
        }
        usertype.setText(rolltype);

        dateFormatter = new SimpleDateFormat("yyyy-mm-dd");

        // When no token is stored the empty default is still sent, and the server's reply decides
        // what appears.
        String tokenvalue=getSharedPreferences("tokenvalue",MODE_PRIVATE).getString("token","");

        userdata(tokenvalue);
        savedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read again at tap time rather than reused from onCreate, so the
                // request uses whatever is stored when the user saves.
                String tokenvalue=getSharedPreferences("tokenvalue",MODE_PRIVATE).getString("token","");
                // datevalue holds the text of the name field; it becomes the name argument of
                // updateuserdata.
                String datevalue = name.getText().toString();
                updateuserdata(tokenvalue,datevalue);

            }
        });
    }

    /**
     * Delegates to the default back handling; both the back arrow and a successful save go through
     * it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The progress dialog is dismissed first in both callbacks, so it comes down whatever the
     * outcome. A null body or a network failure only dismisses it and leaves the fields as they
     * were.
     */
    private void userdata(String tokenid)
    {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<UserProfilePojo> call = Api.getClint().userprofiledata(tokenid, versionCode);

        call.enqueue(new Callback<UserProfilePojo>() {
            @Override
            public void onResponse(Call<UserProfilePojo> call, Response<UserProfilePojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    // The username goes into the editable name field, so the user can change it
                    // and save it back.
                    if (response.body().getERROR().equals("0")) {
                        String MOBILENUMBER = response.body().getMOBILENUMBER();
                        String EMAIL = response.body().getEMAIL();
                        String USERNAME = response.body().getUSERNAME();

                        mobilenumber.setText(MOBILENUMBER);
                        emaileid.setText(EMAIL);
                        name.setText(USERNAME);


                    } else if (response.body().getERROR().equals("9")) {
                        // The server message and this activity go to Dilog.authdialog; every other
                        // non-zero code only shows the message in a short toast.
                        Dilog.authdialog(ProfileActivity.this, response.body().getMESSAGE(), ProfileActivity.this);

                    } else {
                        Toast.makeText(ProfileActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfilePojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Sends the new name with the token. On ERROR "0" the screen closes through onBackPressed and
     * a Toasty success message shows the server's text. Other codes are handled as in userdata,
     * and a failure only dismisses the dialog.
     */
    private void updateuserdata(String tokenid,String name)
    {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<UpdateUserProfilePojo> call = Api.getClint().updateuserprofile(tokenid, name);

        call.enqueue(new Callback<UpdateUserProfilePojo>() {
            @Override
            public void onResponse(Call<UpdateUserProfilePojo> call, Response<UpdateUserProfilePojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        onBackPressed();
                        Toasty.success(ProfileActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(ProfileActivity.this, response.body().getMESSAGE(), ProfileActivity.this);
                    } else {
                        Toast.makeText(ProfileActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateUserProfilePojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
