/*
 * Wraps a reply of three String header fields and a list of DetailsBean entries, each holding
 * seven String contact values. The outer class stores and returns the list reference without
 * copying, so the list is shared with the caller and is null until setDetails runs. Each entry's
 * values are set and read through plain accessors, with no validation of phoneno or any other
 * field.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class ContactPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * An empty list is a valid state distinct from null; callers iterating it need to handle both.
     */
    private List<DetailsBean> Details;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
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

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }

    /**
     * Static nested class, so entries can be created without an outer ContactPojo instance.
     */
    public static class DetailsBean {

        private String phoneno;
        /**
         * Field names mix capitalised and lower-case forms, and each accessor pair follows its own
         * field's casing; for example, getImage reads Image and getSupportId reads supportId.
         */
        private String Image;
        private String CompanyName;
        private String supportId;
        private String officeAddress;
        private String HangoutId;
        private String WebSiteName;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getSupportId() {
            return supportId;
        }

        public void setSupportId(String supportId) {
            this.supportId = supportId;
        }

        public String getPhoneno() {
            return phoneno;
        }

        public void setPhoneno(String phoneno) {
            this.phoneno = phoneno;
        }


        public String getWebSiteName() {
            return WebSiteName;
        }

        public void setWebSiteName(String WebSiteName) {
            this.WebSiteName = WebSiteName;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(String officeAddress) {
            this.officeAddress = officeAddress;
        }

        public String getHangoutId() {
            return HangoutId;
        }

        public void setHangoutId(String HangoutId) {
            this.HangoutId = HangoutId;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }
    }
}
