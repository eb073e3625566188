/*
 * Gson-mapped recharge report reply. It holds ERROR and MESSAGE strings and a REPORT list whose
 * rows reuse the fields of DashBordPojo.LastRechargeBean and add FullName.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class RechargReportPojo {

    private String ERROR;
    private String MESSAGE;
    private List<REPORTBean> REPORT;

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

    public List<REPORTBean> getREPORT() {
        return REPORT;
    }

    public void setREPORT(List<REPORTBean> REPORT) {
        this.REPORT = REPORT;
    }

    /**
     * Because this extends the bean, any key added to LastRechargeBean is also read for report
     * rows.
     */
    public static class REPORTBean extends DashBordPojo.LastRechargeBean {

        private String FullName;

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }
    }
}
