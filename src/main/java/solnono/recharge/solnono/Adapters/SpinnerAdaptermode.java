/*
 * Supplies payment mode rows to a spinner from ModePojo.BANKLISTBean, showing each type name with
 * its ID in the same spinner_rows layout the bank spinner uses. getItem returns null and getItemId
 * returns 0, so callers map a selection back through its position.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.ModePojo;

public class SpinnerAdaptermode extends BaseAdapter {
    Context context;
   /**
    * The empty list given here is replaced by the constructor argument, so the adapter reads the
    * caller's list by reference.
    */
   ArrayList<ModePojo.BANKLISTBean> banklistBeans = new ArrayList<>();
    LayoutInflater inflter;

    public SpinnerAdaptermode(Context applicationContext, ArrayList<ModePojo.BANKLISTBean> banklistBeans) {
        this.context = applicationContext;
        this.banklistBeans = banklistBeans;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return banklistBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the ID goes in the id view and the type name in
        // textView.
        view = inflter.inflate(R.layout.spinner_rows, null);
        final ModePojo.BANKLISTBean mode = banklistBeans.get(i);

        TextView names = (TextView) view.findViewById(R.id.textView);
        TextView id = (TextView) view.findViewById(R.id.id);
        id.setText(mode.getID());
        names.setText(mode.getTypeName());
        return view;
    }
}
