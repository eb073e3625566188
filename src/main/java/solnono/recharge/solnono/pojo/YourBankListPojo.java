/*
 * Holds a bank account list reply: ERROR and MESSAGE plus BANKLIST, whose BANKLISTBean rows each
 * carry an account's Id, HolderName, BankName, AccountNo, Branch and IFSC, all as strings.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class YourBankListPojo {

    private String ERROR;
    private String MESSAGE;
    private List<BANKLISTBean> BANKLIST;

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

    public List<BANKLISTBean> getBANKLIST() {
        return BANKLIST;
    }

    public void setBANKLIST(List<BANKLISTBean> BANKLIST) {
        this.BANKLIST = BANKLIST;
    }

    /**
     * Unlike the outer class, a row declares only the six-argument constructor, so new
     * BANKLISTBean() with no arguments does not compile and code building a row must supply all
     * six values at once.
     */
    public static class BANKLISTBean {

        private String Id;
        private String HolderName;
        private String BankName;
        /**
         * AccountNo stays a string, so an account number with leading zeros such as "00123" keeps
         * them; a numeric type would turn it into 123.
         */
        private String AccountNo;
        private String Branch;
        private String IFSC;

        /**
         * The arguments map in the order id, holder, bank, account, branch, IFSC; swapping two of
         * them still compiles, so call sites must keep this order.
         */
        public BANKLISTBean(String id, String holderName, String bankName, String accountNo, String branch, String ifsc) {
            Id = id;
            HolderName = holderName;
            BankName = bankName;
            AccountNo = accountNo;
            Branch = branch;
            IFSC = ifsc;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getHolderName() {
            return HolderName;
        }

        public void setHolderName(String HolderName) {
            this.HolderName = HolderName;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public String getBranch() {
            return Branch;
        }

        public void setBranch(String Branch) {
            this.Branch = Branch;
        }

        public String getIFSC() {
            return IFSC;
        }

        public void setIFSC(String IFSC) {
            this.IFSC = IFSC;
        }
    }
}
