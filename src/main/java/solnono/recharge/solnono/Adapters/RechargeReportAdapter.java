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

/**
 * Lists recharge history rows. A successful recharge shows green text with the complaint and print
 * actions; any other status shows red text with both actions hidden.
 */
public class 
RechargeReportAdapter extends RecyclerView.Adapter<RechargeReportAdapter.MyViewHolder> {
    Context applicationContext;
    String imgurl;

    public static String states = "";
     ArrayList<Rechargreportmenu> trahislist;
    View itemView;


    public RechargeReportAdapter(Context applicationContext, ArrayList<Rechargreportmenu> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recharge_report_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myviewHolder, int position) {
        final Rechargreportmenu bankDetaleMenu = trahislist.get(position);
        imgurl = bankDetaleMenu.getImages().toString();
        imgurl = imgurl.replace("~", "");
        String picurl = "http://recharge.example".concat(imgurl);
        Picasso.with(applicationContext).load(picurl).resize(120,60).into(myviewHolder.imageView);


        myviewHolder.amt.setText("₹" + bankDetaleMenu.getAmmount());
        myviewHolder.date.setText(bankDetaleMenu.getDate());
        myviewHolder.msg.setText("Your Recharge " + bankDetaleMenu.getStatus());
        myviewHolder.txtno.setText("Recharge Id : " + bankDetaleMenu.getRechargid());
        myviewHolder.mobilenumber.setText(bankDetaleMenu.getMobilenumber());
        myviewHolder.opretor.setText("Recharge of " + bankDetaleMenu.getOptype() + " Mobile");
        myviewHolder.opid.setText("Opretor Id :" + bankDetaleMenu.getOpretorid());
        myviewHolder.retiler.setText(bankDetaleMenu.getTx_id());
        // The status is compared ignoring case, so "success" and "Success" both count. A null
        // status throws here.
        if(bankDetaleMenu.getStatus().equalsIgnoreCase("SUCCESS")) {
            // Both branches set colour and visibility on the same views, so a recycled holder
            // never keeps the previous row's state.
            myviewHolder.bookcomplinet.setVisibility(View.VISIBLE);
            myviewHolder.msg.setTextColor(Color.GREEN);
            myviewHolder.amt.setTextColor(Color.GREEN);
            myviewHolder.print.setVisibility(View.VISIBLE);
        }else{myviewHolder.msg.setTextColor(Color.RED);
            myviewHolder.amt.setTextColor(Color.RED);
            myviewHolder.bookcomplinet.setVisibility(View.GONE);
            myviewHolder.print.setVisibility(View.GONE);}



        myviewHolder.bookcomplinet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The complaint screen gets every row detail as an extra. rechid and operaid are
                // sent as strings.
                Intent intent=new Intent(applicationContext, BookComplintActivity.class);
                intent.putExtra("date",bankDetaleMenu.getDate());
                intent.putExtra("txnid",bankDetaleMenu.getTx_id());
                intent.putExtra("mobile",bankDetaleMenu.getMobilenumber());
                intent.putExtra("amount",bankDetaleMenu.getAmmount());
                intent.putExtra("rechid",bankDetaleMenu.getRechargid().toString());
                intent.putExtra("operaid",bankDetaleMenu.getOpretorid().toString());
                intent.putExtra("opera",bankDetaleMenu.getOptype());
                intent.putExtra("medium",bankDetaleMenu.getMediam());
                intent.putExtra("status",bankDetaleMenu.getStatus());
                applicationContext.startActivity(intent);



            }
        });

        myviewHolder.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The print screen reads these static fields, not intent extras, so they must be
                // set before startActivity. benyficry ends up holding the operator type, because
                // that assignment comes last.
                MoneyTansferPrint.STATUSDATA="TRUE";
                MoneyTansferPrint.da=bankDetaleMenu.getDate();
                MoneyTansferPrint.txid=""+bankDetaleMenu.getRechargid();
                MoneyTansferPrint.opiddd=bankDetaleMenu.getOpretorid();
                MoneyTansferPrint.benyficry=bankDetaleMenu.getMediam();
                MoneyTansferPrint.amount= "₹" + bankDetaleMenu.getAmmount();
                MoneyTansferPrint.accountnumber=bankDetaleMenu.getMobilenumber();
                MoneyTansferPrint.benyficry=bankDetaleMenu.getOptype();
                Intent it = new Intent(applicationContext, MoneyTansferPrint.class);
                applicationContext.startActivity(it);

            }
        });


    }


    /**
     * A null list shows as an empty list instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (trahislist != null) {
            return trahislist.size();
        }
        return 0;

    }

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
     * The item id is the row position itself.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }



}
