/*
 * Lists commission entries in a RecyclerView, showing each amount with a unit derived from the
 * margin kind, along with the operator name, operator type and margin type. Rows whose kind is
 * "Range" show a slab button that stores the entry's getId2 value in a static field on
 * SlabActivity and opens that activity.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Model.Commisionmenu;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.ui.SlabActivity;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.MyViewHolder> {
    Context applicationContext;
    ArrayList<Commisionmenu> list;

    public CommissionAdapter(Context applicationContext, ArrayList<Commisionmenu> list) {

        this.applicationContext = applicationContext;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.commisionmenu, viewGroup, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {

        final Commisionmenu commission = list.get(i);
        // getId() carries the margin kind, compared ignoring case. "Flat" becomes the suffix "Rs",
        // "Percent" becomes "%", "Range" keeps its own text and shows the slab button, and any
        // other value is shown unchanged with the button hidden. Example: commission "2.5" with
        // kind "percent" displays "2.5 %".
        String ammount = commission.getId();
        if (ammount.equalsIgnoreCase("Flat")) {
            ammount = "Rs";
            myViewHolder.slab.setVisibility(View.GONE);
        } else if (ammount.equalsIgnoreCase("Percent")) {
            ammount = "%";
            myViewHolder.slab.setVisibility(View.GONE);
        } else if (ammount.equalsIgnoreCase("Range")) {
            myViewHolder.slab.setVisibility(View.VISIBLE);

        } else {
            myViewHolder.slab.setVisibility(View.GONE);
        }
        myViewHolder.commisonpercent.setText(commission.getCommiion() + " " + ammount);
        myViewHolder.opname.setText(commission.getOpname());
        myViewHolder.optype.setText(commission.getOptype());
        myViewHolder.marjintype.setText(commission.getMarjintype());
        myViewHolder.slab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static id is set before the launch so SlabActivity can read it. The activity
                // is started from the context given to the constructor.
                SlabActivity.id = commission.getId2();
                Intent i=new Intent(applicationContext,SlabActivity.class);
                applicationContext.startActivity(i);


            }
        });

    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Looks up the row's views once, when the row is inflated, and reuses them across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

       Animation fade;
        public TextView commisonpercent, opname,optype, marjintype;
        Button slab;
        ImageView   imageView;
        public MyViewHolder(final View itemView) {
            super(itemView);
            commisonpercent = itemView.findViewById(R.id.amount);
            opname = itemView.findViewById(R.id.opname);
            optype = itemView.findViewById(R.id.optype);
            marjintype = itemView.findViewById(R.id.marjintype);

            imageView = itemView.findViewById(R.id.imm);
            // The fade animation is loaded and started once, when the holder is created. It
            // therefore plays when a row is inflated, not on each rebind.
            fade = AnimationUtils.loadAnimation(applicationContext, R.anim.fade);
            imageView.startAnimation(fade);
            slab=itemView.findViewById(R.id.slab);


        }
    }

}
