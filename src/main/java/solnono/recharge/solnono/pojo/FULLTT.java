package solnono.recharge.solnono.pojo;

import java.io.Serializable;

/**
 * One plan row of RDATA. Serializable because the plan lists travel in a Bundle.
 */
public class FULLTT implements Serializable {

    private String rs;
    private String desc;
    private String validity;

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
