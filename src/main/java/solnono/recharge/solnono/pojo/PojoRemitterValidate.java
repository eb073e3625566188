/*
 * Bean holding error, status, mobile number, message and remitter id texts; each setter stores its
 * argument and each getter returns it, with no checks.
 */
package solnono.recharge.solnono.pojo;

public class PojoRemitterValidate {

    private String ERROR;
    private String STATUS;
    private String MOBILENO;
    private String MESSAGE;
    /**
     * Upper-case with an underscore, and the accessors copy it as getREMITTER_ID and
     * setREMITTER_ID, so callers must use that exact spelling.
     */
    private String REMITTER_ID;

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

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getREMITTER_ID() {
        return REMITTER_ID;
    }

    public void setREMITTER_ID(String REMITTER_ID) {
        this.REMITTER_ID = REMITTER_ID;
    }
}
