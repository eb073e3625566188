/*
 * Holds a member list reply: ERROR and MESSAGE plus MEMBERLIST, whose MEMBERLISTBean rows carry
 * each member's Userid, FullName, MobileNumber, Email, Type, Balance and Status, all as strings.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class UserListPojo {

    private String ERROR;
    private String MESSAGE;
    private List<MEMBERLISTBean> MEMBERLIST;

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

    public List<MEMBERLISTBean> getMEMBERLIST() {
        return MEMBERLIST;
    }

    public void setMEMBERLIST(List<MEMBERLISTBean> MEMBERLIST) {
        this.MEMBERLIST = MEMBERLIST;
    }

    /**
     * Has only the implicit no-argument constructor, so each field stays null until it is set.
     */
    public static class MEMBERLISTBean {

        private String Userid;
        private String FullName;
        private String MobileNumber;
        private String Email;
        private String Type;
        /**
         * Balance is text, so a figure such as "150.50" must be parsed before any sum or
         * comparison is made with it.
         */
        private String Balance;
        /** "1" for an active member. */
        private String Status;

        public String getUserid() {
            return Userid;
        }

        public void setUserid(String Userid) {
            this.Userid = Userid;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getBalance() {
            return Balance;
        }

        /**
         * Status has a getter but no setter, so a row built in code and filled through its setters
         * keeps Status as null.
         */
        public String getStatus() {
            return Status;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }
    }
}
