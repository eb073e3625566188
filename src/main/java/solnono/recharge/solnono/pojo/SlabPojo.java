/*
 * Carries a list of commission slabs with error, status-code and message text. Each
 * CommissionlistBean describes one operator entry with its margin type and mode, a commission
 * amount and a minimum and maximum amount, all kept as strings.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class SlabPojo {
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private List<CommissionlistBean> Commissionlist;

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

    public List<CommissionlistBean> getCommissionlist() {
        return Commissionlist;
    }

    public void setCommissionlist(List<CommissionlistBean> Commissionlist) {
        this.Commissionlist = Commissionlist;
    }

    public static class CommissionlistBean {
        private String id;
        private String Name;
        private String OperatorType;
        private String margintype;
        private String CommissionMode;
        private String CommAmt;
        /**
         * MinAmt and MaxAmt are text, so a range check must parse them first: compared as strings,
         * "100" counts as less than "20" because '1' comes before '2'.
         */
        private String MinAmt;
        private String MaxAmt;

        /**
         * Arguments are assigned by position in the order id, name, operatorType, margintype,
         * commissionMode, commAmt, minAmt, maxAmt, and a mix-up is not caught because all eight
         * are String. Plain assignments such as Name = name work because each parameter differs
         * from its field only in case, while id and margintype share exact names with their fields
         * and so need this.
         */
        public CommissionlistBean(String id, String name, String operatorType, String margintype, String commissionMode, String commAmt, String minAmt, String maxAmt) {
            this.id = id;
            Name = name;
            OperatorType = operatorType;
            this.margintype = margintype;
            CommissionMode = commissionMode;
            CommAmt = commAmt;
            MinAmt = minAmt;
            MaxAmt = maxAmt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return Name;
        }

        /**
         * The parameter differs from the field Name only by case. Renaming the parameter to Name
         * would make the assignment write the parameter to itself and leave the field unchanged.
         */
        public void setName(String name) {
            Name = name;
        }

        public String getOperatorType() {
            return OperatorType;
        }

        public void setOperatorType(String operatorType) {
            OperatorType = operatorType;
        }

        public String getMargintype() {
            return margintype;
        }

        public void setMargintype(String margintype) {
            this.margintype = margintype;
        }

        public String getCommissionMode() {
            return CommissionMode;
        }

        public void setCommissionMode(String commissionMode) {
            CommissionMode = commissionMode;
        }

        public String getCommAmt() {
            return CommAmt;
        }

        public void setCommAmt(String commAmt) {
            CommAmt = commAmt;
        }

        public String getMinAmt() {
            return MinAmt;
        }

        public void setMinAmt(String minAmt) {
            MinAmt = minAmt;
        }

        public String getMaxAmt() {
            return MaxAmt;
        }

        public void setMaxAmt(String maxAmt) {
            MaxAmt = maxAmt;
        }
    }
}
