/*
 * Holds one payment request row, filled by one of two constructors that set different field
 * subsets. Both constructors set date, ammount, paymode and refrencenumbe, and the other fields
 * stay null depending on which constructor built the row. Getters and setters cover eight of the
 * twelve fields; message, bal, kyc and userid are reachable only from within the package.
 */
package solnono.recharge.solnono.Model;

/**
 * One payment request row: the nine-argument form for fund requests, the seven-argument form
 * for user requests.
 */
public class PaymentStatusModel {
    /**
     * There are twelve fields across both constructors, and which ones are set shows which form
     * built the row.
     */
    String date,membertype,bank,ammount,paymode,refrencenumbe,message,bal,kyc,requestid,userid,by;

    /**
     * Fund-request form: it leaves requestid, userid and by null.
     */
    public PaymentStatusModel(String date, String membertype, String bank, String ammount, String paymode, String refrencenumbe, String message, String bal, String kyc) {
        this.date = date;
        this.membertype = membertype;
        this.bank = bank;
        this.ammount = ammount;
        this.paymode = paymode;
        this.refrencenumbe = refrencenumbe;
        this.message = message;
        this.bal = bal;
        this.kyc = kyc;
    }

    /**
     * User-request form: it leaves membertype, bank, message, bal and kyc null. Its argument order
     * differs from the field order, with ammount fifth.
     */
    public PaymentStatusModel(String date, String requestid, String userid, String by, String ammount, String paymode, String refrencenumbe) {
        this.date = date;
        this.requestid = requestid;
        this.userid = userid;
        this.by = by;
        this.ammount = ammount;
        this.paymode = paymode;
        this.refrencenumbe = refrencenumbe;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMembertype() {
        return membertype;
    }

    public void setMembertype(String membertype) {
        this.membertype = membertype;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAmmount() {
        return ammount;
    }

    public void setAmmount(String ammount) {
        this.ammount = ammount;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public String getRefrencenumbe() {
        return refrencenumbe;
    }

    public void setRefrencenumbe(String refrencenumbe) {
        this.refrencenumbe = refrencenumbe;
    }

    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public String getRequestid() {
        return requestid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }
}
