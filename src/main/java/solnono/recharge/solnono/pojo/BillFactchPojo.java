/*
 * Wraps a bill-fetch reply: three String header fields plus two nested parts, BillInfoBean and
 * BillFecthBean, each reached through its own getter. Callers read the header and then drill into
 * either part. Both part references stay null until their setters run, so a chain such as
 * getBillFecth().getDueAmt() throws NullPointerException on an instance that never received that
 * part. All nested fields are Strings except parameter, which is an untyped Object.
 */
package solnono.recharge.solnono.pojo;

public class BillFactchPojo {

    private String ERROR;
    /**
     * BillInfoBean here is the nested class in this file, not the same-named class in
     * BillInfoPojo; the two are distinct types and cannot be assigned to each other.
     */
    private BillInfoBean BillInfo;
    private BillFecthBean BillFecth;
    private String STATUSCODE;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public BillInfoBean getBillInfo() {
        return BillInfo;
    }

    public void setBillInfo(BillInfoBean BillInfo) {
        this.BillInfo = BillInfo;
    }

    public BillFecthBean getBillFecth() {
        return BillFecth;
    }

    public void setBillFecth(BillFecthBean BillFecth) {
        this.BillFecth = BillFecth;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    /**
     * Every field other than parameter is a String, so values such as is_down and bill_fetch are
     * compared as text, not as booleans.
     */
    public static class BillInfoBean {

        private String is_down;
        private String is_tup;
        private String bill_fetch;
        private String service_provider;
        private String payment_mode;
        private String payment_channel;
        /**
         * Typed Object, so its content must be checked with instanceof or cast before use.
         */
        private Object parameter;

        public String getIs_down() {
            return is_down;
        }

        public void setIs_down(String is_down) {
            this.is_down = is_down;
        }

        public String getIs_tup() {
            return is_tup;
        }

        public void setIs_tup(String is_tup) {
            this.is_tup = is_tup;
        }

        public String getBill_fetch() {
            return bill_fetch;
        }

        public void setBill_fetch(String bill_fetch) {
            this.bill_fetch = bill_fetch;
        }

        public String getService_provider() {
            return service_provider;
        }

        public void setService_provider(String service_provider) {
            this.service_provider = service_provider;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }

        public String getPayment_channel() {
            return payment_channel;
        }

        public void setPayment_channel(String payment_channel) {
            this.payment_channel = payment_channel;
        }

        public Object getParameter() {
            return parameter;
        }

        public void setParameter(Object parameter) {
            this.parameter = parameter;
        }
    }

    public static class BillFecthBean {

        private String Reference_id;
        private String Customername;
        private String DueAmt;
        /**
         * APITXNID has package access, so code in this package can reach it without the getter.
         */
        String APITXNID;
        private String Billno;
        private String Duedate;
        private String Billdate;

        public String getAPITXNID() {
            return APITXNID;
        }

        public void setAPITXNID(String APITXNID) {
            this.APITXNID = APITXNID;
        }

        public String getDueAmt() {
            return DueAmt;
        }

        /**
         * The lowercase parameter name differs from the capitalised field, so the bare assignment
         * targets the field without needing this. The same holds for the setters below except
         * setReference_id.
         */
        public void setDueAmt(String dueAmt) {
            DueAmt = dueAmt;
        }

        public String getDuedate() {
            return Duedate;
        }

        public void setDuedate(String duedate) {
            Duedate = duedate;
        }

        public String getCustomername() {
            return Customername;
        }

        public void setCustomername(String customername) {
            Customername = customername;
        }

        public String getBillno() {
            return Billno;
        }

        public void setBillno(String billno) {
            Billno = billno;
        }

        public String getBilldate() {
            return Billdate;
        }

        public void setBilldate(String billdate) {
            Billdate = billdate;
        }

        public String getReference_id() {
            return Reference_id;
        }

        /**
         * Here the parameter shares the field's name and shadows it, so this is required; without
         * it the parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setReference_id(String Reference_id) {
            this.Reference_id = Reference_id;

        }
    }
}
