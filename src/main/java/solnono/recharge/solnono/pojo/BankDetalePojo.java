/*
 * Wraps a reply made of three String header values and a list of bank entries, each entry being
 * the nested BANKLISTBean. The outer class only stores and returns the list reference it is given
 * and does not guard against null, so getBANKLIST returns null until setBANKLIST runs. Entries are
 * read through their own getters.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class BankDetalePojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * The list reference is shared with whoever passed it in, so changes made through either side
     * show in both.
     */
    private List<BANKLISTBean> BANKLIST;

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

    public List<BANKLISTBean> getBANKLIST() {
        return BANKLIST;
    }

    public void setBANKLIST(List<BANKLISTBean> BANKLIST) {
        this.BANKLIST = BANKLIST;
    }

    /**
     * Static nested class, so entries can be created without an outer BankDetalePojo instance.
     */
    public static class BANKLISTBean {

        /**
         * Bankid is the only primitive field; an entry never given a value reports 0 rather than
         * null.
         */
        private int Bankid;
        private String Bank_name;
        private String IFSC;
        private String HolderName;
        private String account_id;
        private String Branch;
        private String images;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getBankid() {
            return Bankid;
        }

        public void setBankid(int Bankid) {
            this.Bankid = Bankid;
        }

        public String getBank_name() {
            return Bank_name;
        }

        public void setBank_name(String Bank_name) {
            this.Bank_name = Bank_name;
        }

        public String getIFSC() {
            return IFSC;
        }

        public void setIFSC(String IFSC) {
            this.IFSC = IFSC;
        }

        public String getHolderName() {
            return HolderName;
        }

        public void setHolderName(String HolderName) {
            this.HolderName = HolderName;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getBranch() {
            return Branch;
        }

        public void setBranch(String Branch) {
            this.Branch = Branch;
        }
    }
}
