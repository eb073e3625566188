/*
 * Carries a list of payment request records with error, status-code and message text, and each
 * DetailsBean holds one record's values as strings. DetailsBean declares no constructor, so it
 * gets Java's implicit no-arg one, and every field stays null until its setter or a mapper fills
 * it.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class UserpaymentrequestPojo {
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * This is null until it is set, so callers that list requests must handle null as well as an
     * empty list.
     */
    private List<DetailsBean> Details;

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

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }

    public static class DetailsBean {
        private String Id;
        private String Userid;
        private String TxnType;
        /**
         * The amount is text, so totals need a numeric parse: joining "100" and "50" with + gives
         * "10050".
         */
        private String Amount;
        private String FullName;
        private String AmountType;
        private String Status;
        private String chequeno;
        /**
         * The date is kept exactly as supplied, so sorting by it compares characters. That matches
         * time order only when every value uses one fixed-width format.
         */
        private String Addeddate;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserid() {
            return Userid;
        }

        public void setUserid(String Userid) {
            this.Userid = Userid;
        }

        public String getTxnType() {
            return TxnType;
        }

        public void setTxnType(String TxnType) {
            this.TxnType = TxnType;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getAmountType() {
            return AmountType;
        }

        public void setAmountType(String AmountType) {
            this.AmountType = AmountType;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getChequeno() {
            return chequeno;
        }

        public void setChequeno(String chequeno) {
            this.chequeno = chequeno;
        }

        public String getAddeddate() {
            return Addeddate;
        }

        public void setAddeddate(String Addeddate) {
            this.Addeddate = Addeddate;
        }
    }
}
