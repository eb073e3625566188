/*
 * Holds one complaint row as nine String values, set together through the constructor and read or
 * replaced one at a time through getters and setters. Nothing is parsed or checked, so each value
 * stays exactly as given, null included. Any conversion of ammount or date to numbers or dates is
 * left to the code that reads it.
 */
package solnono.recharge.solnono.Model;

public class Complentlistmenu {
    /**
     * Fields have package access, so classes in this package can read them directly as well as
     * through the getters.
     */
    String txid,ammount,date,mobilenumber,status;
    String complemid,complentstatus,userremark,adminmassgae;

    /**
     * Arguments are stored in declaration order with no copying or checks; swapping two String
     * arguments compiles but fills the wrong fields.
     */
    public Complentlistmenu(String txid, String ammount, String date, String mobilenumber, String status, String complemid, String complentstatus, String userremark, String adminmassgae) {
        this.txid = txid;
        this.ammount = ammount;
        this.date = date;
        this.mobilenumber = mobilenumber;
        this.status = status;
        this.complemid = complemid;
        this.complentstatus = complentstatus;
        this.userremark = userremark;
        this.adminmassgae = adminmassgae;
    }

    public String getTxid() {
        return txid;
    }

    public void setTxid(String txid) {
        this.txid = txid;
    }

    public String getAmmount() {
        return ammount;
    }

    public void setAmmount(String ammount) {
        this.ammount = ammount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComplemid() {
        return complemid;
    }

    public void setComplemid(String complemid) {
        this.complemid = complemid;
    }

    public String getComplentstatus() {
        return complentstatus;
    }

    public void setComplentstatus(String complentstatus) {
        this.complentstatus = complentstatus;
    }

    public String getUserremark() {
        return userremark;
    }

    public void setUserremark(String userremark) {
        this.userremark = userremark;
    }

    public String getAdminmassgae() {
        return adminmassgae;
    }

    public void setAdminmassgae(String adminmassgae) {
        this.adminmassgae = adminmassgae;
    }
}
