/*
 * Holds one offer entry as Gson reads it: description text, a price, and a commission given as an
 * amount plus a unit. Each value is kept as the raw JSON string.
 */
package solnono.recharge.solnono.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RDATum {
    @SerializedName("ofrtext")
    @Expose
    private String ofrtext;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("commissionAmount")
    @Expose
    private String commissionAmount;
    /**
     * Read this together with commissionAmount, because the amount alone does not say how it is
     * measured.
     */
    @SerializedName("commissionUnit")
    @Expose
    private String commissionUnit;
    @SerializedName("logdesc")
    @Expose
    private String logdesc;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommissionUnit() {
        return commissionUnit;
    }

    public void setCommissionUnit(String commissionUnit) {
        this.commissionUnit = commissionUnit;
    }

    public String getOfrtext() {
        return ofrtext;
    }

    public void setOfrtext(String ofrtext) {
        this.ofrtext = ofrtext;
    }

    public String getLogdesc() {
        return logdesc;
    }

    public void setLogdesc(String logdesc) {
        this.logdesc = logdesc;
    }
    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }
}
