package solnono.recharge.solnono.pojo;

/**
 * Reply of addmemberotp and otpcheckto: an ERROR code and a MESSAGE.
 */
public class AddmemberOtp {

    private String ERROR;
    private String MESSAGE;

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
}
