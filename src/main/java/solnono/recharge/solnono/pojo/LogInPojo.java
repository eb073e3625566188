/*
 * Gson-mapped login reply with nine upper-case string fields that match the JSON keys. They hold
 * the result code and message, the account's mobile number, role, token, shop name, email and user
 * type, and the OTPCheck flag. Each field has a plain getter and setter.
 */
package solnono.recharge.solnono.pojo;

/**
 * Login reply. OTPCheck "false" asks for an OTP before the session is stored.
 */
public class LogInPojo {

    private String ERROR;
    private String MESSAGE;
    private String MOBILENUMBER;
    /**
     * A string, not a boolean, so compare it as text, as in "false".equals(getOTPCheck()), which
     * also handles a null value.
     */
    private String OTPCheck;
    /**
     * ROLEID stays a string, so compare it as text rather than parsing it.
     */
    private String ROLEID;
    /**
     * The token is kept exactly as received, and this class adds no validation.
     */
    private String TOKENID;
    private String SHOPNAME;
    private String EMAIL;
    private String USERTYPE;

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

    public String getMOBILENUMBER() {
        return MOBILENUMBER;
    }

    public void setMOBILENUMBER(String MOBILENUMBER) {
        this.MOBILENUMBER = MOBILENUMBER;
    }

    public String getOTPCheck() {
        return OTPCheck;
    }

    public void setOTPCheck(String OTPCheck) {
        this.OTPCheck = OTPCheck;
    }

    public String getROLEID() {
        return ROLEID;
    }

    public void setROLEID(String ROLEID) {
        this.ROLEID = ROLEID;
    }

    public String getTOKENID() {
        return TOKENID;
    }

    public void setTOKENID(String TOKENID) {
        this.TOKENID = TOKENID;
    }

    public String getSHOPNAME() {
        return SHOPNAME;
    }

    public void setSHOPNAME(String SHOPNAME) {
        this.SHOPNAME = SHOPNAME;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getUSERTYPE() {
        return USERTYPE;
    }

    public void setUSERTYPE(String USERTYPE) {
        this.USERTYPE = USERTYPE;
    }
}
