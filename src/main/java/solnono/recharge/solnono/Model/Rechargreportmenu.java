/*
 * Holds one recharge report row as eleven String values, all supplied through a single constructor
 * and afterwards read or replaced through getters and setters. No value is parsed, trimmed or
 * checked, so nulls and empty strings pass through untouched. Any number or date handling belongs
 * to the caller.
 */
package solnono.recharge.solnono.Model;

public class Rechargreportmenu {
    /**
     * Both field lines have package access. There is no default constructor, so every instance
     * starts with all eleven values given.
     */
    String tx_id,ammount,optype,mobilenumber,status,opimage,mediam;
    String rechargid,opretorid,date,images;

    /**
     * Eleven same-typed parameters are assigned by position, so a call site that swaps, say,
     * opimage and images still compiles and stores each in the other's field.
     */
    public Rechargreportmenu(String tx_id, String ammount, String optype, String mobilenumber, String status, String opimage, String mediam, String rechargid, String opretorid, String date, String images) {
        this.tx_id = tx_id;
        this.ammount = ammount;
        this.optype = optype;
        this.mobilenumber = mobilenumber;
        this.status = status;
        this.opimage = opimage;
        this.mediam = mediam;
        this.rechargid = rechargid;
        this.opretorid = opretorid;
        this.date = date;
        this.images = images;
    }

    /**
     * The images accessors sit ahead of the rest but behave like the others: a plain read and an
     * overwrite with no side effects.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTx_id() {
        return tx_id;
    }

    public void setTx_id(String tx_id) {
        this.tx_id = tx_id;
    }

    public String getAmmount() {
        return ammount;
    }

    public void setAmmount(String ammount) {
        this.ammount = ammount;
    }

    public String getOptype() {
        return optype;
    }

    public void setOptype(String optype) {
        this.optype = optype;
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

    public String getOpimage() {
        return opimage;
    }

    public void setOpimage(String opimage) {
        this.opimage = opimage;
    }

    public String getMediam() {
        return mediam;
    }

    public void setMediam(String mediam) {
        this.mediam = mediam;
    }

    public String getRechargid() {
        return rechargid;
    }

    public void setRechargid(String rechargid) {
        this.rechargid = rechargid;
    }

    public String getOpretorid() {
        return opretorid;
    }

    public void setOpretorid(String opretorid) {
        this.opretorid = opretorid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
