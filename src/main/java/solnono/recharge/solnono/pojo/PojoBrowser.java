/*
 * Gson-mapped reply holding ERROR, MESSAGE and a single RDATA object.
 */
package solnono.recharge.solnono.pojo;

public class PojoBrowser {

    private String ERROR;
    private String MESSAGE;
    /**
     * The field and its type share the name RDATA, and Java resolves each from context, so both
     * work.
     */
    private RDATA RDATA;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public RDATA getRDATA() {
        return RDATA;
    }

    public void setRDATA(RDATA RDATA) {
        this.RDATA = RDATA;
    }
}
