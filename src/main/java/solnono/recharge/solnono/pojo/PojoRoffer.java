/*
 * Bundles error, status, mobile number and message texts with an RDATA list of RDATum entries,
 * each field bound by Gson to the key in its annotation. Setters store references and getters
 * return them, so the list is shared, not copied.
 */
package solnono.recharge.solnono.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoRoffer {

    @SerializedName("ERROR")
    @Expose
    private String ERROR;
    @SerializedName("STATUS")
    @Expose
    private String STATUS;
    @SerializedName("MOBILENO")
    @Expose
    private String MOBILENO;
    /**
     * Null, not empty, when the key is absent from the JSON; check before iterating.
     */
    @SerializedName("RDATA")
    @Expose
    private ArrayList<RDATum> RDATA;
    /**
     * Declared after RDATA, but Gson does not depend on the order of keys in the JSON.
     */
    @SerializedName("MESSAGE")
    @Expose
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMOBILENO() {
        return MOBILENO;
    }

    public void setMOBILENO(String MOBILENO) {
        this.MOBILENO = MOBILENO;
    }

    public ArrayList<RDATum>getRDATA() {
        return RDATA;
    }

    public void setRDATA(ArrayList<RDATum> RDATA) {
        this.RDATA = RDATA;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

}
