/*
 * Gson-mapped reply of the money transfer history. It holds ERROR and MESSAGE strings and a REPORT
 * list whose rows carry an id, full name, account number, operator, amount, date, status and an
 * operator reference. Every value is a string, so amounts and dates arrive unparsed and callers
 * must convert them.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

/**
 * Money-transfer history reply; REPORT is null when the key is absent.
 */
public class DMTListPojo {

    private String ERROR;
    private String MESSAGE;
    /**
     * Null rather than empty when REPORT is missing, so check it before binding it to a list.
     */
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
     * Static, so Gson and other code can create rows without an outer instance.
     */
    public static class REPORTBean {

        private String Id;
        private String FullName;
        private String AccountNo;
        private String Operator;
        /**
         * Amount stays as text. Parse it before any arithmetic, and expect a NumberFormatException
         * if the value is blank.
         */
        private String Amount;
        private String Date;
        private String Status;
        /**
         * The key is spelled OrignalOperatorId and Gson matches it exactly, so correcting the
         * spelling would stop the value being read.
         */
        private String OrignalOperatorId;

        /**
         * Arguments follow field order, and since all are strings a swapped pair still compiles.
         * Because this is the only constructor, Gson allocates rows without calling it, and fields
         * missing from the JSON stay null.
         */
        public REPORTBean(String Id, String FullName, String AccountNo, String Operator, String Amount, String Date, String Status, String OrignalOperatorId) {
            this.Id = Id;
            this.FullName = FullName;
            this.AccountNo = AccountNo;
            this.Operator = Operator;
            this.Amount = Amount;
            this.Date = Date;
            this.Status = Status;
            this.OrignalOperatorId = OrignalOperatorId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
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
