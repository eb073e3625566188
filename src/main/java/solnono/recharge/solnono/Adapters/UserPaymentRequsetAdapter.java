/*
 * Lists wallet top-up requests and lets the user accept or reject each one. The static states
 * value picks the row layout for every row when views are created, so it is set before the list is
 * first shown. Accept and reject each ask for confirmation. They then pass the request id, status
 * "6" or "7" and the stored token to deletebank, which sends them with the app version code, and
 * the row is removed at once without waiting for the reply. The version code is read from the
 * package manager on each bind and kept in a field for that call.
 */
package solnono.recharge.solnono.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.PaymentStatusModel;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.WalletRequestUpdatePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPaymentRequsetAdapter extends RecyclerView.Adapter<UserPaymentRequsetAdapter.MyViewHolder> {

    /**
     * Filled by onBindViewHolder; deletebank sends the value from the latest bind.
     */
    String versionCode = "";

    ArrayList<PaymentStatusModel> list;
    /**
     * Layout selector read ignoring case: "pending", "Approved" or "Cancel". Being static, it is
     * shared by every instance.
     */
    public static String states = "";
    PackageInfo pInfo = null;
    Activity applicationContext;
/**
 * Holds the last inflated row, which onCreateViewHolder returns.
 */
View itemView;
    public UserPaymentRequsetAdapter(Activity applicationContext, ArrayList<PaymentStatusModel> list) {
        this.applicationContext = applicationContext;
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Binding sets text and listeners on the same views whatever the state, so each of these
        // layouts needs those ids.
        if (states.equalsIgnoreCase("pending")) {
             itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.userequestpendinglist, parent, false);
        } else if (states.equalsIgnoreCase("Approved")) {
             itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.userequestapprovelist, parent, false);
        } else if (states.equalsIgnoreCase("Cancel")) {
             itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.userequestcanclelist, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final PaymentStatusModel request = list.get(position);

        try {
            // Looked up on every bind to get the installed versionCode, which deletebank sends
            // with each update.
            pInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);


        holder.paymentmode.setText(request.getPaymode());
        holder.refrence.setText(request.getRefrencenumbe());
        holder.text_amount.setText("₹" + request.getAmmount());
        holder.dated.setText("" + request.getDate());
        holder.byname.setText("" + request.getBy());
        holder.requsetid.setText("" + request.getRequestid());


        // Asks for confirmation first; only OK sends the update.
        holder.acceptbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The later setPositiveButton and setNegativeButton calls replace the first ones
                // that pass null, so the listeners below are the ones used.
                new AlertDialog.Builder(applicationContext)
                        .setIcon(R.drawable.ic_warning_black_24dp)
                        .setTitle("Accept")
                        .setCancelable(false)
                        .setMessage("do you really want to Accept successfully ?")
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {


                                dialog.dismiss();
                                SharedPreferences getaddedsuccess = applicationContext.getSharedPreferences("tokenvalue",
                                        Context.MODE_PRIVATE);
                                String tokenvalue = getaddedsuccess.getString("token", "");
                                // Status "6" is sent for accept. The row is removed right after
                                // the call is queued, before the server answers, so it leaves the
                                // list even if the update fails.
                                deletebank(tokenvalue, request.getRequestid(),"6");
                                removeAt(position);

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        })
                        .show();



            }
        });






        // cancle is a TextView used as the reject button; the flow matches accept but sends status
        // "7".
        holder.cancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                new AlertDialog.Builder(applicationContext)
                        .setIcon(R.drawable.ic_warning_black_24dp)
                        .setTitle("Reject")
                        .setCancelable(false)
                        .setMessage("do you really want to Reject successfully ?")
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                SharedPreferences getaddedsuccess = applicationContext.getSharedPreferences("tokenvalue",
                                        Context.MODE_PRIVATE);
                                String tokenvalue = getaddedsuccess.getString("token", "");
                                deletebank(tokenvalue, request.getRequestid(),"7");
                                removeAt(position);

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });



    }

    /**
     * Removes the item and notifies the removal. It then marks the rows from position onward as
     * changed, so they rebind and their click handlers pick up their new positions. With three
     * rows, removing position 0 leaves two and rebinds positions 0 and 1, so the former row 2 now
     * acts on index 1.
     */
    public void removeAt(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size());
    }




    @Override
    public int getItemCount() {
        // A null list shows as empty.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        View lineView, reqView;
        RelativeLayout userReqLayout;
        TextView paymentmode, dated,requsetid, refrence, text_amount, byname, agentname,cancle;
        Button acceptbutton;


        public MyViewHolder(View view) {
            super(view);

            userReqLayout = view.findViewById(R.id.req_layout);
            reqView = view.findViewById(R.id.reqView);
            text_amount = view.findViewById(R.id.text_amount);
            requsetid = view.findViewById(R.id.requsetid);
            paymentmode = view.findViewById(R.id.paymentmode);
            refrence = view.findViewById(R.id.refrence);
            dated = view.findViewById(R.id.dated);
            requsetid = view.findViewById(R.id.requsetid);
            cancle = view.findViewById(R.id.cancle);
            agentname = view.findViewById(R.id.agentname);
            byname = view.findViewById(R.id.byname);
            acceptbutton=view.findViewById(R.id.acceptbutton);
            cancle= view.findViewById(R.id.cancle);
        }
    }


    /**
     * Sends the request id, new status and app version. ERROR "0" shows the server message, "9"
     * shows the auth dialog, and other codes show nothing. An HTTP error or a network failure is
     * toasted, as the row is already gone.
     */
    private void deletebank(String tokenid,String id,String status)
    {

        // The progress dialog stays until one of the callbacks dismisses it.
        final ProgressDialog progressDialog =  Dilog.dialog(applicationContext);
        progressDialog.show();

        // versionCode is whatever the last bind read.
        Call<WalletRequestUpdatePojo> call = Api.getClint().walletrequsetupdate(tokenid, id,status,versionCode);
        call.enqueue(new Callback<WalletRequestUpdatePojo>() {
            @Override
            public void onResponse(Call<WalletRequestUpdatePojo> call, Response<WalletRequestUpdatePojo> response) {

                progressDialog.dismiss();
                if (response.body() != null) {

                    if(response.body().getError().equals("0")){
                        response.body().getMessage();
                        Dilog.showCustomDialog(applicationContext, response.body().getMessage());
                    }
                    if (response.body().getError().equals("9"))
                    {

                        // The adapter's Activity serves as both the context and the activity
                        // argument.
                        Dilog.authdialog(applicationContext, response.body().getMessage(),applicationContext);
                    }

                } else {
                    Toast.makeText(applicationContext, "Server Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WalletRequestUpdatePojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(applicationContext, "Connection Time OUT!", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
