/*
 * Carries error, status code and message texts with a list of package entries, each an id and a
 * name. Gson's @SerializedName on the nested bean reads keys that contain spaces, which a Java
 * field name cannot.
 */
package solnono.recharge.solnono.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * REPORT has no annotation, so under Gson's default naming it is matched by the field name
     * itself.
     */
    private List<REPORTBean> REPORT;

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

    public List<REPORTBean> getREPORT() {
        return REPORT;
    }

    public void setREPORT(List<REPORTBean> REPORT) {
        this.REPORT = REPORT;
    }

    public static class REPORTBean {

        /**
         * Example: {"Package ID": 5, "Package Name": "Basic"} fills packageId with 5 and
         * packageName with "Basic". Without the annotation Gson would look for "packageId" and
         * leave this primitive at 0.
         */
        @SerializedName("Package ID")
        private int packageId;
        @SerializedName("Package Name")
        private String packageName;

        public REPORTBean(int packageId, String packageName) {
            this.packageId = packageId;
            this.packageName = packageName;
        }

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
