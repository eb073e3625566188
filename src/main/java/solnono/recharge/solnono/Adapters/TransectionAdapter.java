/*
 * Lists transactions in a RecyclerView, one row per Transection, with opening, closing, credit and
 * debit amounts in rupees plus the transaction id, date and type. The list passed to the
 * constructor must not be null, because getItemCount reads its size directly.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Model.Transection;
import solnono.recharge.solnono.R;

public class TransectionAdapter extends RecyclerView.Adapter<TransectionAdapter.MyviewHolder> {
    Context context;
    private ArrayList<Transection> transections;

    public TransectionAdapter(Context context, ArrayList<Transection> transections) {
        this.context = context;
        this.transections = transections;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.transectionreportmenu, viewGroup, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder myviewHolder, int i) {
        final Transection transection = transections.get(i);
        // All four amounts get a rupee sign by concatenation and are shown as supplied, with no
        // rounding or formatting, e.g. an opening balance of 500 shows '₹500'.
        myviewHolder.opening_amount.setText("₹" + transection.getOpbancle());
        myviewHolder.closing_amount.setText("₹" + transection.getClosebalnce());
        myviewHolder.credit_amount.setText("₹" + transection.getCreditammount());
        myviewHolder.debit_amount.setText("₹" + transection.getDebitammount());
        // The id follows the label with no separator, e.g. 1234 shows 'Txn ID1234'.
        myviewHolder.transectionid.setText("Txn ID"+transection.getTxd_id());
       myviewHolder.datevalue.setText(transection.getDate());
        myviewHolder.type.setText(transection.getType());
    }

    @Override
    public int getItemCount() {
        // A null list throws here; an empty list gives zero rows.
        return transections.size();
    }

    /**
     * Finds all seven text views once per holder so binding only sets text.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView opening_amount, closing_amount, credit_amount, debit_amount,type,datevalue,transectionid;
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            opening_amount=(TextView)itemView.findViewById(R.id.opening_amount);
            closing_amount=(TextView)itemView.findViewById(R.id.closing_amount);
            credit_amount=(TextView)itemView.findViewById(R.id.credit_amount);
            debit_amount=(TextView)itemView.findViewById(R.id.debit_amount);
            type=(TextView)itemView.findViewById(R.id.type);
            datevalue=(TextView)itemView.findViewById(R.id.datevalue);
            transectionid=(TextView)itemView.findViewById(R.id.transectionid);
        }
    }
}
