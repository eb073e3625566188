/*
 * Turns each complaint record in the given list into one row of the complentreportmenu layout,
 * copying nine of its fields into text views and coloring the status text. onCreateViewHolder
 * inflates a row, and its holder looks up the views once. onBindViewHolder then fills them for
 * each position. getItemCount reads the list size directly, so the adapter always reflects the
 * list it was given; the constructor stores a reference to it.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Model.Complentlistmenu;
import solnono.recharge.solnono.R;

public class ComplentlistAdapter extends  RecyclerView.Adapter<ComplentlistAdapter.MyviewHolder>{
    /**
     * Kept by reference; it must not be null, since getItemCount calls size() on it without a
     * check.
     */
    private ArrayList<Complentlistmenu> complentlistmenus;
    Context context;
    public ComplentlistAdapter(Context context, ArrayList<Complentlistmenu> complentlistmenus) {
        this.context =context;
        this.complentlistmenus = complentlistmenus;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.complentreportmenu,parent,false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder myviewHolder, int position) {
        Complentlistmenu request=complentlistmenus.get(position);
        // Only the transaction id and the amount get prefixes; every other field is shown exactly
        // as its getter returns it.
        myviewHolder.comtxn.setText("TXNID:  "+request.getTxid());
        myviewHolder.comdate.setText(request.getDate());
        myviewHolder.comnumber.setText(request.getMobilenumber());
        myviewHolder.comstatus.setText(request.getStatus());
        myviewHolder.comid.setText(request.getComplemid());
        myviewHolder.compltstatus.setText(request.getComplentstatus());
        myviewHolder.comuserremark.setText(request.getUserremark());
        myviewHolder.commessage.setText(request.getAdminmassgae());
        myviewHolder.combalance.setText("₹"+request.getAmmount());
        // getStatus() must not return null here. The match ignores case, so "Success" turns green
        // while any other value, such as "FAILED", turns red. Both branches set a color, so a
        // recycled row never keeps the previous entry's color.
        if (request.getStatus().equalsIgnoreCase("SUCCESS")) {
            myviewHolder.comstatus.setTextColor(Color.GREEN);

        } else {
            myviewHolder.comstatus.setTextColor(Color.RED);

        }
    }

    @Override
    public int getItemCount() {
        return complentlistmenus.size();
    }

    /**
     * Looks up the nine text views once per inflated row, so each later bind only sets text.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView comtxn,comid,comdate,comnumber,comstatus,compltstatus,comuserremark,commessage,combalance;
        public MyviewHolder(View itemView) {
            super(itemView);
            comtxn=itemView.findViewById(R.id.comtxn);
            comdate=itemView.findViewById(R.id.comdate);
            comnumber=itemView.findViewById(R.id.comnumber);
            comstatus=itemView.findViewById(R.id.comstatus);
            comid=itemView.findViewById(R.id.comid);
            compltstatus=itemView.findViewById(R.id.compltstatus);
            comuserremark=itemView.findViewById(R.id.comuserremark);
            commessage=itemView.findViewById(R.id.commessage);
            combalance=itemView.findViewById(R.id.combalance);

        }
    }
}
