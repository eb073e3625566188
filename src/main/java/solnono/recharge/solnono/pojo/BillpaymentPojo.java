/*
 * Holds a bill payment reply of seven values, read and written through plain accessors with no
 * checks or conversion.
 */
package solnono.recharge.solnono.pojo;

public class BillpaymentPojo {

    private String STATUS;
    private String MESSAGE;
    private String ERRORCODE;
    /**
     * REQUESTTXNID is typed Object, so it may hold any runtime type and needs a check or cast
     * before specific use.
     */
    private Object REQUESTTXNID;
    /**
     * TXNNO and HTTPCODE are primitive ints, so an unset value reads as 0 rather than null and
     * cannot be told apart from a real 0.
     */
    private int TXNNO;
    private String OPTXNID;
    private int HTTPCODE;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public Object getREQUESTTXNID() {
        return REQUESTTXNID;
    }

    public void setREQUESTTXNID(Object REQUESTTXNID) {
        this.REQUESTTXNID = REQUESTTXNID;
    }

    public int getTXNNO() {
        return TXNNO;
    }

    public void setTXNNO(int TXNNO) {
        this.TXNNO = TXNNO;
    }

    public String getOPTXNID() {
        return OPTXNID;
    }

    public void setOPTXNID(String OPTXNID) {
        this.OPTXNID = OPTXNID;
    }

    public int getHTTPCODE() {
        return HTTPCODE;
    }

    public void setHTTPCODE(int HTTPCODE) {
        this.HTTPCODE = HTTPCODE;
    }
}
