/*
 * Holds a profile reply: ERROR and MESSAGE plus the user's MOBILENUMBER, EMAIL and USERNAME, each
 * a plain string with a getter and setter and no other logic.
 */
package solnono.recharge.solnono.pojo;

/**
 * Declares no constructor of its own, so every field is null until set, and readers must allow for
 * that.
 */
public class UserProfilePojo {

    private String ERROR;
    private String MESSAGE;
    private String MOBILENUMBER;
    private String EMAIL;
    private String USERNAME;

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

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }
}
