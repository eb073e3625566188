/*
 * Collects summary figures (commission, opening and closing balance, top-up amount and a
 * notification) plus two lists in one mutable bean. TodayDataBean pairs a status id with an
 * integer amount, and LastRechargeBean holds one past recharge's details as text. Setters store
 * references and getters return them as they are, so the lists are shared with whoever set them
 * and stay null until set.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class DashBordPojo {

    /**
     * Upper-case field names are kept as they stand; a mapper that matches by field name depends
     * on this exact spelling.
     */
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * Money figures here are strings, so arithmetic needs parsing, for example "150.50" to 150.5,
     * and the caller must handle a blank or non-numeric value.
     */
    private String Commission;
    private String OpeningBalance;
    private String ClosingBalance;
    private String Notification;
    private String TopUpAmount;
    /**
     * May be null or empty; code that iterates it should check for both.
     */
    private List<TodayDataBean> TodayData;
    private List<LastRechargeBean> LastRecharge;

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

    public String getOpeningBalance() {
        return OpeningBalance;
    }

    public void setOpeningBalance(String OpeningBalance) {
        this.OpeningBalance = OpeningBalance;
    }

    public String getClosingBalance() {
        return ClosingBalance;
    }

    public void setClosingBalance(String ClosingBalance) {
        this.ClosingBalance = ClosingBalance;
    }

    public String getNotification() {
        return Notification;
    }

    public void setNotification(String Notification) {
        this.Notification = Notification;
    }

    public String getTopUpAmount() {
        return TopUpAmount;
    }

    public void setTopUpAmount(String TopUpAmount) {
        this.TopUpAmount = TopUpAmount;
    }

    public List<TodayDataBean> getTodayData() {
        return TodayData;
    }

    public void setTodayData(List<TodayDataBean> TodayData) {
        this.TodayData = TodayData;
    }

    public List<LastRechargeBean> getLastRecharge() {
        return LastRecharge;
    }

    public void setLastRecharge(List<LastRechargeBean> LastRecharge) {
        this.LastRecharge = LastRecharge;
    }

    /**
     * Static nested, so instances need no outer DashBordPojo.
     */
    public static class TodayDataBean {

        private String StatusId;
        /**
         * Primitive int: an unset value reads 0, not null, so "no data" and a zero amount look the
         * same, and a fractional figure such as 12.5 cannot be held.
         */
        private int amt;

        public String getStatusId() {
            return StatusId;
        }

        public void setStatusId(String StatusId) {
            this.StatusId = StatusId;
        }

        public int getAmt() {
            return amt;
        }

        public void setAmt(int amt) {
            this.amt = amt;
        }
    }

    /**
     * Unlike TodayDataBean, Amount here is a String, so totals across both lists need conversion.
     */
    public static class LastRechargeBean {

        private String RechargeID;
        private String MobileNO;
        private String Operator;
        /**
         * Starts lower-case unlike the other fields; its spelling must match any key that a
         * name-based mapper reads.
         */
        private String images;
        private String Amount;
        /**
         * Kept as raw text; no parsing or time zone is applied here.
         */
        private String Date;
        private String Status;
        /**
         * Spelled as it stands; renaming it would break anything that matches by field name.
         */
        private String OrignalOperatorId;

        public String getRechargeID() {
            return RechargeID;
        }

        public void setRechargeID(String RechargeID) {
            this.RechargeID = RechargeID;
        }

        public String getMobileNO() {
            return MobileNO;
        }

        public void setMobileNO(String MobileNO) {
            this.MobileNO = MobileNO;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getOrignalOperatorId() {
            return OrignalOperatorId;
        }

        public void setOrignalOperatorId(String OrignalOperatorId) {
            this.OrignalOperatorId = OrignalOperatorId;
        }
    }
}
