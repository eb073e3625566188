/*
 * Plain holder for one bank account row. The constructor sets all six string fields, and each
 * field has a getter and a setter with no checks, so any field may hold null or empty text.
 */
package solnono.recharge.solnono.Model;

/**
 * One bank account row for the bank lists and spinners.
 */
public class BankDetaleMenu {
    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * without going through the setters.
     */
    String id,bankname,accountnumber,ifsccode,acountholdername,images;

    /**
     * Arguments follow field order. All of them are strings, so swapping two arguments still
     * compiles.
     */
    public BankDetaleMenu(String id, String bankname, String accountnumber, String ifsccode, String acountholdername, String images) {
        this.id = id;
        this.bankname = bankname;
        this.accountnumber = accountnumber;
        this.ifsccode = ifsccode;
        this.acountholdername = acountholdername;
        this.images = images;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }

    public String getAcountholdername() {
        return acountholdername;
    }

    public void setAcountholdername(String acountholdername) {
        this.acountholdername = acountholdername;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
