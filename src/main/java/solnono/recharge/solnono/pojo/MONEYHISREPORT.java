/*
 * One entry of a money history list, with each field mapped by Gson through the key named in its
 * annotation. It extends PojoMoneyTransHis, so besides its own fields each entry also has ERROR,
 * STATUSCODE, MESSAGE and REPORT slots. Gson fills these when those keys appear and leaves them
 * null otherwise.
 */
package solnono.recharge.solnono.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MONEYHISREPORT extends PojoMoneyTransHis {
    @SerializedName("dmrrequesttxnid")
    @Expose
    private String dmrrequesttxnid;
    /**
     * The field copies the key's spelling; the annotation value is what Gson matches, so the two
     * must change together.
     */
    @SerializedName("cusmobiloeno")
    @Expose
    private String cusmobiloeno;
    @SerializedName("Beneficiary")
    @Expose
    private String beneficiary;
    @SerializedName("statusdes")
    @Expose
    private String statusdes;
    /**
     * Gson fills an Object field with the JSON's own shape: a number becomes a Double, text a
     * String, an object a map.
     */
    @SerializedName("dmrbankid")
    @Expose
    private Object dmrbankid;
    /**
     * Boxed Double: null when the key is absent, so unboxing without a check throws
     * NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("Date")
    @Expose
    private String date;

    public String getDmrrequesttxnid() {
        return dmrrequesttxnid;
    }

    public void setDmrrequesttxnid(String dmrrequesttxnid) {
        this.dmrrequesttxnid = dmrrequesttxnid;
    }

    public String getCusmobiloeno() {
        return cusmobiloeno;
    }

    public void setCusmobiloeno(String cusmobiloeno) {
        this.cusmobiloeno = cusmobiloeno;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public String getStatusdes() {
        return statusdes;
    }

    public void setStatusdes(String statusdes) {
        this.statusdes = statusdes;
    }

    public Object getDmrbankid() {
        return dmrbankid;
    }

    public void setDmrbankid(Object dmrbankid) {
        this.dmrbankid = dmrbankid;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }



}
