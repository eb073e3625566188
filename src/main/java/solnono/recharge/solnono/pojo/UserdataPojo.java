/*
 * Holds a user's account summary: status text, balance and commission figures, and a list of
 * per-operator results for the day in TodayDataBean. Every figure is a String as received, so any
 * arithmetic on them needs a numeric parse first, and TodayData stays null until it is set.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class UserdataPojo {
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private String Commission;
    /**
     * Balances such as Currentamount and Openingbalance are text, so joining Receive "50" and
     * Transfer "25" with + gives "5025". Convert them with a numeric parse before adding them.
     */
    private String Currentamount;
    private String Openingbalance;
    private String Receive;
    private String Transfer;
    private String ReqAmt;
    private String Amount;
    private String Hccommission;
    /**
     * This is null when it was never set, so code that loops over today's rows must check for null
     * first.
     */
    private List<TodayDataBean> TodayData;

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

    public String getCommission() {
        return Commission;
    }

    public void setCommission(String Commission) {
        this.Commission = Commission;
    }

    public String getCurrentamount() {
        return Currentamount;
    }

    public void setCurrentamount(String Currentamount) {
        this.Currentamount = Currentamount;
    }

    public String getOpeningbalance() {
        return Openingbalance;
    }

    public void setOpeningbalance(String Openingbalance) {
        this.Openingbalance = Openingbalance;
    }

    public String getReceive() {
        return Receive;
    }

    public void setReceive(String Receive) {
        this.Receive = Receive;
    }

    public String getTransfer() {
        return Transfer;
    }

    public void setTransfer(String Transfer) {
        this.Transfer = Transfer;
    }

    public String getReqAmt() {
        return ReqAmt;
    }

    public void setReqAmt(String ReqAmt) {
        this.ReqAmt = ReqAmt;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getHccommission() {
        return Hccommission;
    }

    public void setHccommission(String Hccommission) {
        this.Hccommission = Hccommission;
    }

    public List<TodayDataBean> getTodayData() {
        return TodayData;
    }

    public void setTodayData(List<TodayDataBean> TodayData) {
        this.TodayData = TodayData;
    }

    /**
     * Holds one operator's tally for the day: its id, name, success total and count, commission
     * and an image value.
     */
    public static class TodayDataBean {
        private String OpId;
        private String name;
        private String SuccessAmount;
        /**
         * SuccessCount is text as well, so compared as strings "9" sorts after "10".
         */
        private String SuccessCount;
        private String Recharge_Commision;
        private String Images;

        /**
         * Takes the id, name, success amount, success count, commission and image in that order,
         * and swapped arguments still compile because all six are String. Only name needs this,
         * since it is the only parameter that matches its field exactly; OpId = opId works because
         * of the difference in case.
         */
        public TodayDataBean(String opId, String name, String successAmount, String successCount, String recharge_Commision, String images) {
            OpId = opId;
            this.name = name;
            SuccessAmount = successAmount;
            SuccessCount = successCount;
            Recharge_Commision = recharge_Commision;
            Images = images;
        }

        public String getOpId() {
            return OpId;
        }

        /**
         * Here the parameter is spelled OpId, the same as the field, so this is required. Without
         * it the assignment would change only the parameter.
         */
        public void setOpId(String OpId) {
            this.OpId = OpId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSuccessAmount() {
            return SuccessAmount;
        }

        public void setSuccessAmount(String SuccessAmount) {
            this.SuccessAmount = SuccessAmount;
        }

        public String getSuccessCount() {
            return SuccessCount;
        }

        public void setSuccessCount(String SuccessCount) {
            this.SuccessCount = SuccessCount;
        }

        public String getRecharge_Commision() {
            return Recharge_Commision;
        }

        public void setRecharge_Commision(String Recharge_Commision) {
            this.Recharge_Commision = Recharge_Commision;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String Images) {
            this.Images = Images;
        }
    }
}
