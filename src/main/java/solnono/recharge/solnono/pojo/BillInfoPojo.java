/*
 * Wraps a bill-info reply: String header fields, a BillInfoBean describing the service and the
 * inputs it takes, and a BillFecthBean with the fetched bill values. The info part carries its
 * input descriptions as a typed list of ParameterBean, each giving a placeholdername with a
 * minlength and maxlength, so a caller can walk the list to build or size its input fields. Nested
 * parts and the list are null until set, so each level of a getter chain needs a null check before
 * the next call.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class BillInfoPojo {

    private String ERROR;
    private BillInfoBean BillInfo;
    private BillFecthBean BillFecth;
    private String STATUSCODE;
    /**
     * This reply has STATUS alongside STATUSCODE; the two are separate fields, and setting one
     * leaves the other unchanged.
     */
    private String STATUS;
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

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    /**
     * Same field set as the BillInfoBean in BillFactchPojo except that parameter is a List of
     * ParameterBean. The classes are distinct types, so values move between them only by copying
     * fields.
     */
    public static class BillInfoBean {

        private String is_down;
        private String is_tup;
        private String bill_fetch;
        private String service_provider;
        private String payment_mode;
        private String payment_channel;
        /**
         * The list reference is stored and returned as given, so it is shared with the caller and
         * may be null or empty; an empty list means there are no parameter entries to walk.
         */
        private List<ParameterBean> parameter;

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

        public List<ParameterBean> getParameter() {
            return parameter;
        }

        public void setParameter(List<ParameterBean> parameter) {
            this.parameter = parameter;
        }



        /**
         * Nested inside BillInfoBean, so code outside names it
         * BillInfoPojo.BillInfoBean.ParameterBean.
         */
        public static class ParameterBean {

            private String placeholdername;
            /**
             * minlength and maxlength are Strings, so comparing an input's length with them needs
             * Integer.parseInt, which throws NumberFormatException on null or non-numeric text;
             * for example, parsing "10" gives 10 while parsing "abc" throws.
             */
            private String minlength;
            private String maxlength;

            public String getPlaceholdername() {
                return placeholdername;
            }

            public void setPlaceholdername(String placeholdername) {
                this.placeholdername = placeholdername;
            }

            public String getMinlength() {
                return minlength;
            }

            public void setMinlength(String minlength) {
                this.minlength = minlength;
            }

            public String getMaxlength() {
                return maxlength;
            }

            public void setMaxlength(String maxlength) {
                this.maxlength = maxlength;
            }
        }
    }

    /**
     * Six String fields; unlike the BillFecthBean in BillFactchPojo, it has no APITXNID.
     */
    public static class BillFecthBean {

        private String Reference_id;
        private String Customername;
        private String DueAmt;
        private String Billno;
        private String Duedate;
        private String Billdate;


        public String getDueAmt() {
            return DueAmt;
        }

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
         * The parameter shadows the field of the same name, so this is what makes the assignment
         * reach the field.
         */
        public void setReference_id(String Reference_id) {
            this.Reference_id = Reference_id;

        }
    }
}
