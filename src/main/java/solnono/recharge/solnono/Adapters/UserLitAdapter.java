/*
 * Shows a list of users as cards. Each card holds the user's id, contact details, type, balance, a
 * wallet link and an active-state button. Tapping the wallet text passes the row's id and a
 * summary string to WalletActivity through its static fields, then opens it. For an inactive user,
 * tapping the button requests an OTP for the user's phone number; when the server answers ERROR
 * "0" an OTP dialog opens, and its register button sends the typed OTP with that number for
 * checking. The number travels between these two steps in the static field number, and the login
 * token is read from shared preferences before each call.
 */
package solnono.recharge.solnono.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.Userlistmenu;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.AddmemberOtp;
import solnono.recharge.solnono.ui.WalletActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLitAdapter extends RecyclerView.Adapter<UserLitAdapter.MyViewHolder>
{
    /**
     * Phone number of the user whose inactive button was tapped last; otpcheck sends it with the
     * typed OTP. Being static, it is shared by every instance of this adapter.
     */
    private static String number = "";
    Context context;
    Activity activity;
    /**
     * The OTP dialog, its input and its register button are rebuilt on every bind, so these fields
     * hold the ones from the most recently bound row; userlistdata shows this dialog.
     */
    Button register;
    EditText name_opendilog;
    Dialog open_dialog;
    ArrayList<Userlistmenu> usersLists = new ArrayList<>();

    /**
     * Leaves activity null; the response handlers still pass activity on to Dilog and Toasty.
     */
    public UserLitAdapter(Context context, ArrayList<Userlistmenu> usersLists)
    {
        this.context = context;
        this.usersLists = usersLists;

    }

    public UserLitAdapter(Context context, ArrayList<Userlistmenu> usersLists, Activity activity)
    {
        this.context = context;
        this.usersLists = usersLists;
        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userlistmenu,viewGroup,false);
        return new UserLitAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i)
    {
        final Userlistmenu userdata = usersLists.get(i);
        myViewHolder.iddata.setText("User Id : "+userdata.getId());
        myViewHolder.name.setText(userdata.getName());
        myViewHolder.mobilenumber.setText(userdata.getPhonnumber());
        myViewHolder.emaileid.setText(userdata.getEmaile());
        myViewHolder.usertype.setText(userdata.getUsertype());
        myViewHolder.balnce.setText("Balance :₹ "+userdata.getCurrentbalnce());


        myViewHolder.Wallet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // WalletActivity reads these static fields, so they are set before startActivity.
                // bal is cleared to an empty string, and ids joins id, name and phone with single
                // spaces; for id 7 it starts with "7 ", followed by the name and the phone.
                WalletActivity.id =  userdata.getId();
                WalletActivity.bal ="";
                WalletActivity.ids = userdata.getId()+" "+userdata.getName()+" "+userdata.getPhonnumber();
                Intent it = new Intent(context, WalletActivity.class);
                context.startActivity(it);
            }
        });


        // A new dialog is built on each bind and overwrites the shared fields, so the one
        // userlistdata shows comes from the last bind. Its register handler reads number, not this
        // row.
        open_dialog = new Dialog(context);
        open_dialog.setContentView(R.layout.customerverifyed);
        name_opendilog = open_dialog.findViewById(R.id.cus_name);
        register = open_dialog.findViewById(R.id.register_button);

        // Tapping outside closes it; the width fills the screen and the height wraps the content.
        open_dialog.setCanceledOnTouchOutside(true);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);



        register.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only an empty field is refused; whitespace or any other text goes on to
                // otpcheck.
                if (name_opendilog.getText().toString().equals(""))
                {
                    Snackbar snackbar = Snackbar.make(name_opendilog, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                else{

                    // Token saved under "token" in the "tokenvalue" preferences; an empty string
                    // is sent when none is stored.
                    SharedPreferences getaddedsuccess = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    String tokenvalue = getaddedsuccess.getString("token", "");

                    // number comes from the last inactive-button tap, not from this row.
                    otpcheck(tokenvalue,number,name_opendilog.getText().toString());

                }

            }
        });


        // Only the text "1", compared ignoring case, counts as active; any other value, including
        // an empty one, gives the red Inactive button.
        if (userdata.getActive().equalsIgnoreCase("1")) {
            myViewHolder.activeuser.setText("Active");
            if (myViewHolder.activeuser.getText().equals("Active")) {
                myViewHolder.activeuser.setBackgroundColor(Color.GREEN);
            }

            // Active rows only show a notice; no request is made.
            myViewHolder.activeuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Snackbar snackbar = Snackbar.make(myViewHolder.activeuser, "User  Already Active !", Snackbar.LENGTH_LONG);
                    snackbar.show();

                }
            });
        }
        else
        {
            myViewHolder.activeuser.setText("Inactive");
            myViewHolder.activeuser.setEnabled(true);
            if (myViewHolder.activeuser.getText().equals("Inactive")) {
                myViewHolder.activeuser.setBackgroundColor(Color.RED);
            }

            myViewHolder.activeuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {

                    SharedPreferences getaddedsuccess = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    String tokenvalue = getaddedsuccess.getString("token", "");

                    // Asks the server to send an OTP for this row's phone; i is the position
                    // captured when the row was bound.
                    userlistdata(tokenvalue, usersLists.get(i).getPhonnumber());
                    // Retrofit delivers the response on the main thread after this handler
                    // returns, so number is already set when the OTP dialog opens.
                    number =  usersLists.get(i).getPhonnumber();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return usersLists.size();
    }

    /**
     * Looks up the row's views once per inflated row, so each bind only sets text and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView name,mobilenumber,emaileid,usertype,iddata,balnce,Wallet;
        Button activeuser,topup;
        public MyViewHolder(View itemView)
        {
            super(itemView);
            iddata = itemView.findViewById(R.id.iddata);
            name = itemView.findViewById(R.id.name);
            mobilenumber = itemView.findViewById(R.id.mobilenumber);
            emaileid = itemView.findViewById(R.id.emaileid);
            usertype = itemView.findViewById(R.id.usertype);
            activeuser = itemView.findViewById(R.id.activeuser);
            topup = itemView.findViewById(R.id.topup);
            balnce=  itemView.findViewById(R.id.balnce);
            Wallet= itemView.findViewById(R.id.Wallet);

        }
    }

    /**
     * Requests an OTP for mobilenumber with the given token and shows a progress dialog until
     * either callback runs. ERROR "0" opens the OTP dialog, "9" hands the message to
     * Dilog.authdialog, and any other code is toasted. A null body or a network failure only
     * closes the progress dialog.
     */
    private void userlistdata( String tokenid,String mobilenumber) {

        final ProgressDialog progressDialog =  Dilog.dialog(context);
        progressDialog.show();

        Call<AddmemberOtp> call = Api.getClint().addmemberotp(tokenid, mobilenumber);
        call.enqueue(new Callback<AddmemberOtp>() {
            @Override
            public void onResponse(Call<AddmemberOtp> call, Response<AddmemberOtp> response) {


                progressDialog.dismiss();
                if (response.body() != null)
                {
                    if(response.body().getERROR().equals("0")){
                        open_dialog.show();
                    }
                    else if(response.body().getERROR().equals("9")){
                        Dilog.authdialog(context, response.body().getMESSAGE(),activity);

                    } else
                    {
                        Toast.makeText(context, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<AddmemberOtp> call, Throwable t)
            {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Sends the typed OTP with the stored number and token. On ERROR "0" the server message is
     * shown through Dilog.showCustomDialog whatever its text, "9" goes to the auth dialog, and
     * other codes show a warning toast. As in userlistdata, a null body or a failure only closes
     * the progress dialog.
     */
    private void otpcheck(String tokenid,String mobilenumber,String otp)
    {

        final ProgressDialog progressDialog =  Dilog.dialog(context);
        progressDialog.show();

        Call<AddmemberOtp> call = Api.getClint().otpcheckto(tokenid, mobilenumber,otp);
        call.enqueue(new Callback<AddmemberOtp>() {
            @Override
            public void onResponse(Call<AddmemberOtp> call, Response<AddmemberOtp> response) {

                progressDialog.dismiss();
                if (response.body() != null)
                {
                    if(response.body().getERROR().equals("0")){

                        if (response.body().getMESSAGE().equalsIgnoreCase("insufficient Balance!"))
                        {

                            Dilog.showCustomDialog(activity, response.body().getMESSAGE());

                        }
                        else
                        {
                            Dilog.showCustomDialog(activity, response.body().getMESSAGE());
                        }

                    }
                    else if(response.body().getERROR().equals("9"))
                    {
                        Dilog.authdialog(context, response.body().getMESSAGE(),activity);
                    }
                    else{
                        Toasty.warning(activity, response.body().getMESSAGE() , Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<AddmemberOtp> call, Throwable t)
            {
                progressDialog.dismiss();
            }
        });

    }

}
