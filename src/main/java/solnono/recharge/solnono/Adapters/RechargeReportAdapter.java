/*
 * Shows a recharge history list in a RecyclerView, one row per Rechargreportmenu, with operator
 * logo, amount, status, ids and mobile number. onBindViewHolder colours each row green or red by
 * its status, and shows a complaint button and a print button only for successful recharges. The
 * complaint button hands the record to BookComplintActivity as Intent extras. The print button
 * instead writes the record into static fields of MoneyTansferPrint and then starts it, so those
 * fields must be set before that screen reads them.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import solnono.recharge.solnono.Model.Rechargreportmenu;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.ui.BookComplintActivity;
import solnono.recharge.solnono.ui.MoneyTansferPrint;

public class 
RechargeReportAdapter extends RecyclerView.Adapter<RechargeReportAdapter.MyViewHolder> {
    Context applicationContext;
    String imgurl;

    public static String states = "";
     ArrayList<Rechargreportmenu> list;
    View itemView;


    /**
     * The list is kept by reference, not copied; a null list is allowed and getItemCount then
     * reports zero rows.
     */
    public RechargeReportAdapter(Context applicationContext, ArrayList<Rechargreportmenu> list) {
        this.applicationContext = applicationContext;
        this.list = list;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recharge_report_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myviewHolder, int position) {
        final Rechargreportmenu recharge = list.get(position);
        // The image path has every '~' removed and is appended to a fixed host prefix, e.g.
        // '~/img/op.png' becomes '/img/op.png' on that host; Picasso scales the result to 120x60
        // before placing it in the row.
        imgurl = recharge.getImages().toString();
        imgurl = imgurl.replace("~", "");
        String picurl = "http://recharge.example".concat(imgurl);
        Picasso.with(applicationContext).load(picurl).resize(120,60).into(myviewHolder.imageView);


        myviewHolder.amt.setText("₹" + recharge.getAmmount());
        myviewHolder.date.setText(recharge.getDate());
        myviewHolder.msg.setText("Your Recharge " + recharge.getStatus());
        myviewHolder.txtno.setText("Recharge Id : " + recharge.getRechargid());
        myviewHolder.mobilenumber.setText(recharge.getMobilenumber());
        myviewHolder.opretor.setText("Recharge of " + recharge.getOptype() + " Mobile");
        myviewHolder.opid.setText("Opretor Id :" + recharge.getOpretorid());
        myviewHolder.retiler.setText(recharge.getTx_id());
        // Status is compared ignoring case, so 'Success' also counts; any other value takes the
        // red branch and hides both buttons. Both branches set colour and visibility explicitly
        // because a reused holder keeps whatever the previous bind left on it.
        if(recharge.getStatus().equalsIgnoreCase("SUCCESS")) {
            myviewHolder.bookcomplinet.setVisibility(View.VISIBLE);
            myviewHolder.msg.setTextColor(Color.GREEN);
            myviewHolder.amt.setTextColor(Color.GREEN);
            myviewHolder.print.setVisibility(View.VISIBLE);
        }else{myviewHolder.msg.setTextColor(Color.RED);
            myviewHolder.amt.setTextColor(Color.RED);
            myviewHolder.bookcomplinet.setVisibility(View.GONE);
            myviewHolder.print.setVisibility(View.GONE);}



        // The listener is replaced on every bind and captures this row's final record, so a click
        // always sends the data of the row currently shown.
        myviewHolder.bookcomplinet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(applicationContext, BookComplintActivity.class);
                intent.putExtra("date",recharge.getDate());
                intent.putExtra("txnid",recharge.getTx_id());
                intent.putExtra("mobile",recharge.getMobilenumber());
                intent.putExtra("amount",recharge.getAmmount());
                // The extra keys here must match the ones BookComplintActivity reads; the recharge
                // and operator ids are converted to strings before being put.
                intent.putExtra("rechid",recharge.getRechargid().toString());
                intent.putExtra("operaid",recharge.getOpretorid().toString());
                intent.putExtra("opera",recharge.getOptype());
                intent.putExtra("medium",recharge.getMediam());
                intent.putExtra("status",recharge.getStatus());
                applicationContext.startActivity(intent);



            }
        });

        myviewHolder.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The print screen reads static fields rather than extras, so every value it needs
                // is assigned here before startActivity, starting with the STATUSDATA flag. The
                // amount gets its rupee sign here, and the recharge id becomes a string by
                // concatenation with an empty string.
                MoneyTansferPrint.STATUSDATA="TRUE";
                MoneyTansferPrint.da=recharge.getDate();
                MoneyTansferPrint.txid=""+recharge.getRechargid();
                MoneyTansferPrint.opiddd=recharge.getOpretorid();
                MoneyTansferPrint.benyficry=recharge.getMediam();
                MoneyTansferPrint.amount= "₹" + recharge.getAmmount();
                MoneyTansferPrint.accountnumber=recharge.getMobilenumber();
                MoneyTansferPrint.benyficry=recharge.getOptype();
                Intent it = new Intent(applicationContext, MoneyTansferPrint.class);
                applicationContext.startActivity(it);

            }
        });


    }


    /**
     * A null list gives an empty list rather than an exception.
     */
    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;

    }

    /**
     * Looks up every row widget once when the holder is created so binding does no view searches;
     * bookcomplinet is a TextView used as the complaint button.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView msg, txtno, date, opretor, mobilenumber, amt, opid, retiler, bookcomplinet;
        ImageView imageView;
        Button print;

        public MyViewHolder(View view) {
            super(view);
            txtno = view.findViewById(R.id.txtno);
            date = view.findViewById(R.id.date);
            msg = view.findViewById(R.id.msg);
            opretor = view.findViewById(R.id.opretor);
            mobilenumber = view.findViewById(R.id.mobilenumber);
            amt = view.findViewById(R.id.amt);
            imageView = view.findViewById(R.id.imageView);
            opid = view.findViewById(R.id.opid);
            retiler = view.findViewById(R.id.retiler);
            bookcomplinet = view.findViewById(R.id.bookcomplinet);
            print = view.findViewById(R.id.print);


        }
    }

    /**
     * The item id is the position, so ids shift when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position and onCreateViewHolder runs once per distinct position shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



}
