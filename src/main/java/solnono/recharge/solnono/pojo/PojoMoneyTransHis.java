/*
 * Wraps error, status code and message texts with a list of MONEYHISREPORT entries, each field
 * bound by Gson to the key named in its annotation. Because MONEYHISREPORT extends this class,
 * every entry inherits these four fields too.
 */
package solnono.recharge.solnono.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoMoneyTransHis {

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
     * Declared as ArrayList, so setters must pass that concrete type.
     */
    @SerializedName("REPORT")
    @Expose
    private ArrayList<MONEYHISREPORT> REPORT;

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

    public ArrayList<MONEYHISREPORT>getREPORT() {
        return REPORT;
    }

    public void setREPORT(ArrayList<MONEYHISREPORT> REPORT) {
        this.REPORT = REPORT;
    }

}
