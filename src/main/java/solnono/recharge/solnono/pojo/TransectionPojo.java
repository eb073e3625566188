/*
 * Holds a report reply: an ERROR code and MESSAGE plus REPORT, a list of REPORTBean rows. Each row
 * is one ledger line with a Date, a TranscationID, opening balance, credit, debit and closing
 * amounts, and a Type. Every value is a string, so any sum or comparison of amounts needs a parse
 * first.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class TransectionPojo {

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
     * One line of REPORT, built only through the implicit no-argument constructor, so every field
     * starts as null until its setter runs.
     */
    public static class REPORTBean {

        /**
         * Date is kept exactly as the text received; nothing here checks or imposes a format.
         */
        private String Date;
        private String TranscationID;
        /**
         * The getters and setters keep the field spellings OpneningBalance and TranscationID, so
         * callers must use those exact names.
         */
        private String OpneningBalance;
        private String CreditAmount;
        private String DebitAmount;
        private String ClosingAmount;
        private String Type;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getTranscationID() {
            return TranscationID;
        }

        public void setTranscationID(String TranscationID) {
            this.TranscationID = TranscationID;
        }

        public String getOpneningBalance() {
            return OpneningBalance;
        }

        public void setOpneningBalance(String OpneningBalance) {
            this.OpneningBalance = OpneningBalance;
        }

        public String getCreditAmount() {
            return CreditAmount;
        }

        public void setCreditAmount(String CreditAmount) {
            this.CreditAmount = CreditAmount;
        }

        public String getDebitAmount() {
            return DebitAmount;
        }

        public void setDebitAmount(String DebitAmount) {
            this.DebitAmount = DebitAmount;
        }

        public String getClosingAmount() {
            return ClosingAmount;
        }

        public void setClosingAmount(String ClosingAmount) {
            this.ClosingAmount = ClosingAmount;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
