/*
 * Lists payment requests, choosing the row layout from the static states string: "pending",
 * "Approved" or "Cancel" selects pendinglist, approvelist or canclelist. One holder class serves
 * all three layouts by looking up the same ids, and binding fills six of them. Because states is
 * read only in onCreateViewHolder, it has to be set before the list first creates rows. A later
 * change reaches only newly created holders, since recycled ones keep the layout they were
 * inflated with.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Model.PaymentStatusModel;
import solnono.recharge.solnono.R;

public class PaymentRequsetAdapter extends RecyclerView.Adapter<PaymentRequsetAdapter.MyViewHolder> {


    View itemView;
    Context applicationContext;

    ArrayList<PaymentStatusModel> list;
    /**
     * Static, so a single value is shared by every instance of this adapter.
     */
    public static String states="";


    public PaymentRequsetAdapter(Context applicationContext, ArrayList<PaymentStatusModel> list) {
        this.applicationContext=applicationContext;
        this.list = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // The comparisons ignore case, so "PENDING" also selects pendinglist.
        if(states.equalsIgnoreCase("pending")) {
            itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.pendinglist,parent,false);

        } else if(states.equalsIgnoreCase("Approved")){
            itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.approvelist,parent,false);

        } else if(states.equalsIgnoreCase("Cancel")){
            itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.canclelist,parent,false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final PaymentStatusModel request=list.get(position);
        holder.paymentmode.setText(request.getPaymode());
        holder.refrence.setText(request.getRefrencenumbe());
        // The amount gets a rupee prefix; through string concatenation a null amount would show as
        // "₹null".
        holder.credit_amount.setText("₹" +request.getAmmount());
        holder.date.setText(request.getDate());
        holder.bank.setText(request.getBank());
        holder.membertpe.setText(request.getMembertype());
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder {
        TextView credit_amount, statusTitle,agentId,bank,paymentmode,refrence,date,membertpe;
       RelativeLayout userReqLayout;
     View reqView;
    View lineView;
        /**
         * Whichever of the three layouts was inflated must define the ids that onBindViewHolder
         * writes to, or those fields hold null.
         */
        public MyViewHolder(View view) {
            super(view);
            credit_amount =  view.findViewById(R.id.text_amount);
            userReqLayout =view.findViewById(R.id.req_layout);
            reqView =view.findViewById(R.id.reqView);
            statusTitle =  view.findViewById(R.id.statusTitle);
            agentId =  view.findViewById(R.id.agentid);
            bank =  view.findViewById(R.id.bank);
            paymentmode =  view.findViewById(R.id.paymentmode);

            refrence =  view.findViewById(R.id.refrence);
            date =  view.findViewById(R.id.dated);
            membertpe =  view.findViewById(R.id.membertpe);

        }
    }

}
