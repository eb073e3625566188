/*
 * Holds an error text and a list of StateData entries, bound by Gson to the keys "error" and
 * "DATA".
 */
package solnono.recharge.solnono.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoStateList {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * The explicit null equals the default, so JSON without "DATA" leaves the list null.
     */
    @SerializedName("DATA")
    @Expose
    private ArrayList<StateData> DATA = null;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public ArrayList<StateData> getDATA() {
        return DATA;
    }

    public void setDATA(ArrayList<StateData> DATA) {
        this.DATA = DATA;
    }


}
