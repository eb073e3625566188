/*
 * Holds one customer's details, two limit figures and a list of beneficiary records, all as
 * strings, in a mutable bean. Callers fill it through setters, then read the fields back. The
 * nested bean carries one beneficiary each and is built with a nine-argument constructor or
 * changed field by field. No method validates, copies or defaults anything, so every unset field
 * reads as null.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class DMTPojo {

    private String message;
    private String statuscode;
    private String custname;
    /**
     * Limits are strings, so any comparison needs parsing first: compared as text, "10000" sorts
     * before "9000".
     */
    private String total_limit;
    /**
     * Capitalised unlike its neighbours; a mapper that matches by field name would need the key
     * spelled "Used_limit" exactly.
     */
    private String Used_limit;
    private String custmobile;
    private String isairtellive;
    /**
     * Null until set; getBenelists hands back the stored list itself, so changes made through it
     * show here.
     */
    private List<BenelistsBean> Benelists;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getTotal_limit() {
        return total_limit;
    }

    public void setTotal_limit(String total_limit) {
        this.total_limit = total_limit;
    }

    public String getUsed_limit() {
        return Used_limit;
    }

    public void setUsed_limit(String Used_limit) {
        this.Used_limit = Used_limit;
    }

    public String getCustmobile() {
        return custmobile;
    }

    public void setCustmobile(String custmobile) {
        this.custmobile = custmobile;
    }

    public String getIsairtellive() {
        return isairtellive;
    }

    public void setIsairtellive(String isairtellive) {
        this.isairtellive = isairtellive;
    }

    public List<BenelistsBean> getBenelists() {
        return Benelists;
    }

    public void setBenelists(List<BenelistsBean> Benelists) {
        this.Benelists = Benelists;
    }

    /**
     * One beneficiary record; static, so it can be created without a DMTPojo instance.
     */
    public static class BenelistsBean {

        private String ID;
        private String Benename;
        private String Beneaccno;
        private String Benemobile;
        private String Bankname;
        private String URL;
        private String BankID;
        private String IFSCCode;
        private String Status;

        /**
         * Fields whose names equal the parameter (ID, URL, IFSCCode) need "this.", or the
         * assignment would write the parameter to itself. The others differ only by a capital
         * letter, so plain names suffice. Arguments are stored in the order given, so swapping two
         * strings at a call site compiles but mixes up the fields.
         */
        public BenelistsBean(String ID, String benename, String beneaccno, String benemobile, String bankname, String URL, String bankID, String IFSCCode, String status) {
            this.ID = ID;
            Benename = benename;
            Beneaccno = beneaccno;
            Benemobile = benemobile;
            Bankname = bankname;
            this.URL = URL;
            BankID = bankID;
            this.IFSCCode = IFSCCode;
            Status = status;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getBenename() {
            return Benename;
        }

        public void setBenename(String Benename) {
            this.Benename = Benename;
        }

        public String getBeneaccno() {
            return Beneaccno;
        }

        public void setBeneaccno(String Beneaccno) {
            this.Beneaccno = Beneaccno;
        }

        public String getBenemobile() {
            return Benemobile;
        }

        public void setBenemobile(String Benemobile) {
            this.Benemobile = Benemobile;
        }

        public String getBankname() {
            return Bankname;
        }

        public void setBankname(String Bankname) {
            this.Bankname = Bankname;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getBankID() {
            return BankID;
        }

        public void setBankID(String BankID) {
            this.BankID = BankID;
        }

        public String getIFSCCode() {
            return IFSCCode;
        }

        public void setIFSCCode(String IFSCCode) {
            this.IFSCCode = IFSCCode;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
