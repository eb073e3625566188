/*
 * Gson-mapped admin contacts reply. It holds ERROR and MESSAGE strings and a list of contacts,
 * each with a role, full name, email and mobile number. Field names are the JSON keys, case
 * included.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

/**
 * Admin contacts reply; List is null when the key is absent.
 */
public class Admin_Pojo {

    private String ERROR;
    private String MESSAGE;
    /**
     * Named List to match the JSON key. Java keeps field names and type names apart, so
     * List<ListBean> still means java.util.List here.
     */
    private List<ListBean> List;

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

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String Rolename;
        private String FullName;
        private String Email;
        private String MobileNumber;

        /**
         * This explicit constructor removes the implicit no-argument one. Gson then creates
         * instances without calling any constructor, so fields whose keys are missing from the
         * JSON stay null.
         */
        public ListBean(String Rolename, String FullName, String Email, String MobileNumber) {
            this.Rolename = Rolename;
            this.FullName = FullName;
            this.Email = Email;
            this.MobileNumber = MobileNumber;
        }

        public String getRolename() {
            return Rolename;
        }

        public void setRolename(String Rolename) {
            this.Rolename = Rolename;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }
    }
}
