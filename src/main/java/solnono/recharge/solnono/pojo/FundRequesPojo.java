/*
 * Gson-mapped fund request list reply. It holds ERROR and MESSAGE strings and a FUNDLIST of
 * requests, each with an id, added date, member type, amount, mode, bank name, cheque number and
 * status type. No constructors are declared, so Gson uses the default one, and keys absent from
 * the JSON leave their fields null.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

/**
 * Fund request list reply; FUNDLIST is null when the key is absent.
 */
public class FundRequesPojo {

    private String ERROR;
    private String MESSAGE;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list instead.
     */
    private List<FUNDLISTBean> FUNDLIST;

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

    public List<FUNDLISTBean> getFUNDLIST() {
        return FUNDLIST;
    }

    public void setFUNDLIST(List<FUNDLISTBean> FUNDLIST) {
        this.FUNDLIST = FUNDLIST;
    }

    public static class FUNDLISTBean {

        /**
         * ID is upper case to match its key, unlike the mixed-case names of the other fields.
         */
        private String ID;
        private String AddedDate;
        private String MemberType;
        /**
         * Amount is text, as is every field here, so convert it before comparing or summing.
         */
        private String Amount;
        private String Mode;
        private String Bankname;
        private String Chequeno;
        /**
         * Status_type keeps its underscore because Gson matches field names to keys exactly as
         * written.
         */
        private String Status_type;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getAddedDate() {
            return AddedDate;
        }

        public void setAddedDate(String AddedDate) {
            this.AddedDate = AddedDate;
        }

        public String getMemberType() {
            return MemberType;
        }

        public void setMemberType(String MemberType) {
            this.MemberType = MemberType;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getMode() {
            return Mode;
        }

        public void setMode(String Mode) {
            this.Mode = Mode;
        }

        public String getBankname() {
            return Bankname;
        }

        public void setBankname(String Bankname) {
            this.Bankname = Bankname;
        }

        public String getChequeno() {
            return Chequeno;
        }

        public void setChequeno(String Chequeno) {
            this.Chequeno = Chequeno;
        }

        public String getStatus_type() {
            return Status_type;
        }

        public void setStatus_type(String Status_type) {
            this.Status_type = Status_type;
        }
    }
}
