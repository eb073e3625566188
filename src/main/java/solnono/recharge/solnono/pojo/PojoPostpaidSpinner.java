/*
 * Holds error, status code and message texts plus a list of PostpaidSpinner entries taken from the
 * "Operator" key, all bound through Gson annotations; accessors store and return references
 * unchanged.
 */
package solnono.recharge.solnono.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoPostpaidSpinner {

    @SerializedName("ERROR")
    @Expose
    private String ERROR;
    @SerializedName("STATUSCODE")
    @Expose
    private String STATUSCODE;
    @SerializedName("MESSAGE")
    @Expose
    private String MESSAGE;
    /**
     * The JSON key has a capital O and the field does not; the annotation bridges them. The
     * explicit null equals the default, so the list stays null when the key is missing.
     */
    @SerializedName("Operator")
    @Expose
    private ArrayList<PostpaidSpinner> operator = null;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public ArrayList<PostpaidSpinner> getOperator() {
        return operator;
    }

    public void setOperator(ArrayList<PostpaidSpinner> operator) {
        this.operator = operator;
    }

}
