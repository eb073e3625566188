/*
 * Shows the company name and about text fetched from the server. onCreate binds the views, wires
 * the back arrow and requests the details at once. The Retrofit callback fills the title and text
 * views from the response. A progress dialog covers the request and is dismissed on both success
 * and failure.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.AboutUsPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsActivity extends AppCompatActivity {
    ImageView back,logovalue;
    TextView titlevalue, aboutusdata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        back = (ImageView) findViewById(R.id.back);
        logovalue = (ImageView) findViewById(R.id.logovalue);
        titlevalue = (TextView) findViewById(R.id.titlevalue);
        aboutusdata = (TextView) findViewById(R.id.aboutusdata);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Requested with an empty id, which is passed unchanged to aboutusdetail.
        contactdetaile("");


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //======================================= Load company details from the server ====================================//

    private void contactdetaile(String id) {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<AboutUsPojo> call = Api.getClint().aboutusdetail(id);
        call.enqueue(new Callback<AboutUsPojo>() {
            @Override
            public void onResponse(Call<AboutUsPojo> call, Response<AboutUsPojo> response) {
                progressDialog.dismiss();
                // A missing body, as Retrofit gives for an unsuccessful HTTP response, is skipped
                // after the dialog closes, so the views keep their layout text.
                if (response != null && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Each detail entry writes over the same two views, so with several
                        // entries the last one's name and text stay on screen; an empty list
                        // changes nothing.
                        for (int i = 0; i < response.body().getDetails().size(); i++) {
                            String CompanyName = response.body().getDetails().get(i).getCompanyName();
                            String Aboutus = response.body().getDetails().get(i).getAboutus();
                            String Logo = response.body().getDetails().get(i).getLogo();


                          titlevalue.setText(CompanyName);
                            aboutusdata.setText(Aboutus);

                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(AboutUsActivity.this, response.body().getMESSAGE(), AboutUsActivity.this);
                    } else {
                        Toast.makeText(AboutUsActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AboutUsPojo> call, Throwable t) {
                // On a network or conversion failure the dialog closes and no message is shown.
                progressDialog.dismiss();

            }
        });
    }
}
