/*
 * Lists saved bank accounts from YourBankListPojo.BANKLISTBean entries, one bankdetailes row each
 * with holder name, IFSC, account number, bank name, and edit and delete icons. Delete first asks
 * for confirmation. It then sends the row's id with the stored token through deletebank and drops
 * the row from the list with removeAt. Edit copies the row's values into static fields of
 * AddBankActivity, starts that activity and finishes the hosting one. The adapter works directly
 * on the list passed to it, so removals also change the caller's list.
 */
package solnono.recharge.solnono.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.DeleteBank;
import solnono.recharge.solnono.pojo.YourBankListPojo;
import solnono.recharge.solnono.ui.AddBankActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.MyviewHolder> {
    Context context;
    private ArrayList<YourBankListPojo.BANKLISTBean> bankDetaleMenus;
    /**
     * The activity used to start AddBankActivity, to finish the current screen on edit, and to
     * show the dialogs that report a delete's result.
     */
    Activity activity;
    public class MyviewHolder extends RecyclerView.ViewHolder
    {
        TextView accountholdername,ifccode,accountnumber2,bankname;
        ImageView editdetile,delete;

        public MyviewHolder(View itemView) {
            super(itemView);
            accountholdername = itemView.findViewById(R.id.accountholdername);
            ifccode = itemView.findViewById(R.id.ifccode);
            accountnumber2 = itemView.findViewById(R.id.accountnumber2);
            bankname = itemView.findViewById(R.id.bankname);
            editdetile =  itemView.findViewById(R.id.editdetile);
            delete =  itemView.findViewById(R.id.delete);
        }
    }

    public BankListAdapter(Context context, ArrayList<YourBankListPojo.BANKLISTBean> bankDetaleMenus, Activity activity) {
        this.context = context;
        this.bankDetaleMenus = bankDetaleMenus;
        this.activity = activity;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from (viewGroup.getContext()).inflate(R.layout.bankdetailes, viewGroup, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( MyviewHolder myviewHolder, final int position) {
        // position is captured as final for the click handlers below, so it is the index as of
        // this bind. removeAt's range rebind refreshes it for the rows after a removed one.
        final YourBankListPojo.BANKLISTBean bankDetaleMenu = bankDetaleMenus.get(position);
        myviewHolder.accountholdername.setText(bankDetaleMenu.getHolderName());
        myviewHolder.ifccode.setText(bankDetaleMenu.getIFSC());
        myviewHolder.accountnumber2.setText(bankDetaleMenu.getAccountNo());
        myviewHolder.bankname.setText(bankDetaleMenu.getBankName());
        myviewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setCancelable(false) means the dialog closes only when OK or Cancel is pressed,
                // not by touching outside it or pressing back.
                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.ic_warning_black_24dp)
                        .setTitle("Delete").setCancelable(false)
                        .setMessage("Are you sure you want to Delete ?")
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The token is read from the private "tokenvalue" preferences
                                // under key "token". If no token is stored, the empty default is
                                // sent.
                                String tokenvalue = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", "");
                                deletebank(tokenvalue,bankDetaleMenu.getId());
                                // The row is removed right after the request is queued. The list
                                // does not wait for the server's answer.
                                removeAt(position);

                            }
                        })

                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();



            }
        });

        myviewHolder.editdetile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flagevalue "editbank" marks the edit case. The row's bank name, id, account
                // number, holder name, IFSC and branch are passed in static fields rather than
                // Intent extras. They are set before startActivity so they are in place when
                // AddBankActivity starts.
                AddBankActivity.flagevalue="editbank";
                AddBankActivity.banknamevalue= bankDetaleMenu.getBankName();
                AddBankActivity.idvalue= bankDetaleMenu.getId();
                AddBankActivity.accounnumbervalue=bankDetaleMenu.getAccountNo();
                AddBankActivity.holdernamevalue=bankDetaleMenu.getHolderName();
                AddBankActivity.ifcecodevalue= bankDetaleMenu.getIFSC();
                AddBankActivity.Branchnamestr=bankDetaleMenu.getBranch();
                AddBankActivity.iddd=bankDetaleMenu.getId();
                Intent intent =new Intent(activity, AddBankActivity.class);
                activity.startActivity(intent);
                // Finishing takes this list screen off the back stack, so leaving AddBankActivity
                // does not return to this instance.
                activity.finish();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Assumes the list passed to the constructor is not null.
        return bankDetaleMenus.size();
    }

    /**
     * Shows a progress dialog until the delete call either answers or fails. ERROR "0" shows the
     * server message and ERROR "9" goes to Dilog.authdialog. Any other code shows nothing; an
     * HTTP error shows its status text and a failure "Connection time out".
     */
    private void deletebank(String tokenid, String id) {
        final ProgressDialog progressDialog = Dilog.dialog(context);
        progressDialog.show();

        // Retrofit's enqueue runs the request in the background and delivers onResponse or
        // onFailure on the main thread, which is where the progress dialog and toasts are handled.
        Call<DeleteBank> call = Api.getClint().deletebankdata(tokenid,id);
        call.enqueue(new Callback<DeleteBank>() {
            @Override
            public void onResponse(Call<DeleteBank> call, Response<DeleteBank> response) {
                progressDialog.dismiss();
                // A null body comes from a non-2xx status or an empty response. In that case the
                // HTTP status text from response.message() is shown instead.
                if(response.body()!=null) {
                    if (response.body().getERROR().equals("0")) {
                        String otpvalue = response.body().getMESSAGE();
                        Dilog.showCustomDialog(activity,response.body().getMESSAGE());
                    }

                      if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(context, response.body().getMESSAGE(), activity);
                    }
                }
                else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<DeleteBank> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Removes the entry at position from the shared list and notifies the RecyclerView, and it
     * throws if position is outside the list. notifyItemRangeChanged rebinds rows from position
     * onward so later rows pick up their shifted indexes. For example, removing index 1 from five
     * entries leaves four and asks for a rebind starting at index 1 with a count of 4.
     */
    public void removeAt(int position) {
        bankDetaleMenus.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, bankDetaleMenus.size());
    }
}
