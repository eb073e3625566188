/*
 * Holds one transaction record as seven String values, set by the constructor and exposed through
 * matching getters and setters. Balances and amounts are kept as text, so opbancle, closebalnce,
 * creditammount and debitammount are neither compared nor combined here; code that needs
 * arithmetic must parse them first.
 */
package solnono.recharge.solnono.Model;

public class Transection {
    /**
     * The declaration spans two lines but is one package-access list of seven Strings.
     */
    String txd_id,type,opbancle,closebalnce,
            creditammount,debitammount,date;

    /**
     * Parameters map one to one onto fields in declaration order; nothing is computed from them.
     */
    public Transection(String txd_id, String type, String opbancle, String closebalnce, String creditammount, String debitammount, String date) {
        this.txd_id = txd_id;
        this.type = type;
        this.opbancle = opbancle;
        this.closebalnce = closebalnce;
        this.creditammount = creditammount;
        this.debitammount = debitammount;
        this.date = date;
    }

    public String getTxd_id() {
        return txd_id;
    }

    public void setTxd_id(String txd_id) {
        this.txd_id = txd_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpbancle() {
        return opbancle;
    }

    public void setOpbancle(String opbancle) {
        this.opbancle = opbancle;
    }

    public String getClosebalnce() {
        return closebalnce;
    }

    public void setClosebalnce(String closebalnce) {
        this.closebalnce = closebalnce;
    }

    public String getCreditammount() {
        return creditammount;
    }

    public void setCreditammount(String creditammount) {
        this.creditammount = creditammount;
    }

    public String getDebitammount() {
        return debitammount;
    }

    public void setDebitammount(String debitammount) {
        this.debitammount = debitammount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
