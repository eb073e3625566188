/*
 * Gson-mapped reply of the about-us call. It holds ERROR and MESSAGE strings plus a list of
 * company detail entries, each with a name, an about text and a logo. Field names match the JSON
 * keys exactly, since no SerializedName annotations are used.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

/**
 * About-us reply; Details is null when the key is absent.
 */
public class AboutUsPojo {

    private String ERROR;
    private String MESSAGE;
    /**
     * Can be null rather than just empty, so callers must check it before iterating or indexing.
     */
    private List<DetailsBean> Details;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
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
     * Static nested, so Gson can build it without an enclosing AboutUsPojo instance.
     */
    public static class DetailsBean {

        private String CompanyName;
        private String Aboutus;
        private String Logo;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getAboutus() {
            return Aboutus;
        }

        public void setAboutus(String Aboutus) {
            this.Aboutus = Aboutus;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }
    }
}
