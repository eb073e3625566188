/*
 * Gson-mapped entry of the money transfer bank list. It holds an id, code, name and IFSC code,
 * each a string with a getter and setter.
 */
package solnono.recharge.solnono.pojo;

/**
 * One bank of the DMT bank list.
 */
public class DMTBankListPojo {

    private String bankid;
    private String bankcode;
    private String bankName;
    /**
     * IFSCCode is capitalized while bankName is camel case, and Gson needs each key's exact
     * casing.
     */
    private String IFSCCode;

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }
}
